/*
 * Shows the advisers for one uid as a list and dials an adviser's number when a row is tapped.
 * onCreate binds the views, reads uid from the launching intent and starts a GET request. The
 * listener parses the JSON reply and branches on its result code; on code 1 it hands the reply to
 * doPhoneDataSuccess, which fills the list view and installs the dial handler. The data field is
 * set only there and is read later by that click handler.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.adapter.ZixunGuwenAdapter;
import com.gardatra.project.zsld.utils.AotherLoginUtile;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZiXunGuwenActivity extends BaseActivity {

    @Bind(R.id.lv_guwenxinxi)
    ListView lvGuwenxinxi;
    private ZixunGuwenAdapter adapter;
    private String uid;
    private List<Map<String, String>> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zi_xun_guwen);
        ButterKnife.bind(this);
        back();
        setTitleName("咨询顾问");
        uid = getIntent().getStringExtra("uid");
        addPhoneData();
    }

    private void addPhoneData() {
        RequestListener mRequestListener = new RequestListener() {

            @Override
            public void requestSuccess(String json) {
                // An empty or null reply is ignored without any message.
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                JLog.e(json);
                try {
                    JSONObject mJSONObject = new JSONObject(json);
                    int code = mJSONObject.getInt("result");
                    String message = mJSONObject.getString("label");
                    // The label text goes to showdiolg before the code is checked, so this call
                    // runs for every parsed reply, whatever the result code.
                    AotherLoginUtile.showdiolg(ZiXunGuwenActivity.this, message);
                    if (code == 0) {
                        ToastUtils.showLong(ZiXunGuwenActivity.this, "顾问信息获取失败");
                    } else if (code == 1) {
                        doPhoneDataSuccess(json);
                    } else if (code == 2) {
                        ToastUtils.showLong(ZiXunGuwenActivity.this, "顾问信息为空");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError(VolleyError error) {
                ToastUtils.showLong(ZiXunGuwenActivity.this, VolleyErrorHelper.getMessage(error, ZiXunGuwenActivity.this));
            }
        };
        // The URL is the ADVISER base followed by uid/ and the uid value; for example, uid 42
        // gives ADVISER + "uid/42".
        IRequest.get(this, Configs.ADVISER + "uid/" + uid, mRequestListener);
    }

    private void doPhoneDataSuccess(String json) {
        // An empty data list leaves the list view with no adapter and no click handler.
        data = CommonUtils.parseListKeyMaps("data", json);

        if (data.size() != 0) {
            adapter = new ZixunGuwenAdapter(data, ZiXunGuwenActivity.this);
            lvGuwenxinxi.setAdapter(adapter);
            lvGuwenxinxi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // Here data is still the field, the list of maps, because the local Uri named
                    // data is declared only on the next line; the row position indexes that list
                    // to read the tel entry.
                    String phone = data.get(position).get("tel");
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                }
            });
        }
    }
}
