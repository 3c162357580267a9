// Stand-in for DropDownMenu's DropDownMenu (not served by any registry reachable here): only the members this app calls.
package com.baiiu.filter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.util.UIUtil;

/**
 * A row of tabs; tapping tab i opens, below the tabs, the panel the MenuAdapter gives for i, over
 * a dimmed mask that closes it. Views the layout puts inside this one are shown under the panel.
 */
public class DropDownMenu extends LinearLayout {
    private static final int TAB_COLOR = 0xff333333, OPEN_COLOR = 0xff3399ff;
    private final LinearLayout tabs;
    private final FrameLayout content, panel;
    private int open = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabs = new LinearLayout(context);
        tabs.setBackgroundColor(Color.WHITE);
        content = new FrameLayout(context);
        panel = new FrameLayout(context);
        panel.setBackgroundColor(0x88000000);
        panel.setVisibility(GONE);
        panel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        content.addView(panel, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, UIUtil.dp(context, 44)));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        while (getChildCount() > 2) {
            View child = getChildAt(2);
            removeViewAt(2);
            content.addView(child, content.getChildCount() - 1);
        }
    }

    public void setMenuAdapter(MenuAdapter adapter) {
        close();
        tabs.removeAllViews();
        panel.removeAllViews();
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getMenuTitle(i) + " \u25BE");
            tab.setTextColor(TAB_COLOR);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (open == position) close();
                    else open(position);
                }
            });
            tabs.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

            View view = adapter.getView(i, panel);
            if (view == null) view = new View(getContext());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            lp.bottomMargin = adapter.getBottomMargin(i);
            if (view.getParent() == null) panel.addView(view, lp);
            view.setClickable(true);
            view.setVisibility(GONE);
        }
    }

    private void open(int position) {
        open = position;
        for (int i = 0; i < panel.getChildCount(); i++) panel.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        for (int i = 0; i < tabs.getChildCount(); i++) ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? OPEN_COLOR : TAB_COLOR);
        panel.setVisibility(VISIBLE);
    }

    public void close() {
        open = -1;
        panel.setVisibility(GONE);
        for (int i = 0; i < tabs.getChildCount(); i++) ((TextView) tabs.getChildAt(i)).setTextColor(TAB_COLOR);
    }
}
