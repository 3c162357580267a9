/*
 * Connects an AdapterDongtai.ViewHolder to one row view by finding six views by id, casting each
 * one to its field's type and storing it, and unbind sets those references back to null.
 */
package com.gardatra.project.zsld.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class AdapterDongtai$ViewHolder$$ViewBinder<T extends AdapterDongtai.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_loupanname, "field 'tvLoupanname'");
    target.tvLoupanname = finder.castView(view, R.id.tv_loupanname, "field 'tvLoupanname'");
    // The field named rlGuanzhu is bound to iv_guanzhu. The cast follows the field's declared
    // type, which is ImageView in the holder.
    view = finder.findRequiredView(source, R.id.iv_guanzhu, "field 'rlGuanzhu'");
    target.rlGuanzhu = finder.castView(view, R.id.iv_guanzhu, "field 'rlGuanzhu'");
    view = finder.findRequiredView(source, R.id.iv_imag, "field 'ivImag'");
    target.ivImag = finder.castView(view, R.id.iv_imag, "field 'ivImag'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // If any required id is missing from the row layout, findRequiredView fails at that point and
    // the later fields stay unbound.
    view = finder.findRequiredView(source, R.id.tv_theme_type, "field 'tv_theme_type'");
    target.tv_theme_type = finder.castView(view, R.id.tv_theme_type, "field 'tv_theme_type'");
  }

  /**
   * unbind clears only these six references. The click listener that the adapter sets on
   * iv_guanzhu remains on that view.
   */
  @Override public void unbind(T target) {
    target.tvLoupanname = null;
    target.rlGuanzhu = null;
    target.ivImag = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tv_theme_type = null;
  }
}
