/*
 * Butter Knife binder for HuoBanActivity. bind finds six required views in source by id and casts
 * each into the matching target field. unbind sets the same six fields back to null. It registers
 * no click listeners, so target need not be final here.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class HuoBanActivity$$ViewBinder<T extends com.gardatra.project.zsld.ui.activity.HuoBanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, and castView assigns the view to
   * the declared field type of ImageView or TextView.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_touxiang, "field 'ivTouxiang'");
    target.ivTouxiang = finder.castView(view, R.id.iv_touxiang, "field 'ivTouxiang'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_zhucezhuangtai, "field 'tvZhucezhuangtai'");
    target.tvZhucezhuangtai = finder.castView(view, R.id.tv_zhucezhuangtai, "field 'tvZhucezhuangtai'");
  }

  @Override public void unbind(T target) {
    target.ivTouxiang = null;
    target.tvUsername = null;
    target.tvSex = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.tvZhucezhuangtai = null;
  }
}
