/*
 * Shows a rotating banner above a paged list of feed items, split into three tabs numbered 1 to 3
 * that share one NoScrollListView. The field type holds the active tab and is the shared selector:
 * getList, notifyDataSetChanged, the page counters and the request's type parameter all switch on
 * it, so it must be set before any of them runs. initView loads the banner and the first page of
 * tab 1, changeTab swaps adapters and fetches a tab's first page when it builds that tab's
 * adapter, and the load-more row fetches the next page. Follow toggles patch an item in place, and
 * EventBus events clear every tab and reload the active one.
 */
package com.gardatra.project.zsld.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.jude.rollviewpager.NoScrollListView;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.bean.BeExit2;
import com.gardatra.project.zsld.bean.DongTai;
import com.gardatra.project.zsld.bean.Exit;
import com.gardatra.project.zsld.bean.GuanZhu;
import com.gardatra.project.zsld.bean.Login;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.activity.DongtaiXiangqingActivity;
import com.gardatra.project.zsld.ui.activity.SearchDongtaiActivity;
import com.gardatra.project.zsld.ui.adapter.AdapterDongtai;
import com.gardatra.project.zsld.ui.adapter.AdapterLunshi;
import com.gardatra.project.zsld.ui.adapter.Adaptershipin;
import com.gardatra.project.zsld.ui.adapter.ZixunLoopAdapter;
import com.gardatra.project.zsld.utils.AotherLoginUtile;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.DensityUtils;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.volley.RequestParams;
import com.gardatra.project.zsld.widget.MyBGAStickyNavLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZixunFragment extends BaseFragment {

    @Bind(R.id.roll_view_pager)
    RollPagerView rollViewPager;

    /**
     * Its scroll callback, set in initView, drives the title bar fade and the height of hideView.
     */
    @Bind(R.id.Bga)
    MyBGAStickyNavLayout Bga;
    @Bind(R.id.tv_zhanname)
    TextView tvZhanname;
    @Bind(R.id.tv_dongtai)
    TextView tv_dongtai;
    @Bind(R.id.tv_mendian)
    TextView tv_mendian;
    @Bind(R.id.rl_wodeguanzhu2)
    TextView rl_wodeguanzhu2;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.hide_view)
    ImageView hideView;
    @Bind(R.id.iv_user)
    ImageView ivUser;
    /**
     * Read from shared preferences under "id" with the empty string as default; the logout events
     * set it back to empty. It is sent as user_id with feed requests and placed in follow URLs.
     */
    private String uid;
    private ZixunLoopAdapter homeLoopAdapter;
    /**
     * Set once the view is destroyed; the banner callbacks check it so that late responses show no
     * toasts for a detached fragment.
     */
    private boolean isDistory = false;
    /**
     * Banner entries given to ZixunLoopAdapter; doRollSuccess refills this same list and notifies
     * the adapter instead of replacing the reference.
     */
    private List<Map<String, String>> url = null;
    /**
     * Running sum of vertical scroll deltas. Code only ever adds to it, so it tracks the net
     * scroll position since the fragment was created.
     */
    private int huadong;
    @Bind(R.id.lv_fangyuan)
    NoScrollListView lvFangyuan;
    @Bind(R.id.tv_jiazai)
    TextView tvJiazai;
    @Bind(R.id.pb_jiazai)
    ProgressBar pbJiazai;

    /**
     * Backing lists for tabs 1, 2 and 3; each adapter is built over one of them, and
     * doLoupanDataSuccess appends pages to them in place.
     */
    private List<Map<String, String>> list1, list2, list3;
    private AdapterDongtai adapterdongtai;
    private AdapterLunshi adapterlunshi;
    private Adaptershipin adaptershipin;

    /**
     * ButterKnife.bind must run before initView, which touches the bound views. uid is read first
     * because initRollViewpager passes it to the banner adapter and AddLoupanData sends it. The
     * register call here pairs with the unregister in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zixun, container, false);
        ButterKnife.bind(this, view);
        uid = (String) SharedPrefsUtil.get(getActivity(), "id", "");
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    /**
     * Setting isDistory and unbinding, which nulls pbJiazai and the other views, lets callbacks
     * that arrive after this point see that the view is gone and return.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isDistory = true;
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Next page to request for each tab. Each one starts at 1, grows by one only after a page is
     * parsed, and goes back to 1 on every EventBus event.
     */
    private int page1 = 1, page2 = 1, page3 = 1;

    /**
     * type is set to 1 first because AddLoupanData reads it to choose the page and the tab.
     * initRollViewpager runs before AddRoll because a banner response writes into url and
     * homeLoopAdapter.
     */
    private void initView() {

        type = 1;
        initRollViewpager();
        AddRoll();
        AddLoupanView();
        AddLoupanData();

        Bga.setOnScrollChanged(new MyBGAStickyNavLayout.OnScrollChanged() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                huadong += (t - oldt);

                // Example: if maxOffset comes to 400 px and huadong is 100, m is 0.75 and alpha is
                // 191.25; at huadong 0 alpha is 255, and a negative huadong pushes it above 255.
                double maxOffset = DensityUtils.dp2px(getActivity(), 200);
                double m = 1.0 - huadong / maxOffset;
                double alpha = 255 * m;
                // Below 50 the bar counts as fully transparent, so the icons turn white, alpha is
                // forced to 0 and the search icon is hidden.
                if (alpha < 50) {
                    ivSearch.setImageResource(R.drawable.search);
                    ivUser.setImageResource(R.drawable.user_home_bai);
                    alpha = 0;
                    ivSearch.setVisibility(View.GONE);
                } else {
                    ivSearch.setVisibility(View.VISIBLE);
                }
                // Only a negative scroll total lifts alpha past 255. Between 255 and 300 the icons
                // switch to their selected drawables, and above 300 they are left as they are.
                if (alpha > 255) {

                    if (alpha < 300) {
                        ivSearch.setImageResource(R.drawable.search_sel);
                        ivUser.setImageResource(R.drawable.user_sel1);
                    }

                }
                // The alpha becomes the two hex digits of an #AARRGGBB colour: 191 gives bf, and a
                // forced 0 gives 0, padded to 00. Any value from 256 up gives three digits, and
                // the length check then leaves the title colours unchanged rather than pass
                // Color.parseColor a string of the wrong length.
                String h = Integer.toHexString((int) alpha);
                if (h.length() == 1) {
                    h = "0" + h;
                }
                if (h.length() < 3) {
                    rlTitle.setBackgroundColor(Color.parseColor("#" + h + "ffffff"));
                    tvZhanname.setTextColor(Color.parseColor("#" + h + "333333"));
                }
                // hideView grows only after the scroll total passes maxOffset: with maxOffset 400
                // px and huadong 500 it is 100 px high, and below that point it is 0.
                int he = Math.max(0, (int) (huadong-maxOffset));
                LinearLayout.LayoutParams InteriorHeight = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, he);
                hideView.setLayoutParams(InteriorHeight);
            }
        });
    }

    /**
     * Creates all three backing lists but only the tab 1 adapter; changeTab creates the others.
     * Item clicks call getList at click time, so they index into the active tab, and the size
     * check skips positions past a list that an event has just cleared.
     */
    private void AddLoupanView() {
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        list3 = new ArrayList<>();
        adapterdongtai = new AdapterDongtai(getActivity(), list1);
        lvFangyuan.setAdapter(adapterdongtai);
        lvFangyuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Map<String, String>> list = getList();
                if (list != null && list.size() > position) {
                    Intent intent = new Intent(getActivity(), DongtaiXiangqingActivity.class);
                    intent.putExtra("id", list.get(position).get("id"));
                    intent.putExtra("uid", uid);
                    intent.putExtra("type", type);
                    intent.putExtra("videoImageUrl", list.get(position).get("product_img"));
                    startActivity(intent);
                }
            }
        });
        // changeTab attaches this same listener to the tab 2 and tab 3 adapters, so follow actions
        // from every tab go through Guanzhu.
        adapterdongtai.setOnAddClickListener(listrner);
    }

    /**
     * The banner advances every 5000 ms with a 500 ms page animation, and its dot indicator uses
     * yellow and gray.
     */
    private void initRollViewpager() {

        url = new ArrayList<>();
        homeLoopAdapter = new ZixunLoopAdapter(rollViewPager, url, getActivity());
        homeLoopAdapter.setUid(uid);
        rollViewPager.setAdapter(homeLoopAdapter);
        rollViewPager.setPlayDelay(5000);
        rollViewPager.setAnimationDurtion(500);
        rollViewPager.setHintView(new ColorPointHintView(getActivity(), Color.YELLOW, Color.GRAY));
        rollViewPager.setHintPadding(0, 0, 0, 20);

    }

    /**
     * The result code decides the outcome: 0 and 2 show a toast and 1 loads the banner. Any other
     * value, or JSON that fails to parse, is ignored apart from the printed stack trace, and empty
     * responses are skipped.
     */
    private void AddRoll() {

        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String result) {
                if (!isDistory) {
                    if (!TextUtils.isEmpty(result)) {
                        JLog.e(result);
                        try {
                            JSONObject mJSONObject = new JSONObject(result);
                            int results = mJSONObject.getInt("result");
                            if (results == 0) {
                                ToastUtils.showLong(getActivity(), "首页广告获取失败");
                            } else if (results == 1) {
                                doRollSuccess(result);
                            } else if (results == 2) {
                                ToastUtils.showLong(getActivity(), "首页广告信息为空");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void requestError(VolleyError error) {
                if (!isDistory) {
                    ToastUtils.showLong(getActivity(), VolleyErrorHelper.getMessage(error, getActivity()));
                }
            }
        };

        IRequest.get(getActivity(), Configs.GET_ZIXUN_BANNER, listener);
    }

    /**
     * A null or empty data list leaves the current banner in place.
     */
    private void doRollSuccess(String result) {
        List<Map<String, String>> list = CommonUtils.parseListKeyMaps("data", result);
        if (list != null && list.size() != 0) {
            url.clear();
            url.addAll(list);
            homeLoopAdapter.notifyDataSetChanged();
        }
    }

    /**
     * type is copied into requestType when the request is built. On success, type is switched to
     * requestType around doLoupanDataSuccess so the page lands in the tab that asked for it. If
     * tab 2 was requested and the user has since moved to tab 3, list2 gets the rows, page2 is
     * incremented and adapterlunshi is notified, and then type goes back to 3.
     */
    private void AddLoupanData() {

        final int requestType = type;
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String result) {
                // pbJiazai is null once the view is unbound, so a response that arrives after
                // onDestroyView is dropped.
                if (pbJiazai != null && !TextUtils.isEmpty(result)) {
                    JLog.e(result);
                    try {
                        JSONObject mJSONObject = new JSONObject(result);
                        int results = mJSONObject.getInt("result");
                        // sys and label must both be present: if either is missing, getString
                        // throws and the catch drops the response even when result is 1.
                        String sys = mJSONObject.getString("sys");
                        String label = mJSONObject.getString("label");
                        AotherLoginUtile.showdiolg(getActivity(), label);
                        if (results == 1) {
                            int currentType = type;
                            type = requestType;
                            doLoupanDataSuccess(result);
                            type = currentType;
                        } else {
                            pbJiazai.setVisibility(View.GONE);
                            tvJiazai.setText("已加载全部数据");
                            ToastUtils.showLong(getActivity(), sys);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError error) {
                if (pbJiazai == null) {
                    return;
                }
                pbJiazai.setVisibility(View.GONE);
                tvJiazai.setText("暂无数据");
                ToastUtils.showLong(getActivity(), VolleyErrorHelper.getMessage(error, getActivity()));
            }
        };
        RequestParams pram = new RequestParams();
        // uid defaults to the empty string rather than null, so a logged-out user still sends an
        // empty user_id.
        if (uid != null) {
            pram.put("user_id", uid);
        }
        int page = 1;
        switch (type) {
            case 1:
                page = page1;
                break;
            case 2:
                page = page2;
                break;
            case 3:
                page = page3;
                break;

        }
        pram.put("page", page + "");
        // Ten items per page; the page number grows by one for each successful response, not by
        // the number of items.
        pram.put("size", "10");
        pram.put("type", type + "");
        IRequest.post(getActivity(), Configs.GETDYNAMIC, pram, listener);

    }


    /**
     * Only action type 2 is handled. The login prompt shows only when uid is exactly the empty
     * string; a null uid goes on to Guanzhu.
     */
    private AdapterDongtai.OnAddClickListener listrner = new AdapterDongtai.OnAddClickListener() {
        @Override
        public void onItemClick(int position, int type) {
            switch (type) {
                case 2:
                    if (TextUtils.isEmpty(uid) && uid != null) {
                        ToastUtils.showLong(getActivity(), "请您先登录");
                    } else {
                        Guanzhu(position);
                    }
                    break;
            }

        }
    };
    /**
     * Active tab, 1 to 3. initView and changeTab set it, and the feed response handler swaps it
     * for a moment.
     */
    private int type;

    /**
     * Toggles the follow state of the item at position in the active tab: a stored attion of "1"
     * sends status 2, and anything else sends status 1. For uid 7, item id 42 and attion "1", the
     * URL ends in uid/7/pid/42/status/2; a null uid leaves out the uid segment.
     */
    private void Guanzhu(final int position) {

        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    JLog.e(result);
                    try {
                        JSONObject mJSONObject = new JSONObject(result);
                        int results = mJSONObject.getInt("result");
                        int attion = mJSONObject.getInt("attion");
                        String label = mJSONObject.getString("label");
                        // The value showdiolg returns decides whether a successful toggle is
                        // applied: when it is true, the item is left unchanged.
                        boolean isloginOut = AotherLoginUtile.showdiolg(getActivity(), label);
                        if (results == 0) {
                            ToastUtils.showLong(getActivity(), "关注失败");
                        } else if (results == 1) {
                            if (!isloginOut) {
                                doGuanZhuSuccess(attion, position);
                            }
                        } else {
                            ToastUtils.showLong(getActivity(), "关注失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void requestError(VolleyError error) {
                ToastUtils.showLong(getActivity(), VolleyErrorHelper.getMessage(error, getActivity()));
            }
        };
        String userid;
        if (uid == null) {
            userid = "";
        } else {
            userid = "uid/" + uid + "/";
        }

        List<Map<String, String>> list = getList();
        if (list != null && list.size() > position) {
            String status;
            if (list.get(position).get("attion").equals("1")) {
                status = "2";
            } else {
                status = "1";
            }
            JLog.e(status);

            IRequest.get(getActivity(), Configs.DYNAMIC + userid + "pid/" + list.get(position).get("id") + "/status/" + status, listener);
        }

    }

    /**
     * A type outside 1 to 3 returns a new empty list that is not kept, so anything added to it is
     * lost.
     */
    private List<Map<String, String>> getList() {
        List<Map<String, String>> list = null;
        switch (type) {
            case 1:
                list = list1;
                break;
            case 2:
                list = list2;
                break;
            case 3:
                list = list3;
                break;
        }
        if (list == null) {
            list = new ArrayList<Map<String, String>>();
        }
        return list;
    }

    /**
     * Stores the server's attion as a string so that the next toggle in Guanzhu reads the new
     * state, then refreshes the active adapter. The list is looked up again by type, so the change
     * goes to the tab that is active when the response arrives.
     */
    private void doGuanZhuSuccess(int attion, int position) {
        List<Map<String, String>> list = getList();
        if (list != null && list.size() > position) {
            list.get(position).put("attion", attion + "");
            if (attion == 1) {
                ToastUtils.showLong(getActivity(), "已经关注");

            } else {
                ToastUtils.showLong(getActivity(), "已经取消关注");
            }
            notifyDataSetChanged();
        }

    }

    /**
     * adapterlunshi and adaptershipin stay null until their tab is first opened, so before then
     * the null check turns a refresh on those tabs into a no-op.
     */
    private void notifyDataSetChanged() {
        BaseAdapter adapter = null;
        switch (type) {
            case 1:
                adapter = adapterdongtai;
                break;
            case 2:
                adapter = adapterlunshi;
                break;
            case 3:
                adapter = adaptershipin;
                break;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A null parse result changes nothing, but an empty list still advances the page counter. The
     * counter is raised before the rows are appended to the list that getList returns for the
     * current type.
     */
    private void doLoupanDataSuccess(String result) {
        List<Map<String, String>> list = CommonUtils.parseListKeyMaps("data", result);
        if (list != null) {
            pbJiazai.setVisibility(View.GONE);
            tvJiazai.setText("加载更多");
            switch (type) {
                case 1:
                    page1++;
                    break;
                case 2:
                    page2++;
                    break;
                case 3:
                    page3++;
                    break;
            }
            getList().addAll(list);
            notifyDataSetChanged();
        }

    }

    /**
     * Tab clicks pass the current type as the old tab so that changeTab can clear its highlight.
     * The load-more row sends the request first and then shows the spinner, and the response
     * handlers hide it again.
     */
    @OnClick({R.id.tv_dongtai, R.id.tv_mendian, R.id.rl_wodeguanzhu2, R.id.iv_search, R.id.llt_jiazai})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {

            case R.id.tv_dongtai:
                changeTab(type, 1);
                break;
            case R.id.tv_mendian:
                changeTab(type, 2);
                break;
            case R.id.rl_wodeguanzhu2:
                changeTab(type, 3);
                break;
            case R.id.iv_search:
                intent = new Intent(getActivity(), SearchDongtaiActivity.class);
                break;

            case R.id.llt_jiazai:
                AddLoupanData();
                pbJiazai.setVisibility(View.VISIBLE);
                tvJiazai.setText("正在加载");
                break;
        }
        if (intent != null) {
            intent.putExtra("uid", uid);
            startActivity(intent);
        }
    }

    /**
     * Does nothing when the tab is unchanged. type is updated before AddLoupanData, so the first
     * fetch for tab 2 or 3 uses that tab's page and type. Each tab's adapter is built only once,
     * so its first page is fetched only on the first visit, and later visits reuse the stored list
     * and counter.
     */
    private void changeTab(int oldType, int newType) {
        if (oldType != newType) {
            type = newType;
            switch (oldType) {
                case 1:
                    tv_dongtai.setBackgroundDrawable(null);
                    break;
                case 2:
                    tv_mendian.setBackgroundDrawable(null);
                    break;
                case 3:
                    rl_wodeguanzhu2.setBackgroundDrawable(null);
                    break;
            }
            switch (newType) {
                case 1:
                    tv_dongtai.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_dongtai_pass));
                    lvFangyuan.setAdapter(adapterdongtai);
                    break;
                case 2:
                    tv_mendian.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_xunshi_pass));
                    if (adapterlunshi == null) {
                        adapterlunshi = new AdapterLunshi(getActivity(), list2);
                        AddLoupanData();
                        adapterlunshi.setOnAddClickListener(listrner);
                    }
                    lvFangyuan.setAdapter(adapterlunshi);
                    break;
                case 3:
                    rl_wodeguanzhu2.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_shipin_pass));
                    if (adaptershipin == null) {
                        adaptershipin = new Adaptershipin(getActivity(), list3);
                        AddLoupanData();
                        adaptershipin.setOnAddClickListener(listrner);
                    }
                    lvFangyuan.setAdapter(adaptershipin);
                    break;
            }
        }
    }

    /**
     * Resets every tab, rereads uid from preferences and fetches page 1 of the active tab only;
     * the other tabs stay empty until a changeTab first visit or the load-more row fetches them.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventLogin(Login mLogin) {
        page3 = 1;
        page2 = 1;
        page1 = 1;
        list1.clear();
        list2.clear();
        list3.clear();
        uid = (String) SharedPrefsUtil.get(getActivity(), "id", "");
        notifyDataSetChanged();
        AddLoupanData();
    }

    /**
     * Same reset as on login, but uid is cleared instead of reread, so the reload goes out with an
     * empty user_id.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventExit(Exit mExit) {
        uid = "";
        page3 = 1;
        page2 = 1;
        page1 = 1;
        list1.clear();
        list2.clear();
        list3.clear();
        notifyDataSetChanged();
        AddLoupanData();
    }

    /**
     * Handled the same way as the Exit event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventBeExit2(BeExit2 mBeExit2) {
        uid = "";
        page3 = 1;
        page2 = 1;
        page1 = 1;
        list1.clear();
        list2.clear();
        list3.clear();
        notifyDataSetChanged();
        AddLoupanData();
    }

    /**
     * EventBus dispatches by parameter type, so each overload of OnEventExit receives only its own
     * event. uid is left as it is; only the lists and pages are reset before the active tab is
     * fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventExit(GuanZhu mGuanZhu) {
        list1.clear();
        list2.clear();
        list3.clear();
        page3 = 1;
        page2 = 1;
        page1 = 1;
        notifyDataSetChanged();
        AddLoupanData();
    }

    /**
     * Same reset and reload as the GuanZhu event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventExit(DongTai mDongTai) {
        list1.clear();
        list2.clear();
        list3.clear();
        page3 = 1;
        page2 = 1;
        page1 = 1;
        notifyDataSetChanged();
        AddLoupanData();
    }
}
