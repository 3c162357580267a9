/*
 * Finds the required list view in the given source and casts it into the activity's lvMainhuoban
 * field on bind, then clears that field on unbind. If the layout lacks the view, findRequiredView
 * fails with the quoted description.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class ZhiWeiXiangqingActivity$$ViewBinder<T extends ZhiWeiXiangqingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_mainhuoban, "field 'lvMainhuoban'");
    target.lvMainhuoban = finder.castView(view, R.id.lv_mainhuoban, "field 'lvMainhuoban'");
  }

  @Override public void unbind(T target) {
    target.lvMainhuoban = null;
  }
}
