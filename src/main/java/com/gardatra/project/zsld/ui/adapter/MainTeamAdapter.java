package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;
import android.view.View;

import com.gardatra.project.zsld.R;

import java.util.List;
import java.util.Map;

/**
 * Team grid: one cell per position with its member count (rows {position_name, count, id}).
 */
public class MainTeamAdapter extends MapRowAdapter {

    public MainTeamAdapter(List<Map<String, String>> list, Context context) {
        super(list, context, R.layout.item_team_position);
    }

    @Override
    void bind(View row, Map<String, String> m, int position) {
        text(row, R.id.tv_count, "", m.get("count"));
        text(row, R.id.tv_name, "", m.get("position_name"));
    }
}
