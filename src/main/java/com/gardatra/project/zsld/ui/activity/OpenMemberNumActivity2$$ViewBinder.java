/*
 * Gives OpenMemberNumActivity2 its six form views and routes taps on the next button to its
 * onViewClicked method. ButterKnife.bind in the activity runs bind, and unbind clears the same
 * fields again.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class OpenMemberNumActivity2$$ViewBinder<T extends OpenMemberNumActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up in source and then cast to the field's type. The quoted description is
   * used in the failure message when a required id is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_dname, "field 'etDname'");
    target.etDname = finder.castView(view, R.id.et_dname, "field 'etDname'");
    view = finder.findRequiredView(source, R.id.et_dphone, "field 'etDphone'");
    target.etDphone = finder.castView(view, R.id.et_dphone, "field 'etDphone'");
    view = finder.findRequiredView(source, R.id.et_lname, "field 'etLname'");
    target.etLname = finder.castView(view, R.id.et_lname, "field 'etLname'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
    target.tv_tip = finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
    // Only a listener is attached for tv_next, and no field is set for it. Because the listener is
    // a DebouncingOnClickListener, taps that arrive in quick succession run onViewClicked once
    // rather than several times.
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * The click listener on tv_next is not removed here; only the six field references are released.
   */
  @Override public void unbind(T target) {
    target.etDname = null;
    target.etDphone = null;
    target.etLname = null;
    target.etPhone = null;
    target.checkbox = null;
    target.tv_tip = null;
  }
}
