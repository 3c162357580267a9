/*
 * Connects FangYuanShenGLFragment to its layout for ButterKnife: bind looks up the required list
 * view by its id, casts it and stores it in mListView, and unbind sets that field back to null.
 */
package com.gardatra.project.zsld.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class FangYuanShenGLFragment$$ViewBinder<T extends FangYuanShenGLFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.ListView, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
  }
}
