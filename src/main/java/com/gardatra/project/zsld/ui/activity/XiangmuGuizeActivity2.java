/*
 * Shows the reward rules for one project, whose id comes from the "hid" extra. Adddata sends a GET
 * to Configs.GETHRULE with "hid/" and that id appended. When result is 1, dodataSuccess writes
 * three rule texts from the data object and two numbers from the docking object nested in data
 * into the views, and stores the numbers in phone1 and phone2 for later taps. onClick turns the
 * tapped number into a dial intent that uses at most its last eleven trimmed characters.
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

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class XiangmuGuizeActivity2 extends BaseActivity {
    @Bind(R.id.tv_yongjin)
    TextView tvYongjin;
    @Bind(R.id.tv_baobei)
    TextView tvBaobei;
    @Bind(R.id.tv_chengjiao)
    TextView tvChengjiao;
    @Bind(R.id.tv_duijie)
    TextView tvDuijie;
    @Bind(R.id.tv_zhuguan)
    TextView tvZhuguan;
    private String hid; //项目id
    private String phone1;//对接电话
    private String phone2;//主管电话

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiangmu_guize2);
        ButterKnife.bind(this);
        back();
        setTitleName("项目奖励规则");
        // A missing extra leaves hid null, and the request path then ends in "hid/null".
        hid = getIntent().getStringExtra("hid");
        Adddata();
    }

    private void Adddata() {
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    JSONObject mJSONObject;
                    try {
                        mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        // Reading data as text keeps a nested object available for the second
                        // parse in dodataSuccess. If either key is missing, control goes to the
                        // catch and the failure toast is shown.
                        final String docking = mJSONObject.getString("data");
                        // A result of 0 and a result of 2 show different toasts, 1 fills the
                        // screen, and any other value changes nothing.
                        if (result == 0) {
                            ToastUtils.showLong(XiangmuGuizeActivity2.this, "项目联动信息获取失败");
                        } else if (result == 1) {
                            dodataSuccess(json, docking);
                        } else if (result == 2) {
                            ToastUtils.showLong(XiangmuGuizeActivity2.this, "项目联动信息为空");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showLong(XiangmuGuizeActivity2.this, "项目联动信息获取失败");
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(XiangmuGuizeActivity2.this, VolleyErrorHelper.getMessage(e, XiangmuGuizeActivity2.this));
            }
        };
        IRequest.get(this, Configs.GETHRULE + "hid/" + hid, listener);
    }

    /**
     * 解析数据
     */
    private void dodataSuccess(String json, String docking) {
        // The rule fields come from the full reply under "data"; when the map is null the three
        // views keep their layout text.
        HashMap<String, String> data = CommonUtils.parseMaps("data", json);
        if (data != null) {
            tvYongjin.setText(data.get("rule_detale"));
            tvBaobei.setText(data.get("customer_sub"));
            tvChengjiao.setText(data.get("customer_bar"));
        }
        // The docking lookup runs on the data text; when it yields null, the number views and
        // stored numbers are left as they were.
        HashMap<String, String> dockingMap = CommonUtils.parseMaps("docking", docking);
        if (dockingMap != null) {
            phone1 = dockingMap.get("docking"); //对接
            JLog.e("ddd");
            phone2 = dockingMap.get("area_director");//主管
            tvDuijie.setText(phone1);
            tvZhuguan.setText(phone2);
        }
    }

    @OnClick({R.id.tv_duijie, R.id.tv_zhuguan})
    public void onClick(View view) {
        String phone = null;
        Intent intent = new Intent();
        // The intent only opens the dialer with the number entered and does not place a call.
        intent.setAction(Intent.ACTION_DIAL);
        switch (view.getId()) {
            case R.id.tv_duijie:                                 // 对接同事
                if (!TextUtils.isEmpty(phone1)) {
                    // Trims the number and keeps up to its last 11 characters: for a trimmed
                    // 13-character value the substring starts at max(0, 2) = 2, and shorter values
                    // stay whole.
                    phone = phone1.trim().substring(Math.max(0, phone1.trim().length() - 11));
                }
                // If phone1 is empty or null, the URI text is "tel:null".
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.tv_zhuguan:
                if (!TextUtils.isEmpty(phone2)) {
                    // Applies the same last-11-characters rule to the supervisor number.
                    phone = phone2.trim().substring(Math.max(0, phone2.trim().length() - 11));
                }
                Uri data1 = Uri.parse("tel:" + phone);
                intent.setData(data1);
                startActivity(intent);
                break;
        }
    }
}
