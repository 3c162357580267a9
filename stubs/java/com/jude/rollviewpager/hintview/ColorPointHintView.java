// Stand-in for RollViewPager's ColorPointHintView (not served by any registry reachable here): only the members this app calls.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** A row of dots, the current page's in the focus colour, the others in the normal colour. */
public class ColorPointHintView extends View {
    private final int focusColor, normalColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius, step;
    private int count, current;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
        float d = context.getResources().getDisplayMetrics().density;
        radius = 4 * d;
        step = 14 * d;
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getPaddingLeft() + getPaddingRight() + (int) (count * step),
                getPaddingTop() + getPaddingBottom() + (int) step);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + step / 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? focusColor : normalColor);
            canvas.drawCircle(getPaddingLeft() + step * i + step / 2, cy, radius, paint);
        }
    }
}
