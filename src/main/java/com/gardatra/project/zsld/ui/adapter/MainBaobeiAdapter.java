package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;
import android.view.View;

import com.gardatra.project.zsld.R;

import java.util.List;
import java.util.Map;

/**
 * 我的报备: report rows (customer_name, phone, product_name, add_time), the fields the report
 * detail screens show for the same record.
 */
public class MainBaobeiAdapter extends MapRowAdapter {

    public MainBaobeiAdapter(List<Map<String, String>> list, Context context) {
        super(list, context, R.layout.item_report_row);
    }

    @Override
    void bind(View row, Map<String, String> m, int position) {
        text(row, R.id.tv_kehu, "客户：", m.get("customer_name"));
        text(row, R.id.tv_phone, "电话：", m.get("phone"));
        text(row, R.id.tv_loupan, "楼盘：", m.get("product_name"));
        text(row, R.id.tv_time, "报备时间：", m.get("add_time"));
    }
}
