// Stand-in for RollViewPager's RollPagerView (not served by any registry reachable here): only the members this app calls.
package com.jude.rollviewpager;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;

/** A banner: a ViewPager that advances itself every play delay, with a dot hint at the bottom. */
public class RollPagerView extends RelativeLayout {
    private final ViewPager pager;
    private final Handler handler = new Handler();
    private ColorPointHintView hintView;
    private int delay;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter a = pager.getAdapter();
            if (a != null && a.getCount() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % a.getCount(), true);
            schedule();
        }
    };

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) hintView.setCurrent(realIndex(position));
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        pager.setAdapter(adapter);
        dataChanged();
    }

    /** Milliseconds between automatic page turns. */
    public void setPlayDelay(int delay) {
        this.delay = delay;
        schedule();
    }

    /** Kept for the caller; the ViewPager's own smooth-scroll duration is used. */
    public void setAnimationDurtion(int duration) {
    }

    public void setHintView(ColorPointHintView hint) {
        if (hintView != null) removeView(hintView);
        hintView = hint;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(hint, lp);
        dataChanged();
    }

    public void setHintPadding(int left, int top, int right, int bottom) {
        if (hintView != null) hintView.setPadding(left, top, right, bottom);
    }

    /** Called by LoopPagerAdapter when its data changes: resets the dots and starts mid-loop. */
    public void dataChanged() {
        PagerAdapter a = pager.getAdapter();
        int real = a instanceof LoopPagerAdapter ? ((LoopPagerAdapter) a).getRealCount() : a == null ? 0 : a.getCount();
        if (a instanceof LoopPagerAdapter && real > 1) pager.setCurrentItem(a.getCount() / 2 / real * real, false);
        if (hintView != null) {
            hintView.setCount(real);
            hintView.setCurrent(realIndex(pager.getCurrentItem()));
        }
    }

    private int realIndex(int position) {
        PagerAdapter a = pager.getAdapter();
        int real = a instanceof LoopPagerAdapter ? ((LoopPagerAdapter) a).getRealCount() : 0;
        return real > 0 ? position % real : position;
    }

    private void schedule() {
        handler.removeCallbacks(next);
        if (delay > 0 && getWindowToken() != null) handler.postDelayed(next, delay);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) handler.removeCallbacks(next);
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) schedule();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
