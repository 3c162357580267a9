/*
 * Binds the lv_search list view into AfterSearchActivity's lvSearch field and sets that field back
 * to null on unbind. findRequiredView fails with the given field description if the layout has no
 * lv_search view.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class AfterSearchActivity$$ViewBinder<T extends com.gardatra.project.zsld.ui.activity.AfterSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_search, "field 'lvSearch'");
    target.lvSearch = finder.castView(view, R.id.lv_search, "field 'lvSearch'");
  }

  @Override
  public void unbind(T target) {
    target.lvSearch = null;
  }
}
