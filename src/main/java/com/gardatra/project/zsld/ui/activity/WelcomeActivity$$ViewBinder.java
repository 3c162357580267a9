/*
 * Binds the ImageView with id iv_guanggao in the source to the target's ivGuanggao field, failing
 * through findRequiredView when it is missing, and clears that field again when unbound.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class WelcomeActivity$$ViewBinder<T extends com.gardatra.project.zsld.ui.activity.WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_guanggao, "field 'ivGuanggao'");
    target.ivGuanggao = finder.castView(view, R.id.iv_guanggao, "field 'ivGuanggao'");
  }

  @Override public void unbind(T target) {
    target.ivGuanggao = null;
  }
}
