/*
 * Every child added, from XML or code, passes through addView. There, watch finds its RadioButtons
 * and hooks their check changes. The group keeps one checked button and unchecks the previous one
 * when another is checked. onMeasure and onLayout share one wrapping rule, so children land on the
 * lines that were measured.
 */
package com.gardatra.project.zsld.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

/**
 * A radio group whose children flow left to right and wrap onto new lines when a line is full.
 * The RadioButtons in it (direct children or inside child layouts) are mutually exclusive.
 */
public class MultiLineRadioGroup extends ViewGroup {

    private OnCheckedChangeListener listener;
    /**
     * This holds the checked button, or null. Exclusivity rests on this single reference.
     */
    private RadioButton checked;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MultiLineRadioGroup group, int checkedId);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * ViewGroup's other addView overloads, inflation from XML among them, all end here, so each
     * child is watched as it is attached.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        watch(child);
    }

    private void watch(View view) {
        // The walk runs at add time only. Buttons later put inside a nested layout are not
        // tracked. A button already checked becomes the current one. The listener set here
        // replaces any the button had.
        if (view instanceof RadioButton) {
            RadioButton rb = (RadioButton) view;
            if (rb.isChecked()) {
                checked = rb;
            }
            rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    // Unchecking old below re-enters this listener with isChecked false, which
                    // returns here. checked is moved first, so the guard already sees the new
                    // button.
                    if (!isChecked || button == checked) {
                        return;
                    }
                    RadioButton old = checked;
                    checked = (RadioButton) button;
                    if (old != null) {
                        old.setChecked(false);
                    }
                    if (listener != null) {
                        // Only a newly checked button is reported, by its view id. Unchecks are
                        // not reported.
                        listener.onCheckedChanged(MultiLineRadioGroup.this, button.getId());
                    }
                }
            });
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                watch(group.getChildAt(i));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, lineHeight = 0, height = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A line wraps only when the width is bounded, the line already holds a child, and
            // this child would pass maxWidth. With maxWidth 300 and three children 120 wide, x
            // goes 120, 240, then 360 > 300, so the third child starts line two. A child wider
            // than the line gets a line of its own, with no empty line before it.
            if (bounded && x > 0 && x + w > maxWidth) {
                height += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            x += w;
            width = Math.max(width, x);
            lineHeight = Math.max(lineHeight, h);
        }
        // This adds the last line, which the loop never closes.
        height += lineHeight;
        // resolveSize caps the wrapped size under AT_MOST and yields to an EXACTLY spec.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // This is the same wrap test as in onMeasure, against the actual width inside the
            // padding.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /**
     * The casts in onMeasure and onLayout need MarginLayoutParams. These overrides give every
     * child one, from XML, from defaults or from another parent's params.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
