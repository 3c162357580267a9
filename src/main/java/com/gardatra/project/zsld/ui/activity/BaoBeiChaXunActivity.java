/*
 * Shows one pending record fetched from the server and lets the user approve or reject it.
 * onCreate inflates the layout, binds the views, reads uid and id from the launching intent and
 * requests the record at once; the reply fills the nine text views. Each button posts id to its
 * own endpoint, and on a reply whose result is 1 the screen returns RESULT_OK to its caller and
 * closes. Every request reads the same reply shape: an integer result and a message string sys,
 * and any result other than 1 is only shown as a toast.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.volley.RequestParams;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BaoBeiChaXunActivity extends BaseActivity {


    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_yaoqingma)
    TextView tvYaoqingma;
    @Bind(R.id.tv_gongsiname)
    TextView tvGongsiname;
    @Bind(R.id.tv_zhiwei)
    TextView tvZhiwei;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_email)
    TextView tvEmail;
    @Bind(R.id.tv_shenqingshixiang)
    TextView tvShenqingshixiang;
    @Bind(R.id.tv_time)
    TextView tvTime;
    /**
     * Both come from intent extras and stay null if an extra is absent. uid is sent only with the
     * detail request, while id goes with all three requests.
     */
    private String uid;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks up the annotated ids
        // in it and fails on any missing view.
        setContentView(R.layout.activity_bao_bei_cha_xun);
        ButterKnife.bind(this);
        setTitleName("添加伙伴功能审核");
        back();
        uid = getIntent().getStringExtra("uid");
        id = getIntent().getStringExtra("id");
        // The detail request starts with whatever uid and id the intent carried, and until the
        // reply arrives the text views keep their layout content.
        addData();
    }


    private void addData() {
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                // An empty or null body is ignored without feedback. A body missing result or sys
                // throws JSONException, which is only printed, so the user sees nothing then
                // either.
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    JSONObject mJSONObject;
                    try {
                        mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        // Only result 1 counts as success. Both 0 and every other value show sys
                        // as a long toast, so those two branches behave the same.
                        if (result == 0) {
                            ToastUtils.showLong(BaoBeiChaXunActivity.this, sys);
                        } else if (result == 1) {
                            doGetDataSuccess(json);
                        } else {
                            ToastUtils.showLong(BaoBeiChaXunActivity.this, sys);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                // Network and server failures are turned into a readable message by
                // VolleyErrorHelper and shown as a toast, and the screen stays open.
                ToastUtils.showLong(BaoBeiChaXunActivity.this,VolleyErrorHelper.getMessage(e, BaoBeiChaXunActivity.this));
            }

        };
        RequestParams pram = new RequestParams();
        pram.put("uid",uid);
        pram.put("id",id);
        IRequest.post(this, Configs.SHUBXQ, pram, listener);
    }

    private void doGetDataSuccess(String json) {
        // The object under the reply's data key is read as a string map. Each setText prefixes an
        // empty string, so a key missing from the map shows the text null; for example, a reply
        // with no sex key gives tvSex the text null.
        HashMap<String, String> data = CommonUtils.parseMaps("data", json);
        tvName.setText(""+data.get("real_name"));
        tvSex.setText(""+data.get("sex"));
        tvYaoqingma.setText(""+data.get("invit"));
        tvGongsiname.setText(""+data.get("company_name"));
        tvZhiwei.setText(""+data.get("profession"));
        tvPhone.setText(""+data.get("user_phone"));
        tvEmail.setText(""+data.get("user_email"));
        tvShenqingshixiang.setText(""+data.get("statement"));
        tvTime.setText(""+data.get("addtime"));
    }

    @OnClick({R.id.tv_tongguo, R.id.tv_butongguo})
    public void onClick(View view) {
        // Dispatch is by view id, and any id other than the two bound buttons falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.tv_tongguo://添加伙伴功能审核通过
                tongguosend();
                break;
            case R.id.tv_butongguo:
                butongguosend();
                break;
        }
    }

    private void tongguosend() {
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    JSONObject mJSONObject;
                    try {
                        mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        if (result == 0) {
                            ToastUtils.showLong(BaoBeiChaXunActivity.this, sys);
                        } else if (result == 1) {
                            // The result is set and finish is called before the sys toast is
                            // requested.
                            dotongguoSuccess(json);
                            ToastUtils.showLong(BaoBeiChaXunActivity.this, sys);
                        } else {
                            ToastUtils.showLong(BaoBeiChaXunActivity.this, sys);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(BaoBeiChaXunActivity.this,VolleyErrorHelper.getMessage(e, BaoBeiChaXunActivity.this));
            }

        };
        RequestParams pram = new RequestParams();
        pram.put("id", id);
        // Approval sends only id, not uid.
        IRequest.post(this, Configs.HBSHSHENGHE, pram, listener);
    }

    /**
     * The caller gets RESULT_OK with extra renzhen equal to ok after both approval and rejection,
     * so the extra alone does not tell them apart.
     */
    private void dotongguoSuccess(String json) {
        Intent intent = new Intent();
        intent.putExtra("renzhen", "ok");
        setResult(RESULT_OK, intent);
        finish();
    }
    private void butongguosend() {
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    JSONObject mJSONObject;
                    try {
                        mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        if (result == 0) {
                            ToastUtils.showLong(BaoBeiChaXunActivity.this, sys);
                        } else if (result == 1) {
                            // Rejection goes through the same success path as approval, so the
                            // screen closes with the same result.
                            dotongguoSuccess(json);
                            ToastUtils.showLong(BaoBeiChaXunActivity.this, sys);
                        } else {
                            ToastUtils.showLong(BaoBeiChaXunActivity.this, sys);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(BaoBeiChaXunActivity.this,VolleyErrorHelper.getMessage(e, BaoBeiChaXunActivity.this));
            }

        };
        RequestParams pram = new RequestParams();
        pram.put("id", id);
        // This is the same request as approval except for the endpoint, Configs.HBSHSHANCHU.
        IRequest.post(this, Configs.HBSHSHANCHU, pram, listener);
    }
}
