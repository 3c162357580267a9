package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gardatra.project.zsld.R;

import java.util.List;
import java.util.Map;

/**
 * Grid of search options (rows {id, type_name}); the option at the clicked position is highlighted.
 * Position 0 starts highlighted, matching the screens' default choice.
 */
public class AdapterSearch extends MapRowAdapter {

    private int click;

    public AdapterSearch(Context context, List<Map<String, String>> list) {
        super(list, context, R.layout.item_search_option);
    }

    /** Highlights the option at this position and redraws the grid. */
    public void setClick(int position) {
        click = position;
        notifyDataSetChanged();
    }

    @Override
    void bind(View row, Map<String, String> m, int position) {
        TextView tv = (TextView) row.findViewById(R.id.tv_option);
        tv.setText(m.get("type_name"));
        boolean on = position == click;
        tv.setBackgroundColor(context.getResources().getColor(on ? R.color.theme_color : R.color.b_c_fafafa));
        tv.setTextColor(context.getResources().getColor(on ? R.color.white : R.color.text_dark));
    }
}
