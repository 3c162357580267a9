/*
 * Butter Knife binder that puts the tip text view and the button of BaokeFragment's layout into
 * the fragment's fields. It routes button taps to the fragment's onClick through a debouncing
 * listener. unbind clears both fields again.
 */
package com.gardatra.project.zsld.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class BaokeFragment$$ViewBinder<T extends BaokeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is not in the inflated view. The description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.tv_tishi, "field 'tvTishi'");
    target.tvTishi = finder.castView(view, R.id.tv_tishi, "field 'tvTishi'");
    view = finder.findRequiredView(source, R.id.btn_qianwang, "field 'btnQianwang' and method 'onClick'");
    target.btnQianwang = finder.castView(view, R.id.btn_qianwang, "field 'btnQianwang'");
    // The debouncing listener filters rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Called through ButterKnife.unbind in onDestroyView. It drops the fragment's references to the
   * destroyed views.
   */
  @Override public void unbind(T target) {
    target.tvTishi = null;
    target.btnQianwang = null;
  }
}
