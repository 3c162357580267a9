/*
 * Wires ChoseFrendActivity's select-all checkbox, contact list and confirm text view to their
 * layout ids, and sends taps on the confirm view to the activity's onClick. bind must run after
 * the layout is set, because findRequiredView looks each id up in the source. unbind nulls the
 * same three fields so the activity drops its view references.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class ChoseFrendActivity$$ViewBinder<T extends com.gardatra.project.zsld.ui.activity.ChoseFrendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_quanxuan, "field 'cbQuanxuan'");
    target.cbQuanxuan = finder.castView(view, R.id.cb_quanxuan, "field 'cbQuanxuan'");
    view = finder.findRequiredView(source, R.id.lv_lianxiren, "field 'lvLianxiren'");
    target.lvLianxiren = finder.castView(view, R.id.lv_lianxiren, "field 'lvLianxiren'");
    view = finder.findRequiredView(source, R.id.tv_queding, "field 'tvQueding' and method 'onClick'");
    target.tvQueding = finder.castView(view, R.id.tv_queding, "field 'tvQueding'");
    // The debouncing listener merges rapid repeated taps, so a quick double tap does not call
    // onClick, and therefore finish, twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.cbQuanxuan = null;
    target.lvLianxiren = null;
    target.tvQueding = null;
  }
}
