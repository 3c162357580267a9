/*
 * Shows the user's reports as a paged list from Configs.GETMYREPORTED, with a path built from uid,
 * an optional search part, a status part, page and size. The status radio group and the search box
 * each reset to page 1, clear mlist and bump generation before asking again. The footer asks for
 * the next page with the same status and search. A callback whose captured generation no longer
 * matches returns early, so rows from an earlier filter never mix into the new list.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.Intent;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.gardatra.project.zsld.ui.adapter.MainBaobeiAdapter;
import com.gardatra.project.zsld.utils.AotherLoginUtile;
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
 * description：我的报备
 */
public class MainBaobeiActivity extends BaseActivity {

    @Bind(R.id.rdg_main)
    RadioGroup rdgMain;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.lv_baobei)
    ListView lvBaobei;

    private String rele_name;

    private String uid;

    /**
     * Rows shown by adapter, which holds this same list; each map is one row, and its "id" key is
     * sent to the detail screen.
     */
    private List<Map<String, String>> mlist;

    private MainBaobeiAdapter adapter;

    /**
     * Page number of the latest request, starting at 1; the footer raises it and loadFailed lowers
     * it again.
     */
    private int page = 1;
    /**
     * Rows per page, sent as the size part of the URL.
     */
    private int size = 10;

    /**
     * Status path part, one of "/status/0" to "/status/3", chosen by the radio group.
     */
    private String zhuangtai;

    /**
     * The path part of the current search, such as "/search/abc", or "" when the list is not
     * searched. The footer keeps it when it loads the next page.
     */
    private String sousuo = "";

    /**
     * Counts list resets, so that a response for an earlier filter or search is ignored.
     */
    private int generation = 0;

    private TextView tvJiazai;
    private ProgressBar pbJiazai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_baobei);
        ButterKnife.bind(this);
        back();
        setTitleName("我的报备");

        uid = getIntent().getStringExtra("uid");
        rele_name = getIntent().getStringExtra("rele_name");

        zhuangtai = "/status/0";
        initData();
        liebiaodata(zhuangtai);

        rdgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The reset comes before the request, so the new status starts at page 1 on an
                // empty list; the generation bump makes callbacks from requests still in flight
                // return early.
                page = 1;
                generation++;
                // A status change drops the search term from later paths, though the text stays in
                // the box.
                sousuo = "";
                mlist.clear();
                adapter.notifyDataSetChanged();

                // An id not listed here leaves the list cleared and sends no request.
                switch (checkedId) {
                    case R.id.rdb_all:
                        zhuangtai = "/status/0";

                        liebiaodata(zhuangtai);
                        break;
                    case R.id.rdb_ing:
                        zhuangtai = "/status/1";

                        liebiaodata(zhuangtai);
                        break;
                    case R.id.rdb_isover:
                        zhuangtai = "/status/2";

                        liebiaodata(zhuangtai);
                        break;
                    case R.id.rdb_isclose:
                        zhuangtai = "/status/3";

                        liebiaodata(zhuangtai);
                        break;
                    default:
                        break;
                }
            }
        });

        mlist = new ArrayList<>();
        adapter = new MainBaobeiAdapter(mlist, MainBaobeiActivity.this);
        lvBaobei.setAdapter(adapter);

        lvBaobei.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(MainBaobeiActivity.this, CJKHxiangqingActivity.class);
                intent.putExtra("title", "报备客户详情");
                // Map.get gives null for a missing key, so a row without "id" sends the text
                // "null".
                intent.putExtra("id", mlist.get(position).get("id") + "");
                intent.putExtra("uid", uid);
                startActivity(intent);

            }
        });
        // Adds the "load more" footer. Tapping it asks for the next page under the current status
        // and search.
        addjiazaigengduo();

    }

    @OnClick({R.id.tv_baobei})
    public void onClick(View view) {

        Matrix matrix = new Matrix();
        switch (view.getId()) {

            case R.id.tv_baobei:
                finish();
                break;

        }

    }

    /**
     * Builds the footer row. It shows a spinner while a page loads, "加载更多" once a page arrives,
     * and "已全部加载" once the server reports no more rows.
     */
    private void addjiazaigengduo() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_more, null);
        LinearLayout lltMore = (LinearLayout) layout.findViewById(R.id.llt_jiazai);
        lltMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // page is raised before the request; if the request fails, loadFailed lowers it so
                // the next tap asks for the same page again.
                page++;
                // The path keeps the current search ahead of the status, e.g.
                // "/search/abc/status/1".
                liebiaodata(sousuo + zhuangtai);
                pbJiazai.setVisibility(View.VISIBLE);
                tvJiazai.setText("正在加载。。");
            }
        });

        tvJiazai = (TextView) layout.findViewById(R.id.tv_jiazai);
        pbJiazai = (ProgressBar) layout.findViewById(R.id.pb_jiazai);

        if (lvBaobei.getFooterViewsCount() > 0) {
            lvBaobei.removeFooterView(layout);
        }
        lvBaobei.addFooterView(layout);

    }

    /**
     * Takes the path part after uid and adds page and size: with uid "7", path "/status/1" and
     * page 2, the URL ends in "uid/7/status/1/page/2/size/10".
     */
    private void liebiaodata(String zhuangtai) {
        // The generation at send time; both callbacks compare it with the current value.
        final int gen = generation;
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (gen != generation) {
                    return;
                }
                // An empty body is ignored and leaves the footer as it was.
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    JSONObject mJSONObject = null;
                    try {
                        mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String label = mJSONObject.getString("label");
                        // The label is handed to AotherLoginUtile.showdiolg on every parsed
                        // response, before result is checked.
                        AotherLoginUtile.showdiolg(MainBaobeiActivity.this, label);
                        // result 0 counts as a failure and rolls page back; 1 appends rows; 2
                        // means no more rows, so the footer says all are loaded and page keeps its
                        // value.
                        if (result == 0) {
                            ToastUtils.showLong(MainBaobeiActivity.this, "报备列表获取失败");
                            loadFailed();
                        } else if (result == 1) {
                            doliebiaoSuccess(json);
                            lvBaobei.setVisibility(View.VISIBLE);
                        } else if (result == 2) {
                            ToastUtils.showLong(MainBaobeiActivity.this, "报备列表信息为空");

                            pbJiazai.setVisibility(View.GONE);
                            tvJiazai.setText("已全部加载");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void requestError(VolleyError e) {
                if (gen != generation) {
                    return;
                }
                ToastUtils.showLong(MainBaobeiActivity.this, VolleyErrorHelper.getMessage(e, MainBaobeiActivity.this));
                loadFailed();
            }
        };
        JLog.e(Configs.GETMYREPORTED + "uid/" + uid + zhuangtai);
        IRequest.get(this, Configs.GETMYREPORTED + "uid/" + uid + zhuangtai + "/page/" + page + "/size/" + size, l);
    }

    /**
     * Steps page back by one, never below 1, so a failed next page is asked for again: a tap from
     * page 1 makes it 2, and a failure returns it to 1.
     */
    private void loadFailed() {
        if (page > 1) {
            page--;
        }
        pbJiazai.setVisibility(View.GONE);
        tvJiazai.setText("加载更多");
    }

    /**
     * 列表信息添加成功
     *
     * @param json
     */
    private void doliebiaoSuccess(String json) {
        // parseListKeyMaps reads the "data" array; a null or empty result leaves mlist unchanged,
        // yet the footer is still reset.
        List<Map<String, String>> data = CommonUtils.parseListKeyMaps("data", json);
        if (data != null && data.size() != 0) {
            mlist.addAll(data);
            adapter.notifyDataSetChanged();
        }
        pbJiazai.setVisibility(View.GONE);
        tvJiazai.setText("加载更多");
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Any editor action on the box runs the search under the current status; blank input only
        // shows a toast and changes nothing.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String search = "" + etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(search)) {
                    page = 1;
                    generation++;
                    mlist.clear();
                    adapter.notifyDataSetChanged();
                    // Uri.encode escapes characters such as spaces and slashes, so "a b" becomes
                    // "a%20b" and the term stays one path segment.
                    sousuo = "/search/" + Uri.encode(search);
                    liebiaodata(sousuo + zhuangtai);
                } else {
                    ToastUtils.showLong(MainBaobeiActivity.this, "搜索内容不能为空");
                }
                // Returning false lets the editor's default action run as well.
                return false;
            }
        });
    }
}
