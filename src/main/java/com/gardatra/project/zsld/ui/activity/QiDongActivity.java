/*
 * Shows a first-run guide of TEXTS.length pages in a ViewPager. Each page is a full-page TextView
 * that takes its text and background colour from the same index. The button appears only while the
 * last page is selected. It opens MainActivity and finishes this screen, so Back does not return
 * to the guide.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardatra.project.zsld.R;

/**
 * 启动引导页: the first-run guide that WelcomeActivity opens once. Swipeable coloured pages, the
 * last of which shows the button that leads on to MainActivity.
 */
public class QiDongActivity extends BaseActivity {

    @Bind(R.id.vp_qidong)
    ViewPager vpQidong;
    @Bind(R.id.btn_qidong)
    Button btnQidong;

    /**
     * TEXTS and COLORS are read with the same position, so both arrays must keep the same length;
     * getCount counts TEXTS alone.
     */
    private static final String[] TEXTS = {"海量楼盘\n一手掌握", "客户报备\n快速便捷", "房源管理\n团队协作"};
    private static final int[] COLORS = {0xFFE8A317, 0xFF4A90D9, 0xFF5CB85C};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qi_dong);
        ButterKnife.bind(this);
        vpQidong.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TEXTS.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the view that instantiateItem returns, so an identity check
                // is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are built on demand and removed in destroyItem, so only the pages the
                // pager currently keeps exist as views.
                TextView page = new TextView(container.getContext());
                page.setGravity(Gravity.CENTER);
                page.setTextSize(28);
                page.setTextColor(Color.WHITE);
                page.setBackgroundColor(COLORS[position]);
                page.setText(TEXTS[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // onPageSelected does not fire for the initial page 0, so the button's visibility at start
        // comes from the layout; with three texts, only position 2 shows it.
        vpQidong.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the last page carries the button.
                btnQidong.setVisibility(position == TEXTS.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick(R.id.btn_qidong)
    public void onClick(View view) {
        // Finishing right after starting MainActivity takes the guide off the back stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
