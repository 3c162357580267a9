/*
 * Shows the detail of one daily performance report, chosen by the uid and add_time extras, across
 * three tabs that ask the server for status 1, 2 or 3. onCreate binds the views, sizes the sliding
 * tab line in chushihua, and loads status 1; each later tab check slides the line and calls
 * huoquXiangqing again. A successful reply fills the header texts and refills the list shown by
 * the adapter. dangqianStatus is written on every request, so only the reply for the most recent
 * tab updates the screen.
 */
package com.gardatra.project.zsld.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.adapter.GsyejiRibaoxqAdapter;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.DensityUtils;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GsYejiribaoXqActivity extends BaseActivity {

    @Bind(R.id.tv_loupan)
    TextView tvLoupan;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_baobei)
    RadioButton tvBaobei;
    @Bind(R.id.tv_daofang)
    RadioButton tvDaofang;
    @Bind(R.id.tv_chengjiao)
    RadioButton tvChengjiao;
    @Bind(R.id.rgp_liebiao)
    RadioGroup rgpLiebiao;
    @Bind(R.id.img_tabLine)
    ImageView imgTabLine;
    @Bind(R.id.lv_listview)
    ListView lvListview;
    private GsyejiRibaoxqAdapter yeWuHuibaoXQAdapter;//报备适配器
    private List<Map<String, String>> list;
    private DisplayMetrics dm = new DisplayMetrics();//屏幕宽
    /**
     * One third of the screen width less 20 dp, set once in chushihua; both the tab-line bitmap
     * width and the slide offsets use it.
     */
    private int tabWidth;//tabLine宽
    private String uid;
    private String time;
    private String dangqianStatus;//最近一次请求的状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gs_yejiribao_xq);
        ButterKnife.bind(this);
        back();
        setTitleName("业绩日报详情");
        time = getIntent().getStringExtra("add_time");
        uid = getIntent().getStringExtra("uid");
        // chushihua must run before the first request because it creates the list and adapter that
        // doSuccess fills.
        chushihua();
        huoquXiangqing("1");
    }

    /**
     * 初始化View
     */
    private void chushihua() {
        //测量屏幕宽度
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Example: if dp2px gives 60 for 20 on a 1080-pixel-wide screen, each tab is (1080 - 60) /
        // 3 = 340 pixels; integer division drops any remainder.
        tabWidth = (dm.widthPixels - DensityUtils.dp2px(this, 20)) / 3;

        // 生成对应的bitmap
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tab_line);
        // 创建给定大小的点图
        Bitmap bm = Bitmap.createScaledBitmap(bitmap, tabWidth, 8, true);
        imgTabLine.setImageBitmap(bm);

        if (list == null) {
            list = new ArrayList<>();
        }
        yeWuHuibaoXQAdapter = new GsyejiRibaoxqAdapter(list, this);
        lvListview.setAdapter(yeWuHuibaoXQAdapter);

        /**
         * 处理动画效果
         */
        rgpLiebiao.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //设置背景滚动的Matrix
                Matrix matrix = new Matrix();
                // Each branch moves the line by whole tab widths (first tab to 0, second to
                // tabWidth, third to twice tabWidth) and requests the matching status; any other
                // id leaves the matrix at identity, which also puts the line at 0.
                switch (checkedId) {
                    case R.id.tv_baobei:
                        huoquXiangqing("1");
                        matrix.setTranslate(0, 0);
                        break;
                    case R.id.tv_daofang:
                        matrix.setTranslate(tabWidth, 0);
                        huoquXiangqing("2");
                        break;
                    case R.id.tv_chengjiao:
                        matrix.setTranslate(tabWidth * 2, 0);
                        huoquXiangqing("3");
                        break;
                }
                imgTabLine.setImageMatrix(matrix);
            }
        });
    }

    /**
     * 获取日报详情
     */
    private void huoquXiangqing(String status) {
        // Recording the status before sending marks this as the latest request, while
        // qingqiuStatus keeps the value this listener was made for. Example: checking the second
        // tab and then the third quickly sets dangqianStatus to 3, so a late reply for 2 returns
        // at once.
        dangqianStatus = status;
        final String qingqiuStatus = status;
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                // A reply for a tab that is no longer the latest request is ignored.
                if (!qingqiuStatus.equals(dangqianStatus)) {
                    return;
                }
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    JSONObject mJSONObject;
                    try {
                        mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        // A result of 1 fills the screen and shows the list; any other result
                        // shows the server's sys text and hides the list, and the header texts
                        // stay as they were. A JSON parse failure only prints the trace and
                        // changes nothing.
                        if (result == 1) {
                            doSuccess(json);
                            lvListview.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.showLong(GsYejiribaoXqActivity.this, sys);
                            lvListview.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(GsYejiribaoXqActivity.this, VolleyErrorHelper.getMessage(e, GsYejiribaoXqActivity.this));
            }
        };
        JLog.e(Configs.REPORTDETAILS + "uid/" + uid + "/time/" + time + "/status/" + status);
        // The request path is REPORTDETAILS followed by uid/<uid>/time/<time>/status/<status>, so
        // a status 2 request ends in /status/2.
        IRequest.get(this, Configs.REPORTDETAILS + "uid/" + uid + "/time/" + time + "/status/" + status, listener);
    }

    private void doSuccess(String json) {
        HashMap<String, String> header = CommonUtils.parseMaps("header", json);
        List<Map<String, String>> data = CommonUtils.parseListKeyMaps("data", json);
        if (data != null) {
            // The list handed to the adapter in chushihua is cleared and refilled in place rather
            // than replaced, and notifyDataSetChanged then redraws the rows; when data is null the
            // rows stay unchanged, but the header below is still applied.
            list.clear();
            list.addAll(data);
            yeWuHuibaoXQAdapter.notifyDataSetChanged();
        }
        // The empty-string prefix makes a missing header key show as the text null; the three tab
        // labels show counts, so a baobei value of 5 gives 报备(5).
        tvLoupan.setText("" + header.get("product_name"));
        tvTime.setText("" + header.get("time"));
        tvBaobei.setText("报备(" + header.get("baobei") + ")");
        tvDaofang.setText("到访(" + header.get("yuyue") + ")");
        tvChengjiao.setText("成交(" + header.get("chengjiao") + ")");
    }
}
