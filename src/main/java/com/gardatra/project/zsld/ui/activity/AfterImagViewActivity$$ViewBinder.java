/*
 * Binds AfterImagViewActivity's pager and page counter to its fields and makes the back icon call
 * the no-argument onClick. unbind clears the two fields; the back icon's listener stays on the
 * view.
 */
package com.gardatra.project.zsld.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class AfterImagViewActivity$$ViewBinder<T extends AfterImagViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_imagview, "field 'vpImagview'");
    target.vpImagview = finder.castView(view, R.id.vp_imagview, "field 'vpImagview'");
    view = finder.findRequiredView(source, R.id.tv_shuzi, "field 'tvShuzi'");
    target.tvShuzi = finder.castView(view, R.id.tv_shuzi, "field 'tvShuzi'");
    // The back icon only gets a listener, and the clicked view is dropped because the target's
    // onClick takes no argument.
    view = finder.findRequiredView(source, R.id.iv_goback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.vpImagview = null;
    target.tvShuzi = null;
  }
}
