/*
 * Shows the members of one position. onCreate reads the id, uid and title extras, binds views and
 * at once posts uid and id to the members endpoint. The JSON reply is dispatched on its result
 * code. On success the data array is parsed into a list of string maps that backs both the adapter
 * and the row click handler, so tapping a row opens the phone dialer with that row's phone value.
 * Network failures become a toast through VolleyErrorHelper.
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
import com.gardatra.project.zsld.ui.adapter.MainTeamXQAdapter;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.volley.RequestParams;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhiWeiXiangqingActivity extends BaseActivity {

    @Bind(R.id.lv_mainhuoban)
    ListView lvMainhuoban;
    private String id;
    private String uid;
    private MainTeamXQAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_wei_xiangqing);
        ButterKnife.bind(this);
        // The request built in addZhiweiXiangQing reads these two fields, so they must be set
        // before it runs.
        id = getIntent().getStringExtra("id");
        uid = getIntent().getStringExtra("uid");
        setTitleName(getIntent().getStringExtra("title"));
        back();
        addZhiweiXiangQing();
    }

    private void addZhiweiXiangQing() {
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                // An empty body is ignored without a message. Result 0 or 2 shows a toast and 1
                // fills the list. Any other code, or a JSONException (including a missing result
                // key), leaves the screen unchanged apart from a printed stack trace.
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        if (result == 0) {
                            ToastUtils.showLong(ZhiWeiXiangqingActivity.this, "职位信息获取失败");
                        } else if (result == 1) {
                            doZWXQSuccess(json);
                        } else if (result == 2) {
                            ToastUtils.showLong(ZhiWeiXiangqingActivity.this, "职位信息为空");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(ZhiWeiXiangqingActivity.this, VolleyErrorHelper.getMessage(e, ZhiWeiXiangqingActivity.this));
            }
        };
        RequestParams pram = new RequestParams();
        pram.put("uid", uid);
        pram.put("id", id);
        JLog.e(uid + "---" + id);
        IRequest.post(this, Configs.MEMBERS, pram, l);
    }

    private void doZWXQSuccess(String json) {
        // The click listener captures this same list and looks rows up by position, relying on the
        // adapter showing rows in list order.
        final List<Map<String, String>> data = CommonUtils.parseListKeyMaps("data", json);
        adapter = new MainTeamXQAdapter(data, this);
        lvMainhuoban.setAdapter(adapter);
        lvMainhuoban.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data1 = Uri.parse("tel:" + data.get(position).get("phone"));
                intent.setData(data1);
                startActivity(intent);
            }
        });
    }
}
