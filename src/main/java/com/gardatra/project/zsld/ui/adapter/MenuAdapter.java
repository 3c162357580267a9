package com.gardatra.project.zsld.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.gardatra.project.zsld.R;

import java.util.List;
import java.util.Map;

/**
 * The assistant tab's menu grid. Rows {icon, name, type}: icon is a drawable id as text, and a tap
 * on a cell reports its type to the MemukListener.
 */
public class MenuAdapter extends MapRowAdapter {

    private MemukListener memukListener;

    public interface MemukListener {
        void onClick(int type);
    }

    public MenuAdapter(Context context, List<Map<String, String>> list) {
        super(list, context, R.layout.item_zhushou_menu);
    }

    public void setMemukListener(MemukListener memukListener) {
        this.memukListener = memukListener;
    }

    @Override
    void bind(View row, Map<String, String> m, int position) {
        ((ImageView) row.findViewById(R.id.iv_icon)).setImageResource(Integer.parseInt(m.get("icon")));
        text(row, R.id.tv_name, "", m.get("name"));
        final int type = Integer.parseInt(m.get("type"));
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (memukListener != null) {
                    memukListener.onClick(type);
                }
            }
        });
    }
}
