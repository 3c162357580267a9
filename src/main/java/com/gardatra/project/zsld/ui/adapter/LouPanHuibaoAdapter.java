/*
 * Binds each project map to the title-and-time row layout. product_name becomes the bare title,
 * add_time is shown after the 时间： label, and the content line stays hidden.
 */
package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;
import android.view.View;

import com.gardatra.project.zsld.R;

import java.util.List;
import java.util.Map;

/**
 * 我的楼盘汇报: the manager's projects (product_name, add_time), each opening its business report.
 */
public class LouPanHuibaoAdapter extends MapRowAdapter {

    public LouPanHuibaoAdapter(List<Map<String, String>> list, Context context) {
        // item_title_time is the same layout TongzhiFankuiAdapter fills, so this row also has a
        // tv_content view that must be dealt with.
        super(list, context, R.layout.item_title_time);
    }

    @Override
    void bind(View row, Map<String, String> m, int position) {
        text(row, R.id.tv_title, "", m.get("product_name"));
        text(row, R.id.tv_time, "时间：", m.get("add_time"));
        // Passing null makes text() hide tv_content. A recycled row that showed message text would
        // otherwise keep it visible.
        text(row, R.id.tv_content, "", null);
    }
}
