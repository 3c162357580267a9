package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;
import android.view.View;

import com.gardatra.project.zsld.R;

import java.util.List;
import java.util.Map;

/**
 * Members of one team position (real_name, phone; a row tap dials the phone).
 */
public class MainTeamXQAdapter extends MapRowAdapter {

    public MainTeamXQAdapter(List<Map<String, String>> list, Context context) {
        super(list, context, R.layout.item_person_row);
    }

    @Override
    void bind(View row, Map<String, String> m, int position) {
        text(row, R.id.tv_name, "", m.get("real_name"));
        text(row, R.id.tv_phone, "电话：", m.get("phone"));
        text(row, R.id.tv_info, "", null);
    }
}
