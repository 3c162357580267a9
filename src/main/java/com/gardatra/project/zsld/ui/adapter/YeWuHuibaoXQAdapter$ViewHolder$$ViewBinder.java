/*
 * Connects the nine TextView fields of YeWuHuibaoXQAdapter.ViewHolder to views in a row layout,
 * and clears them again. bind looks up each id inside source through the finder, then casts the
 * result to TextView. unbind nulls the same fields so the holder no longer refers to the row's
 * views. ButterKnife.bind(this, view) in the ViewHolder constructor is what reaches this class.
 */
package com.gardatra.project.zsld.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

/**
 * The type parameter lets the binder serve ViewHolder and any subtype.
 */
public class YeWuHuibaoXQAdapter$ViewHolder$$ViewBinder<T extends YeWuHuibaoXQAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public YeWuHuibaoXQAdapter$ViewHolder$$ViewBinder() {
    }

    /**
     * source is the row view passed to ButterKnife.bind, and the finder resolves every id within
     * it.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws when the id is absent and names the field in its message, so a
        // layout missing any of these ids fails at bind time instead of later with a null field.
        Object view = finder.findRequiredView(source, R.id.tv_bianhao, "field \'tvBianhao\'");
        // castView checks that the found view is a TextView and reports the id and field name if
        // it is not.
        target.tvBianhao = (TextView) finder.castView((View) view, R.id.tv_bianhao, "field \'tvBianhao\'");
        view = finder.findRequiredView(source, R.id.tv_time, "field \'tvTime\'");
        target.tvTime = (TextView) finder.castView((View) view, R.id.tv_time, "field \'tvTime\'");
        view = finder.findRequiredView(source, R.id.tv_dftime, "field \'tvDftime\'");
        target.tvDftime = (TextView) finder.castView((View) view, R.id.tv_dftime, "field \'tvDftime\'");
        view = finder.findRequiredView(source, R.id.tv_work, "field \'tvWork\'");
        target.tvWork = (TextView) finder.castView((View) view, R.id.tv_work, "field \'tvWork\'");
        view = finder.findRequiredView(source, R.id.tv_gongsi, "field \'tvGongsi\'");
        target.tvGongsi = (TextView) finder.castView((View) view, R.id.tv_gongsi, "field \'tvGongsi\'");
        view = finder.findRequiredView(source, R.id.tv_kehu, "field \'tvKehu\'");
        target.tvKehu = (TextView) finder.castView((View) view, R.id.tv_kehu, "field \'tvKehu\'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field \'tvPhone\'");
        target.tvPhone = (TextView) finder.castView((View) view, R.id.tv_phone, "field \'tvPhone\'");
        view = finder.findRequiredView(source, R.id.tv_daofang, "field \'tvDaofang\'");
        target.tvDaofang = (TextView) finder.castView((View) view, R.id.tv_daofang, "field \'tvDaofang\'");
        view = finder.findRequiredView(source, R.id.tv_chengjiao, "field \'tvChengjiao\'");
        target.tvChengjiao = (TextView) finder.castView((View) view, R.id.tv_chengjiao, "field \'tvChengjiao\'");
    }

    /**
     * Must clear exactly the fields set in bind; a field bound above but not cleared here would
     * keep its view.
     */
    public void unbind(T target) {
        target.tvBianhao = null;
        target.tvTime = null;
        target.tvDftime = null;
        target.tvWork = null;
        target.tvGongsi = null;
        target.tvKehu = null;
        target.tvPhone = null;
        target.tvDaofang = null;
        target.tvChengjiao = null;
    }
}
