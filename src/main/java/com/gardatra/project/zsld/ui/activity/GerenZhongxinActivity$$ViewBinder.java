/*
 * Connects GerenZhongxinActivity's ten annotated view fields to views in its layout by resource
 * id, and clears them again. ButterKnife.bind calls bind once setContentView has built the layout.
 * The unbind method nulls the same ten fields bind sets.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class GerenZhongxinActivity$$ViewBinder<T extends GerenZhongxinActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found, then cast to the field's type. findRequiredView throws if no view has
   * that id, and the quoted field text names the field in that error. So a layout without any one
   * of these ten ids fails here, before the activity uses any field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_touxiang, "field 'ivTouxiang'");
    target.ivTouxiang = finder.castView(view, R.id.iv_touxiang, "field 'ivTouxiang'");
    view = finder.findRequiredView(source, R.id.tv_zhanghu, "field 'tvZhanghu'");
    target.tvZhanghu = finder.castView(view, R.id.tv_zhanghu, "field 'tvZhanghu'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.affiliated, "field 'tvAffiliated'");
    target.tvAffiliated = finder.castView(view, R.id.affiliated, "field 'tvAffiliated'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.tv_relayname, "field 'tvRelayname'");
    target.tvRelayname = finder.castView(view, R.id.tv_relayname, "field 'tvRelayname'");
    view = finder.findRequiredView(source, R.id.tv_idnum, "field 'tvIdnum'");
    target.tvIdnum = finder.castView(view, R.id.tv_idnum, "field 'tvIdnum'");
    view = finder.findRequiredView(source, R.id.tv_gongsiname, "field 'tvGongsiname'");
    target.tvGongsiname = finder.castView(view, R.id.tv_gongsiname, "field 'tvGongsiname'");
    view = finder.findRequiredView(source, R.id.tv_loction, "field 'tvLoction'");
    target.tvLoction = finder.castView(view, R.id.tv_loction, "field 'tvLoction'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
  }

  /**
   * Clears every reference bind assigned. After this, code that touches these fields gets a
   * NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivTouxiang = null;
    target.tvZhanghu = null;
    target.tvPhone = null;
    target.tvAffiliated = null;
    target.tvEmail = null;
    target.tvRelayname = null;
    target.tvIdnum = null;
    target.tvGongsiname = null;
    target.tvLoction = null;
    target.tvNum = null;
  }
}
