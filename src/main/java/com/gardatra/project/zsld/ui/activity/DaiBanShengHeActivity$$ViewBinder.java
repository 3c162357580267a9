/*
 * Connects DaiBanShengHeActivity's view fields to views in its layout, and later clears them. bind
 * looks up each id in the source through the ButterKnife Finder. Where a field is narrower than
 * View, it casts the found view to the field's declared type before storing it on the target.
 * unbind sets the same fields back to null. ButterKnife.bind(this) in the activity's onCreate
 * reaches bind, so the activity's layout must already be set when it runs.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

/**
 * Because this binder assigns the target's fields directly, every bound field in the activity must
 * be visible from this package. Making any of them private would stop this class from compiling.
 */
public class DaiBanShengHeActivity$$ViewBinder<T extends com.gardatra.project.zsld.ui.activity.DaiBanShengHeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView fails if the id is absent from source, and the
   * quoted description names the field in that failure. Each find-and-assign pair touches one
   * field only, so their order does not change the result.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_guishu, "field 'tvGuishu'");
    // castView converts the found View to the type inferred from the assignment, here TextView. A
    // view of another class under this id therefore fails here at bind time, with the field named
    // in the message, rather than later inside the activity.
    target.tvGuishu = finder.castView(view, R.id.tv_guishu, "field 'tvGuishu'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_time2, "field 'tvTime2'");
    target.tvTime2 = finder.castView(view, R.id.tv_time2, "field 'tvTime2'");
    view = finder.findRequiredView(source, R.id.tv_loupan, "field 'tvLoupan'");
    target.tvLoupan = finder.castView(view, R.id.tv_loupan, "field 'tvLoupan'");
    view = finder.findRequiredView(source, R.id.tv_quren1, "field 'tvQuren1'");
    target.tvQuren1 = finder.castView(view, R.id.tv_quren1, "field 'tvQuren1'");
    view = finder.findRequiredView(source, R.id.tv_quren2, "field 'tvQuren2'");
    target.tvQuren2 = finder.castView(view, R.id.tv_quren2, "field 'tvQuren2'");
    view = finder.findRequiredView(source, R.id.tv_quren4, "field 'tvQuren4'");
    target.tvQuren4 = finder.castView(view, R.id.tv_quren4, "field 'tvQuren4'");
    view = finder.findRequiredView(source, R.id.text_yuyue, "field 'textYuyue'");
    target.textYuyue = finder.castView(view, R.id.text_yuyue, "field 'textYuyue'");
    view = finder.findRequiredView(source, R.id.text_daofang, "field 'textDaofang'");
    target.textDaofang = finder.castView(view, R.id.text_daofang, "field 'textDaofang'");
    view = finder.findRequiredView(source, R.id.text_rengou, "field 'textRengou'");
    target.textRengou = finder.castView(view, R.id.text_rengou, "field 'textRengou'");
    // The view with id tv_lijishenqing is stored in the field tvChakan. The description string
    // carries the field name, not the id, so a failure message points at tvChakan.
    view = finder.findRequiredView(source, R.id.tv_lijishenqing, "field 'tvChakan'");
    target.tvChakan = finder.castView(view, R.id.tv_lijishenqing, "field 'tvChakan'");
    view = finder.findRequiredView(source, R.id.text_goumai, "field 'textGoumai'");
    target.textGoumai = finder.castView(view, R.id.text_goumai, "field 'textGoumai'");
    view = finder.findRequiredView(source, R.id.tv_mainphone, "field 'tvMainphone'");
    target.tvMainphone = finder.castView(view, R.id.tv_mainphone, "field 'tvMainphone'");
    // These four fields are typed LinearLayout, so castView requires a LinearLayout, or a subclass
    // of it, under each of these ids.
    view = finder.findRequiredView(source, R.id.rl_yuyue, "field 'rlYuyue'");
    target.rlYuyue = finder.castView(view, R.id.rl_yuyue, "field 'rlYuyue'");
    view = finder.findRequiredView(source, R.id.rl_daofang, "field 'rlDaofang'");
    target.rlDaofang = finder.castView(view, R.id.rl_daofang, "field 'rlDaofang'");
    view = finder.findRequiredView(source, R.id.rl_rengou, "field 'rlRengou'");
    target.rlRengou = finder.castView(view, R.id.rl_rengou, "field 'rlRengou'");
    view = finder.findRequiredView(source, R.id.rl_goumai, "field 'rlGoumai'");
    target.rlGoumai = finder.castView(view, R.id.rl_goumai, "field 'rlGoumai'");
    // Fields declared as plain View need no cast, so the found view is stored as it is and any
    // view class is accepted under these ids.
    view = finder.findRequiredView(source, R.id.v_jingxing, "field 'vJingxing'");
    target.vJingxing = view;
    view = finder.findRequiredView(source, R.id.v_guanbi, "field 'vGuanbi'");
    target.vGuanbi = view;
    view = finder.findRequiredView(source, R.id.tv_yuyue, "field 'tvYuyue'");
    target.tvYuyue = finder.castView(view, R.id.tv_yuyue, "field 'tvYuyue'");
    view = finder.findRequiredView(source, R.id.v_v1, "field 'vV1'");
    target.vV1 = view;
    view = finder.findRequiredView(source, R.id.v_v2, "field 'vV2'");
    target.vV2 = view;
    view = finder.findRequiredView(source, R.id.tv_daofang, "field 'tvDaofang'");
    target.tvDaofang = finder.castView(view, R.id.tv_daofang, "field 'tvDaofang'");
    view = finder.findRequiredView(source, R.id.v_v3, "field 'vV3'");
    target.vV3 = view;
    view = finder.findRequiredView(source, R.id.v_v4, "field 'vV4'");
    target.vV4 = view;
    view = finder.findRequiredView(source, R.id.tv_rengou, "field 'tvRengou'");
    target.tvRengou = finder.castView(view, R.id.tv_rengou, "field 'tvRengou'");
    view = finder.findRequiredView(source, R.id.v_v5, "field 'vV5'");
    target.vV5 = view;
    view = finder.findRequiredView(source, R.id.v_v6, "field 'vV6'");
    target.vV6 = view;
    view = finder.findRequiredView(source, R.id.tv_goumai, "field 'tvGoumai'");
    target.tvGoumai = finder.castView(view, R.id.tv_goumai, "field 'tvGoumai'");
    // The three RadioButtons are read later by yanzhengZhuangTai, so they must be bound before any
    // server response is handled.
    view = finder.findRequiredView(source, R.id.rbtn_jinxingzhong, "field 'rbtnJinxingzhong'");
    target.rbtnJinxingzhong = finder.castView(view, R.id.rbtn_jinxingzhong, "field 'rbtnJinxingzhong'");
    view = finder.findRequiredView(source, R.id.rbtn_yiwancheng, "field 'rbtnYiwancheng'");
    target.rbtnYiwancheng = finder.castView(view, R.id.rbtn_yiwancheng, "field 'rbtnYiwancheng'");
    view = finder.findRequiredView(source, R.id.rbtn_yiguanbi, "field 'rbtnYiguanbi'");
    target.rbtnYiguanbi = finder.castView(view, R.id.rbtn_yiguanbi, "field 'rbtnYiguanbi'");
  }

  /**
   * Clears every field that bind sets, in the same order, dropping the activity's references to
   * the view tree. After it runs, activity code that touches these fields throws
   * NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.tvGuishu = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvNum = null;
    target.tvTime = null;
    target.tvTime2 = null;
    target.tvLoupan = null;
    target.tvQuren1 = null;
    target.tvQuren2 = null;
    target.tvQuren4 = null;
    target.textYuyue = null;
    target.textDaofang = null;
    target.textRengou = null;
    target.tvChakan = null;
    target.textGoumai = null;
    target.tvMainphone = null;
    target.rlYuyue = null;
    target.rlDaofang = null;
    target.rlRengou = null;
    target.rlGoumai = null;
    target.vJingxing = null;
    target.vGuanbi = null;
    target.tvYuyue = null;
    target.vV1 = null;
    target.vV2 = null;
    target.tvDaofang = null;
    target.vV3 = null;
    target.vV4 = null;
    target.tvRengou = null;
    target.vV5 = null;
    target.vV6 = null;
    target.tvGoumai = null;
    target.rbtnJinxingzhong = null;
    target.rbtnYiwancheng = null;
    target.rbtnYiguanbi = null;
  }
}
