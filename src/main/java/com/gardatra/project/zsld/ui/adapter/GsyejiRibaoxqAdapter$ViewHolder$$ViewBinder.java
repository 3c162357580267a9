/*
 * Connects the ten text fields of GsyejiRibaoxqAdapter.ViewHolder to widgets in an
 * item_gsyejiribaoxq row, and releases them again. bind is reached from the holder's constructor
 * through ButterKnife with the row view as source, and unbind nulls the same ten fields. Each
 * lookup id matches the field's @Bind annotation in the holder.
 */
package com.gardatra.project.zsld.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

/**
 * T is bounded to the holder, so the package-visible TextView fields can be assigned directly.
 */
public class GsyejiRibaoxqAdapter$ViewHolder$$ViewBinder<T extends GsyejiRibaoxqAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // For each field the finder looks up the id in source and raises an error naming the
        // quoted field when the id is absent. It then casts the view to TextView.
        View view;
        view = finder.findRequiredView(source, R.id.tv_bianhao, "field 'tvBianhao'");
        target.tvBianhao = finder.castView(view, R.id.tv_bianhao, "field 'tvBianhao'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_dftime, "field 'tvDftime'");
        target.tvDftime = finder.castView(view, R.id.tv_dftime, "field 'tvDftime'");
        view = finder.findRequiredView(source, R.id.tv_work, "field 'tvWork'");
        target.tvWork = finder.castView(view, R.id.tv_work, "field 'tvWork'");
        view = finder.findRequiredView(source, R.id.tv_gongsi, "field 'tvGongsi'");
        target.tvGongsi = finder.castView(view, R.id.tv_gongsi, "field 'tvGongsi'");
        view = finder.findRequiredView(source, R.id.tv_kehu, "field 'tvKehu'");
        target.tvKehu = finder.castView(view, R.id.tv_kehu, "field 'tvKehu'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        // tvLoupan is bound before tvDaofang, the reverse of the order the adapter fills them in;
        // each lookup is independent, so the order changes nothing.
        view = finder.findRequiredView(source, R.id.tv_loupan, "field 'tvLoupan'");
        target.tvLoupan = finder.castView(view, R.id.tv_loupan, "field 'tvLoupan'");
        view = finder.findRequiredView(source, R.id.tv_daofang, "field 'tvDaofang'");
        target.tvDaofang = finder.castView(view, R.id.tv_daofang, "field 'tvDaofang'");
        view = finder.findRequiredView(source, R.id.tv_chengjiao, "field 'tvChengjiao'");
        target.tvChengjiao = finder.castView(view, R.id.tv_chengjiao, "field 'tvChengjiao'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the holder's references to the row's views.
        target.tvBianhao = null;
        target.tvTime = null;
        target.tvDftime = null;
        target.tvWork = null;
        target.tvGongsi = null;
        target.tvKehu = null;
        target.tvPhone = null;
        target.tvLoupan = null;
        target.tvDaofang = null;
        target.tvChengjiao = null;
    }
}
