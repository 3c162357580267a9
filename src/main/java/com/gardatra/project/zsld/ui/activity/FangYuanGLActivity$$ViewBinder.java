/*
 * Fills the single @Bind field tv_msg of FangYuanGLActivity from the layout as a required view,
 * and sets it back to null on unbind.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class FangYuanGLActivity$$ViewBinder<T extends FangYuanGLActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'");
    target.tv_msg = finder.castView(view, R.id.tv_msg, "field 'tv_msg'");
  }

  @Override public void unbind(T target) {
    target.tv_msg = null;
  }
}
