/*
 * Shows one row per map in the inherited data list as a commentary entry: up to three images, a
 * source, a title, a time, a type and a follow icon. It reuses mContext, data and setAction from
 * AdapterDongtai. It inflates item_user_lunshi only for a new row and keeps its own ViewHolder in
 * the view tag. Tapping the follow icon passes the row position and the value 2 to setAction.
 */
package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.utils.ImageLoadUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 用户-论市
 *
 */
public class AdapterLunshi extends AdapterDongtai {

    public AdapterLunshi(Context mContext, List<Map<String, String>> data) {
        super(mContext, data);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_user_lunshi, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String product_name = data.get(position).get("product_name");
        String title = data.get(position).get("title");
        String add_time = data.get(position).get("add_time");
        String product_img = data.get(position).get("product_img");
        // Clearing all three images first keeps a recycled row from showing the previous item's
        // pictures when this item has fewer, or when product_img fails to parse.
        viewHolder.ivImag.setImageDrawable(null);
        viewHolder.ivImag1.setImageDrawable(null);
        viewHolder.ivImag2.setImageDrawable(null);
        try {
            // product_img is read as a JSON array of image addresses, used as given without
            // Configs.BASE_URL. Element i goes to the i-th image view, so an array of two fills
            // ivImag and ivImag1 and leaves ivImag2 empty.
            JSONArray mJsonArray = new JSONArray(product_img);
            if (mJsonArray.length() > 0) {
                ImageLoadUtils.getImageLoadUtils().displayImage(mJsonArray.getString(0),
                        viewHolder.ivImag);
            }
            if (mJsonArray.length() > 1) {
                ImageLoadUtils.getImageLoadUtils().displayImage(mJsonArray.getString(1),
                        viewHolder.ivImag1);
            }
            if (mJsonArray.length() > 2) {
                ImageLoadUtils.getImageLoadUtils().displayImage(mJsonArray.getString(2),
                        viewHolder.ivImag2);
            }
        } catch (JSONException e) {
            // On malformed JSON the images stay cleared and the text fields below are still set.
            e.printStackTrace();
        }
        viewHolder.tvLoupanname.setText("来源：" + product_name);
        viewHolder.tvTitle.setText("" + title);
        viewHolder.tvTime.setText("时间：" + add_time);
        viewHolder.tv_theme_type.setText("类型：" + data.get(position).get("theme_type"));
        // Only "1" selects guanzhu_bai; a null or any other value shows guanzhu.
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
        // A new listener is set on each bind, so a recycled icon acts on this row's position and
        // not on the one it was first created for.
        viewHolder.rlGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAction(position, 2);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_loupanname)
        TextView tvLoupanname; // loupanname
        @Bind(R.id.iv_guanzhu)
        ImageView rlGuanzhu;
        @Bind(R.id.iv_imag)
        ImageView ivImag; // imag
        @Bind(R.id.tv_title)
        TextView tvTitle; // title
        @Bind(R.id.tv_time)
        TextView tvTime; // time
        @Bind(R.id.tv_theme_type)
        TextView tv_theme_type; // 类型
        @Bind(R.id.iv_imag1)
        ImageView ivImag1;
        @Bind(R.id.iv_imag2)
        ImageView ivImag2;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
