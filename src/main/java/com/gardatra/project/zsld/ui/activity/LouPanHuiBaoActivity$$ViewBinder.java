/*
 * Looks up the required lv_loupan view in source and stores it in the target's lvLoupan field;
 * unbind clears that field so the activity no longer references the list.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class LouPanHuiBaoActivity$$ViewBinder<T extends LouPanHuiBaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_loupan, "field 'lvLoupan'");
    target.lvLoupan = finder.castView(view, R.id.lv_loupan, "field 'lvLoupan'");
  }

  @Override public void unbind(T target) {
    target.lvLoupan = null;
  }
}
