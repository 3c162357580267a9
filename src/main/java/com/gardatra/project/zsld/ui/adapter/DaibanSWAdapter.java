/*
 * Fills each item_person_row row from a request map: the name on its own, then the phone and the
 * company name, each after its label.
 */
package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;
import android.view.View;

import com.gardatra.project.zsld.R;

import java.util.List;
import java.util.Map;

/**
 * 伙伴加入: membership requests (name, cell_phone, company_name, as on the review screen).
 */
public class DaibanSWAdapter extends MapRowAdapter {

    public DaibanSWAdapter(List<Map<String, String>> list, Context context) {
        super(list, context, R.layout.item_person_row);
    }

    @Override
    void bind(View row, Map<String, String> m, int position) {
        // The name is passed with an empty label, unlike the phone and company rows below it.
        text(row, R.id.tv_name, "", m.get("name"));
        text(row, R.id.tv_phone, "电话：", m.get("cell_phone"));
        text(row, R.id.tv_info, "公司：", m.get("company_name"));
    }
}
