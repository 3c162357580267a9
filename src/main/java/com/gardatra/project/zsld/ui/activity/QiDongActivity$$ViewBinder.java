/*
 * Binds QiDongActivity's pager and button fields and sends clicks on btn_qidong to its onClick;
 * unbind clears both fields.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class QiDongActivity$$ViewBinder<T extends QiDongActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_qidong, "field 'vpQidong'");
    target.vpQidong = finder.castView(view, R.id.vp_qidong, "field 'vpQidong'");
    view = finder.findRequiredView(source, R.id.btn_qidong, "field 'btnQidong' and method 'onClick'");
    target.btnQidong = finder.castView(view, R.id.btn_qidong, "field 'btnQidong'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap runs onClick only once and does not open MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.vpQidong = null;
    target.btnQidong = null;
  }
}
