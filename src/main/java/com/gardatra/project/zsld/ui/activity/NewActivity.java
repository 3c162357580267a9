/*
 * Composes and sends a notice to subordinates of the user given by the "uid" extra. onCreate shows
 * the stored user name and today's date, then fetches the contact list, whose names go into
 * lianxiren. The contact icon opens ChoseFrendActivity with those names and stores the returned
 * positions in xuanzhongid. Sending validates the three text fields and maps each returned
 * position back into data to collect "boss" values. It then posts them, and on result 1 returns
 * RESULT_OK and finishes. The contact list must have loaded before a selection can be made,
 * because the positions index into data.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.utils.AotherLoginUtile;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.volley.RequestParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewActivity extends BaseActivity {

    @Bind(R.id.etusername)
    TextView etusername;
    @Bind(R.id.et_phone)
    TextView etPhone;
    @Bind(R.id.et_zhuti)
    EditText etZhuti;
    @Bind(R.id.et_msg)
    EditText etMsg;
    @Bind(R.id.tv_time)
    TextView tvTime;
    private String uid;
    /**
     * Read from the "user_name" preference (default empty); shown in etPhone and posted as the
     * "sender" parameter.
     */
    private String sender;
    /**
     * Names taken from data in the same order, so a position chosen from this array is also a
     * valid index into data.
     */
    private String[] lianxiren;
    private List<Map<String, String>> data;
    /**
     * Raw list of Integer positions returned by the chooser; yanzheng casts each element to int.
     */
    private ArrayList xuanzhongid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new);
        ButterKnife.bind(this);
        back();
        setTitleName("新建通知");
        uid = getIntent().getStringExtra("uid");
        sender = (String) SharedPrefsUtil.get(this, "user_name", "");
        etPhone.setText(sender);
        // Uses the default locale and time zone; the date is only displayed and is not sent with
        // the notice.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = sDateFormat.format(new Date());
        tvTime.setText(date);
        addLianxiren();
    }

    private void addLianxiren() {//获取当前用户所有下属联系人信息
        RequestListener l = new RequestListener() {

            @Override
            public void requestSuccess(String json) {

                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        // Result 0 and 2 each show a toast, 1 loads the contacts, and any other
                        // value is ignored.
                        if (result == 0) {
                            ToastUtils.showLong(NewActivity.this, "联系人信息获取失败");
                        } else if (result == 1) {//取回数据成功
                            AddDataSuccess(json);
                        } else if (result == 2) {
                            ToastUtils.showLong(NewActivity.this, "联系人信息为空");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(NewActivity.this, VolleyErrorHelper.getMessage(e, NewActivity.this));
            }
        };
        IRequest.get(this, Configs.SUBORDINATE + "uid/" + uid, l);

    }

    private void AddDataSuccess(String json) {
        // A null or empty parse leaves lianxiren untouched, so it stays null until contacts
        // arrive.
        data = CommonUtils.parseListKeyMaps("data", json);
        if (data != null) {
            if (data.size() != 0) {
                lianxiren = new String[data.size()];
                for (int a = 0; a < data.size(); a++) {
                    // A contact without "name" contributes a null entry.
                    lianxiren[a] = data.get(a).get("name");
                }
            }
        }

    }

    @OnClick({R.id.tv_fasong, R.id.iv_lianxiren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fasong:
                yanzheng();
                break;
            case R.id.iv_lianxiren:

                // lianxiren is only ever created with at least one name, so in practice only the
                // null branch shows the empty-contacts toast.
                if (lianxiren != null) {
                    if (lianxiren.length != 0) {

                        Intent intent = new Intent(this, ChoseFrendActivity.class);
                        intent.putExtra("data", lianxiren);
                        // Request code 0 is the one onActivityResult checks.
                        startActivityForResult(intent, 0);
                    }
                } else {
                    ToastUtils.showLong(this, "您的联系人为空");
                }
                break;
        }
    }

    private void yanzheng() {
        // Joins each selected contact's "boss" with a trailing comma, e.g. positions [0, 2] whose
        // boss values are "7" and "9" give "7,9,". With no selection the string is empty.
        StringBuilder sb = new StringBuilder();
        if (xuanzhongid != null) {
            if (xuanzhongid.size() != 0) {
                for (int i = 0; i < xuanzhongid.size(); i++) {
                    int id = (int) xuanzhongid.get(i);
                    String boss = data.get(id).get("boss");
                    sb.append(boss + ",");
                }
            }
        }
        // The displayed recipient text is only checked for emptiness; the value actually posted is
        // the boss list built above.
        String name = "" + etusername.getText().toString().trim();
        etusername.setTextColor(Color.parseColor("#5c5c5c"));
        String contact = "" + etZhuti.getText().toString().trim();
        String msg = "" + etMsg.getText().toString().trim();
        // Fields are checked in order, and only the first empty one is passed to translate and
        // reported.
        if (TextUtils.isEmpty(name)) {
            translate(etusername);
            ToastUtils.showLong(NewActivity.this, "收件人不能为空");
        } else if (TextUtils.isEmpty(contact)) {
            translate(etZhuti);
            ToastUtils.showLong(NewActivity.this, "主题不能为空");
        } else if (TextUtils.isEmpty(msg)) {
            translate(etMsg);
            ToastUtils.showLong(NewActivity.this, "发送内容不能为空");
        } else {
            sendNewTongZhi(sb.toString(), contact, msg);
        }

    }

    private void sendNewTongZhi(String id, String contact, String msg) {
        RequestListener l = new RequestListener() {

            @Override
            public void requestSuccess(String json) {

                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String label = mJSONObject.getString("label");
                        String sys = mJSONObject.getString("sys");
                        AotherLoginUtile.showdiolg(NewActivity.this, label);
                        if (result == 1) {//取回数据成功
                            doSendSuccess(json);
                        } else {
                            ToastUtils.showLong(NewActivity.this, sys);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(NewActivity.this, VolleyErrorHelper.getMessage(e, NewActivity.this));
            }
        };

        RequestParams pram = new RequestParams();
        // The "name" parameter carries the comma-joined boss list, not the recipient text shown on
        // screen.
        pram.put("name", id);
        pram.put("sender", sender);
        pram.put("contact", contact);
        pram.put("msg", msg);
        JLog.e(Configs.FEEDBACK + "uid/" + uid);
        IRequest.post(this, Configs.FEEDBACK + "uid/" + uid, pram, l);
    }

    /**
     * The response body is not used; the caller learns of success through RESULT_OK and the extra
     * "tongzhi" = "ok".
     */
    private void doSendSuccess(String json) {
        Intent intent = new Intent();
        intent.putExtra("tongzhi", "ok");
        this.setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // Here data is the returned Intent parameter, which hides the contact-list field
                // of the same name.
                String lianxiren = data.getStringExtra("xuanzhongdata");
                // Replaces any earlier selection rather than adding to it.
                xuanzhongid = data.getIntegerArrayListExtra("xuanzhongid");
                etusername.setText(lianxiren);
            }
        }

    }

}
