/*
 * Fills each item_title_time row from a news map: the title with no label, add_time after 时间：, and
 * theme_type after 标签：.
 */
package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;
import android.view.View;

import com.gardatra.project.zsld.R;

import java.util.List;
import java.util.Map;

/**
 * News ("dongtai") of a project on its detail screen: title, add_time and theme_type.
 */
public class DongtaiXQAdapter extends MapRowAdapter {

    public DongtaiXQAdapter(List<Map<String, String>> list, Context context) {
        // bind looks up tv_title, tv_time and tv_content in each row built from item_title_time.
        super(list, context, R.layout.item_title_time);
    }

    @Override
    void bind(View row, Map<String, String> m, int position) {
        text(row, R.id.tv_title, "", m.get("title"));
        text(row, R.id.tv_time, "时间：", m.get("add_time"));
        text(row, R.id.tv_content, "标签：", m.get("theme_type"));
    }
}
