/*
 * Connects SearchActivity's annotated fields and click handlers to the views of the inflated
 * layout. bind finds each required view by id in source through the Finder, casts it to the
 * field's type and stores it on target. It then sets click listeners on three views: tv_search and
 * btn_search forward the clicked view to target.onClick, and tv_fasong calls target.onViewClicked
 * with no argument. unbind clears the fields that bind set, so bind must run before the activity
 * reads any of them.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind( final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the quoted field, when the id is missing from source, so
        // the layout must hold every id listed here.
        view = finder.findRequiredView(source, R.id. gv_wuye, "field 'gvWuye'" );
        target.gvWuye = finder.castView(view, R.id. gv_wuye, "field 'gvWuye'" );
        view = finder.findRequiredView(source, R.id. gv_tese, "field 'gvTese'" );
        target.gvTese = finder.castView(view, R.id. gv_tese, "field 'gvTese'" );
        view = finder.findRequiredView(source, R.id. et_search, "field 'etSearch'" );
        target.etSearch = finder.castView(view, R.id. et_search, "field 'etSearch'" );
        view = finder.findRequiredView(source, R.id. rdb_buxian, "field 'rdbBuxian'" );
        target.rdbBuxian = finder.castView(view, R.id. rdb_buxian, "field 'rdbBuxian'" );
        view = finder.findRequiredView(source, R.id. rdb_loupan, "field 'rdbLoupan'" );
        target.rdbLoupan = finder.castView(view, R.id. rdb_loupan, "field 'rdbLoupan'" );
        view = finder.findRequiredView(source, R.id. rdb_dongtai, "field 'rdbDongtai'" );
        target.rdbDongtai = finder.castView(view, R.id. rdb_dongtai, "field 'rdbDongtai'" );
        view = finder.findRequiredView(source, R.id. rdb_baoke, "field 'rdbBaoke'" );
        target.rdbBaoke = finder.castView(view, R.id. rdb_baoke, "field 'rdbBaoke'" );
        view = finder.findRequiredView(source, R.id. rdb_user, "field 'rdbUser'" );
        target.rdbUser = finder.castView(view, R.id. rdb_user, "field 'rdbUser'" );
        view = finder.findRequiredView(source, R.id.rdg_main, "field 'rdgMain'");
        target.rdgMain = finder.castView(view, R.id.rdg_main, "field 'rdgMain'");
        view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        // The debouncing listener ignores repeat taps until the main thread enables clicks again,
        // so a quick double tap starts one search, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick ( View p0 ) {
                target.onClick( p0 );
            }
        } );
        view = finder.findRequiredView(source, R.id.btn_search, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick ( View p0 ) {
                target.onClick( p0 );
            }
        } );
        // Unlike the two search views, this handler takes no view, so the clicked view is dropped
        // here.
        view = finder.findRequiredView(source, R.id.tv_fasong, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick ( View p0 ) {
                target.onViewClicked( );
            }
        } );


    }

    /**
     * Only the nine fields are nulled; the three click listeners set in bind stay on their views.
     */
    @Override
    public void unbind( T target) {
        target.gvWuye = null;
        target.gvTese = null;
        target.etSearch = null;
        target.rdbBuxian = null;
        target.rdbLoupan = null;
        target.rdbDongtai = null;
        target.rdbBaoke = null;
        target.rdbUser = null;
        target.rdgMain = null;

    }
}
