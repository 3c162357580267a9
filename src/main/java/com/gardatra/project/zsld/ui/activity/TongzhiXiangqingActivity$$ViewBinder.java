/*
 * Copies each view of the notice-detail layout into the matching field of
 * TongzhiXiangqingActivity, and clears those fields again. bind runs through
 * ButterKnife.bind(this) after the content view is set, so every looked-up id must already exist
 * in that layout. unbind sets the same nine fields back to null.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class TongzhiXiangqingActivity$$ViewBinder<T extends TongzhiXiangqingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks the id up in source and then casts it to the field's declared type. A
    // missing view makes the finder fail, with the quoted field description in its message.
    view = finder.findRequiredView(source, R.id.iv_touxiang, "field 'ivTouxiang'");
    target.ivTouxiang = finder.castView(view, R.id.iv_touxiang, "field 'ivTouxiang'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_zhiwu, "field 'tvZhiwu'");
    target.tvZhiwu = finder.castView(view, R.id.tv_zhiwu, "field 'tvZhiwu'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_email_name, "field 'tvEmailName'");
    target.tvEmailName = finder.castView(view, R.id.tv_email_name, "field 'tvEmailName'");
    view = finder.findRequiredView(source, R.id.tv_hanghu, "field 'tvHanghu'");
    target.tvHanghu = finder.castView(view, R.id.tv_hanghu, "field 'tvHanghu'");
    view = finder.findRequiredView(source, R.id.tv_shoujianren, "field 'tvShoujianren'");
    target.tvShoujianren = finder.castView(view, R.id.tv_shoujianren, "field 'tvShoujianren'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_neirong, "field 'tvNeirong'");
    target.tvNeirong = finder.castView(view, R.id.tv_neirong, "field 'tvNeirong'");
  }

  /**
   * Mirrors bind field for field, so any field added to bind needs its own null assignment here
   * too.
   */
  @Override public void unbind(T target) {
    target.ivTouxiang = null;
    target.tvName = null;
    target.tvZhiwu = null;
    target.tvTitle = null;
    target.tvEmailName = null;
    target.tvHanghu = null;
    target.tvShoujianren = null;
    target.tvTime = null;
    target.tvNeirong = null;
  }
}
