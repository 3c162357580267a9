// Stand-in for DropDownMenu's DoubleListView (not served by any registry reachable here): only the members this app calls.
package com.baiiu.filter.typeview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baiiu.filter.adapter.SimpleTextAdapter;

import java.util.List;

/** Two single-choice lists side by side: a tap on the left fills the right with that item's children. */
public class DoubleListView<LEFT, RIGHT> extends LinearLayout {
    private final ListView left, right;
    private SimpleTextAdapter<LEFT> leftAdapter;
    private SimpleTextAdapter<RIGHT> rightAdapter;
    private OnLeftItemClickListener<LEFT, RIGHT> leftListener;
    private OnRightItemClickListener<LEFT, RIGHT> rightListener;

    public interface OnLeftItemClickListener<LEFT, RIGHT> {
        List<RIGHT> provideRightList(LEFT leftItem, int position);
    }

    public interface OnRightItemClickListener<LEFT, RIGHT> {
        void onRightItemClick(LEFT leftItem, RIGHT rightItem);
    }

    public DoubleListView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        left = new ListView(context);
        right = new ListView(context);
        left.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        right.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        addView(left, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(right, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (leftListener != null) setRightList(leftListener.provideRightList(leftAdapter.getItem(position), position), -1);
            }
        });
        right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int l = left.getCheckedItemPosition();
                if (rightListener != null && l >= 0) rightListener.onRightItemClick(leftAdapter.getItem(l), rightAdapter.getItem(position));
            }
        });
    }

    public DoubleListView<LEFT, RIGHT> leftAdapter(SimpleTextAdapter<LEFT> adapter) {
        leftAdapter = adapter;
        left.setAdapter(adapter);
        return this;
    }

    public DoubleListView<LEFT, RIGHT> rightAdapter(SimpleTextAdapter<RIGHT> adapter) {
        rightAdapter = adapter;
        right.setAdapter(adapter);
        return this;
    }

    public DoubleListView<LEFT, RIGHT> onLeftItemClickListener(OnLeftItemClickListener<LEFT, RIGHT> listener) {
        leftListener = listener;
        return this;
    }

    public DoubleListView<LEFT, RIGHT> onRightItemClickListener(OnRightItemClickListener<LEFT, RIGHT> listener) {
        rightListener = listener;
        return this;
    }

    public void setLeftList(List<LEFT> list, int checkedPosition) {
        leftAdapter.setList(list);
        left.clearChoices();
        if (checkedPosition >= 0) left.setItemChecked(checkedPosition, true);
    }

    public void setRightList(List<RIGHT> list, int checkedPosition) {
        rightAdapter.setList(list);
        right.clearChoices();
        if (checkedPosition >= 0) right.setItemChecked(checkedPosition, true);
    }

    public ListView getLeftListView() {
        return left;
    }
}
