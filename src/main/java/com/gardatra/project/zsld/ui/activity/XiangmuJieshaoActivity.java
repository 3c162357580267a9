/*
 * Shows one project's name and HTML introduction, fetched by the "hid" intent extra, and lets the
 * user share a link to it on WeChat. onCreate binds the views and starts AddData. Its success
 * callback checks the JSON result code and passes result 1 to dodataSuccess, which fills the name
 * TextView and loads the introduce HTML into the WebView. The share icon opens a single-choice
 * dialog whose chosen index picks the WeChat scene in fenxiang, which sends through
 * MainActivity.api. hid is the one piece of state that loading and sharing both use.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.webkit.WebView;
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
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class XiangmuJieshaoActivity extends BaseActivity {

    @Bind(R.id.tv_xiangmuname)
    TextView tvXiangmuname;
    @Bind(R.id.wv_xiangqing)
    WebView wvXiangqing;
    /**
     * Read from the launching intent and used in both the detail request path and the shared page
     * URL; if the extra is missing it is null and appears as the text "null" in both strings.
     */
    private String hid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiangmu_jieshao);
        ButterKnife.bind(this);
        back();
        setTitleName("项目介绍推广版");
        hid = getIntent().getStringExtra("hid");
        JLog.e(hid);
        AddData();
    }

    private void AddData() {
        RequestListener mRequestListener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        // getInt and getString throw JSONException when "result" or "sys" is
                        // absent; the catch below only prints it, so such a response changes
                        // nothing on screen.
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        // Result 1 carries the data and result 2 shows the server's sys text; any
                        // other code is ignored.
                        if (result == 1) {
                            dodataSuccess(json);
                        } else if (result == 2) {
                            ToastUtils.showLong(XiangmuJieshaoActivity.this, sys);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError error) {
                //请求失败
                ToastUtils.showLong(XiangmuJieshaoActivity.this, VolleyErrorHelper.getMessage(error, XiangmuJieshaoActivity.this));
            }
        };
        // The path is the endpoint plus "hid/<hid>"; for example, hid "12" gives
        // Configs.GETHINTRODUCT + "hid/12".
        IRequest.get(this, Configs.GETHINTRODUCT + "hid/" + hid, mRequestListener);
    }

    private void dodataSuccess(String json) {
        JLog.e("harry",json);
        // parseMaps reads the "data" object of the whole response as a string map; a null map
        // leaves the views unchanged.
        HashMap<String, String> map = CommonUtils.parseMaps("data", json);
        if (map != null) {
            String product_name = map.get("product_name");
            // The empty-string prefix turns a missing product_name into the text "null" instead of
            // passing null to setText.
            tvXiangmuname.setText("" + product_name);
            String oldhtml = map.get("introduce");
            if (oldhtml != null) {
                addtupian(oldhtml);
            }
        }
    }

    private void addtupian(String oldhtml) {
        // Configs.BASE_URL is given as the base so that relative image and link paths inside the
        // introduction HTML resolve against the server.
        wvXiangqing.loadDataWithBaseURL(Configs.BASE_URL, oldhtml, "text/html", "utf-8", null);
        wvXiangqing.getSettings().setSupportZoom(false);
    }


    /**
     * i is the dialog's chosen index: 1 sends to a single chat (WXSceneSession), and any other
     * value, including 0, posts to the timeline (WXSceneTimeline), matching the dialog's item
     * order.
     */
    private void fenxiang(int i) {
        //初始化一个WXWebpageObject，填写url
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://newhouse.example/"+"wap/getHintroduct/hid/"+hid;

        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "新房汇";
        msg.description = "优房，好房，上新房汇";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.logologo);
        msg.setThumbImage(thumb);

//构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each send its own transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = 1 == i ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // Sends through the static api held by MainActivity, so that field must already be set
        // before this screen shares.
        MainActivity.api.sendReq(req);
    }

    @OnClick(R.id.iv_fenxiang)
    public void onClick() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(null);
        builder.setTitle("微信分享");
        // Index 0 is the timeline and index 1 is a friend; fenxiang depends on this order.
        String[] strs = {"分享到微信朋友圈", "分享到微信好友"};
        // The 0 only preselects the first item; the listener runs on a tap, so nothing is shared
        // until the user picks an item, after which the dialog is dismissed.
        builder.setSingleChoiceItems(strs, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                fenxiang(i);
                dialogInterface.dismiss();
            }
        }).show();
    }
}
