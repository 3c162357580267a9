/*
 * Connects the eight view fields of AdapterLunshi.ViewHolder to views in a row, and releases them
 * again. bind finds each id in source and casts the view to the field's type. If an id is absent,
 * it fails with the quoted field name. unbind sets the same eight fields to null.
 */
package com.gardatra.project.zsld.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class AdapterLunshi$ViewHolder$$ViewBinder<T extends AdapterLunshi.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_loupanname, "field 'tvLoupanname'");
    target.tvLoupanname = finder.castView(view, R.id.tv_loupanname, "field 'tvLoupanname'");
    // rlGuanzhu is bound to R.id.iv_guanzhu; the quoted name in the error is the field name, not
    // the id.
    view = finder.findRequiredView(source, R.id.iv_guanzhu, "field 'rlGuanzhu'");
    target.rlGuanzhu = finder.castView(view, R.id.iv_guanzhu, "field 'rlGuanzhu'");
    view = finder.findRequiredView(source, R.id.iv_imag, "field 'ivImag'");
    target.ivImag = finder.castView(view, R.id.iv_imag, "field 'ivImag'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_theme_type, "field 'tv_theme_type'");
    target.tv_theme_type = finder.castView(view, R.id.tv_theme_type, "field 'tv_theme_type'");
    // ivImag1 and ivImag2 receive the second and third images that AdapterLunshi draws from
    // product_img.
    view = finder.findRequiredView(source, R.id.iv_imag1, "field 'ivImag1'");
    target.ivImag1 = finder.castView(view, R.id.iv_imag1, "field 'ivImag1'");
    view = finder.findRequiredView(source, R.id.iv_imag2, "field 'ivImag2'");
    target.ivImag2 = finder.castView(view, R.id.iv_imag2, "field 'ivImag2'");
  }

  @Override public void unbind(T target) {
    target.tvLoupanname = null;
    target.rlGuanzhu = null;
    target.ivImag = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tv_theme_type = null;
    target.ivImag1 = null;
    target.ivImag2 = null;
  }
}
