/*
 * Shows a help page that is fetched from the server. onCreate binds the WebView, sets the title
 * from the "title" extra and keeps the "id" extra. adddata then posts that id to Configs.SETTINGS.
 * A reply whose result is 1 passes its data string to dogetdataSuccess, which renders it as HTML
 * in the WebView. Results 0 and 2, parse errors and network errors each show a toast instead.
 */
package com.gardatra.project.zsld.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.volley.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class UserGuideActivity extends BaseActivity {

    @Bind(R.id.wv_webview)
    WebView wvWebview;


    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_guide);
        ButterKnife.bind(this);
        back();
        setTitleName(getIntent().getStringExtra("title"));
        // Prefixing with an empty string turns a missing extra into the text "null", so the posted
        // "id" parameter is never a null value.
        id = "" + getIntent().getStringExtra("id");
        adddata();
    }

    private void adddata() {
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                // A null or empty body is dropped silently, without a toast.
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    JSONObject mJSONObject;
                    try {
                        mJSONObject = new JSONObject(json);

                        // Both keys are read before the result check, so a response missing either
                        // one ends in the catch below.
                        int result = mJSONObject.getInt("result");
                        final String data = mJSONObject.getString("data");
                        // A result of 1 renders the page, and 0 and 2 show different toasts; any
                        // other code does nothing visible.
                        if (result == 0) {
                            ToastUtils.showLong(UserGuideActivity.this, "信息获取失败");
                        } else if (result == 1) {
                            dogetdataSuccess(data);
                        } else if (result == 2) {
                            ToastUtils.showLong(UserGuideActivity.this, "信息为空");

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showLong(UserGuideActivity.this, "信息获取失败");
                    }

                }
            }

            @Override
            public void requestError(VolleyError e) {
                // VolleyErrorHelper turns the Volley failure into a message for the user, so the
                // page stays blank and only the toast appears.
                ToastUtils.showLong(UserGuideActivity.this, VolleyErrorHelper.getMessage(e, UserGuideActivity.this));
            }
        };
        RequestParams pram = new RequestParams();
        pram.put("id", id);
        IRequest.post(this, Configs.SETTINGS, pram, listener);
    }

    /**
     * 解析逻辑
     */
    private void dogetdataSuccess(String data) {
        if (data != null) {
            // With Configs.BASE_URL as the base URL, relative links and image paths in the
            // returned HTML resolve against the server; zoom is switched off only after the
            // content is loaded.
            wvWebview.loadDataWithBaseURL(Configs.BASE_URL, data, "text/html", "utf-8", null);
            wvWebview.getSettings().setSupportZoom(false);
        }
    }


}
