/*
 * Connects the seven view fields of GsFangYuanAdapter.ViewHolder to widgets in an inflated
 * item_gsfangyuan row, and clears them again. The holder's constructor triggers bind through
 * ButterKnife, and unbind releases the same fields. Unlike the FangYuanGuanliAdapter binder,
 * tvTime comes from tv_time here, and there is no status field.
 */
package com.gardatra.project.zsld.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class GsFangYuanAdapter$ViewHolder$$ViewBinder<T extends GsFangYuanAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup fails with the quoted field name when the id is missing from the row. The
        // cast fails if the widget is not the field's type.
        View view;
        view = finder.findRequiredView(source, R.id.iv_imag, "field 'ivImag'");
        target.ivImag = finder.castView(view, R.id.iv_imag, "field 'ivImag'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_mianji, "field 'tvMianji'");
        target.tvMianji = finder.castView(view, R.id.tv_mianji, "field 'tvMianji'");
        view = finder.findRequiredView(source, R.id.tv_weizhi, "field 'tvWeizhi'");
        target.tvWeizhi = finder.castView(view, R.id.tv_weizhi, "field 'tvWeizhi'");
        view = finder.findRequiredView(source, R.id.tv_zongjia, "field 'tvZongjia'");
        target.tvZongjia = finder.castView(view, R.id.tv_zongjia, "field 'tvZongjia'");
        view = finder.findRequiredView(source, R.id.tv_danjia, "field 'tvDanjia'");
        target.tvDanjia = finder.castView(view, R.id.tv_danjia, "field 'tvDanjia'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field means the holder no longer holds onto the row's views.
        target.ivImag = null;
        target.tvTitle = null;
        target.tvMianji = null;
        target.tvWeizhi = null;
        target.tvZongjia = null;
        target.tvDanjia = null;
        target.tvTime = null;
    }
}
