/*
 * Binds BaokeActivity's layout to its fields and its click handler. bind looks up each view by
 * resource id in the source and casts it into the matching field of the target. It also hooks four
 * clickable views to the target's single onClick(View). bind must run before the activity reads
 * any of these fields. unbind clears only the field references, so the views keep their click
 * listeners.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class BaokeActivity$$ViewBinder<T extends com.gardatra.project.zsld.ui.activity.BaokeActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout. Renaming or removing one of these ids therefore breaks binding at startup
        // instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.rg_sex, "field 'rgSex'");
        target.rgSex = finder.castView(view, R.id.rg_sex, "field 'rgSex'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.et_num, "field 'etNum'");
        target.etNum = finder.castView(view, R.id.et_num, "field 'etNum'");
        view = finder.findRequiredView(source, R.id.et_time, "field 'etTime' and method 'onClick'");
        target.etTime = finder.castView(view, R.id.et_time, "field 'etTime'");
        // et_time is both a bound field and a click target, so this view also gets a listener. The
        // debouncing wrapper suppresses rapid repeated taps and then forwards the clicked view to
        // onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_loupan, "field 'textLoupan'");
        target.textLoupan = finder.castView(view, R.id.text_loupan, "field 'textLoupan'");
        view = finder.findRequiredView(source, R.id.tv_biaoti, "field 'tvBiaoti'");
        target.tvBiaoti = finder.castView(view, R.id.tv_biaoti, "field 'tvBiaoti'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        // tv_baobei, rl_loupan and btn_tijiao have no fields; they are looked up only to attach
        // the same forwarding listener.
        view = finder.findRequiredView(source, R.id.tv_baobei, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_loupan, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_tijiao, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.etName = null;
        target.rgSex = null;
        target.etPhone = null;
        target.etNum = null;
        target.etTime = null;
        target.textLoupan = null;
        target.tvBiaoti = null;
        target.tvTime = null;
    }
}
