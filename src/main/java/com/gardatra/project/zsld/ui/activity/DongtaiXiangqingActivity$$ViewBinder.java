/*
 * Binds the detail activity's layout views to its fields and sends their clicks to its one onClick
 * handler, using ButterKnife. bind looks up each view by id in source. It casts and stores the
 * views the activity keeps as fields, and gives each clickable view a debouncing listener. unbind
 * clears only the stored fields. bind must run after the activity's content view is set, because
 * every lookup is required and fails if the id is not in the layout.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

/**
 * Generic over the activity and its subclasses, so one binder fills the fields declared on it for
 * any of them.
 */
public class DongtaiXiangqingActivity$$ViewBinder<T extends DongtaiXiangqingActivity>
        implements ButterKnife.ViewBinder<T> {
  /**
   * The third argument to findRequiredView and castView is only a description, used in the error
   * message when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_zhuti, "field 'tvZhuti'");
    target.tvZhuti = finder.castView(view, R.id.tv_zhuti, "field 'tvZhuti'");
    // This view is both kept as a field and clickable, so one lookup serves the field and the
    // listener.
    view = finder.findRequiredView(source, R.id.iv_xiangqing, "field 'iv_xiangqing' and method 'onClick'");
    target.iv_xiangqing = finder.castView(view, R.id.iv_xiangqing, "field 'iv_xiangqing'");
    // The debouncing listener ignores repeat clicks that arrive too quickly and passes the rest to
    // doClick, which forwards the clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.praiseTv, "field 'praiseTv' and method 'onClick'");
    target.praiseTv = finder.castView(view, R.id.praiseTv, "field 'praiseTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xiangmu, "field 'tvXiangmu' and method 'onClick'");
    target.tvXiangmu = finder.castView(view, R.id.tv_xiangmu, "field 'tvXiangmu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xinwen, "field 'tvXinwen'");
    target.tvXinwen = finder.castView(view, R.id.tv_xinwen, "field 'tvXinwen'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.wv_tupian, "field 'wvTupian'");
    target.wvTupian = finder.castView(view, R.id.wv_tupian, "field 'wvTupian'");
    view = finder.findRequiredView(source, R.id.nice_video_player, "field 'mNiceVideoPlayer'");
    target.mNiceVideoPlayer = finder.castView(view, R.id.nice_video_player, "field 'mNiceVideoPlayer'");
    // From here on the views get no field on the activity and are looked up only to attach a
    // listener, which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.reportTv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shareWxTv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sharePyqTv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fenxiang, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xiangqing, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views and still refer to target.
   */
  @Override public void unbind(T target) {
    target.tvZhuti = null;
    target.iv_xiangqing = null;
    target.praiseTv = null;
    target.tvXiangmu = null;
    target.tvXinwen = null;
    target.tvTime = null;
    target.wvTupian = null;
    target.mNiceVideoPlayer = null;
  }
}
