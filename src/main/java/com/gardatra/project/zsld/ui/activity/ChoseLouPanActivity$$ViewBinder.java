/*
 * Finds ChoseLouPanActivity's list view, letter popup text view, side index bar and search box by
 * id and assigns them to its fields. Every lookup is required, so bind fails if the layout lacks
 * any of the four ids. No listeners are attached here, because the activity sets its own. unbind
 * nulls the four fields.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jude.rollviewpager.SideBar;
import com.gardatra.project.zsld.R;

public class ChoseLouPanActivity$$ViewBinder<T extends com.gardatra.project.zsld.ui.activity.ChoseLouPanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.dialog = finder.castView(view, R.id.dialog, "field 'dialog'");
    view = finder.findRequiredView(source, R.id.sidebar, "field 'sidebar'");
    target.sidebar = finder.castView(view, R.id.sidebar, "field 'sidebar'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
    target.dialog = null;
    target.sidebar = null;
    target.etSearch = null;
  }
}
