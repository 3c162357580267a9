package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;
import android.view.View;

import com.gardatra.project.zsld.R;

import java.util.List;
import java.util.Map;

/**
 * Daily report rows: the day (add_time) with its visit (daofang) and deal (chengjiao) counts,
 * the same counters the screen's totals carry.
 */
public class GsyejiRibaoAdapter extends MapRowAdapter {

    public GsyejiRibaoAdapter(List<Map<String, String>> list, Context context) {
        super(list, context, R.layout.item_daily_report);
    }

    @Override
    void bind(View row, Map<String, String> m, int position) {
        text(row, R.id.tv_time, "", m.get("add_time"));
        text(row, R.id.tv_daofang, "到访：", m.get("daofang"));
        text(row, R.id.tv_chengjiao, "成交：", m.get("chengjiao"));
    }
}
