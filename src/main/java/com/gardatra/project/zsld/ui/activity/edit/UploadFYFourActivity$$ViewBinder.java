/*
 * Binds the cover image view, the checkbox and the grid view into the upload activity's fields,
 * and routes clicks on the cover image and on tv_next to onViewClicked. Each lookup is required,
 * so a layout lacking any of these ids fails at bind time. unbind clears the three fields but
 * leaves the click listeners on the views.
 */
package com.gardatra.project.zsld.ui.activity.edit;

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
    view = finder.findRequiredView(source, R.id.iv_tupian, "field 'ivTupian' and method 'onViewClicked'");
    target.ivTupian = finder.castView(view, R.id.iv_tupian, "field 'ivTupian'");
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick.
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

  @Override public void unbind(T target) {
    target.ivTupian = null;
    target.checkbox = null;
    target.mGridView = null;
  }
}
