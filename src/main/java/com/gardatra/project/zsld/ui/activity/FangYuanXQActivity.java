/*
 * Shows the details of one housing listing. onCreate reads the id, status and type extras, picks
 * one of two detail endpoints, and the listener passes a successful response to showData. showData
 * fills the text views, adds one tappable image per picture URL, and stores the phone, share
 * title, share description and recommendation text in fields. onViewClicked later reads those
 * fields to share to WeChat, open the recommendation page, toggle the extra section or place a
 * call, so these actions show a toast until a load has filled them.
 */
package com.gardatra.project.zsld.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.DensityUtils;
import com.gardatra.project.zsld.utils.ImageLoadUtils;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.volley.RequestParams;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FangYuanXQActivity extends BaseActivity {
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_shoujia)
    TextView tvShoujia;
    @Bind(R.id.tv_fangxing)
    TextView tvFangxing;
    @Bind(R.id.tv_mianji)
    TextView tvMianji;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.tv_tuijianliyou)
    TextView tvTuijianliyou;
    @Bind(R.id.tv_weizhi)
    TextView tvWeizhi;
    @Bind(R.id.tv_louceng)
    TextView tvLouceng;
    @Bind(R.id.tv_wuye)
    TextView tvWuye;
    @Bind(R.id.tv_danjia)
    TextView tvDanjia;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_niandai)
    TextView tvNiandai;
    @Bind(R.id.tv_kaifashang)
    TextView tvKaifashang;
    @Bind(R.id.tv_wuyegs)
    TextView tvWuyegs;
    @Bind(R.id.tv_wuyef)
    TextView tvWuyef;
    @Bind(R.id.tv_dizhi)
    TextView tvDizhi;
    @Bind(R.id.ll_show)
    LinearLayout llShow;
    @Bind(R.id.tv_shouqi)
    TextView tvShouqi;
    /**
     * Tracks whether llShow is expanded. onCreate resets it to false together with the collapsed
     * label and the hidden section, so the three start in step.
     */
    private boolean isShow = false;
    @Bind(R.id.llt_imgs)
    LinearLayout llt_imgs;
    /**
     * Holds the picture URLs in the order their image views were added. The image browser receives
     * this list plus a starting index read from the tapped view's tag.
     */
    private ArrayList<String> imgs = new ArrayList<>();
    @Bind(R.id.tv_bottom_name)
    TextView tvBottomName;
    @Bind(R.id.tv_gongsi_mame)
    TextView tvGongsiMame;
    @Bind(R.id.ll_call)
    LinearLayout llCall;
    private String phone;
    /**
     * Holds the share link, which is set in onCreate from the id. xiangmuname takes the response's
     * recommendation value and serves as the share title, and recommendation_details becomes the
     * share description.
     */
    String url;
    String xiangmuname;
    String recommendation_details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fang_yuan_xiangq);
        // Binding must follow setContentView, because every view is looked up as required and the
        // next lines already use tvShouqi and llShow.
        ButterKnife.bind(this);
        setTitleName("房源详情");
        back();
        tvShouqi.setText("查看更多︾");
        llShow.setVisibility(View.GONE);
        isShow = false;
        Intent intent = getIntent();
        if (intent != null) {
            String id = intent.getStringExtra("id");
            String status = intent.getStringExtra("status");
            // Only type 1 selects loadData2. A missing extra defaults to 0 and, like any other
            // value, goes to loadData.
            int type = intent.getIntExtra("type", 0);
            if(type==1){
                loadData2(id, status);
            }else{
                loadData(id, status);
            }
            // If the id extra is missing, id is null and string concatenation writes the text null
            // into the query, giving GETRESOURCES followed by ?id=null.
            url = Configs.GETRESOURCES + "?id=" + id;
        }
    }

    /**
     * Posts the stored user id (empty string if none is stored), the listing id, and status as
     * type to Configs.MY_HOUSING_DETAILS. loadData2 differs only in the endpoint it posts to.
     */
    private void loadData(String id, String status) {
        RequestListener requestListener = new RequestListener() {
            @Override
            public void requestSuccess(String result) {
                // Drops a response that arrives after the inherited isDestory flag is set or that
                // has an empty body, so the views are not touched in that case.
                if (isDestory || TextUtils.isEmpty(result)) {
                    return;
                }
                try {
                    JSONObject mJSONObject = new JSONObject(result);
                    // The body must carry an int result and a string sys. If either key is
                    // missing, getInt or getString throws and the catch only logs it. Then neither
                    // showData nor the toast runs, even when result is 1.
                    int code = mJSONObject.getInt("result");
                    String msg = mJSONObject.getString("sys");
                    // Only result 1 counts as success. showData receives the whole raw body and
                    // pulls the data entry out itself.
                    if (code == 1) {
                        showData(result);
                    } else {
                        ToastUtils.showLong(FangYuanXQActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError(VolleyError error) {
                if (isDestory) {
                    return;
                }
                ToastUtils.showLong(FangYuanXQActivity.this, VolleyErrorHelper.getMessage(error, FangYuanXQActivity.this));
            }
        };
        RequestParams requestParams = new RequestParams();
        requestParams.put("uid", (String) SharedPrefsUtil.get(FangYuanXQActivity.this, "id", ""));
        requestParams.put("id", id);
        requestParams.put("type", status);
        IRequest.post(this, Configs.MY_HOUSING_DETAILS, requestParams, requestListener);

    }
    /**
     * Handles the request and response the same way as loadData but posts to
     * Configs.HOUSING_MAN_DETAILS. onCreate uses it only when type is 1.
     */
    private void loadData2(String id, String status) {
        RequestListener requestListener = new RequestListener() {
            @Override
            public void requestSuccess(String result) {
                if (isDestory || TextUtils.isEmpty(result)) {
                    return;
                }
                try {
                    JSONObject mJSONObject = new JSONObject(result);
                    int code = mJSONObject.getInt("result");
                    String msg = mJSONObject.getString("sys");
                    if (code == 1) {
                        showData(result);
                    } else {
                        ToastUtils.showLong(FangYuanXQActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError(VolleyError error) {
                if (isDestory) {
                    return;
                }
                ToastUtils.showLong(FangYuanXQActivity.this, VolleyErrorHelper.getMessage(error, FangYuanXQActivity.this));
            }
        };
        RequestParams requestParams = new RequestParams();
        requestParams.put("uid", (String) SharedPrefsUtil.get(FangYuanXQActivity.this, "id", ""));
        requestParams.put("id", id);
        requestParams.put("type", status);
        IRequest.post(this, Configs.HOUSING_MAN_DETAILS, requestParams, requestListener);

    }

    private void showData(String result) {
        Log.e("sharejson", result);
        // Top-level listing fields come from the map parsed out of the data entry. The details
        // entry inside it is parsed again into data2Map, which supplies the values for tvDanjia
        // through tvWuyef.
        HashMap<String, String> maps = CommonUtils.parseMaps("data", result);
        xiangmuname = maps.get("recommendation");
        recommendation_details = maps.get("recommendation_details");
        tvName.setText(maps.get("cell_name"));
        tvState.setText(maps.get("upload_type"));
        tvShoujia.setText(maps.get("price"));
        tvFangxing.setText(maps.get("housing_type"));
        tvMianji.setText(maps.get("acreage"));
        tvTuijianliyou.setText(maps.get("recommendation"));
        HashMap<String, String> data2Map = CommonUtils.parseMaps(maps.get("details"));
        tvWeizhi.setText(maps.get("building_location"));
        tvLouceng.setText(maps.get("floor_interval"));
        tvWuye.setText(maps.get("property_type"));
        // Appends the unit label after a run of tabs. If housing_unit is absent, HashMap.get
        // returns null and the text shows null before the tabs.
        tvDanjia.setText(data2Map.get("housing_unit")+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t(元/㎡)");
        tvTime.setText(data2Map.get("add_time"));
        tvNiandai.setText(data2Map.get("house_age"));
        tvKaifashang.setText(data2Map.get("development_company"));
        tvWuyegs.setText(data2Map.get("wuguan_company"));
        tvWuyef.setText(data2Map.get("management_fee")+"\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t(元/㎡/月)");
        tvDizhi.setText(maps.get("address"));
        tvBottomName.setText(maps.get("real_name"));
        tvGongsiMame.setText(maps.get("company_name"));
        // content drives the recommendation click, which opens the detail page only when this
        // value is not empty.
        content=maps.get("recommendation_details");
        String picture = maps.get("picture");
        // picture is parsed as a JSON array of image URLs. A malformed string throws
        // JSONException, and any image views added before the failing element stay in the layout.
        if (!TextUtils.isEmpty(picture)) {
            try {
                JSONArray picJS = new JSONArray(picture);
                if (picJS != null && picJS.length() > 0) {
                    for (int i = 0; i < picJS.length(); i++) {
                        Object value = picJS.get(i);
                        final ImageView imageView = new ImageView(FangYuanXQActivity.this);
                        // Each picture gets its own ImageView that spans the full width, is 300 dp
                        // tall and has a 15 dp top margin.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(FangYuanXQActivity.this, 300));
                        layoutParams.topMargin=DensityUtils.dp2px(FangYuanXQActivity.this, 15);
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        imageView.setLayoutParams(layoutParams);
                        ImageLoadUtils.getImageLoadUtils().displayImage(value.toString(), imageView, FangYuanXQActivity.this);
                        imgs.add(value.toString());
                        llt_imgs.addView(imageView);
                        // The tag holds the loop index i. Tapping the third picture reads tag 2
                        // and opens the browser at position 2 of imgs. imageView is final so the
                        // listener can read it.
                        imageView.setTag(i);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                               int position = (int) imageView.getTag();
                                MNImageBrowser.showImageBrowser(FangYuanXQActivity.this, position, imgs);
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The phone stays null until a successful load, and the call click only warns while it
        // is empty.
        phone = maps.get("cell_phone");
    }

    /**
     * One handler serves all six clickable views and branches on the view id. The share dialog and
     * the two direct share buttons all end in fenxiang.
     */
    @OnClick({R.id.iv_fenxiang, R.id.shareWxTv, R.id.sharePyqTv, R.id.tuijianliyou, R.id.tv_shouqi, R.id.ll_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fenxiang:
                // Requires both the link and the title. Before a successful load xiangmuname is
                // null, so the toast is shown instead of the dialog.
                if(TextUtils.isEmpty(url)||TextUtils.isEmpty(xiangmuname)){
                    ToastUtils.showLong(this,"信息加载异常，请稍后重试");
                }else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(this); //创建对话框对象
                    builder.setIcon(null); //设置对话框的图示（这里设置为不显示图示）
                    builder.setTitle("微信分享"); //设置对话框标题
                    final String[] dialogItems = {"分享到微信朋友圈", "分享到微信好友"}; //对话框内列表项
                    // The chosen index becomes the fenxiang flag. Item 0 passes 0, which selects
                    // the timeline scene, and item 1 passes 1, which selects a chat session. The
                    // dialog is dismissed after any choice.
                    builder.setSingleChoiceItems(dialogItems, 0, new DialogInterface.OnClickListener() { //添加监听器
                        public void onClick(DialogInterface dialog, int which) {
                            fenxiang(which);
                            dialog.dismiss(); //关闭对话框
                        }
                    }).show(); //显示对话框
                }
                break;
            // The two share buttons skip the dialog: shareWxTv passes 1 for a session and
            // sharePyqTv passes 0 for the timeline.
            case R.id.shareWxTv:
                fenxiang(1);
                break;
            case R.id.sharePyqTv:
                fenxiang(0);
                break;
            case R.id.tuijianliyou:
                if (!TextUtils.isEmpty(content)) {
                    Intent intent = new Intent(FangYuanXQActivity.this, TuijianLiyouActivity.class);
                    intent.putExtra("Data", content);
                    startActivity(intent);
                }
                break;
            case R.id.tv_shouqi:
                // Flips isShow first and then reads it, so on every tap the label and the
                // section's visibility match the new state.
                isShow = !isShow;
                if (isShow) {
                    tvShouqi.setText("收起更多 ︽");
                    llShow.setVisibility(View.VISIBLE);
                } else {
                    llShow.setVisibility(View.GONE);
                    tvShouqi.setText("查看更多︾");
                }
                break;
            case R.id.ll_call:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showLong(this,"信息加载异常，请稍后重试");
                    break;
                }
                // Uses the app's own widget AlertDialog rather than the imported support-library
                // one, which is why the full class name is written out.
                com.gardatra.project.zsld.widget.AlertDialog mAlertDialog = new com.gardatra.project.zsld.widget.AlertDialog(this).builder()
                        .setTitle("拨打该房源发布人电话")
                        .setMsg(phone)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Placing the call needs CALL_PHONE, which is requested through
                                // the inherited requestPermission. It gets a Runnable that starts
                                // ACTION_CALL on tel: plus the stored number, and null as its
                                // third argument. The cancel listener is empty.
                                requestPermission(Manifest.permission.CALL_PHONE, new Runnable() {
                                    @SuppressLint("MissingPermission")
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                        startActivity(intent);
                                    }
                                }, null);
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                mAlertDialog.show();
                break;
        }
    }

    /**
     * Builds a WeChat webpage message from url, xiangmuname and recommendation_details, with the
     * bundled logo as the thumbnail, and sends it through MainActivity.api. Flag 1 targets a chat
     * session and every other value targets the timeline.
     */
    private void fenxiang(int flag) {
        if(TextUtils.isEmpty(url)||TextUtils.isEmpty(xiangmuname)){
            ToastUtils.showLong(this,"信息加载异常，请稍后重试");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = xiangmuname;
        msg.description = recommendation_details;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.logologo);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Uses the current time in milliseconds as the transaction string, so requests sent in
        // different milliseconds carry different values.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = 1 == flag ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        MainActivity.api.sendReq(req);
    }

    /**
     * Holds the recommendation detail text from the last successful load, the same value as
     * recommendation_details. It is passed to TuijianLiyouActivity under the Data extra.
     */
    private String content;
}
