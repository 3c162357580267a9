/*
 * Shows a paged list of entries for the company whose id and name are stored in shared
 * preferences, requesting ten items per page. onCreate builds an empty list that the adapter
 * shares, attaches a "load more" footer and sends the first request. Each tap on the footer sends
 * another request for the current page. A response whose result is 1 appends the parsed "data"
 * entries and advances the page; any other result marks the list as fully loaded. Tapping a row
 * opens a detail screen for that row, started for a result.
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
import com.gardatra.project.zsld.ui.adapter.AdapterLoupan2;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.volley.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GSLouPanActivity extends BaseActivity {

    @Bind(R.id.listview)
    ListView lvFangyuan;
    @Bind(R.id.tv_msg)
    TextView tv_msg;
    List<Map<String, String>> url = null;
    private AdapterLoupan2 adapterLoupan;
    /**
     * The adapter holds this same list, so new items are appended here in place and then shown
     * through notifyDataSetChanged.
     */
    private List<Map<String, String>> list;
    private String uid = "";
    private TextView tvJiazai;
    private ProgressBar pbJiazai;
    /**
     * The page number to request next. It starts at 1 and grows only after a successful response,
     * so a failed or rejected request asks for the same page again.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gchlou_pan);
        ButterKnife.bind(this);
        setTitleName("公司楼盘");
        back();
        tv_msg.setText((String) SharedPrefsUtil.get(GSLouPanActivity.this, "company_name", ""));
        uid = (String) SharedPrefsUtil.get(GSLouPanActivity.this, "id", "");
        list = new ArrayList<Map<String, String>>();
        adapterLoupan = new AdapterLoupan2(this, list);
        lvFangyuan.setAdapter(adapterLoupan);
        lvFangyuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer row sits at position list.size(), so this check ignores it: with 10
                // items the footer is position 10, and 10 > 10 is false.
                if (list.size() > position) {
                    Intent intent = new Intent(GSLouPanActivity.this, XiangQingActivity2.class);
                    intent.putExtra("id", list.get(position).get("id"));
                    // The stored value must be an integer for this cast to work; -1 is used when
                    // nothing is stored.
                    int Aute = (int) SharedPrefsUtil.get(GSLouPanActivity.this, "Authen", -1);
                    intent.putExtra("uid", uid);
                    intent.putExtra("aute", Aute);
                    intent.putExtra("type","2");
                    // Concatenating with "" turns a missing "attion" key into the text "null"
                    // rather than passing a null extra.
                    intent.putExtra("attion",""+list.get(position).get("attion"));
                    startActivityForResult(intent, 0);
                }
            }
        });

        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.layout_more, null);
        LinearLayout lltMore = (LinearLayout) layout.findViewById(R.id.llt_jiazai);
        // Each tap sends a request for the current page and shows the loading state until the
        // callback resets it.
        lltMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AddLoupanData();
                pbJiazai.setVisibility(View.VISIBLE);
                tvJiazai.setText("正在加载。。");
            }
        });
        // These fields are assigned before any click or response can arrive; both the footer
        // listener and the request callbacks read them.
        tvJiazai = (TextView) layout.findViewById(R.id.tv_jiazai);
        pbJiazai = (ProgressBar) layout.findViewById(R.id.pb_jiazai);
        if (lvFangyuan.getFooterViewsCount() > 0) {
            lvFangyuan.removeFooterView(layout);
        }
        lvFangyuan.addFooterView(layout);
        // The first page loads at once, with the footer already in its loading state.
        pbJiazai.setVisibility(View.VISIBLE);
        tvJiazai.setText("正在加载。。");
        AddLoupanData();


    }

    private void AddLoupanData() {
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                // Once the inherited isDestory flag is set, the response is dropped, so views are
                // not touched after the activity has ended.
                if (!isDestory) {
                    // An empty body is ignored, and the footer stays in its loading state.
                    if (!TextUtils.isEmpty(json)) {
                        JLog.e(json);
                        try {
                            JSONObject mJSONObject = null;
                            mJSONObject = new JSONObject(json);
                            // getInt and getString throw if "result" or "sys" is absent. Both keys
                            // are therefore required even on success, and the catch below handles
                            // their absence.
                            int result = mJSONObject.getInt("result");
                            String sys = mJSONObject.getString("sys");
                            if (result == 1) {
                                doLoupanDataSuccess(json);
                            } else {
                                ToastUtils.showLong(GSLouPanActivity.this, sys);
                                // Any result other than 1 counts as the end of the data, and page
                                // is not advanced.
                                pbJiazai.setVisibility(View.GONE);
                                tvJiazai.setText("已全部加载");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // After a parse failure the footer goes back to "load more" so the
                            // same page can be requested again.
                            pbJiazai.setVisibility(View.GONE);
                            tvJiazai.setText("加载更多");
                            ToastUtils.showLong(GSLouPanActivity.this, "数据解析失败");
                        }
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                if (!isDestory) {
                    pbJiazai.setVisibility(View.GONE);
                    tvJiazai.setText("加载更多");
                    ToastUtils.showLong(GSLouPanActivity.this, VolleyErrorHelper.getMessage(e, GSLouPanActivity.this));
                }
            }
        };
        RequestParams pram = new RequestParams();
        // uid falls back to "" rather than null, so user_id is normally sent.
        if (uid != null) {
            pram.put("user_id", uid);
        }
        pram.put("page", page + "");
        // The page size is fixed at 10, while the page number is sent as text, for example "1" on
        // the first load.
        pram.put("size", "10");
        pram.put("type", "2");
        IRequest.post(this, Configs.COMPANY_GETHOUSING, pram, l);
    }

    private void doLoupanDataSuccess(String json) {
        List<Map<String, String>> data = CommonUtils.parseListKeyMaps("data", json);
        if (list != null) {
            // page is advanced before the items are added, so the next footer tap asks for the
            // following page; for example, page goes from 1 to 2 after the first success.
            page++;
            list.addAll(data);
            pbJiazai.setVisibility(View.GONE);
            tvJiazai.setText("加载更多");
            adapterLoupan.notifyDataSetChanged();
        }
    }
}
