/*
 * Connects the views of a ZixunFragment layout to the fragment's fields and sends clicks on five
 * of them to its onClick. bind finds each id under source through finder, casts the view to the
 * field's type and assigns it, and attaches a click listener where one is declared. unbind later
 * clears the thirteen fields, so the fragment keeps no views once it is torn down. The string
 * passed with each lookup only describes the field or method, for the error raised when a required
 * view is absent.
 */
package com.gardatra.project.zsld.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

/**
 * T is ZixunFragment or a subclass, so the bound fields and onClick must stay reachable from code
 * in this package.
 */
public class ZixunFragment$$ViewBinder<T extends com.gardatra.project.zsld.ui.fragment.ZixunFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids makes binding fail before
   * the later fields are set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.roll_view_pager, "field 'rollViewPager'");
    target.rollViewPager = finder.castView(view, R.id.roll_view_pager, "field 'rollViewPager'");
    view = finder.findRequiredView(source, R.id.Bga, "field 'Bga'");
    target.Bga = finder.castView(view, R.id.Bga, "field 'Bga'");
    view = finder.findRequiredView(source, R.id.tv_zhanname, "field 'tvZhanname'");
    target.tvZhanname = finder.castView(view, R.id.tv_zhanname, "field 'tvZhanname'");
    view = finder.findRequiredView(source, R.id.tv_dongtai, "field 'tv_dongtai' and method 'onClick'");
    target.tv_dongtai = finder.castView(view, R.id.tv_dongtai, "field 'tv_dongtai'");
    // DebouncingOnClickListener drops clicks that come in quick succession, and doClick passes the
    // clicked view to target.onClick, which switches on its id; each clickable view below repeats
    // this pattern.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_mendian, "field 'tv_mendian' and method 'onClick'");
    target.tv_mendian = finder.castView(view, R.id.tv_mendian, "field 'tv_mendian'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_wodeguanzhu2, "field 'rl_wodeguanzhu2' and method 'onClick'");
    target.rl_wodeguanzhu2 = finder.castView(view, R.id.rl_wodeguanzhu2, "field 'rl_wodeguanzhu2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.hide_view, "field 'hideView'");
    target.hideView = finder.castView(view, R.id.hide_view, "field 'hideView'");
    view = finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
    target.ivUser = finder.castView(view, R.id.iv_user, "field 'ivUser'");
    view = finder.findRequiredView(source, R.id.lv_fangyuan, "field 'lvFangyuan'");
    target.lvFangyuan = finder.castView(view, R.id.lv_fangyuan, "field 'lvFangyuan'");
    view = finder.findRequiredView(source, R.id.tv_jiazai, "field 'tvJiazai'");
    target.tvJiazai = finder.castView(view, R.id.tv_jiazai, "field 'tvJiazai'");
    view = finder.findRequiredView(source, R.id.pb_jiazai, "field 'pbJiazai'");
    target.pbJiazai = finder.castView(view, R.id.pb_jiazai, "field 'pbJiazai'");
    // The load-more row has no field on the fragment; it is looked up only so the click listener
    // can be attached.
    view = finder.findRequiredView(source, R.id.llt_jiazai, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; click listeners stay on the views. The fragment's request
   * callbacks test pbJiazai for null, and that test works because this sets it to null after the
   * view is destroyed.
   */
  @Override
  public void unbind(T target) {
    target.rollViewPager = null;
    target.Bga = null;
    target.tvZhanname = null;
    target.tv_dongtai = null;
    target.tv_mendian = null;
    target.rl_wodeguanzhu2 = null;
    target.ivSearch = null;
    target.rlTitle = null;
    target.hideView = null;
    target.ivUser = null;
    target.lvFangyuan = null;
    target.tvJiazai = null;
    target.pbJiazai = null;
  }
}
