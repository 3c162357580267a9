/*
 * Connects GuanZhuActivity's list and radio-group fields to views in its layout: bind looks up
 * each id as a required view and casts it to the field's type, failing when the view is missing,
 * and unbind sets both fields back to null.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class GuanZhuActivity$$ViewBinder<T extends GuanZhuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_search, "field 'lvSearch'");
    target.lvSearch = finder.castView(view, R.id.lv_search, "field 'lvSearch'");
    view = finder.findRequiredView(source, R.id.rdg_guanhzu, "field 'rdgGuanhzu'");
    target.rdgGuanhzu = finder.castView(view, R.id.rdg_guanhzu, "field 'rdgGuanhzu'");
  }

  @Override public void unbind(T target) {
    target.lvSearch = null;
    target.rdgGuanhzu = null;
  }
}
