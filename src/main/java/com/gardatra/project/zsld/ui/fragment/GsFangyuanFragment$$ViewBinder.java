/*
 * Binds GsFangyuanFragment's fields and its click handler to views inside an inflated layout. bind
 * looks up each required view by id, casts it into the matching field, and for nine ids attaches a
 * click listener that passes the clicked view to target.onViewClicked. unbind sets the nine bound
 * fields back to null. bind must run on a root that already contains every listed id, because
 * findRequiredView fails on a missing one, and the description strings name the field or method in
 * that failure message.
 */
package com.gardatra.project.zsld.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class GsFangyuanFragment$$ViewBinder<T extends GsFangyuanFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind; the local view is reused for each lookup,
   * so each cast and listener must come right after its own findRequiredView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_fangyuan, "field 'lvFangyuan'");
    target.lvFangyuan = finder.castView(view, R.id.lv_fangyuan, "field 'lvFangyuan'");
    // The same view feeds both a field and the click handler, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.tv_chengshi, "field 'tvChengshi' and method 'onViewClicked'");
    target.tvChengshi = finder.castView(view, R.id.tv_chengshi, "field 'tvChengshi'");
    // DebouncingOnClickListener wraps the forwarded call so a burst of taps is not delivered as a
    // burst of onViewClicked calls; all nine listeners route to the one handler, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_quyu, "field 'tvQuyu' and method 'onViewClicked'");
    target.tvQuyu = finder.castView(view, R.id.tv_quyu, "field 'tvQuyu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_leixing, "field 'tvLeixing' and method 'onViewClicked'");
    target.tvLeixing = finder.castView(view, R.id.tv_leixing, "field 'tvLeixing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_huxing, "field 'tvHuxing' and method 'onViewClicked'");
    target.tvHuxing = finder.castView(view, R.id.tv_huxing, "field 'tvHuxing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zongjia, "field 'tvZongjia' and method 'onViewClicked'");
    target.tvZongjia = finder.castView(view, R.id.tv_zongjia, "field 'tvZongjia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_danjia, "field 'tvDanjia' and method 'onViewClicked'");
    target.tvDanjia = finder.castView(view, R.id.tv_danjia, "field 'tvDanjia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shijian, "field 'tvShijian' and method 'onViewClicked'");
    target.tvShijian = finder.castView(view, R.id.tv_shijian, "field 'tvShijian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edit_Search gets only a field here; its search action listener is attached by the fragment
    // itself.
    view = finder.findRequiredView(source, R.id.edit_search, "field 'edit_Search'");
    target.edit_Search = finder.castView(view, R.id.edit_search, "field 'edit_Search'");
    // tv_guangchang and tv_fangyuan get a listener but no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.tv_guangchang, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fangyuan, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only field references are cleared; the click listeners set in bind are not removed here.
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
