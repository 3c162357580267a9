/*
 * Connects FangyuanFragment to its layout for ButterKnife: bind finds each required view by id,
 * casts it into the matching field and wires the click on tv_fangyuan to onViewClicked; unbind
 * sets the five view fields back to null.
 */
package com.gardatra.project.zsld.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class FangyuanFragment$$ViewBinder<T extends FangyuanFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is absent, so every id looked
    // up here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_gsname, "field 'tvGsname'");
    target.tvGsname = finder.castView(view, R.id.tv_gsname, "field 'tvGsname'");
    view = finder.findRequiredView(source, R.id.tv_glname, "field 'tvGlname'");
    target.tvGlname = finder.castView(view, R.id.tv_glname, "field 'tvGlname'");
    view = finder.findRequiredView(source, R.id.rgp_1, "field 'rgp1'");
    target.rgp1 = finder.castView(view, R.id.rgp_1, "field 'rgp1'");
    view = finder.findRequiredView(source, R.id.rgp_2, "field 'rgp2'");
    target.rgp2 = finder.castView(view, R.id.rgp_2, "field 'rgp2'");
    view = finder.findRequiredView(source, R.id.lv_fangyuan, "field 'lvFangyuan'");
    target.lvFangyuan = finder.castView(view, R.id.lv_fangyuan, "field 'lvFangyuan'");
    view = finder.findRequiredView(source, R.id.tv_fangyuan, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the bound fields so the fragment keeps no view references after its view is
    // destroyed.
    target.tvGsname = null;
    target.tvGlname = null;
    target.rgp1 = null;
    target.rgp2 = null;
    target.lvFangyuan = null;
  }
}
