/*
 * Binds OpenMemberNumActivity1's six view fields and routes three click targets, for ButterKnife.
 * bind finds each required view by id; rlt_yinchang is stored as a plain View, while the others
 * are cast to their declared types. llt_dizhi, rlt_tupian and tv_next each get their own debounced
 * listener, and every one of them calls target.onViewClicked(view). That method tells the three
 * apart by id. unbind only nulls the six fields.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.gardatra.project.zsld.R;

public class OpenMemberNumActivity1$$ViewBinder<T extends OpenMemberNumActivity1> implements ButterKnife.ViewBinder<T>
{
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    // No castView is needed here because the field is declared as View, so any view type with this
    // id is accepted.
    view = finder.findRequiredView(source, R.id.rlt_yinchang, "field \'rlt_yinchang\'");
    target.rlt_yinchang = view;
    view = finder.findRequiredView(source, R.id.tv_type, "field \'tvType\'");
    target.tvType = finder.castView(view, R.id.tv_type, "field \'tvType\'");
    view = finder.findRequiredView(source, R.id.et_name_l, "field \'etNameL\'");
    target.etNameL = finder.castView(view, R.id.et_name_l, "field \'etNameL\'");
    view = finder.findRequiredView(source, R.id.et_name_s, "field \'etNameS\'");
    target.etNameS = finder.castView(view, R.id.et_name_s, "field \'etNameS\'");
    view = finder.findRequiredView(source, R.id.et_pager, "field \'etPager\'");
    target.etPager = finder.castView(view, R.id.et_pager, "field \'etPager\'");
    view = finder.findRequiredView(source, R.id.iv_tupian, "field \'ivTupian\'");
    target.ivTupian = finder.castView(view, R.id.iv_tupian, "field \'ivTupian\'");
    // The quoted text names the method rather than a field, for the failure message when the id is
    // absent.
    view = finder.findRequiredView(source, R.id.llt_dizhi, "method \'onViewClicked\'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override public void doClick(View view)
      {
        // The clicked view is passed through so that the target's switch on getId() can pick the
        // branch.
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rlt_tupian, "method \'onViewClicked\'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override public void doClick(View view)
      {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "method \'onViewClicked\'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override public void doClick(View view)
      {
        target.onViewClicked(view);
      }
    });
  }

  @Override public void unbind(T target)
  {
    target.rlt_yinchang = null;
    target.tvType = null;
    target.etNameL = null;
    target.etNameS = null;
    target.etPager = null;
    target.ivTupian = null;
  }
}
