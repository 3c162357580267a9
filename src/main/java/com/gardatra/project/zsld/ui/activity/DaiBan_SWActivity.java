/*
 * Shows a screen of pending report items split over four radio-button tabs, with a count badge on
 * each tab. onCreate binds the views, reads uid from the intent and city from shared preferences,
 * then loads the first tab's list and all the counts. Changing the checked button stores the tab
 * index in witch, slides the underline image and requests that tab's list; a reply for a tab that
 * is no longer selected is dropped. Returning from the detail screen reloads both the counts and
 * the current tab's list.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.bean.ShuaXin;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.adapter.DaiBanShiWuAdapter;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.volley.RequestParams;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待办事务
 */
public class DaiBan_SWActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @Bind(R.id.rg_radio_group)
    RadioGroup rgRadioGroup;
    @Bind(R.id.img_tabLine)
    ImageView imgTabLine;
    @Bind(R.id.lv_baobei)
    ListView lvBaobei;
    private DisplayMetrics dm = new DisplayMetrics();// 分辨率
    /**
     * A quarter of the screen width in pixels, used both as the underline width and as the offset
     * per tab.
     */
    private int tabWidth;
    private DaiBanShiWuAdapter adapter;
    @Bind(R.id.tv_msgnum1)
    TextView tvMsgnum1;
    @Bind(R.id.tv_msgnum2)
    TextView tvMsgnum2;
    @Bind(R.id.tv_msgnum3)
    TextView tvMsgnum3;
    @Bind(R.id.tv_msgnum4)
    TextView tvMsgnum4;
    private List<Map<String, String>> mlist;
    private String uid;
    /**
     * Index of the selected tab, 0 to 3 in the order yuyue, daofang, rengou, goumai. It starts at
     * 0 to match the first load in onCreate, and reply handlers compare against it to drop stale
     * results.
     */
    private int witch;
    /**
     * Replaced in onCreate by the value from SharedPrefsUtil before any request is made.
     */
    private String city="503";

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts a ShuaXin event on the default EventBus before the bound views are released.
        EventBus.getDefault().post(new ShuaXin());
        ButterKnife.unbind(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_ban__sw);
        ButterKnife.bind(this);
        back();
        setTitleName("报备对接");
        uid = getIntent().getStringExtra("uid");
        city= (String) SharedPrefsUtil.get(this,"city","");
        initView();
        // witch is still 0 here, so loading the yuyue list matches the first tab.
        addDaiShengHe("yuyue");
        addAllData();

    }

    /**
     * Fetches the four badge counts with a GET whose path carries uid and city. Only a JSON reply
     * whose result is 1 reaches getTubiaoSuccess; any other reply or parse error is dropped
     * silently, and a network error shows a toast.
     */
    private void addAllData() {
        RequestListener requestListener = new RequestListener() {
            @Override
            public void requestSuccess(String data) {

                if (!TextUtils.isEmpty(data)){
                    JLog.e(data);
                    try {
                        JSONObject obj = new JSONObject(data);
                        // getInt throws JSONException when result is missing or not a number,
                        // which lands in the catch below.
                        if (obj.getInt("result")==1){
                            getTubiaoSuccess(data);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError error) {
                ToastUtils.showLong(DaiBan_SWActivity.this, VolleyErrorHelper.getMessage(error, DaiBan_SWActivity.this));
            }
        };
        JLog.e(Configs.PREPARATION+"uid/"+uid+"/city/"+city);
        IRequest.get(this,Configs.REPORTSTATE +"uid/"+uid+"/city/"+city,requestListener);


    }

    /**
     * Each count under data is shown on its badge unless it is the string "0", which hides the
     * badge. For example, yuyue "3" shows 3 on tvMsgnum1, while goumai "0" hides tvMsgnum4. A null
     * map leaves every badge unchanged.
     */
    private void getTubiaoSuccess(String data) {
        HashMap<String, String> map = CommonUtils.parseMaps("data", data);
        if (map!=null){
            String yuyue = map.get("yuyue");
            String daofang = map.get("daofang");
            String rengou = map.get("rengou");
            String goumai = map.get("goumai");

            if (!yuyue.equals("0")){
                tvMsgnum1.setVisibility(View.VISIBLE);
                tvMsgnum1.setText(yuyue);
            }else {
                tvMsgnum1.setVisibility(View.GONE);
            }
            if (!daofang.equals("0")){
                tvMsgnum2.setVisibility(View.VISIBLE);
                tvMsgnum2.setText(daofang);
            }else {
                tvMsgnum2.setVisibility(View.GONE);
            }
            if (!rengou.equals("0")){
                tvMsgnum3.setVisibility(View.VISIBLE);
                tvMsgnum3.setText(rengou);
            }else {
                tvMsgnum3.setVisibility(View.GONE);

            }
            if (!goumai.equals("0")){
                tvMsgnum4.setVisibility(View.VISIBLE);
                tvMsgnum4.setText(goumai);
            }else {
                tvMsgnum4.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Sizes the underline to one tab: on a screen 1080 pixels wide, tabWidth is 270, so the
     * tab_line drawable is scaled to 270 by 8 pixels.
     */
    private void initView() {
        getWindowManager().getDefaultDisplay().getMetrics(dm);// 获取分辨率
        tabWidth = dm.widthPixels / 4;// 获取图片宽度
        Bitmap cursorBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.tab_line);
        Bitmap bitmap = Bitmap.createScaledBitmap(cursorBitmap, tabWidth, 8,true);
        imgTabLine.setImageBitmap(bitmap);
        rgRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A fresh matrix on each change places the underline absolutely at tabWidth times the tab
        // index. For example, rengou sits at 540 pixels on that screen.
        Matrix matrix = new Matrix();
        switch (checkedId) {
            case R.id.rb_yuyue:
                witch=0;
                addDaiShengHe("yuyue");
                lvBaobei.setVisibility(View.VISIBLE);
                matrix.setTranslate(0, 0);
                break;
            case R.id.rb_daofang:
                witch=1;
                addDaiShengHe("daofang");
                lvBaobei.setVisibility(View.VISIBLE);
                matrix.setTranslate(tabWidth, 0);
                break;
            case R.id.rb_rengou:
                witch=2;
                addDaiShengHe("rengou");

                lvBaobei.setVisibility(View.VISIBLE);
                matrix.setTranslate(tabWidth * 2, 0);
                break;
            case R.id.rb_goumai:
                witch=3;
                // The purchase tab sends type goumai_status, while its count arrives under the key
                // goumai.
                addDaiShengHe("goumai_status");

                lvBaobei.setVisibility(View.VISIBLE);
                matrix.setTranslate(tabWidth * 3, 0);
                break;


        }
        imgTabLine.setImageMatrix(matrix);
    }

    /**
     * Posts uid, type and city to the list endpoint. tab captures witch at call time, so if the
     * user switches tabs before the reply arrives, tab no longer equals witch and the reply is
     * ignored. Without this check, a slow reply could fill the list for the wrong tab.
     */
    private void addDaiShengHe(String type) {
        final int tab = witch;
        RequestListener requestListener = new RequestListener() {
            @Override
            public void requestSuccess(String data) {
                if (!TextUtils.isEmpty(data) && tab == witch) {
                    JLog.e(data);
                    JSONObject obj;
                    try {
                        obj = new JSONObject(data);
                        int result = obj.getInt("result");
                        if (result == 1) {
                            doDaiShengHeSuccess(data);
                            lvBaobei.setVisibility(View.VISIBLE);
                        } else {
                            // A result other than 1 hides the list and tells the user there are no
                            // pending items.
                            lvBaobei.setVisibility(View.INVISIBLE);
                            ToastUtils.showLong(DaiBan_SWActivity.this, "待办事务为空");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError error) {
                ToastUtils.showLong(DaiBan_SWActivity.this, VolleyErrorHelper.getMessage(error, DaiBan_SWActivity.this));
            }
        };
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("type", type);
        params.put("city", city);
        IRequest.post(this, Configs.PREPARATION, params, requestListener);
    }

    /**
     * Rebuilds the adapter from the data array on each successful load. A null or empty list
     * clears the adapter instead, so rows from a previous tab do not stay visible.
     */
    private void doDaiShengHeSuccess(String data) {
        mlist = CommonUtils.parseListKeyMaps("data", data);
        if (mlist != null && mlist.size() != 0) {
            adapter = new DaiBanShiWuAdapter(mlist, this);
            lvBaobei.setAdapter(adapter);
            lvBaobei.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(DaiBan_SWActivity.this, DaiBanShengHeActivity.class);
                    intent.putExtra("title", "事务审核");
                    // Reads mlist at click time, and the concatenation turns a missing xq into the
                    // string "null".
                    intent.putExtra("id", mlist.get(position).get("xq")+"");
                    intent.putExtra("uid", uid);
                    // Request code 0 is not checked later; any return from the detail screen
                    // triggers the reload in onActivityResult.
                    startActivityForResult(intent, 0);
                }
            });
        } else {
            lvBaobei.setAdapter(null);
        }
    }

    /**
     * Runs for any request and result code. It refreshes the badge counts and reloads the list for
     * the tab held in witch, using the same type strings as onCheckedChanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        addAllData();

        switch (witch){
            case 0:
                addDaiShengHe("yuyue");
                break;
            case 1:
                addDaiShengHe("daofang");
                break;
            case 2:
                addDaiShengHe("rengou");
                break;
            case 3:
                addDaiShengHe("goumai_status");
                break;
        }
    }
}
