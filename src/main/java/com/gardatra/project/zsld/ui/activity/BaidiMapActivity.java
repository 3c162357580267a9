/*
 * Shows one location on a map. onCreate reads the coordinates from the launching intent, and
 * addMap places a marker there and centres the view on it. The MapView's own onDestroy is called
 * when the activity is destroyed.
 */
package com.gardatra.project.zsld.ui.activity;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.gardatra.project.zsld.R;

public class BaidiMapActivity extends BaseActivity {

    @Bind(R.id.map)
    MapView map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidi_map);
        ButterKnife.bind(this);
        back();
        setTitleName("百度地图");
        // Extra "b" is used as the latitude and "a" as the longitude, and either one defaults to
        // -1 when absent.
        LatLng latLng = new LatLng(getIntent().getDoubleExtra("b", -1), getIntent().getDoubleExtra("a", -1));
        if (latLng != null) {
            addMap(latLng);
        }

    }

    /**
     * Adds the loction1 marker at l and hides the compass, zoom buttons and scale bar. It then
     * moves the camera to l at zoom level 16.
     */
    private void addMap(LatLng l) {
        BaiduMap mBaiduMap;
        UiSettings uiSettings;
        mBaiduMap = map.getMap();
        uiSettings = mBaiduMap.getUiSettings();
        //构建Marker图标
        BitmapDescriptor bdA = BitmapDescriptorFactory
                .fromResource(R.drawable.loction1);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(l)
                .icon(bdA);
        mBaiduMap.addOverlay(option);
        uiSettings.setCompassEnabled(false);
        map.showZoomControls(false);
        map.showScaleControl(false);
        MapStatus mapStatus = new MapStatus.Builder()
                .target(l)
                .zoom(16)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    @Override
    protected void onDestroy() {
        // The map view is torn down before the activity's own onDestroy runs.
        map.onDestroy();
        super.onDestroy();
    }
}
