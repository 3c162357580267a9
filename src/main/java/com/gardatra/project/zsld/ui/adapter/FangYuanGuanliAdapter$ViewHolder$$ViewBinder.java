/*
 * Connects each view field of FangYuanGuanliAdapter.ViewHolder to its widget in an inflated
 * item_fangyuan row, and clears those fields again. The holder's constructor calls
 * ButterKnife.bind, which runs bind with the row view as source; unbind releases the same eight
 * references. The lookups follow the holder's field declarations, so a field added there needs a
 * lookup pair here and a null assignment in unbind.
 */
package com.gardatra.project.zsld.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

/**
 * T is bounded to the holder, so every assignment below can write the holder's package-visible
 * fields directly.
 */
public class FangYuanGuanliAdapter$ViewHolder$$ViewBinder<T extends FangYuanGuanliAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each pair finds the view by id, failing with the quoted field name in the message when
        // the row lacks that id. It then casts the view to the field's declared type.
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
        // tvTime is filled from the tv_info id, not tv_time; the adapter writes the
        // applicant-and-time line into it.
        view = finder.findRequiredView(source, R.id.tv_info, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_info, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_zhuangtai, "field 'tvZhuangtai'");
        target.tvZhuangtai = finder.castView(view, R.id.tv_zhuangtai, "field 'tvZhuangtai'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field set in bind stops the holder from referencing the row's views.
        target.ivImag = null;
        target.tvTitle = null;
        target.tvMianji = null;
        target.tvWeizhi = null;
        target.tvZongjia = null;
        target.tvDanjia = null;
        target.tvTime = null;
        target.tvZhuangtai = null;
    }
}
