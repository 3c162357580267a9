/*
 * Shows the login form and sends the login request. onCreateView binds the views, sends the
 * tvZhuce tap straight to ZhuCeActivity, and reads the device ID when phone-state permission is
 * already granted. Pressing login runs yanzheng, which checks both trimmed inputs before intlogin
 * posts them with a device label. A result of 1 leads to dologinsuccess, which clears the form,
 * saves user data to shared preferences and posts EventBus events. IMEIstr is the state shared by
 * the permission check, the request and the saved data.
 */
package com.gardatra.project.zsld.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.gardatra.project.zsld.ui.activity.FandPassWordActivity;
import com.gardatra.project.zsld.ui.activity.MainActivity;
import com.gardatra.project.zsld.ui.activity.ZhuCeActivity;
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
 * 登陆界面的主fragment界面
 */
public class MainFragment extends BaseFragment {
    @Bind(R.id.et_username)
    EditText etUsername;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.tv_zhuce)
    TextView tvZhuce;

    @SuppressLint("MissingPermission")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, view);
        // Set after ButterKnife.bind, this replaces the debouncing listener the binder put on
        // tvZhuce, so a tap opens ZhuCeActivity here instead of going through onClick.
        tvZhuce.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                startActivity(new Intent(getActivity(), ZhuCeActivity.class));
            }
        });
        TelephonyManager telephonyManager = (TelephonyManager)
                getActivity().getSystemService(getActivity().TELEPHONY_SERVICE);
        // The device ID is read only if permission is already granted. Otherwise permission is
        // requested with request code 0 and IMEIstr stays null, so intlogin falls back to a random
        // label.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            IMEIstr = telephonyManager.getDeviceId();
        } else {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
        }

        return view;
    }

    private void Weixin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "carjob_wx_login";
        MainActivity.api.sendReq(req);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_zhuce, R.id.btn_denglu, R.id.tv_wangjimima})
    public void onClick(View view) {
        // Only the tv_wangjimima case sets intent. Login runs validation in place, and any other
        // ID, tv_zhuce included, leaves intent null so nothing starts.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_denglu:
                yanzheng();
                break;
            case R.id.tv_wangjimima:
                intent = new Intent(getActivity(), FandPassWordActivity.class);
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * 验证输入框是否达到规范的限制内
     */
    private void yanzheng() {
        // Trimmed, so leading and trailing spaces do not count toward the length limits.
        String username = "" + etUsername.getText().toString().trim();
        String password = "" + etPassword.getText().toString().trim();
        // Username is checked first, so when both are out of range only the username error shows.
        // Both bounds are inclusive: 6 characters pass and 17 fail.
        if (username.length() >= 6 && username.length() <= 16) {
            if (password.length() >= 6 && password.length() <= 16) {
                intlogin(username, password);
            } else {
                translate(etPassword);
                ToastUtils.showLong(getActivity(), "密码应该为6~16位");
            }
        } else {
            translate(etUsername);
            ToastUtils.showLong(getActivity(), "账号应该为6~16位");
        }
    }

    /**
     * 执行登陆的网络请求
     */
    private void intlogin(String username, String password) {
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                // An empty response is ignored with no message, and a parse failure is only
                // printed. Results other than 0, 1 or 2 give no feedback.
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        if (result == 0) {
                            ToastUtils.showLong(getActivity(), "登陆信息获取失败");
                        } else if (result == 1) {
                            dologinsuccess(json);
                        } else if (result == 2) {
                            ToastUtils.showLong(getActivity(), "账号或者密码错误");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(getActivity(), VolleyErrorHelper.getMessage(e, getActivity()));
            }
        };
        RequestParams prame = new RequestParams();
        prame.put("user_phone", username);
        prame.put("pwd", password);
        // Without a device ID, a label is built once and kept in IMEIstr, so later logins from
        // this fragment reuse it. randomNumber lies in 0 to 89999 and is written twice after the
        // fixed prefix; for example, 1234 gives "66666612341234".
        if (TextUtils.isEmpty(IMEIstr)) {
            long randomNumber = (long) (Math.random() * 90000);
            IMEIstr = "666666" + randomNumber + randomNumber;
            prame.put("label", IMEIstr);
        } else
            prame.put("label", IMEIstr);
        IRequest.post(getActivity(), Configs.USER_LOGIN, prame, listener);
    }

    private String IMEIstr;

    /**
     * 登陆成功后的数据保存
     *
     * @param json 登陆成功后的数据
     */
    private void dologinsuccess(String json) {
        etPassword.setText("");
        etUsername.setText("");
        InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputmanger.hideSoftInputFromWindow(etPassword.getWindowToken(), 0);
        // parseMaps is called with "sys" again for each key read. The "" + uid concatenation
        // stores the text "null" if the id value is null.
        String uid = CommonUtils.parseMaps("sys", json).get("id");
        SharedPrefsUtil.put(getActivity(), "id", "" + uid);
        // Saves the label actually sent with the request, random fallback included, so the stored
        // value matches the sent value.
        SharedPrefsUtil.put(getActivity(), "IMEI", "" + IMEIstr);
        // Authen must be a numeric string. Anything else makes parseInt throw after id and IMEI
        // are saved but before management and the login flags are.
        int Authen = Integer.parseInt(CommonUtils.parseMaps("sys", json).get("Authen"));
        SharedPrefsUtil.put(getActivity(), "Authen", Authen);
        String management = CommonUtils.parseMaps("sys", json).get("management");
        SharedPrefsUtil.put(getActivity(), "management", management);
        // Only Authen 1 saves real_name, sets inlogin and posts inLogin, and that event goes out
        // before Login.
        if (Authen == 1) {
            String real_name = CommonUtils.parseMaps("sys", json).get("real_name");
            SharedPrefsUtil.put(getActivity(), "user_name", real_name);
            SharedPrefsUtil.put(getActivity(), "inlogin", true);
            EventBus.getDefault().post(new inLogin());
        }
        // islogin is written before Login is posted, so subscribers that read preferences on that
        // event see it set.
        SharedPrefsUtil.put(getActivity(), "islogin", true);
        EventBus.getDefault().post(new Login());
    }
}
