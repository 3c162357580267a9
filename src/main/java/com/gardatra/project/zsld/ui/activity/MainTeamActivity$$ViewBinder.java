/*
 * Binds the twelve views of MainTeamActivity's layout to its fields, and clears them again when
 * asked. bind looks up each view by resource id through the ButterKnife Finder, casts it to the
 * field's declared type and stores it on the target. unbind sets the same twelve fields back to
 * null, so the activity stops holding the views. bind has to run after the layout is inflated and
 * before the activity reads any of these fields.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class MainTeamActivity$$ViewBinder<T extends MainTeamActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: findRequiredView fails with a message built from the description
   * string, which names the field, when the id is absent from the source. Binding therefore stops
   * at the first missing view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView takes its target type from the assignment, so the same call yields a GridView here
    // and a TextView for the other fields.
    view = finder.findRequiredView(source, R.id.gv_team, "field 'gv_team'");
    target.gv_team = finder.castView(view, R.id.gv_team, "field 'gv_team'");
    view = finder.findRequiredView(source, R.id.tv_gsyejiribao, "field 'TvGsyejiribao'");
    target.TvGsyejiribao = finder.castView(view, R.id.tv_gsyejiribao, "field 'TvGsyejiribao'");
    view = finder.findRequiredView(source, R.id.tv_allnum, "field 'tvAllnum'");
    target.tvAllnum = finder.castView(view, R.id.tv_allnum, "field 'tvAllnum'");
    view = finder.findRequiredView(source, R.id.tv_baobei_zhou, "field 'tvBaobeiZhou'");
    target.tvBaobeiZhou = finder.castView(view, R.id.tv_baobei_zhou, "field 'tvBaobeiZhou'");
    view = finder.findRequiredView(source, R.id.tv_baobei_yue, "field 'tvBaobeiYue'");
    target.tvBaobeiYue = finder.castView(view, R.id.tv_baobei_yue, "field 'tvBaobeiYue'");
    view = finder.findRequiredView(source, R.id.tv_baobei_all, "field 'tvBaobeiAll'");
    target.tvBaobeiAll = finder.castView(view, R.id.tv_baobei_all, "field 'tvBaobeiAll'");
    view = finder.findRequiredView(source, R.id.tv_daofang_zhou, "field 'tvDaofangZhou'");
    target.tvDaofangZhou = finder.castView(view, R.id.tv_daofang_zhou, "field 'tvDaofangZhou'");
    view = finder.findRequiredView(source, R.id.tv_daofang_yue, "field 'tvDaofangYue'");
    target.tvDaofangYue = finder.castView(view, R.id.tv_daofang_yue, "field 'tvDaofangYue'");
    view = finder.findRequiredView(source, R.id.tv_daofang_all, "field 'tvDaofangAll'");
    target.tvDaofangAll = finder.castView(view, R.id.tv_daofang_all, "field 'tvDaofangAll'");
    view = finder.findRequiredView(source, R.id.tv_chengjiao_zhou, "field 'tvChengjiaoZhou'");
    target.tvChengjiaoZhou = finder.castView(view, R.id.tv_chengjiao_zhou, "field 'tvChengjiaoZhou'");
    view = finder.findRequiredView(source, R.id.tv_chengjiao_yue, "field 'tvChengjiaoYue'");
    target.tvChengjiaoYue = finder.castView(view, R.id.tv_chengjiao_yue, "field 'tvChengjiaoYue'");
    view = finder.findRequiredView(source, R.id.tv_chengjiao_all, "field 'tvChengjiaoAll'");
    target.tvChengjiaoAll = finder.castView(view, R.id.tv_chengjiao_all, "field 'tvChengjiaoAll'");
  }

  /**
   * Nulls exactly the fields that bind assigned, one for one. No listeners were attached in bind,
   * so nothing else needs detaching.
   */
  @Override public void unbind(T target) {
    target.gv_team = null;
    target.TvGsyejiribao = null;
    target.tvAllnum = null;
    target.tvBaobeiZhou = null;
    target.tvBaobeiYue = null;
    target.tvBaobeiAll = null;
    target.tvDaofangZhou = null;
    target.tvDaofangYue = null;
    target.tvDaofangAll = null;
    target.tvChengjiaoZhou = null;
    target.tvChengjiaoYue = null;
    target.tvChengjiaoAll = null;
  }
}
