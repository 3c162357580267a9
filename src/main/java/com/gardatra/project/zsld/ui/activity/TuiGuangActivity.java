/*
 * Loads an image record from INSTALLATION, displays it, and keeps its full URL so the two share
 * buttons can send that URL to WeChat as a web page, either to a chat or to the timeline. Sharing
 * depends on the load: until url is set, a tap only shows a failure toast. Error results, empty
 * lists, a blank img and unparsable JSON all give that same toast. Network errors show
 * VolleyErrorHelper's message instead.
 */
package com.gardatra.project.zsld.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推广: shows the app's install image (INSTALLATION, imgcode 18, read like the start page's
 * imgcode 19 reply) and shares its link to WeChat through MainActivity.api.
 */
public class TuiGuangActivity extends BaseActivity {

    @Bind(R.id.iv_tuiguang)
    ImageView ivTuiguang;

    /** The install image's full URL, the link that is shared; null until it has loaded. */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tui_guang);
        ButterKnife.bind(this);
        setTitleName("推广");
        back();
        getImage();
    }

    private void getImage() {
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!isDestory && !TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        // result is read first; a missing result throws JSONException, and the
                        // catch shows the same toast as a failed reply.
                        int result = new JSONObject(json).getInt("result");
                        List<Map<String, String>> data = CommonUtils.parseListKeyMaps("data", json);
                        // Only the first data row is used, and all four checks must pass, so an
                        // empty list or a blank img never produces a URL.
                        if (result == 1 && data != null && data.size() != 0 && !TextUtils.isEmpty(data.get(0).get("img"))) {
                            // img is joined onto BASE_URL as a relative path; an img of "up/a.png"
                            // gives BASE_URL + "up/a.png", and that same string is both loaded and
                            // later shared.
                            url = Configs.BASE_URL + data.get(0).get("img");
                            ImageLoadUtils.getImageLoadUtils().displayImage(url, ivTuiguang, TuiGuangActivity.this);
                        } else {
                            ToastUtils.showLong(TuiGuangActivity.this, "推广信息获取失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showLong(TuiGuangActivity.this, "推广信息获取失败");
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(TuiGuangActivity.this, VolleyErrorHelper.getMessage(e, TuiGuangActivity.this));
            }
        };
        IRequest.get(this, Configs.INSTALLATION, listener);
    }

    @OnClick({R.id.btn_haoyou, R.id.btn_pengyouquan})
    public void onClick(View view) {
        // url stays null until a successful load, so a tap before the reply, or after a failed
        // one, stops here.
        if (url == null) {
            ToastUtils.showLong(this, "推广信息获取失败");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = getString(R.string.app_name);
        msg.description = "扫码下载" + getString(R.string.app_name);
        // The thumbnail is decoded from the logologo drawable on each share.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.logologo);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is the current time in milliseconds, which gives each share request
        // its own value.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // btn_haoyou sends to a chat (WXSceneSession); any other view, here btn_pengyouquan, sends
        // to the timeline.
        req.scene = view.getId() == R.id.btn_haoyou ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // As in DongtaiXiangqingActivity, a false return means WeChat is not installed.
        if (!MainActivity.api.sendReq(req)) {
            ToastUtils.showLong(this, "没有安装微信,请安装微信客户端后分享！");
        }
    }
}
