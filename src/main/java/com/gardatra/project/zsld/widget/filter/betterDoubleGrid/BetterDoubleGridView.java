/*
 * A white panel that shows four filter sections in a four-column grid, with a clear button and a
 * confirm button. Callers set the four Filter lists and the listener through the chained setters,
 * then must call build(), which creates the layout manager and the DoubleGridAdapter. Confirm
 * passes the adapter's joined selection string to the listener, and clear resets the adapter's
 * selections.
 */
package com.gardatra.project.zsld.widget.filter.betterDoubleGrid;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.bean.Filter;

import java.util.List;

public class BetterDoubleGridView extends LinearLayout {
    private RecyclerView recyclerView;
    private DoubleGridAdapter adapter;
    /**
     * All four section lists must be non-null before build(), since the span lookup and the
     * adapter call size() on them.
     */
    private List<Filter> mOne;

    public BetterDoubleGridView setmOne(List<Filter> mOne) {
        this.mOne = mOne;
        return this;
    }

    public BetterDoubleGridView setmTwo(List<Filter> mTwo) {
        this.mTwo = mTwo;
        return this;
    }

    public BetterDoubleGridView setmThree(List<Filter> mThree) {
        this.mThree = mThree;
        return this;
    }

    public BetterDoubleGridView setmFour(List<Filter> mFour) {
        this.mFour = mFour;
        return this;
    }

    private List<Filter> mTwo;
    private List<Filter> mThree;
    private List<Filter> mFour;
    private TextView tv_clear;
    private FIlterListener mFIlterListener;
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mFIlterListener != null) {
                // Before build() there is no adapter, so confirm reports an empty string.
                mFIlterListener.onClick(adapter == null ? "" : adapter.getMsg());
            }
        }
    };

    public BetterDoubleGridView(Context context) {
        this(context, null);
    }

    public BetterDoubleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BetterDoubleGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.WHITE);
        inflate(context, R.layout.merge_filter_double_grid, this);
        this.recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
        tv_clear = (TextView) findViewById(R.id.tv_clear);

        findViewById(R.id.bt_confirm).setOnClickListener(onClickListener);
        tv_clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Used without a null check, so build() must have run before clear can be tapped.
                adapter.clear();
            }
        });
    }

    public BetterDoubleGridView setmFIlterListener(FIlterListener mFIlterListener) {
        this.mFIlterListener = mFIlterListener;
        return this;
    }

    public BetterDoubleGridView build() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        // Section titles span all 4 columns and options take one each. A title sits at 0 and then
        // just after each list: with sizes 3, 2, 5, 4 the titles are at 0, 4, 7 and 13. This must
        // match DoubleGridAdapter.getItemViewType.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (position == 0 || position == mOne.size() + 1 ||
                        position == mOne.size() + mTwo.size() + 2 ||
                        position == mOne.size() + mTwo.size() + mThree.size() + 3) ? 4 : 1;
            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter takes the list references passed here, so setters called after build() do
        // nothing until build() runs again.
        adapter = new DoubleGridAdapter(getContext(), mOne, mTwo, mThree, mFour);
        recyclerView.setAdapter(adapter);
        return this;
    }

    public interface FIlterListener {
        void onClick(String msg);
    }
}
