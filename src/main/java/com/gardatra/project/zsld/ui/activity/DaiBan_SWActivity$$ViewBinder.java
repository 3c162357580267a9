/*
 * Copies the seven views a DaiBan_SWActivity needs from its layout into the activity's fields, and
 * later clears them. bind looks up each id and casts the view to the field's declared type. unbind
 * nulls the same fields so the activity no longer holds its views.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class DaiBan_SWActivity$$ViewBinder<T extends com.gardatra.project.zsld.ui.activity.DaiBan_SWActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and castView fails on a type
    // mismatch; the quoted field name goes into that error message.
    view = finder.findRequiredView(source, R.id.rg_radio_group, "field 'rgRadioGroup'");
    target.rgRadioGroup = finder.castView(view, R.id.rg_radio_group, "field 'rgRadioGroup'");
    view = finder.findRequiredView(source, R.id.img_tabLine, "field 'imgTabLine'");
    target.imgTabLine = finder.castView(view, R.id.img_tabLine, "field 'imgTabLine'");
    view = finder.findRequiredView(source, R.id.lv_baobei, "field 'lvBaobei'");
    target.lvBaobei = finder.castView(view, R.id.lv_baobei, "field 'lvBaobei'");
    view = finder.findRequiredView(source, R.id.tv_msgnum1, "field 'tvMsgnum1'");
    target.tvMsgnum1 = finder.castView(view, R.id.tv_msgnum1, "field 'tvMsgnum1'");
    view = finder.findRequiredView(source, R.id.tv_msgnum2, "field 'tvMsgnum2'");
    target.tvMsgnum2 = finder.castView(view, R.id.tv_msgnum2, "field 'tvMsgnum2'");
    view = finder.findRequiredView(source, R.id.tv_msgnum3, "field 'tvMsgnum3'");
    target.tvMsgnum3 = finder.castView(view, R.id.tv_msgnum3, "field 'tvMsgnum3'");
    view = finder.findRequiredView(source, R.id.tv_msgnum4, "field 'tvMsgnum4'");
    target.tvMsgnum4 = finder.castView(view, R.id.tv_msgnum4, "field 'tvMsgnum4'");
  }

  /**
   * Clears every field that bind assigns, so a field added to bind needs clearing here too.
   */
  @Override
  public void unbind(T target) {
    target.rgRadioGroup = null;
    target.imgTabLine = null;
    target.lvBaobei = null;
    target.tvMsgnum1 = null;
    target.tvMsgnum2 = null;
    target.tvMsgnum3 = null;
    target.tvMsgnum4 = null;
  }
}
