/*
 * Connects the screen's nine text views and two buttons to fields and a click method of a
 * BaoBeiChaXunActivity instance. bind looks up each view by id in source, casts it and stores it
 * in the target. It then attaches click listeners that forward to target.onClick. unbind nulls the
 * stored fields so the target no longer holds the views, and bind must run after the layout
 * holding these ids is set on source.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class BaoBeiChaXunActivity$$ViewBinder<T extends com.gardatra.project.zsld.ui.activity.BaoBeiChaXunActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted description if the id is absent from source, so
    // a layout missing any of these ids stops binding at that view. The one local view is reused
    // for every lookup.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_yaoqingma, "field 'tvYaoqingma'");
    target.tvYaoqingma = finder.castView(view, R.id.tv_yaoqingma, "field 'tvYaoqingma'");
    view = finder.findRequiredView(source, R.id.tv_gongsiname, "field 'tvGongsiname'");
    target.tvGongsiname = finder.castView(view, R.id.tv_gongsiname, "field 'tvGongsiname'");
    view = finder.findRequiredView(source, R.id.tv_zhiwei, "field 'tvZhiwei'");
    target.tvZhiwei = finder.castView(view, R.id.tv_zhiwei, "field 'tvZhiwei'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.tv_shenqingshixiang, "field 'tvShenqingshixiang'");
    target.tvShenqingshixiang = finder.castView(view, R.id.tv_shenqingshixiang, "field 'tvShenqingshixiang'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_tongguo, "method 'onClick'");
    // The debouncing wrapper drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap sends one request rather than two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Both buttons share one handler, and target.onClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_butongguo, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvSex = null;
    target.tvYaoqingma = null;
    target.tvGongsiname = null;
    target.tvZhiwei = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvShenqingshixiang = null;
    target.tvTime = null;
  }
}
