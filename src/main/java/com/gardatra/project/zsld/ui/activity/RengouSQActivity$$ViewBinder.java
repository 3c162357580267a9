/*
 * Binds the subscription form's input views and its two click handlers onto a RengouSQActivity,
 * taking them from a view hierarchy source, and clears the view fields again on unbind. bind looks
 * up each required view by id through the Finder, casts it to the type of the target field and
 * stores it there. The settlement row and the submit button get a listener that forwards to
 * target.onClick, which tells them apart by view id. unbind nulls the eleven view fields but does
 * not remove the listeners.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class RengouSQActivity$$ViewBinder<T extends RengouSQActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, and the description string
    // names the field in that error, so a layout without this id breaks binding at once rather
    // than leaving a null field.
    view = finder.findRequiredView(source, R.id.et_time, "field 'etTime'");
    target.etTime = finder.castView(view, R.id.et_time, "field 'etTime'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_city, "field 'etCity'");
    target.etCity = finder.castView(view, R.id.et_city, "field 'etCity'");
    view = finder.findRequiredView(source, R.id.et_xiangmu, "field 'etXiangmu'");
    // etXiangmu is declared as a TextView, so castView returns that type here even though the id
    // starts with et_.
    target.etXiangmu = finder.castView(view, R.id.et_xiangmu, "field 'etXiangmu'");
    view = finder.findRequiredView(source, R.id.et_fangnum, "field 'etFangnum'");
    target.etFangnum = finder.castView(view, R.id.et_fangnum, "field 'etFangnum'");
    view = finder.findRequiredView(source, R.id.et_jine, "field 'etJine'");
    target.etJine = finder.castView(view, R.id.et_jine, "field 'etJine'");
    view = finder.findRequiredView(source, R.id.et_mianji, "field 'etMianji'");
    target.etMianji = finder.castView(view, R.id.et_mianji, "field 'etMianji'");
    view = finder.findRequiredView(source, R.id.et_danjia, "field 'etDanjia'");
    target.etDanjia = finder.castView(view, R.id.et_danjia, "field 'etDanjia'");
    view = finder.findRequiredView(source, R.id.tv_xuanze, "field 'tvxuanze'");
    target.tvxuanze = finder.castView(view, R.id.tv_xuanze, "field 'tvxuanze'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_beizhu, "field 'etBeizhu'");
    target.etBeizhu = finder.castView(view, R.id.et_beizhu, "field 'etBeizhu'");
    // The clickable views are not kept in fields; they only get a listener, so unbind has nothing
    // of theirs to clear.
    view = finder.findRequiredView(source, R.id.rl_jiesuan, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not start a
    // second dialog or submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tijiao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only references are dropped here; listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.etTime = null;
    target.etName = null;
    target.etCity = null;
    target.etXiangmu = null;
    target.etFangnum = null;
    target.etJine = null;
    target.etMianji = null;
    target.etDanjia = null;
    target.tvxuanze = null;
    target.etPhone = null;
    target.etBeizhu = null;
  }
}
