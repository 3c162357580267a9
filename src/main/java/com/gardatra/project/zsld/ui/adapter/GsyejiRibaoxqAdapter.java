/*
 * Shows a detailed list of customer filings, one row per string map, with number, filing time,
 * visit time, salesperson, company, customer, phone, linked project, visit confirmation and deal
 * confirmation. getView recycles rows through a ViewHolder kept in the view tag. It fills each
 * TextView with a fixed Chinese label followed by the map value. Only add_time is converted, into
 * "yyyy-MM-dd HH:mm" text; all other values are shown as stored.
 */
package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class GsyejiRibaoxqAdapter extends BaseAdapter {

    private List<Map<String, String>> list;
    private Context context;

    public GsyejiRibaoxqAdapter(List<Map<String, String>> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list becomes empty, so the adapter reports zero rows.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as a Long, not the map at that position.
        return getItemId(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflation and view lookup happen once per new row; the holder in the tag serves later
        // reuses.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gsyejiribaoxq, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvBianhao.setText("编号：" + list.get(position).get("number"));
        String add_time = list.get(position).get("add_time");
        // add_time must be decimal text, because Long.valueOf throws NumberFormatException on
        // anything else. Since ll is a long, 1000 * ll is long arithmetic; e.g. "90" becomes 90000
        // ms after the epoch, formatted in the device's default time zone.
        if (add_time != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // add_time is in seconds
            long ll = Long.valueOf(add_time);
            add_time = sdf.format(new Date(1000 * ll));
            holder.tvTime.setText("报备时间：" + add_time);
        } else {
            // Without add_time, the label is shown with nothing after it.
            holder.tvTime.setText("报备时间：");
        }
        holder.tvDftime.setText("到访时间：" + list.get(position).get("visit_time"));
        holder.tvWork.setText("业务员：" + list.get(position).get("real_name"));
        holder.tvGongsi.setText("公司：" + list.get(position).get("company_name"));
        holder.tvKehu.setText("客户：" + list.get(position).get("customer_name"));
        holder.tvPhone.setText("电话：" + list.get(position).get("phone"));
        // daofang_status and status are shown as given, not turned into words; a missing key
        // prints as null.
        holder.tvDaofang.setText("到访确认：" + list.get(position).get("daofang_status"));
        holder.tvLoupan.setText("联动楼盘：" + list.get(position).get("product_name"));
        holder.tvChengjiao.setText("成交确认：" + list.get(position).get("status"));

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_bianhao)
        TextView tvBianhao;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_dftime)
        TextView tvDftime;
        @Bind(R.id.tv_work)
        TextView tvWork;
        @Bind(R.id.tv_gongsi)
        TextView tvGongsi;
        @Bind(R.id.tv_kehu)
        TextView tvKehu;
        @Bind(R.id.tv_phone)
        TextView tvPhone;
        @Bind(R.id.tv_loupan)
        TextView tvLoupan;
        @Bind(R.id.tv_daofang)
        TextView tvDaofang;
        @Bind(R.id.tv_chengjiao)
        TextView tvChengjiao;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
