/*
 * Shows a paged list of listings fetched over HTTP, with a footer that loads the next page, a
 * search box that restarts from page 1 with a name filter, and header buttons that open choice
 * dialogs. onCreateView binds the views and starts the first page request, then builds the footer,
 * adapter and filter lists, then starts a request for the filter options. Both requests answer
 * through callbacks that later fill data, leixing, huxing and chengshi. page and chengshistr are
 * shared by the footer, the search box and AddFangyuan, and isDistory keeps callbacks from
 * touching views after onDestroyView.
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

public class GsFangyuanFragment extends BaseFragment {
    /**
     * Footer views come from a separately inflated layout, so they are set in addjiazaigengduo
     * rather than by binding, and unbind does not clear them.
     */
    private TextView tvJiazai;
    private ProgressBar pbJiazai;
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
    @Bind(R.id.lv_fangyuan)
    ListView lvFangyuan;
    /**
     * Backing list shared with the adapter: pages are appended to it and a new search clears it,
     * each followed by notifyDataSetChanged.
     */
    private List<Map<String, String>> data;
    private GsFangYuanAdapter gsFangYuanAdapter;
    /**
     * Reset to false on every onCreateView and set true in onDestroyView; every request callback
     * checks it before doing anything.
     */
    private boolean isDistory = false;
    private List<Map<String, String>> chengshi;
    private List<Map<String, String>> huxing;
    private List<Map<String, String>> leixing;
    /**
     * Raw "data" list from the filter response, read only by getitems; it stays null until that
     * response succeeds.
     */
    private List<Map<String, String>> shaixuandatas;
    /**
     * 1-based page number: the footer increments it before requesting, search resets it to 1, and
     * a failed request decrements it.
     */
    private int page = 1;
    /**
     * Search text; when null or empty the list request carries no name filter.
     */
    private String chengshistr;
    /**
     * Index of the chosen entry in chengshi, or -1 until a city is chosen; the quyu button refuses
     * to open while it is -1.
     */
    private int searchInt = -1;
    /**
     * Area list of the chosen city; it stays null until a chosen city has areas, and is replaced
     * only when the new choice has a non-empty list.
     */
    private List<Map<String, String>> quyu = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gsfangyuan, container, false);
        ButterKnife.bind(this, view);
        isDistory = false;
        // page goes back to 1 here because the list containers are rebuilt below. The response to
        // AddFangyuan reads data, the adapter and the footer views, which addjiazaigengduo sets
        // right after this call.
        page = 1;
        AddFangyuan();
        addjiazaigengduo();
        AddupdoleFangyuan();
        return view;
    }

    /**
     * Builds the footer that loads more, creates fresh list and filter containers, and hooks the
     * search action.
     */
    private void addjiazaigengduo() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_more, null);
        LinearLayout lltMore = (LinearLayout) layout.findViewById(R.id.llt_jiazai);
        lltMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // page rises before the request so the request asks for the next page. For
                // example, after page 1 a click requests page 2, and if that fails the callback
                // brings page back to 1.
                page++;
                AddFangyuan();
                pbJiazai.setVisibility(View.VISIBLE);
                tvJiazai.setText("正在加载。。");
            }
        });
        tvJiazai = (TextView) layout.findViewById(R.id.tv_jiazai);
        pbJiazai = (ProgressBar) layout.findViewById(R.id.pb_jiazai);
        if (lvFangyuan.getFooterViewsCount() > 0) {
            lvFangyuan.removeFooterView(layout);
        }
        lvFangyuan.addFooterView(layout);
        // These are fresh containers for each view creation. Results from earlier views are
        // dropped, and page starts again from 1 in onCreateView.
        data = new ArrayList<>();
        gsFangYuanAdapter = new GsFangYuanAdapter(data, getActivity());
        lvFangyuan.setAdapter(gsFangYuanAdapter);
        //添加筛选条件容器
        chengshi = new ArrayList<>();
        huxing = new ArrayList<>();
        leixing = new ArrayList<>();
        //添加搜索监听
        edit_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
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

    /**
     * Fetches the filter options once per view. When result is 1 the response fills the filter
     * lists; otherwise the server's "sys" text is toasted. Parse errors are only logged.
     */
    private void AddupdoleFangyuan() {
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!isDistory && !TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    JSONObject mJSONObject;
                    try {
                        mJSONObject = new JSONObject(json);
                        // getInt and getString throw JSONException when a key is missing, which
                        // skips to the catch. Because sys is read before result is tested, a
                        // response without "sys" is dropped even when result is 1.
                        int result = mJSONObject.getInt("result");
                        //根据result确定是否做出下一步反应
                        String sys = mJSONObject.getString("sys");
                        if (result == 1) {
                            dogetsearchsuccess(json);
                        } else {
                            ToastUtils.showLong(getActivity(), sys);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                if (!isDistory) {
                    ToastUtils.showLong(getActivity(), VolleyErrorHelper.getMessage(e, getActivity()));
                }
            }
        };
        JLog.i(Configs.HOUSING_TYPES);
        IRequest.get(getActivity(), Configs.HOUSING_TYPES, l);
    }

    /**
     * Parses "data" twice: one copy is looped over here and the other is kept in shaixuandatas for
     * getitems. Each entry's parent_id holds a nested list that parseListMaps turns into rows.
     * Entries with id "554", "556" and "553" go to leixing, huxing and chengshi. addAll appends,
     * so these lists grow each time this runs on the same view.
     */
    private void dogetsearchsuccess(String json) {
        List<Map<String, String>> jsondata = CommonUtils.parseListKeyMaps("data", json);
        shaixuandatas = CommonUtils.parseListKeyMaps("data", json);
        for (Map<String, String> somemap : jsondata) {
            JLog.i(somemap.get("id") + somemap.get("type_name") + "----");
        }
        for (Map<String, String> somemap : jsondata) {
            JLog.i(somemap.get("id") + somemap.get("type_name") + "----" + somemap.get("parent_id"));
            if ("554".equals(somemap.get("id"))) {
                //提取类型list
                List<Map<String, String>> list = CommonUtils.parseListMaps(somemap.get("parent_id"));
                // A null or empty nested list adds nothing, so that filter button later shows its
                // empty toast.
                if (list != null && list.size() > 0) {
                    leixing.addAll(list);
                }
            } else if ("556".equals(somemap.get("id"))) {
                List<Map<String, String>> list = CommonUtils.parseListMaps(somemap.get("parent_id"));
                if (list != null && list.size() > 0) {
                    huxing.addAll(list);
                }
            } else if ("553".equals(somemap.get("id"))) {
                //提取城市list
                List<Map<String, String>> list = CommonUtils.parseListMaps(somemap.get("parent_id"));
                if (list != null && list.size() > 0) {
                    chengshi.addAll(list);
                }
            }
        }
    }

    /**
     * Tells buttons apart by view id. The buttons backed by server data show a toast instead of a
     * dialog while their list is empty.
     */
    @OnClick({R.id.tv_chengshi, R.id.tv_quyu, R.id.tv_leixing, R.id.tv_huxing, R.id.tv_zongjia, R.id.tv_danjia, R.id.tv_shijian, R.id.tv_guangchang, R.id.tv_fangyuan})
    public void onViewClicked(View view) {
        List<Map<String, String>> list = null;
        switch (view.getId()) {
            case R.id.tv_chengshi:
                if (chengshi.size() > 0) {
                    showDioge(chengshi, "城市");
                } else {
                    ToastUtils.showLong(getActivity(), "所在城市暂时为空");
                }
                break;
            case R.id.tv_quyu:
                if (searchInt == -1) {
                    ToastUtils.showLong(getActivity(), "请先选择城市");
                } else if (quyu != null) {
                    showDioge(quyu, "区域");
                } else {
                    ToastUtils.showLong(getActivity(), "所在城市区域暂时为空");
                }
                break;
            case R.id.tv_leixing:
                if (leixing.size() > 0) {
                    showDioge(leixing, "类型");
                } else {
                    ToastUtils.showLong(getActivity(), "物业类型暂时为空");
                }
                break;
            case R.id.tv_huxing:
                if (huxing.size() > 0) {
                    showDioge(huxing, "户型");
                } else {
                    ToastUtils.showLong(getActivity(), "户型类型暂时为空");
                }
                break;
            // Each sort button builds a fixed three-row list: a row repeating the title, then two
            // order choices. All ids are empty, so a pick is only logged.
            case R.id.tv_zongjia:
                if (list != null) {
                    list.clear();
                }
                list = new ArrayList<>();
                Map<String, String> map = new HashMap<>();
                map.put("type_name", "总价");
                map.put("id", "");
                list.add(map);
                map = new HashMap<>();
                map.put("type_name", "高到低");
                map.put("id", "");
                list.add(map);
                map = new HashMap<>();
                map.put("type_name", "低到高");
                map.put("id", "");
                list.add(map);
                showDioge(list, "总价");
                break;
            case R.id.tv_danjia:
                if (list != null) {
                    list.clear();
                }
                list = new ArrayList<>();
                Map<String, String> map2 = new HashMap<>();
                map2.put("type_name", "单价");
                map2.put("id", "");
                list.add(map2);
                map2 = new HashMap<>();
                map2.put("type_name", "高到低");
                map2.put("id", "");
                list.add(map2);
                map2 = new HashMap<>();
                map2.put("type_name", "低到高");
                map2.put("id", "");
                list.add(map2);
                showDioge(list, "单价");
                break;
            case R.id.tv_shijian:
                if (list != null) {
                    list.clear();
                }
                List<Map<String, String>> list1 = new ArrayList<>();
                Map<String, String> map3 = new HashMap<>();
                map3.put("type_name", "时间");
                map3.put("id", "");
                list1.add(map3);
                map3 = new HashMap<>();
                map3.put("type_name", "正序");
                map3.put("id", "");
                list1.add(map3);
                map3 = new HashMap<>();
                map3.put("type_name", "倒序");
                map3.put("id", "");
                list1.add(map3);
                showDioge(list1, "时间");
                break;
            case R.id.tv_guangchang:

                break;
            case R.id.tv_fangyuan:
                // Posts a new FangYuan event on the default EventBus for any registered
                // subscriber.
                EventBus.getDefault().post(new FangYuan());
                break;
        }
    }

    /**
     * Labels come from type_name in list order, so the dialog's which index is also the list
     * index. Only a dialog titled "城市" changes state: it records searchInt and loads quyu from the
     * chosen row's parent_id. Any other pick only logs the row's id.
     */
    private void showDioge(final List<Map<String, String>> list, final String Title) {
        String str[] = new String[list.size()];
        int i = 0;
        for (Map<String, String> map : list) {
            str[i++] = map.get("type_name");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(Title);
        builder.setItems(str, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if ("城市".equals(Title)) {
                    searchInt = which;
                    List<Map<String, String>> lists = CommonUtils.parseListMaps(list.get(which).get("parent_id"));
                    if (lists != null && lists.size() > 0) {
                        quyu = new ArrayList<>();
                        quyu.clear();
                        quyu.addAll(lists);
                    }
                }
                String id = list.get(which).get("id");
                JLog.i(id + "---" + which);
            }
        });
        builder.show();
    }

    private void AddFangyuan() {
        // Captures the page this request is for. A failure decrements page only if it has not
        // moved since, so a search that reset it meanwhile is not undone. For example, the footer
        // asks for page 3, the user then searches so page is 1, and the page-3 request fails: 1 !=
        // 3, so page stays 1.
        final int requested = page;
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!isDistory && !TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    JSONObject mJSONObject;
                    try {
                        mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        //根据result确定是否做出下一步反应
                        String sys = mJSONObject.getString("sys");
                        // When result is not 1, the server text is toasted and the footer reads as
                        // fully loaded. page is not decremented there, so a later footer click
                        // asks for the page after it.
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
                        // A malformed response is handled like a network error: page is rolled
                        // back and the footer is reset so the user can retry.
                        e.printStackTrace();
                        if (page == requested) {
                            page--;
                        }
                        pbJiazai.setVisibility(View.GONE);
                        tvJiazai.setText("加载更多");
                        ToastUtils.showLong(getActivity(), "加载失败");
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                if (!isDistory) {
                    if (page == requested) {
                        page--;
                    }
                    pbJiazai.setVisibility(View.GONE);
                    tvJiazai.setText("加载更多");
                    ToastUtils.showLong(getActivity(), VolleyErrorHelper.getMessage(e, getActivity()));
                }
            }
        };
        // For example, page 2 gives HOUSING_LIST + "type/1/page/2"; a search adds "/name/" and its
        // text.
        JLog.i(Configs.HOUSING_LIST + "type/1/page/" + page);
        IRequest.get(getActivity(), Configs.HOUSING_LIST + "type/1/page/" + page + (TextUtils.isEmpty(chengshistr) ? "" : "/name/" + Uri.encode(chengshistr)), l);
    }

    /**
     * Appends the rows of one page after the existing ones. A null or empty page leaves data
     * unchanged, but the adapter is still notified.
     */
    private void dowebFangyuan(String json) {
        List<Map<String, String>> data1 = CommonUtils.parseListKeyMaps("data", json);
        if (data1 != null && data1.size() != 0) {
            //后向追加
            data.addAll(data1);
        }
        gsFangYuanAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The flag is set before unbinding so that responses arriving after this point skip every
        // view update.
        isDistory = true;
        ButterKnife.unbind(this);
    }

    /**
     * Returns "类型" followed by the type_name of each nested row under the entry whose id is "552".
     * When shaixuandatas is null or that entry is missing or empty, it returns the empty array.
     */
    public String[] getitems() {
        String items[] = {};
        if (shaixuandatas != null) {
            for (Map<String, String> somemap : shaixuandatas) {
                if ("552".equals(somemap.get("id"))) {
                    List<Map<String, String>> list = CommonUtils.parseListMaps(somemap.get("parent_id"));
                    if (list.size() > 0) {
                        items = new String[list.size() + 1];
                        items[0] = "类型";
                        for (int i = 0; i < list.size(); i++) {
                            items[i + 1] = list.get(i).get("type_name");
                        }
                        return items;
                    }
                } else if ("556".equals(somemap.get("id"))) {
                    List<Map<String, String>> list = CommonUtils.parseListMaps(somemap.get("parent_id"));
                    if (list.size() > 0) {
                        List<Map<String, String>> fenleilist = new ArrayList<>();
                        Map<String, String> map = new HashMap<>();
                        map.put("type_name", "户型");
                        fenleilist.add(map);
                        fenleilist.addAll(list);
                    }
                } else if ("553".equals(somemap.get("id"))) {
                    List<Map<String, String>> list = CommonUtils.parseListMaps(somemap.get("parent_id"));
                    if (list.size() > 0) {
                        Map<String, String> map = new HashMap<>();
                        map.put("type_name", "城市");
                    }
                }
            }
        }
        return items;
    }
}
