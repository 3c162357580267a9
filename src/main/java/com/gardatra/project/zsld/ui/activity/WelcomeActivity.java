/*
 * Runs a splash screen that shows an advertisement image during a fixed three-second delay and
 * then moves on. onCreate posts the delayed navigation on a Handler and starts a GET for the ad in
 * parallel. When the reply's result is 1, the first entry's img path is loaded into ivGuanggao.
 * When the delay expires, panduan reads a SharedPreferences flag: on a first launch it clears the
 * flag and opens QiDongActivity, and otherwise it opens MainActivity, finishing this screen either
 * way.
 */
package com.gardatra.project.zsld.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.ImageLoadUtils;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeActivity extends Activity {
    @Bind(R.id.iv_guanggao)
    ImageView ivGuanggao;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        mHandler = new Handler();
        // The timer does not wait for the ad request, so navigation happens after 3000 ms whether
        // or not the image has loaded.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                toMainActivity();
            }
        }, 3000);
        gtGuangGaodata();
        ImageLoadUtils.initImageLoad(this);
    }

    @Override
    protected void onDestroy() {
        // Removing every pending callback keeps the delayed navigation from starting an activity
        // after this screen has been destroyed, for example when the user leaves within the three
        // seconds.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 获取广告页数据
     */
    private void gtGuangGaodata() {
        RequestListener               listener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JSONObject mJSONObject;
                    JLog.e(json);
                    try {
                        mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        if (result == 1) {
                            List<Map<String, String>> data = CommonUtils.parseListKeyMaps("data", json);
                            // Only the first list entry is used; a null or empty list, or a blank
                            // img, leaves the image view as the layout defines it.
                            if (data != null && data.size() != 0) {
                                String img = data.get(0).get("img");
                                // img is a path relative to the server, so it is prefixed with
                                // Configs.BASE_URL to form the full address.
                                if(!TextUtils.isEmpty(img)) ImageLoadUtils.getImageLoadUtils().displayImage(Configs.BASE_URL + img, ivGuanggao, WelcomeActivity.this);
                            }
                        }
                    } catch (JSONException e) {
                        // Parse failures are only logged and no toast is shown; the timer still
                        // navigates as usual.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(WelcomeActivity.this, VolleyErrorHelper.getMessage(e, WelcomeActivity.this));
            }
        };
        // The imgcode segment is appended to the STARTPAGE path as a path parameter rather than
        // sent as a query value.
        IRequest.get(this, Configs.STARTPAGE + "imgcode/19", listener);
    }

    private void toMainActivity() {
        panduan();
    }

    private void panduan() {

        SharedPreferences setting = getSharedPreferences("启动众售联动", 0);

        // The flag defaults to true, so a fresh install or cleared app data counts as a first
        // launch.
        Boolean user_first = setting.getBoolean("FIRST", true);

        if (user_first) {//第一次

            // The flag is committed before leaving, so every later launch goes straight to
            // MainActivity.
            setting.edit().putBoolean("FIRST", false).commit();
            Intent intent = new Intent(this, QiDongActivity.class);

            startActivity(intent);

            finish();

        } else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
