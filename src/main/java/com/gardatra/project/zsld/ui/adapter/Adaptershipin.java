/*
 * Shows one row per map in the inherited data list as a video entry with one image, a source, a
 * title, a time, a type and a follow icon. It inflates item_user_shipin but binds it with
 * AdapterDongtai.ViewHolder, so that layout must carry the views that holder binds.
 */
package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.utils.ImageLoadUtils;

import java.util.List;
import java.util.Map;

/**
 * 用户-视频
 *
 */
public class Adaptershipin extends AdapterDongtai {

    public Adaptershipin(Context mContext, List<Map<String, String>> data) {
        super(mContext, data);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AdapterDongtai.ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_user_shipin, null);
            viewHolder = new AdapterDongtai.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AdapterDongtai.ViewHolder) convertView.getTag();
        }
        String product_name = data.get(position).get("product_name");
        String title = data.get(position).get("title");
        String add_time = data.get(position).get("add_time");
        String product_img = data.get(position).get("product_img");
        // product_img is taken as a single path appended to Configs.BASE_URL, while AdapterLunshi
        // parses the same key as a JSON array of full addresses.
        ImageLoadUtils.getImageLoadUtils().displayImage(Configs.BASE_URL + product_img, viewHolder.ivImag);

        viewHolder.tvLoupanname.setText("来源：" + product_name);
        viewHolder.tvTitle.setText("" + title);
        viewHolder.tvTime.setText("时间：" + add_time);
        viewHolder.tv_theme_type.setText("类型：" + data.get(position).get("theme_type"));
        // Only "1" selects guanzhu_bai; null or any other value shows guanzhu.
        String action = data.get(position).get("attion");
        if (action == null) {
            viewHolder.rlGuanzhu.setImageResource(R.drawable.guanzhu);
        } else {
            if (action.equals("1")) {
                viewHolder.rlGuanzhu.setImageResource(R.drawable.guanzhu_bai);
            } else {
                viewHolder.rlGuanzhu.setImageResource(R.drawable.guanzhu);
            }
        }
        // The listener is replaced on every bind, so a click passes this row's position, with 2,
        // to the inherited setAction.
        viewHolder.rlGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAction(position, 2);
            }
        });
        return convertView;
    }
}
