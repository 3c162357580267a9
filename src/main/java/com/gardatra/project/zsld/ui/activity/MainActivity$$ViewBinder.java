/*
 * Wires MainActivity's three radio buttons: bind finds each one by resource id and stores it in
 * the matching field, and unbind sets those fields to null.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

/**
 * Butterknife
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The quoted field name is the description used when the view is missing or cannot be cast
        // to the field's type.
        view = finder.findRequiredView(source, R.id.rdb_user, "field 'rdbUser'");
        target.rdbUser = finder.castView(view, R.id.rdb_user, "field 'rdbUser'");
        view = finder.findRequiredView(source, R.id.rdb_loupan, "field 'rdbLoupan'");
        target.rdbLoupan = finder.castView(view, R.id.rdb_loupan, "field 'rdbLoupan'");
        view = finder.findRequiredView(source, R.id.rdb_baoke, "field 'rdbBaoke'");
        target.rdbBaoke = finder.castView(view, R.id.rdb_baoke, "field 'rdbBaoke'");
    }

    @Override
    public void unbind(T target) {
        // Setting these to null drops the activity's references to its views once the binding is
        // released.
        target.rdbUser = null;
        target.rdbLoupan = null;
        target.rdbBaoke = null;
    }
}
