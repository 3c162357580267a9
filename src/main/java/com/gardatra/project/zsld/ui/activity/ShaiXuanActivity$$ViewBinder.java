/*
 * Connects ShaiXuanActivity to its layout for ButterKnife. bind looks up the required lv_search
 * view in the source and stores it, cast, in lvSearch. unbind sets that field back to null.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class ShaiXuanActivity$$ViewBinder<T extends ShaiXuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_search, "field 'lvSearch'");
    target.lvSearch = finder.castView(view, R.id.lv_search, "field 'lvSearch'");
  }

  @Override
  public void unbind(T target) {
    target.lvSearch = null;
  }
}
