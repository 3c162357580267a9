/*
 * Looks up the list view with id lv_guwenxinxi in the given source and stores it in the activity's
 * lvGuwenxinxi field; unbind sets that field back to null.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class ZiXunGuwenActivity$$ViewBinder<T extends ZiXunGuwenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_guwenxinxi, "field 'lvGuwenxinxi'");
    target.lvGuwenxinxi = finder.castView(view, R.id.lv_guwenxinxi, "field 'lvGuwenxinxi'");
  }

  @Override public void unbind(T target) {
    target.lvGuwenxinxi = null;
  }
}
