/*
 * Binds the detail screen's views to an activity and wires its click handlers. bind looks up each
 * layout id in the source, casts the view to the type its field needs, and stores it on the
 * target. Five of the ids also send clicks to the target's single onClick(View). unbind clears the
 * same fields afterwards, so bind must run first.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.jude.rollviewpager.RollPagerView;
import com.gardatra.project.zsld.R;

/**
 * The binder keeps no state of its own. Every view lives in fields of the target, so one binder
 * object can serve any number of targets.
 */
public class XiangQingActivity2$$ViewBinder<T extends com.gardatra.project.zsld.ui.activity.XiangQingActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id throws at bind time rather than leaving a
   * null field. The quoted text names the field or method and goes into that error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. Each findRequiredView result must be cast and stored, or
    // have its listener set, before the next lookup overwrites it.
    View view;
    // castView reports a view of the wrong widget type with the same description, so a
    // layout/field type mismatch fails here instead of at first use.
    view = (View) finder.findRequiredView(source, R.id.tv_xiaoquname, "field 'tvXiaoquname'");
    target.tvXiaoquname = (TextView) finder.castView(view, R.id.tv_xiaoquname, "field 'tvXiaoquname'");
    view = (View) finder.findRequiredView(source, R.id.tv_xiangqing, "field 'tvXiangqing'");
    target.tvXiangqing = (TextView) finder.castView(view, R.id.tv_xiangqing, "field 'tvXiangqing'");
    view = (View) finder.findRequiredView(source, R.id.rg_radio_group, "field 'rgRadioGroup'");
    target.rgRadioGroup = (RadioGroup) finder.castView(view, R.id.rg_radio_group, "field 'rgRadioGroup'");
    view = (View) finder.findRequiredView(source, R.id.ll_maidian, "field 'llMaidian'");
    target.llMaidian = (LinearLayout) finder.castView(view, R.id.ll_maidian, "field 'llMaidian'");
    view = (View) finder.findRequiredView(source, R.id.mp_loction, "field 'mpLoction'");
    target.mpLoction = (MapView) finder.castView(view, R.id.mp_loction, "field 'mpLoction'");
    view = (View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = (View) finder.findRequiredView(source, R.id.tv_maidian, "field 'tvMaidian'");
    target.tvMaidian = (TextView) finder.castView(view, R.id.tv_maidian, "field 'tvMaidian'");
    view = (View) finder.findRequiredView(source, R.id.tv_loction, "field 'tvLoction'");
    target.tvLoction = (TextView) finder.castView(view, R.id.tv_loction, "field 'tvLoction'");
    // This id serves as both a field and a click source, which is why its description names both.
    view = (View) finder.findRequiredView(source, R.id.rl_guize, "field 'rlGuize' and method 'onClick'");
    target.rlGuize = (RelativeLayout) finder.castView(view, R.id.rl_guize, "field 'rlGuize'");
    // The debouncing listener drops further clicks until a re-enable posted to the main thread
    // runs, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lv_dongtai, "field 'lvDongtai'");
    target.lvDongtai = (ListView) finder.castView(view, R.id.lv_dongtai, "field 'lvDongtai'");
    view = (View) finder.findRequiredView(source, R.id.rpv_xiangqing, "field 'rpvXiangqing'");
    target.rpvXiangqing = (RollPagerView) finder.castView(view, R.id.rpv_xiangqing, "field 'rpvXiangqing'");
    view = (View) finder.findRequiredView(source, R.id.rpv_huxing, "field 'rpvHuxing'");
    target.rpvHuxing = (RollPagerView) finder.castView(view, R.id.rpv_huxing, "field 'rpvHuxing'");
    view = (View) finder.findRequiredView(source, R.id.tv_zhankai1, "field 'tvZhankai1' and method 'onClick'");
    target.tvZhankai1 = (TextView) finder.castView(view, R.id.tv_zhankai1, "field 'tvZhankai1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_zhankai2, "field 'ivZhankai2'");
    target.ivZhankai2 = (ImageView) finder.castView(view, R.id.iv_zhankai2, "field 'ivZhankai2'");
    view = (View) finder.findRequiredView(source, R.id.tv_zhankai2, "field 'tvZhankai2' and method 'onClick'");
    target.tvZhankai2 = (TextView) finder.castView(view, R.id.tv_zhankai2, "field 'tvZhankai2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_zhankai, "field 'rlZhankai'");
    target.rlZhankai = (RelativeLayout) finder.castView(view, R.id.rl_zhankai, "field 'rlZhankai'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_tese, "field 'tvTese'");
    target.tvTese = (TextView) finder.castView(view, R.id.tv_tese, "field 'tvTese'");
    view = (View) finder.findRequiredView(source, R.id.tv_jiage, "field 'tvJiage'");
    target.tvJiage = (TextView) finder.castView(view, R.id.tv_jiage, "field 'tvJiage'");
    view = (View) finder.findRequiredView(source, R.id.tv_quyu, "field 'tvQuyu'");
    target.tvQuyu = (TextView) finder.castView(view, R.id.tv_quyu, "field 'tvQuyu'");
    // iv_fenxiang and tv_baobei are only looked up to attach listeners. They have no field on the
    // target, so unbind has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.iv_fenxiang, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_baobei, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind nulls the same fields bind set so the views can be released. The click listeners stay
   * attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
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
