/*
 * Feeds a looping RollPagerView with one image page per map in the list, building each image
 * address from Configs.BASE_URL plus the map's "img" path. Pages use the item_xiangqing_toubu
 * layout. Tapping any page gathers every "img" value into a "src" array and opens
 * AfterImagViewActivity with it. getRealCount gives the real page count and turns a null list into
 * an empty one.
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
import com.gardatra.project.zsld.ui.activity.AfterImagViewActivity;
import com.gardatra.project.zsld.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class XiangQingHuXingAdapter extends LoopPagerAdapter {

    /**
     * Each map supplies one page through its "img" key; other keys are ignored here.
     */
    private List<Map<String, String>> url;
    private Context mContext;

    public XiangQingHuXingAdapter(RollPagerView viewPager, List<Map<String, String>> url, Context context) {
        super(viewPager);
        this.url = url;
        mContext = context;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // Not attached on inflation; the looping pager adds the returned view itself.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_xiangqing_toubu, container, false);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AfterImagViewActivity.class);
                // Sized to the whole list, so slot i matches page i. Missing or empty "img" values
                // leave that slot null, e.g. two maps with only the first having "img" give {a,
                // null}. The slots hold raw paths without the BASE_URL prefix.
                String[] src = new String[url.size()];
                for (int i = 0; i < url.size(); i++) {
                    if (!TextUtils.isEmpty(url.get(i).get("img"))) {
                        src[i] = url.get(i).get("img");
                    }
                }
                if (src != null) {
                    intent.putExtra("src", src);
                }
                mContext.startActivity(intent);
            }
        });
        ImageView draweeView = (ImageView) inflate.findViewById(R.id.iv_toubu);
        // Shows BASE_URL concatenated with this page's relative "img" path.
        ImageLoadUtils.getImageLoadUtils().displayImage(Configs.BASE_URL + url.get(position).get("img"), draweeView);
        return inflate;
    }

    @Override
    public int getRealCount() {
        // After a null list is swapped for an empty one, the pager sees zero pages.
        if (url == null) {
            url = new ArrayList<Map<String, String>>();
        }
        return url.size();
    }
}
