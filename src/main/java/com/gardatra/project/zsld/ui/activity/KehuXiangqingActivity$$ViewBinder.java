/*
 * Butter Knife binder for KehuXiangqingActivity. bind finds eight required views in source by id
 * and casts each into the target field of the same name, including quyu. unbind nulls the same
 * eight fields.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class KehuXiangqingActivity$$ViewBinder<T extends com.gardatra.project.zsld.ui.activity.KehuXiangqingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if the id is absent from source, and the quoted description names the field
   * in that error. No listeners are set here; the phone view gets its click handler later, in the
   * activity.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.quyu, "field 'quyu'");
    target.quyu = finder.castView(view, R.id.quyu, "field 'quyu'");
    view = finder.findRequiredView(source, R.id.tv_mudi, "field 'tvMudi'");
    target.tvMudi = finder.castView(view, R.id.tv_mudi, "field 'tvMudi'");
    view = finder.findRequiredView(source, R.id.tv_huxing, "field 'tvHuxing'");
    target.tvHuxing = finder.castView(view, R.id.tv_huxing, "field 'tvHuxing'");
    view = finder.findRequiredView(source, R.id.tv_loupan, "field 'tvLoupan'");
    target.tvLoupan = finder.castView(view, R.id.tv_loupan, "field 'tvLoupan'");
    view = finder.findRequiredView(source, R.id.tv_beizhu, "field 'tvBeizhu'");
    target.tvBeizhu = finder.castView(view, R.id.tv_beizhu, "field 'tvBeizhu'");
  }

  /**
   * Clears only the fields. The dial listener that the activity puts on tvPhone is not removed.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvSex = null;
    target.tvPhone = null;
    target.quyu = null;
    target.tvMudi = null;
    target.tvHuxing = null;
    target.tvLoupan = null;
    target.tvBeizhu = null;
  }
}
