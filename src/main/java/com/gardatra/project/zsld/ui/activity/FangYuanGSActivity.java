/*
 * Shows a paged list of the company's housing listings, which can be filtered by a drop-down menu
 * and a search box. On create, a menu request and the first page request are sent, and the list
 * with its "load more" footer is set up. Each list request is built from the current search text,
 * the stored filter fields and the page counter. Successful pages are appended to a shared list
 * backing the adapter. Picking a filter or pressing search resets the counter to 1, clears the
 * list and reloads. Tapping the footer fetches the next page.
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

/**
 * 公司房源
 */


public class FangYuanGSActivity extends BaseActivity implements OnFilterDoneListener, TextView.OnEditorActionListener {
    /**
     * Set in onDestroy; the list callbacks check it so a late network response does not touch
     * views or show toasts for a finished activity.
     */
    private boolean isDistory = false;
    /**
     * True while a list request is in flight, and reset in both callbacks. Only the footer click
     * checks it, so filter and search can still start a second request.
     */
    private boolean isLoading = false;
    private String uid = "";
    /**
     * Non-empty by default, so it is sent with every list request; nothing shown changes it.
     */
    private String type = "1";
    /**
     * The filter fields below start empty and are only sent when non-empty. Setting one back to ""
     * removes it from the next request.
     */
    private String name = "";
    private String city = "";
    private String housing_type = "";
    private String property_type = "";
    private String floor_interval = "";
    private String housing_unit = "";
    private String housing_price = "";
    private String add_time = "";

    @Bind(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @Bind(R.id.mFilterContentView)
    ListView mFilterContentView;
    @Bind(R.id.mSearch)
    EditText mSearch;
    @Bind(R.id.tv_gongsi)
    TextView tv_gongsi;

    /**
     * Footer widgets assigned in initListView. The list callbacks update them, so they must exist
     * before any list response arrives.
     */
    private TextView tvJiazai;
    private ProgressBar pbJiazai;

    private List<Map<String, String>> data;
    private FangYuanAdapter mFangYuanAdapter;

    /**
     * Next page to request. It only advances after a successful page, so a failed or empty-result
     * request retries the same page.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fang_yuan_gs);
        ButterKnife.bind(this);

        setTitleName("公司房源");
        back();

        // The stored user id and company name are read with "" as the fallback when nothing is
        // saved.
        uid = (String) SharedPrefsUtil.get(this, "id", "");
        tv_gongsi.setText((String) SharedPrefsUtil.get(this, "company_name", ""));
        tv_gongsi.setVisibility(View.VISIBLE);

        // initListView must run before loadData, because the response handling uses the footer
        // views, the data list and the adapter it creates.
        loadMenuData();
        initListView();
        mSearch.setOnEditorActionListener(this);
        loadData();
    }

    @Override
    protected void onDestroy() {
        isDistory = true;
        super.onDestroy();
    }

    private void loadMenuData() {
        RequestListener mRequestListener = new RequestListener() {
            @Override
            public void requestSuccess(String result) {
                // Responses that arrive after the activity is gone are ignored.
                if (!isDestory) {
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            JSONObject mJSONObject = new JSONObject(result);
                            int result_code = mJSONObject.getInt("result");
                            String sys = mJSONObject.getString("sys");
                            // On result 1 the whole raw JSON goes to the menu adapter; otherwise
                            // the server's sys text is shown. A missing key throws JSONException,
                            // which is only printed.
                            if (result_code == 1) {
                                showMenu(result);
                            } else {
                                ToastUtils.showLong(FangYuanGSActivity.this, sys);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void requestError(VolleyError error) {
                if (!isDestory) {
                    ToastUtils.showLong(FangYuanGSActivity.this, VolleyErrorHelper.getMessage(error, FangYuanGSActivity.this));
                }
            }
        };

        IRequest.get(this, Configs.HOUSING_TYPES, mRequestListener);
    }

    private void showMenu(String json) {

        // Four tab titles; onFilterDone handles positions 0 to 3.
        String headers[] = {"城市", "总价", "户型", "更多"};

        DropMenuAdapter mDropMenuAdapter = new DropMenuAdapter(this, headers, json, this);
        dropDownMenu.setMenuAdapter(mDropMenuAdapter);
    }

    private void initListView() {

        // Inflated without a parent; the view is attached below as the list footer.
        LinearLayout mXListViewFooterView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_more, null);
        LinearLayout lltMore = (LinearLayout) mXListViewFooterView.findViewById(R.id.llt_jiazai);
        lltMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLoading) {
                    return;
                }
                loadData();
                pbJiazai.setVisibility(View.VISIBLE);
                tvJiazai.setText("正在加载。。");
            }
        });
        tvJiazai = (TextView) mXListViewFooterView.findViewById(R.id.tv_jiazai);
        pbJiazai = (ProgressBar) mXListViewFooterView.findViewById(R.id.pb_jiazai);
        if (mFilterContentView.getFooterViewsCount() > 0) {
            mFilterContentView.removeFooterView(mXListViewFooterView);
        }
        mFilterContentView.addFooterView(mXListViewFooterView);

        data = new ArrayList<>();
        mFangYuanAdapter = new FangYuanAdapter(data, this);
        mFilterContentView.setAdapter(mFangYuanAdapter);

        mFilterContentView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The footer occupies the row after the last item. With 10 items it is position
                // 10, where data.size() > 10 fails, so footer taps never open details.
                if (data.size() > i) {
                    Map<String, String> map = data.get(i);
                    Intent mIntent = new Intent(FangYuanGSActivity.this, FangYuanXQActivity.class);
                    mIntent.putExtra("id", map.get("id"));
                    // Every item opened from this screen carries status "1" to the details screen.
                    mIntent.putExtra("status", "1");
                    startActivity(mIntent);
                }
            }
        });
    }

    private void loadData() {

        RequestListener mRequestListener = new RequestListener() {
            @Override
            public void requestSuccess(String result) {
                // Cleared before the destroyed check so the flag cannot stay set.
                isLoading = false;
                if (!isDistory) {
                    if (!TextUtils.isEmpty(result)) {
                        JLog.e(result);
                        try {
                            JSONObject mJSONObject = new JSONObject(result);
                            int result_code = mJSONObject.getInt("result");
                            String sys = mJSONObject.getString("sys");
                            // A result other than 1 is treated as the end of the list: the server
                            // message is shown and the footer reads as fully loaded.
                            if (result_code == 1) {
                                loadDataSuccess(result);
                                pbJiazai.setVisibility(View.GONE);
                                tvJiazai.setText("加载更多");
                            } else {
                                ToastUtils.showLong(FangYuanGSActivity.this, sys);
                                pbJiazai.setVisibility(View.GONE);
                                tvJiazai.setText("已全部加载");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void requestError(VolleyError error) {
                isLoading = false;
                if (!isDistory) {
                    pbJiazai.setVisibility(View.GONE);
                    tvJiazai.setText("加载更多");
                    ToastUtils.showLong(FangYuanGSActivity.this, VolleyErrorHelper.getMessage(error, FangYuanGSActivity.this));
                }
            }
        };
        // The search text is re-read on every request, including "load more". An edited but
        // unsubmitted keyword therefore applies to the next page too.
        name = mSearch.getText().toString();
        RequestParams requestParams = new RequestParams();
        requestParams.put("uid", uid);
        requestParams.put("sign", "YOUR_API_SIGN");
        if (!TextUtils.isEmpty(name)) {
            requestParams.put("name", name);
        }

        if (!TextUtils.isEmpty(type)) {
            requestParams.put("type", type);
        }

        if (!TextUtils.isEmpty(city)) {
            requestParams.put("city", city);
        }
        if (!TextUtils.isEmpty(housing_type)) {
            requestParams.put("housing_type", housing_type);
        }
        if (!TextUtils.isEmpty(floor_interval)) {
            requestParams.put("floor_interval", floor_interval);
        }
        if (!TextUtils.isEmpty(property_type)) {
            requestParams.put("property_type", property_type);
        }
        if (!TextUtils.isEmpty(housing_unit)) {
            requestParams.put("housing_unit", housing_unit);
        }
        if (!TextUtils.isEmpty(housing_price)) {
            requestParams.put("housing_price", housing_price);
        }
        if (!TextUtils.isEmpty(add_time)) {
            requestParams.put("add_time", add_time);
        }

        // Pages are fixed at 10 items. Only page is sent as a counter; it is sent as a string.
        requestParams.put("page", page + "");
        requestParams.put("size", "10");
        JLog.e(Configs.HOUSING_LIST);
        isLoading = true;
        IRequest.post(this, Configs.HOUSING_LIST, requestParams, mRequestListener);
    }

    private void loadDataSuccess(String result) {
        // Parses the "data" array of the response into key/value maps and appends them, then
        // advances the page. After page 1 succeeds, the next request asks for page 2.
        List<Map<String, String>> mList = CommonUtils.parseListKeyMaps("data", result);
        if (data != null) {
            page++;
            data.addAll(mList);
            pbJiazai.setVisibility(View.GONE);
            tvJiazai.setText("加载更多");
            mFangYuanAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFilterDone(int position, String positionTitle, String urlValue) {
        // The branch is chosen from the FilterUrl singleton's position and title, not from this
        // method's parameters.
        int sign = FilterUrl.instance().position;

        if (sign == 0) {
            city = FilterUrl.instance().positionTitle;
        } else if (sign == 1) {
            housing_unit = FilterUrl.instance().positionTitle;
        } else if (sign == 2) {
            housing_type = FilterUrl.instance().positionTitle;
        } else if (sign == 3) {
            // The "More" tab packs four values into one title. The -1 limit keeps trailing empty
            // parts: "ataohailibtaohaili taohaili" splits into "a", "b", " " and "", which trim to
            // "a", "b", "" and "", so the last two are left out of the request. With fewer than
            // four parts the old values stay.
            String[] strings = FilterUrl.instance().positionTitle.split("taohaili", -1);
            if (strings != null && strings.length > 3) {
                property_type = strings[0].trim();
                floor_interval = strings[1].trim();
                housing_price = strings[2].trim();
                add_time = strings[3].trim();
            }

        }
        // Any filter change restarts from page 1 with an emptied list, then closes the menu before
        // reloading.
        page = 1;
        data.clear();
        mFangYuanAdapter.notifyDataSetChanged();
        dropDownMenu.close();
        loadData();
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the keyboard's search action is handled. It hides the keyboard using the focused
        // view's window token, resets paging and reloads, returning true to consume the event.
        // Other actions return false.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) mSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            page = 1;
            data.clear();
            mFangYuanAdapter.notifyDataSetChanged();
            loadData();
            return true;
        }
        return false;
    }
}
