/*
 * Connects MainHuobanActivity to its layout: bind looks up the partner list and the count label by
 * id, casts them into the activity's fields, and routes taps on the add-partner row to the
 * activity's onClick; unbind clears the two fields again.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class MainHuobanActivity$$ViewBinder<T extends com.gardatra.project.zsld.ui.activity.MainHuobanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_mainhuoban, "field 'lvMainhuoban'");
    target.lvMainhuoban = finder.castView(view, R.id.lv_mainhuoban, "field 'lvMainhuoban'");
    view = finder.findRequiredView(source, R.id.tv_huobannum, "field 'tvHuobannum'");
    target.tvHuobannum = finder.castView(view, R.id.tv_huobannum, "field 'tvHuobannum'");
    view = finder.findRequiredView(source, R.id.rl_addhuoban, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps, so a burst of clicks opens the add screen
    // only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.lvMainhuoban = null;
    target.tvHuobannum = null;
  }
}
