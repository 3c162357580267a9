/*
 * Connects CityActivity's lvCity field to the R.id.lv_city list view when ButterKnife.bind runs,
 * and sets it back to null on unbind.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class CityActivity$$ViewBinder<T extends CityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes this description when the layout has no
    // lv_city view.
    view = finder.findRequiredView(source, R.id.lv_city, "field 'lvCity'");
    target.lvCity = finder.castView(view, R.id.lv_city, "field 'lvCity'");
  }

  @Override public void unbind(T target) {
    target.lvCity = null;
  }
}
