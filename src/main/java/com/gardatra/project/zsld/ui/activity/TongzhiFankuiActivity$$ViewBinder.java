/*
 * Connects TongzhiFankuiActivity to its layout for ButterKnife. bind looks up each required view
 * by id and stores the two lists, two radio groups and two indicator views in the target's fields.
 * It then wires seven views to the target's click handlers through DebouncingOnClickListener,
 * which filters out rapid repeat clicks. unbind clears the six fields but leaves the listeners on
 * the views.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class TongzhiFankuiActivity$$ViewBinder<T extends TongzhiFankuiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails when its id is missing from the source, so the layout must hold
    // every id used here.
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'lvListview'");
    target.lvListview = finder.castView(view, R.id.lv_listview, "field 'lvListview'");
    view = finder.findRequiredView(source, R.id.rdg_fankui, "field 'rdgFankui'");
    target.rdgFankui = finder.castView(view, R.id.rdg_fankui, "field 'rdgFankui'");
    view = finder.findRequiredView(source, R.id.lv_listview1, "field 'lvListview1'");
    target.lvListview1 = finder.castView(view, R.id.lv_listview1, "field 'lvListview1'");
    view = finder.findRequiredView(source, R.id.rdg_tongzhi, "field 'rdgTongzhi'");
    target.rdgTongzhi = finder.castView(view, R.id.rdg_tongzhi, "field 'rdgTongzhi'");
    view = finder.findRequiredView(source, R.id.v_tongzhi, "field 'vTongzhi'");
    // The two indicator views are stored as plain View, with no cast.
    target.vTongzhi = view;
    view = finder.findRequiredView(source, R.id.v_fankui, "field 'vFankui'");
    target.vFankui = view;
    // tv_new goes to the no-argument onClick, which picks the compose screen from the target's
    // current tab.
    view = finder.findRequiredView(source, R.id.tv_new, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
    // Each of the six radio buttons calls onClick(View) with the clicked view, and the target
    // switches on that view's id.
    view = finder.findRequiredView(source, R.id.rbtn_tongzhi, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rbtn_fankui, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rbtn_tongzhi1, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rbtn_fankui1, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rbtn_shoufankui, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rbtn_fafankui, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the bound fields are reset; the click listeners set in bind stay on their views.
    target.lvListview = null;
    target.rdgFankui = null;
    target.lvListview1 = null;
    target.rdgTongzhi = null;
    target.vTongzhi = null;
    target.vFankui = null;
  }
}
