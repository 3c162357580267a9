/*
 * Butter Knife binder for HuiYuanShengheActivity. bind looks up each required view in source by id
 * and casts it into the matching target field. It also gives the approve and reject buttons
 * debounced click listeners that forward to target.onClick. unbind clears those fields again.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class HuiYuanShengheActivity$$ViewBinder<T extends com.gardatra.project.zsld.ui.activity.HuiYuanShengheActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the two anonymous listeners capture it. Every findRequiredView call
   * throws if its id is absent from source, and the quoted text names the field or method in that
   * error.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_yaoqingma, "field 'tvYaoqingma'");
    target.tvYaoqingma = finder.castView(view, R.id.tv_yaoqingma, "field 'tvYaoqingma'");
    view = finder.findRequiredView(source, R.id.tv_gongsi, "field 'tvGongsi'");
    target.tvGongsi = finder.castView(view, R.id.tv_gongsi, "field 'tvGongsi'");
    view = finder.findRequiredView(source, R.id.tv_zhiwei, "field 'tvZhiwei'");
    target.tvZhiwei = finder.castView(view, R.id.tv_zhiwei, "field 'tvZhiwei'");
    view = finder.findRequiredView(source, R.id.tv_idcar, "field 'tvIdcar'");
    target.tvIdcar = finder.castView(view, R.id.tv_idcar, "field 'tvIdcar'");
    view = finder.findRequiredView(source, R.id.iv_touxiang, "field 'ivTouxiang'");
    target.ivTouxiang = finder.castView(view, R.id.iv_touxiang, "field 'ivTouxiang'");
    view = finder.findRequiredView(source, R.id.tv_shangji, "field 'tvShangji'");
    target.tvShangji = finder.castView(view, R.id.tv_shangji, "field 'tvShangji'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // The tv_tongguo view is not kept in any field; it only receives a listener. Both buttons
    // share target.onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_tongguo, "method 'onClick'");
    // DebouncingOnClickListener lets one click through and drops further clicks until it
    // re-enables itself on a later main-thread pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_butongguo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind nulls only the nine view fields; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvSex = null;
    target.tvYaoqingma = null;
    target.tvGongsi = null;
    target.tvZhiwei = null;
    target.tvIdcar = null;
    target.ivTouxiang = null;
    target.tvShangji = null;
    target.tvPhone = null;
  }
}
