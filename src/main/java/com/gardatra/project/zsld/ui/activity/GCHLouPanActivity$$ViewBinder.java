/*
 * Binds GCHLouPanActivity's single ListView field to R.id.listview and sets it back to null in
 * unbind.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class GCHLouPanActivity$$ViewBinder<T extends GCHLouPanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The field name differs from the id. The quoted text names the field if the lookup fails.
    view = finder.findRequiredView(source, R.id.listview, "field 'lvFangyuan'");
    target.lvFangyuan = finder.castView(view, R.id.listview, "field 'lvFangyuan'");
  }

  @Override public void unbind(T target) {
    target.lvFangyuan = null;
  }
}
