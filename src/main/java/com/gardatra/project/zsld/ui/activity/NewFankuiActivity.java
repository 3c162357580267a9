/*
 * Composes and sends a message to a recipient that is loaded from the server when the screen
 * opens. onCreate shows the date and the stored sender, then getFankuidata makes a type 1 request
 * to Configs.NOTIFICATION. On result 1, AddDataSuccess keeps the returned "data" map and shows its
 * real_name. The send button runs yanzheng, which checks three fields and then calls sendNewFankui
 * to make a type 2 request using the map's "boss" value. A reply of 3 hands RESULT_OK back to the
 * caller and closes the screen.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NewFankuiActivity extends BaseActivity {

    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.etusername)
    TextView etusername;
    @Bind(R.id.et_phone)
    TextView etPhone;
    @Bind(R.id.et_zhuti)
    EditText etZhuti;
    @Bind(R.id.et_msg)
    EditText etMsg;
    private String sender;
    /**
     * Filled only by AddDataSuccess, and yanzheng reads its "boss" entry, so sending expects the
     * type 1 load to have succeeded first.
     */
    private HashMap<String, String> data;
    /**
     * Taken from the "uid" intent extra and placed into both request paths; an absent extra is
     * null, which string concatenation writes into the path as "null".
     */
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_fankui);
        ButterKnife.bind(this);
        setTitleName("新建反馈");
        uid = getIntent().getStringExtra("uid");
        back();
        // Comes from the "user_name" preference, or "" when unset; it is shown in etPhone and sent
        // as the sender path segment.
        sender=(String) SharedPrefsUtil.get(this, "user_name", "");
        // Shows only the date, in year-month-day form with zero-padded fields and no time part.
        SimpleDateFormat sDateFormat    =   new    SimpleDateFormat("yyyy-MM-dd");
        String    date    =    sDateFormat.format(new    Date());
        tvTime.setText(date);
        getFankuidata();
    }


    @OnClick(R.id.tv_fasong)
    public void onClick() {
        yanzheng();
    }

    private void yanzheng() {
        // Checks run in the order name, etZhuti, etMsg; the first empty one gets the inherited
        // translate call and a toast, and nothing is sent. The name field is only checked here,
        // because the recipient that is sent comes from data.
        String name=etusername.getText().toString().trim()+"";
        String contact=etZhuti.getText().toString().trim()+"";
        String msg=etMsg.getText().toString().trim()+"";

        if (TextUtils.isEmpty(name)){
            translate(etusername);
            ToastUtils.showLong(this, "收件人不能为空");
        }else if (TextUtils.isEmpty(contact)){
            translate(etZhuti);
            ToastUtils.showLong(this, "主题不能为空");
        }else if (TextUtils.isEmpty(msg)){
            translate(etMsg);
            ToastUtils.showLong(this, "发送内容不能为空");
        }else {
            sendNewFankui(data.get("boss"),contact,msg);
        }

    }

    private void sendNewFankui(String name, String contact, String msg) {
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                // An empty reply is dropped without any toast.
                if(TextUtils.isEmpty(json)){
                    return;
                }
                JLog.e(json);
                try {
                    JSONObject mJSONObject = new JSONObject(json);
                    int result= mJSONObject.getInt("result");
                    String sys = mJSONObject.getString("sys");
                    // Only result 3 counts as sent: -1 is Activity.RESULT_OK, and the result
                    // intent carries fankui=ok. Any other code shows the server's sys text and
                    // keeps the screen open.
                    if (result==3){
                        Intent intent=new Intent();
                        intent.putExtra("fankui","ok");
                        setResult(-1,intent);
                        finish();
                    }else {
                        ToastUtils.showLong(NewFankuiActivity.this, sys);
                    }

                } catch (JSONException e) {
                    // A reply that lacks result or sys, or is not JSON, lands here and only prints
                    // a stack trace, so the user sees nothing.
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(NewFankuiActivity.this, VolleyErrorHelper.getMessage(e,NewFankuiActivity.this));
            }
        };
        // Each value goes into the path right after its key segment; the free texts are encoded, so
        // that a space, "/" or "%" in them keeps to its own segment.
        IRequest.get(this, Configs.NOTIFICATION+"uid/"+uid+"/type/2/name/"+name+"/sender/"+Uri.encode(sender)+"/contact/"+Uri.encode(contact)+"/msg/"+Uri.encode(msg), l);
    }

    public void getFankuidata(){
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if(TextUtils.isEmpty(json)){
                    return;
                }
                JLog.e(json);
                try {
                    JSONObject mJSONObject = new JSONObject(json);
                    int result= mJSONObject.getInt("result");
                    String sys = mJSONObject.getString("sys");
                    // For this load, 1 is the success code; the full reply is handed on so that
                    // AddDataSuccess can pull out its "data" object.
                    if (result==1){
                        AddDataSuccess(json);
                    }else {
                        ToastUtils.showLong(NewFankuiActivity.this, sys);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(NewFankuiActivity.this, VolleyErrorHelper.getMessage(e,NewFankuiActivity.this));
            }
        };
        // For example, uid "7" requests Configs.NOTIFICATION + "uid/7/type/1".
        IRequest.get(this, Configs.NOTIFICATION+"uid/"+uid+"/type/1", l);
    }

    private void AddDataSuccess(String json) {
        data = CommonUtils.parseMaps("data",json);
        if (data!=null){
            // String concatenation turns a missing real_name into the text "null" in the field.
            etusername.setText(""+data.get("real_name"));
            etPhone.setText(""+sender);
        }
    }
}
