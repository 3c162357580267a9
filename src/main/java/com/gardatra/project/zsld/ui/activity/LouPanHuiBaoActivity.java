/*
 * Shows the building reports for the user id passed in the starting intent. onCreate fetches the
 * first page from the manager list endpoint, then builds the list and adapter that the reply
 * fills. A successful reply replaces the rows and refreshes the adapter, while any other result
 * shows the server's sys text. Tapping a row opens YeWuHuiBaoActivity with that row's nid and the
 * same uid.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.Context;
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
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.adapter.LouPanHuibaoAdapter;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LouPanHuiBaoActivity extends BaseActivity {

    @Bind(R.id.lv_loupan)
    ListView lvLoupan;
    private Context context;
    private String uid;
    /**
     * Rows shown by the adapter; addsomeView creates the list and Success refills it in place.
     */
    private List<Map<String, String>> list;
    private LouPanHuibaoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lou_pan_hui_bao);
        ButterKnife.bind(this);
        back();
        setTitleName("我的楼盘汇报");
        context= this;
        uid = getIntent().getStringExtra("uid");
        // Success uses list and adapter, which addsomeView creates right after this request is
        // issued.
        getLoupanData();
        addsomeView();
    }

    private void addsomeView() {
        if (list==null){
            list= new ArrayList<Map<String, String>>();
        }
        adapter = new LouPanHuibaoAdapter(list, LouPanHuiBaoActivity.this);
        lvLoupan.setAdapter(adapter);
        lvLoupan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, YeWuHuiBaoActivity.class);
                // Each row map needs an "nid" entry; a missing key puts null into the extra.
                intent.putExtra("nid",list.get(position).get("nid"));
                intent.putExtra("uid",uid);
                startActivity(intent);
            }
        });
    }

    public void getLoupanData() {
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (TextUtils.isEmpty(json)){
                    return;
                }
                JLog.e(json);
                try {
                    JSONObject mJSONObject = new JSONObject(json);
                    int result= mJSONObject.getInt("result");
                    // sys is read before result is checked, so a reply without a sys string throws
                    // and is only printed, even when result is 1.
                    String sys = mJSONObject.getString("sys");


                    if (result==1){
                        Success(json);
                    }else {
                        ToastUtils.showLong(context,sys);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(context, VolleyErrorHelper.getMessage(e, context));
            }
        };
        // The path is built by concatenation: uid "12" gives MANAGER_LIST + "uid/12/page/1", and
        // only page 1 is ever requested.
        IRequest.get(context, Configs.MANAGER_LIST+"uid/"+uid+"/page/1", l);
    }

    private void Success(String json) {
        List<Map<String, String>> maps = CommonUtils.parseListKeyMaps("data", json );
        // A null parse result leaves the current rows. Otherwise the contents are replaced in
        // place, so the list object given to the adapter and read by the click handler stays the
        // same one.
        if (maps!=null){
            list.clear();
            list.addAll(maps);
            adapter.notifyDataSetChanged();
        }
    }
}
