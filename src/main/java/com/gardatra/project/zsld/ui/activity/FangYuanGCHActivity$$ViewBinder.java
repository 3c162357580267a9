/*
 * Fills the four @Bind fields of FangYuanGCHActivity from the inflated layout and clears them
 * again: bind looks each id up as a required view and casts it to the field's type, and unbind
 * sets the same four fields back to null.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class FangYuanGCHActivity$$ViewBinder<T extends FangYuanGCHActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so every one of these views must exist in the activity's content.
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'dropDownMenu'");
    target.dropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'dropDownMenu'");
    view = finder.findRequiredView(source, R.id.mFilterContentView, "field 'mFilterContentView'");
    target.mFilterContentView = finder.castView(view, R.id.mFilterContentView, "field 'mFilterContentView'");
    view = finder.findRequiredView(source, R.id.mSearch, "field 'mSearch'");
    target.mSearch = finder.castView(view, R.id.mSearch, "field 'mSearch'");
    view = finder.findRequiredView(source, R.id.tv_gongsi, "field 'tv_gongsi'");
    target.tv_gongsi = finder.castView(view, R.id.tv_gongsi, "field 'tv_gongsi'");
  }

  @Override public void unbind(T target) {
    target.dropDownMenu = null;
    target.mFilterContentView = null;
    target.mSearch = null;
    target.tv_gongsi = null;
  }
}
