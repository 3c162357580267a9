/*
 * Binds each customer map to the shared person row. name is shown bare, tel follows 电话：, and
 * product_name follows 意向楼盘：, so this adapter's keys differ from the partner rows'.
 */
package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;
import android.view.View;

import com.gardatra.project.zsld.R;

import java.util.List;
import java.util.Map;

/**
 * 我的客户本: customer rows (name, tel, product_name, as on the customer screen).
 */
public class MainKehubenAdapter extends MapRowAdapter {

    public MainKehubenAdapter(List<Map<String, String>> list, Context context) {
        super(list, context, R.layout.item_person_row);
    }

    @Override
    void bind(View row, Map<String, String> m, int position) {
        text(row, R.id.tv_name, "", m.get("name"));
        text(row, R.id.tv_phone, "电话：", m.get("tel"));
        // If a customer map has no product_name, the info line is hidden rather than showing the
        // label alone.
        text(row, R.id.tv_info, "意向楼盘：", m.get("product_name"));
    }
}
