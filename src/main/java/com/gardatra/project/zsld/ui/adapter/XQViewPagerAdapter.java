/*
 * Pages through a caller-supplied array of ImageViews, adding and removing those same view
 * instances as the ViewPager requests. Tapping any page opens AfterImagViewActivity with the whole
 * image address array under "src", or shows a toast when that array is null.
 */
package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.gardatra.project.zsld.ui.activity.AfterImagViewActivity;
import com.gardatra.project.zsld.utils.ToastUtils;

public class XQViewPagerAdapter extends PagerAdapter {

    /**
     * One view per page; getCount reads its length, so the array must not be null.
     */
    private ImageView[] mImageViews;
    private Context context;
    private String[] imgArray;

    public XQViewPagerAdapter(Context context, ImageView[] imageViews, String[] imgArray) {
        this.mImageViews = imageViews;
        this.context = context;
        this.imgArray = imgArray;
    }

    @Override
    public int getCount() {
        return mImageViews.length;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(mImageViews[position]);
        // Every page sends the same full array, not its own position, and the listener is set
        // again each time the page is instantiated.
        mImageViews[position].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AfterImagViewActivity.class);
                if (imgArray!=null){
                    intent.putExtra("src", imgArray);
                    context.startActivity(intent);
                }else{
                    ToastUtils.showLong(context,"图片错误");
                }
            }
        });
        return mImageViews[position];
    }

    /**
     * Removes the view that instantiateItem added for this position; the modulo keeps the index
     * inside the array bounds.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(mImageViews[position % mImageViews.length]);
    }
}
