// Stand-in for the Baidu map SDK (not served by any registry reachable here): only the members this app calls.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A plain coloured panel in place of the rendered map. Its one child shows the centre and the
 * markers as text; tapping it reports a map click at the centre.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final TextView text;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE6, 0xEC, 0xDC));
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (map.clickListener != null && map.status != null) {
                    map.clickListener.onMapClick(map.status.target);
                }
            }
        });
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refresh();
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
    }

    public void showScaleControl(boolean show) {
    }

    public void onDestroy() {
    }

    void refresh() {
        StringBuilder sb = new StringBuilder("地图");
        if (map.status != null && map.status.target != null) {
            sb.append("\n中心 ").append(map.status.target).append("  缩放 ").append(map.status.zoom);
        }
        for (MarkerOptions m : map.markers) {
            sb.append("\n标记 ").append(m.position);
        }
        text.setText(sb);
    }
}
