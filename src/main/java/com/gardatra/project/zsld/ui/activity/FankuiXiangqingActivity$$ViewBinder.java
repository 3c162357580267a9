/*
 * Fills FankuiXiangqingActivity's five TextView fields in bind: it looks up each required id in
 * `source`, casts the view to TextView and stores it on the target. unbind clears the same five
 * fields so the target no longer holds the views.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class FankuiXiangqingActivity$$ViewBinder<T extends FankuiXiangqingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, and the quoted text names the field in the error
    // message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_email_name, "field 'tvEmailName'");
    target.tvEmailName = finder.castView(view, R.id.tv_email_name, "field 'tvEmailName'");
    view = finder.findRequiredView(source, R.id.tv_shoujianren, "field 'tvShoujianren'");
    target.tvShoujianren = finder.castView(view, R.id.tv_shoujianren, "field 'tvShoujianren'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_neirong, "field 'tvNeirong'");
    target.tvNeirong = finder.castView(view, R.id.tv_neirong, "field 'tvNeirong'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvEmailName = null;
    target.tvShoujianren = null;
    target.tvTime = null;
    target.tvNeirong = null;
  }
}
