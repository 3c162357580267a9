/*
 * Binds the activity's list view and message text view by resource id and casts each to its field
 * type. findRequiredView throws if an id is missing from the layout.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class GSLouPanActivity$$ViewBinder<T extends GSLouPanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'lvFangyuan'");
    target.lvFangyuan = finder.castView(view, R.id.listview, "field 'lvFangyuan'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'");
    target.tv_msg = finder.castView(view, R.id.tv_msg, "field 'tv_msg'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, these fields are null until bind runs again.
    target.lvFangyuan = null;
    target.tv_msg = null;
  }
}
