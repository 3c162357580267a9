/*
 * Shows activity items from the inherited data list, one row per string map, with product image,
 * title, date, theme type and source product. getView recycles rows through a ViewHolder stored in
 * the tag, hides each row's rlGuanzhu view, and turns add_time into a date through getStringDate.
 * mContext and data are inherited from AdapterDongtai.
 */
package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.utils.ImageLoadUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class UUInfoAdapter extends AdapterDongtai {
    public UUInfoAdapter(Context context, List<Map<String, String>> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_user_dongtai, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        // A missing key yields null here, and null values print as the text null in the labels
        // below.
        String product_name = data.get(position).get("product_name");
        String title = data.get(position).get("title");
        String add_time = data.get(position).get("add_time");
        String product_img = data.get(position).get("product_img");
        // Logs the image URL under the gong tag on every bind.
        Log.i("gong", "product_img=" + product_img);
        ImageLoadUtils.getImageLoadUtils().displayImage(product_img, holder.ivImag);
        holder.tvTitle.setText("" + title);
        holder.tvTime.setText("时间：" + getStringDate(add_time));
        String loupanname = (String) data.get(position).get("theme_type");
        holder.tvLoupanname.setText("类型：" + loupanname + "   来源：" + product_name);

        // Set on every row, including reused ones, so rlGuanzhu never shows in this list.
        holder.rlGuanzhu.setVisibility(View.GONE);


        return convertView;
    }

    /**
     * Null, non-numeric or out-of-range text makes Long.valueOf throw, which triggers the
     * fallback, so "abc" shows the device's current date. A valid value such as "86400" becomes
     * 86400000 ms and is formatted as year, month and day with Chinese unit characters in the
     * default time zone.
     */
    public String getStringDate(String timeStr) {
        // timeStr is in seconds; falls back to now when it can't be parsed
        long time = 0;
        try {
            time = Long.valueOf(timeStr);
        } catch (Exception e) {
            time = System.currentTimeMillis() / 1000;
        }
        Date currentTime = new Date((long) 1000 * time);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        String dateString = formatter.format(currentTime);
        return dateString;
    }
}
