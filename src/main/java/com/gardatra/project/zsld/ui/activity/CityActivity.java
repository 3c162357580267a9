/*
 * Fetches the city list from GETCITY and shows each row's type_name in a plain list. On a tap it
 * saves that row's id and name to shared preferences, posts a City event on EventBus and closes.
 * The request starts in onCreate once the views are bound. A reply that arrives after the screen
 * is destroyed is dropped. A result other than 1, or a missing data list, shows the server's sys
 * message instead of the list.
 */
package com.gardatra.project.zsld.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.bean.City;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择城市: lists the cities of GETCITY ({id, type_name} rows, like GETAREA's). The chosen one is
 * stored as prefs "cityid" and "cityname", which HomeFragment rereads on the City event.
 */
public class CityActivity extends BaseActivity {

    @Bind(R.id.lv_city)
    ListView lvCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        // Binds lvCity before the request is sent, so the reply handler always finds the list view
        // set.
        ButterKnife.bind(this);
        setTitleName("选择城市");
        back();
        getCity();
    }

    private void getCity() {
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                // isDestory is set in BaseActivity.onDestroy, so a late reply is ignored rather
                // than touching a finished screen; an empty body is skipped silently.
                if (!isDestory && !TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        // getInt and getString throw JSONException when result or sys is absent;
                        // the catch only prints it, so the user sees an empty list with no toast.
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        // The data list is parsed again from the raw text, and a null list is
                        // handled like a failed result.
                        List<Map<String, String>> data = CommonUtils.parseListKeyMaps("data", json);
                        if (result == 1 && data != null) {
                            showCity(data);
                        } else {
                            ToastUtils.showLong(CityActivity.this, sys);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(CityActivity.this, VolleyErrorHelper.getMessage(e, CityActivity.this));
            }
        };
        IRequest.get(this, Configs.GETCITY, listener);
    }

    private void showCity(final List<Map<String, String>> data) {
        List<String> names = new ArrayList<String>();
        // names keeps data's order, so list position i maps back to data.get(i) in the click
        // listener.
        for (Map<String, String> city : data) {
            names.add(city.get("type_name"));
        }
        lvCity.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both prefs are written before the event is posted, so a subscriber that rereads
                // them on City sees the new city's id and name.
                SharedPrefsUtil.put(CityActivity.this, "cityid", data.get(position).get("id"));
                SharedPrefsUtil.put(CityActivity.this, "cityname", data.get(position).get("type_name"));
                EventBus.getDefault().post(new City());
                finish();
            }
        });
    }
}
