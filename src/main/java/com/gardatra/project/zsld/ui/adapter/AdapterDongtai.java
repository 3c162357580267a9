/*
 * List adapter that shows one row per map in data, filling text, an image and a follow-state icon
 * from string keys. getView reuses row views through a tagged ViewHolder. It forwards taps on the
 * icon to an optional OnAddClickListener along with the row position, so the owner of the listener
 * decides what a tap does.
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
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdapterDongtai extends BaseAdapter {
    public Context mContext;
    /**
     * Each map is read by the keys product_name, title, add_time, product_img, theme_type and
     * attion. A missing key yields null.
     */
    public List<Map<String, String>> data;
    /**
     * Optional. When it is unset, taps on the icon are ignored.
     */
    OnAddClickListener onItemAddClick;

    public AdapterDongtai(Context context, List<Map<String, String>> items) {
        mContext = context;
        data = items;
    }

    @Override
    public int getCount() {
        // A null list is replaced with an empty one and kept, so the count is 0 and later calls
        // see a non-null list.
        if (data == null) data = new ArrayList();
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as a Long, not the map at that position.
        return getItemId(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated only when there is no recycled view. Otherwise the holder stored
        // in the tag is reused, so every field below must be set again each time.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_user_dongtai, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String product_name = data.get(position).get("product_name");
        String title = data.get(position).get("title");
        String add_time = data.get(position).get("add_time");
        String product_img = data.get(position).get("product_img");
        //图片
        ImageLoadUtils.getImageLoadUtils().displayImage(Configs.BASE_URL + product_img, viewHolder.ivImag);
        // For theme_type "news" and product_name "X", this gives "类型：news  来源：X". A null value
        // prints as "null".
        String mLoupanname = ("类型：" + data.get(position).get("theme_type")) + "  来源：" + product_name;
        viewHolder.tvLoupanname.setText(mLoupanname);
        viewHolder.tvTitle.setText("" + title);
        viewHolder.tvTime.setText("时间：" + add_time);
        viewHolder.tv_theme_type.setText("标签：" + data.get(position).get("theme_type"));
        // attion "1" shows guanzhu_bai, while any other value or a missing key shows guanzhu. Both
        // branches set an image so that a recycled row does not keep the previous icon.
        String action = data.get(position).get("attion");
        if (action != null) {
            if (action.equals("1")) {
                viewHolder.rlGuanzhu.setImageResource(R.drawable.guanzhu_bai);
            } else {
                viewHolder.rlGuanzhu.setImageResource(R.drawable.guanzhu);
            }
        } else {
            viewHolder.rlGuanzhu.setImageResource(R.drawable.guanzhu);
        }
        // The listener is set again on every bind so that it captures this call's position rather
        // than one from a row that has been recycled.
        viewHolder.rlGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAction(position, 2);
            }
        });
        return convertView;

    }

    /**
     * Passes the position and flag to the listener, or does nothing if none is set. The icon tap
     * always passes 2.
     */
    public void setAction(final int postion, int add) {
        if (onItemAddClick != null) {
            onItemAddClick.onItemClick(postion, add);
        }
    }

    public void setOnAddClickListener(OnAddClickListener onItemAddClick) {
        this.onItemAddClick = onItemAddClick;
    }

    /**
     * Holds the six views of a row. It is stored as the row's tag so they are looked up once per
     * inflated view.
     */
    static class ViewHolder {
        @Bind(R.id.tv_loupanname)
        TextView tvLoupanname;
        @Bind(R.id.iv_guanzhu)
        ImageView rlGuanzhu;
        @Bind(R.id.iv_imag)
        ImageView ivImag;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_theme_type)
        TextView tv_theme_type;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called with the row position and the flag given to setAction.
     */
    public interface OnAddClickListener {
        void onItemClick(int pos, int add);
    }
}
