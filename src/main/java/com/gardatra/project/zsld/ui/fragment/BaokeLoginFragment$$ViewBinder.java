/*
 * Connects BaokeLoginFragment's fields and click handling to its inflated layout. bind looks up
 * each view by id in the source and casts it into the matching field of target. It also attaches
 * debounced click listeners that all forward to target.onClick, where the view id decides the
 * action. unbind clears the same eight fields, and bind must run on the inflated view before any
 * field is read.
 */
package com.gardatra.project.zsld.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jungly.gridpasswordview.GridPasswordView;
import com.gardatra.project.zsld.R;

public class BaokeLoginFragment$$ViewBinder<T extends BaokeLoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every one of
    // these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.rg_sex, "field 'rgSex'");
    target.rgSex = finder.castView(view, R.id.rg_sex, "field 'rgSex'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'etNum'");
    target.etNum = finder.castView(view, R.id.et_num, "field 'etNum'");
    // et_time is both stored as a field and made clickable, so one lookup serves both uses.
    view = finder.findRequiredView(source, R.id.et_time, "field 'etTime' and method 'onClick'");
    target.etTime = finder.castView(view, R.id.et_time, "field 'etTime'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled, so a quick double tap opens the picker or submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_loupan, "field 'textLoupan'");
    target.textLoupan = finder.castView(view, R.id.text_loupan, "field 'textLoupan'");
    view = finder.findRequiredView(source, R.id.tv_biaoti, "field 'tvBiaoti'");
    target.tvBiaoti = finder.castView(view, R.id.tv_biaoti, "field 'tvBiaoti'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // The next three views get no field; they are only wired to onClick.
    view = finder.findRequiredView(source, R.id.tv_baobei, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_loupan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tijiao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind are left on their views.
   */
  @Override public void unbind(T target) {
    target.etName = null;
    target.rgSex = null;
    target.etPhone = null;
    target.etNum = null;
    target.etTime = null;
    target.textLoupan = null;
    target.tvBiaoti = null;
    target.tvTime = null;
  }
}
