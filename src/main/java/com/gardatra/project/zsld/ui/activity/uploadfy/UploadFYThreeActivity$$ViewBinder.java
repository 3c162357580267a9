/*
 * Connects UploadFYThreeActivity to its layout: it stores the two text inputs and two counter
 * labels in the activity's fields, and sends Next clicks, debounced, to onViewClicked. unbind
 * clears those four references.
 */
package com.gardatra.project.zsld.ui.activity.uploadfy;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class UploadFYThreeActivity$$ViewBinder<T extends UploadFYThreeActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_liyou1, "field 'etLiyou1'");
    target.etLiyou1 = finder.castView(view, R.id.et_liyou1, "field 'etLiyou1'");
    view = finder.findRequiredView(source, R.id.et_liyou2, "field 'etLiyou2'");
    target.etLiyou2 = finder.castView(view, R.id.et_liyou2, "field 'etLiyou2'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.tv_number2, "field 'tv_number2'");
    target.tv_number2 = finder.castView(view, R.id.tv_number2, "field 'tv_number2'");
    // Only tv_next gets a listener here, and it matches the single id in the activity's @OnClick.
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etLiyou1 = null;
    target.etLiyou2 = null;
    target.tv_number = null;
    target.tv_number2 = null;
  }
}
