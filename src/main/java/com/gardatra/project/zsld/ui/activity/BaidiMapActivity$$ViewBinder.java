/*
 * Binds the map view with id map into BaidiMapActivity's map field and sets that field back to
 * null on unbind. findRequiredView fails with the given field description if the layout lacks that
 * view.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.gardatra.project.zsld.R;

public class BaidiMapActivity$$ViewBinder<T extends com.gardatra.project.zsld.ui.activity.BaidiMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map, "field 'map'");
    target.map = finder.castView(view, R.id.map, "field 'map'");
  }

  @Override
  public void unbind(T target) {
    target.map = null;
  }
}
