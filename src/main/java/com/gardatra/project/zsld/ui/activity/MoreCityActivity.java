/*
 * Requests from GETAREA the areas of the city passed as the "cityid" extra, lists each row's
 * type_name in a grid, and opens ShaiXuanActivity for the tapped area. A reply that arrives after
 * the screen is destroyed is ignored. A result other than 1, or a missing data list, shows the
 * server's sys text instead. The caller's "uid" extra is forwarded unchanged to each
 * ShaiXuanActivity opened.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全部区域: every district of the "cityid" extra (GETAREA, as HomeFragment's shortcut row). A
 * district opens ShaiXuanActivity with title, id and uid, as a shortcut cell does; ShaiXuanActivity
 * posts the DiQu event that reloads HomeFragment when it closes.
 */
public class MoreCityActivity extends BaseActivity {

    @Bind(R.id.gv_quyu)
    GridView gvQuyu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_city);
        ButterKnife.bind(this);
        setTitleName("全部区域");
        back();
        // A missing cityid extra is read as null, and the string concatenation in getArea then
        // puts the text "null" into the URL.
        getArea(getIntent().getStringExtra("cityid"));
    }

    private void getArea(String cityid) {
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                // Replies that arrive after onDestroy are dropped, and an empty body is skipped
                // without any message.
                if (!isDestory && !TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        // A missing result or sys field throws JSONException, which is only
                        // printed, so the grid stays empty.
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        List<Map<String, String>> data = CommonUtils.parseListKeyMaps("data", json);
                        if (result == 1 && data != null) {
                            showArea(data);
                        } else {
                            ToastUtils.showLong(MoreCityActivity.this, sys);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(MoreCityActivity.this, VolleyErrorHelper.getMessage(e, MoreCityActivity.this));
            }
        };
        // The path is GETAREA followed by "areaid/" and the id; for an id of 12 the request goes
        // to GETAREA + "areaid/12".
        IRequest.get(this, Configs.GETAREA + "areaid/" + cityid, listener);
    }

    private void showArea(final List<Map<String, String>> data) {
        List<String> names = new ArrayList<String>();
        // names follows data's order, so grid position i matches data.get(i) in the listener.
        for (Map<String, String> area : data) {
            names.add(area.get("type_name"));
        }
        gvQuyu.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        gvQuyu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MoreCityActivity.this, ShaiXuanActivity.class);
                intent.putExtra("title", data.get(position).get("type_name"));
                intent.putExtra("id", data.get(position).get("id"));
                // uid is read from this screen's own intent at click time and passed on; it is
                // null when the caller supplied none.
                intent.putExtra("uid", getIntent().getStringExtra("uid"));
                // The screen does not finish here, so the grid is still there when
                // ShaiXuanActivity closes.
                startActivity(intent);
            }
        });
    }
}
