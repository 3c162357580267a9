/*
 * Shows one feedback record. onCreate sets an OK result for the caller, takes the record id and
 * the "msg" extra from the launching intent and the user id from shared preferences, then calls
 * addXiangQing to send a GET. A response with result 1 goes to doXiangQingSuccess, which writes
 * the record's fields into the five bound text views. Any other result, a parse failure or a
 * network error shows a toast.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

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

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FankuiXiangqingActivity extends BaseActivity{


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_email_name)
    TextView tvEmailName;
    @Bind(R.id.tv_shoujianren)
    TextView tvShoujianren;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_neirong)
    TextView tvNeirong;
    /**
     * Comes from the "id" extra. If the extra is absent, string concatenation puts "id/null" into
     * the URL.
     */
    private String id;
    /**
     * Defaults to a single space when no id is stored, so the URL then holds "uid/ ".
     */
    private String uid;
    /**
     * Taken from the "msg" extra and sent as the type path segment.
     */
    private String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set on creation: a result set in onDestroy never reaches the caller.
        Intent intent=new Intent();
        intent.putExtra("renzhen","ok");
        setResult(RESULT_OK,intent);
        setContentView(R.layout.activity_fankui_xiangqing);
        ButterKnife.bind(this);
        setTitleName("反馈详情");
        back();
        id = getIntent().getStringExtra("id");
        uid= (String) SharedPrefsUtil.get(this,"id"," ");
        type=getIntent().getStringExtra("msg");
        addXiangQing();
    }

    /**
     * Builds the URL from id, uid and type and sends one GET. The listener passes the whole JSON
     * body on to doXiangQingSuccess.
     */
    private void addXiangQing() {
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        // getInt and getString throw when "result" or "sys" is missing, and that
                        // is reported as "数据解析失败".
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        if (result == 1) {
                            doXiangQingSuccess(json);
                        } else {
                            ToastUtils.showLong(FankuiXiangqingActivity.this, sys);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showLong(FankuiXiangqingActivity.this, "数据解析失败");
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(FankuiXiangqingActivity.this, VolleyErrorHelper.getMessage(e, FankuiXiangqingActivity.this));
            }
        };
        JLog.e(Configs.NOTIFICATIONDETAILS + "id/" + id+"/uid/"+uid+"/type/"+type);
        IRequest.get(this, Configs.NOTIFICATIONDETAILS + "id/" + id+"/uid/"+uid+"/type/"+type, l);

    }

    /**
     * Reads the "data" object as a string map. A null map leaves the views with their layout text.
     */
    private void doXiangQingSuccess(String json) {
        HashMap<String, String> data = CommonUtils.parseMaps("data", json);
        if (data != null) {
            // Concatenation turns a missing key's null into the text "null" instead of passing
            // null to setText. For example, a missing add_time shows "发送时间：null".
            tvTitle.setText(data.get("contact")+" ");
            tvShoujianren.setText("收件人："+data.get("name"));
            tvEmailName.setText("反馈人："+data.get("real_names"));
            tvTime.setText("发送时间："+data.get("add_time"));
            tvNeirong.setText(data.get("msg")+"");
            if (data.get("img_url")!=null){

            }
        }
    }
}
