/*
 * Binds DaiBanShiWuActivity's list view and tab radio group to their required layout ids. unbind
 * sets both back to null when the activity's onDestroy calls ButterKnife.unbind.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class DaiBanShiWuActivity$$ViewBinder<T extends com.gardatra.project.zsld.ui.activity.DaiBanShiWuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_kehu, "field 'lvKehu'");
    target.lvKehu = finder.castView(view, R.id.lv_kehu, "field 'lvKehu'");
    view = finder.findRequiredView(source, R.id.rgp_daibanshiwu, "field 'rgpDaibanshiwu'");
    target.rgpDaibanshiwu = finder.castView(view, R.id.rgp_daibanshiwu, "field 'rgpDaibanshiwu'");
  }

  @Override
  public void unbind(T target) {
    target.lvKehu = null;
    target.rgpDaibanshiwu = null;
  }
}
