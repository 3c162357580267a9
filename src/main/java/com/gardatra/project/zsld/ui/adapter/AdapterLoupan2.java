/*
 * Shows one row per map in mList as a property listing: a lead image, a name, an optional average
 * price, label text and up to three feature tags. getView inflates item_user_loupan only for a new
 * row and keeps its ViewHolder in the view tag. It then rewrites every child the row shows,
 * because a reused row still carries the previous item's visibility, text and tags. The
 * product_img and features entries hold nested lists, which CommonUtils.parseListMaps turns into
 * lists of maps.
 */
package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 用户-楼盘
 *
 */
public class AdapterLoupan2 extends BaseAdapter {
    private Context mContext = null;

    /**
     * Rows are read from this list by position; getCount swaps a null list for an empty one, so
     * the adapter then reports zero rows.
     */
    private List<Map<String, String>> mList = null;

    public AdapterLoupan2(Context context, List<Map<String, String>> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as a Long through getItemId, not the row's map.
        return getItemId(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    ViewHolder viewHolder = null;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_user_loupan, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only the first parsed image is shown, with its "img" value appended to Configs.BASE_URL;
        // with no images the view is hidden, and visibility is set in both branches for recycled
        // rows.
        List<Map<String, String>> product_img = CommonUtils.parseListMaps(mList.get(position).get("product_img"));
        if (product_img.size() != 0) {
            viewHolder.ivTupian.setVisibility(View.VISIBLE);
            ImageLoadUtils.getImageLoadUtils().displayImage(Configs.BASE_URL + product_img.get(0).get("img"),
                    viewHolder.ivTupian, mContext);
        } else {
            viewHolder.ivTupian.setVisibility(View.GONE);
        }
        // The follow icon stays hidden in this list whatever the item holds.
        viewHolder.ivGuanzhu.setVisibility(View.GONE);
        viewHolder.tvLoupanname.setText("" + mList.get(position).get("product_name"));
        // TextUtils.isEmpty treats null and "" alike, so either one hides the price instead of
        // showing a bare label.
        if (TextUtils.isEmpty(mList.get(position).get("average_price"))) {
            viewHolder.tvJiage.setVisibility(View.GONE);
        } else {
            viewHolder.tvJiage.setVisibility(View.VISIBLE);
            viewHolder.tvJiage.setText("均价:" + mList.get(position).get("average_price"));
        }
        viewHolder.tvNeirong.setText("" + mList.get(position).get("label"));
        List<Map<String, String>> features = CommonUtils.parseListMaps(mList.get(position).get("features"));
        // Clears the tags left from the row's previous item before this item's tags are added.
        viewHolder.llTese.removeAllViews();
        LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels: 15 above each tag and 10 to its right. One params object is
        // shared by every tag in the row.
        pointParams.setMargins(0, 15, 10, 0);
        // at most three feature tags are shown
        int sizeInt = 0;
        // Example: five features give three tags, and two features give two.
        if (features.size() > 3) {
            sizeInt = 3;
        } else {
            sizeInt = features.size();
        }
        for (int i = 0; i < sizeInt; i++) {
            // An entry whose type_name is the string "null" is skipped but still counts toward the
            // three, so four features with one such entry among the first three give two tags.
            if (!(features.get(i).get("type_name").equals("null"))) {
                TextView textView = new TextView(mContext);
                textView.setText(features.get(i).get("type_name"));
                // Width is 90 pixels, and the text size of 11 is in scaled pixels, the default
                // unit of setTextSize.
                textView.setWidth(90);
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundResource(R.drawable.cheng);
                textView.setTextSize(11);
                textView.setLayoutParams(pointParams);
                viewHolder.llTese.addView(textView);
            }
        }

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.ll_tese)
        LinearLayout llTese; // tese
        @Bind(R.id.tv_jiage)
        TextView tvJiage;
        @Bind(R.id.iv_tupian)
        ImageView ivTupian; // tupian
        @Bind(R.id.tv_loupanname)
        TextView tvLoupanname;
        @Bind(R.id.tv_neirong)
        TextView tvNeirong; // neirong
        @Bind(R.id.iv_guanzhu)
        ImageView ivGuanzhu; // guanzhu

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
