/*
 * onMeasure sizes the children, and range() turns their total height into the layout's scroll
 * limit. The scrollTo override clamps every scroll to 0..range, whether it comes from a drag,
 * scrollBy or a fling. onInterceptTouchEvent decides when to take a gesture from the children.
 * onTouchEvent then moves the layout and starts an OverScroller fling on release, and
 * computeScroll steps that fling each frame. lastY and dragging are shared by both touch methods.
 */
package com.gardatra.project.zsld.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.OverScroller;

/**
 * A vertical layout of header view(s), a nav view and a content view, scrolled as a whole: a drag
 * first scrolls the headers away, leaving the nav at the top, then the content scrolls; dragging
 * down with the content at its top brings the headers back. Children take their full height; a
 * last child that is a list or match_parent gets the height below the nav (the nav is the
 * next-to-last of three or more children) and scrolls itself. Every scroll of the layout is
 * reported to OnScrollChanged.
 */
public class MyBGAStickyNavLayout extends LinearLayout {

    private OnScrollChanged onScrollChanged;
    private final OverScroller scroller;
    private final int touchSlop;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private float lastY;
    private boolean dragging;

    public interface OnScrollChanged {
        void onScroll(int l, int t, int oldl, int oldt);
    }

    public MyBGAStickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
    }

    public void setOnScrollChanged(OnScrollChanged onScrollChanged) {
        this.onScrollChanged = onScrollChanged;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout takes exactly the spec's height, whatever its mode. Each child is first
        // measured with no height limit.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int count = getChildCount();
        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < count; i++) {
            measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, unbounded, 0);
        }
        View content = count > 0 ? getChildAt(count - 1) : null;
        if (content instanceof AbsListView
                || (content != null && content.getLayoutParams().height == LayoutParams.MATCH_PARENT)) {
            // With height 1000 and a nav of 100, the content gets exactly 900, the space left once
            // the headers are scrolled off. With fewer than three children, nothing is subtracted.
            int nav = count >= 3 ? getChildAt(count - 2).getMeasuredHeight() : 0;
            content.measure(MeasureSpec.makeMeasureSpec(content.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - nav), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    /** How far the layout itself can scroll: the children's height beyond its own. */
    private int range() {
        int total = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                total += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
        }
        // With header 400, nav 100, content 900, no padding and height 1000, the total is 1400 and
        // the range is 400, the header's height.
        return Math.max(0, total - getHeight());
    }

    private boolean contentAtTop() {
        // No children counts as at top.
        return getChildCount() == 0 || !getChildAt(getChildCount() - 1).canScrollVertically(-1);
    }

    @Override
    public void scrollTo(int x, int y) {
        // scrollBy and computeScroll both go through here, so the clamp also holds for drags and
        // flings.
        super.scrollTo(x, Math.max(0, Math.min(y, range())));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChanged != null) {
            onScrollChanged.onScroll(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                // A new touch stops a running fling.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                // The layout takes the gesture only past the slop, and only when it can move that
                // way: up while headers remain, or down while scrolled with the content at its
                // top. Until then dy is measured from the down point. Resetting lastY starts the
                // layout's own scroll from here.
                if (Math.abs(dy) > touchSlop
                        && ((dy < 0 && getScrollY() < range()) || (dy > 0 && getScrollY() > 0 && contentAtTop()))) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // Returning true on down keeps the rest of a gesture that no child took.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // The layout scrolls against the finger: a finger moving up (dy < 0) raises
                    // scrollY.
                    scrollBy(0, (int) -dy);
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Units of 1000 give pixels per second, capped at the system maximum. The fling is
                // bounded to 0..range and negated as in the move.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                scroller.fling(0, getScrollY(), 0, -velocity, 0, 0, 0, range());
                postInvalidateOnAnimation();
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel both end the drag and release the tracker. The next event obtains
                // a new one.
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // While the fling runs, each frame moves to its current position and asks for another
        // frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }
}
