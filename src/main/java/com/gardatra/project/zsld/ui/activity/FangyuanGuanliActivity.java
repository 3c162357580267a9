/*
 * Shows a paged list of entries from the HOUSING_MANAGEMENT endpoint for the stored user id,
 * filtered by two radio groups, with a footer row that loads the next page. onCreate reads the
 * user id, then addjiazaigengduo builds the footer, the adapter and the radio listeners, and only
 * then does AddFangyuan request page 1. Each successful response appends parsed rows to the shared
 * `data` list that the adapter shows, while the footer's text and progress bar report the load
 * state. A filter change resets page to 1 and empties the list before it requests again.
 */
package com.gardatra.project.zsld.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.adapter.FangYuanGuanliAdapter;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FangyuanGuanliActivity extends BaseActivity{

    /**
     * Set in onDestroy. Both request callbacks return at once while it is true, because responses
     * can arrive after the activity is gone.
     */
    private boolean isDistory = false;
    /**
     * Footer widgets from layout_more. They are assigned in addjiazaigengduo before the first
     * request is sent, and the callbacks write to them directly.
     */
    private TextView tvJiazai;
    private ProgressBar pbJiazai;
    /**
     * The footer click raises it before a request. Both failure paths lower it again, but never
     * below 1.
     */
    private int page = 1;//加载更多时的页数
    @Bind(R.id.rgp_1)
    RadioGroup rgp1;
    @Bind(R.id.rgp_2)
    RadioGroup rgp2;
    /**
     * Sent as the type path segment: 1 when rbtn_gongsi is checked in rgp2, otherwise 2.
     */
    private int type = 1;//默认是出售
    /**
     * Sent as the status path segment: 1 when rbtn_chushou is checked in rgp1, otherwise 2.
     */
    private int status =1;
    @Bind(R.id.lv_fangyuan)
    ListView lvFangyuan;
    /**
     * The list object given to FangYuanAdapter. Code changes it in place and then calls
     * notifyDataSetChanged, rather than assigning a new list.
     */
    private List<Map<String, String>> data;
    private FangYuanGuanliAdapter FangYuanAdapter;
    @Bind(R.id.tv_gsname)
    TextView tvGsname;
    @Bind(R.id.tv_glname)
    TextView tvGlname;
    /**
     * Read from the shared-preference key "id" in onCreate, with "" as the default. With that
     * default the URL ends in "uid/".
     */
    private String uid="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_fangyuan);
        // Binding has to come before addjiazaigengduo, which uses lvFangyuan, rgp1 and rgp2
        // straight away.
        ButterKnife.bind(this);
        uid = (String) SharedPrefsUtil.get(this, "id", "");
        // The order matters: addjiazaigengduo creates `data`, the adapter and the footer views
        // that AddFangyuan's callbacks write to.
        addjiazaigengduo();
        AddFangyuan();
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy, so any callback that runs later finds the flag already true.
        isDistory = true;
        super.onDestroy();
    }
    /**
     * Builds the load-more footer, attaches the adapter to an empty list and installs both filter
     * listeners. It sends no request itself.
     */
    private void addjiazaigengduo() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_more, null);
        LinearLayout lltMore = (LinearLayout) layout.findViewById(R.id.llt_jiazai);
        lltMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raised before AddFangyuan so the request asks for the next page. For example,
                // page 1 becomes 2, and if that load fails the callback sets it back to 1.
                page++;
                AddFangyuan();
                pbJiazai.setVisibility(View.VISIBLE);
                tvJiazai.setText("正在加载。。");
            }
        });
        tvJiazai = (TextView) layout.findViewById(R.id.tv_jiazai);
        pbJiazai = (ProgressBar) layout.findViewById(R.id.pb_jiazai);
        if (lvFangyuan.getFooterViewsCount() > 0)
            lvFangyuan.removeFooterView(layout);
        // The footer is added before setAdapter, which older ListView versions require.
        lvFangyuan.addFooterView(layout);

        data = new ArrayList<>();
        FangYuanAdapter=new FangYuanGuanliAdapter(data,this);
        lvFangyuan.setAdapter(FangYuanAdapter);

        // The first button of each group maps to 1 and the other to 2. Each change clears the list
        // and sends a request for page 1.
        rgp1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbtn_chushou) {
                    status=1;
                } else {
                    status=2;
                }
                page = 1;
                data.clear();
                FangYuanAdapter.notifyDataSetChanged();
                AddFangyuan();
            }
        });

        rgp2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbtn_gongsi) {
                    type=1;
                } else {
                    type=2;
                }
                page = 1;
                data.clear();
                FangYuanAdapter.notifyDataSetChanged();
                AddFangyuan();
            }
        });
    }

    /**
     * Reads type, status, page and uid at the moment it builds the URL. A caller must therefore
     * update those fields before it calls this method.
     */
    private void AddFangyuan() {
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                // After destruction the response is dropped without touching any view.
                if (isDistory)
                    return;
                // An empty body changes nothing, so the footer keeps whatever text it had, such as
                // "正在加载。。" after a click.
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        // getInt and getString throw if "result" or "sys" is missing; the catch
                        // then restores the footer to "加载更多". Result 1 restores "加载更多";
                        // any other value shows sys and marks everything loaded.
                        if (result == 1) {
                            List<Map<String, String>> list = CommonUtils.parseListKeyMaps("data", json);
                            // A null parse result adds no rows, but the adapter is still notified
                            // and the footer is still reset.
                            if (list != null) data.addAll(list);
                            FangYuanAdapter.notifyDataSetChanged();
                            pbJiazai.setVisibility(View.GONE);
                            tvJiazai.setText("加载更多");
                        } else {
                            ToastUtils.showLong(FangyuanGuanliActivity.this, sys);
                            pbJiazai.setVisibility(View.GONE);
                            tvJiazai.setText("已全部加载");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Undoes the footer click's increment so the next click retries the same
                        // page. For example, a failed load of page 3 leaves page at 2, and the
                        // next click asks for 3 again.
                        if (page > 1)
                            page--;
                        pbJiazai.setVisibility(View.GONE);
                        tvJiazai.setText("加载更多");
                        ToastUtils.showLong(FangyuanGuanliActivity.this, "加载失败");
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                if (isDistory)
                    return;
                // Same rollback as the parse-failure path: a network error leaves page pointing at
                // the last page that loaded.
                if (page > 1)
                    page--;
                pbJiazai.setVisibility(View.GONE);
                tvJiazai.setText("加载更多");
                // VolleyErrorHelper turns the Volley error into the toast text.
                ToastUtils.showLong(FangyuanGuanliActivity.this, VolleyErrorHelper.getMessage(e, FangyuanGuanliActivity.this));
            }
        };
        // This logs a URL built from HOUSING_LIST with type fixed at 1, which is not the URL that
        // is requested below.
        JLog.i(Configs.HOUSING_LIST+"type/1"+"/page/"+page);
        // With type 1, page 2, status 1 and uid "7", this yields HOUSING_MANAGEMENT +
        // "type/1/page/2/status/1/size/10/uid/7".
        IRequest.get(this,Configs.HOUSING_MANAGEMENT+"type/"+type+"/page/"+page+"/status/"+status+"/size/10/uid/"+uid, l);
    }
    @OnClick(R.id.tv_fangyuan)
    public void onViewClicked() {

    }
}
