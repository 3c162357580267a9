package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * Shared base of the plain list adapters over rows of string maps: one row layout, filled by bind.
 * The adapter keeps the caller's list, so the caller refills it and calls notifyDataSetChanged.
 */
abstract class MapRowAdapter extends BaseAdapter {

    protected final List<Map<String, String>> list;
    protected final Context context;
    private final int layout;

    MapRowAdapter(List<Map<String, String>> list, Context context, int layout) {
        this.list = list;
        this.context = context;
        this.layout = layout;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        bind(convertView, list.get(position), position);
        return convertView;
    }

    abstract void bind(View row, Map<String, String> m, int position);

    /** Shows label + value in the row's TextView id, or hides that view when the row lacks the value. */
    static void text(View row, int id, String label, String value) {
        TextView tv = (TextView) row.findViewById(id);
        tv.setVisibility(value == null ? View.GONE : View.VISIBLE);
        tv.setText(label + value);
    }
}
