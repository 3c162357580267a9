/*
 * Shows a paged list of listings, fetched ten rows at a time, that can be narrowed by a keyword
 * search and by a four-tab drop-down filter. onCreate reads the logged-in user id, requests the
 * menu options, sets up the list with a load-more footer and fires the first page request. A new
 * search or filter choice resets page to 1, clears the list and bumps queryGen. loadData's
 * callbacks ignore any reply tagged with an older queryGen, so a late page from the previous query
 * is never appended. Successful replies append rows and advance page, and the footer text reports
 * whether more can be loaded.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.adapter.DropMenuAdapter;
import com.gardatra.project.zsld.ui.adapter.FangYuanAdapter;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.volley.RequestParams;
import com.gardatra.project.zsld.widget.filter.FilterUrl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FangYuanGCHActivity extends BaseActivity implements OnFilterDoneListener, TextView.OnEditorActionListener {

    @Bind(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @Bind(R.id.mFilterContentView)
    ListView mFilterContentView;
    @Bind(R.id.mSearch)
    EditText mSearch;
    @Bind(R.id.tv_gongsi)
    TextView tv_gongsi;

    private TextView tvJiazai;    //底部加载中的TextView
    private ProgressBar pbJiazai;    //底部progressBar
    private FangYuanAdapter mFangYuanAdapter;//列表适配器
    private List<Map<String, String>> data;//listview 列表数据
    private boolean isDistory = false;//当前activity是否以销毁
    private int queryGen = 0;//advances whenever a new query starts
    /**
     * Next page to request. loadDataSuccess adds one after each parsed reply and a new query
     * resets it to 1, so after two successful loads it is 3.
     */
    private int page = 1;
    /**
     * Read from the "id" preference in onCreate. An empty value blocks the company-listings
     * button, and the value is still sent as uid on every list request.
     */
    private String uid = "";
    /**
     * Never empty here, so type is sent on every list request.
     */
    private String type = "2";
    private String name = "";//搜索内容
    private String city = "";//城市
    private String housing_type = "";//户型
    /**
     * The filter fields from here down start empty and are left out of the request while empty.
     * onFilterDone fills them, and each keeps its value until the same tab is chosen again.
     */
    private String property_type = "";
    private String floor_interval = "";
    private String housing_unit = "";
    private String housing_price = "";
    private String add_time = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fang_yuan_gch);
        ButterKnife.bind(this);
        setTitleName("广场房源");
        back();
        setRightName("公司房源", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(uid)) {
                    ToastUtils.showLong(FangYuanGCHActivity.this, "您还没登录");
                } else {
                    startActivity(new Intent(FangYuanGCHActivity.this, FangYuanGSActivity.class));
                }
            }
        });

        // uid has to be read before loadData below, which sends it.
        uid = (String) SharedPrefsUtil.get(this, "id", "");
        tv_gongsi.setText((String) SharedPrefsUtil.get(this, "company_name", ""));
        tv_gongsi.setVisibility(View.GONE);

        loadMenuData();
        // initListView has to run before loadData because the load callbacks write to data, the
        // adapter and the footer views that it creates.
        initListView();
        mSearch.setOnEditorActionListener(this);
        loadData();
    }

    /**
     * 加载下拉菜单数据
     */
    private void loadMenuData() {
        // A reply is used only when its result field is 1; otherwise its sys message is shown. A
        // missing key or a malformed body throws JSONException, which is only logged, and the menu
        // gets no adapter.
        RequestListener mRequestListener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (isDestory) return;
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        if (result == 1) {
                            showMenu(json);
                        } else {
                            ToastUtils.showLong(FangYuanGCHActivity.this, sys);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError error) {
                if (isDestory) return;
                ToastUtils.showLong(FangYuanGCHActivity.this, VolleyErrorHelper.getMessage(error, FangYuanGCHActivity.this));
            }
        };
        IRequest.get(this, Configs.HOUSING_TYPES, mRequestListener);
    }

    /**
     * 展示菜单
     */
    private void showMenu(String json) {
        String[] titleList = {"城市", "总价", "户型", "更多"};
        // The raw reply is handed to DropMenuAdapter with this activity as the listener, so a
        // choice in any of the four titled tabs comes back through onFilterDone.
        dropDownMenu.setMenuAdapter(new DropMenuAdapter(this, titleList, json, this));
    }

    /**
     * 初始化ListView
     */
    private void initListView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.layout_more, null);
        LinearLayout lltMore = (LinearLayout) layout.findViewById(R.id.llt_jiazai);
        // Tapping the footer requests the page number currently held and shows the spinner; the
        // load callbacks hide it again.
        lltMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
                pbJiazai.setVisibility(View.VISIBLE);
                tvJiazai.setText("正在加载。。");
            }
        });
        tvJiazai = (TextView) layout.findViewById(R.id.tv_jiazai);
        pbJiazai = (ProgressBar) layout.findViewById(R.id.pb_jiazai);
        if (mFilterContentView.getFooterViewsCount() > 0) {
            mFilterContentView.removeFooterView(layout);
        }
        mFilterContentView.addFooterView(layout);//设置到尾部
        // data is the adapter's backing list, so loads and resets change it in place and call
        // notifyDataSetChanged instead of replacing it.
        data = new ArrayList<>();
        mFangYuanAdapter = new FangYuanAdapter(data, this);
        mFilterContentView.setAdapter(mFangYuanAdapter);
        mFilterContentView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer row sits at position data.size(), one past the last listing, so this
                // check keeps a tap on it from indexing past the list.
                if (data.size() > position) {
                    Map<String, String> map = data.get(position);
                    Intent intent = new Intent(FangYuanGCHActivity.this, FangYuanXQActivity.class);
                    intent.putExtra("id", map.get("id"));
                    intent.putExtra("status", "1");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The generation is captured when the request is sent. Example: page 3 is in flight with
        // gen 0, the user searches, queryGen becomes 1 and the list is cleared; when the gen 0
        // reply arrives it no longer matches and is dropped, so only the gen 1 reply fills the
        // list.
        final int gen = queryGen;
        RequestListener mRequestListener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                // The destroyed flag stops a reply that lands after onDestroy from touching views.
                // An empty body changes nothing, so the footer keeps its current text.
                if (isDistory || gen != queryGen) return;
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        if (result == 1) {
                            loadDataSuccess(json);
                            pbJiazai.setVisibility(View.GONE);
                            tvJiazai.setText("加载更多");
                        } else {
                            ToastUtils.showLong(FangYuanGCHActivity.this, sys);
                            pbJiazai.setVisibility(View.GONE);
                            tvJiazai.setText("已全部加载");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        pbJiazai.setVisibility(View.GONE);
                        tvJiazai.setText("加载更多");
                    }
                }
            }

            @Override
            public void requestError(VolleyError error) {
                if (isDistory || gen != queryGen) return;
                pbJiazai.setVisibility(View.GONE);
                tvJiazai.setText("加载更多");
                ToastUtils.showLong(FangYuanGCHActivity.this, VolleyErrorHelper.getMessage(error, FangYuanGCHActivity.this));
            }
        };
        // The search text is read from the box on every call, so a load-more tap sends whatever is
        // typed at that moment, not only what was last searched.
        name = mSearch.getText().toString();
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("uid", uid);
        mRequestParams.put("sign", "YOUR_SIGN");
        if (!TextUtils.isEmpty(name)) mRequestParams.put("name", name);
        if (!TextUtils.isEmpty(type)) mRequestParams.put("type", type);
        if (!TextUtils.isEmpty(city)) mRequestParams.put("city", city);
        if (!TextUtils.isEmpty(housing_type)) mRequestParams.put("housing_type", housing_type);
        if (!TextUtils.isEmpty(floor_interval)) mRequestParams.put("floor_interval", floor_interval);
        if (!TextUtils.isEmpty(property_type)) mRequestParams.put("property_type", property_type);
        if (!TextUtils.isEmpty(housing_unit)) mRequestParams.put("housing_unit", housing_unit);
        if (!TextUtils.isEmpty(housing_price)) mRequestParams.put("housing_price", housing_price);
        if (!TextUtils.isEmpty(add_time)) mRequestParams.put("add_time", add_time);
        // page and size are sent as strings, and size 10 is the number of rows asked for per page.
        mRequestParams.put("page", page + "");
        mRequestParams.put("size", "10");
        JLog.e(Configs.HOUSING_LIST);
        IRequest.post(this, Configs.HOUSING_LIST, mRequestParams, mRequestListener);
    }

    /**
     * 加载数据成功后
     */
    private void loadDataSuccess(String json) {
        // Parses the reply's data array into one map per row. page advances on every successful
        // parse, even when the list is empty, so the first success moves it from 1 to 2.
        List<Map<String, String>> list = CommonUtils.parseListKeyMaps("data", json);
        // data is only null before initListView has run.
        if (data != null) {
            page++;
            data.addAll(list);
            pbJiazai.setVisibility(View.GONE);
            tvJiazai.setText("加载更多");
            mFangYuanAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // The choice is read from the FilterUrl singleton, not from the parameters. Its position
        // picks the field that stores the title. Any other position changes no field but still
        // restarts the query.
        int sign = FilterUrl.instance().position;
        if (sign == 0) {//城市
            city = FilterUrl.instance().positionTitle;
        } else if (sign == 1) {//总价
            housing_unit = FilterUrl.instance().positionTitle;
        } else if (sign == 2) {//户型
            housing_type = FilterUrl.instance().positionTitle;
        } else if (sign == 3) {//更多
            // The More tab's title packs up to four values joined by a marker string. Parts
            // missing at the end become empty: with two parts, property_type and floor_interval
            // are filled and housing_price and add_time are cleared.
            String[] split = FilterUrl.instance().positionTitle.split("taohaili");
            if (split != null && split.length > 0) {
                property_type = split[0].trim();
                floor_interval = split.length > 1 ? split[1].trim() : "";
                housing_price = split.length > 2 ? split[2].trim() : "";
                add_time = split.length > 3 ? split[3].trim() : "";
            }
        }
        // Starting over means page goes back to 1, queryGen is bumped so in-flight replies are
        // dropped, and the list is cleared before the new first page is requested.
        page = 1;
        queryGen++;
        data.clear();
        mFangYuanAdapter.notifyDataSetChanged();
        dropDownMenu.close();
        loadData();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the keyboard's search action starts a query, and returning true consumes it. Any
        // other action returns false and is left to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ((InputMethodManager) mSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // Same reset as onFilterDone. The filter fields keep their values, so the search runs
            // within the current filters.
            page = 1;
            queryGen++;
            data.clear();
            mFangYuanAdapter.notifyDataSetChanged();
            loadData();
            handled = true;
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy so that replies arriving afterwards see it and leave the
        // views alone.
        isDistory = true;
        super.onDestroy();
    }
}
