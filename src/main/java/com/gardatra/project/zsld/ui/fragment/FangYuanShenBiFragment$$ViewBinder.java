/*
 * Looks up the list view by its id when the fragment is bound and assigns it to mListView, then
 * clears that field again on unbind.
 */
package com.gardatra.project.zsld.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class FangYuanShenBiFragment$$ViewBinder<T extends FangYuanShenBiFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView rejects a layout lacking this id, and the string names the field in that
    // error.
    view = (View) finder.findRequiredView(source, R.id.ListView, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.ListView, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    // Nulling the field drops the view reference once the fragment's view is gone.
    target.mListView = null;
  }
}
