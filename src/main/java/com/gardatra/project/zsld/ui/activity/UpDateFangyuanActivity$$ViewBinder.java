/*
 * Wires the house-upload form's seven labels and seven clickable rows to UpDateFangyuanActivity.
 * bind resolves every view from the source, stores the labels and the name input on the activity,
 * and sends each row's click to onViewClicked. unbind clears the stored references.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

/**
 * Works for UpDateFangyuanActivity or a subclass, assigning its package-visible fields directly.
 */
public class UpDateFangyuanActivity$$ViewBinder<T extends com.gardatra.project.zsld.ui.activity.UpDateFangyuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail during bind, naming the field in the message, so
    // the layout must contain each of these ids.
    view = finder.findRequiredView(source, R.id.tv_leixing, "field 'tvLeixing'");
    target.tvLeixing = finder.castView(view, R.id.tv_leixing, "field 'tvLeixing'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tv_quyu, "field 'tvQuyu'");
    target.tvQuyu = finder.castView(view, R.id.tv_quyu, "field 'tvQuyu'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    // castView returns the view as the field's declared type, EditText here and TextView for the
    // others.
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tv_wuye, "field 'tvWuye'");
    target.tvWuye = finder.castView(view, R.id.tv_wuye, "field 'tvWuye'");
    view = finder.findRequiredView(source, R.id.tv_louceng, "field 'tvLouceng'");
    target.tvLouceng = finder.castView(view, R.id.tv_louceng, "field 'tvLouceng'");
    view = finder.findRequiredView(source, R.id.tv_huxing, "field 'tvHuxing'");
    target.tvHuxing = finder.castView(view, R.id.tv_huxing, "field 'tvHuxing'");
    // All seven click listeners call the same onViewClicked, which tells rows apart by view id.
    // The debouncing wrapper drops a second tap that arrives before the first click has been
    // handled.
    view = finder.findRequiredView(source, R.id.rl_updateleixing, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_updatecity, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_updatequyu, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_updatewuye, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_updatelouceng, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_updatehuxing, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The next-step container is wired like the rows, though its case in onViewClicked does
    // nothing.
    view = finder.findRequiredView(source, R.id.ll_next, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only fields are nulled; the views keep their listeners, which reference the target.
   */
  @Override public void unbind(T target) {
    target.tvLeixing = null;
    target.tvCity = null;
    target.tvQuyu = null;
    target.etName = null;
    target.tvWuye = null;
    target.tvLouceng = null;
    target.tvHuxing = null;
  }
}
