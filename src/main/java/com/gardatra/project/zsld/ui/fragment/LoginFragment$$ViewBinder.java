/*
 * Connects the views of an inflated LoginFragment layout to that fragment's fields and routes
 * their clicks back to it. bind looks up each view by resource id from the given source, casts it
 * into the matching field, and for clickable views attaches a listener that calls target.onClick
 * with the clicked view. unbind nulls every field that bind filled. bind must run before the
 * fragment reads those fields, and unbind leaves them null, so any later access needs a new bind.
 */
package com.gardatra.project.zsld.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with an error when the id is absent from source, so one missing
   * view stops the whole bind and the fields after it stay unset; order therefore matters only for
   * which field is reported first.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only to name the field or method in the error raised when the
    // view cannot be found.
    view = finder.findRequiredView(source, R.id.tv_huancun, "field 'tvHuancun'");
    target.tvHuancun = finder.castView(view, R.id.tv_huancun, "field 'tvHuancun'");
    view = finder.findRequiredView(source, R.id.iv_touxiang, "field 'ivTouxiang'");
    target.ivTouxiang = finder.castView(view, R.id.iv_touxiang, "field 'ivTouxiang'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_zhanghao, "field 'tvZhanghao'");
    target.tvZhanghao = finder.castView(view, R.id.tv_zhanghao, "field 'tvZhanghao'");
    view = finder.findRequiredView(source, R.id.tv_touxian, "field 'tvTouxian'");
    target.tvTouxian = finder.castView(view, R.id.tv_touxian, "field 'tvTouxian'");
    view = finder.findRequiredView(source, R.id.tv_gongsiname, "field 'tvGongsiname'");
    target.tvGongsiname = finder.castView(view, R.id.tv_gongsiname, "field 'tvGongsiname'");
    view = finder.findRequiredView(source, R.id.tv_renzheng, "field 'tvRenzheng'");
    target.tvRenzheng = finder.castView(view, R.id.tv_renzheng, "field 'tvRenzheng'");
    // rlt_login is the one view that gets both a field and a click listener, which is why its
    // description names both.
    view = finder.findRequiredView(source, R.id.rlt_login, "field 'rlt_login' and method 'onClick'");
    target.rlt_login = finder.castView(view, R.id.rlt_login, "field 'rlt_login'");
    // The debouncing listener ignores a click that arrives while an earlier click from any
    // debounced view is still being handled, so a double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // target is final, so the listener keeps the fragment it was bound to; onClick uses p0's
        // id to pick the action.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlt_msg, "field 'rlt_msg'");
    target.rlt_msg = finder.castView(view, R.id.rlt_msg, "field 'rlt_msg'");
    // From here on, each view only gets a listener and has no field on the fragment, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_zhanghu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shiyong, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shangwu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_aboutapp, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_xieyi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_huancun, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_jiancha, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_zhichi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_saveback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the nine fields are nulled; the click listeners stay attached to the views and still
   * point at target.
   */
  @Override public void unbind(T target) {
    target.tvHuancun = null;
    target.ivTouxiang = null;
    target.tvUsername = null;
    target.tvZhanghao = null;
    target.tvTouxian = null;
    target.tvGongsiname = null;
    target.tvRenzheng = null;
    target.rlt_login = null;
    target.rlt_msg = null;
  }
}
