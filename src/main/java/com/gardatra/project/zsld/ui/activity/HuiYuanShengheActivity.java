/*
 * Loads one applicant's details and sends an approve or reject decision. onCreate reads the id and
 * uid extras, and initdata fetches the details with them. doDataSuccess fills the bound views and
 * collects the "boss" values from the response. onClick sends either decision request, and each
 * one finishes the screen only when the server answers with result 1. All three listeners parse
 * the reply the same way: result 1 succeeds, while 0, 2 and any other code show the server's "sys"
 * text.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.gardatra.project.zsld.utils.ImageLoadUtils;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one applicant's details with approve and reject actions. Both return RESULT_OK; approval
 * adds "renzhen" = "ok" for the caller.
 */
public class HuiYuanShengheActivity extends BaseActivity {


    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_yaoqingma)
    TextView tvYaoqingma;
    @Bind(R.id.tv_gongsi)
    TextView tvGongsi;
    @Bind(R.id.tv_zhiwei)
    TextView tvZhiwei;
    @Bind(R.id.tv_idcar)
    TextView tvIdcar;
    @Bind(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @Bind(R.id.tv_shangji)
    TextView tvShangji;
    /**
     * Holds the "id" extra. The detail request sends it after "id/", but both decision requests
     * send it after "uid/".
     */
    private String id;
    /**
     * Holds the "uid" extra. The detail request sends it after "uid/", while the decision requests
     * send it after "/boss/".
     */
    private String uid;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Filled in doDataSuccess with the "boss" value of each "arr" entry, in list order, so its
     * length equals arr's size. It stays null when arr is absent or empty.
     */
    private String[] zhiwei;
    private List<Map<String,String>> arr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hui_yuan_shenghe);
        ButterKnife.bind(this);
        setTitleName("会员审核");
        back();
        //1.接收id，uid
        Intent intent = getIntent();
        // A missing extra is null, and string concatenation then puts the literal text "null" into
        // the request URLs.
        id = intent.getStringExtra("id");
        uid = intent.getStringExtra("uid");
        // The request must start after ButterKnife.bind, because doDataSuccess writes to the bound
        // views.
        initdata();
    }

    private void initdata() {
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String response) {
                // An empty or null response is ignored with no toast.
                if (!TextUtils.isEmpty(response)) {
                    JLog.e(response);
                    JSONObject mJSONObject;
                    try {
                        mJSONObject = new JSONObject(response);
                        // getInt and getString throw JSONException when "result" or "sys" is
                        // missing, and the catch below only prints it. So a reply lacking "sys"
                        // never reaches doDataSuccess, even with result 1.
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        if (result == 0) {
                            ToastUtils.showLong(HuiYuanShengheActivity.this, sys);
                        } else if (result == 1) {
                            doDataSuccess(response);
                        } else if (result == 2) {
                            ToastUtils.showLong(HuiYuanShengheActivity.this, sys);
                        } else {
                            ToastUtils.showLong(HuiYuanShengheActivity.this, sys);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError error) {
                ToastUtils.showLong(HuiYuanShengheActivity.this, VolleyErrorHelper.getMessage(error, HuiYuanShengheActivity.this));
            }
        };
        // Example: uid "7" and id "42" produce EXAMINEXQ + "uid/7/id/42".
        IRequest.get(HuiYuanShengheActivity.this, Configs.EXAMINEXQ + "uid/" + uid + "/id/" + id, listener);
    }

    private void doDataSuccess(String response) {
        // The view updates only happen for a non-null map, but the "arr" parsing below runs either
        // way.
        HashMap<String, String> data = CommonUtils.parseMaps("data", response);
        if (data != null) {
            tvName.setText(data.get("name"));
            // The sex value is shown with a leading slash, so "F" appears as "/F".
            tvSex.setText("/" + data.get("sex"));
            tvPhone.setText(data.get("cell_phone"));
            tvYaoqingma.setText(data.get("invit"));
            tvGongsi.setText(data.get("company_name"));
            tvZhiwei.setText(data.get("position_name"));
            tvIdcar.setText(data.get("idcard"));

            // Joins the recommender's phone and name with four spaces. A missing key contributes
            // the text "null".
            tvShangji.setText(data.get("recommend_phone") + "    " + data.get("recommend_name"));
            ImageLoadUtils.getImageLoadUtils().displayImage(data.get("img_url"), ivTouxiang);
        }

        arr = CommonUtils.parseListKeyMaps("arr", response);
        // A null or empty list leaves zhiwei unchanged.
        if (arr != null && arr.size() != 0) {
            zhiwei=new String[arr.size()];
            for(int i=0;i<arr.size();i++){
                zhiwei[i]=arr.get(i).get("boss");
            }
        }

    }

    @OnClick({R.id.tv_tongguo, R.id.tv_butongguo})
    public void onClick(View view) {
        // Only the two ids registered for this method can arrive here, so there is no default
        // branch.
        switch (view.getId()) {
            case R.id.tv_tongguo:
                // The applicant's id is passed as bossid and ends up after "uid/" in the approve
                // URL.
                sendToingguo(id);
                break;
            case R.id.tv_butongguo:
                sendNotongguo();
                break;
        }
    }

    private void sendNotongguo() {
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    JLog.e(response);
                    JSONObject mJSONObject;
                    try {
                        mJSONObject = new JSONObject(response);
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        if (result == 0) {
                            ToastUtils.showLong(HuiYuanShengheActivity.this, sys);
                        } else if (result == 1) {
                            // Shows the server text before finishing, so the message appears as
                            // the screen closes.
                            ToastUtils.showLong(HuiYuanShengheActivity.this, sys);
                            // RESULT_OK, as approval gives, so the caller reloads its pending list.
                            setResult(RESULT_OK);
                            finish();
                        } else if (result == 2) {
                            ToastUtils.showLong(HuiYuanShengheActivity.this, sys);
                        } else {
                            ToastUtils.showLong(HuiYuanShengheActivity.this, sys);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError error) {
                ToastUtils.showLong(HuiYuanShengheActivity.this, VolleyErrorHelper.getMessage(error, HuiYuanShengheActivity.this));
            }
        };
        // Example: id "42" and uid "7" produce AUDITBT + "uid/42/boss/7", with the two values
        // swapped relative to the detail request.
        IRequest.get(this, Configs.AUDITBT + "uid/" + id + "/boss/" + uid, listener);
    }

    private void sendToingguo(String bossid) {
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    JLog.e(response);
                    JSONObject mJSONObject;
                    try {
                        mJSONObject = new JSONObject(response);
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        if (result == 0) {
                            ToastUtils.showLong(HuiYuanShengheActivity.this, sys);
                        } else if (result == 1) {
                            // The result is set and finish is requested before the toast. finish
                            // does not end this method, so the toast call still runs.
                            TongGuoSuccess();
                            ToastUtils.showLong(HuiYuanShengheActivity.this, sys);
                        } else if (result == 2) {
                            ToastUtils.showLong(HuiYuanShengheActivity.this, sys);
                        } else {
                            ToastUtils.showLong(HuiYuanShengheActivity.this, sys);
                        }
                    } catch (JSONException e) {
                        // Only the approve path adds a fixed failure toast on a JSON error; the
                        // other two listeners just print the stack trace.
                        e.printStackTrace();
                        ToastUtils.showLong(HuiYuanShengheActivity.this, "审核失败");
                    }
                }
            }

            @Override
            public void requestError(VolleyError error) {
                ToastUtils.showLong(HuiYuanShengheActivity.this, VolleyErrorHelper.getMessage(error, HuiYuanShengheActivity.this));
            }
        };
        // Mirrors the reject URL but uses the AUDIT endpoint, with bossid filling the "uid/" slot.
        IRequest.get(this, Configs.AUDIT + "uid/" + bossid + "/boss/" + uid, listener);


    }

    private void TongGuoSuccess() {
        Intent mIntent = new Intent();
        mIntent.putExtra("renzhen", "ok");
        // setResult must come before finish so the caller receives this result and its "renzhen"
        // extra.
        setResult(RESULT_OK, mIntent);
        finish();
    }
}
