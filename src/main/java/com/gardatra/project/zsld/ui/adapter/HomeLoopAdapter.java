/*
 * Feeds a looping banner pager with one page per map in url. Each page shows the first image from
 * that map's selling_img field and, when tapped, opens XiangQingActivity with the map's id.
 * getRealCount tells the pager how many real pages exist, and getView builds a new page view each
 * time it is asked. Image paths are prefixed with Configs.BASE_URL before loading.
 */
package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.ui.activity.XiangQingActivity;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeLoopAdapter extends LoopPagerAdapter {
    /**
     * Each map is a whole banner record; only its id and selling_img keys are read.
     */
    private List<Map<String, String>> url;
    private Context mContext;

    public Context getContext() {
        return mContext;
    }

    public List<Map<String, String>> getUrl() {
        return url;
    }

    public HomeLoopAdapter(RollPagerView viewPager, List<Map<String, String>> url, Context mContext) {
        super(viewPager);
        this.url = url;
        this.mContext = mContext;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        // Inflating against container with attachToRoot false applies the container's layout
        // params without adding the view; the pager adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_toubu, container, false);
        // position is captured by the listener, so a tap opens the record that sat at that
        // position when the page was built.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, XiangQingActivity.class);
                intent.putExtra("id", url.get(position).get("id"));
                mContext.startActivity(intent);
            }
        });
        ImageView draweeView = (ImageView) view.findViewById(R.id.iv_toubu);
        String imgurls = url.get(position).get("selling_img");
        // selling_img is parsed into a list of maps and only the first entry's img is used. The
        // image view stays empty when that list is null or empty, or when the img is blank.
        List<Map<String, String>> maps = CommonUtils.parseListMaps(imgurls);
        if (maps != null && maps.size() != 0) {
            String img = maps.get(0).get("img");
            if (!TextUtils.isEmpty(img)) {
                ImageLoadUtils.getImageLoadUtils().displayImage(Configs.BASE_URL + img, draweeView, mContext);
            }
        }
        return view;
    }

    @Override
    public int getRealCount() {
        // A null list is replaced with an empty one, giving zero banner pages.
        if (url == null) {
            url = new ArrayList<>();
        }
        return url.size();
    }
}
