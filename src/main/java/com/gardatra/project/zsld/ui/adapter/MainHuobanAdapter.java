/*
 * Binds each partner map to the shared person row layout. The name is shown bare, and phone and
 * company are shown after their labels; a field whose key is missing is hidden.
 */
package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;
import android.view.View;

import com.gardatra.project.zsld.R;

import java.util.List;
import java.util.Map;

/**
 * 我的伙伴: partner rows (partner_name, phone, company_name, as on the partner screen).
 */
public class MainHuobanAdapter extends MapRowAdapter {

    public MainHuobanAdapter(List<Map<String, String>> list, Context context) {
        // item_person_row is also used by the customer, team-member and consultant adapters, which
        // fill the same three ids.
        super(list, context, R.layout.item_person_row);
    }

    @Override
    void bind(View row, Map<String, String> m, int position) {
        // Every bind sets the visibility of each field again. This matters because rows are
        // recycled: a line hidden for one partner is shown again for the next partner that has it.
        text(row, R.id.tv_name, "", m.get("partner_name"));
        text(row, R.id.tv_phone, "电话：", m.get("phone"));
        text(row, R.id.tv_info, "公司：", m.get("company_name"));
    }
}
