/*
 * Shows a list of entries fetched for one id, optionally narrowed to a user. onCreate reads the
 * title, id and uid extras and starts a single GET request. A reply with result 1 is parsed into
 * row maps, which AddSearchView puts into a new AdapterLoupan. Tapping a row opens
 * XiangQingActivity with that row's id, and closing the screen posts a DiQu event on the default
 * EventBus.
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
import com.gardatra.project.zsld.bean.DiQu;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.adapter.AdapterLoupan;
import com.gardatra.project.zsld.utils.AotherLoginUtile;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 筛选
 */

public class ShaiXuanActivity extends BaseActivity {


    @Bind(R.id.lv_search)
    ListView lvSearch;

    private AdapterLoupan adapterLoupan;
    /**
     * Rows from the last successful load. It stays null until a reply with result 1 carries a
     * parsable data array.
     */
    private List<Map<String, String>> list1;
    private String id;
    private String uid;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shai_xuan);
        ButterKnife.bind(this);
        back();
        String title = getIntent().getStringExtra("title");
        setTitleName(title);
        id = getIntent().getStringExtra("id");
        uid = getIntent().getStringExtra("uid");
        String userid = "";
        // With uid "7" and id "3" the request path is Configs.SCREEN + "user_id/7/id/3"; with a
        // null or empty uid it is Configs.SCREEN + "id/3".
        if (!TextUtils.isEmpty(uid)) {
            userid="user_id/" + uid + "/";
        }


        addQuYudata(userid);
    }

    /**
     * The label dialog is shown for every reply that parses, before result is checked. A missing
     * result or label key throws JSONException, which is only printed, so no toast or list
     * appears. Result values other than 0, 1 or 2 do nothing beyond the dialog.
     */
    private void addQuYudata(String userid) {
        RequestListener requestListener = new RequestListener() {
            @Override
            public void requestSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    JLog.e(s);
                    try {
                        JSONObject mJSONObject = new JSONObject(s);
                        int result = mJSONObject.getInt("result");
                        String label = mJSONObject.getString("label");
                        AotherLoginUtile.showdiolg(ShaiXuanActivity.this, label);

                        if (result == 0) {
                            ToastUtils.showLong(ShaiXuanActivity.this, "区域信息获取失败");
                        } else if (result == 1) {
                            doGetDataSuccess(s);
                        } else if (result == 2) {
                            ToastUtils.showLong(ShaiXuanActivity.this, "区域信息为空");
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void requestError(VolleyError volleyError) {

                ToastUtils.showLong(ShaiXuanActivity.this, VolleyErrorHelper.getMessage(volleyError, ShaiXuanActivity.this));
            }
        };

        IRequest.get(this, Configs.SCREEN + userid + "id/" + id, requestListener);
    }

    /**
     * A null parse result returns early, so rows from an earlier load, if any, stay on screen.
     */
    private void doGetDataSuccess(String result) {

        List<Map<String, String>> list = CommonUtils.parseListKeyMaps("data", result);
        if (list == null) {
            return;
        }
        list1 = list;
        if (list1 != null) {
            AddSearchView(list1);

        }
    }

    /**
     * Builds a fresh adapter and click listener on each call. The adapter gets a "uid/" prefix
     * rather than the request's "user_id/" form, and only a null uid, not an empty one, leaves
     * that prefix empty.
     */
    private void AddSearchView(final List<Map<String, String>> list1) {
        String userid = "";
        if (uid!=null){
            userid="uid/" + uid + "/";
        }
        adapterLoupan = new AdapterLoupan(this, list1, userid);
        lvSearch.setAdapter(adapterLoupan);

        lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ShaiXuanActivity.this, XiangQingActivity.class);
                // The position indexes the same list handed to the adapter, and that row's id key
                // becomes the detail extra.
                intent.putExtra("id", list1.get(position).get("id"));
                startActivity(intent);
            }
        });


    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new DiQu());
    }

    /**
     * Finishes this screen whenever a Baobei event is delivered to it, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventToLogin(Baobei mBaobei) {

        finish();


    }
}
