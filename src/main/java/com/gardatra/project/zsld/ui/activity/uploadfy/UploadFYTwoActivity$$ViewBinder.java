/*
 * Connects an UploadFYTwoActivity to its layout by finding each of nine form fields by id, casting
 * it to EditText and storing it on the activity, and routes taps on the next button to the
 * activity's onViewClicked. bind must run before the activity reads any of these fields, and
 * unbind later sets them back to null.
 */
package com.gardatra.project.zsld.ui.activity.uploadfy;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class UploadFYTwoActivity$$ViewBinder<T extends UploadFYTwoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, using the quoted description, when an id is not found in source, so a
   * layout that lacks any one of these ids stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_mianji, "field 'etMianji'");
    target.etMianji = finder.castView(view, R.id.et_mianji, "field 'etMianji'");
    view = finder.findRequiredView(source, R.id.et_shoujia, "field 'etShoujia'");
    target.etShoujia = finder.castView(view, R.id.et_shoujia, "field 'etShoujia'");
    view = finder.findRequiredView(source, R.id.et_danjia, "field 'etDanjia'");
    target.etDanjia = finder.castView(view, R.id.et_danjia, "field 'etDanjia'");
    view = finder.findRequiredView(source, R.id.et_weizhi, "field 'etWeizhi'");
    target.etWeizhi = finder.castView(view, R.id.et_weizhi, "field 'etWeizhi'");
    view = finder.findRequiredView(source, R.id.et_niandai, "field 'etNiandai'");
    target.etNiandai = finder.castView(view, R.id.et_niandai, "field 'etNiandai'");
    view = finder.findRequiredView(source, R.id.et_wuyefei, "field 'etWuyefei'");
    target.etWuyefei = finder.castView(view, R.id.et_wuyefei, "field 'etWuyefei'");
    view = finder.findRequiredView(source, R.id.et_gsmingcheng, "field 'etGsmingcheng'");
    target.etGsmingcheng = finder.castView(view, R.id.et_gsmingcheng, "field 'etGsmingcheng'");
    view = finder.findRequiredView(source, R.id.et_dichanmingcheng, "field 'etDichanmingcheng'");
    target.etDichanmingcheng = finder.castView(view, R.id.et_dichanmingcheng, "field 'etDichanmingcheng'");
    view = finder.findRequiredView(source, R.id.et_dizhi, "field 'etDizhi'");
    target.etDizhi = finder.castView(view, R.id.et_dizhi, "field 'etDizhi'");
    // The next button is not stored on the target. It only gets a click listener, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores further clicks on debounced views until the main thread
    // has handled the current one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here. The listener set on the next button stays attached
   * to that view.
   */
  @Override public void unbind(T target) {
    target.etMianji = null;
    target.etShoujia = null;
    target.etDanjia = null;
    target.etWeizhi = null;
    target.etNiandai = null;
    target.etWuyefei = null;
    target.etGsmingcheng = null;
    target.etDichanmingcheng = null;
    target.etDizhi = null;
  }
}
