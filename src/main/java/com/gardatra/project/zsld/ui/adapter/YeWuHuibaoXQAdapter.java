/*
 * Shows one row per record, each record a map of string fields, with nine labelled TextViews per
 * row. A new row gets a ViewHolder whose fields ButterKnife fills from the layout, and the holder
 * is kept as the view's tag; a recycled row reads the holder back from the tag. "add_time" is read
 * as Unix seconds and formatted as a date and time. Every other value is shown as received, after
 * a fixed Chinese label.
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

public class YeWuHuibaoXQAdapter extends BaseAdapter {

    /**
     * May be null; getCount replaces null with an empty list before it is read.
     */
    private List<Map<String, String>> list;
    private Context context;

    public YeWuHuibaoXQAdapter(List<Map<String, String>> list, Context context) {
        this.list = list;
        this.context = context;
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
        @Bind(R.id.tv_daofang)
        TextView tvDaofang;
        @Bind(R.id.tv_chengjiao)
        TextView tvChengjiao;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public int getCount() {
        if (list == null) {
            list = new ArrayList<Map<String, String>>();
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as a Long, not the record's map.
        return getItemId(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates only when there is no view to recycle, so findViewById work runs once per row
        // view rather than once per getView call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_yewuhuibaoxq, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String add_time = list.get(position).get("add_time");
        if (add_time != null) {
            // Formats in the device's default time zone and locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Long.valueOf throws on a non-numeric value. Seconds are scaled to milliseconds, e.g.
            // 1500000000 becomes 1500000000000.
            long time = Long.valueOf(add_time);
            add_time = sdf.format(new Date(time * 1000));
            viewHolder.tvTime.setText("报备时间：" + add_time);
        }
        // Map.get returns null for a missing key, and string concatenation then shows the text
        // null after the label.
        viewHolder.tvBianhao.setText("编号：" + list.get(position).get("number"));
        // Sets the time text unconditionally. When add_time was present it writes the same
        // formatted string again; when absent the value is still null.
        viewHolder.tvTime.setText("报备时间：" + add_time);
        viewHolder.tvDftime.setText("到访时间：" + list.get(position).get("visit_time"));
        viewHolder.tvWork.setText("业务员：" + list.get(position).get("real_name"));
        viewHolder.tvGongsi.setText("公司：" + list.get(position).get("company_name"));
        viewHolder.tvKehu.setText("客户：" + list.get(position).get("customer_name"));
        viewHolder.tvPhone.setText("电话：" + list.get(position).get("phone"));
        viewHolder.tvDaofang.setText("到访确认：" + list.get(position).get("daofang_status"));
        viewHolder.tvChengjiao.setText("成交确认：" + list.get(position).get("status"));
        return convertView;
    }
}
