/*
 * Shows one property project: photo and floor-plan carousels, a news list, descriptive text, and a
 * map marker, all filled from a single detail request sent in onCreate. The success response goes
 * through doXiangqingSuccess, which fills the list-backed adapters in place and then calls SetView
 * for the text fields. SetView also stores the three texts that the radio group switches between.
 * Click handling covers reporting, WeChat sharing, a rules screen, and two expand/collapse toggles
 * that share the bzhankai flags and the split news lists.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Layout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.jiongbull.jlog.JLog;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.bean.Baobei;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.adapter.DongtaiXQAdapter;
import com.gardatra.project.zsld.ui.adapter.XiangQingAdapter;
import com.gardatra.project.zsld.ui.adapter.XiangQingHuXingAdapter;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.utils.UIHelper;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.volley.RequestParams;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own radio-group listener, so onCheckedChanged swaps the body text of
 * tvMaidian.
 */
public class XiangQingActivity2 extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.tv_xiaoquname)
    TextView tvXiaoquname;
    @Bind(R.id.tv_xiangqing)
    TextView tvXiangqing;
    @Bind(R.id.rg_radio_group)
    RadioGroup rgRadioGroup;
    @Bind(R.id.ll_maidian)
    LinearLayout llMaidian;
    @Bind(R.id.mp_loction)
    MapView mpLoction;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tv_maidian)
    TextView tvMaidian;
    @Bind(R.id.tv_loction)
    TextView tvLoction;
    @Bind(R.id.rl_guize)
    RelativeLayout rlGuize;
    @Bind(R.id.lv_dongtai)
    ListView lvDongtai;
    @Bind(R.id.rpv_xiangqing)
    RollPagerView rpvXiangqing;
    @Bind(R.id.rpv_huxing)
    RollPagerView rpvHuxing;
    @Bind(R.id.tv_zhankai1)
    TextView tvZhankai1;
    @Bind(R.id.iv_zhankai2)
    ImageView ivZhankai2;
    @Bind(R.id.tv_zhankai2)
    TextView tvZhankai2;
    @Bind(R.id.rl_zhankai)
    RelativeLayout rlZhankai;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_tese)
    TextView tvTese;
    @Bind(R.id.tv_jiage)
    TextView tvJiage;
    @Bind(R.id.tv_quyu)
    TextView tvQuyu;
    private String id;//项目id
    private String type;
    private String attion;
    /**
     * Read from the intent with a default of 0. A value of 1 hides rlGuize both in onCreate and
     * again after SetView runs.
     */
    private int state;

    private String maidian;
    private String jieshao;
    private String xinxi;
    private String xiangmuname;
    private String title;
    private String uid;
    private XiangQingAdapter xiangQingAdapter;
    private XiangQingHuXingAdapter xiangQingHuXingAdapter;
    /**
     * bzhankai tracks whether tvMaidian is expanded. bzhankai1 tracks whether the news list shows
     * all entries rather than only the first three.
     */
    private boolean bzhankai,bzhankai1;//是否展开
    /**
     * dongtai backs the list adapter and is changed in place. dongtai1 holds the first three items
     * and dongtai2 the rest. Both stay null when fewer than four items arrived.
     */
    private List<Map<String, String>> dongtai,dongtai1,dongtai2;
    private DongtaiXQAdapter dongtaiXQAdapter;
    /**
     * Read from preferences with -1 as the default. Only the value 1 makes rlGuize visible in
     * SetView.
     */
    private int Aute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map SDK must be initialised before setContentView inflates the layout that contains
        // mpLoction.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_xiang_qing2);
        ButterKnife.bind(this);
        setTitleName("楼盘详情");
        back();
        // The carousel lists and adapters are created before Adddata, because the response handler
        // clears and refills those lists.
        initRollViewpager();
        initRollViewpager2();
        id = getIntent().getStringExtra("id");
        state = getIntent().getIntExtra("state",0);
        type = getIntent().getStringExtra("type");
        attion = getIntent().getStringExtra("attion");
        uid = (String) SharedPrefsUtil.get(this, "id", "");
        Aute = (Integer) SharedPrefsUtil.get(this,"Authen",-1);
        tvTese.setVisibility(View.GONE);
        Adddata();
        if(state==1){
            rlGuize.setVisibility(View.GONE);
        }
        rgRadioGroup.setOnCheckedChangeListener(this);
        // The map's first child asks the ScrollView not to intercept touches while a gesture is in
        // progress, so drags pan the map instead of scrolling the page. ACTION_UP hands control
        // back. Returning false lets the map still handle the event.
        mpLoction.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP){
                    scrollView.requestDisallowInterceptTouchEvent(false);
                }else {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        initdongtai();
    }

    /**
     * Each list click opens the news detail for that row's "id" and then finishes this screen, so
     * returning needs a new detail request.
     */
    private void initdongtai() {
        dongtai = new ArrayList<>();
        dongtaiXQAdapter = new DongtaiXQAdapter(dongtai,XiangQingActivity2.this);
        lvDongtai.setAdapter(dongtaiXQAdapter);
        lvDongtai.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(XiangQingActivity2.this,DongtaiXiangqingActivity.class);
                intent.putExtra("id",dongtai.get(position).get("id"));
                intent.putExtra("uid",uid);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * These lists are filled in place by doXiangqingSuccess before the adapters are notified.
     * Replacing them with new objects would detach them from the adapters.
     */
    List<Map<String, String>> url = null;
    List<Map<String, String>> url2 = null;
    private void initRollViewpager() {
        url = new ArrayList<>();
        xiangQingHuXingAdapter = new XiangQingHuXingAdapter(rpvXiangqing, url,this);
        rpvXiangqing.setAdapter(xiangQingHuXingAdapter);
        // Auto-advances every 5000 ms with a 500 ms slide, and shows opaque yellow dots over gray.
        rpvXiangqing.setPlayDelay(5000);
        rpvXiangqing.setAnimationDurtion(500);
        rpvXiangqing.setHintView(new ColorPointHintView(this, 0xffffff00, Color.GRAY));
    }

    private void initRollViewpager2() {
        url2 = new ArrayList<>();
        xiangQingAdapter = new XiangQingAdapter(rpvHuxing, url2,this);
        rpvHuxing.setAdapter(xiangQingAdapter);
        rpvHuxing.setPlayDelay(5000);
        rpvHuxing.setAnimationDurtion(500);
        rpvHuxing.setHintView(new ColorPointHintView(this, 0xffffff00, Color.GRAY));
    }

    /**
     * Posts id, type and the stored user id. The result comes back through the listener rather
     * than a return value.
     */
    private void Adddata() {

        RequestParams params = new RequestParams();
        params.put("sign", "YOUR_SIGN");
        params.put("id", id);
        params.put("type",type);
        // Concatenating with "" turns a null preference into the text "null" instead of passing
        // null.
        String user_id = "" + (String) SharedPrefsUtil.get(this, "id", "");
        params.put("user_id", user_id);

        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                // Empty bodies are ignored. Malformed JSON is only printed, so the screen stays in
                // its initial empty state.
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        // "data" is read only for a successful result. Result codes other than 0, 1
                        // and 2 are ignored.
                        if (result == 0) {
                            ToastUtils.showLong(XiangQingActivity2.this, "详细信息获取失败");
                        } else if (result == 1) {
                            doXiangqingSuccess(mJSONObject.getString("data"),json);
                        } else if (result == 2) {
                            ToastUtils.showLong(XiangQingActivity2.this, "区域信息为空");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(XiangQingActivity2.this, VolleyErrorHelper.getMessage(e, XiangQingActivity2.this));
            }
        };
        IRequest.post(this, Configs.COMPANY_GETHOUSINGDETAIL, params, listener);
    }

    /**
     * data is parsed for the three image/news lists. The full json is parsed separately as a flat
     * map for the text fields and coordinates.
     */
    private void doXiangqingSuccess(String data,String json) {
        List<Map<String, String>> product_img = CommonUtils.parseListKeyMaps("product_img", data);
        List<Map<String, String>> model_img = CommonUtils.parseListKeyMaps("model_img", data);
        List<Map<String, String>> dongta = CommonUtils.parseListKeyMaps("dongtai", data);
        if (dongta != null) {
            // For example, 3 items are shown directly and the expand row is hidden. With 5 items,
            // indexes 0–2 go to dongtai1 and are shown, and 3–4 go to dongtai2 for later.
            if (dongta.size() <4) {
                rlZhankai.setVisibility(View.GONE);
                dongtai.clear();
                dongtai.addAll(dongta);
                dongtaiXQAdapter.notifyDataSetChanged();
                // Recomputes the ListView height, presumably because it sits inside the ScrollView
                // and would not size itself to all rows.
                UIHelper.setListViewHeight(lvDongtai);
            } else if (dongta.size() > 3) {
                rlZhankai.setVisibility(View.VISIBLE);
                // 前3条先显示，其余的展开后显示
                dongtai1 = new ArrayList<>();
                dongtai2 = new ArrayList<>();
                for (int i = 0; i < dongta.size(); i++) {
                    if(i<3){
                        dongtai1.add(dongta.get(i));
                    }else{
                        dongtai2.add(dongta.get(i));
                    }
                }

                if(dongtai1!=null){
                    dongtai.clear();
                    dongtai.addAll(dongtai1);
                    dongtaiXQAdapter.notifyDataSetChanged();
                    UIHelper.setListViewHeight(lvDongtai);
                }
            }
        }

        HashMap<String, String> dataMap = CommonUtils.parseMaps("data", json);
        String selling_img = dataMap.get("selling_img");
        String latitude = dataMap.get("latitude");

        // A null or empty list keeps whatever the carousel already holds.
        if(product_img!=null&&product_img.size()!=0){
            url.clear();
            url.addAll(product_img);
            xiangQingHuXingAdapter.notifyDataSetChanged();
        }
        if(model_img!=null&&model_img.size()!=0){
            url2.clear();
            url2.addAll(model_img);
            xiangQingAdapter.notifyDataSetChanged();
        }

        // The "latitude" value holds a comma-separated pair: the part before the comma becomes
        // longitude and the part after becomes latitude1. For example, "116.4,39.9" gives
        // longitude 116.4 and latitude1 39.9.
        if(latitude!=null){
            try{
                latitude.indexOf(",");
                String heng = latitude.substring(0,latitude.indexOf(","));
                if(!TextUtils.isEmpty(heng)){
                    longitude = Double.parseDouble(heng);
                }
                String song = latitude.substring(latitude.indexOf(",")+1);
                if(!TextUtils.isEmpty(heng)){
                    latitude1 = Double.parseDouble(song);
                }
                // -1 is the "not parsed" sentinel from the field initialisers. The marker is added
                // only when both values were set.
                if (latitude1 != -1 && longitude != -1){
                    LatLng point = new LatLng(latitude1, longitude);
                    addMap(point);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if(dataMap!=null){
            SetView(dataMap);
        }
    }

    /**
     * Concatenating with "" turns a missing key into the text "null". title falls back to ""
     * instead.
     */
    private void SetView(HashMap<String, String> data) {
        xiangmuname = ""+data.get("product_name");
        String title1 = data.get("title");
        if(title1==null){
            title = "";
        }else{
            title = ""+title1;
        }


        tvXiaoquname.setText(xiangmuname);
        tvXiangqing.setText("活动状态："+data.get("coop_status"));
        tvQuyu.setText("所处区域："+data.get("area"));
        tvTime.setText("有效时期："+data.get("start_time")+" - "+data.get("end_time"));
        // rlGuize is shown only when Aute is 1. The state check at the end still hides it when
        // state is 1.
        if(Aute!=1){
            tvJiage.setText("均价："+data.get("average_price"));
            rlGuize.setVisibility(View.GONE);
        }else{
            rlGuize.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(data.get("commission_ratio"))){
                tvJiage.setText("均价："+data.get("average_price"));
            }else{
                tvJiage.setText("均价："+data.get("average_price"));
            }
        }
        tvLoction.setText(""+data.get("address"));
        maidian = ""+data.get("selling_point");
        jieshao = ""+data.get("introduce");
        xinxi = ""+data.get("information");
        tvMaidian.setText(maidian);
        if(state==1){
            rlGuize.setVisibility(View.GONE);
        }
    }

    /**
     * rl_guize is the only case that builds an Intent; the other cases act directly or just
     * return.
     */
    @OnClick({R.id.tv_baobei, R.id.rl_guize,R.id.tv_zhankai1,R.id.tv_zhankai2,R.id.iv_fenxiang})
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            // Stores the project id under "baobei_id", posts a Baobei event on the default
            // EventBus, and closes this screen.
            case R.id.tv_baobei:
                SharedPrefsUtil.put(this,"baobei_id",id);
                JLog.e(id);
                EventBus.getDefault().post(new Baobei());
                finish();
                break;
            case R.id.iv_fenxiang:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setIcon(null);
                builder.setTitle("微信分享");
                // The dialog's item index (0 for the first entry, 1 for the second) is passed
                // straight to fenxiang as the share target.
                builder.setSingleChoiceItems(new String[]{"分享到微信朋友圈", "分享到微信好友"}, 0, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        fenxiang(which);
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.rl_guize:
                intent = new Intent(this, XiangmuGuizeActivity2.class);
                intent.putExtra("hid",id);
                break;
            case R.id.tv_zhankai1:
                if(!bzhankai){
                    // getLayout is null until the text has been laid out, so a click before then
                    // does nothing.
                    Layout layout= tvMaidian.getLayout();
                    if(layout!= null){
                        int lineCount= layout.getLineCount();
                        // The text expands only when it needs more than five lines. Collapsing
                        // always sets it back to exactly five.
                        if(lineCount> 5){
                            tvMaidian.setLines(lineCount);
                            tvZhankai1.setText("点击收起");
                            bzhankai = true;
                        }else{
                            ToastUtils.showLong(this,"已经展开全部");
                        }
                    }
                }else {
                    tvMaidian.setLines(5);//设置为5行
                    tvZhankai1.setText("展开全部");
                    bzhankai = false;
                }
                break;
            case R.id.tv_zhankai2:
                if(!bzhankai1){
                    // dongtai1 is only set when at least four items arrived, so with fewer the
                    // click has no effect. Expanding appends dongtai2 after the three rows already
                    // shown.
                    if(dongtai1!=null){
                        dongtai.addAll(dongtai2);
                        dongtaiXQAdapter.notifyDataSetChanged();
                        UIHelper.setListViewHeight(lvDongtai);
                        tvZhankai2.setText("点击收起");
                        ivZhankai2.setImageResource(R.drawable.shouqi);
                        bzhankai1 =true ;
                    }

                }else{
                    if(dongtai2!=null){
                        dongtai.clear();
                        dongtai.addAll(dongtai1);
                        dongtaiXQAdapter.notifyDataSetChanged();
                        UIHelper.setListViewHeight(lvDongtai);
                        tvZhankai2.setText("展开全部");
                        ivZhankai2.setImageResource(R.drawable.zhankai);
                        bzhankai1 =false ;
                    }
                }
                break;
        }
        if(intent!=null)
            startActivity(intent);
    }

    /**
     * 微信分享
     */
    private void fenxiang(int shareTarget) {
        // The shared link is the detail URL with the project id appended.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = Configs.GETHOUSINGDETAIL + id;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // Target 0 uses the project name as the title, and any other target uses a fixed title.
        // The description is always the project name.
        if (shareTarget == 0) {
            msg.title = xiangmuname;
        } else {
            msg.title = "新房汇";
        }
        msg.description = xiangmuname;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(),R.drawable.logologo);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id for this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // 1 selects the chat-session scene; every other value selects the timeline.
        req.scene = 1 == shareTarget ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // Sent through the api object shared on MainActivity, so that object must already be set
        // up.
        MainActivity.api.sendReq(req);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
            case R.id.rbtn_maidian:
                tvMaidian.setText(maidian);
                break;
            case R.id.rbtn_jieshao:
                tvMaidian.setText(jieshao);
                break;
            case R.id.rbtn_xinxi:
                tvMaidian.setText(xinxi);
                break;
        }
    }

    /**
     * -1 marks a coordinate as not yet parsed. The values stay in fields so the map click can pass
     * them on.
     */
    private double longitude = -1,latitude1 = -1;
    /**
     * Adds one marker at point, hides the compass, zoom and scale controls, and centres the map at
     * zoom level 16.
     */
    private void addMap(LatLng point){
        BaiduMap mBaiduMap = mpLoction.getMap();
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.drawable.loction1);
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bdA);
        mBaiduMap.addOverlay(option);
        uiSettings.setCompassEnabled(false);
        mpLoction.showZoomControls(false);
        mpLoction.showScaleControl(false);
        MapStatus mapStatus = new MapStatus.Builder()
                .target(point)
                .zoom(16)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Intent intent = new Intent(XiangQingActivity2.this,BaidiMapActivity.class);
                intent.putExtra("a",longitude);
                intent.putExtra("b",latitude1);
                startActivity(intent);
            }
            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false leaves point-of-interest taps to the map's own handling.
                return false;
            }
        });
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }
    @Override
    public void onDestroy() {
        mpLoction.onDestroy();
        super.onDestroy();
    }

}
