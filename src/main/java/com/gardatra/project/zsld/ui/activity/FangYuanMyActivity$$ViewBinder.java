/*
 * Binds FangYuanMyActivity's rdgFangyuan field to the R.id.rdg_fangyuan radio group on
 * ButterKnife.bind, and resets the field to null on unbind.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class FangYuanMyActivity$$ViewBinder<T extends FangYuanMyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rdg_fangyuan, "field 'rdgFangyuan'");
    target.rdgFangyuan = finder.castView(view, R.id.rdg_fangyuan, "field 'rdgFangyuan'");
  }

  @Override public void unbind(T target) {
    target.rdgFangyuan = null;
  }
}
