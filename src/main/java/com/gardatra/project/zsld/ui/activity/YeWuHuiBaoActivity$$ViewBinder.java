/*
 * Binds eight views of YeWuHuiBaoActivity's layout to its fields. For each id, bind finds the
 * required view in source and casts it to the field's type. unbind resets all eight fields to
 * null. The activity fills these views as a name label, a ListView of entries, and three pairs of
 * labels for the total, month and week figures.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class YeWuHuiBaoActivity$$ViewBinder<T extends com.gardatra.project.zsld.ui.activity.YeWuHuiBaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted field
    // description goes into its error message, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_loupan, "field 'tvLoupan'");
    target.tvLoupan = finder.castView(view, R.id.tv_loupan, "field 'tvLoupan'");
    view = finder.findRequiredView(source, R.id.tv_fangwen, "field 'tvFangwen'");
    target.tvFangwen = finder.castView(view, R.id.tv_fangwen, "field 'tvFangwen'");
    view = finder.findRequiredView(source, R.id.tv_chengjiao, "field 'tvChengjiao'");
    target.tvChengjiao = finder.castView(view, R.id.tv_chengjiao, "field 'tvChengjiao'");
    view = finder.findRequiredView(source, R.id.lv_yewuhuibao, "field 'lvYewuhuibao'");
    target.lvYewuhuibao = finder.castView(view, R.id.lv_yewuhuibao, "field 'lvYewuhuibao'");
    view = finder.findRequiredView(source, R.id.tv_fangwen1, "field 'tvFangwen1'");
    target.tvFangwen1 = finder.castView(view, R.id.tv_fangwen1, "field 'tvFangwen1'");
    view = finder.findRequiredView(source, R.id.tv_chengjiao1, "field 'tvChengjiao1'");
    target.tvChengjiao1 = finder.castView(view, R.id.tv_chengjiao1, "field 'tvChengjiao1'");
    view = finder.findRequiredView(source, R.id.tv_fangwen2, "field 'tvFangwen2'");
    target.tvFangwen2 = finder.castView(view, R.id.tv_fangwen2, "field 'tvFangwen2'");
    view = finder.findRequiredView(source, R.id.tv_chengjiao2, "field 'tvChengjiao2'");
    target.tvChengjiao2 = finder.castView(view, R.id.tv_chengjiao2, "field 'tvChengjiao2'");
  }

  /**
   * Only field references are cleared here; bind sets no listeners, so nothing else needs undoing.
   */
  @Override public void unbind(T target) {
    target.tvLoupan = null;
    target.tvFangwen = null;
    target.tvChengjiao = null;
    target.lvYewuhuibao = null;
    target.tvFangwen1 = null;
    target.tvChengjiao1 = null;
    target.tvFangwen2 = null;
    target.tvChengjiao2 = null;
  }
}
