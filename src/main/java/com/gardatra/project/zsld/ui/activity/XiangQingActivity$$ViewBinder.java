/*
 * Wires the detail screen's views into the activity's fields. bind looks up each view id in the
 * source through the finder, casts the view to the field's type and stores it on the target. For
 * five ids it also attaches a click listener that forwards to the target's single onClick method.
 * unbind then clears the same field references. bind must run before the activity reads any of
 * these fields, which stay null until then.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class XiangQingActivity$$ViewBinder<T extends com.gardatra.project.zsld.ui.activity.XiangQingActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so a layout that lacks any of these ids makes binding
     * fail at once instead of leaving a null field. The quoted string names the field or method in
     * that failure message, and castView reuses it if the view's type does not match the field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_xiaoquname, "field 'tvXiaoquname'");
        target.tvXiaoquname = finder.castView(view, R.id.tv_xiaoquname, "field 'tvXiaoquname'");
        view = finder.findRequiredView(source, R.id.tv_xiangqing, "field 'tvXiangqing'");
        target.tvXiangqing = finder.castView(view, R.id.tv_xiangqing, "field 'tvXiangqing'");
        view = finder.findRequiredView(source, R.id.rg_radio_group, "field 'rgRadioGroup'");
        target.rgRadioGroup = finder.castView(view, R.id.rg_radio_group, "field 'rgRadioGroup'");
        view = finder.findRequiredView(source, R.id.ll_maidian, "field 'llMaidian'");
        target.llMaidian = finder.castView(view, R.id.ll_maidian, "field 'llMaidian'");
        view = finder.findRequiredView(source, R.id.mp_loction, "field 'mpLoction'");
        target.mpLoction = finder.castView(view, R.id.mp_loction, "field 'mpLoction'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.tv_maidian, "field 'tvMaidian'");
        target.tvMaidian = finder.castView(view, R.id.tv_maidian, "field 'tvMaidian'");
        view = finder.findRequiredView(source, R.id.tv_loction, "field 'tvLoction'");
        target.tvLoction = finder.castView(view, R.id.tv_loction, "field 'tvLoction'");
        // The description names both the field and the method because this view is stored on the
        // target and also given a click handler; the same pattern repeats for the two expand views
        // below.
        view = finder.findRequiredView(source, R.id.rl_guize, "field 'rlGuize' and method 'onClick'");
        target.rlGuize = finder.castView(view, R.id.rl_guize, "field 'rlGuize'");
        // DebouncingOnClickListener ignores a click that arrives while an earlier click is still
        // being handled, then passes the view to doClick. doClick calls the activity's shared
        // onClick, which tells the sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.lv_dongtai, "field 'lvDongtai'");
        target.lvDongtai = finder.castView(view, R.id.lv_dongtai, "field 'lvDongtai'");
        view = finder.findRequiredView(source, R.id.rpv_xiangqing, "field 'rpvXiangqing'");
        target.rpvXiangqing = finder.castView(view, R.id.rpv_xiangqing, "field 'rpvXiangqing'");
        view = finder.findRequiredView(source, R.id.rpv_huxing, "field 'rpvHuxing'");
        target.rpvHuxing = finder.castView(view, R.id.rpv_huxing, "field 'rpvHuxing'");
        view = finder.findRequiredView(source, R.id.tv_zhankai1, "field 'tvZhankai1' and method 'onClick'");
        target.tvZhankai1 = finder.castView(view, R.id.tv_zhankai1, "field 'tvZhankai1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.iv_zhankai2, "field 'ivZhankai2'");
        target.ivZhankai2 = finder.castView(view, R.id.iv_zhankai2, "field 'ivZhankai2'");
        view = finder.findRequiredView(source, R.id.tv_zhankai2, "field 'tvZhankai2' and method 'onClick'");
        target.tvZhankai2 = finder.castView(view, R.id.tv_zhankai2, "field 'tvZhankai2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.rl_zhankai, "field 'rlZhankai'");
        target.rlZhankai = finder.castView(view, R.id.rl_zhankai, "field 'rlZhankai'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_tese, "field 'tvTese'");
        target.tvTese = finder.castView(view, R.id.tv_tese, "field 'tvTese'");
        view = finder.findRequiredView(source, R.id.tv_jiage, "field 'tvJiage'");
        target.tvJiage = finder.castView(view, R.id.tv_jiage, "field 'tvJiage'");
        view = finder.findRequiredView(source, R.id.tv_quyu, "field 'tvQuyu'");
        target.tvQuyu = finder.castView(view, R.id.tv_quyu, "field 'tvQuyu'");
        // The share icon and the report button are bound only for clicks. No field receives them,
        // so unbind has nothing to clear for these two views.
        view = finder.findRequiredView(source, R.id.iv_fenxiang, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.tv_baobei, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
      }

  /**
   * Only the field references are cleared. Listeners already set on the views stay attached, and
   * their closures still refer to the target.
   */
  @Override public void unbind(T target) {
    target.tvXiaoquname = null;
    target.tvXiangqing = null;
    target.rgRadioGroup = null;
    target.llMaidian = null;
    target.mpLoction = null;
    target.scrollView = null;
    target.tvMaidian = null;
    target.tvLoction = null;
    target.rlGuize = null;
    target.lvDongtai = null;
    target.rpvXiangqing = null;
    target.rpvHuxing = null;
    target.tvZhankai1 = null;
    target.ivZhankai2 = null;
    target.tvZhankai2 = null;
    target.rlZhankai = null;
    target.tvTime = null;
    target.tvTese = null;
    target.tvJiage = null;
    target.tvQuyu = null;
  }
}
