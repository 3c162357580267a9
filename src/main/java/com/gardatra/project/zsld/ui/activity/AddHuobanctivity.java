/*
 * Shows a form for adding a partner (name, phone and sex), stamps the current time, and submits
 * the form to the server for the uid passed in the launching intent. The contact icon opens the
 * system contact picker, and onActivityResult fills the name and phone from the chosen contact.
 * The submit button runs yanhzeng, which checks the fields and builds the parameters, and
 * tijiaodata then posts them. A result of 1 returns RESULT_OK with the extra huoban=ok to the
 * caller and closes the screen.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.utils.ValidateUtil;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.volley.RequestParams;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddHuobanctivity extends BaseActivity {
    /**
     * Clickid1 is the sex code sent to the server: 1 for man and 0 for woman. It starts at 1, so
     * if the radio group never reports a change the server gets 1.
     */
    private int Clickid1 = 1, Clickid2 = 1000, Clickid3 = 1000, Clickid4 = 1000;
    private List<Map<String, String>> gongsidata;
    private List<Map<String, String>> zhiweidata;
    private String sex;
    private String uid;
    private AlertDialog.Builder builder;
    private String[] zhiwei;
    private String[] gongsi;

    @Bind(R.id.et_time)
    TextView etTime;

    @Bind(R.id.etusername)
    EditText etusername;

    @Bind(R.id.et_phone)
    EditText etPhone;


    @Bind(R.id.rl_sex)
    RelativeLayout rlSex;

    @Bind(R.id.tv_biaoti)
    TextView tvBiaoti;
    @Bind(R.id.rg_sex)
    RadioGroup rgSex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_huobanctivity);
        ButterKnife.bind(this);
        back();
        setTitleName("新增伙伴");

        // uid becomes part of the request path in tijiaodata, so the launching intent must supply
        // it.
        uid = getIntent().getStringExtra("uid");

        // HH is the 24-hour clock, so 14:05 shows as 14:05. Four spaces
        // separate the date and the time.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    HH:mm:ss");
        String date = sDateFormat.format(new Date());
        etTime.setText(date);

        // The greeting is rewritten only when a saved user_name exists; otherwise the layout's own
        // text stays.
        String rele_name = (String) SharedPrefsUtil.get(this, "user_name", "");
        if (!TextUtils.isEmpty(rele_name)) {
            tvBiaoti.setText(rele_name + ",加油！伙伴越多、力量越强哟!");
        }
        // Keeps Clickid1 and sex in step with the checked radio button; any other id leaves both
        // unchanged.
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbtn_man:
                        sex = "男";
                        Clickid1 = 1;
                        break;
                    case R.id.rbtn_women:
                        sex = "女";
                        Clickid1 = 0;

                        break;
                }
            }
        });

    }


    @OnClick({R.id.iv_tongxunlu, R.id.btn_tijiao})
    public void onClick(View view) {
        switch (view.getId()) {
            // 选择通讯录
            case R.id.iv_tongxunlu:
                // Uses request code 0; onActivityResult does not check the code and relies on this
                // being the only activity started for a result.
                Intent phoneintent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(phoneintent, 0);
                break;
            case R.id.btn_tijiao:
                yanhzeng();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a code other than RESULT_OK and leaves both fields untouched.
        if (resultCode == RESULT_OK) {
            ContentResolver reContentResolverol = getContentResolver();
            Uri contactData = data.getData();
            // 查询所选联系人
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
            // 获得的联系人用户名
            String username = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            // 联系人的Id
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // 获取联系电话的号码
            Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
            // Each number the contact has overwrites the phone field, so the last row the cursor
            // returns wins.
            while (phone.moveToNext()) {
                String usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Strips spaces and hyphens, e.g. "123-4567 890" becomes "1234567890", before
                // ValidateUtil sees the number on submit.
                usernumber = usernumber.replaceAll(" ", "");
                usernumber = usernumber.replaceAll("-", "");
                etPhone.setText("" + usernumber);
            }
            // Only the phone cursor is closed here; the contact cursor came from managedQuery, so
            // the activity manages its lifecycle.
            phone.close();
            etusername.setText("" + username);
        }

    }

    private void yanhzeng() {
        String name = "" + etusername.getText().toString().trim();
        String phone = "" + etPhone.getText().toString().trim();

        // Each failed check calls translate on the offending field, shows a toast and returns
        // without sending anything.
        if (TextUtils.isEmpty(name)) {
            translate(etusername);
            ToastUtils.showLong(this, "姓名不能为空");
            return;
        }

        //电话号码不正确就进行提示并返回
        if (!ValidateUtil.validatePhoneNum(phone)) {
            translate(etPhone);
            ToastUtils.showLong(this, "请输入正确的电话号码");
            return;
        }
        RequestParams pram = new RequestParams();
        pram.put("partner_name", name);
        pram.put("phone", phone);
        // Sends the numeric code rather than the sex text, e.g. "0" after choosing woman.
        pram.put("sex", Clickid1 + "");

        tijiaodata(pram);

    }


    private void tijiaodata(RequestParams huobandata) {
        RequestListener requestListener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                // An empty body is ignored silently, and the form stays open.
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        // Both result and sys are read before the branch, so a reply missing
                        // either one throws JSONException, which is only logged and leaves the
                        // screen open.
                        int code = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        // Only result 1 counts as success; any other value shows the server's sys
                        // text.
                        if (code == 1) {
                            dotijiaosuccs(json);
                        } else {
                            ToastUtils.showLong(AddHuobanctivity.this, sys);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError error) {
                // Network and HTTP failures are turned into text by VolleyErrorHelper.getMessage.
                ToastUtils.showLong(AddHuobanctivity.this, VolleyErrorHelper.getMessage(error, AddHuobanctivity.this));
            }
        };

        // The uid is appended to the endpoint as a path segment, e.g. ADD_PARTNERS + "uid/" +
        // "42", and the form fields go as the POST parameters.
        IRequest.post(this, Configs.ADD_PARTNERS + "uid/" + uid , huobandata, requestListener);

        JLog.e(Configs.ADD_PARTNERS + "uid/" + uid + huobandata);

    }

    private void dotijiaosuccs(String json) {
        ToastUtils.showLong(this, "提交伙伴数据成功");
        // The caller can look for the huoban extra equal to "ok" in its own onActivityResult;
        // finish then closes this screen.
        Intent intent = new Intent();
        intent.putExtra("huoban", "ok");
        setResult(RESULT_OK, intent);
        finish();
    }

}
