/*
 * Binds the daily-report screen's list view and its seven text views by resource id, casting each
 * to the type of its field. Every lookup is required, and unbind clears all eight references.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class GSYejiRibaoActivity$$ViewBinder<T extends GSYejiRibaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is missing, findRequiredView throws, and the message names the field given here.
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

  @Override
  public void unbind(T target) {
    // Once unbind has run, any later use of these fields in the activity meets null.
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
