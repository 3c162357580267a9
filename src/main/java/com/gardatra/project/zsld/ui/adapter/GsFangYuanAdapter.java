/*
 * Lists published property records, one row per string map, showing picture, title, layout,
 * location, total price, unit price and publish time. It uses the same holder-recycling pattern as
 * FangYuanGuanliAdapter, but it inflates item_gsfangyuan and has no applicant or status line.
 * Every value is read from the map each time getView runs, so changing the list and notifying the
 * adapter is enough to refresh the rows.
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

public class GsFangYuanAdapter extends BaseAdapter {

    /**
     * Shared with the caller by reference; row i is list.get(i).
     */
    private List<Map<String, String>> list;
    private Context context;

    public GsFangYuanAdapter(List<Map<String, String>> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Replacing a null list with an empty one keeps getCount from dereferencing null and
        // reports zero rows.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Yields the position as a Long rather than the row map.
        return getItemId(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated and get a holder stored in the tag; recycled rows reuse that
        // holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gsfangyuan, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Clearing the drawable when there is no URL stops a reused row from showing an old
        // picture.
        String url = list.get(position).get("picture_one");
        if (url != null) {
            ImageLoadUtils.getImageLoadUtils().displayImage(url, holder.ivImag, context);
        } else {
            holder.ivImag.setImageDrawable(null);
        }
        holder.tvTitle.setText(list.get(position).get("recommendation"));
        String housing_type = list.get(position).get("housing_type");
        holder.tvMianji.setText(housing_type);
        // Type name and cell name are joined by three spaces; a missing key prints as null.
        holder.tvWeizhi.setText(list.get(position).get("type_name") + "   " + list.get(position).get("cell_name"));
        holder.tvZongjia.setText(list.get(position).get("price"));
        holder.tvDanjia.setText(list.get(position).get("housing_unit") + "元/㎡");
        // add_time is shown exactly as stored, with no date formatting.
        holder.tvTime.setText("发布时间：" + list.get(position).get("add_time"));
        return convertView;
    }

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
        @Bind(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
