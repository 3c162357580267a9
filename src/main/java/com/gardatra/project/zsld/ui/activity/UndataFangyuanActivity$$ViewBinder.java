/*
 * Wires the settings screen's cache-size label and nine clickable rows to UndataFangyuanActivity.
 * bind looks up each view in the source, stores the one label on the activity, and routes every
 * row's click to the activity's single onClick. unbind drops the label reference.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

/**
 * The type parameter lets the same binder serve UndataFangyuanActivity or any subclass of it,
 * writing straight into its package-visible tvHuancun field.
 */
public class UndataFangyuanActivity$$ViewBinder<T extends com.gardatra.project.zsld.ui.activity.UndataFangyuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time, with the quoted description in its message, if the
    // layout lacks this id, so every listed id must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_huancun, "field 'tvHuancun'");
    // castView converts the found View to the field's declared TextView type.
    target.tvHuancun = finder.castView(view, R.id.tv_huancun, "field 'tvHuancun'");
    view = finder.findRequiredView(source, R.id.rl_zhanghu, "method 'onClick'");
    // DebouncingOnClickListener ignores repeat taps that arrive before the previous click has
    // finished being handled, so a quick double tap opens one screen, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_shiyong, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_shangwu, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_aboutapp, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_xieyi, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_huancun, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_jiancha, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_zhichi, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The bottom button goes to the same onClick, where its id selects the sign-out request.
    view = finder.findRequiredView(source, R.id.btn_saveback, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field is cleared; the click listeners stay on the views, which still hold the target
   * through the anonymous classes.
   */
  @Override public void unbind(T target) {
    target.tvHuancun = null;
  }
}
