/*
 * Extends HomeLoopAdapter to show banner pages, each with a title and an image taken from the
 * inherited map list, and opens DongtaiXiangqingActivity on a tap. The detail intent carries the
 * item's "id", the uid set through setUid, an integer type parsed from that id, and "product_img"
 * as "videoImageUrl". getContext and getUrl come from the parent class.
 */
package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.ui.activity.DongtaiXiangqingActivity;
import com.gardatra.project.zsld.utils.ImageLoadUtils;

import java.util.List;
import java.util.Map;

public class ZixunLoopAdapter extends HomeLoopAdapter {

    /**
     * Set by callers after construction; until setUid is called, the intent carries a null uid.
     */
    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * The map list and context go to the parent, and getView reads them back through getUrl and
     * getContext.
     */
    public ZixunLoopAdapter(RollPagerView viewPager, List<Map<String, String>> url, Context context) {
        super(viewPager, url, context);
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_zixun_toubu, container, false);
        // Held in a final local so the click listener can read the same list entry for this
        // position.
        final List<Map<String, String>> urls = getUrl();
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "id" value doubles as the integer "type" extra; missing or non-numeric ids
                // fall back to 1. The detail replaces it with the item's own type from its reply.
                String type = urls.get(position).get("id");
                int intType = 1;
                try {
                    // Integer.valueOf throws for null or non-numeric text, and the catch keeps the
                    // default, e.g. "12" gives 12 and "abc" gives 1.
                    intType = Integer.valueOf(type);
                } catch (Exception e) {
                }
                Intent intent = new Intent(getContext(), DongtaiXiangqingActivity.class);
                // The id is sent both as this string and, parsed, as the integer "type" extra.
                intent.putExtra("id", urls.get(position).get("id"));
                intent.putExtra("uid", uid);
                intent.putExtra("type", intType);
                intent.putExtra("videoImageUrl", urls.get(position).get("product_img"));
                getContext().startActivity(intent);
            }
        });
        TextView titleTv = (TextView) inflate.findViewById(R.id.titleTv);
        ImageView draweeView = (ImageView) inflate.findViewById(R.id.iv_toubu);
        String imgurls = urls.get(position).get("product_img");
        String title = urls.get(position).get("title");
        // Null or empty titles become "" so the title view is cleared.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        titleTv.setText(title);
        // product_img is passed as a complete address with no base prefix, through the overload
        // that also takes the context.
        ImageLoadUtils.getImageLoadUtils().displayImage(imgurls, draweeView, getContext());
        return inflate;
    }
}
