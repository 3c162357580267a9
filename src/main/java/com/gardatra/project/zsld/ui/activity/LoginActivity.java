/*
 * Runs the login screen: it validates the entered account and password, posts them with a device
 * label to the login endpoint, and on a success reply stores the returned user data in shared
 * preferences, posts EventBus login events and closes. The label is the phone's device id when
 * READ_PHONE_STATE is granted, either at start or through the permission callback, and otherwise a
 * generated value. Clicks flow from onClick to yanzheng, then to intlogin, whose response listener
 * calls dologinsuccess.
 */
package com.gardatra.project.zsld.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.bean.Login;
import com.gardatra.project.zsld.bean.inLogin;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.NoDoubleClickListener;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.volley.RequestParams;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity   {
    @Bind(R.id.et_username)
    EditText etUsername;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.tv_zhuce)
    TextView tvZhuce;
    /**
     * Device label sent with each login and saved as "IMEI"; it is set in onCreate,
     * onRequestPermissionsResult or intlogin.
     */
    private String IMEIstr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires requestWindowFeature before setContentView, and ButterKnife.bind must
        // follow setContentView so tvZhuce exists before its listener is set.
        requestWindowFeature( Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_main);
        ButterKnife.bind(this);
        // This replaces the listener the view binder attached, so a tap on tvZhuce opens
        // ZhuCeActivity and never reaches onClick.
        tvZhuce.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                startActivity(new Intent(LoginActivity.this,ZhuCeActivity.class));
            }
        });
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // 检测权限
        // IMEIstr is filled only when phone state access is granted. Otherwise it stays null and
        // intlogin builds a label instead.
        if (ActivityCompat.checkSelfPermission(LoginActivity.this,
                Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            IMEIstr = tm.getDeviceId();
        } else {
            ActivityCompat.requestPermissions(LoginActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 matches the request made in onCreate; on denial IMEIstr keeps whatever it
        // held, and intlogin falls back to a generated label.
        if (requestCode == 0 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            IMEIstr = tm.getDeviceId();
        }
    }

    /**
     * Builds a WeChat SendAuth request for the userinfo scope with a fixed state string and sends
     * it through the shared api held by MainActivity.
     */
    private void Weixin() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "carjob_wx_login";
        MainActivity.api.sendReq(req);
    }

    @OnClick({R.id.iv_back,R.id.tv_wangjimima,R.id.btn_denglu,R.id.tv_zhuce})
    public void onClick(View view) {
        // Only tv_wangjimima sets an intent; back finishes, login validates, and tv_zhuce has no
        // case because its click goes to onCreate's listener.
        Intent intent=null;
        switch (view.getId()) {
            case R.id.iv_back :
                finish();
                break;
            case R.id.btn_denglu:
                yanzheng();
                break;
            case R.id.tv_wangjimima:
                intent=new Intent(LoginActivity.this,FandPassWordActivity.class);
                break;
        }

        if ( intent!=null) {
            startActivity(intent);
        }
    }

    private void yanzheng() {
        // Both inputs are trimmed and must be 6 to 16 characters inclusive; a 5-character account
        // is rejected with translate on that field and a toast, and the password is checked only
        // once the account passes.
        String username = "" + etUsername.getText().toString().trim();
        String password = "" + etPassword.getText().toString().trim();

        if (username.length() < 6 || username.length() > 16) {
            translate(etUsername);
            ToastUtils.showLong(LoginActivity.this, "账号应该为6~16位");
            return;
        } else if (password.length() < 6 || password.length() > 16) {
            translate(etPassword);
            ToastUtils.showLong(LoginActivity.this, "密码应该为6~16位");
            return;
        } else {
            intlogin(username,password);
        }
    }

    private void intlogin(String username,String password) {
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                // An empty body is dropped silently; result 0 and 2 show a toast, 1 completes the
                // login, other values do nothing, and malformed JSON is only printed.
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                JLog.e(json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 0) {
                        ToastUtils.showLong(LoginActivity.this, "登陆信息获取失败");
                    } else if (result == 1) {
                        dologinsuccess(json);

                    } else if (result == 2) {
                        ToastUtils.showLong(LoginActivity.this, "账号或者密码错误");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(LoginActivity.this, VolleyErrorHelper.getMessage(e, LoginActivity.this));
            }
        };
        RequestParams prame = new RequestParams();
        prame.put("user_phone", username);
        prame.put("pwd", password);

        // Without a device id a label is generated: Math.random()*90000 gives 0 to 89999 and
        // concatenation repeats it, so random 1234 gives "66666612341234". It is kept in IMEIstr,
        // so later attempts in this activity reuse it.
        if (TextUtils.isEmpty(IMEIstr)){
            long random = (long) (Math.random()*90000);
            IMEIstr="666666"+random+random;
            prame.put("label",IMEIstr);
        }else {
            prame.put("label",IMEIstr);
        }
        IRequest.post(LoginActivity.this, Configs.USER_LOGIN, prame, l);
    }

    private void dologinsuccess(String json) {
        etPassword.setText("");
        etUsername.setText("");
        // Clears both inputs and hides the keyboard before storing the fields read from the
        // reply's "sys" object.
        InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputmanger.hideSoftInputFromWindow(etPassword.getWindowToken(), 0);
        String uid= CommonUtils.parseMaps("sys",json).get("id");
        SharedPrefsUtil.put(LoginActivity.this, "id", ""+uid);
        SharedPrefsUtil.put(LoginActivity.this, "IMEI", ""+IMEIstr);
        // Authen is parsed as an integer; only Authen 1 also stores real_name, sets inlogin and
        // posts inLogin, while islogin and the Login event are set on every success.
        int Authen=Integer.parseInt(CommonUtils.parseMaps("sys",json).get("Authen"));
        SharedPrefsUtil.put(LoginActivity.this,"Authen",Authen);
        String management = CommonUtils.parseMaps("sys", json).get("management");
        SharedPrefsUtil.put(LoginActivity.this,"management",management);
        if (Authen==1){
            String real_name = CommonUtils.parseMaps("sys", json).get("real_name");
            SharedPrefsUtil.put(LoginActivity.this, "user_name",real_name);
            SharedPrefsUtil.put(LoginActivity.this, "inlogin",true);
            EventBus.getDefault().post(new inLogin());
        }
        SharedPrefsUtil.put(LoginActivity.this, "islogin",true);
        EventBus.getDefault().post(new Login());
        LoginActivity.this.finish();
    }

}
