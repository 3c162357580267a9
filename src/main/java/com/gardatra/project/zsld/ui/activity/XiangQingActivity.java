/*
 * Shows one project's detail screen. onCreate sets up two image carousels, a news list and a map,
 * then posts the project id to the server. doXiangqingSuccess parses the reply: it refills the
 * lists in place, splits the news into the first three items and the rest, pins the map at the
 * parsed coordinates and passes the data map to SetView for the text fields. onClick and
 * onCheckedChanged then work from state the parsing left in fields, such as the news sublists, the
 * three text bodies and the product name. The list objects are created once and only cleared and
 * refilled, because their adapters hold those exact instances.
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
import android.util.Log;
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
 * 项目详情
 */

public class XiangQingActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * These view fields are filled by the generated binder when ButterKnife.bind runs in onCreate;
     * they are null before that call.
     */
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
    private XiangQingHuXingAdapter xiangQingHuXingAdapter;
    private XiangQingAdapter xiangQingAdapter;
    /**
     * Backing lists for the two carousels. The adapters receive these exact instances, so a reply
     * must refill them in place rather than assign new lists.
     */
    List<Map<String, String>> url = null;
    List<Map<String, String>> url2 = null;
    private String id;
    private String uid;
    private String attion;
    /**
     * dongtai is the list the news adapter displays. dongtai1 holds the first three news items and
     * dongtai2 holds the rest; both are set only when a reply carries more than three items.
     */
    private List<Map<String, String>> dongtai;
    private List<Map<String, String>> dongtai1;
    private List<Map<String, String>> dongtai2;

    private DongtaiXQAdapter dongtaiXQAdapter;
    private String maidian;
    private String jieshao;
    private String xinxi;
    /**
     * Parsed from the reply's comma-separated position string and passed to the full map screen
     * when the map is tapped.
     */
    private double longitude;
    private double latitude;
    /**
     * Authentication status read from preferences, -1 when nothing is stored; only the value 1 can
     * reveal the rules row.
     */
    private int Aute;
    private boolean maidianExpanded = false;//卖点文字是否已展开，默认不展开
    private boolean dongtaiExpanded = false;//点击全部动态的时候是否已被展开，默认不展开
    private String product_name;
    private String title;
    private String information;
    private String xiangmuname;
    private String linkage_status;

    /**
     * The map SDK is initialized before setContentView because inflating the layout creates the
     * MapView. The carousels are set up before the request is sent so their lists exist when the
     * reply refills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_xiang_qing);
        ButterKnife.bind(this);
        setTitleName("项目详情");
        back();
        initRollViewpager();
        initRollViewpager2();
        id = getIntent().getStringExtra("id");
        attion = getIntent().getStringExtra("attion");
        uid = (String) SharedPrefsUtil.get(this, "id", "");
        Aute = (int) SharedPrefsUtil.get(this, "Authen", -1);
        Adddata();
        rgRadioGroup.setOnCheckedChangeListener(this);
        //解决触摸地图时与scrollView的滑动冲突问题
        mpLoction.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is down or moving on the map, the scroll view is told not to
                // intercept, so dragging pans the map instead of scrolling the page. Lifting the
                // finger hands control back. Returning false lets the map still handle every
                // event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        // doXiangqingSuccess clears and refills the dongtai list and notifies the adapter created
        // here.
        initdongtai();
    }

    private void initdongtai() {
        dongtai = new ArrayList<>();
        dongtaiXQAdapter = new DongtaiXQAdapter(dongtai, this);
        lvDongtai.setAdapter(dongtaiXQAdapter);
        //点击进入动态
        lvDongtai.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(XiangQingActivity.this, DongtaiXiangqingActivity.class);
                // position indexes dongtai, which holds either the first three items or all of
                // them, matching the rows the list currently shows.
                intent.putExtra("id", dongtai.get(position).get("id"));
                intent.putExtra("uid", uid);
                startActivity(intent);
                // The news detail screen replaces this one: the activity finishes right after
                // starting it.
                finish();
            }
        });
    }

    /**
     * The first carousel shows the reply's product_img entries. It auto-advances every 5000 ms
     * with a 500 ms transition and shows yellow and gray indicator dots.
     */
    private void initRollViewpager() {
        url = new ArrayList<>();
        xiangQingHuXingAdapter = new XiangQingHuXingAdapter(rpvXiangqing, url, this);
        rpvXiangqing.setAdapter(xiangQingHuXingAdapter);
        rpvXiangqing.setPlayDelay(5000);
        rpvXiangqing.setAnimationDurtion(500);
        rpvXiangqing.setHintView(new ColorPointHintView(this, Color.YELLOW, Color.GRAY));
    }

    //户型效果图
    private void initRollViewpager2() {
        url2 = new ArrayList<>();
        xiangQingAdapter = new XiangQingAdapter(rpvHuxing, url2, this);
        rpvHuxing.setAdapter(xiangQingAdapter);
        rpvHuxing.setPlayDelay(5000);
        rpvHuxing.setAnimationDurtion(500);
        rpvHuxing.setHintView(new ColorPointHintView(this, Color.YELLOW, Color.GRAY));
    }

    /**
     * Posts the sign value and the project id to the housing endpoint. Result 1 passes both the
     * data string and the whole reply to doXiangqingSuccess, results 0 and 2 show a message, and
     * any other result changes nothing. An empty reply or malformed JSON leaves the screen
     * unfilled.
     */
    private void Adddata() {
        RequestParams params = new RequestParams();
        params.put("sign", "YOUR_SIGN_KEY");
        params.put("id", id);

        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        // getInt and getString throw if either key is absent. Control then lands
                        // in the catch, and nothing is shown to the user.
                        int result = mJSONObject.getInt("result");
                        String data = mJSONObject.getString("data");
                        if (result == 0) {
                            ToastUtils.showLong(XiangQingActivity.this, "详细信息获取失败");
                        } else if (result == 1) {
                            doXiangqingSuccess(data, json);
                        } else if (result == 2) {
                            ToastUtils.showLong(XiangQingActivity.this, "区域信息为空");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(XiangQingActivity.this, VolleyErrorHelper.getMessage(e, XiangQingActivity.this));
            }
        };
        IRequest.post(this, Configs.GETHOUSINGS, params, l);
    }

    /**
     * The lists are parsed from the data string, while the single fields come from the data object
     * of the whole reply. Each list is used only when it is non-null, and the carousels only when
     * they are non-empty, so a missing section keeps whatever was shown before.
     */
    private void doXiangqingSuccess(String data, String json) {
        List<Map<String, String>> product_img = CommonUtils.parseListKeyMaps("product_img", data);
        List<Map<String, String>> model_img = CommonUtils.parseListKeyMaps("model_img", data);
        List<Map<String, String>> dongta = CommonUtils.parseListKeyMaps("dongtai", data);
        if (dongta != null) {
            // With three or fewer items, all of them are shown and the expand row is hidden. With
            // five items, for example, indices 0 to 2 go to dongtai1 and are shown, while 3 and 4
            // wait in dongtai2 for the expand button.
            if (dongta.size() < 4) {
                rlZhankai.setVisibility(View.GONE);
                dongtai.clear();
                dongtai.addAll(dongta);
                dongtaiXQAdapter.notifyDataSetChanged();
                // The list sits inside the scroll view, so its height is recomputed after every
                // change to fit the new item count.
                UIHelper.setListViewHeight(lvDongtai);
            } else if (dongta.size() > 3) {
                rlZhankai.setVisibility(View.VISIBLE);
                //前三条默认显示，其余的展开后显示
                dongtai1 = new ArrayList<>();
                dongtai2 = new ArrayList<>();
                for (int i = 0; i < dongta.size(); i++) {
                    if (i < 3) {
                        dongtai1.add(dongta.get(i));
                    } else {
                        dongtai2.add(dongta.get(i));
                    }
                }
                if (dongtai1 != null) {
                    dongtai.clear();
                    dongtai.addAll(dongtai1);
                    dongtaiXQAdapter.notifyDataSetChanged();
                    UIHelper.setListViewHeight(lvDongtai);
                }
            }
        }
        HashMap<String, String> data1 = CommonUtils.parseMaps("data", json);
        String selling_img = data1.get("selling_img");
        //地理位置
        String latitude = data1.get("latitude");
        if (product_img != null && product_img.size() != 0) {
            url.clear();
            url.addAll(product_img);
            xiangQingHuXingAdapter.notifyDataSetChanged();
        }
        if (model_img != null && model_img.size() != 0) {
            url2.clear();
            url2.addAll(model_img);
            xiangQingAdapter.notifyDataSetChanged();
        }

        // The position string holds longitude, then latitude, separated by a comma: "116.40,39.90"
        // gives longitude 116.40 and latitude 39.90. A string with no comma makes substring throw,
        // as does a non-numeric part, and the catch then leaves the map without a marker.
        if (latitude != null) {
            try {
                latitude.indexOf(",");
                this.longitude = Double.parseDouble(latitude.substring(0, latitude.indexOf(",")));
                this.latitude = Double.parseDouble(latitude.substring(latitude.indexOf(",") + 1));
                // LatLng takes latitude first, the reverse of the order in the string.
                LatLng l = new LatLng(this.latitude, this.longitude);
                addMap(l);
            } catch (Exception e) {
                //location信息位空或不完整
            }
        }

        if (data1 != null) {
            SetView(data1);
        }
    }

    /**
     * Joining each value to an empty string turns a missing key into the text "null", so these
     * fields are never null. Only title is mapped to an empty string when its key is absent.
     */
    private void SetView(HashMap<String, String> data1) {
        xiangmuname = "" + data1.get("product_name");
        product_name = "" + data1.get("product_name");
        information = "" + data1.get("information");
        linkage_status = "" + data1.get("linkage_status");
        Log.e("linkage_status", "linkage_status:" + linkage_status);
        String title1 = data1.get("title");
        if (title1 == null) {
            title = "";
        } else {
            title = "" + title1;
        }
        tvXiaoquname.setText(xiangmuname);
        tvXiangqing.setText("状态：" + data1.get("coop_status"));
        tvQuyu.setText("区域：" + data1.get("area"));
        tvTime.setText("时间：" + data1.get("start_time") + " - " + data1.get("end_time"));
        tvTese.setText(data1.get("features"));
        // Unless the stored status is 1, the rules row is hidden and the average price is shown.
        // With status 1, the row is shown only when linkage_status equals "1", so a missing
        // linkage_status, stored as "null", hides it.
        if (Aute != 1) {
            tvJiage.setText("均价：" + data1.get("average_price"));
            rlGuize.setVisibility(View.GONE);
        } else {
            rlGuize.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(data1.get("commission_ratio"))) {
                tvJiage.setText("均价：" + data1.get("average_price"));
            } else {
                tvJiage.setText("均价：" + data1.get("average_price"));
            }
            if (linkage_status.equals("1")) {
                rlGuize.setVisibility(View.VISIBLE);
            } else {
                rlGuize.setVisibility(View.GONE);
            }
        }
        tvLoction.setText("" + data1.get("address"));//项目位置
        maidian = "" + data1.get("selling_point");
        jieshao = "" + data1.get("introduce");
        xinxi = "" + data1.get("information");
        // The selling-point text is shown first; the radio group later swaps in the introduction
        // or the information text.
        tvMaidian.setText(maidian);
    }


    /**
     * One handler serves every clickable view. Only the rules case leaves an intent for the check
     * after the switch; the other cases act directly.
     */
    @OnClick({R.id.tv_baobei, R.id.iv_fenxiang, R.id.rl_guize, R.id.tv_zhankai1, R.id.tv_zhankai2})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_baobei:
                // The chosen project id is stored under baobei_id before the Baobei event is
                // posted, so a subscriber can read it from preferences. This screen then closes.
                SharedPrefsUtil.put(this, "baobei_id", id);
                JLog.e(id);
                EventBus.getDefault().post(new Baobei());
                this.finish();
                break;
            case R.id.iv_fenxiang:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setIcon(null);
                builder.setTitle("微信分享");
                // Item 0 is the timeline and item 1 is a friend chat. The chosen index goes
                // straight to fenxiang, which maps 1 to a chat share and any other index to the
                // timeline.
                builder.setSingleChoiceItems(new String[]{"分享到微信朋友圈", "分享到微信好友"},
                        0, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                fenxiang(which);
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case R.id.rl_guize:
                intent = new Intent(this, XiangmuGuizeActivity.class);
                intent.putExtra("hid", id);
                break;
            case R.id.tv_zhankai1:
                // The expand check needs the text's layout, which is null until the view has been
                // measured; in that case the tap does nothing. Text of seven lines or fewer is
                // already fully shown, so only a toast appears. Collapsing restores a height of
                // seven lines.
                if (!maidianExpanded) {
                    Layout layout = tvMaidian.getLayout();
                    if (layout != null) {
                        int lineCount = layout.getLineCount();
                        if (lineCount > 7) {
                            tvMaidian.setLines(lineCount);
                            tvZhankai1.setText("点击收起");
                            maidianExpanded = true;
                        } else {
                            ToastUtils.showLong(this, "已经展开全部");
                        }
                    }
                } else {
                    tvMaidian.setLines(7);
                    tvZhankai1.setText("展开全部");
                    maidianExpanded = false;
                }
                break;
            case R.id.tv_zhankai2:
                // Expanding appends the remaining items to the three already shown; collapsing
                // clears the list and restores only the first three. The flag keeps a second tap
                // from appending the rest twice.
                if (!dongtaiExpanded) {
                    if (dongtai1 != null) {
                        dongtai.addAll(dongtai2);
                        dongtaiXQAdapter.notifyDataSetChanged();
                        UIHelper.setListViewHeight(lvDongtai);
                        tvZhankai2.setText("点击收起");
                        ivZhankai2.setImageResource(R.drawable.shouqi);
                        dongtaiExpanded = true;
                    }

                } else {
                    if (dongtai2 != null) {
                        dongtai.clear();
                        dongtai.addAll(dongtai1);
                        dongtaiXQAdapter.notifyDataSetChanged();
                        UIHelper.setListViewHeight(lvDongtai);
                        tvZhankai2.setText("展开全部");
                        ivZhankai2.setImageResource(R.drawable.zhankai);
                        dongtaiExpanded = false;
                    }
                }
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Shares the project's detail page, whose address is the detail base address plus the id. The
     * product name serves as both title and description, and the bundled logo as the thumbnail.
     * The current time in milliseconds tags the request's transaction. The request is sent through
     * the API object held in MainActivity's static field.
     */
    private void fenxiang(int which) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = Configs.GETHOUSINGDETAIL + id;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = product_name;
        msg.description = product_name;

        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.logologo);
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = 1 == which ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        MainActivity.api.sendReq(req);
    }

    /**
     * Switches the single text view between the three bodies saved by SetView. Before a reply
     * arrives, these strings are still unset.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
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

    //添加地图
    private void addMap(LatLng l) {
        // Each call adds one more marker and hides the compass, zoom and scale controls. The
        // camera is centered on the point at zoom level 16, after the click listener is installed.
        BaiduMap mBaiduMap = mpLoction.getMap();
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.drawable.loction1);//自定义标记点
        OverlayOptions option = new MarkerOptions().position(l).icon(bdA);
        mBaiduMap.addOverlay(option);
        uiSettings.setCompassEnabled(false);//隐藏指南针
        mpLoction.showZoomControls(false);//隐藏缩放控件
        mpLoction.showScaleControl(false);
        MapStatus mapStatus = new MapStatus.Builder().target(l).zoom(16).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // The tapped position is ignored. The full map screen receives the stored project
                // coordinates as "a" (longitude) and "b" (latitude).
                Intent intent = new Intent(XiangQingActivity.this, BaidiMapActivity.class);
                intent.putExtra("a", longitude);
                intent.putExtra("b", latitude);
                startActivity(intent);
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    @Override
    public void onDestroy() {
        // The map view is told about the destruction before the activity's own onDestroy runs.
        mpLoction.onDestroy();
        super.onDestroy();
    }

}
