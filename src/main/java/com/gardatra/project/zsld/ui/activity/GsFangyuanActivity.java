/*
 * Shows a paged list of listings and lets the user filter it by search text and pick options from
 * dialogs. AddFangyuan requests one page from Configs.HOUSING_LIST and appends the result to data,
 * the list GsFangYuanAdapter displays; the footer's tap raises page and requests again, and the
 * search action resets page and data first. A separate request to Configs.HOUSING_TYPES fills the
 * chengshi, leixing and huxing option lists, which the header TextViews open in AlertDialog
 * pickers. onCreate calls AddFangyuan before addjiazaigengduo creates data, the adapter and the
 * footer views, so the first response must arrive after onCreate has returned. Network callbacks
 * check isDistory so that responses arriving after onDestroy are dropped.
 */
package com.gardatra.project.zsld.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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

public class GsFangyuanActivity extends BaseActivity {
    @Bind(R.id.lv_fangyuan)
    ListView lvFangyuan;
    @Bind(R.id.tv_chengshi)  TextView tvChengshi;
    @Bind(R.id.tv_quyu)      TextView tvQuyu;
    @Bind(R.id.tv_leixing)   TextView tvLeixing;
    @Bind(R.id.tv_huxing)    TextView tvHuxing;
    @Bind(R.id.tv_zongjia)   TextView tvZongjia;
    @Bind(R.id.tv_danjia)    TextView tvDanjia;
    @Bind(R.id.tv_shijian)   TextView tvShijian;
    /**
     * Set in onDestroy and read by every request callback, which return early once it is true.
     */
    private boolean isDistory = false;
    @Bind(R.id.edit_search)
    TextView edit_Search;
    @Bind(R.id.ll_belowsearch)
    LinearLayout ll_BelowSearch;

    /**
     * One-based page index appended to the list URL; it is reset to 1 by a new search.
     */
    private int page = 1;
    /**
     * Kept so the anonymous listeners and dialogs can use the activity as their Context.
     */
    private GsFangyuanActivity thisActivity = this;
    private GsFangYuanAdapter gsFangYuanAdapter;
    /**
     * Backs gsFangYuanAdapter; it is cleared on search and appended to by each page, and the
     * adapter is notified after every change.
     */
    private List<Map<String, String>> data ;
    private List<Map<String, String>> chengshi ;
    private List<Map<String, String>> huxing;
    private List<Map<String, String>> leixing;
    private ProgressBar pbJiazai;
    private TextView tvJiazai;
    /**
     * Full "data" array from the HOUSING_TYPES response, kept for getitems; it stays null until
     * that response succeeds.
     */
    private List<Map<String, String>> shaixuandatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_gsfangyuan);
        AddFangyuan();
        addjiazaigengduo();
        AddupdoleFangyuan();
        doSearch();
    }

    /**
     * Replaces whatever ll_BelowSearch holds with a freshly inflated filter layout, so calling
     * this again does not stack copies.
     */
    private void doSearch() {
        //添加搜索栏下方的筛选布局
        ll_BelowSearch.removeAllViews();
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_fangyuan_search, null);
        GridView gvCity = (GridView) layout.findViewById(R.id.gv_city);
        GridView gvLouceng = (GridView) layout.findViewById(R.id.gv_louceng);
        GridView gvDanjia = (GridView) layout.findViewById(R.id.gv_danjia);
        GridView gvTime = (GridView) layout.findViewById(R.id.gv_time);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);
        TextView tvCity = (TextView) layout.findViewById(R.id.tv_city1);
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ll_BelowSearch.addView(layout);
    }

    private void addjiazaigengduo() {
        //添加加载更多
        View view = LayoutInflater.from(this).inflate(R.layout.layout_more, null);
        LinearLayout lltMore = (LinearLayout) view.findViewById(R.id.llt_jiazai);
        lltMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page number goes up before the request, so page 2 asks for
                // ".../type/1/page/2". A network error lowers it again.
                page ++;
                AddFangyuan();
                // The spinner and loading text show while the request runs, and the request
                // callbacks hide or reset them.
                pbJiazai.setVisibility(View.VISIBLE);
                tvJiazai.setText("正在加载。。");
            }
        });
        // These are found in the same footer view, so they exist only after this method has run.
        tvJiazai = (TextView) view.findViewById(R.id.tv_jiazai);
        pbJiazai = (ProgressBar)view.findViewById(R.id.pb_jiazai);
        if (lvFangyuan.getFooterViewsCount()>0){
            lvFangyuan.removeFooterView(view);
        }
        // On older Android versions addFooterView must come before setAdapter, which is why the
        // footer is added before the adapter is created below.
        lvFangyuan.addFooterView(view);
        data = new ArrayList<>();
        gsFangYuanAdapter = new GsFangYuanAdapter(data,this);
        lvFangyuan.setAdapter(gsFangYuanAdapter);
        chengshi = new ArrayList<>();
        huxing = new ArrayList<>();
        leixing = new ArrayList<>();
        //添加地址搜索
        edit_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search keeps the text as the name filter, returns to page 1 and empties the
                // list before requesting, so the old results disappear and the first page of
                // matches replaces them.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                  chengshistr = v.getText().toString();
                    page = 1;
                    data.clear();
                    gsFangYuanAdapter.notifyDataSetChanged();
                    AddFangyuan();
                }
                // Returning false leaves the keyboard's default handling of the action in place.
                return false;
            }
        });
    }

    /**
     * Fetches the option lists once, at creation; a result of 1 hands the whole body to
     * dogetsearchsuccess, and any other value shows the server's "sys" text.
     */
    private void AddupdoleFangyuan() {
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (isDistory){
                    return;
                }
                // An empty body is ignored without a message.
                if (TextUtils.isEmpty(json)){
                    return;
                }
                JLog.e(json);
                try {
                    JSONObject mJSONObject = new JSONObject(json);
                    int result = mJSONObject.getInt("result");
                    // getString throws when "sys" is absent, so even a successful reply needs that
                    // key to reach dogetsearchsuccess.
                    String sys = mJSONObject.getString("sys");
                    if (result == 1){
                        dogetsearchsuccess(json);
                    } else {
                        ToastUtils.showLong(thisActivity,sys);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void requestError(VolleyError e) {
                if (!isDistory){
                    ToastUtils.showLong(thisActivity, VolleyErrorHelper.getMessage(e, thisActivity));
                }
            }
        };
        JLog.i(Configs.HOUSING_TYPES);
        IRequest.get(thisActivity, Configs.HOUSING_TYPES, listener);
    }

    /**
     * Each entry of "data" is routed by its id, and its parent_id value holds a nested list of
     * options that parseListMaps turns into maps.
     */
    private void dogetsearchsuccess(String json) {
        List<Map<String,String>> jsondata = CommonUtils.parseListKeyMaps("data",json);
        // Parsed a second time so getitems keeps its own list apart from the one looped over here.
        shaixuandatas = CommonUtils.parseListKeyMaps("data",json);
        for (Map<String, String> somemap : jsondata) {
            JLog.i(somemap.get("id") + somemap.get("type_name") + "----");
        }
        for (Map<String, String> somemap : jsondata) {
            JLog.i(somemap.get("id") + somemap.get("type_name") + "----"+somemap.get("parent_id"));
            // Ids 554, 556 and 553 feed leixing, huxing and chengshi respectively; other ids are
            // skipped, and a missing or empty nested list adds nothing.
            if ("554".equals(somemap.get("id"))) {
                List<Map<String, String>> list = CommonUtils.parseListMaps(somemap.get("parent_id"));
                if (list != null && list.size() > 0) {
                    // Options are appended, not replaced, so processing the same response twice
                    // would list every option twice.
                    leixing.addAll(list);
                }
            } else if ("556".equals(somemap.get("id"))) {
                List<Map<String, String>> list = CommonUtils.parseListMaps(somemap.get("parent_id"));
                if (list != null && list.size() > 0) {
                    huxing.addAll(list);
                }
            }else if ("553".equals(somemap.get("id"))){
                List<Map<String, String>> list = CommonUtils.parseListMaps(somemap.get("parent_id"));
                if (list != null && list.size() > 0) {
                    chengshi.addAll(list);
                }
            }
        }
    }

    @OnClick({R.id.tv_chengshi, R.id.tv_guangchang,
            R.id.tv_quyu, R.id.tv_fangyuan, R.id.tv_zongjia,R.id.tv_danjia,R.id.tv_shijian,
            R.id.tv_huxing, R.id.tv_leixing})
    public void onViewClicked(View view) {
        List<Map<String, String>> list = null;
        switch (view.getId()) {
            //城市
            case R.id.tv_chengshi:
                if (chengshi.size()>0){
                    showDioge(chengshi,"城市");
                } else {
                    ToastUtils.showLong(thisActivity,"所在城市暂时为空");
                }
                break;
            case R.id.tv_guangchang:
                break;
            case R.id.tv_quyu:
                // searchInt stays -1 until a city is chosen; after that, quyu is null when the
                // chosen city has no districts, which gives the second message.
                if (searchInt == -1){
                    ToastUtils.showLong(thisActivity,"请先选择城市");
                } else if (quyu!=null){
                    showDioge(quyu,"区域");
                } else {
                    ToastUtils.showLong(thisActivity,"所在城市区域暂时为空");
                }
                break;
            // Posts a new FangYuan event on the default EventBus for whatever subscriber listens
            // for it.
            case R.id.tv_fangyuan:
                EventBus.getDefault().post(new FangYuan());
                break;
            case R.id.tv_zongjia:
               // 总价
                if (list != null) {
                    list.clear();
                }
                // The three sort options are built anew on each tap, with the heading as the first
                // row and empty ids, so choosing one only logs an empty id and its index.
                list = new ArrayList<Map<String, String>>();
                Map<String,String> map1 = new HashMap<>();
                map1.put("type_name","总价");
                map1.put("id","");
                list.add(map1);
                map1 = new HashMap<>();
                map1.put("type_name","高到低");
                map1.put("id","");
                list.add(map1);
                map1 = new HashMap<>();
                map1.put("type_name","低到高");
                map1.put("id","");
                list.add(map1);
                showDioge(list,"总价");
                break;
            case R.id.tv_danjia:
                // 单价
                if (list != null) {
                    list.clear();
                }
                list = new ArrayList<Map<String, String>>();
                Map<String,String> map2 = new HashMap<>();
                map2.put("type_name","单价");
                map2.put("id","");
                list.add(map2);
                map2 = new HashMap<>();
                map2.put("type_name","高到低");
                map2.put("id","");
                list.add(map2);
                map2 = new HashMap<>();
                map2.put("type_name","低到高");
                map2.put("id","");
                list.add(map2);

                showDioge(list,"单价");
                break;
            case R.id.tv_shijian:
                if (list != null) {
                    list.clear();
                }
                 list = new ArrayList<Map<String, String>>();
                Map<String,String> map3 = new HashMap<>();
                map3.put("type_name","时间");
                map3.put("id","");
                list.add(map3);
                map3 = new HashMap<>();
                map3.put("type_name","正序");
                map3.put("id","");
                list.add(map3);
                map3 = new HashMap<>();
                map3.put("type_name","倒序");
                map3.put("id","");
                list.add(map3);
                showDioge(list,"时间");
                break;
            case R.id.tv_leixing:
                //物业类型
                if (leixing.size()>0){
                    showDioge(leixing,"类型");
                } else {
                    ToastUtils.showLong(thisActivity,"物业类型暂时为空");
                }
                break;
            case R.id.tv_huxing:
                // 户型
                if (huxing.size()>0){
                    showDioge(huxing,"户型");
                } else {
                    ToastUtils.showLong(thisActivity,"户型类型暂时为空");
                }
                break;
        }
    }

    /**
     * searchInt holds the index of the last city picked and stays -1 until then. quyu is set to
     * that city's districts, or null when its parent_id parses to no list or an empty one.
     */
    private int searchInt = -1;
    private String chengshistr ;
    private List<Map<String, String>> quyu = null;
    /**
     * Builds the dialog rows from each map's type_name in list order, so the index returned in
     * which maps straight back to the same entry of list.
     */
    private void showDioge(final List<Map<String, String>> list, final String Title) {
        String[] items = new String[list.size()];
        int i= 0;
        for (Map<String, String> map : list) {
            // A map without type_name gives a null row.
            items[i++] = map.get("type_name");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(thisActivity);
        builder.setTitle(Title);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the list opened for tv_chengshi changes state: picking its third entry sets
                // searchInt to 2 and loads quyu from that entry's parent_id; other dialogs only
                // log.
                if ("城市".equals(Title)){
                    searchInt = which;
                    List<Map<String, String>> lists = CommonUtils.parseListMaps(list.get(which).get("parent_id"));
                    if (lists != null && lists.size() > 0) {
                        quyu = new ArrayList<>();
                        quyu.clear();
                        quyu.addAll(lists);
                    } else {
                        quyu = null;
                    }
                }
                String id = list.get(which).get("id");
                JLog.i(id+"---"+which);
            }
        });
        builder.show();
    }

    /**
     * Requests the current page with the search name if one is set; a result of 1 appends the rows
     * and restores the footer, any other result is treated as the end of the list.
     */
    private void AddFangyuan() {
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (isDistory){
                    return;
                }
                if (TextUtils.isEmpty(json)){
                    return;
                }
                JLog.e(json);
                try {
                    JSONObject mJSONObject = new JSONObject(json);
                    int result = mJSONObject.getInt("result");
                    String sys = mJSONObject.getString("sys");
                    if (result == 1){
                        pbJiazai.setVisibility(View.GONE);
                        tvJiazai.setText("加载更多");
                        dowebFangyuan(json);
                    } else {
                        ToastUtils.showLong(thisActivity,sys);
                        pbJiazai.setVisibility(View.GONE);
                        tvJiazai.setText("已全部加载");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void requestError(VolleyError e) {
                if (!isDistory){
                    // Rolling back means a failed request for page 3 returns page to 2, so the
                    // next tap asks for 3 again; page never drops below 1.
                    if (page > 1) {
                        page--;
                    }
                    pbJiazai.setVisibility(View.GONE);
                    tvJiazai.setText("加载更多");
                    ToastUtils.showLong(thisActivity, VolleyErrorHelper.getMessage(e, thisActivity));
                }
            }
        };
        // Logs the URL without the name part that the request itself may add.
        JLog.i(Configs.HOUSING_LIST+"type/1/page/"+page);
        // Example: page 3 requests HOUSING_LIST + "type/1/page/3"; a search adds "/name/" and its
        // text.
        IRequest.get(thisActivity, Configs.HOUSING_LIST+"type/1/page/"+page+(TextUtils.isEmpty(chengshistr) ? "" : "/name/" + Uri.encode(chengshistr)), listener);

    }

    /**
     * Appends a page to data; a missing or empty "data" array leaves the list as it was, but the
     * adapter is notified in either case.
     */
    private void dowebFangyuan(String json) {
        List<Map<String,String>> data1 = CommonUtils.parseListKeyMaps("data",json);
        if (data1 != null && data1.size()!=0){
            data.addAll(data1);
        }
        gsFangYuanAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is set before the fields are cleared, so late callbacks return before they
        // touch the cleared views.
        isDistory = true;
        ButterKnife.unbind(this);
    }

    /**
     * Returns a heading followed by the type_name of each option in the first entry with id 552
     * that has options; with two options the result has length 3. It returns an empty array while
     * shaixuandatas is null or when no such entry has any.
     */
    public  String[] getitems() {
        String[] mItems = new String[0];
        if (shaixuandatas!=null){
            for (Map<String, String> somemap : shaixuandatas) {
                if ("552".equals(somemap.get("id"))) {
                    List<Map<String, String>> list = CommonUtils.parseListMaps(somemap.get("parent_id"));
                    if (list.size() > 0) {
                        mItems = new String[list.size() + 1];
                        mItems[0] = "类型";
                        for (int i = 0; i < list.size(); i++) {
                            mItems[i + 1] = list.get(i).get("type_name");
                        }
                        return mItems;
                    }
                } else if ("556".equals(somemap.get("id"))) {
                    List<Map<String, String>> list = CommonUtils.parseListMaps(somemap.get("parent_id"));
                    if (list.size() > 0) {
                        List<Map<String, String>> fenleilist = new ArrayList<>();
                        HashMap<String,String> map = new HashMap<String, String>();
                        map.put("type_name","户型");
                        fenleilist.add(map);
                        fenleilist.addAll(list);
                    }
                } else if ("553".equals(somemap.get("id"))){
                    List<Map<String, String>> list = CommonUtils.parseListMaps(somemap.get("parent_id"));
                    if (list.size() > 0) {

                        HashMap<String,String> map = new HashMap<String, String>();
                        map.put("type_name","城市");

                    }
                }
            }
        }
        return mItems;
    }
}
