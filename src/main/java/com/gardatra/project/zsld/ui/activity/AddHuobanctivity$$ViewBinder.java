/*
 * Binds AddHuobanctivity's annotated view fields and click handlers to views found by resource id
 * through ButterKnife's Finder. bind must run after the layout is set, because findRequiredView
 * fails on any id it cannot find. unbind clears the six view fields but leaves the click listeners
 * attached to the views.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class AddHuobanctivity$$ViewBinder<T extends AddHuobanctivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_time, "field 'etTime'");
    target.etTime = finder.castView(view, R.id.et_time, "field 'etTime'");
    view = finder.findRequiredView(source, R.id.etusername, "field 'etusername'");
    target.etusername = finder.castView(view, R.id.etusername, "field 'etusername'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.rl_sex, "field 'rlSex'");
    target.rlSex = finder.castView(view, R.id.rl_sex, "field 'rlSex'");
    view = finder.findRequiredView(source, R.id.tv_biaoti, "field 'tvBiaoti'");
    target.tvBiaoti = finder.castView(view, R.id.tv_biaoti, "field 'tvBiaoti'");
    view = finder.findRequiredView(source, R.id.rg_sex, "field 'rgSex'");
    target.rgSex = finder.castView(view, R.id.rg_sex, "field 'rgSex'");
    // Both the contact icon and the submit button route to the single target.onClick, which
    // switches on the view id. DebouncingOnClickListener suppresses repeat taps that arrive in
    // quick succession.
    view = finder.findRequiredView(source, R.id.iv_tongxunlu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tijiao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etTime = null;
    target.etusername = null;
    target.etPhone = null;
    target.rlSex = null;
    target.tvBiaoti = null;
    target.rgSex = null;
  }
}
