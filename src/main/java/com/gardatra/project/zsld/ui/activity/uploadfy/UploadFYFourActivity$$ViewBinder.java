/*
 * Binds the cover image, the checkbox and the grid of UploadFYFourActivity. Clicks on iv_tupian
 * and on tv_next both go to one onViewClicked, which tells them apart by view id.
 */
package com.gardatra.project.zsld.ui.activity.uploadfy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class UploadFYFourActivity$$ViewBinder<T extends UploadFYFourActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // iv_tupian is both a field and a click source, so a single lookup serves the assignment and
    // the listener.
    view = finder.findRequiredView(source, R.id.iv_tupian, "field 'ivTupian' and method 'onViewClicked'");
    target.ivTupian = finder.castView(view, R.id.iv_tupian, "field 'ivTupian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gridview, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the three fields. tv_next was never stored in a field, so it is not listed.
   */
  @Override public void unbind(T target) {
    target.ivTupian = null;
    target.checkbox = null;
    target.mGridView = null;
  }
}
