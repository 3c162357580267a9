/*
 * Binds Change_Password_Activity's three password fields by resource id and forwards debounced
 * taps on btn_change to the target's no-argument onClick. bind must run before the fields are
 * read, and unbind clears only the field references.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class Change_Password_Activity$$ViewBinder<T extends com.gardatra.project.zsld.ui.activity.Change_Password_Activity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_oldpwd, "field 'etOldpwd'");
        target.etOldpwd = finder.castView(view, R.id.et_oldpwd, "field 'etOldpwd'");
        view = finder.findRequiredView(source, R.id.et_newpwd, "field 'etNewpwd'");
        target.etNewpwd = finder.castView(view, R.id.et_newpwd, "field 'etNewpwd'");
        view = finder.findRequiredView(source, R.id.et_repwd, "field 'etRepwd'");
        target.etRepwd = finder.castView(view, R.id.et_repwd, "field 'etRepwd'");
        // btn_change has no field; it is looked up only for its listener. The clicked view is
        // dropped because the target's onClick takes no parameter.
        view = finder.findRequiredView(source, R.id.btn_change, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick();
            }
        });
    }

    @Override public void unbind(T target) {
        target.etOldpwd = null;
        target.etNewpwd = null;
        target.etRepwd = null;
    }
}
