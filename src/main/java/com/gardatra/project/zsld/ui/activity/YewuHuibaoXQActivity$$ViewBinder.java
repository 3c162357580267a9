/*
 * Binds eight views of a YewuHuibaoXQActivity layout into the activity's fields and clears them
 * again. bind looks up each id through the ButterKnife finder, which requires the view to be
 * present, then casts it to the declared field type. unbind sets the same eight fields back to
 * null, so the activity no longer holds the views after teardown.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class YewuHuibaoXQActivity$$ViewBinder<T extends YewuHuibaoXQActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is paired with a cast, and both carry a description naming the target field. The
   * finder uses that description in its error when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_loupan, "field 'tvLoupan'");
    target.tvLoupan = finder.castView(view, R.id.tv_loupan, "field 'tvLoupan'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.img_tabLine, "field 'imgTabLine'");
    target.imgTabLine = finder.castView(view, R.id.img_tabLine, "field 'imgTabLine'");
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'lvListview'");
    target.lvListview = finder.castView(view, R.id.lv_listview, "field 'lvListview'");
    view = finder.findRequiredView(source, R.id.tv_baobei, "field 'tvBaobei'");
    target.tvBaobei = finder.castView(view, R.id.tv_baobei, "field 'tvBaobei'");
    view = finder.findRequiredView(source, R.id.tv_daofang, "field 'tvDaofang'");
    target.tvDaofang = finder.castView(view, R.id.tv_daofang, "field 'tvDaofang'");
    view = finder.findRequiredView(source, R.id.tv_chengjiao, "field 'tvChengjiao'");
    target.tvChengjiao = finder.castView(view, R.id.tv_chengjiao, "field 'tvChengjiao'");
    view = finder.findRequiredView(source, R.id.rgp_liebiao, "field 'rgpLiebiao'");
    target.rgpLiebiao = finder.castView(view, R.id.rgp_liebiao, "field 'rgpLiebiao'");
  }

  /**
   * Clears exactly the fields that bind assigns. bind attaches no listeners, so nothing else needs
   * undoing.
   */
  @Override public void unbind(T target) {
    target.tvLoupan = null;
    target.tvTime = null;
    target.imgTabLine = null;
    target.lvListview = null;
    target.tvBaobei = null;
    target.tvDaofang = null;
    target.tvChengjiao = null;
    target.rgpLiebiao = null;
  }
}
