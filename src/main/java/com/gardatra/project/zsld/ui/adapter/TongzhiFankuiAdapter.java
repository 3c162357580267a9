package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;
import android.view.View;

import com.gardatra.project.zsld.R;

import java.util.List;
import java.util.Map;

/**
 * 通知: message rows with their subject (contact), add_time and text (msg), the fields the
 * message screens show.
 */
public class TongzhiFankuiAdapter extends MapRowAdapter {

    public TongzhiFankuiAdapter(List<Map<String, String>> list, Context context) {
        super(list, context, R.layout.item_title_time);
    }

    @Override
    void bind(View row, Map<String, String> m, int position) {
        text(row, R.id.tv_title, "", m.get("contact"));
        text(row, R.id.tv_time, "发送时间：", m.get("add_time"));
        text(row, R.id.tv_content, "", m.get("msg"));
    }
}
