/*
 * Binds the fragment's mListView field to the required view with id ListView found in the source,
 * casting it to SwipeMenuListView. unbind sets the field back to null.
 */
package com.gardatra.project.zsld.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.gardatra.project.zsld.R;

public class FangYuanKuFragment$$ViewBinder<T extends com.gardatra.project.zsld.ui.fragment.FangYuanKuFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ListView, "field 'mListView'");
    target.mListView = (SwipeMenuListView) finder.castView(view, R.id.ListView, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
  }
}
