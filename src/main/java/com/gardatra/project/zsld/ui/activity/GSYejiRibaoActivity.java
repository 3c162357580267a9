/*
 * Shows paged report entries for the uid passed in the intent, with a header name and three pairs
 * of counts read from the "total", "month" and "weeks" objects of each response. onCreate binds
 * views, builds the list and adapter, adds a "load more" footer and then requests page 1. Each
 * footer tap requests the current page. A result of 1 appends the "data" entries, advances the
 * page and rewrites the header fields; any other result marks everything loaded. Tapping a row
 * opens a detail screen with that row's add_time and the uid.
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
import com.gardatra.project.zsld.ui.adapter.GsyejiRibaoAdapter;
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
 * 日报
 */
public class GSYejiRibaoActivity extends BaseActivity {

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
     * The adapter reads this list directly, and entries are only ever appended to it.
     */
    private List<Map<String, String>> list;
    private GsyejiRibaoAdapter adapter;
    /**
     * If the intent has no "uid" extra this stays null, and the request path then contains the
     * text "null".
     */
    private String uid;
    private TextView tvJiazai;
    private ProgressBar pbJiazai;
    /**
     * The page number for the next request. Only Success advances it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gsyeji_ribao);
        ButterKnife.bind(this);
        back();
        setTitleName("公司业绩日报");
        uid = getIntent().getStringExtra("uid");
        chushihua();
        addjiazaigengduo();
        // The first request is sent after the footer fields exist, because its callbacks write to
        // pbJiazai and tvJiazai.
        getmyAllData();
    }

    private void addjiazaigengduo() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.layout_more, null);
        LinearLayout  lltMore = (LinearLayout)layout.findViewById(R.id.llt_jiazai);
        lltMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getmyAllData();
                pbJiazai.setVisibility(View.VISIBLE);
                tvJiazai.setText("正在加载。。");
            }
        });
         // These fields must be assigned before getmyAllData runs, since both callbacks use them
         // without a null check.
         tvJiazai = (TextView) layout.findViewById(R.id.tv_jiazai);
         pbJiazai = (ProgressBar) layout.findViewById(R.id.pb_jiazai);
        if (lvYewuhuibao.getFooterViewsCount() > 0) {
            lvYewuhuibao.removeFooterView(layout);
        }
        lvYewuhuibao.addFooterView(layout);
    }

    private void chushihua() {
        // An existing list is kept, so the adapter is always built over a non-null list.
        if (list == null) {
            list = new ArrayList<Map<String, String>>();
        }
        adapter = new GsyejiRibaoAdapter(list, this);
        lvYewuhuibao.setAdapter(adapter);
        lvYewuhuibao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(GSYejiRibaoActivity.this, GsYejiribaoXqActivity.class);
                intent.putExtra("add_time", list.get(position).get("add_time"));
                intent.putExtra("uid",uid);
                startActivity(intent);
            }
        });
    }

    public void getmyAllData() {
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = null;
                        mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        // "name" must be present as well; a missing key throws here, and the catch
                        // only logs, leaving the footer unchanged.
                        String name = mJSONObject.getString("name");
                        if (result == 1) {
                            Success(json, name);
                        } else {
                            // Any result other than 1 is treated as the end of the data, and page
                            // stays the same.
                            pbJiazai.setVisibility(View.GONE);
                            tvJiazai.setText("已全部加载");
                            ToastUtils.showLong(GSYejiRibaoActivity.this, sys);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                pbJiazai.setVisibility(View.GONE);
                tvJiazai.setText("加载更多");
                ToastUtils.showLong(GSYejiRibaoActivity.this, VolleyErrorHelper.getMessage(e, GSYejiRibaoActivity.this));
            }
        };
        // uid and page are placed in the path. For example, uid "7" on page 2 requests REPORT +
        // "uid/7/page/2".
        IRequest.get(this, Configs.REPORT + "uid/" + uid+"/page/"+page, l);
    }

    private void Success(String json, String name) {
        // page advances even when "data" parses to null, so the next tap asks for the following
        // page.
        page++;
        if (name != null) {
            tvLoupan.setText("" + name);
        }
        List<Map<String, String>> data = CommonUtils.parseListKeyMaps("data", json);
        // When "data" parses to null, the list and adapter are left as they were.
        if (data != null) {
            list.addAll(data);
            adapter.notifyDataSetChanged();
        }
        pbJiazai.setVisibility(View.GONE);
        tvJiazai.setText("加载更多");
        // The header counts are rewritten on every page, so they show the values from the latest
        // response. A key absent from a parsed map is shown as the text "null".
        Map<String, String> header = CommonUtils.parseMaps("total", json);
        tvFangwen.setText("" + header.get("daofang"));
        tvChengjiao.setText("" + header.get("chengjiao"));
        Map<String, String> header1 = CommonUtils.parseMaps("month", json);
        tvFangwen1.setText("" + header1.get("daofang"));
        tvChengjiao1.setText("" + header1.get("chengjiao"));
        Map<String, String> header2 = CommonUtils.parseMaps("weeks", json);
        tvFangwen2.setText("" + header2.get("daofang"));
        tvChengjiao2.setText("" + header2.get("chengjiao"));
    }
}
