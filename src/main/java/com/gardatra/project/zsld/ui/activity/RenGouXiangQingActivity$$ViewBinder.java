/*
 * Gives RenGouXiangQingActivity its eleven TextView fields from the inflated layout and clears
 * them again on unbind. No click handlers are wired, so the screen's behaviour lies entirely in
 * the activity, which only writes text into these views.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class RenGouXiangQingActivity$$ViewBinder<T extends RenGouXiangQingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent. As a result,
   * the layout must contain all eleven ids for bind to complete.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_time, "field 'etTime'");
    target.etTime = finder.castView(view, R.id.et_time, "field 'etTime'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_city, "field 'etCity'");
    target.etCity = finder.castView(view, R.id.et_city, "field 'etCity'");
    view = finder.findRequiredView(source, R.id.et_xiangmu, "field 'etXiangmu'");
    target.etXiangmu = finder.castView(view, R.id.et_xiangmu, "field 'etXiangmu'");
    view = finder.findRequiredView(source, R.id.et_fangnum, "field 'etFangnum'");
    target.etFangnum = finder.castView(view, R.id.et_fangnum, "field 'etFangnum'");
    view = finder.findRequiredView(source, R.id.et_jine, "field 'etJine'");
    target.etJine = finder.castView(view, R.id.et_jine, "field 'etJine'");
    view = finder.findRequiredView(source, R.id.et_mianji, "field 'etMianji'");
    target.etMianji = finder.castView(view, R.id.et_mianji, "field 'etMianji'");
    view = finder.findRequiredView(source, R.id.et_danjia, "field 'etDanjia'");
    target.etDanjia = finder.castView(view, R.id.et_danjia, "field 'etDanjia'");
    // This is the only id here without the et_ prefix. It binds to textJiesuanzhuangtai, which the
    // activity fills from the "status" key.
    view = finder.findRequiredView(source, R.id.text_jiesuanzhuangtai, "field 'textJiesuanzhuangtai'");
    target.textJiesuanzhuangtai = finder.castView(view, R.id.text_jiesuanzhuangtai, "field 'textJiesuanzhuangtai'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_beizhu, "field 'etBeizhu'");
    target.etBeizhu = finder.castView(view, R.id.et_beizhu, "field 'etBeizhu'");
  }

  /**
   * Clears the same eleven references that bind assigned, in the same order. This leaves no view
   * held by the activity after unbinding.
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
    target.textJiesuanzhuangtai = null;
    target.etPhone = null;
    target.etBeizhu = null;
  }
}
