/*
 * Binds the personal-centre fragment's fields to the views of its inflated layout and routes their
 * clicks back to it. bind looks up each required view by id, stores most of them in the target's
 * package-visible fields, and gives the clickable ones a DebouncingOnClickListener. Every one of
 * those listeners calls the same target.onClick, so all click routing lives in the fragment's
 * single switch. Seven clickable rows are looked up only to attach a listener and are never
 * stored. unbind undoes the stored fields, so bind must run against a new view tree before the
 * fields are used again.
 */
package com.gardatra.project.zsld.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class GerenZhongxinFragment$$ViewBinder<T extends com.gardatra.project.zsld.ui.fragment.GerenZhongxinFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds each looked-up view in turn and is reused for every id, so each listener has to be
    // attached right after its own lookup, before the variable is reassigned.
    View view;
    // findRequiredView throws when the id is not found under source, putting the description text
    // in the error, so every id listed here has to exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_touxiang, "field 'ivTouxiang' and method 'onClick'");
    // castView casts the found view to the field's declared type, ImageView here, and fails with
    // the description if the layout holds a different view class under this id.
    target.ivTouxiang = finder.castView(view, R.id.iv_touxiang, "field 'ivTouxiang'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
        // handled, so a fast double tap opens at most one screen.
        @Override
        public void doClick(
          View p0
        ) {
          // Passes the clicked view itself, so the fragment's onClick can tell the source apart by
          // view.getId().
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_zhanghao, "field 'tvZhanghao'");
    target.tvZhanghao = finder.castView(view, R.id.tv_zhanghao, "field 'tvZhanghao'");
    view = finder.findRequiredView(source, R.id.tv_touxian, "field 'tvTouxian'");
    target.tvTouxian = finder.castView(view, R.id.tv_touxian, "field 'tvTouxian'");
    view = finder.findRequiredView(source, R.id.tv_gongsiname, "field 'tvGongsiname'");
    target.tvGongsiname = finder.castView(view, R.id.tv_gongsiname, "field 'tvGongsiname'");
    view = finder.findRequiredView(source, R.id.tv_yixiang, "field 'tvYixiang'");
    target.tvYixiang = finder.castView(view, R.id.tv_yixiang, "field 'tvYixiang'");
    view = finder.findRequiredView(source, R.id.tv_daikan, "field 'tvDaikan'");
    target.tvDaikan = finder.castView(view, R.id.tv_daikan, "field 'tvDaikan'");
    view = finder.findRequiredView(source, R.id.tv_chengjiao, "field 'tvChengjiao'");
    target.tvChengjiao = finder.castView(view, R.id.tv_chengjiao, "field 'tvChengjiao'");
    // llXinxi is both stored and clickable; the fragment never changes its visibility, but it
    // opens the profile-detail screen through onClick.
    view = finder.findRequiredView(source, R.id.ll_xinxi, "field 'llXinxi' and method 'onClick'");
    target.llXinxi = finder.castView(view, R.id.ll_xinxi, "field 'llXinxi'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_renwu, "field 'llRenwu' and method 'onClick'");
    target.llRenwu = finder.castView(view, R.id.ll_renwu, "field 'llRenwu'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_renzheng, "field 'tvRenzheng' and method 'onClick'");
    target.tvRenzheng = finder.castView(view, R.id.tv_renzheng, "field 'tvRenzheng'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_msgnum, "field 'tvMsgnum'");
    target.tvMsgnum = finder.castView(view, R.id.tv_msgnum, "field 'tvMsgnum'");
    view = finder.findRequiredView(source, R.id.tv_msgnum1, "field 'tvMsgnum1'");
    target.tvMsgnum1 = finder.castView(view, R.id.tv_msgnum1, "field 'tvMsgnum1'");
    view = finder.findRequiredView(source, R.id.ll_jingli, "field 'llJingli' and method 'onClick'");
    target.llJingli = finder.castView(view, R.id.ll_jingli, "field 'llJingli'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_fangyuan, "field 'll_fangyuan' and method 'onClick'");
    target.ll_fangyuan = finder.castView(view, R.id.ll_fangyuan, "field 'll_fangyuan'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // These three layouts are bound only as fields, with no listener; the fragment toggles their
    // visibility according to how many optional entries are shown.
    view = finder.findRequiredView(source, R.id.llt_kong, "field 'llt_kong'");
    target.llt_kong = finder.castView(view, R.id.llt_kong, "field 'llt_kong'");
    view = finder.findRequiredView(source, R.id.llt_kong2, "field 'llt_kong2'");
    target.llt_kong2 = finder.castView(view, R.id.llt_kong2, "field 'llt_kong2'");
    view = finder.findRequiredView(source, R.id.ll_four, "field 'll_four'");
    target.ll_four = finder.castView(view, R.id.ll_four, "field 'll_four'");
    // From here on, views are looked up only to attach click handling and are kept in no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_kehu, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_chenjiao, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_fankui, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_team, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_tuiguang, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_shezhi, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // ll_fangyuan2 is never stored, but in the fragment's onClick it shares a branch with
    // ll_fangyuan and opens the same screen.
    view = finder.findRequiredView(source, R.id.ll_fangyuan2, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every field that bind stored, so the fragment no longer references the old view tree;
   * the click listeners set in bind stay on those views. Any use of these fields after this call
   * and before the next bind finds null.
   */
  @Override
  public void unbind(T target) {
    target.ivTouxiang = null;
    target.tvUsername = null;
    target.tvZhanghao = null;
    target.tvTouxian = null;
    target.tvGongsiname = null;
    target.tvYixiang = null;
    target.tvDaikan = null;
    target.tvChengjiao = null;
    target.llXinxi = null;
    target.llRenwu = null;
    target.tvRenzheng = null;
    target.tvMsgnum = null;
    target.tvMsgnum1 = null;
    target.llJingli = null;
    target.ll_fangyuan = null;
    target.llt_kong = null;
    target.llt_kong2 = null;
    target.ll_four = null;
  }
}
