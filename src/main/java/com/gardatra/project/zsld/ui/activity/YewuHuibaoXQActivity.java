/*
 * Shows one business report's detail: a header with a property name, a time and three counts, plus
 * a list of entries filtered by one of three tabs. onCreate reads uid, nid and add_time from the
 * launching intent, sets up the tab underline and the list in chushihua, then loads status 1. Each
 * tab change moves the underline by a multiple of the tab width and requests the matching status.
 * The response refills the shared list in place and rewrites the header labels. The list object is
 * created once and handed to the adapter, so it must be changed in place, never replaced.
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
import com.gardatra.project.zsld.ui.adapter.YeWuHuibaoXQAdapter;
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

/**
 * 功能：业务汇报详情
 */
public class YewuHuibaoXQActivity extends BaseActivity {
    @Bind(R.id.tv_loupan)
    TextView tvLoupan;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.img_tabLine)
    ImageView imgTabLine;
    @Bind(R.id.lv_listview)
    ListView lvListview;
    @Bind(R.id.tv_baobei)
    RadioButton tvBaobei;
    @Bind(R.id.tv_daofang)
    RadioButton tvDaofang;
    @Bind(R.id.tv_chengjiao)
    RadioButton tvChengjiao;
    @Bind(R.id.rgp_liebiao)
    RadioGroup rgpLiebiao;
    /**
     * Width in pixels of one of the three tabs, which is also the distance the underline moves per
     * tab. It is set in chushihua.
     */
    private int tabWidth;
    /**
     * Backing list shared with the adapter. doSuccess clears and refills this same object, so the
     * adapter keeps seeing it.
     */
    private List<Map<String, String>> list;
    private String uid;
    private String nid;
    private String time;
    private YeWuHuibaoXQAdapter yeWuHuibaoXQAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yewu_huibao_xq);
        ButterKnife.bind(this);
        back();
        setTitleName("业务汇报详情");
        // These three extras are embedded in every request URL. A missing extra is concatenated as
        // the text null in the path.
        time = getIntent().getStringExtra("add_time");
        uid = getIntent().getStringExtra("uid");
        nid = getIntent().getStringExtra("nid");
        // Must run before the first load, because doSuccess relies on the list and adapter that
        // chushihua creates.
        chushihua();
        huoquXiangqing("1");
    }

    private DisplayMetrics dm = new DisplayMetrics();

    private void chushihua() {
        getWindowManager().getDefaultDisplay().getMetrics(dm);//获得窗口大小dm.widthPixels
        // Takes the screen width minus 20dp of margin and splits it three ways. For example, a
        // 1080 px screen where 20dp converts to 60 px gives (1080 - 60) / 3 = 340 px per tab, with
        // integer division dropping any remainder.
        tabWidth = (dm.widthPixels - DensityUtils.dp2px(this, 20)) / 3;
        Bitmap bmpTemp = BitmapFactory.decodeResource(getResources(), R.drawable.tab_line);
        // Scales the underline drawable to exactly one tab wide and 8 px high. Translating it by
        // tabWidth then lands it under the next tab.
        Bitmap bmpTemp1 = Bitmap.createScaledBitmap(bmpTemp, tabWidth, 8, true);
        imgTabLine.setImageBitmap(bmpTemp1);
        if (list == null) {
            list = new ArrayList<>();
        }
        yeWuHuibaoXQAdapter = new YeWuHuibaoXQAdapter(list, this);
        lvListview.setAdapter(yeWuHuibaoXQAdapter);
        rgpLiebiao.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A new matrix is built on each change, so the translation is measured from the
                // left edge and does not accumulate. Any unmatched id leaves it as identity, which
                // puts the underline at the first tab.
                Matrix matrix = new Matrix();//创建一个matrix对象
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
                imgTabLine.setImageMatrix(matrix);//更新iamgeview
            }
        });
    }

    /**
     * 获取详情
     *
     * @param status 1：报备；2：到访；3：成交
     */
    private void huoquXiangqing(String status) {
        RequestListener mRequestListener = new RequestListener() {
            @Override
            public void requestSuccess(String result) {
                // An empty body is ignored. Otherwise a result of 1 shows the list, and any other
                // value toasts the server's sys text and hides the list.
                if (!TextUtils.isEmpty(result)) {
                    JLog.e(result);
                    try {
                        JSONObject mJSONObject = new JSONObject(result);
                        int result1 = mJSONObject.getInt("result");
                        // sys is read before result is checked. A success body without sys
                        // therefore lands in the catch, where the exception is only printed and
                        // nothing on screen changes.
                        String sys = mJSONObject.getString("sys");
                        if (result1 == 1) {
                            doSuccess(result);
                           lvListview.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.showLong(YewuHuibaoXQActivity.this, sys);
                            lvListview.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                // A network or HTTP failure only shows a toast. The list and header keep whatever
                // the previous tab loaded.
                ToastUtils.showLong(YewuHuibaoXQActivity.this, VolleyErrorHelper.getMessage(e, YewuHuibaoXQActivity.this));
            }
        };
        // Path segments are appended in a fixed order. For example, uid 7, nid 3, time t and
        // status 2 give MANAGERDETAILS + uid/7/nid/3/time/t/status/2, and the values are not
        // URL-encoded here.
        IRequest.get(YewuHuibaoXQActivity.this,
                Configs.MANAGERDETAILS
                        + "uid/" + uid
                        + "/nid/" + nid
                        + "/time/" + time
                        + "/status/" + status,
                mRequestListener);
    }

    private void doSuccess(String result) {


        // The header holds the counts for all three tabs, so all three tab labels are rewritten on
        // every load, whichever status was requested.
        HashMap<String, String> header = CommonUtils.parseMaps("header", result);
        List<Map<String, String>> list1 = CommonUtils.parseListKeyMaps("data", result);
        // When data does not parse into a list, the previous entries stay visible. Only a non-null
        // result replaces them.
        if (list1 != null) {
            list.clear();
            list.addAll(list1);
            yeWuHuibaoXQAdapter.notifyDataSetChanged();
        }
        // Concatenating with an empty string makes a missing key display as the word null.
        tvLoupan.setText("" + header.get("product_name"));
        tvTime.setText("" + header.get("time"));
        tvBaobei.setText("报备(" + header.get("baobei") + ")");
        // The visit tab shows the yuyue count from the header.
        tvDaofang.setText("到访(" + header.get("yuyue") + ")");
        tvChengjiao.setText("成交(" + header.get("chengjiao") + ")");
    }


}
