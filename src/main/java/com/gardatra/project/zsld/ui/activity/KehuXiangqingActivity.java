/*
 * Shows one customer's details. onCreate reads the "id" and "uid" extras and calls adddata, which
 * GETs the detail URL built from id. The reply is routed by its "result" code, and on 1
 * doXiangQingSuccess copies the "data" map into eight text views and makes the phone view open the
 * dialer.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class KehuXiangqingActivity extends BaseActivity {


    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.quyu)
    TextView quyu;
    @Bind(R.id.tv_mudi)
    TextView tvMudi;
    @Bind(R.id.tv_huxing)
    TextView tvHuxing;
    @Bind(R.id.tv_loupan)
    TextView tvLoupan;
    @Bind(R.id.tv_beizhu)
    TextView tvBeizhu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kehu_xiangqing);
        ButterKnife.bind(this);
        back();
        setTitleName("客户详情");

        Intent mIntent = getIntent();
        // A missing extra is null and is placed into the URL as the text "null".
        String id = mIntent.getStringExtra("id");
        String uid = mIntent.getStringExtra("uid");
        adddata(id, uid);


    }

    private void adddata(String id, String uid) {
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String response) {
                // An empty or null response is dropped with no message.
                if (!TextUtils.isEmpty(response)) {
                    JLog.e(response);
                    JSONObject mJSONObject;
                    try {
                        mJSONObject = new JSONObject(response);
                        // getInt throws JSONException when "result" is missing or not numeric, and
                        // the catch only prints it. Codes other than 0, 1 or 2 show nothing.
                        int result = mJSONObject.getInt("result");
                        if (result == 0) {
                            ToastUtils.showLong(KehuXiangqingActivity.this, "客户详情获取失败");
                        } else if (result == 1) {
                            doXiangQingSuccess(response);
                        } else if (result == 2) {
                            ToastUtils.showLong(KehuXiangqingActivity.this, "客户详情为空");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError error) {
                ToastUtils.showLong(KehuXiangqingActivity.this, VolleyErrorHelper.getMessage(error, KehuXiangqingActivity.this));
            }
        };
        // Example: id "15" produces DETAILS + "id/15".
        IRequest.get(KehuXiangqingActivity.this, Configs.DETAILS + "id/" + id, listener);
        JLog.e(id);
    }

    private void doXiangQingSuccess(String response) {

        // The map must be non-null here: unlike the other detail screens this method has no null
        // check, so a null map makes the first get throw.
        HashMap<String, String> data = CommonUtils.parseMaps("data", response);

        // Prefixing "" turns a missing key into the text "null" rather than an empty view.
        tvName.setText("" + data.get("name"));
        tvSex.setText("" + data.get("sex"));
        // Declared final for the dial listener. A missing "tel" becomes "null", which would then
        // dial "tel:null".
        final String phone = "" + data.get("tel");
        tvPhone.setText(phone);
        quyu.setText("" + data.get("type_name"));
        tvMudi.setText("" + data.get("objecrive"));
        tvHuxing.setText("" + data.get("apartment"));
        tvLoupan.setText("" + data.get("product_name"));
        tvBeizhu.setText("" + data.get("text"));

        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                dialIntent.setData(data);
                KehuXiangqingActivity.this.startActivity(dialIntent);
            }
        });
    }
}
