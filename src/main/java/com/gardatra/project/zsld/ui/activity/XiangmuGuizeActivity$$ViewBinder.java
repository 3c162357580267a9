/*
 * Binds five TextViews of the rule screen by id to the activity's fields. It also attaches click
 * handling to tv_duijie and tv_zhuguan so that taps reach the activity's onClick with the tapped
 * view. unbind nulls the five fields but does not remove the two click listeners.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class XiangmuGuizeActivity$$ViewBinder<T extends com.gardatra.project.zsld.ui.activity.XiangmuGuizeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_yongjin, "field 'tvYongjin'");
    target.tvYongjin = finder.castView(view, R.id.tv_yongjin, "field 'tvYongjin'");
    view = finder.findRequiredView(source, R.id.tv_baobei, "field 'tvBaobei'");
    target.tvBaobei = finder.castView(view, R.id.tv_baobei, "field 'tvBaobei'");
    view = finder.findRequiredView(source, R.id.tv_chengjiao, "field 'tvChengjiao'");
    target.tvChengjiao = finder.castView(view, R.id.tv_chengjiao, "field 'tvChengjiao'");
    // The description names both the field and the method, so the error for a missing view reports
    // both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.tv_duijie, "field 'tvDuijie' and method 'onClick'");
    target.tvDuijie = finder.castView(view, R.id.tv_duijie, "field 'tvDuijie'");
    // ButterKnife's debouncing listener ignores a repeated click that arrives before the previous
    // one is processed, and it forwards the view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhuguan, "field 'tvZhuguan' and method 'onClick'");
    target.tvZhuguan = finder.castView(view, R.id.tv_zhuguan, "field 'tvZhuguan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvYongjin = null;
    target.tvBaobei = null;
    target.tvChengjiao = null;
    target.tvDuijie = null;
    target.tvZhuguan = null;
  }
}
