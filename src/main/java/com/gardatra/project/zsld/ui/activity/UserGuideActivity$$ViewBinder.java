/*
 * Binds the WebView with id wv_webview in the source to the target's wvWebview field, throwing
 * through findRequiredView when that id is absent, and sets the field back to null on unbind.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class UserGuideActivity$$ViewBinder<T extends com.gardatra.project.zsld.ui.activity.UserGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_webview, "field 'wvWebview'");
    target.wvWebview = finder.castView(view, R.id.wv_webview, "field 'wvWebview'");
  }

  @Override public void unbind(T target) {
    target.wvWebview = null;
  }
}
