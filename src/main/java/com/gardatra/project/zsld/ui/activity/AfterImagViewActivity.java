/*
 * Shows a swipeable pager of images whose paths arrive in the intent extra "src", with a
 * position/total counter. Each path is appended to Configs.BASE_URL and loaded into its own
 * ImageView up front; page changes update the counter.
 */
package com.gardatra.project.zsld.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.ui.adapter.XQViewPagerAdapter2;
import com.gardatra.project.zsld.utils.ImageLoadUtils;

public class AfterImagViewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private String[] imageviews;
    private ImageView[] mImageViews;
    @Bind(R.id.vp_imagview)
    ViewPager vpImagview;
    @Bind(R.id.tv_shuzi)
    TextView tvShuzi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_imag_view);
        ButterKnife.bind(this);

        // The extra must be a String array, or the cast fails; with no extras bundle at all, the
        // call fails before that.
        imageviews = (String[]) getIntent().getExtras().get("src");
        inite();
        // The pager opens on its first page, so the counter starts at 1.
        tvShuzi.setText("1/" + mImageViews.length);
    }

    @OnClick(R.id.iv_goback)
    public void onClick() {
        this.finish();
    }

    private void inite() {
        // One view per path, all created and loaded here rather than as pages come into view.
        mImageViews = new ImageView[imageviews.length];
        for (int i = 0; i < mImageViews.length; i++) {
            ImageView imageView = new ImageView(this);
            mImageViews[i] = imageView;
            ImageLoadUtils.getImageLoadUtils().displayImage(Configs.BASE_URL + imageviews[i], imageView);
        }
        vpImagview.setAdapter(new XQViewPagerAdapter2(this, mImageViews));

        vpImagview.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions count from 0, and the addition runs before the string join, so position 2 of 5
        // images shows "3/5".
        tvShuzi.setText(position + 1 + "/" + mImageViews.length);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
