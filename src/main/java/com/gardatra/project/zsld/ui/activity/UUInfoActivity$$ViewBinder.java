/*
 * Connects the views of UUInfoActivity's layout to its fields and sends certain clicks to its
 * onClick method. bind looks up each view by resource id in the source, casts it to the field's
 * declared type and stores it on the target. Three tab labels and the back icon also get a
 * debouncing listener that passes the clicked view to target.onClick, which tells them apart by
 * id. unbind sets to null every field that bind assigned, so the activity drops its references to
 * the views.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jude.rollviewpager.NoScrollListView;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.widget.MyBGAStickyNavLayout;

/**
 * Generic over T so the same binder works for UUInfoActivity and any subclass of it; the fields it
 * writes must stay non-private for this direct assignment to compile.
 */
public class UUInfoActivity$$ViewBinder<T extends UUInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the layout lacks the id,
    // so a renamed or removed id shows up at bind time rather than as a later null.
    view = finder.findRequiredView(source, R.id.lv_fangyuan, "field 'lvFangyuan'");
    target.lvFangyuan = finder.castView(view, R.id.lv_fangyuan, "field 'lvFangyuan'");
    view = finder.findRequiredView(source, R.id.topRl, "field 'topRl'");
    target.topRl = finder.castView(view, R.id.topRl, "field 'topRl'");
    view = finder.findRequiredView(source, R.id.hide_view, "field 'hideView'");
    target.hideView = finder.castView(view, R.id.hide_view, "field 'hideView'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.handTopIv, "field 'handTopIv'");
    target.handTopIv = finder.castView(view, R.id.handTopIv, "field 'handTopIv'");
    view = finder.findRequiredView(source, R.id.handIv, "field 'handIv'");
    target.handIv = finder.castView(view, R.id.handIv, "field 'handIv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    // The description mentions both the field and the method because this one view is stored and
    // also wired for clicks.
    view = finder.findRequiredView(source, R.id.tv_dongtai, "field 'tv_dongtai' and method 'onClick'");
    target.tv_dongtai = finder.castView(view, R.id.tv_dongtai, "field 'tv_dongtai'");
    // The debouncing listener drops a click that arrives too soon after another, so a fast double
    // tap does not switch tabs twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_mendian, "field 'tv_mendian' and method 'onClick'");
    target.tv_mendian = finder.castView(view, R.id.tv_mendian, "field 'tv_mendian'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_wodeguanzhu2, "field 'rl_wodeguanzhu2' and method 'onClick'");
    target.rl_wodeguanzhu2 = finder.castView(view, R.id.rl_wodeguanzhu2, "field 'rl_wodeguanzhu2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.l_mendian, "field 'l_mendian'");
    target.l_mendian = view;
    view = finder.findRequiredView(source, R.id.l_dongtai, "field 'l_dongtai'");
    target.l_dongtai = view;
    view = finder.findRequiredView(source, R.id.tv_toggle, "field 'tv_toggle'");
    target.tv_toggle = finder.castView(view, R.id.tv_toggle, "field 'tv_toggle'");
    view = finder.findRequiredView(source, R.id.l_wodeguanzhu2, "field 'l_wodeguanzhu2'");
    target.l_wodeguanzhu2 = view;
    view = finder.findRequiredView(source, R.id.Bga, "field 'Bga'");
    target.Bga = finder.castView(view, R.id.Bga, "field 'Bga'");
    // The back icon has no field, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.backIv, "method 'onClick'");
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
    target.lvFangyuan = null;
    target.topRl = null;
    target.hideView = null;
    target.rlTitle = null;
    target.handTopIv = null;
    target.handIv = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_dongtai = null;
    target.tv_mendian = null;
    target.rl_wodeguanzhu2 = null;
    target.l_mendian = null;
    target.l_dongtai = null;
    target.tv_toggle = null;
    target.l_wodeguanzhu2 = null;
    target.Bga = null;
  }
}
