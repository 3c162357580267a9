/*
 * Connects XiangmuJieshaoActivity's layout to the activity. bind finds the name TextView and the
 * detail WebView by id and casts each into the target's field. It also attaches a debounced click
 * listener to the share icon that calls target.onClick(). unbind nulls the two fields and leaves
 * that listener on the view.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class XiangmuJieshaoActivity$$ViewBinder<T extends com.gardatra.project.zsld.ui.activity.XiangmuJieshaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_xiangmuname, "field 'tvXiangmuname'");
    target.tvXiangmuname = finder.castView(view, R.id.tv_xiangmuname, "field 'tvXiangmuname'");
    view = finder.findRequiredView(source, R.id.wv_xiangqing, "field 'wvXiangqing'");
    target.wvXiangqing = finder.castView(view, R.id.wv_xiangqing, "field 'wvXiangqing'");
    // The share icon is looked up only to attach the listener; no field holds it, so unbind has
    // nothing of it to clear.
    view = finder.findRequiredView(source, R.id.iv_fenxiang, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvXiangmuname = null;
    target.wvXiangqing = null;
  }
}
