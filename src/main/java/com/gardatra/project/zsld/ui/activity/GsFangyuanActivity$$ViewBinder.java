/*
 * Connects the views of GsFangyuanActivity's layout to that activity's fields and sends their
 * clicks to its onViewClicked. bind looks up each id in source through finder, casts the view to
 * the field's type and stores it on target. Nine views get a DebouncingOnClickListener that
 * forwards the click, and two of those, tv_guangchang and tv_fangyuan, are wired for clicks only
 * and get no field. unbind clears the ten stored fields but leaves the click listeners attached to
 * the views.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

/**
 * T is bounded by GsFangyuanActivity so bind and unbind can write the activity's package-private
 * fields directly from this same package.
 */
public class GsFangyuanActivity$$ViewBinder<T extends GsFangyuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the binding in that failure message.
    view = finder.findRequiredView(source, R.id.lv_fangyuan, "field 'lvFangyuan'");
    target.lvFangyuan = finder.castView(view, R.id.lv_fangyuan, "field 'lvFangyuan'");
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.tv_chengshi, "field 'tvChengshi' and method 'onViewClicked'");
    target.tvChengshi = finder.castView(view, R.id.tv_chengshi, "field 'tvChengshi'");
    // The debouncing listener drops repeat taps that arrive before the first one has been handled,
    // so a double tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked tell the sources apart by id, since all nine
        // listeners call the same method.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_quyu, "field 'tvQuyu' and method 'onViewClicked'");
    target.tvQuyu = finder.castView(view, R.id.tv_quyu, "field 'tvQuyu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_leixing, "field 'tvLeixing' and method 'onViewClicked'");
    target.tvLeixing = finder.castView(view, R.id.tv_leixing, "field 'tvLeixing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_huxing, "field 'tvHuxing' and method 'onViewClicked'");
    target.tvHuxing = finder.castView(view, R.id.tv_huxing, "field 'tvHuxing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zongjia, "field 'tvZongjia' and method 'onViewClicked'");
    target.tvZongjia = finder.castView(view, R.id.tv_zongjia, "field 'tvZongjia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_danjia, "field 'tvDanjia' and method 'onViewClicked'");
    target.tvDanjia = finder.castView(view, R.id.tv_danjia, "field 'tvDanjia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shijian, "field 'tvShijian' and method 'onViewClicked'");
    target.tvShijian = finder.castView(view, R.id.tv_shijian, "field 'tvShijian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edit_Search is cast to the declared TextView type, so the activity can attach an editor
    // action listener to it.
    view = finder.findRequiredView(source, R.id.edit_search, "field 'edit_Search'");
    target.edit_Search = finder.castView(view, R.id.edit_search, "field 'edit_Search'");
    view = finder.findRequiredView(source, R.id.ll_belowsearch, "field 'll_BelowSearch'");
    target.ll_BelowSearch = finder.castView(view, R.id.ll_belowsearch, "field 'll_BelowSearch'");
    // No field is kept for this view, only its click handler.
    view = finder.findRequiredView(source, R.id.tv_guangchang, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fangyuan, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only fields are reset here; the views keep their listeners, which still point at target.
   */
  @Override
  public void unbind(T target) {
    target.lvFangyuan = null;
    target.tvChengshi = null;
    target.tvQuyu = null;
    target.tvLeixing = null;
    target.tvHuxing = null;
    target.tvZongjia = null;
    target.tvDanjia = null;
    target.tvShijian = null;
    target.edit_Search = null;
    target.ll_BelowSearch = null;
  }
}
