/*
 * Shows one partner's profile. onCreate reads the "title", "id" and "uid" extras and passes id and
 * uid to AddHuobanziliao. That method GETs the partner detail URL and routes the JSON reply by its
 * "result" code. On result 1, doHuobanziliaoSuccess fills the bound views from "data" and makes
 * the phone number tap-to-dial.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.utils.AotherLoginUtile;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HuoBanActivity extends BaseActivity {

    @Bind(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @Bind(R.id.tv_username)
    TextView tvUsername;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_zhucezhuangtai)
    TextView tvZhucezhuangtai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huo_ban);
        ButterKnife.bind(this);
        // Requires a "title" extra: getStringExtra returns null without it, and calling toString
        // on null throws NullPointerException.
        setTitleName("" + getIntent().getStringExtra("title").toString());
        back();

        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        String uid = intent.getStringExtra("uid");
        AddHuobanziliao(id, uid);

    }


    private void AddHuobanziliao(String id, String uid) {
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    JLog.e(response);
                    JSONObject mJSONObject;
                    try {
                        mJSONObject = new JSONObject(response);
                        int result = mJSONObject.getInt("result");
                        // "label" is read before result is checked, so a reply without it throws
                        // JSONException and skips every branch. Its text is handed to
                        // AotherLoginUtile.showdiolg for every result code.
                        String sys = mJSONObject.getString("label");
                        AotherLoginUtile.showdiolg(HuoBanActivity.this, sys);
                        // Result codes other than 0, 1 or 2 get no toast.
                        if (result == 0) {
                            ToastUtils.showLong(HuoBanActivity.this, "伙伴资料获取失败");
                        } else if (result == 1) {
                            doHuobanziliaoSuccess(response);
                        } else if (result == 2) {
                            ToastUtils.showLong(HuoBanActivity.this, "伙伴资料为空");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError error) {
                ToastUtils.showLong(HuoBanActivity.this, VolleyErrorHelper.getMessage(error, HuoBanActivity.this));
            }
        };
        JLog.e(Configs.DETAIL_PARTNERS + "uid/" + uid + "/id/" + id);
        // Example: uid "7" and id "42" produce DETAIL_PARTNERS + "uid/7/id/42", the same URL
        // logged on the line above.
        IRequest.get(HuoBanActivity.this, Configs.DETAIL_PARTNERS + "uid/" + uid + "/id/" + id, listener);
    }

    private void doHuobanziliaoSuccess(String response) {
        // Declared final so the dial listener below can capture it.
        final String phone;

        Map<String, String> data = CommonUtils.parseMaps("data", response);
        if (data != null) {
            String name = data.get("partner_name");//姓名
            phone = data.get("phone");//手机
            String zhuceshijian = data.get("add_time");//注册时间
            String company = data.get("position_id");//岗位id
            String company_name = data.get("company_name");//公司
            // Appending "" turns a missing "authent" into the text "null".
            String zhucezhuangtai = data.get("authent") + "";
            // "sex" must be an integer string. parseInt throws NumberFormatException on null or
            // non-digits, and the listener's JSONException catch does not handle that.
            int sex = Integer.parseInt(data.get("sex"));//性别

            tvUsername.setText(name + "");//姓名
            tvZhucezhuangtai.setText(zhucezhuangtai);

            tvPhone.setText(phone + "");//手机
            // The listener is attached only when data is non-null. ACTION_DIAL opens the dialer
            // with "tel:" plus the number filled in and does not place the call.
            tvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    dialIntent.setData(data);
                    startActivity(dialIntent);
                }
            });
            tvTime.setText(zhuceshijian + "");//注册时间
            // Only 0 selects the female text and the women drawable; any other value, such as 1 or
            // 2, selects the male pair.
            if (sex == 0) {
                tvSex.setText("女");
                ivTouxiang.setBackgroundResource(R.drawable.women);
            } else {
                tvSex.setText("男");
                ivTouxiang.setBackgroundResource(R.drawable.men);
            }

        }


    }
}
