/*
 * Connects AddYixiangKehuActivity's layout views to its fields and routes its clicks. bind looks
 * up each id in the source hierarchy, casts the view to the field's type and stores it on the
 * target. Six views get a debounced listener that forwards to the target's single onClick(View),
 * which then branches on the view id: the four picker rows, the contacts icon and the submit
 * button. unbind drops the thirteen field references but leaves the listeners on the views.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class AddYixiangKehuActivity$$ViewBinder<T extends AddYixiangKehuActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the layout, and the quoted description names
   * the field or method in that failure. castView then casts to the declared field type, so a
   * layout view of another class fails here rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_sex, "field 'textSex'");
    target.textSex = finder.castView(view, R.id.text_sex, "field 'textSex'");
    view = finder.findRequiredView(source, R.id.etusername, "field 'etusername'");
    target.etusername = finder.castView(view, R.id.etusername, "field 'etusername'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.text_quyu, "field 'textQuyu'");
    target.textQuyu = finder.castView(view, R.id.text_quyu, "field 'textQuyu'");
    view = finder.findRequiredView(source, R.id.text_mudi, "field 'textMudi'");
    target.textMudi = finder.castView(view, R.id.text_mudi, "field 'textMudi'");
    view = finder.findRequiredView(source, R.id.text_huxing, "field 'textHuxing'");
    target.textHuxing = finder.castView(view, R.id.text_huxing, "field 'textHuxing'");
    // The picker rows both fill a field and take clicks, which is why their description names both
    // the field and the method.
    view = finder.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onClick'");
    target.rlSex = finder.castView(view, R.id.rl_sex, "field 'rlSex'");
    // DebouncingOnClickListener swallows a rapid repeat click, so a double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_quyu, "field 'rlQuyu' and method 'onClick'");
    target.rlQuyu = finder.castView(view, R.id.rl_quyu, "field 'rlQuyu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mudi, "field 'rlMudi' and method 'onClick'");
    target.rlMudi = finder.castView(view, R.id.rl_mudi, "field 'rlMudi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_huxing, "field 'rlHuxing' and method 'onClick'");
    target.rlHuxing = finder.castView(view, R.id.rl_huxing, "field 'rlHuxing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_beizhu, "field 'etBeizhu'");
    target.etBeizhu = finder.castView(view, R.id.et_beizhu, "field 'etBeizhu'");
    view = finder.findRequiredView(source, R.id.et_loupan, "field 'etLoupan'");
    target.etLoupan = finder.castView(view, R.id.et_loupan, "field 'etLoupan'");
    // The contacts icon and the submit button only get a listener and no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_tongxunlu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tijiao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds its views; the click
   * listeners stay attached and still point at the target.
   */
  @Override public void unbind(T target) {
    target.textSex = null;
    target.etusername = null;
    target.etPhone = null;
    target.tvTime = null;
    target.textQuyu = null;
    target.textMudi = null;
    target.textHuxing = null;
    target.rlSex = null;
    target.rlQuyu = null;
    target.rlMudi = null;
    target.rlHuxing = null;
    target.etBeizhu = null;
    target.etLoupan = null;
  }
}
