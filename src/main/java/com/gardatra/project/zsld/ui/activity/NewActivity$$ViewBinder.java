/*
 * Binds five NewActivity fields to their views and routes clicks on the send text and the contact
 * icon to target.onClick. Each click goes through a DebouncingOnClickListener, which ignores
 * repeated clicks in quick succession. unbind clears only the five fields.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class NewActivity$$ViewBinder<T extends NewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field if the id is absent from the source,
    // so binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.etusername, "field 'etusername'");
    target.etusername = finder.castView(view, R.id.etusername, "field 'etusername'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_zhuti, "field 'etZhuti'");
    target.etZhuti = finder.castView(view, R.id.et_zhuti, "field 'etZhuti'");
    view = finder.findRequiredView(source, R.id.et_msg, "field 'etMsg'");
    target.etMsg = finder.castView(view, R.id.et_msg, "field 'etMsg'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // This view is not stored on the target; only its listener is attached, and onClick tells the
    // two views apart by id.
    view = finder.findRequiredView(source, R.id.tv_fasong, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_lianxiren, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * The two click listeners stay attached to their views; only the five field references are
   * dropped.
   */
  @Override public void unbind(T target) {
    target.etusername = null;
    target.etPhone = null;
    target.etZhuti = null;
    target.etMsg = null;
    target.tvTime = null;
  }
}
