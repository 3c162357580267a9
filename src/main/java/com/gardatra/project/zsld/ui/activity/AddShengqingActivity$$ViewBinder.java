/*
 * Connects AddShengqingActivity's view fields to views in its layout, and sends clicks on the
 * avatar image and the submit button to the activity's onClick. bind looks up each id in source,
 * casts the view to the field's type and stores it on target. unbind sets those fields back to
 * null.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class AddShengqingActivity$$ViewBinder<T extends AddShengqingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a missing view
    // is reported by its field name.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_idcar, "field 'etIdcar'");
    target.etIdcar = finder.castView(view, R.id.et_idcar, "field 'etIdcar'");
    view = finder.findRequiredView(source, R.id.rg_sex, "field 'rgSex'");
    target.rgSex = finder.castView(view, R.id.rg_sex, "field 'rgSex'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_repassword, "field 'etRepassword'");
    target.etRepassword = finder.castView(view, R.id.et_repassword, "field 'etRepassword'");
    // The avatar view is used twice: it is stored in a field and it also gets a click listener.
    view = finder.findRequiredView(source, R.id.iv_touxiang, "field 'ivTouxiang' and method 'onClick'");
    target.ivTouxiang = finder.castView(view, R.id.iv_touxiang, "field 'ivTouxiang'");
    // A DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap opens only one
    // picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_tuijian, "field 'etTuijian'");
    target.etTuijian = finder.castView(view, R.id.et_tuijian, "field 'etTuijian'");
    view = finder.findRequiredView(source, R.id.tv_tuijianname, "field 'tvTuijianname'");
    target.tvTuijianname = finder.castView(view, R.id.tv_tuijianname, "field 'tvTuijianname'");
    // The submit button is never stored in a field; it only gets a click listener that calls
    // onClick.
    view = finder.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.etName = null;
    target.etIdcar = null;
    target.rgSex = null;
    target.etPassword = null;
    target.etRepassword = null;
    target.ivTouxiang = null;
    target.etTuijian = null;
    target.tvTuijianname = null;
  }
}
