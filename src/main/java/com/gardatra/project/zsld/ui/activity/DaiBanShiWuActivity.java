/*
 * Lists partner-join entries fetched for the user in the "uid" extra, with radio tabs that request
 * type "0" or type "1". addDaiBanSW posts uid and type to the examine endpoint and refills
 * daiBanSW in place, so the adapter created in initView keeps working on the same list object.
 * Only the tv_wei tab makes rows open a review screen, and a RESULT_OK from that screen reloads
 * type "0". Destroying the activity posts a ShuaXin event so other screens can refresh.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.bean.ShuaXin;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.adapter.DaibanSWAdapter;
import com.gardatra.project.zsld.utils.AotherLoginUtile;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.volley.RequestParams;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待办事务
 */
public class DaiBanShiWuActivity extends BaseActivity {

    @Bind(R.id.lv_kehu)
    ListView lvKehu;
    @Bind(R.id.rgp_daibanshiwu)
    RadioGroup rgpDaibanshiwu;
    private int tabWidth;
    private List<Map<String, String>> daiBanSW;
    private DaibanSWAdapter daibanSWAdapter;
    /**
     * The listener is kept in a field so the tv_wei tab can reattach it after the other tab has
     * cleared it with null.
     */
    private AdapterView.OnItemClickListener l;
    private List<Map<String, String>> huoban;
    private String uid;
    private DisplayMetrics dm = new DisplayMetrics();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 发送消息刷新待办事务
        EventBus.getDefault().post(new ShuaXin());
        ButterKnife.unbind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_ban_shi_wu);
        ButterKnife.bind(this);

        setTitleName("伙伴加入");
        back();
        uid = getIntent().getStringExtra("uid");

        // initView must run first, because it creates daiBanSW and the adapter that every request
        // callback clears or fills.
        initView();
        addDaiBanSW("0");
        rgpDaibanshiwu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The tv_wei tab loads type "0" and makes rows clickable. Any other tab loads type
                // "1" and turns row clicks off.
                if (checkedId == R.id.tv_wei) {
                    addDaiBanSW("0");
                    lvKehu.setOnItemClickListener(l);
                } else {
                    addDaiBanSW("1");
                    lvKehu.setOnItemClickListener(null);
                }
            }
        });
    }

    /**
     * 功能：代办事务
     */
    private void addDaiBanSW(String type) {
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        String label = mJSONObject.getString("label");
                        // Every parseable reply passes its "label" value to
                        // AotherLoginUtile.showdiolg before result is checked.
                        AotherLoginUtile.showdiolg(DaiBanShiWuActivity.this, label);
                        // A result other than 1, a malformed body and a network error all empty
                        // the list and redraw it, so rows from the other tab do not stay on
                        // screen. An empty body leaves the list as it was.
                        if (result == 1) {
                            ToastUtils.showLong(DaiBanShiWuActivity.this, sys);
                            doDaiBanSWSuccess(json);
                        } else {
                            daiBanSW.clear();
                            daibanSWAdapter.notifyDataSetChanged();
                            ToastUtils.showLong(DaiBanShiWuActivity.this, sys);
                        }
                    } catch (JSONException e) {
                        daiBanSW.clear();
                        daibanSWAdapter.notifyDataSetChanged();
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                daiBanSW.clear();
                daibanSWAdapter.notifyDataSetChanged();
                ToastUtils.showLong(DaiBanShiWuActivity.this, VolleyErrorHelper.getMessage(e, DaiBanShiWuActivity.this));
            }
        };
        RequestParams pram = new RequestParams();
        pram.put("uid", uid);
        pram.put("type", type);
        IRequest.post(this, Configs.EXAMINE, pram, l);
    }

    private void doDaiBanSWSuccess(String json) {
        List<Map<String, String>> data = CommonUtils.parseListKeyMaps("data", json);
        // A null or empty "data" array shows no rows, as any other reply that brings none does.
        daiBanSW.clear();
        if (data != null && data.size() != 0) {
            daiBanSW.addAll(data);
        }
        daibanSWAdapter.notifyDataSetChanged();
    }

    /**
     * 功能：初始化界面
     */
    private void initView() {
        huoban = new ArrayList<>();
        daiBanSW = new ArrayList<>();
        daibanSWAdapter = new DaibanSWAdapter(daiBanSW, this);
        lvKehu.setAdapter(daibanSWAdapter);
        l = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DaiBanShiWuActivity.this, HuiYuanShengheActivity.class);
                // The row's "uid" is sent as "id", and the activity's own uid as "uid". Request
                // code 0 is not checked when the result comes back.
                intent.putExtra("id", daiBanSW.get(position).get("uid"));
                intent.putExtra("uid", uid);
                startActivityForResult(intent, 0);
            }
        };
        lvKehu.setOnItemClickListener(l);

        // tabWidth is half the screen width in pixels. The tab_line drawable is decoded and scaled
        // to tabWidth by 8 pixels.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        tabWidth = dm.widthPixels / 2;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tab_line);
        // 生成的位图图像
        Bitmap.createScaledBitmap(bitmap, tabWidth, 8, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload, and it always loads type "0", whichever tab is
        // checked.
        if (resultCode == RESULT_OK) {
            addDaiBanSW("0");
        }
    }


}
