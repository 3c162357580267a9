/*
 * Binds the housing-list fragment's views from a layout root into its fields and sends taps on the
 * filter labels and on tv_fangyuan to one click handler. bind looks up each view by id, casts it
 * to the field's type and assigns it. For the clickable views it also attaches a listener that
 * calls the fragment's onViewClicked with the tapped view. unbind later sets the nine fields back
 * to null so the fragment stops holding views once its layout is gone.
 */
package com.gardatra.project.zsld.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

 public class GcFangyuanFragment$$ViewBinder<T extends com.gardatra.project.zsld.ui.fragment.GcFangyuanFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how views are looked up inside source. findRequiredView fails with an error
   * that names the field or method in its description string when the id is absent from the
   * layout. So every id below must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_fangyuan, "field 'lvFangyuan'");
    target.lvFangyuan = finder.castView(view, R.id.lv_fangyuan, "field 'lvFangyuan'");
    view = finder.findRequiredView(source, R.id.tv_chengshi, "field 'tvChengshi' and method 'onViewClicked'");
    target.tvChengshi = finder.castView(view, R.id.tv_chengshi, "field 'tvChengshi'");
    // The debouncing listener drops a second click that arrives while an earlier one is still
    // being handled. A double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_quyu, "field 'tvQuyu' and method 'onViewClicked'");
    target.tvQuyu = finder.castView(view, R.id.tv_quyu, "field 'tvQuyu'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_leixing, "field 'tvLeixing' and method 'onViewClicked'");
    target.tvLeixing = finder.castView(view, R.id.tv_leixing, "field 'tvLeixing'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_huxing, "field 'tvHuxing' and method 'onViewClicked'");
    target.tvHuxing = finder.castView(view, R.id.tv_huxing, "field 'tvHuxing'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zongjia, "field 'tvZongjia' and method 'onViewClicked'");
    target.tvZongjia = finder.castView(view, R.id.tv_zongjia, "field 'tvZongjia'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_danjia, "field 'tvDanjia' and method 'onViewClicked'");
    target.tvDanjia = finder.castView(view, R.id.tv_danjia, "field 'tvDanjia'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shijian, "field 'tvShijian' and method 'onViewClicked'");
    target.tvShijian = finder.castView(view, R.id.tv_shijian, "field 'tvShijian'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The search box gets a field but no click listener here. Its search action is set by the
    // fragment itself.
    view = finder.findRequiredView(source, R.id.edit_search, "field 'edit_Search'");
    target.edit_Search = finder.castView(view, R.id.edit_search, "field 'edit_Search'");
    // tv_fangyuan only gets a click listener and is never stored in a field, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.tv_fangyuan, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared. The listeners stay attached to views that are about to be
   * discarded with the layout.
   */
  @Override public void unbind(T target) {
    target.lvFangyuan = null;
    target.tvChengshi = null;
    target.tvQuyu = null;
    target.tvLeixing = null;
    target.tvHuxing = null;
    target.tvZongjia = null;
    target.tvDanjia = null;
    target.tvShijian = null;
    target.edit_Search = null;
  }
}
