/*
 * Connects FangYuanXQActivity to its inflated layout. bind looks up each view by id, casts it into
 * the matching activity field, and hooks six views to the single onViewClicked handler. unbind
 * clears the view fields again. Because every lookup is required, bind must run after the content
 * view exists, and the activity calls ButterKnife.bind right after setContentView. All click paths
 * go through one method, which tells the views apart by their id.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

/**
 * Writing the target's fields directly works only because this class is in the same package and
 * the bound fields are not private.
 */
public class FangYuanXQActivity$$ViewBinder<T extends FangYuanXQActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines first fetches the view with findRequiredView, which stops binding if source
   * lacks that id. castView then converts the view to the field's declared type. The quoted text
   * only names the field or method for the error message, and view is reused as scratch for every
   * lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_shoujia, "field 'tvShoujia'");
    target.tvShoujia = finder.castView(view, R.id.tv_shoujia, "field 'tvShoujia'");
    view = finder.findRequiredView(source, R.id.tv_fangxing, "field 'tvFangxing'");
    target.tvFangxing = finder.castView(view, R.id.tv_fangxing, "field 'tvFangxing'");
    view = finder.findRequiredView(source, R.id.tv_mianji, "field 'tvMianji'");
    target.tvMianji = finder.castView(view, R.id.tv_mianji, "field 'tvMianji'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.tv_tuijianliyou, "field 'tvTuijianliyou'");
    target.tvTuijianliyou = finder.castView(view, R.id.tv_tuijianliyou, "field 'tvTuijianliyou'");
    view = finder.findRequiredView(source, R.id.tv_weizhi, "field 'tvWeizhi'");
    target.tvWeizhi = finder.castView(view, R.id.tv_weizhi, "field 'tvWeizhi'");
    view = finder.findRequiredView(source, R.id.tv_louceng, "field 'tvLouceng'");
    target.tvLouceng = finder.castView(view, R.id.tv_louceng, "field 'tvLouceng'");
    view = finder.findRequiredView(source, R.id.tv_wuye, "field 'tvWuye'");
    target.tvWuye = finder.castView(view, R.id.tv_wuye, "field 'tvWuye'");
    view = finder.findRequiredView(source, R.id.tv_danjia, "field 'tvDanjia'");
    target.tvDanjia = finder.castView(view, R.id.tv_danjia, "field 'tvDanjia'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_niandai, "field 'tvNiandai'");
    target.tvNiandai = finder.castView(view, R.id.tv_niandai, "field 'tvNiandai'");
    view = finder.findRequiredView(source, R.id.tv_kaifashang, "field 'tvKaifashang'");
    target.tvKaifashang = finder.castView(view, R.id.tv_kaifashang, "field 'tvKaifashang'");
    view = finder.findRequiredView(source, R.id.tv_wuyegs, "field 'tvWuyegs'");
    target.tvWuyegs = finder.castView(view, R.id.tv_wuyegs, "field 'tvWuyegs'");
    view = finder.findRequiredView(source, R.id.tv_wuyef, "field 'tvWuyef'");
    target.tvWuyef = finder.castView(view, R.id.tv_wuyef, "field 'tvWuyef'");
    view = finder.findRequiredView(source, R.id.tv_dizhi, "field 'tvDizhi'");
    target.tvDizhi = finder.castView(view, R.id.tv_dizhi, "field 'tvDizhi'");
    view = finder.findRequiredView(source, R.id.ll_show, "field 'llShow'");
    target.llShow = finder.castView(view, R.id.ll_show, "field 'llShow'");
    // tv_shouqi is both stored and clickable, so the same view gets a field and a listener. The
    // expand toggle in onViewClicked uses tvShouqi and llShow, so both must be bound before any
    // click.
    view = finder.findRequiredView(source, R.id.tv_shouqi, "field 'tvShouqi' and method 'onViewClicked'");
    target.tvShouqi = finder.castView(view, R.id.tv_shouqi, "field 'tvShouqi'");
    // The debouncing base class filters rapid repeat clicks before doClick forwards the view to
    // onViewClicked, where a switch on the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llt_imgs, "field 'llt_imgs'");
    target.llt_imgs = finder.castView(view, R.id.llt_imgs, "field 'llt_imgs'");
    view = finder.findRequiredView(source, R.id.tv_bottom_name, "field 'tvBottomName'");
    target.tvBottomName = finder.castView(view, R.id.tv_bottom_name, "field 'tvBottomName'");
    view = finder.findRequiredView(source, R.id.tv_gongsi_mame, "field 'tvGongsiMame'");
    target.tvGongsiMame = finder.castView(view, R.id.tv_gongsi_mame, "field 'tvGongsiMame'");
    // The call row also gets both a field and a listener. onViewClicked checks the phone number
    // before it shows the call dialog.
    view = finder.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onViewClicked'");
    target.llCall = finder.castView(view, R.id.ll_call, "field 'llCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the share and recommendation views are looked up only to attach listeners. No
    // field receives them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.shareWxTv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sharePyqTv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fenxiang, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tuijianliyou, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets the 23 view fields from bind back to null so the activity no longer refers to those
   * views. The click listeners are not removed here and stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvState = null;
    target.tvShoujia = null;
    target.tvFangxing = null;
    target.tvMianji = null;
    target.text = null;
    target.tvTuijianliyou = null;
    target.tvWeizhi = null;
    target.tvLouceng = null;
    target.tvWuye = null;
    target.tvDanjia = null;
    target.tvTime = null;
    target.tvNiandai = null;
    target.tvKaifashang = null;
    target.tvWuyegs = null;
    target.tvWuyef = null;
    target.tvDizhi = null;
    target.llShow = null;
    target.tvShouqi = null;
    target.llt_imgs = null;
    target.tvBottomName = null;
    target.tvGongsiMame = null;
    target.llCall = null;
  }
}
