/*
 * Connects each view field of AdapterLoupan2.ViewHolder to its view inside a row, and detaches
 * them again. bind finds each id in source through the finder and casts the view to the field's
 * type. If a view is missing, the finder fails with the quoted field name. unbind nulls the same
 * six fields so the holder no longer keeps the row views.
 */
package com.gardatra.project.zsld.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class AdapterLoupan2$ViewHolder$$ViewBinder<T extends AdapterLoupan2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the holder field in the error raised when R.id.iv_tupian is absent
    // from the row, so a layout change shows which field broke.
    view = finder.findRequiredView(source, R.id.iv_tupian, "field 'ivTupian'");
    target.ivTupian = finder.castView(view, R.id.iv_tupian, "field 'ivTupian'");
    view = finder.findRequiredView(source, R.id.ll_tese, "field 'llTese'");
    target.llTese = finder.castView(view, R.id.ll_tese, "field 'llTese'");
    view = finder.findRequiredView(source, R.id.tv_jiage, "field 'tvJiage'");
    target.tvJiage = finder.castView(view, R.id.tv_jiage, "field 'tvJiage'");
    view = finder.findRequiredView(source, R.id.tv_loupanname, "field 'tvLoupanname'");
    target.tvLoupanname = finder.castView(view, R.id.tv_loupanname, "field 'tvLoupanname'");
    view = finder.findRequiredView(source, R.id.tv_neirong, "field 'tvNeirong'");
    target.tvNeirong = finder.castView(view, R.id.tv_neirong, "field 'tvNeirong'");
    view = finder.findRequiredView(source, R.id.iv_guanzhu, "field 'ivGuanzhu'");
    target.ivGuanzhu = finder.castView(view, R.id.iv_guanzhu, "field 'ivGuanzhu'");
  }

  @Override public void unbind(T target) {
    target.ivTupian = null;
    target.llTese = null;
    target.tvJiage = null;
    target.tvLoupanname = null;
    target.tvNeirong = null;
    target.ivGuanzhu = null;
  }
}
