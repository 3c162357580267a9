// Stand-in for DropDownMenu's SingleListView (not served by any registry reachable here): only the members this app calls.
package com.baiiu.filter.typeview;

import android.content.Context;
import android.graphics.Color;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.interfaces.OnFilterItemClickListener;

import java.util.List;

/** A single-choice list that reports the tapped item. */
public class SingleListView<DATA> extends ListView {
    private SimpleTextAdapter<DATA> adapter;
    private OnFilterItemClickListener<DATA> listener;

    public SingleListView(Context context) {
        super(context);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setBackgroundColor(Color.WHITE);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                if (listener != null) listener.onItemClick(adapter.getItem(position));
            }
        });
    }

    public SingleListView<DATA> adapter(SimpleTextAdapter<DATA> adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
        return this;
    }

    public SingleListView<DATA> onItemClick(OnFilterItemClickListener<DATA> listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the list with the row at checkedPosition checked (none when negative). */
    public void setList(List<DATA> list, int checkedPosition) {
        adapter.setList(list);
        clearChoices();
        if (checkedPosition >= 0) setItemChecked(checkedPosition, true);
    }
}
