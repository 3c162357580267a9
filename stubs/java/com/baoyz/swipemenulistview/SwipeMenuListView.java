// Stand-in for SwipeMenuListView's SwipeMenuListView (not served by any registry reachable here): only the members this app calls.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A ListView whose rows, swiped to the left, show their menu buttons over the row's right end;
 * tapping a button reports the row, the menu and the button's index, and hides the buttons.
 */
public class SwipeMenuListView extends ListView {
    private final int slop;
    private SwipeMenuCreator creator;
    private OnMenuItemClickListener listener;
    private float downX, downY;
    private int downPosition = INVALID_POSITION;
    private boolean swallow;

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            swallow = false;
            downX = ev.getX();
            downY = ev.getY();
            downPosition = pointToPosition((int) downX, (int) downY);
        } else if (swallow) {
            return true;
        } else if (action == MotionEvent.ACTION_MOVE && creator != null && downPosition >= getHeaderViewsCount()
                && downPosition < getCount() - getFooterViewsCount()) {
            float dx = downX - ev.getX();
            if (dx > slop && dx > 2 * Math.abs(ev.getY() - downY)) {
                swallow = true;
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                showMenu(downPosition);
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void showMenu(int position) {
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row == null) return;
        final int itemPosition = position - getHeaderViewsCount();
        final SwipeMenu menu = new SwipeMenu(getContext());
        creator.create(menu);
        LinearLayout bar = new LinearLayout(getContext());
        final PopupWindow popup = new PopupWindow(bar, 0, row.getHeight(), true);
        int total = 0;
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            final int index = i;
            SwipeMenuItem item = menu.getMenuItems().get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(item.getTitle());
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            button.setTextColor(item.getTitleColor());
            button.setBackground(item.getBackground());
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener's return value is ignored and the buttons always close before
                    // it runs, unlike the library, where returning true from onMenuItemClick keeps
                    // the menu open.
                    popup.dismiss();
                    if (listener != null) listener.onMenuItemClick(itemPosition, menu, index);
                }
            });
            bar.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
            total += item.getWidth();
        }
        popup.setWidth(total);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        // The buttons float in a popup laid over the row's right end and the row itself stays
        // still, whereas the library slides the swiped row left to uncover its menu.
        popup.showAsDropDown(row, row.getWidth() - total, -row.getHeight());
    }
}
