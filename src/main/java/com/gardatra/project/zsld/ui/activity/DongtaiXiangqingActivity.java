/*
 * Shows the detail of one item. onCreate reads the id and type from the launching intent, Adddata
 * fetches the detail, and doDongtaiSuccess fills the text views. It then shows the content either
 * in the video player (type 3) or as HTML in the WebView. The fields set along the way (id, uid,
 * hid, uuid, title, type) are shared state: onClick reads them to open the report, source and
 * detail screens, fenxiang reads them to build the share link, and praise reads them to send a
 * like. The lifecycle overrides pause the WebView and release the video player held by the shared
 * manager.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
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
import com.gardatra.project.zsld.utils.ImageLoadUtils;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DongtaiXiangqingActivity extends BaseActivity {
    @Bind(R.id.tv_zhuti)
    TextView tvZhuti;

    @Bind(R.id.iv_xiangqing)
    ImageView iv_xiangqing;

    @Bind(R.id.praiseTv)
    TextView praiseTv;

    @Bind(R.id.tv_xiangmu)
    TextView tvXiangmu;
    @Bind(R.id.tv_xinwen)
    TextView tvXinwen;
    @Bind(R.id.tv_time)
    TextView tvTime;
    private String product_name;
    private String infomation;
    @Bind(R.id.wv_tupian)
    WebView wvTupian;
    private int[] indexnum = new int[10];
    /**
     * Starts as the intent extra and is replaced by the id in the detail reply; every later
     * request, report and share link uses the current value.
     */
    private String id;
    private int type;
    private String title;
    @Bind(R.id.nice_video_player)
    NiceVideoPlayer mNiceVideoPlayer;
    private boolean isVideo;
    private String html;

    /**
     * Cover image for the video, taken from the intent; player rewrites it to an absolute URL when
     * it is relative.
     */
    private String videoImageUrl;
    private String infomation1;
    private String uuid;
    /**
     * Comes only from the intent and is passed on to the report and source screens and to the like
     * request.
     */
    private String uid;
    /**
     * Taken from the detail reply; the source and detail buttons open XiangQingActivity with this
     * as its "id".
     */
    private String hid;

    @Override
    protected void onStop() {
        super.onStop();
        // The player is held by the NiceVideoPlayerManager singleton, not by this activity, so it
        // is released here to stop playback once the screen is no longer visible.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // The manager returns true when it handled the back press itself, for example by leaving
        // full screen; the activity then stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dongtai_xiangqing);
        ButterKnife.bind(this);
        setTitleName("动态详情");
        back();
        id = getIntent().getStringExtra("id");
        // The opener's type, 1 when the extra is absent, until the detail reply gives the item's own.
        // It decides video or article, and where the source link leads in onClick.
        type = getIntent().getIntExtra("type", 1);
        isVideo = type == 3;
        videoImageUrl = getIntent().getStringExtra("videoImageUrl");

        uid = getIntent().getStringExtra("uid");
        // Hidden at creation, and nothing in this class makes it visible again.
        iv_xiangqing.setVisibility(View.GONE);
        // Fields read by the detail request (id) must be set before this call.
        Adddata();

    }

    /**
     * 请求获取动态详情数据
     */
    private void Adddata() {
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                // An empty reply is ignored. A reply missing "result" or "sys" throws
                // JSONException at the lookups below and is only printed, even when result is 1.
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        if (result == 1) {//请求成功
                            doDongtaiSuccess(json);
                        } else {
                            ToastUtils.showLong(DongtaiXiangqingActivity.this, sys);//请求失败
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(DongtaiXiangqingActivity.this, VolleyErrorHelper.getMessage(e, DongtaiXiangqingActivity.this));
            }
        };
        // For example, a base of GETDYNAMICDETAIL with id "42" requests GETDYNAMICDETAIL +
        // "id/42"; an absent extra makes it "id/null".
        IRequest.get(this, Configs.GETDYNAMICDETAIL + "id/" + id, listener);
    }

    /**
     * 解析数据并初始化页面
     *
     * @param json
     */
    private void doDongtaiSuccess(String json) {
        JLog.e("harry", json);
        // All values of the "data" object come back as strings; a null map leaves the screen
        // unchanged.
        HashMap<String, String> map = CommonUtils.parseMaps("data", json);
        if (map != null) {
            product_name = map.get("product_name");
            String fabulous = map.get("fabulous");
            String themeType = map.get("theme_type");
            tvXiangmu.setText("来源：" + product_name);
            title = map.get("title");
            infomation = map.get("infomation");
            infomation1 = map.get("infomation1");
            uuid = map.get("uuid");
            // Replaces the intent's id with the server's, so sharing, reporting and liking use the
            // id from the reply.
            id = map.get("id");
            tvZhuti.setText(title + "");
            praiseTv.setText("" + fabulous);
            tvTime.setText("时间：" + map.get("add_time"));
            // The same "infomation" value is either the video URL or the HTML body, depending on
            // the type parsed below.
            String oldhtml = map.get("infomation");
            tvXinwen.setText("标签：" + map.get("theme_type"));
            tvXinwen.setVisibility(View.GONE);
            hid = map.get("hid");
            // The reply's type replaces the intent's, so the video/article choice here and the
            // source link in onClick follow the server.
            type = Integer.parseInt(map.get("type"));
            isVideo = type == 3;
            if (oldhtml != null) {
                if (isVideo) {
                    mNiceVideoPlayer.setVisibility(View.VISIBLE);
                    wvTupian.setVisibility(View.GONE);
                    player(oldhtml);//视频播放器设置
                } else {
                    mNiceVideoPlayer.setVisibility(View.GONE);
                    wvTupian.setVisibility(View.VISIBLE);
                    // The HTML is loaded as a data string with an empty base URL, rather than
                    // fetched from a URL.
                    wvTupian.loadDataWithBaseURL("", oldhtml, "text/html", "utf-8", null);
                    WebSettings settings = wvTupian.getSettings();
                    settings.setSupportZoom(false);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        try {
            // WebView.onPause is called through reflection; any failure is only printed, and
            // super.onPause still runs.
            Method m = wvTupian.getClass().getMethod("onPause");
            m.invoke(wvTupian, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * Sets up the player with the URL, attaches a controller showing the title and the cover
     * image, and starts playback straight away.
     */
    private void player(String mVideoUrl) {
        Log.e("video", mVideoUrl);
        // Looks up the same view again and overwrites the field ButterKnife already bound.
        mNiceVideoPlayer = (NiceVideoPlayer) findViewById(R.id.nice_video_player);
        mNiceVideoPlayer.setPlayerType(111); // IjkPlayer or MediaPlayer
        mNiceVideoPlayer.setUp(mVideoUrl, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);

        if (!TextUtils.isEmpty(videoImageUrl) && controller.imageView() != null) {
            // A relative path such as "upload/a.jpg" becomes Configs.BASE_URL + "upload/a.jpg",
            // and the field keeps the rewritten value.
            if (!videoImageUrl.startsWith("http")) {
                videoImageUrl = Configs.BASE_URL + videoImageUrl;
            }
            Log.i("gong","videoImageUrl="+videoImageUrl);
            ImageLoadUtils.getImageLoadUtils().displayImage(videoImageUrl, controller.imageView(), this);
        }

        mNiceVideoPlayer.setController(controller);
        mNiceVideoPlayer.start();
    }

    /**
     * 分享到微信
     *
     * @param i
     */
    private void fenxiang(int i) {
        // The shared page links to BASE_URL + "wap/getsearch/id/" + id, with the title and
        // infomation1 as caption and the app logo as thumbnail.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = Configs.BASE_URL + "wap/getsearch/id/" + id;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = infomation1;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.logologo);
        msg.setThumbImage(thumb);
        //创建一个请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //构造一个唯一的请求标识，用于回调时找到该请求。这里以当前时间的毫秒数来代替。
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        //分享的目标场景：1 分享到“对话”，其他分享到朋友圈
        req.scene = 1 == i ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        //调用api接口发送数据到微信
        boolean res = MainActivity.api.sendReq(req);
        if (!res) {
            ToastUtils.showLong(DongtaiXiangqingActivity.this, "没有安装微信,请安装微信客户端后分享！");
        }
    }

    /**
     * One handler serves every bound click; the view id picks the action, and the id, uid, hid and
     * uuid fields it passes on are set only after the detail reply arrives.
     */
    @OnClick({R.id.tv_xiangmu,
            R.id.shareWxTv,
            R.id.sharePyqTv,
            R.id.praiseTv,
            R.id.iv_fenxiang,
            R.id.iv_xiangqing,
            R.id.tv_xiangqing,
            R.id.reportTv
    })
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.reportTv://举报
                startActivity(new Intent(this, ReportActivity.class)
                        .putExtra("id", id).putExtra("uid", uid)
                );
                break;
            case R.id.shareWxTv://分享给朋友
                fenxiang(1);//分享到微信聊天
                break;
            case R.id.sharePyqTv://分享给朋友圈
                fenxiang(0);//分享到朋友圈
                break;
            case R.id.praiseTv://点赞
                praise();
                break;
            case R.id.iv_xiangqing:
            case R.id.tv_xiangqing:
                intent = new Intent(this, XiangQingActivity.class);
                // The stored "Authen" value defaults to -1 and is cast to int.
                int aute = (int) SharedPrefsUtil.get(this, "Authen", -1);
                intent.putExtra("uid", uid);
                intent.putExtra("aute", aute);
                intent.putExtra("id", hid);
                startActivity(intent);
                // finish() makes the detail screen replace this one, whereas the type-1 source
                // link below opens the same screen and keeps this one open.
                finish();
                break;
            case R.id.tv_xiangmu:
                // Type 1 opens XiangQingActivity with hid, as the detail buttons do. Any other
                // type opens UUInfoActivity with the uuid from the reply.
                if (type == 1) {
                    intent = new Intent(this, XiangQingActivity.class);
                    int Aute = (int) SharedPrefsUtil.get(this, "Authen", -1);
                    intent.putExtra("uid", uid);
                    intent.putExtra("aute", Aute);
                    intent.putExtra("id", hid);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(this, UUInfoActivity.class)
                            .putExtra("uuid", uuid).putExtra("uid", uid));
                }
                break;
            case R.id.iv_fenxiang:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setIcon(null);
                builder.setTitle("微信分享");
                // List position is passed straight to fenxiang. Position 0 (timeline, preselected)
                // maps to fenxiang(0), which gives the timeline scene, and position 1 (friend)
                // maps to fenxiang(1), which gives the chat session.
                final String[] cities = {"分享到微信朋友圈", "分享到微信好友"};
                builder.setSingleChoiceItems(cities, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        fenxiang(which);
                        dialog.dismiss();
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    /**
     * 点赞
     */
    private void praise() {
        // Sends a like. Result 1 raises the shown count locally without refetching, so "7" becomes
        // "8". Result 0 shows sys, or a fallback when sys is empty. Any other result shows a fixed
        // failure toast.
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        if (result == 0) {
                            String sys = mJSONObject.getString("sys");
                            ToastUtils.showLong(DongtaiXiangqingActivity.this, TextUtils.isEmpty(sys) ? "点赞失败" : sys);//请求失败
                        } else if (result == 1) {//请求成功
                            // The count is parsed from the view's own text, so that text must hold
                            // only digits for Integer.valueOf to succeed.
                            if (!TextUtils.isEmpty(praiseTv.getText())) {
                                String praise = praiseTv.getText().toString();
                                int praiseNum = Integer.valueOf(praise);
                                praiseTv.setText(String.valueOf(praiseNum + 1));
                            }
                        } else {
                            ToastUtils.showLong(DongtaiXiangqingActivity.this, "关注失败");//请求失败
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(DongtaiXiangqingActivity.this, VolleyErrorHelper.getMessage(e, DongtaiXiangqingActivity.this));
            }
        };
        // With id "42" and uid "7" this gives PRAISE + "id/42/user_id/7"; with an empty or null
        // uid it gives PRAISE + "id/42".
        String url = Configs.PRAISE + "id/" + id + (TextUtils.isEmpty(uid) ? "" : "/user_id/" + uid);
        Log.i("gong", "url=" + url);
        IRequest.get(this, url, listener);
    }
}
