/*
 * Binds the eight TextViews of a ZhangHuXinxiActivity layout into its fields and routes clicks on
 * two row views to the activity's onClick. bind requires every id to be present and assigns the
 * text fields by cast. It then attaches a DebouncingOnClickListener to rl_touxiang and
 * rl_xiugaimima, which forwards the clicked view to target.onClick so the activity can switch on
 * its id. unbind nulls the eight fields.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class ZhangHuXinxiActivity$$ViewBinder<T extends ZhangHuXinxiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.tv_relayname, "field 'tvRelayname'");
    target.tvRelayname = finder.castView(view, R.id.tv_relayname, "field 'tvRelayname'");
    view = finder.findRequiredView(source, R.id.tv_iccar, "field 'tvIccar'");
    target.tvIccar = finder.castView(view, R.id.tv_iccar, "field 'tvIccar'");
    view = finder.findRequiredView(source, R.id.tv_gongsi, "field 'tvGongsi'");
    target.tvGongsi = finder.castView(view, R.id.tv_gongsi, "field 'tvGongsi'");
    view = finder.findRequiredView(source, R.id.tv_loction, "field 'tvLoction'");
    target.tvLoction = finder.castView(view, R.id.tv_loction, "field 'tvLoction'");
    view = finder.findRequiredView(source, R.id.tv_zhiwu, "field 'tvZhiwu'");
    target.tvZhiwu = finder.castView(view, R.id.tv_zhiwu, "field 'tvZhiwu'");
    // The two row views are looked up only to attach listeners and are not stored in fields. Their
    // description names the method they serve.
    view = finder.findRequiredView(source, R.id.rl_touxiang, "method 'onClick'");
    // The debouncing listener suppresses repeated clicks in quick succession, so a burst of taps
    // is forwarded once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_xiugaimima, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the field references are cleared. The listeners set in bind stay attached to the two row
   * views.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvRelayname = null;
    target.tvIccar = null;
    target.tvGongsi = null;
    target.tvLoction = null;
    target.tvZhiwu = null;
  }
}
