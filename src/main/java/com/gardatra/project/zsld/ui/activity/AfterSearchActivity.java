/*
 * Runs a search from the criteria in the launching intent and lists the matches. onCreate builds
 * the request parameters, and inited posts them to the server. A result of 1 passes the body to
 * doSearchSuccess, which parses the "data" array and hands it to AdapterLoupan together with a uid
 * prefix. Tapping a row opens XiangQingActivity with that row's id and the user id. On destroy the
 * screen posts a SearchLoupan event, and a Baobei event makes it finish.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.Intent;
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
import com.gardatra.project.zsld.bean.Baobei;
import com.gardatra.project.zsld.bean.SearchLoupan;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.adapter.AdapterLoupan;
import com.gardatra.project.zsld.utils.AotherLoginUtile;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.volley.RequestParams;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AfterSearchActivity extends BaseActivity {

    @Bind(R.id.lv_search)
    ListView lvSearch;

    /**
     * Holds the parsed rows of the last successful search; it stays null until one arrives.
     */
    private List<Map<String, String>> list1;
    private AdapterLoupan adapterLoupan;

    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_search);
        ButterKnife.bind(this);
        back();
        setTitleName("搜索");
        uid = getIntent().getStringExtra("uid");

        String search = getIntent().getStringExtra("product_name");
        String quyu = getIntent().getStringExtra("area");
        String wuye = getIntent().getStringExtra("property");
        String tese = getIntent().getStringExtra("features");

        RequestParams params = new RequestParams();
        // A non-empty product name is sent on its own. Only without one are the user, area,
        // property and features filters added, and each only when non-empty.
        if (!TextUtils.isEmpty(search)) {
            params.put("product_name", search);
        } else {
            if (!TextUtils.isEmpty(uid)) {
                params.put("user_id", uid);
            }
            if (!TextUtils.isEmpty(quyu)) {
                params.put("area", quyu);
            }
            if (!TextUtils.isEmpty(wuye)) {
                params.put("property", wuye);
            }
            if (!TextUtils.isEmpty(tese)) {
                params.put("features", tese);
            }
        }
        inited(params);
    }

    private void inited(RequestParams params) {
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                // An empty body is ignored. A result of 1 shows the list, while 0 and malformed
                // JSON show the failure toast. Any other result shows the empty-result toast.
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String label = mJSONObject.getString("label");
                        // The label is passed on for every parsed reply whatever the result, and
                        // its return value is not used here.
                        AotherLoginUtile.showdiolg(AfterSearchActivity.this, label);
                        if (result == 0) {
                            ToastUtils.showLong(AfterSearchActivity.this, "楼盘信息获取失败");
                        } else if (result == 1) {
                            doSearchSuccess(json);
                        } else {
                            ToastUtils.showLong(AfterSearchActivity.this, "楼盘信息为空");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showLong(AfterSearchActivity.this, "楼盘信息获取失败");
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(AfterSearchActivity.this, VolleyErrorHelper.getMessage(e, AfterSearchActivity.this));
            }
        };
        IRequest.post(this, Configs.GETHOUSINGSEARCH, params, l);
    }

    private void doSearchSuccess(String json) {
        // A null parse result leaves list1 and the current adapter as they were.
        List<Map<String, String>> data = CommonUtils.parseListKeyMaps("data", json);
        if (data != null) {
            list1 = data;
            if (list1 != null) {
                AddSearchView(list1);
            }
        }
    }

    /**
     * This parameter shadows the field, so the click handler below reads the list passed in, which
     * is the same object just stored in list1.
     */
    private void AddSearchView(final List<Map<String, String>> list1) {
        String userid = "";
        // A null uid gives an empty prefix; otherwise, for example, uid "5" gives "uid/5/".
        if (uid != null) {
            userid = "uid/" + uid + "/";
        }
        adapterLoupan = new AdapterLoupan(AfterSearchActivity.this, list1, userid);
        lvSearch.setAdapter(adapterLoupan);
        lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AfterSearchActivity.this, XiangQingActivity.class);
                intent.putExtra("id", list1.get(position).get("id"));
                intent.putExtra("uid", uid);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts a SearchLoupan event on the default EventBus as this screen is destroyed.
        EventBus.getDefault().post(new SearchLoupan());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventToLogin(Baobei mBaobei) {
        finish();
    }
}
