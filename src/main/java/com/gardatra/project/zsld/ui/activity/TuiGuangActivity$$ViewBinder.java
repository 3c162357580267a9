/*
 * Binds TuiGuangActivity's ivTuiguang image view and sends clicks on both share buttons,
 * btn_haoyou and btn_pengyouquan, to the same onClick, which tells them apart by view id.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class TuiGuangActivity$$ViewBinder<T extends TuiGuangActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_tuiguang, "field 'ivTuiguang'");
    target.ivTuiguang = finder.castView(view, R.id.iv_tuiguang, "field 'ivTuiguang'");
    // The two buttons are looked up but not kept in fields; only their listeners refer to them, so
    // unbind clears ivTuiguang alone.
    view = finder.findRequiredView(source, R.id.btn_haoyou, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pengyouquan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivTuiguang = null;
  }
}
