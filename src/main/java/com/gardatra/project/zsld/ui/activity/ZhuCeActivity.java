/*
 * Runs phone-number registration in three network steps. First, when the phone field reaches 11
 * characters or the image is tapped, an image captcha is downloaded on a worker thread. Next,
 * tapping the code link sends the captcha text with the phone to request an SMS code and starts a
 * 60 second countdown. Finally, the register button validates every field and posts them. The
 * countdown thread and the UI share time and isRun, and msgHander carries each tick back to the
 * main thread. A successful registration opens AddShengqingActivity with the returned uid and type
 * and closes this screen.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.utils.ValidateUtil;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.volley.RequestParams;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhuCeActivity extends BaseActivity {


    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_yanzhengma)
    EditText etYanzhengma;
    @Bind(R.id.cb_tongyi)
    CheckBox cbTongyi;
    @Bind(R.id.tv_yanzhengma)
    TextView tvYanzhengma;
    @Bind(R.id.tv_xieyi)
    TextView tvXieyi;
    @Bind(R.id.et_suoshugs)
    EditText etSuoshugs;
    @Bind(R.id.et_yaoqingma)
    EditText etYaoqingma;
    @Bind(R.id.et_yanzhengma1)
    EditText etYanzhengma1;
    /**
     * Set by yanzheng just before it calls register, which reads it as the scode parameter, so
     * register must only be reached through yanzheng.
     */
    private String yanzhengma;
    @Bind(R.id.iv_yanzhengma)
    ImageView ivYanzhengma;
    /**
     * isRun marks a countdown in progress so that only one DaojishiRunnable is started at a time.
     */
    private boolean isRun = false;
    /**
     * Seconds left in the countdown; it is reset to 60 when a countdown ends.
     */
    private int time = 60;
    /**
     * Optional uid from the launching intent; when present it becomes a uid/ path segment on the
     * register URL.
     */
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhu_ce);
        ButterKnife.bind(this);
        setTitleName("会员注册");
        back();
        uid = getIntent().getStringExtra("uid");
        etPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 11) {
                    getYanzhengma();
                }
            }
        });
    }

    @OnClick({R.id.cb_tongyi, R.id.iv_yanzhengma, R.id.tv_yanzhengma, R.id.tv_xieyi, R.id.btn_zhuce, R.id.tv_fanhui, R.id.tv_shangwuhezuo})
    public void onClick(View view) {
        // cb_tongyi is bound to this method but has no case, so its click only toggles the
        // checkbox and falls through to default.
        switch (view.getId()) {
            case R.id.iv_yanzhengma:
                getYanzhengma();
                break;
            case R.id.tv_yanzhengma:
                // Appending an empty string turns the Editable into a String. The phone number is
                // checked afterwards, inside SendYanzheng.
                String imgYanzheng = etYanzhengma1.getText() + "";
                if (TextUtils.isEmpty(imgYanzheng)) {
                    translate(etYanzhengma1);
                    ToastUtils.showLong(this, "图形验证码不能为空");
                } else {
                    SendYanzheng(imgYanzheng);
                }
                break;
            case R.id.tv_xieyi:
                Intent intent = new Intent(ZhuCeActivity.this, UserGuideActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("id", "530");
                startActivity(intent);
                break;
            case R.id.btn_zhuce:
                yanzheng();
                break;
            case R.id.tv_fanhui:
                finish();
                break;
            case R.id.tv_shangwuhezuo:
                Intent intent1 = new Intent(ZhuCeActivity.this, HeZuoActivity.class);
                intent1.putExtra("title", "商务合作");
                intent1.putExtra("id", "528");
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    private void SendYanzheng(String codes) {
        final String phone = etPhone.getText().toString().trim();
        if (!ValidateUtil.validatePhoneNum(phone)) {
            translate(etPhone);
            ToastUtils.showLong(this, "请输入正确的手机号码");
        } else {
            RequestListener l = new RequestListener() {
                @Override
                public void requestSuccess(String json) {
                    if (!TextUtils.isEmpty(json)) {
                        JLog.e(json);
                        try {
                            JSONObject mJSONObject = new JSONObject(json);
                            int result = mJSONObject.getInt("result");
                            // getString throws JSONException when sys is absent, so even a result
                            // of 1 is dropped unless the reply carries sys.
                            String sys = mJSONObject.getString("sys");
                            if (result == 1) {
                                ToastUtils.showLong(ZhuCeActivity.this, "验证码已经发送请注意查收");
                                // If a countdown is already running, another successful send only
                                // shows the toast and leaves the countdown as it is.
                                if (!isRun) {
                                    isRun = true;
                                    new Thread(new DaojishiRunnable()).start();
                                }
                            } else {
                                ToastUtils.showLong(ZhuCeActivity.this, sys);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void requestError(VolleyError e) {
                    ToastUtils.showLong(ZhuCeActivity.this, VolleyErrorHelper.getMessage(e, ZhuCeActivity.this));
                }
            };
            // The phone and captcha text go straight into the URL path. Phone P and codes C give
            // MOBILE_REGISTER + send/1/phone/P/codes/C.
            IRequest.get(this, Configs.MOBILE_REGISTER + "send/1/phone/" + phone + "/codes/" + codes, l);
        }
    }

    private void yanzheng() {
        String Suoshugs = etSuoshugs.getText().toString().trim() + "";
        String Yaoqingma = etYaoqingma.getText().toString().trim() + "";
        yanzhengma = etYanzhengma.getText().toString().trim() + "";
        String phone = etPhone.getText().toString().trim() + "";
        String yanzhengma1 = etYanzhengma1.getText().toString().trim() + "";
        boolean checked = cbTongyi.isChecked();
        // Checks run in a fixed order and stop at the first failure, which passes that field's
        // view to translate and shows a toast. Agreement to the terms is checked last.
        if (!ValidateUtil.validatePhoneNum(phone)) {
            translate(etPhone);
            ToastUtils.showLong(this, "请输入正确的电话号码");
        } else if (TextUtils.isEmpty(yanzhengma1)) {
            translate(etYanzhengma1);
            ToastUtils.showLong(this, "图形验证码不能为空");
        } else if (TextUtils.isEmpty(yanzhengma)) {
            translate(etYanzhengma);
            ToastUtils.showLong(this, "验证码不能为空");

        } else if (TextUtils.isEmpty(Suoshugs)) {
            translate(etSuoshugs);
            ToastUtils.showLong(this, "所属公司不能为空");
        } else if (TextUtils.isEmpty(Yaoqingma)) {
            translate(etYaoqingma);
            ToastUtils.showLong(this, "邀请码不能为空");
        } else if (!checked) {
            translate(tvXieyi);
            ToastUtils.showLong(this, "请接受《众售联动用户协议》");
        } else {
            // An empty uid adds no path segment, while uid 42 makes the target Configs.REGISTER +
            // uid/42.
            String userid = "";
            if (TextUtils.isEmpty(uid)) {
                userid = "";
            } else {
                userid = "uid/" + uid;
            }
            register(Suoshugs, Yaoqingma, phone, userid,yanzhengma1);
        }
    }

    private void register(String Suoshugs, String Yaoqingma, String phone, String userid, String yanz) {
        // The log line masks the SMS code as ***. Its path layout is only for logging; the request
        // itself sends the values as POST parameters.
        JLog.e(Configs.REGISTER + userid + "scode/" + "***" + "/phone/" + phone + "/companyname/"
                + Suoshugs + "/invit/" + Yaoqingma);
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        // Any result other than 1 shows the server's sys text.
                        if (result == 1) {
                            ZhuCeSuccess(json);
                        } else {
                            ToastUtils.showLong(ZhuCeActivity.this, sys);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(ZhuCeActivity.this, VolleyErrorHelper.getMessage(e, ZhuCeActivity.this));
            }
        };
        RequestParams pram = new RequestParams();
        pram.put("scode", yanzhengma);
        pram.put("phone", phone);
        pram.put("companyname", Suoshugs);
        pram.put("invit", Yaoqingma);
        pram.put("codes", yanz);
        IRequest.post(this, Configs.REGISTER + userid, pram, l);
    }

    private void ZhuCeSuccess(String json) {
        // When parseMaps gives null, nothing happens. A missing uid or type key becomes the text
        // null through the string concatenation.
        HashMap<String, String> data = CommonUtils.parseMaps("data", json);
        if (data != null) {
            String id = "" + data.get("uid");
            String type = "" + data.get("type");
            Intent intent2 = new Intent(ZhuCeActivity.this, AddShengqingActivity.class);
            intent2.putExtra("uid", id);
            intent2.putExtra("type", type);
            startActivity(intent2);
            // Finishing here removes the registration screen, so going back from the next screen
            // does not return to it.
            ZhuCeActivity.this.finish();

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 0 also closes this screen, whatever resultCode is.
        if (requestCode == 0) {
            finish();
        }
    }

    private void getYanzhengma() {
        final String s = etPhone.getText().toString();
        if (!ValidateUtil.validatePhoneNum(s)) {
            translate(etPhone);
            ToastUtils.showLong(this, "请输入正确的手机号码");
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // returnBitMap blocks on the network, so it runs on this worker thread. The
                    // bitmap is handed to the view's own queue through post because views may only
                    // be touched on the main thread. A null bitmap clears the image.
                    final Bitmap bitmap = returnBitMap(Configs.VERIFY + "phone/" + s);
                    ivYanzhengma.post(new Runnable() {
                        @Override
                        public void run() {
                            ivYanzhengma.setImageBitmap(bitmap);
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Opens an HttpURLConnection, decodes the body with BitmapFactory and returns the result. An
     * IOException is printed and yields null, as does a body BitmapFactory cannot decode. It
     * performs network I/O, so Android forbids calling it on the main thread.
     */
    public Bitmap returnBitMap(String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * This handler is created on the main thread during construction, so its messages run there. A
     * message with what 1 shows the seconds left from arg1 and disables the code link. A message
     * with what 2 re-enables the link and resets time and isRun for the next send.
     */
    final Handler msgHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    tvYanzhengma.setClickable(false);
                    tvYanzhengma.setText(msg.arg1 + "s" + "后获取");
                    break;
                case 2:
                    tvYanzhengma.setClickable(true);
                    tvYanzhengma.setText("获取验证码");
                    time = 60;
                    isRun = false;
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private class DaojishiRunnable implements Runnable {
        @Override
        public void run() {
            // Each pass decrements time, sleeps one second, then reports the new value. Starting
            // at 60, the link first shows 59s and reaches 0s after about 60 seconds, when the loop
            // ends. If isRun is cleared meanwhile, time is forced to 0 so the loop stops without
            // another tick.
            isRun = true;
            while (time > 0) {
                if (isRun) {
                    try {
                        time--;
                        Message message = new Message();
                        Thread.sleep(1000);
                        message.what = 1;
                        message.arg1 = time;
                        msgHander.sendMessage(message);
                    } catch (Exception e) {
                    }
                } else {
                    time = 0;
                }
            }
            // This final message is sent both when the countdown runs out and when it is stopped,
            // so the link is restored and time reset to 60 either way.
            Message message = new Message();
            message.what = 2;
            msgHander.sendMessage(message);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing isRun makes a running countdown thread stop at its next check and send its
        // final message.
        isRun = false;
    }
}
