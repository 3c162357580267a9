/*
 * Connects SearchDongtaiActivity's fields and its single click handler to the views of the
 * inflated layout. bind finds each required view by id in source, casts it to the field's type and
 * stores it on target. vFenge1 is stored uncast because its field is a plain View. tv_search,
 * btn_search and tv_fasong all get listeners that forward the clicked view to target.onClick,
 * which tells them apart by id.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jude.rollviewpager.hintview.NoScrollGridView;
import com.gardatra.project.zsld.R;

public class SearchDongtaiActivity$$ViewBinder<T extends SearchDongtaiActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind( final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the quoted field, when an id is missing from source, so
        // the layout must hold all of these ids.
        view = finder.findRequiredView( source, R.id.et_search, "field 'etSearch'" );
        target.etSearch = finder.castView( view, R.id.et_search, "field 'etSearch'" );
        view = finder.findRequiredView( source, R.id.v_fenge1, "field 'vFenge1'" );
        target.vFenge1 = view;
        view = finder.findRequiredView( source, R.id.gv_zhuti, "field 'gvZhuti'" );
        target.gvZhuti = finder.castView( view, R.id.gv_zhuti, "field 'gvZhuti'" );
        view = finder.findRequiredView( source, R.id.rdb_neirong, "field 'rdbNeirong'" );
        target.rdbNeirong = finder.castView( view, R.id.rdb_neirong, "field 'rdbNeirong'" );
        view = finder.findRequiredView( source, R.id.rdb_time_a, "field 'rdbTimeA'" );
        target.rdbTimeA = finder.castView( view, R.id.rdb_time_a, "field 'rdbTimeA'" );
        view = finder.findRequiredView( source, R.id.rdb_time_z, "field 'rdbTimeZ'" );
        target.rdbTimeZ = finder.castView( view, R.id.rdb_time_z, "field 'rdbTimeZ'" );
        view = finder.findRequiredView( source, R.id.rdg_main, "field 'rdgMain'" );
        target.rdgMain = finder.castView( view, R.id.rdg_main, "field 'rdgMain'" );
        view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        // Debouncing ignores repeat taps until the main thread enables clicks again, so one quick
        // double tap leads to a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick ( View p0 ) {
                target.onClick(p0);
            }
        } );
        view = finder.findRequiredView(source, R.id.btn_search, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick ( View p0 ) {
                target.onClick(p0);
            }
        } );
        view = finder.findRequiredView(source, R.id.tv_fasong, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick ( View p0 ) {
                target.onClick(p0);
            }
        } );


    }

    /**
     * Only the seven fields are nulled; the three click listeners stay on their views.
     */
    @Override
    public void unbind( T target) {
        target.etSearch = null;
        target.vFenge1 = null;
        target.gvZhuti = null;
        target.rdbNeirong = null;
        target.rdbTimeA = null;
        target.rdbTimeZ = null;
        target.rdgMain = null;

    }
}
