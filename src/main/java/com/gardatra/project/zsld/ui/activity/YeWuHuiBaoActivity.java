/*
 * Shows a paged business report for one uid/nid pair: summary labels for total, month and week
 * figures, plus a ListView that grows one page at a time. onCreate sets up the list and adapter,
 * adds a tappable footer, and requests page 1. Each successful response appends that page's "data"
 * items, refreshes the summaries and advances page. The loading flag is set before each request
 * and cleared in both callbacks, so footer taps cannot start a second request while one is
 * running. Tapping an entry opens YewuHuibaoXQActivity with its add_time and the same uid and nid.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.adapter.YeWuHuibaoAdapter;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业务汇报
 */
public class YeWuHuiBaoActivity extends BaseActivity {

    @Bind(R.id.tv_loupan)
    TextView tvLoupan;
    @Bind(R.id.tv_fangwen)
    TextView tvFangwen;
    @Bind(R.id.tv_chengjiao)
    TextView tvChengjiao;
    @Bind(R.id.lv_yewuhuibao)
    ListView lvYewuhuibao;
    @Bind(R.id.tv_fangwen1)
    TextView tvFangwen1;
    @Bind(R.id.tv_chengjiao1)
    TextView tvChengjiao1;
    @Bind(R.id.tv_fangwen2)
    TextView tvFangwen2;
    @Bind(R.id.tv_chengjiao2)
    TextView tvChengjiao2;
    /**
     * Footer views created in addjiazaigengduo; the request callbacks touch them, so onCreate
     * builds the footer before the first request.
     */
    private ProgressBar pbJiazai;
    private TextView tvJiazai;
    /**
     * Backing list shared with the adapter; each page is appended to it in place and shown after
     * notifyDataSetChanged.
     */
    private List<Map<String, String>> list;
    private YeWuHuibaoAdapter adapter;
    /**
     * Next page to request. It starts at 1 and rises only after a result-1 response, so a rejected
     * or failed request leaves the same page to be tried again.
     */
    private int page = 1;
    /**
     * True from the moment a request is sent until either callback runs.
     */
    private boolean loading;
    private String uid;
    private String nid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ye_wu_hui_bao);
        ButterKnife.bind(this);
        back();
        setTitleName("楼盘业务汇报");
        uid = getIntent().getStringExtra("uid");
        nid = getIntent().getStringExtra("nid");
        chushihua();
        addjiazaigengduo();
        getmyAllData();
    }

    private void addjiazaigengduo() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_more, null);
        LinearLayout lltMore = (LinearLayout) layout.findViewById(R.id.llt_jiazai);
        lltMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while a request is running is ignored, so the same page is not requested
                // twice.
                if (loading) {
                    return;
                }
                getmyAllData();
                pbJiazai.setVisibility(View.VISIBLE);
                tvJiazai.setText("正在加载。。");
            }
        });
        tvJiazai = (TextView) layout.findViewById(R.id.tv_jiazai);
        pbJiazai = (ProgressBar) layout.findViewById(R.id.pb_jiazai);
        if (lvYewuhuibao.getFooterViewsCount() > 0) {
            lvYewuhuibao.removeFooterView(layout);
        }
        lvYewuhuibao.addFooterView(layout);
    }

    private void chushihua() {
        if (list == null) {
            list = new ArrayList<>();
        }
        adapter = new YeWuHuibaoAdapter(list, this);
        lvYewuhuibao.setAdapter(adapter);

        lvYewuhuibao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(YeWuHuiBaoActivity.this, YewuHuibaoXQActivity.class);
                // Positions map straight into list because no header view is added, so position i
                // is list entry i.
                intent.putExtra("add_time", list.get(i).get("add_time"));
                intent.putExtra("uid", uid);
                intent.putExtra("nid", nid);
                startActivity(intent);
            }
        });
    }

    public void getmyAllData() {
        RequestListener mRequestListener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                loading = false;
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        // "name" may be absent, for example when the request fails; it is then
                        // null and Success skips it.
                        String name = mJSONObject.optString("name", null);
                        if (result == 1) {
                            Success(json, name);
                        } else {
                            ToastUtils.showLong(YeWuHuiBaoActivity.this, sys);
                            pbJiazai.setVisibility(View.GONE);
                            tvJiazai.setText("已全部加载");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError error) {
                loading = false;
                //请求失败
                ToastUtils.showLong(YeWuHuiBaoActivity.this, VolleyErrorHelper.getMessage(error, YeWuHuiBaoActivity.this));
                pbJiazai.setVisibility(View.GONE);
                // After a network error the footer reads "load more" again, so a tap retries the
                // same page.
                tvJiazai.setText("加载更多");
            }
        };
        loading = true;
        // For example, uid "u7" and nid "n3" on page 2 give Configs.MANAGER +
        // "uid/u7/nid/n3/page/2".
        IRequest.get(this, Configs.MANAGER + "uid/" + uid + "/nid/" + nid + "/page/" + page, mRequestListener);
    }

    private void Success(String json, String name) {
        // Page advances before parsing, so the next tap requests the following page even when this
        // page's data is empty or null.
        page++;
        if (name != null) {
            tvLoupan.setText("" + name);
        }
        // parseListKeyMaps reads the "data" array as a list of string maps; null adds no rows.
        List<Map<String, String>> data = CommonUtils.parseListKeyMaps("data", json);
        if (data != null) {
            list.addAll(data);
            adapter.notifyDataSetChanged();
        }
        pbJiazai.setVisibility(View.GONE);
        tvJiazai.setText("加载更多");
        // The total, month and weeks objects are read again on every page, so the labels show the
        // latest response. Each map is used without a null check, so every result-1 response must
        // carry all three objects.
        Map<String, String> datatotal = CommonUtils.parseMaps("total", json);
        tvFangwen.setText("" + datatotal.get("daofang"));
        tvChengjiao.setText("" + datatotal.get("chengjiao"));

        Map<String, String> datamonth = CommonUtils.parseMaps("month", json);
        tvFangwen1.setText("" + datamonth.get("daofang"));
        tvChengjiao1.setText("" + datamonth.get("chengjiao"));

        Map<String, String> dataweeks = CommonUtils.parseMaps("weeks", json);
        tvFangwen2.setText("" + dataweeks.get("daofang"));
        tvChengjiao2.setText("" + dataweeks.get("chengjiao"));
    }
}
