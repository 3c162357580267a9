/*
 * Connects each of the ten view fields of a FangYuanAdapter2 row holder to its view in the
 * inflated row, and clears them again in unbind. ButterKnife.bind in the holder's constructor runs
 * this binder, and the ids used here are the same ones the holder's @Bind annotations name.
 */
package com.gardatra.project.zsld.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class FangYuanAdapter2$ViewHolder$$ViewBinder<T extends com.gardatra.project.zsld.ui.adapter.FangYuanAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field from the quoted description when an id
   * is absent from the row. castView casts the found view to the field's declared type, which is
   * ImageView for ivImag and TextView for the rest.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_imag, "field 'ivImag'");
    target.ivImag = finder.castView(view, R.id.iv_imag, "field 'ivImag'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
    target.tv_tip = finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
    view = finder.findRequiredView(source, R.id.tv_leixing, "field 'tv_leixing'");
    target.tv_leixing = finder.castView(view, R.id.tv_leixing, "field 'tv_leixing'");
    view = finder.findRequiredView(source, R.id.tv_dizhi, "field 'tv_dizhi'");
    target.tv_dizhi = finder.castView(view, R.id.tv_dizhi, "field 'tv_dizhi'");
    view = finder.findRequiredView(source, R.id.tv_jinqian, "field 'tv_jinqian'");
    target.tv_jinqian = finder.castView(view, R.id.tv_jinqian, "field 'tv_jinqian'");
    view = finder.findRequiredView(source, R.id.tv_pingfang, "field 'tv_pingfang'");
    target.tv_pingfang = finder.castView(view, R.id.tv_pingfang, "field 'tv_pingfang'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_shijian, "field 'tv_shijian'");
    target.tv_shijian = finder.castView(view, R.id.tv_shijian, "field 'tv_shijian'");
    view = finder.findRequiredView(source, R.id.tv_liyou, "field 'tv_liyou'");
    target.tv_liyou = finder.castView(view, R.id.tv_liyou, "field 'tv_liyou'");
  }

  /**
   * Drops every view reference, so the holder no longer points into the row.
   */
  @Override public void unbind(T target) {
    target.ivImag = null;
    target.tvTitle = null;
    target.tv_tip = null;
    target.tv_leixing = null;
    target.tv_dizhi = null;
    target.tv_jinqian = null;
    target.tv_pingfang = null;
    target.tv_type = null;
    target.tv_shijian = null;
    target.tv_liyou = null;
  }
}
