/*
 * Shows one notice in detail, fetched from the server by the id passed in the starting Intent.
 * onCreate binds the views, reads the notice id from the Intent and the user's id and name from
 * shared preferences. It then picks one of two GET requests from the "msg" extra: the
 * received-message detail, which also sends the user id, or the sent-message detail. Both requests
 * hand a reply whose result is 1 to doXiangQingSuccess, which fills the bound views from the
 * reply's data object. Other replies and network errors show a long toast.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.gardatra.project.zsld.utils.ImageLoadUtils;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知详情
 */

public class TongzhiXiangqingActivity extends BaseActivity
{

    @Bind(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_zhiwu)
    TextView tvZhiwu;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_email_name)
    TextView tvEmailName;
    @Bind(R.id.tv_hanghu)
    TextView tvHanghu;
    @Bind(R.id.tv_shoujianren)
    TextView tvShoujianren;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_neirong)
    TextView tvNeirong;

    private String id;
    private String uid;
    private String msgs;
    private String sender;

    /**
     * Whenever this screen closes, the caller gets result -1 (RESULT_OK) with "renzhen" set to
     * "ok"; it is set on creation, since a result set in onDestroy never reaches the caller.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("renzhen", "ok");//你要传递的参数
        setResult(-1, data);
        setContentView(R.layout.activity_tongzhi_xiangqing);
        ButterKnife.bind(this);
        back();
        setTitleName("通知详情");
        // id is the notice id used in both request URLs. uid and sender come from stored
        // preferences, with a single space and an empty string as their defaults.
        id = getIntent().getStringExtra("id");
        uid = (String) SharedPrefsUtil.get(this, "id", " ");
        sender = (String) SharedPrefsUtil.get(this, "user_name", "");
        msgs = getIntent().getStringExtra("msg");
        // Only the exact value "tongzhi" picks the received-message request; any other value picks
        // the sent-message one.
        if (msgs.equals("tongzhi")) {
            addXiangQing();
        } else {
            addXiangQing2();
        }
    }

    //发件箱
    private void addXiangQing2() {
        RequestListener requestListener = new RequestListener() {

            @Override
            public void requestSuccess(String json) {
                // An empty body is dropped without any message to the user.
                if (TextUtils.isEmpty(json))
                    return;
                JLog.e(json);
                try {
                    JSONObject mJSONObject = new JSONObject(json);
                    int result = mJSONObject.getInt("result");
                    // getString throws when "sys" is absent, so a reply without it lands in the
                    // catch block even if result is 1.
                    String sys = mJSONObject.getString("sys");
                    if (result == 1) {
                        doXiangQingSuccess(json);
                    } else {
                        ToastUtils.showLong(TongzhiXiangqingActivity.this, sys);
                    }
                } catch (JSONException e) {
                    // Malformed JSON is printed and the user is told the details are empty.
                    e.printStackTrace();
                    ToastUtils.showLong(TongzhiXiangqingActivity.this, "详情信息为空");
                }
            }

            @Override
            public void requestError(VolleyError error) {
                ToastUtils.showLong(TongzhiXiangqingActivity.this, VolleyErrorHelper.getMessage(error, TongzhiXiangqingActivity.this));
            }
        };
        // Builds the path as SENDDETAILS + "id/" + id; for id "42" the suffix is "id/42".
        IRequest.get(this, Configs.SENDDETAILS + "id" + "/" + id, requestListener);
    }


    //收件箱
    private void addXiangQing() {

        RequestListener requestListener = new RequestListener() {

            @Override
            public void requestSuccess(String json) {
                if (TextUtils.isEmpty(json))
                    return;
                JLog.e(json);
                try {
                    JSONObject mJSONObject = new JSONObject(json);
                    int result = mJSONObject.getInt("result");
                    // label is read and passed to AotherLoginUtile.showdiolg before result is
                    // checked, so it is handled on every parsed reply. A reply lacking label or
                    // result goes to the catch block, which only prints the stack trace and shows
                    // no toast.
                    String label = mJSONObject.getString("label");
                    AotherLoginUtile.showdiolg(TongzhiXiangqingActivity.this, label);
                    if (result == 1) {
                        doXiangQingSuccess(json);

                    } else {
                        ToastUtils.showLong(TongzhiXiangqingActivity.this, "详情信息为空");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError(VolleyError error) {
                ToastUtils.showLong(TongzhiXiangqingActivity.this, VolleyErrorHelper.getMessage(error, TongzhiXiangqingActivity.this));
            }
        };
        // For id "42" and uid "7", the path suffix is "id/42/uid/7".
        IRequest.get(this, Configs.VIEWDETAILS + "id" + "/" + id + "/" + "uid" + "/" + uid, requestListener);


    }


    /**
     * Runs only after a reply with result 1. Every text is built by string concatenation, so a key
     * missing from the data map shows as the word "null". The avatar is loaded only when img_url
     * is present, and nothing is shown when parseMaps returns null.
     */
    private void doXiangQingSuccess(String json) {
        HashMap<String, String> data = CommonUtils.parseMaps("data", json);
        if (data != null) {
            tvName.setText("" + data.get("real_name"));
            tvZhiwu.setText("" + data.get("user_name"));
            tvTitle.setText("" + data.get("contact"));
            String name = data.get("name");
            // fall back to the stored user name when no recipient is given
            if (name == null || name.isEmpty() || name.equals("null")) {
                name = sender;
            }
            tvShoujianren.setText("收件人：" + name);
            tvEmailName.setText("发件人：" + data.get("real_name"));
            tvHanghu.setText("账户：（" + data.get("user_name") + ")");
            tvTime.setText("发送时间：" + data.get("add_time"));
            tvNeirong.setText("" + data.get("msg"));
            if (data.get("img_url")!=null)
            ImageLoadUtils.getImageLoadUtils().loadImage(""+data.get("img_url"), ivTouxiang);
        }
    }
}
