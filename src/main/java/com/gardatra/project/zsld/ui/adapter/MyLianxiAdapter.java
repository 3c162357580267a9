/*
 * Lists contact names, each with a check box whose state is read from a position-keyed map. The
 * constructor rebuilds that map with one false entry per row. getView only reflects the map, so a
 * tick changes only after the map is updated and the list is redrawn.
 */
package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.gardatra.project.zsld.R;

import java.util.HashMap;
import java.util.List;

/**
 * Contact names with a tick box each. The ticks live in a static map keyed by position, filled
 * with false for every row when the adapter is built; the screen toggles them through it.
 */
public class MyLianxiAdapter extends BaseAdapter {

    /**
     * Static, so it is shared by every instance. Building a new adapter replaces it, and
     * getIsSelected then returns the newest adapter's ticks.
     */
    private static HashMap<Integer, Boolean> isSelected;
    private List<String> list;
    private Context context;

    public MyLianxiAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
        // Entries exist only for the positions present at construction. Rows added to the list
        // afterwards have no entry, and getView would then unbox a null Boolean. A longer list
        // needs a new adapter.
        isSelected = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            isSelected.put(i, false);
        }
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is stored in the row's tag, so a recycled row reuses its looked-up views
        // instead of calling findViewById again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lianxiren, parent, false);
            holder = new ViewHolder();
            holder.cb = (CheckBox) convertView.findViewById(R.id.cb);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvName.setText(list.get(position));
        // The tick is set on every bind. Without this, a recycled row would keep the tick of
        // whichever row it showed before.
        holder.cb.setChecked(isSelected.get(position));
        return convertView;
    }

    public static class ViewHolder {
        /**
         * cb is public so that code outside this package can reach a row's check box through its
         * tag.
         */
        public CheckBox cb;
        TextView tvName;
    }
}
