/*
 * Lists property records for management, one row per string map, showing picture, title, layout,
 * location, total price, unit price, an applicant line and a listing-status label. getView
 * inflates item_fangyuan only for rows that are not being recycled and keeps a ViewHolder in each
 * view's tag. On every call it rewrites all widgets from that row's map.
 */
package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FangYuanGuanliAdapter extends BaseAdapter {

    /**
     * Held by reference, so row i is always list.get(i) at the moment getView runs.
     */
    private List<Map<String, String>> list;
    private Context context;

    public FangYuanGuanliAdapter(List<Map<String, String>> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * A null list is swapped for an empty one, so the count is 0 and no row is requested.
     */
    @Override
    public int getCount() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list.size();
    }

    /**
     * Returns the position boxed as a Long, not the row's map.
     */
    @Override
    public Object getItem(int position) {
        return getItemId(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled convertView already carries its holder in the tag, so only new rows pay for
        // inflation and view lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fangyuan, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The image is cleared when picture_one is absent; otherwise a reused row would keep the
        // previous row's picture.
        String url = list.get(position).get("picture_one");
        if (url != null) {
            ImageLoadUtils.getImageLoadUtils().displayImage(url, holder.ivImag, context);
        } else {
            holder.ivImag.setImageDrawable(null);
        }
        holder.tvTitle.setText(list.get(position).get("recommendation"));
        String housing_type = list.get(position).get("housing_type");
        holder.tvMianji.setText(housing_type);
        // A missing key prints as the text null, e.g. type_name "A" with no cell_name gives "A
        // null".
        holder.tvWeizhi.setText(list.get(position).get("type_name") + "   " + list.get(position).get("cell_name"));
        holder.tvZongjia.setText(list.get(position).get("price"));
        // Appends a per-square-metre yuan suffix, e.g. housing_unit "8000" shows as "8000元/㎡".
        holder.tvDanjia.setText(list.get(position).get("housing_unit") + "元/㎡");
        holder.tvTime.setText("申请人：" + list.get(position).get("real_name") + "   申请时间：" + list.get(position).get("add_time"));
        String status = list.get(position).get("status");
        // Only the exact string "1" gives 已上架; any other value, including a missing status, shows
        // 未上架.
        if ("1".equals(status)) {
            holder.tvZhuangtai.setText("已上架");
        } else {
            holder.tvZhuangtai.setText("未上架");
        }
        return convertView;
    }

    /**
     * Caches the row's widgets, which are bound through ButterKnife in the constructor; tvTime is
     * bound to the tv_info id.
     */
    static class ViewHolder {
        @Bind(R.id.iv_imag)
        ImageView ivImag;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_mianji)
        TextView tvMianji;
        @Bind(R.id.tv_weizhi)
        TextView tvWeizhi;
        @Bind(R.id.tv_zongjia)
        TextView tvZongjia;
        @Bind(R.id.tv_danjia)
        TextView tvDanjia;
        @Bind(R.id.tv_info)
        TextView tvTime;
        @Bind(R.id.tv_zhuangtai)
        TextView tvZhuangtai;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
