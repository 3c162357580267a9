/*
 * Feeds a swipe-menu list with one row per map in a list of string maps, filling an image, several
 * texts and a listing-status badge from fixed keys. Rows are recycled through a ViewHolder stored
 * as the row's tag. Taps on a row or on its status badge are forwarded, with the row position, to
 * an OnClickListener set through setmOnClickListener. A single flag toggles the tip text on every
 * row.
 */
package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.BaseSwipListAdapter;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 房源管理
 */
public class FangYuanAdapter2 extends BaseSwipListAdapter {
    /**
     * May be null at construction, and getCount replaces null with an empty list. A null entry
     * inside the list leaves its recycled row showing whatever it last displayed, apart from the
     * tip.
     */
    private List<Map<String, String>> list;
    private Context context;
    private OnClickListener mOnClickListener;
    private boolean isShowTip = false;

    public FangYuanAdapter2(List<Map<String, String>> list, Context context) {
        this.list = list;
        this.context = context;


    }

    @Override
    public int getCount() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed through getItemId, not the row's map.
        return getItemId(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder vh = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fangyuan3, null);

            vh = new ViewHolder(convertView);


            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        Map<String, String> m = list.get(position);
        if (m != null) {
            ImageLoadUtils.getImageLoadUtils().displayImage(m.get("picture_one"), vh.ivImag, context);
            vh.tvTitle.setText(m.get("recommendation"));
            vh.tv_leixing.setText(m.get("housing_type"));

            // A missing value prints as the word "null", since string concatenation turns null
            // into that text; the applicant line below behaves the same way.
            vh.tv_dizhi.setText(m.get("type_name") + "  "+m.get("cell_name"));

            vh.tv_jinqian.setText(m.get("price"));
            vh.tv_pingfang.setText(m.get("housing_unit"));
            vh.tv_shijian.setText("申请人：" + m.get("real_name") + "\t\t\t申请时间：" + m.get("add_time"));

            String status = m.get("status");

            String liyou = m.get("content");
            // A null, empty or literal "null" content value counts as no reason and hides the
            // reason row, so a recycled row never keeps an old reason visible.
            if (liyou != null && !liyou.equals("null") && !TextUtils.isEmpty(liyou)) {
                vh.tv_liyou.setVisibility(View.VISIBLE);
                vh.tv_liyou.setText("不通过理由：" + liyou);
            } else {
                vh.tv_liyou.setVisibility(View.GONE);
            }



            // A missing "status", like any value other than "1", shows the row as not
            // listed.
            if ("1".equals(status)) {
                vh.tv_type.setText("已上架");
                vh.tv_type.setBackgroundResource(R.drawable.yishangjia);

            } else {
                vh.tv_type.setText("未上架");
                vh.tv_type.setBackgroundResource(R.drawable.weisahngjia);

            }
            // Handlers are attached only when a listener is already set at bind time, and each
            // handler captures this row's position. Rows bound before setmOnClickListener stay
            // without handlers until they are drawn again.
            if (mOnClickListener != null) {
                convertView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        mOnClickListener.itemClick(position);
                    }
                });
                vh.tv_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnClickListener.typeClick(position);
                    }
                });
            }
        }

        // Runs even for a null entry. The flag takes effect only on rows drawn after setShowTip,
        // because the setter does not refresh the list.
        if (isShowTip) {
            vh.tv_tip.setVisibility(View.VISIBLE);
            vh.tv_tip.setText("<<");
        } else {
            vh.tv_tip.setVisibility(View.GONE);
        }


        return convertView;
    }

    public void setShowTip(boolean isShow) {
        isShowTip = isShow;
    }

    static class ViewHolder {
        @Bind(R.id.iv_imag)
        ImageView ivImag;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_tip)
        TextView tv_tip;
        @Bind(R.id.tv_leixing)
        TextView tv_leixing;
        @Bind(R.id.tv_dizhi)
        TextView tv_dizhi;
        @Bind(R.id.tv_jinqian)
        TextView tv_jinqian;
        @Bind(R.id.tv_pingfang)
        TextView tv_pingfang;
        @Bind(R.id.tv_type)
        TextView tv_type;
        @Bind(R.id.tv_shijian)
        TextView tv_shijian;
        @Bind(R.id.tv_liyou)
        TextView tv_liyou;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * itemClick fires for a tap anywhere on the row and typeClick for a tap on the status badge;
     * both receive the adapter position.
     */
    public interface OnClickListener {
        void itemClick(int i);

        void typeClick(int i);
    }

    /**
     * 点击事件回调接口
     */
    public void setmOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }
}
