/*
 * Connects FandPassWordActivity to its layout through ButterKnife. bind looks up seven views in
 * the source by id, casts each one to the type of the matching target field and stores it there.
 * It also gives three views debounced click listeners that all forward to the single
 * target.onClick. unbind clears the stored fields so the activity no longer holds those views.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class FandPassWordActivity$$ViewBinder<T extends FandPassWordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent from the source, so
   * every id here must exist in the inflated layout before bind runs.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_yanzhengma, "field 'etYanzhengma'");
    target.etYanzhengma = finder.castView(view, R.id.et_yanzhengma, "field 'etYanzhengma'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_repassword, "field 'etRepassword'");
    target.etRepassword = finder.castView(view, R.id.et_repassword, "field 'etRepassword'");
    // This view is both stored in a field and made clickable, which is why its lookup description
    // names the field and the method.
    view = finder.findRequiredView(source, R.id.tv_yanzhengma, "field 'tvYanzhengma' and method 'onClick'");
    target.tvYanzhengma = finder.castView(view, R.id.tv_yanzhengma, "field 'tvYanzhengma'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches
    // target.onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_yanzhengma1, "field 'etYanzhengma1'");
    target.etYanzhengma1 = finder.castView(view, R.id.et_yanzhengma1, "field 'etYanzhengma1'");
    view = finder.findRequiredView(source, R.id.iv_yanzhengma, "field 'ivYanzhengma' and method 'onClick'");
    target.ivYanzhengma = finder.castView(view, R.id.iv_yanzhengma, "field 'ivYanzhengma'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The confirm button is wired only for clicks and no field keeps it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_queren, "method 'onClick'");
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
   * Only the fields are cleared; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.etPhone = null;
    target.etYanzhengma = null;
    target.etPassword = null;
    target.etRepassword = null;
    target.tvYanzhengma = null;
    target.etYanzhengma1 = null;
    target.ivYanzhengma = null;
  }
}
