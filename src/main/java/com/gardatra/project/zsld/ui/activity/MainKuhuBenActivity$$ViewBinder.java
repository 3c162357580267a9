/*
 * Connects MainKuhuBenActivity to its layout: bind looks up the client list and the count label by
 * id and assigns them to the activity's fields, then routes taps on the add row to onClick; unbind
 * nulls both fields.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class MainKuhuBenActivity$$ViewBinder<T extends com.gardatra.project.zsld.ui.activity.MainKuhuBenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so each
    // bound id must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.lv_kehuben, "field 'lvKehuben'");
    target.lvKehuben = finder.castView(view, R.id.lv_kehuben, "field 'lvKehuben'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.rl_addhuoban, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.lvKehuben = null;
    target.tvNumber = null;
  }
}
