package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

/**
 * XQViewPagerAdapter for the full-image viewer itself: the same pages, without the tap that opens
 * the viewer.
 */
public class XQViewPagerAdapter2 extends XQViewPagerAdapter {

    private ImageView[] imageViews;

    public XQViewPagerAdapter2(Context context, ImageView[] imageViews) {
        super(context, imageViews, null);
        this.imageViews = imageViews;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(imageViews[position]);
        return imageViews[position];
    }
}
