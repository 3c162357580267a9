/*
 * Connects MoreCityActivity's gvQuyu field to the R.id.gv_quyu grid when ButterKnife.bind is
 * called, and sets it back to null on unbind.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class MoreCityActivity$$ViewBinder<T extends MoreCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_quyu, "field 'gvQuyu'");
    target.gvQuyu = finder.castView(view, R.id.gv_quyu, "field 'gvQuyu'");
  }

  @Override public void unbind(T target) {
    target.gvQuyu = null;
  }
}
