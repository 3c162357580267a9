/*
 * Shows a paged list of housing entries with a search box and filter labels, and loads the filter
 * options from the server. onCreateView binds the views, then calls AddFangyuan to request the
 * first page. Next, addjiazaigengduo builds the load-more footer, the adapter and the search
 * action. Last, AddupdoleFangyuan fetches the filter options, which dogetsearchsuccess splits into
 * city, type and layout lists. Label taps go to onViewClicked, which opens a choice dialog through
 * showDioge; picking a city fills quyu for the region label. The page counter, the data list and
 * the chengshistr search text are shared by the footer, the search action and the list request,
 * and isDistory keeps late callbacks away from views after onDestroyView.
 */
package com.gardatra.project.zsld.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.bean.FangYuan;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.adapter.GsFangYuanAdapter;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GcFangyuanFragment extends BaseFragment {

    @Bind(R.id.lv_fangyuan)
    ListView lvFangyuan;
    @Bind(R.id.tv_chengshi)
    TextView tvChengshi;
    @Bind(R.id.tv_quyu)
    TextView tvQuyu;
    @Bind(R.id.tv_leixing)
    TextView tvLeixing;
    @Bind(R.id.tv_huxing)
    TextView tvHuxing;
    @Bind(R.id.tv_zongjia)
    TextView tvZongjia;
    @Bind(R.id.tv_danjia)
    TextView tvDanjia;
    @Bind(R.id.tv_shijian)
    TextView tvShijian;
    @Bind(R.id.edit_search)
    TextView edit_Search;
    /**
     * Backing list of the adapter. Each successful page is appended to it, and a new search clears
     * it.
     */
    private List<Map<String, String>> data;
    private GsFangYuanAdapter gsFangYuanAdapter;
    private TextView tvJiazai;
    /**
     * Set true in onDestroyView. Every request callback checks it first, so a response arriving
     * after the view is gone does nothing.
     */
    private boolean isDistory = false;
    /**
     * Page number placed in the request path, starting at 1. The footer increments it and failures
     * decrement it.
     */
    private int page = 1;
    /**
     * Index of the picked city in the dialog, or -1 until a city is picked. The region label
     * refuses to open while it is -1.
     */
    private int searchInt = -1;
    private ProgressBar pbJiazai;
    /**
     * Filled by dogetsearchsuccess from the filter response. The matching label shows a toast
     * instead of a dialog while its list is empty.
     */
    private List<Map<String, String>> chengshi;
    private List<Map<String, String>> quyu = null;
    /**
     * Search text from the edit box. It is null or empty until a search is made, which keeps the
     * name segment out of the request path.
     */
    private String chengshistr;
    private List<Map<String, String>> huxing;
    private List<Map<String, String>> leixing;
    /**
     * Raw filter entries from the last filter response, kept for getitems.
     */
    private List<Map<String, String>> shaixuandatas;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gcfangyuan, container, false);
        ButterKnife.bind(this, view);
        // The same fragment instance can get a new view after onDestroyView set the flag to true,
        // so it is cleared for the new view.
        isDistory = false;
        // The list request is sent before addjiazaigengduo runs. Its callbacks use pbJiazai,
        // tvJiazai, data and the adapter, all of which addjiazaigengduo must set before a response
        // is handled.
        AddFangyuan();
        addjiazaigengduo();
        AddupdoleFangyuan();
        return view;
    }

    private void addjiazaigengduo() {
        // The footer row is inflated without a parent. It acts as the load-more button under the
        // list.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_more, null);
        LinearLayout lltMore = (LinearLayout) layout.findViewById(R.id.llt_jiazai);
        lltMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // page is advanced before the request and is rolled back on error, so a retry
                // asks for the same page.
                page++;
                AddFangyuan();
                pbJiazai.setVisibility(View.VISIBLE);
                tvJiazai.setText("正在加载。。");
            }
        });
        tvJiazai = (TextView) layout.findViewById(R.id.tv_jiazai);
        pbJiazai = (ProgressBar) layout.findViewById(R.id.pb_jiazai);
        // A footer is removed before adding so that a rebuilt view does not end up with two.
        if (lvFangyuan.getFooterViewsCount() > 0) {
            lvFangyuan.removeFooterView(layout);
        }
        lvFangyuan.addFooterView(layout);
        // The data list, adapter and filter lists are rebuilt on every onCreateView. Options from
        // an earlier view are dropped before AddupdoleFangyuan refills them.
        data = new ArrayList<>();
        gsFangYuanAdapter = new GsFangYuanAdapter(data, getActivity());
        lvFangyuan.setAdapter(gsFangYuanAdapter);
        chengshi = new ArrayList<>();
        huxing = new ArrayList<>();
        leixing = new ArrayList<>();
        edit_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The typed text is stored in chengshistr and the list is loaded again from
                    // page 1 for it.
                    // Returning false keeps the editor's default handling of the action.
                    chengshistr = v.getText().toString();
                    page = 1;
                    data.clear();
                    gsFangYuanAdapter.notifyDataSetChanged();
                    AddFangyuan();
                }
                return false;
            }
        });
    }

    private void AddupdoleFangyuan() {
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                // The response must carry an int "result" and a string "sys". A result of 1 means
                // success; otherwise sys is shown as a toast. A missing key raises JSONException,
                // which is only printed.
                if (isDistory || TextUtils.isEmpty(json)) return;
                JLog.e(json);
                try {
                    JSONObject mJSONObject = new JSONObject(json);
                    int result = mJSONObject.getInt("result");
                    String sys = mJSONObject.getString("sys");
                    if (result == 1) {
                        dogetsearchsuccess(json);
                    } else
                        ToastUtils.showLong(getActivity(), sys);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError(VolleyError e) {
                if (isDistory) return;
                ToastUtils.showLong(getActivity(), VolleyErrorHelper.getMessage(e, getActivity()));
            }
        };
        JLog.i(Configs.HOUSING_TYPES);
        // Plain GET without paging. The response holds a "data" array of filter groups.
        IRequest.get(getActivity(), Configs.HOUSING_TYPES, l);

    }

    /**
     * 筛选的数据 datas
     *
     * @param json
     */
    private void dogetsearchsuccess(String json) {
        // The "data" array is parsed twice. The first copy is walked below, and the second is kept
        // in shaixuandatas for getitems.
        List<Map<String, String>> jsondata = CommonUtils.parseListKeyMaps("data", json);
        shaixuandatas = CommonUtils.parseListKeyMaps("data", json);
        for (Map<String, String> somemap : jsondata) {
            JLog.i(somemap.get("id") + somemap.get("type_name") + "----");
        }
        // Each group's parent_id holds a nested list that is parsed into maps. The entry's id
        // decides whether that list goes to leixing, huxing or chengshi. Groups with other ids, or
        // with an empty or null nested list, are skipped.
        for (Map<String, String> somemap : jsondata) {
            JLog.i(somemap.get("id") + somemap.get("type_name") + "----" + somemap.get("parent_id"));
            if ("554".equals(somemap.get("id"))) {//类型
                List<Map<String, String>> list = CommonUtils.parseListMaps(somemap.get("parent_id"));
                if (list != null && list.size() > 0) {
                    leixing.addAll(list);
                }
            } else if ("556".equals(somemap.get("id"))) {//户型
                List<Map<String, String>> list = CommonUtils.parseListMaps(somemap.get("parent_id"));
                if (list != null && list.size() > 0) {
                    huxing.addAll(list);
                }
            } else if ("553".equals(somemap.get("id"))) {//城市
                List<Map<String, String>> list = CommonUtils.parseListMaps(somemap.get("parent_id"));
                if (list != null && list.size() > 0) {
                    chengshi.addAll(list);
                }
            }
        }
    }

    @OnClick({R.id.tv_chengshi, R.id.tv_quyu, R.id.tv_leixing, R.id.tv_huxing, R.id.tv_zongjia, R.id.tv_danjia, R.id.tv_shijian, R.id.tv_fangyuan})
    public void onViewClicked(View view) {
        // City, type and layout open dialogs over server-supplied lists. Total price, unit price
        // and time open dialogs over fixed three-entry lists built on each tap. tv_fangyuan posts
        // an event instead.
        switch (view.getId()) {
            case R.id.tv_chengshi://城市
                if (chengshi.size() > 0)
                    showDioge(chengshi, "城市");
                else
                    ToastUtils.showLong(getActivity(), "所在城市暂时为空");
                break;
            case R.id.tv_quyu://区域
                if (searchInt == -1) {
                    ToastUtils.showLong(getActivity(), "请先选择城市");
                    return;
                }
                // quyu is null until a picked city has at least one district. Picking a city
                // without districts sets it back to null.
                if (quyu != null)
                    showDioge(quyu, "区域");
                else
                    ToastUtils.showLong(getActivity(), "所在城市区域暂时为空");
                break;
            case R.id.tv_leixing://类型
                if (leixing.size() > 0)
                    showDioge(leixing, "类型");
                else
                    ToastUtils.showLong(getActivity(), "物业类型暂时为空");
                break;
            case R.id.tv_huxing://户型
                if (huxing.size() > 0) {
                    showDioge(huxing, "户型");
                } else
                    ToastUtils.showLong(getActivity(), "户型类型暂时为空");

                break;
            case R.id.tv_zongjia:
                List<Map<String, String>> list1 = null;
                if (list1 != null)
                    list1.clear();
                list1 = new ArrayList<>();
                // The first entry repeats the label title and the other two are sort directions.
                // Every entry has an empty id.
                Map<String, String> map1 = new HashMap<>();
                map1.put("type_name", "总价");
                map1.put("id", "");
                list1.add(map1);
                map1 = new HashMap<>();
                map1.put("type_name", "高到低");
                map1.put("id", "");
                list1.add(map1);
                map1 = new HashMap<>();
                map1.put("type_name", "低到高");
                map1.put("id", "");
                list1.add(map1);
                showDioge(list1, "总价");
                break;
            case R.id.tv_danjia:
                List<Map<String, String>> list2 = null;
                if (list2 != null)
                    list2.clear();
                list2 = new ArrayList<>();
                Map<String, String> map2 = new HashMap<>();
                map2.put("type_name", "单价");
                map2.put("id", "");
                list2.add(map2);
                map2 = new HashMap<>();
                map2.put("type_name", "高到低");
                map2.put("id", "");
                list2.add(map2);
                map2 = new HashMap<>();
                map2.put("type_name", "低到高");
                map2.put("id", "");
                list2.add(map2);
                showDioge(list2, "单价");
                break;
            case R.id.tv_shijian:
                List<Map<String, String>> list3 = null;
                if (list3 != null)
                    list3.clear();
                list3 = new ArrayList<>();
                Map<String, String> map3 = new HashMap<>();
                map3.put("type_name", "时间");
                map3.put("id", "");
                list3.add(map3);
                map3 = new HashMap<>();
                map3.put("type_name", "正序");
                map3.put("id", "");
                list3.add(map3);
                map3 = new HashMap<>();
                map3.put("type_name", "倒序");
                map3.put("id", "");
                list3.add(map3);
                showDioge(list3, "时间");
                break;
            case R.id.tv_fangyuan:
                // Posts a fresh FangYuan object on the default EventBus. Whatever is registered
                // for that type reacts to the tap.
                EventBus.getDefault().post(new FangYuan());
                break;
        }
    }

    private void showDioge(final List<Map<String, String>> list, final String Title) {
        // Dialog rows are the type_name values in list order. An entry without type_name yields a
        // null row.
        String[] items = new String[list.size()];
        int i = 0;
        for (Map<String, String> map : list) {
            items[i++] = map.get("type_name");
        }
        AlertDialog.Builder builer = new AlertDialog.Builder(getActivity());
        builer.setTitle(Title);
        builer.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog title identifies the city list. Only that dialog records the index
                // and parses the picked city's parent_id into the region list.
                if ("城市".equals(Title)) {
                    searchInt = which;
                    List<Map<String, String>> lists = CommonUtils.parseListMaps(list.get(which).get("parent_id"));
                    quyu = null;
                    if (lists != null && lists.size() > 0) {
                        quyu = new ArrayList<>();
                        quyu.clear();
                        quyu.addAll(lists);
                    }
                }
                // For every dialog, the picked entry's id and its index are written to the log.
                String id = list.get(which).get("id");
                JLog.i(id + "---"+which);

            }
        });
        builer.show();
    }

    /**
     * 添加房源
     */
    private void AddFangyuan() {
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                // Same result/sys format as the filter request.
                if (isDistory || TextUtils.isEmpty(json)) return;
                JLog.e(json);
                try {
                    JSONObject mJSONObject = new JSONObject(json);
                    int result = mJSONObject.getInt("result");
                    String sys = mJSONObject.getString("sys");
                    // With result 1, the footer returns to its idle text and the rows are
                    // appended. Any other result shows sys and marks the footer as fully loaded,
                    // keeping page where it is.
                    if (result == 1) {
                        pbJiazai.setVisibility(View.GONE);
                        tvJiazai.setText("加载更多");
                        dowebFangyuan(json);
                    } else {
                        ToastUtils.showLong(getActivity(), sys);
                        pbJiazai.setVisibility(View.GONE);
                        tvJiazai.setText("已全部加载");
                    }
                } catch (JSONException e) {
                    // An unreadable response undoes the page increment, so the next footer tap
                    // asks for the same page again.
                    e.printStackTrace();
                    page--;
                    pbJiazai.setVisibility(View.GONE);
                    tvJiazai.setText("加载更多");
                }
            }

            @Override
            public void requestError(VolleyError e) {
                if (isDistory) return;
                page--;
                pbJiazai.setVisibility(View.GONE);
                tvJiazai.setText("加载更多");
                ToastUtils.showLong(getActivity(), VolleyErrorHelper.getMessage(e, getActivity()));
            }
        };
        // The log line omits the search segment that the real request carries.
        JLog.i(Configs.HOUSING_LIST + "type/1/page/" + page);
        // For example, page 3 requests HOUSING_LIST + "type/1/page/3"; a search adds "/name/" and
        // its text.
        IRequest.get(getActivity(), Configs.HOUSING_LIST + "type/1/page/" + page + (TextUtils.isEmpty(chengshistr) ? "" : "/name/" + Uri.encode(chengshistr)), l);
    }

    /**
     * 数据
     *
     * @param json
     */
    private void dowebFangyuan(String json) {
        // Rows come from the response's "data" array. A null or empty page leaves data unchanged,
        // but the adapter is still notified.
        List<Map<String, String>> data1 = CommonUtils.parseListKeyMaps("data", json);
        if (data1 != null && data1.size() != 0)
            data.addAll(data1);
        gsFangYuanAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The flag is set before unbinding, so callbacks that arrive later stop before touching
        // the nulled view fields.
        isDistory = true;
        ButterKnife.unbind(this);
    }

    /**
     * Builds a title-plus-names array from the first entry in shaixuandatas whose id is "552" and
     * whose nested list is not empty. For example, nested names a and b give {"类型", a, b}. It
     * returns an empty array when shaixuandatas is null or no such entry is found; the other
     * branches return nothing.
     */
    public String[] getitems() {

        String[] mItems = {};
        if (shaixuandatas != null) {
            for (Map<String, String> somemap : shaixuandatas) {
                if ("552".equals(somemap.get("id"))) {//类型
                    List<Map<String, String>> list = CommonUtils.parseListMaps(somemap.get("parent_id"));
                    if (list.size() > 0) {
                        mItems = new String[list.size() + 1];
                        mItems[0] = "类型";
                        for (int i = 0; i < list.size(); i++) {
                            mItems[i + 1] = list.get(i).get("type_name");
                        }
                        return mItems;
                    }
                } else if ("556".equals(somemap.get("id"))) {//户型
                    List<Map<String, String>> list = CommonUtils.parseListMaps(somemap.get("parent_id"));
                    if (list.size() > 0) {
                        List<Map<String, String>> fenleilist = new ArrayList<>();
                        Map<String, String> map = new HashMap<>();
                        map.put("type_name", "户型");
                        fenleilist.add(map);
                        fenleilist.addAll(list);
                    }
                } else if ("553".equals(somemap.get("id"))) {//城市
                    List<Map<String, String>> list = CommonUtils.parseListMaps(somemap.get("parent_id"));
                    if (list.size() > 0) {
                        Map<String, String> map = new HashMap<>();
                        map.put("type_name", "城市");
                    }
                }
            }
        }

        return mItems;
    }
}
