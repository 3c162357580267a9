// Stand-in for DropDownMenu's FilterCheckedTextView (not served by any registry reachable here): only the members this app calls.
package com.baiiu.filter.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

/** A CheckedTextView whose text turns blue while checked or selected. */
public class FilterCheckedTextView extends CheckedTextView {
    public FilterCheckedTextView(Context context) {
        this(context, null);
    }

    public FilterCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {android.R.attr.state_selected}, {}},
                new int[]{0xff3399ff, 0xff3399ff, 0xff333333}));
    }
}
