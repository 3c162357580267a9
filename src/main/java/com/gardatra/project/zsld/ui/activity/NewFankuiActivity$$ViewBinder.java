/*
 * Binds NewFankuiActivity's view fields from its layout and wires its send button, for
 * ButterKnife. bind looks up each required view by id, casts it to the field's declared type and
 * stores it on the target. It then gives tv_fasong a debounced click listener that calls
 * target.onClick(). unbind nulls the five view fields, and bind expects the layout to be set
 * already so every id can be found.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class NewFankuiActivity$$ViewBinder<T extends NewFankuiActivity> implements ButterKnife.ViewBinder<T>
{
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    // findRequiredView fails when the id is absent from the layout; the quoted field name is only
    // the text used in that failure.
    view = finder.findRequiredView(source, R.id.tv_time, "field \'tvTime\'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field \'tvTime\'");
    view = finder.findRequiredView(source, R.id.etusername, "field \'etusername\'");
    target.etusername = finder.castView(view, R.id.etusername, "field \'etusername\'");
    view = finder.findRequiredView(source, R.id.et_phone, "field \'etPhone\'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field \'etPhone\'");
    view = finder.findRequiredView(source, R.id.et_zhuti, "field \'etZhuti\'");
    target.etZhuti = finder.castView(view, R.id.et_zhuti, "field \'etZhuti\'");
    view = finder.findRequiredView(source, R.id.et_msg, "field \'etMsg\'");
    target.etMsg = finder.castView(view, R.id.et_msg, "field \'etMsg\'");
    view = finder.findRequiredView(source, R.id.tv_fasong, "method \'onClick\'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override public void doClick(View view)
      {
        // The click is forwarded without its view, because the target has only one click handler.
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target)
  {
    target.tvTime = null;
    target.etusername = null;
    target.etPhone = null;
    target.etZhuti = null;
    target.etMsg = null;
  }
}
