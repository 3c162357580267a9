/*
 * Wires the registration activity's views. Each required view is looked up by id and cast into its
 * matching field where one exists. Clicks on seven of them are routed to the activity's single
 * onClick, which switches on the view id. A view missing from the layout makes the lookup fail
 * with the quoted description.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class ZhuCeActivity$$ViewBinder<T extends ZhuCeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_yanzhengma, "field 'etYanzhengma'");
    target.etYanzhengma = finder.castView(view, R.id.et_yanzhengma, "field 'etYanzhengma'");
    view = finder.findRequiredView(source, R.id.cb_tongyi, "field 'cbTongyi' and method 'onClick'");
    target.cbTongyi = finder.castView(view, R.id.cb_tongyi, "field 'cbTongyi'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yanzhengma, "field 'tvYanzhengma' and method 'onClick'");
    target.tvYanzhengma = finder.castView(view, R.id.tv_yanzhengma, "field 'tvYanzhengma'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onClick'");
    target.tvXieyi = finder.castView(view, R.id.tv_xieyi, "field 'tvXieyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_suoshugs, "field 'etSuoshugs'");
    target.etSuoshugs = finder.castView(view, R.id.et_suoshugs, "field 'etSuoshugs'");
    view = finder.findRequiredView(source, R.id.et_yaoqingma, "field 'etYaoqingma'");
    target.etYaoqingma = finder.castView(view, R.id.et_yaoqingma, "field 'etYaoqingma'");
    view = finder.findRequiredView(source, R.id.et_yanzhengma1, "field 'etYanzhengma1'");
    target.etYanzhengma1 = finder.castView(view, R.id.et_yanzhengma1, "field 'etYanzhengma1'");
    view = finder.findRequiredView(source, R.id.iv_yanzhengma, "field 'ivYanzhengma' and method 'onClick'");
    target.ivYanzhengma = finder.castView(view, R.id.iv_yanzhengma, "field 'ivYanzhengma'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_zhuce, tv_fanhui and tv_shangwuhezuo get a click listener but no field, which is why
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_zhuce, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fanhui, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shangwuhezuo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the nine fields are cleared. The click listeners stay attached to their views and still
   * refer to target.
   */
  @Override public void unbind(T target) {
    target.etPhone = null;
    target.etYanzhengma = null;
    target.cbTongyi = null;
    target.tvYanzhengma = null;
    target.tvXieyi = null;
    target.etSuoshugs = null;
    target.etYaoqingma = null;
    target.etYanzhengma1 = null;
    target.ivYanzhengma = null;
  }
}
