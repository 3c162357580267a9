/*
 * Runs a password-reset screen that takes a phone number, an image code, an SMS code and a new
 * password entered twice. The image code is downloaded on a worker thread when a valid
 * eleven-digit number is entered or the image is tapped. Requesting the SMS code and submitting
 * the reset both post to Configs.FORGETPASS through IRequest, each with its own parameter set. A
 * successful SMS request starts a 60-second countdown thread that reports to msgHander, which
 * relabels and locks the send button. The fields time and isRun are shared between that thread and
 * the main thread.
 */
package com.gardatra.project.zsld.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.gardatra.project.zsld.utils.MD5Utils;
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

import org.json.JSONException;
import org.json.JSONObject;

public class FandPassWordActivity extends BaseActivity {
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_yanzhengma)
    EditText etYanzhengma;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.et_repassword)
    EditText etRepassword;
    @Bind(R.id.tv_yanzhengma)
    TextView tvYanzhengma;
    @Bind(R.id.et_yanzhengma1)
    EditText etYanzhengma1;
    @Bind(R.id.iv_yanzhengma)
    ImageView ivYanzhengma;

    /**
     * Set while a countdown thread is alive and checked before starting one, so repeated
     * successful SMS requests do not start parallel countdowns.
     */
    private boolean isRun=false;
    /**
     * Seconds left in the countdown; the worker thread decrements it, and the main thread restores
     * it to 60 when the countdown ends.
     */
    private  int time=60;
    /**
     * Holds the "code" value from the last SMS response.
     */
    private  String code;

    /**
     * Created during activity construction on the main thread, so the no-argument Handler binds to
     * the main looper and its handleMessage may touch views that the countdown thread cannot.
     */
    final Handler msgHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A tick: arg1 carries the remaining seconds, which are shown in the label while
                // clicks on it are blocked.
                case 1:
                    tvYanzhengma.setClickable(false);
                    tvYanzhengma.setText(msg.arg1+"s后获取");
                    break;
                // End of the countdown: re-enables the button and resets time and isRun, so a
                // later successful request can start a fresh 60-second run.
                case 2:
                    tvYanzhengma.setClickable(true);
                    tvYanzhengma.setText("获取验证码");
                    time=60;
                    isRun=false;
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fand_pass_word);
        ButterKnife.bind(this);
        back();
        setTitleName("找回密码");

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only when the length becomes exactly 11, for example on typing the
                // eleventh digit; shorter or longer text does not trigger a fetch.
                if(s.length()==11){
                    getYanzhengma();
                }
            }
        });
    }

    @OnClick({R.id.iv_yanzhengma, R.id.tv_yanzhengma, R.id.tv_queren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_yanzhengma:
                getYanzhengma();
                break;
            case R.id.tv_yanzhengma:
                // Appending "" turns the Editable into a String; the value is not trimmed, so
                // whitespace alone passes the empty check.
                String imageCode = etYanzhengma1.getText() + "";
                if (TextUtils.isEmpty(imageCode)) {
                    translate(etYanzhengma1);
                    ToastUtils.showLong(this, "图形验证码不能为空");
                } else {
                    yanzhengma(imageCode);
                }
                break;
            case R.id.tv_queren:
                tijiaoshenqing();
                break;
        }
    }

    /**
     * 获取图片验证码
     */
    private void getYanzhengma() {
        // The number is not trimmed here, unlike in tijiaoshenqing and yanzhengma, so surrounding
        // spaces reach validatePhoneNum.
        final String phoneNum = etPhone.getText().toString();
        if (!ValidateUtil.validatePhoneNum(phoneNum)) {
            translate(etPhone);
            ToastUtils.showLong(this, "请输入正确的手机号码");
        } else {
            // The download blocks, so it runs off the main thread; the result comes back through
            // ivYanzhengma.post because views may only be changed on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The phone number becomes part of the URL path: Configs.VERIFY, then phone/,
                    // then the digits.
                    Bitmap mBitMap = returnBitMap(Configs.VERIFY + "phone/" + phoneNum);
                    ivYanzhengma.post(new Runnable() {
                        @Override
                        public void run() {
                            ivYanzhengma.setImageBitmap(mBitMap);
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Opens an HttpURLConnection, decodes the whole response body with BitmapFactory and returns
     * the bitmap. It returns null when an IOException occurs or the body cannot be decoded, and
     * the caller hands that null to the ImageView as is. The network I/O blocks, so it must be
     * called off the main thread, as getYanzhengma does.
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
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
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
     * 提交申请
     */
    private void tijiaoshenqing() {
        // Checks the fields in a fixed order and stops at the first problem, flagging that field
        // with translate and a toast; the request goes out only when every check passes.
        String phone = etPhone.getText().toString().trim();
        if(!ValidateUtil.validatePhoneNum(phone)){
            translate(etPhone);
            ToastUtils.showLong(this,"请输入正确的手机号码");
        }else{
            String imageCode = etYanzhengma1.getText() + "";
            if (TextUtils.isEmpty(imageCode)) {
                translate(etYanzhengma1);
                ToastUtils.showLong(this, "图形验证码不能为空");
            }else{
                String codes = etYanzhengma.getText().toString().trim();
                if(TextUtils.isEmpty(codes)){
                    translate(etYanzhengma);
                    ToastUtils.showLong(this,"请输入验证码");
                }else{
                    String password = etPassword.getText().toString().trim();
                    if(TextUtils.isEmpty(password)){
                        translate(etPassword);
                        ToastUtils.showLong(this,"请输入密码");
                    }else{
                        String repassword = etRepassword.getText().toString().trim();
                        if(TextUtils.isEmpty(repassword)){
                            translate(etRepassword);
                            ToastUtils.showLong(this,"请再次输入密码");
                        }else if(!TextUtils.equals(password,repassword)){
                            translate(etRepassword);
                            ToastUtils.showLong(this,"两次输入的密码不一致");
                        }else{
                            //提交申请
                            sendChangessss(codes,phone, MD5Utils.MD5(password),MD5Utils.MD5(repassword),imageCode);
                        }
                    }
                }
            }
        }
    }

    /**
     * 发送修改密码的申请
     * @param codes //验证码
     * @param phone  //手机号
     * @param password  //新密码
     * @param repassword //再次输入
     */
    private void sendChangessss(String codes, String phone, String password,String repassword,String imageCode) {
        // The integer "result" in the response decides the outcome: 0 and 2 report failure, and 1
        // reports success and closes the screen with finish(). Any other value or an empty body
        // shows nothing, and malformed JSON is only printed.
        RequestListener mRequestListener = new RequestListener() {
            @Override
            public void requestSuccess(String result) {
                if(!TextUtils.isEmpty(result)){
                    JLog.e(result);
                    try {
                        JSONObject mJSONObject = new JSONObject(result);
                        int mResult = mJSONObject.getInt("result");
                        if (mResult == 0) {
                            ToastUtils.showLong(FandPassWordActivity.this, "密码修改失败");
                        }else if(mResult==1){
                            ToastUtils.showLong(FandPassWordActivity.this, "密码修改成功");
                            finish();
                        }else if(mResult==2){
                            ToastUtils.showLong(FandPassWordActivity.this, "密码修改失败");
                        }
                    } catch (JSONException mE) {
                        mE.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError error) {
                ToastUtils.showLong(FandPassWordActivity.this, VolleyErrorHelper.getMessage(error, FandPassWordActivity.this));
            }
        };
        // Both passwords arrive already hashed by the caller. scode carries the SMS code and codes
        // the image code. This key set, with no send key, is what separates a reset from the SMS
        // request posted to the same endpoint.
        RequestParams pram = new RequestParams();
        pram.put("scode",codes);
        pram.put("phone",phone);
        pram.put("txtpwd",password);
        pram.put("dopwd",repassword);
        pram.put("codes",imageCode);
        IRequest.post(FandPassWordActivity.this, Configs.FORGETPASS,pram, mRequestListener);
        JLog.e("!!!");
    }

    /**
     * 发送验证码
     * @param imageCode 图形验证码
     */
    private void yanzhengma(final String imageCode) {
        // Checks the trimmed number again before any request, because the image code can be typed
        // after the phone field was changed.
        String phone = etPhone.getText().toString().trim();
        if(!ValidateUtil.validatePhoneNum(phone)){
            translate(etPhone);
            ToastUtils.showLong(this,"请输入正确的手机号码");
        }else{
            RequestListener mRequestListener = new RequestListener() {
                @Override
                public void requestSuccess(String result) {
                    if(!TextUtils.isEmpty(result)){
                        JLog.e(result);
                        try {
                            JSONObject mJSONObject = new JSONObject(result);
                            int mResult = mJSONObject.getInt("result");
                            // "code" is read before "result" is checked, so a response without
                            // that key throws JSONException, and neither a toast nor the countdown
                            // follows.
                            code = mJSONObject.getString("code");
                            if (mResult == 0) {
                                ToastUtils.showLong(FandPassWordActivity.this, "手机号错误");
                            }else if(mResult==1){
                                ToastUtils.showLong(FandPassWordActivity.this, "验证码已经发送请注意查收");
                                // Guards against a second countdown thread when another success
                                // arrives before the label is locked, which happens only after the
                                // first one-second tick.
                                if(!isRun){
                                    isRun=true;
                                    new Thread(new DaojishiRunnable()).start();
                                }
                            }else if(mResult==2){
                                ToastUtils.showLong(FandPassWordActivity.this, "验证码返回失败");
                            }
                        } catch (JSONException mE) {
                            mE.printStackTrace();
                        }
                    }
                }

                @Override
                public void requestError(VolleyError error) {
                    ToastUtils.showLong(FandPassWordActivity.this, VolleyErrorHelper.getMessage(error, FandPassWordActivity.this));
                }
            };
            RequestParams pram = new RequestParams();
            // send=1 marks this post to Configs.FORGETPASS as an SMS request, and the image code
            // travels with it under codes.
            pram.put("send","1");
            pram.put("phone",phone);
            pram.put("codes",imageCode);
            IRequest.post(FandPassWordActivity.this, Configs.FORGETPASS,pram, mRequestListener);
        }
    }

    /**
     * Counts time down once per second on its own thread, posts each new value to msgHander, and
     * then posts the end message. Starting from 60, the label reads 59s after one second and 0s
     * after sixty ticks, and message 2 then restores the label and sets time back to 60.
     */
    private class DaojishiRunnable implements Runnable {
        @Override
        public void run() {
            isRun=true;
            while (time > 0) {
                if(isRun){
                    // Any exception, such as an interrupted sleep, is swallowed, and the loop
                    // continues with time already decremented.
                    try {
                    // time drops before the one-second sleep, but the message is sent after it, so
                    // each value appears a second after it is computed.
                    --time;
                    Message mMessage = new Message();
                    Thread.sleep(1000);
                    mMessage.what = 1;
                    mMessage.arg1 = time;
                    msgHander.sendMessage(mMessage);
                    }catch (Exception e){
                    }
                }else{
                    // If isRun is cleared while the loop runs, zeroing time ends the loop and the
                    // end message still goes out.
                    time=0;
                }
            }
            // Sent however the loop ends, so the button is re-enabled and time and isRun are reset
            // on the main thread.
            Message mMessage = new Message();
            mMessage.what = 2;
            msgHander.sendMessage(mMessage);
        }
    }

}
