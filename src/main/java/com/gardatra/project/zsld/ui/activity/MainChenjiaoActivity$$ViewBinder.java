/*
 * Looks up seven views of a MainChenjiaoActivity by id, casts each to its field's type and stores
 * it: the search box, the tab line image, the list, the radio group and three count labels. No
 * click handlers are set here. unbind sets the same seven fields back to null, so the activity
 * must not touch them after unbinding.
 */
package com.gardatra.project.zsld.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

public class MainChenjiaoActivity$$ViewBinder<T extends MainChenjiaoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
       View view;
        // Each lookup fails with a message naming the field if the id is absent, and castView
        // fails the same way if the view's type does not match the field.
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.img_tabLine, "field 'imgTabLine'");
        target.imgTabLine = finder.castView(view, R.id.img_tabLine, "field 'imgTabLine'");
        view = finder.findRequiredView(source, R.id.lv_kehu, "field 'lvKehu'");
        target.lvKehu = finder.castView(view, R.id.lv_kehu, "field 'lvKehu'");
        view = finder.findRequiredView(source, R.id.rdg_allchengjiao, "field 'rdgAllchengjiao'");
        target.rdgAllchengjiao = finder.castView(view, R.id.rdg_allchengjiao, "field 'rdgAllchengjiao'");
        view = finder.findRequiredView(source, R.id.tv_yixiang, "field 'tvYixiang'");
        target.tvYixiang = finder.castView(view, R.id.tv_yixiang, "field 'tvYixiang'");
        view = finder.findRequiredView(source, R.id.tv_daikan, "field 'tvDaikan'");
        target.tvDaikan = finder.castView(view, R.id.tv_daikan, "field 'tvDaikan'");
        view = finder.findRequiredView(source, R.id.tv_chengjiao, "field 'tvChengjiao'");
        target.tvChengjiao = finder.castView(view, R.id.tv_chengjiao, "field 'tvChengjiao'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the views keep any listeners the activity set on them.
        target.etSearch = null;
        target.imgTabLine = null;
        target.lvKehu = null;
        target.rdgAllchengjiao = null;
        target.tvYixiang = null;
        target.tvDaikan = null;
        target.tvChengjiao = null;
    }
}
