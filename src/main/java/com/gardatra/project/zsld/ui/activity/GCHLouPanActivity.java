/*
 * Shows a paged list from COMPANY_GETHOUSING and posts the stored user id with every request.
 * onCreate reads the user id, attaches the adapter to a shared list, adds a footer whose click
 * loads the next page, and requests the first page at once. Successful responses go through
 * doLoupanDataSuccess, which appends rows and moves page forward. Tapping a row opens
 * XiangQingActivity2 for that entry. The title bar's right button opens GSLouPanActivity only when
 * a user id is stored.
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

public class GCHLouPanActivity extends BaseActivity{

    @Bind(R.id.listview)
    ListView lvFangyuan;
    private AdapterLoupan2 adapterLoupan;
    private List<Map<String, String>> list;
    private TextView tvJiazai;
    private ProgressBar pbJiazai;
    /**
     * Empty until onCreate reads it. The right-button handler treats an empty value as not logged
     * in.
     */
    private String uid = "";
    /**
     * Only doLoupanDataSuccess moves it forward. A failed request leaves it unchanged, so the next
     * footer click retries the same page.
     */
    private int page = 1;//加载更多时的页数
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gchlou_pan);
        ButterKnife.bind(this);
        setTitleName("广场楼盘");
        back();
        // The listener reads uid when it is clicked, so it sees the value assigned a few lines
        // below.
        setRightName("公司楼盘", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(uid)) {
                    ToastUtils.showLong(GCHLouPanActivity.this, "您还没登录");
                } else {
                    startActivity(new Intent(GCHLouPanActivity.this, GSLouPanActivity.class));
                }
            }
        });
        uid = (String) SharedPrefsUtil.get(GCHLouPanActivity.this, "id", "");
        //列表数据
        list = new ArrayList<Map<String, String>>();
        adapterLoupan = new AdapterLoupan2(GCHLouPanActivity.this, list);
        lvFangyuan.setAdapter(adapterLoupan);
        lvFangyuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or beyond list.size() belong to the footer row and are skipped. For
                // example, with 10 rows, positions 0–9 open details and position 10 is the footer.
                if (list.size() > position) {
                    Intent intent = new Intent(GCHLouPanActivity.this, XiangQingActivity2.class);
                    intent.putExtra("id", list.get(position).get("id"));
                    // Read with -1 as the default and cast to Integer, so "Authen" has to be
                    // stored as an int.
                    int Aute = (Integer) SharedPrefsUtil.get(GCHLouPanActivity.this, "Authen", -1);
                    intent.putExtra("uid", uid);
                    intent.putExtra("aute", Aute);
                    intent.putExtra("state", 1);
                    intent.putExtra("type", "1");
                    intent.putExtra("attion", "" + list.get(position).get("attion"));
                    startActivityForResult(intent, 0);
                }
            }
        });

        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_more, null);
        LinearLayout lltMore = (LinearLayout) layout.findViewById(R.id.llt_jiazai);
        lltMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the current value of page, which already points one past the last page
                // that loaded.
                AddLoupanData();
                pbJiazai.setVisibility(View.VISIBLE);
                tvJiazai.setText("正在加载。。");
            }
        });
        tvJiazai = (TextView) layout.findViewById(R.id.tv_jiazai);
        pbJiazai = (ProgressBar) layout.findViewById(R.id.pb_jiazai);
        if (lvFangyuan.getFooterViewsCount() > 0)
            lvFangyuan.removeFooterView(layout);
        lvFangyuan.addFooterView(layout);

        // The footer shows the loading state before the first request, so the initial load looks
        // the same as a footer click.
        pbJiazai.setVisibility(View.VISIBLE);
        tvJiazai.setText("正在加载。。");
        AddLoupanData();
    }

    /**
     * 添加（楼盘）数据
     */
    private void AddLoupanData() {
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                // A response that arrives after the activity is destroyed is ignored.
                if (isDestory)
                    return;
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        if (result == 1) {
                            doLoupanDataSuccess(json);
                        } else {
                            ToastUtils.showLong(GCHLouPanActivity.this, sys);
                            pbJiazai.setVisibility(View.GONE);
                            // Any result other than 1 is shown as the end of the list.
                            tvJiazai.setText("已全部加载");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        pbJiazai.setVisibility(View.GONE);
                        tvJiazai.setText("加载更多");
                        ToastUtils.showLong(GCHLouPanActivity.this, "加载失败");
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                if (isDestory)
                    return;
                pbJiazai.setVisibility(View.GONE);
                tvJiazai.setText("加载更多");
                ToastUtils.showLong(GCHLouPanActivity.this, VolleyErrorHelper.getMessage(e, GCHLouPanActivity.this));
            }
        };
        RequestParams pram = new RequestParams();
        // user_id is left out only when uid is null. An empty uid is still sent.
        if (uid != null) {
            pram.put("user_id", uid);
        }
        pram.put("page", "" + page);
        pram.put("size", "10");
        // type is always 1 here. page and size go as strings, so page 3 is sent as "3".
        pram.put("type", "1");
        IRequest.post(this, Configs.COMPANY_GETHOUSING, pram, l);
    }

    /**
     * 处理（楼盘）数据
     *
     * @param json
     */
    private void doLoupanDataSuccess(String json) {
        List<Map<String, String>> data = CommonUtils.parseListKeyMaps("data", json);
        if (list != null) {
            // For example, with page 2 and ten rows returned, the rows are appended after the
            // first ten and page becomes 3 for the next footer click.
            page++;
            list.addAll(data);
            pbJiazai.setVisibility(View.GONE);
            tvJiazai.setText("加载更多");
            adapterLoupan.notifyDataSetChanged();
        }
    }
}
