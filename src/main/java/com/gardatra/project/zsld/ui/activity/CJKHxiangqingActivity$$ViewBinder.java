/*
 * Copies views out of the inflated screen into the fields of a CJKHxiangqingActivity, and clears
 * them again. ButterKnife finds this class by its $$ViewBinder suffix when ButterKnife.bind is
 * called on the activity. It then calls bind with a Finder and the source to search, and unbind is
 * the reverse step. Every lookup in bind is required, so the layout must contain each id, or
 * binding stops at the first missing one and later fields stay unset. The ids here must stay in
 * step with the @Bind annotations in the activity, since both name the same views.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

/**
 * T is generic so the same binder also serves subclasses of the activity. It writes the fields
 * directly, so they must stay non-private and in this package.
 */
public class CJKHxiangqingActivity$$ViewBinder<T extends CJKHxiangqingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls looks up one id under source and stores the view in the matching field. The
   * quoted text only labels the field in the error raised when the id is missing or the view has
   * the wrong type. The order of the pairs changes nothing unless a lookup fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it only carries the latest found view to the next assignment.
    View view;
    view = finder.findRequiredView(source, R.id.tv_guishu, "field 'tvGuishu'");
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
    view = finder.findRequiredView(source, R.id.tv_shengqing3, "field 'tvShengqing3'");
    target.tvShengqing3 = finder.castView(view, R.id.tv_shengqing3, "field 'tvShengqing3'");
    view = finder.findRequiredView(source, R.id.text_yuyue, "field 'textYuyue'");
    target.textYuyue = finder.castView(view, R.id.text_yuyue, "field 'textYuyue'");
    view = finder.findRequiredView(source, R.id.text_daofang, "field 'textDaofang'");
    target.textDaofang = finder.castView(view, R.id.text_daofang, "field 'textDaofang'");
    view = finder.findRequiredView(source, R.id.text_rengou, "field 'textRengou'");
    target.textRengou = finder.castView(view, R.id.text_rengou, "field 'textRengou'");
    view = finder.findRequiredView(source, R.id.text_goumai, "field 'textGoumai'");
    target.textGoumai = finder.castView(view, R.id.text_goumai, "field 'textGoumai'");
    view = finder.findRequiredView(source, R.id.tv_quren4, "field 'tvQuren4'");
    target.tvQuren4 = finder.castView(view, R.id.tv_quren4, "field 'tvQuren4'");
    view = finder.findRequiredView(source, R.id.tv_lijishenqing, "field 'tvLijishenqing'");
    target.tvLijishenqing = finder.castView(view, R.id.tv_lijishenqing, "field 'tvLijishenqing'");
    view = finder.findRequiredView(source, R.id.rl_yuyue, "field 'rlYuyue'");
    target.rlYuyue = finder.castView(view, R.id.rl_yuyue, "field 'rlYuyue'");
    view = finder.findRequiredView(source, R.id.rl_daofang, "field 'rlDaofang'");
    target.rlDaofang = finder.castView(view, R.id.rl_daofang, "field 'rlDaofang'");
    view = finder.findRequiredView(source, R.id.rl_rengou, "field 'rlRengou'");
    target.rlRengou = finder.castView(view, R.id.rl_rengou, "field 'rlRengou'");
    view = finder.findRequiredView(source, R.id.rl_goumai, "field 'rlGoumai'");
    target.rlGoumai = finder.castView(view, R.id.rl_goumai, "field 'rlGoumai'");
    view = finder.findRequiredView(source, R.id.tv_mainphone, "field 'tvMainphone'");
    target.tvMainphone = finder.castView(view, R.id.tv_mainphone, "field 'tvMainphone'");
    // These three fields are typed RadioButton in the activity, so castView must be able to cast
    // each found view to RadioButton. yanzhengZhuangTai later checks them cumulatively.
    view = finder.findRequiredView(source, R.id.rbtn_jinxingzhong, "field 'rbtnJinxingzhong'");
    target.rbtnJinxingzhong = finder.castView(view, R.id.rbtn_jinxingzhong, "field 'rbtnJinxingzhong'");
    view = finder.findRequiredView(source, R.id.rbtn_yiwancheng, "field 'rbtnYiwancheng'");
    target.rbtnYiwancheng = finder.castView(view, R.id.rbtn_yiwancheng, "field 'rbtnYiwancheng'");
    view = finder.findRequiredView(source, R.id.rbtn_yiguanbi, "field 'rbtnYiguanbi'");
    target.rbtnYiguanbi = finder.castView(view, R.id.rbtn_yiguanbi, "field 'rbtnYiguanbi'");
    view = finder.findRequiredView(source, R.id.tv_daofang, "field 'tvDaofang'");
    target.tvDaofang = finder.castView(view, R.id.tv_daofang, "field 'tvDaofang'");
    view = finder.findRequiredView(source, R.id.tv_rengou, "field 'tvRengou'");
    target.tvRengou = finder.castView(view, R.id.tv_rengou, "field 'tvRengou'");
    view = finder.findRequiredView(source, R.id.tv_goumai, "field 'tvGoumai'");
    target.tvGoumai = finder.castView(view, R.id.tv_goumai, "field 'tvGoumai'");
    // vJingxing, vGuanbi and vV1 to vV6 are plain View fields, so the found view is stored as is,
    // with no cast.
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
    view = finder.findRequiredView(source, R.id.v_v3, "field 'vV3'");
    target.vV3 = view;
    view = finder.findRequiredView(source, R.id.v_v4, "field 'vV4'");
    target.vV4 = view;
    view = finder.findRequiredView(source, R.id.v_v5, "field 'vV5'");
    target.vV5 = view;
    view = finder.findRequiredView(source, R.id.v_v6, "field 'vV6'");
    target.vV6 = view;
  }

  /**
   * Sets every bound field back to null so the activity no longer refers to those views. Any use
   * of these fields after unbind would throw NullPointerException.
   */
  @Override public void unbind(T target) {
    // This clears the same fields as bind, in the same order, so a field added to one list belongs
    // in the other too.
    target.tvGuishu = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvNum = null;
    target.tvTime = null;
    target.tvTime2 = null;
    target.tvLoupan = null;
    target.tvQuren1 = null;
    target.tvQuren2 = null;
    target.tvShengqing3 = null;
    target.textYuyue = null;
    target.textDaofang = null;
    target.textRengou = null;
    target.textGoumai = null;
    target.tvQuren4 = null;
    target.tvLijishenqing = null;
    target.rlYuyue = null;
    target.rlDaofang = null;
    target.rlRengou = null;
    target.rlGoumai = null;
    target.tvMainphone = null;
    target.rbtnJinxingzhong = null;
    target.rbtnYiwancheng = null;
    target.rbtnYiguanbi = null;
    target.tvDaofang = null;
    target.tvRengou = null;
    target.tvGoumai = null;
    target.vJingxing = null;
    target.vGuanbi = null;
    target.tvYuyue = null;
    target.vV1 = null;
    target.vV2 = null;
    target.vV3 = null;
    target.vV4 = null;
    target.vV5 = null;
    target.vV6 = null;
  }
}
