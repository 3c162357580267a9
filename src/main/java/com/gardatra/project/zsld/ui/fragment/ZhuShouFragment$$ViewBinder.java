/*
 * Connects ZhuShouFragment to its inflated layout. bind looks up each view it needs by id in
 * source and stores five of them in the target's fields. It gives fourteen of them a debouncing
 * click listener, and each listener passes the clicked view to target.onClick, which then picks a
 * destination by view id. unbind only clears the five stored fields. The fragment calls
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView, so each bind is paired
 * with one unbind.
 */
package com.gardatra.project.zsld.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.widget.ScrollGridView;

public class ZhuShouFragment$$ViewBinder<T extends ZhuShouFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.llt_fangyuan, "field 'llt_fangyuan' and method 'onClick'");
        // castView checks the found view against the LinearLayout field type, and the description
        // string goes into the error if the check fails.
        target.llt_fangyuan = (LinearLayout) finder.castView(view, R.id.llt_fangyuan, "field 'llt_fangyuan'");
        // ButterKnife's DebouncingOnClickListener ignores a second click delivered before the main
        // looper runs again, so a quick double tap reaches onClick once and starts one activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llt_gongsiribao, "field 'llt_gongsiribao' and method 'onClick'");
        target.llt_gongsiribao = (LinearLayout) finder.castView(view, R.id.llt_gongsiribao, "field 'llt_gongsiribao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llt_loupanhuibao, "field 'llt_loupanhuibao' and method 'onClick'");
        target.llt_loupanhuibao = (LinearLayout) finder.castView(view, R.id.llt_loupanhuibao, "field 'llt_loupanhuibao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llt_baobeiduijie, "field 'llt_baobeiduijie' and method 'onClick'");
        target.llt_baobeiduijie = (LinearLayout) finder.castView(view, R.id.llt_baobeiduijie, "field 'llt_baobeiduijie'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // gvMenu is only stored and gets no listener here. Taps on its items go through the
        // MemukListener that the fragment sets on MenuAdapter.
        view = (View) finder.findRequiredView(source, R.id.gvMenu, "field 'gvMenu'");
        target.gvMenu = (ScrollGridView) finder.castView(view, R.id.gvMenu, "field 'gvMenu'");
        // From here on, the ids are bound for clicks only. The fragment has no field for them, so
        // nothing is stored and unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.llt_baobeikehu, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llt_wodebaobei, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llt_wodechegnjiao, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llt_wodekehuben, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llt_fankui, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llt_team, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llt_wodefangyuan, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llt_tuiguang, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llt_xinxi, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llt_huopanjiaru, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.llt_fangyuan = null;
        target.llt_gongsiribao = null;
        target.llt_loupanhuibao = null;
        target.llt_baobeiduijie = null;
        target.gvMenu = null;
    }
}
