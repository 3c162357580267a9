/*
 * Looks up the search box, list and radio group of a MainBaobeiActivity by id, stores them in its
 * fields, and sends clicks on tv_baobei to its onClick. unbind clears only the three fields; the
 * click listener stays on the view.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class MainBaobeiActivity$$ViewBinder<T extends MainBaobeiActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
       View view;
        // findRequiredView fails with a message naming the field when the id is not in the layout,
        // so a missing view shows up at bind time.
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.lv_baobei, "field 'lvBaobei'");
        target.lvBaobei = finder.castView(view, R.id.lv_baobei, "field 'lvBaobei'");
        view = finder.findRequiredView(source, R.id.rdg_main, "field 'rdgMain'");
        target.rdgMain = finder.castView(view, R.id.rdg_main, "field 'rdgMain'");
        view = finder.findRequiredView(source, R.id.tv_baobei, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.etSearch = null;
        target.lvBaobei = null;
        target.rdgMain = null;
    }
}
