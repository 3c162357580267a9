/*
 * Drives the home tab: a banner carousel, a row of area shortcuts for the current city and a paged
 * list of listings, each filled by its own request whose reply is applied only while the view is
 * alive. onCreateView binds the views, registers for EventBus events, reads the stored user id and
 * city, then starts the listing, area and banner requests; a footer row fetches further pages.
 * Login, logout, search, area and city events clear the list and restart from page 1, and the city
 * event also reloads the areas. Scrolling fades the title bar in and swaps its icons.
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
import android.widget.ImageView;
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
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.bean.BeExit2;
import com.gardatra.project.zsld.bean.City;
import com.gardatra.project.zsld.bean.DiQu;
import com.gardatra.project.zsld.bean.Exit;
import com.gardatra.project.zsld.bean.GuanZhu;
import com.gardatra.project.zsld.bean.Login;
import com.gardatra.project.zsld.bean.QuYuCity;
import com.gardatra.project.zsld.bean.SearchLoupan;
import com.gardatra.project.zsld.bean.UserView;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.activity.CityActivity;
import com.gardatra.project.zsld.ui.activity.FangYuanGCHActivity;
import com.gardatra.project.zsld.ui.activity.GCHLouPanActivity;
import com.gardatra.project.zsld.ui.activity.GuanZhuActivity;
import com.gardatra.project.zsld.ui.activity.MoreCityActivity;
import com.gardatra.project.zsld.ui.activity.SearchActivity;
import com.gardatra.project.zsld.ui.activity.ShaiXuanActivity;
import com.gardatra.project.zsld.ui.activity.XiangQingActivity;
import com.gardatra.project.zsld.ui.adapter.AdapterLoupan;
import com.gardatra.project.zsld.ui.adapter.HomeLoopAdapter;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.DensityUtils;
import com.gardatra.project.zsld.utils.JsonUtils;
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

public class HomeFragment extends BaseFragment {

    @Bind(R.id.roll_view_pager)
    RollPagerView rollViewPager;
    @Bind(R.id.tv_zhanname)
    TextView tvZhanname;
    @Bind(R.id.Bga)
    MyBGAStickyNavLayout Bga;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.hide_view)
    ImageView hideView;
    @Bind(R.id.iv_user)
    ImageView ivUser;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    /**
     * Set in onDestroyView and cleared in onCreateView; all request callbacks read it before
     * touching views.
     */
    private boolean isDistory = false;
    /**
     * Banner entries; the same list instance is handed to HomeLoopAdapter, so doRollSuccess
     * refills it in place instead of replacing it.
     */
    List<Map<String, String>> url = null;
    private HomeLoopAdapter homeLoopAdapter;
    @Bind(R.id.lv_fangyuan)
    ListView lvFangyuan;
    @Bind(R.id.rl_city)
    LinearLayout rlCity;
    private String uid = "";
    /**
     * Next listing page to request: starts at 1, goes up by one after each reply that parses, and
     * is reset to 1 by every full reload.
     */
    private int page = 1;
    /**
     * Counts listing requests; only the reply to the latest one is applied.
     */
    private int loupanSeq;
    /**
     * Running scroll offset in pixels, built by summing scroll deltas in the listener below; it
     * drives the title bar fade and the hideView height.
     */
    private int huadong;
    /**
     * Area id sent with the listing and area requests; keeps this default unless a city name is
     * stored or a City event arrives.
     */
    private String cityid = "503";
    private TextView tvJiazai;
    private ProgressBar pbJiazai;
    private AdapterLoupan adapterLoupan;
    /**
     * Rows backing adapterLoupan; item clicks index into it, and reloads clear it before the first
     * page arrives again.
     */
    private List<Map<String, String>> list1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);

        ButterKnife.bind(this, view);
        isDistory = false;
        EventBus.getDefault().register(this);

        initRollViewpager();
        // uid must be read before initLoupan, which builds the adapter's user prefix from it.
        uid = (String) SharedPrefsUtil.get(getActivity(), "id", "");
        initLoupan();
        // initcity runs before AddCity so the area request uses the stored cityid rather than the
        // default.
        initcity();
        AddCity();
        AddRoll();
        JLog.e(uid);

        //滚动监听
        Bga.setOnScrollChanged(new MyBGAStickyNavLayout.OnScrollChanged() {
            @Override
            public void onScroll(int left, int scrollY, int oldl, int oldScrollY) {
                // Example: scrolling 40px down and then 10px up adds 40 and then -10, leaving
                // huadong at 30.
                huadong = huadong + (scrollY - oldScrollY);

                // x is 200dp in pixels, the distance over which the bar goes from clear to opaque;
                // with x = 600 and huadong = 300, re = 0.5 and alpha = 127.5.
                double x = (double) DensityUtils.dp2px(getActivity(), 200.0F);
                double re = huadong / x;

                double alpha = re * 255;

                // White icons while the bar is not yet opaque.
                if (alpha < 255) {
                    ivSearch.setImageResource(R.drawable.search);
                    ivUser.setImageResource(R.drawable.user_home_bai);
                }
                // The selected icons once the bar is opaque.
                if (alpha >= 255) {
                    ivSearch.setImageResource(R.drawable.search_sel);
                    ivUser.setImageResource(R.drawable.user_sel1);
                }

                // Example: alpha 127.5 truncates to 127, giving "7f" and a bar colour of
                // #7fffffff; alpha 10 gives "a", padded to "0a".
                String s = Integer.toHexString((int) alpha);
                if (s.length() == 1) {
                    s = "0" + s;
                }

                // Only values 0 to 255 give one or two hex digits; past 255 the string has three
                // digits and a negative int gives eight, so in both cases the colours stay as last
                // set.
                if (s.length() < 3) {
                    rlTitle.setBackgroundColor(Color.parseColor("#" + s + "ffffff"));
                    tvZhanname.setTextColor(Color.parseColor("#" + s + "333333"));

                }
                // hideView grows only once the bar is fully opaque: with x = 600 it stays 0 up to
                // huadong = 600, and at huadong = 700 it is 100px tall.
                int a = Math.max(0, (int) (huadong - x));
                LinearLayout.LayoutParams para1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, a);
                hideView.setLayoutParams(para1);

            }
        });


        //加载更多
        addjiazaigengduo();


        return view;
    }

    /**
     * Adds a footer row to the listing; tapping it requests the page held in page and shows the
     * spinner until the reply or error resets the footer.
     */
    private void addjiazaigengduo() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_more, null);

        LinearLayout lltMore = (LinearLayout) layout.findViewById(R.id.llt_jiazai);
        lltMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AddLoupanData();
                pbJiazai.setVisibility(View.VISIBLE);
                tvJiazai.setText("正在加载。。");

            }
        });
        // The listing callbacks reuse these two footer views to show the loading, finished and
        // retry states.
        tvJiazai = (TextView) layout.findViewById(R.id.tv_jiazai);
        pbJiazai = (ProgressBar) layout.findViewById(R.id.pb_jiazai);
        if (lvFangyuan.getFooterViewsCount() > 0) {
            lvFangyuan.removeFooterView(layout);
        }
        lvFangyuan.addFooterView(layout);
    }

    /**
     * Restores the last chosen city: when a non-blank name is stored, the title shows it and
     * cityid comes from storage; otherwise cityid keeps its default. Either way it then requests
     * the first page of listings.
     */
    private void initcity() {
        String cityname = (String) SharedPrefsUtil.get(getActivity(), "cityname", "");
        if (!TextUtils.isEmpty(cityname.trim())) {
            tvZhanname.setText(cityname);

            cityid = (String) SharedPrefsUtil.get(getActivity(), "cityid", "");
        }

        AddLoupanData();
    }


    /**
     * Creates a fresh list1 and adapter and attaches them to the list; OnEventLogin calls it again
     * so the adapter's user prefix, "uid/<id>/" or empty when uid is empty, follows the new login.
     */
    private void initLoupan() {
        String userid = "";
        if (!TextUtils.isEmpty(uid)) {
            userid = "uid/" + uid + "/";
        }
        JLog.e(userid);
        list1 = new ArrayList<Map<String, String>>();
        adapterLoupan = new AdapterLoupan(getActivity(), list1, userid);
        lvFangyuan.setAdapter(adapterLoupan);
        lvFangyuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past the data size, such as the footer row, open nothing.
                if (list1.size() > position) {
                    Intent intent = new Intent(getActivity(), XiangQingActivity.class);
                    intent.putExtra("id", (String) list1.get(position).get("id"));
                    // Authen is read with default -1, so a missing value reaches the detail screen
                    // as -1.
                    int authen = (Integer) SharedPrefsUtil.get(getActivity(), "Authen", -1);
                    intent.putExtra("uid", uid);
                    intent.putExtra("aute", authen);
                    // Prefixing "" turns a missing attion value into the string "null" rather than
                    // a null extra.
                    intent.putExtra("attion", "" + (String) list1.get(position).get("attion"));

                    startActivityForResult(intent, 0);
                }
            }
        });
        adapterLoupan.setOnAddClickListener(new AdapterLoupan.OnAddClickListener() {
            @Override
            public void onItemClick(int position, int add) {

                // Reloads from page 1 with the current uid.
                page = 1;
                list1.clear();
                AddLoupanData();
            }
        });
    }


    /**
     * Binds the carousel to the url list before any banner reply can arrive, so doRollSuccess only
     * has to refill that list.
     */
    private void initRollViewpager() {
        url = new ArrayList<Map<String, String>>();
        homeLoopAdapter = new HomeLoopAdapter(rollViewPager, url, getActivity());
        rollViewPager.setAdapter(homeLoopAdapter);

        //设置播放时间间隔
        rollViewPager.setPlayDelay(5000);
        rollViewPager.setAnimationDurtion(500);
        //设置圆点指示器颜色
        rollViewPager.setHintView(new ColorPointHintView(getActivity(), 0xffffff00, 0xff888888));
        rollViewPager.setHintPadding(0, 0, 0, 20);

    }

    /**
     * Requests listing page page for cityid and appends the result through doLoupanDataSuccess.
     * Example: two quick footer taps give seq 3 and 4; the reply for 3 is dropped whether it
     * arrives first or last, and only the reply for 4 is applied.
     */
    private void AddLoupanData() {
        final int seq = ++loupanSeq;
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!isDistory && seq == loupanSeq) {
                    if (!TextUtils.isEmpty(json)) {
                        JLog.e(json);
                        try {
                            JSONObject mJSONObject = new JSONObject(json);
                            int result = mJSONObject.getInt("result");
                            String sys = mJSONObject.getString("sys");
                            // Any result other than 1 shows the server's sys message and marks the
                            // footer as fully loaded; page is not advanced, so a later tap sends
                            // the same page again.
                            if (result == 1) {

                                doLoupanDataSuccess(json);
                            } else {

                                ToastUtils.showLong(getActivity(), sys);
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
            public void requestError(VolleyError e) {
                if (!isDistory && seq == loupanSeq) {

                    // page is not advanced on error, so tapping the footer again retries the same
                    // page.
                    pbJiazai.setVisibility(View.GONE);
                    tvJiazai.setText("加载更多");
                    ToastUtils.showLong(getActivity(), VolleyErrorHelper.getMessage(e, getActivity()));
                }
            }
        };
        RequestParams pram = new RequestParams();
        // After a logout event uid is null and user_id is omitted; an empty uid is still sent.
        if (uid != null) {
            pram.put("user_id", uid);
        }
        pram.put("page", "" + page);
        pram.put("id", "" + cityid);

        IRequest.post(getActivity(), Configs.GETHOUSING, pram, listener);


    }

    /**
     * Appends the parsed data array to list1 and advances page; a null result from
     * parseListKeyMaps leaves page, list and footer unchanged, while an empty array still advances
     * page.
     */
    private void doLoupanDataSuccess(String json) {
        List<Map<String, String>> list = CommonUtils.parseListKeyMaps("data", json);
        if (list != null) {
            page++;
            list1.addAll(list);

            pbJiazai.setVisibility(View.GONE);
            tvJiazai.setText("加载更多");
            adapterLoupan.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the banners once per view: result 1 fills the carousel, 0 and 2 only show a message,
     * and any other value is ignored. It has no sequence check, only the destroyed flag.
     */
    private void AddRoll() {
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!isDistory) {
                    if (!TextUtils.isEmpty(json)) {
                        JLog.e(json);
                        try {
                            JSONObject mJSONObject = new JSONObject(json);
                            int result = mJSONObject.getInt("result");
                            if (result == 0) {
                                ToastUtils.showLong(getActivity(), "首页广告获取失败");

                            } else if (result == 1) {
                                doRollSuccess(json);
                            } else if (result == 2) {
                                ToastUtils.showLong(getActivity(), "首页广告信息为空");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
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
        IRequest.get(getActivity(), Configs.GETBANNER, listener);


    }

    /**
     * An absent or empty data array keeps the banners already shown; otherwise the contents are
     * replaced in place, so homeLoopAdapter, which holds the same list, picks them up on
     * notifyDataSetChanged.
     */
    private void doRollSuccess(String json) {
        List<Map<String, String>> data = CommonUtils.parseListKeyMaps("data", json);
        if (data != null) {
            if (data.size() != 0) {


                url.clear();
                url.addAll(data);
                homeLoopAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Loads the area shortcuts for cityid, appended to the URL as areaid/<cityid>; a result other
     * than 1 shows sys and empties the row so areas of an earlier city do not remain.
     */
    private void AddCity() {
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!isDistory) {
                    if (!TextUtils.isEmpty(json)) {
                        JLog.e(json);
                        try {
                            JSONObject mJSONObject = new JSONObject(json);
                            int result = mJSONObject.getInt("result");
                            String sys = mJSONObject.getString("sys");
                            if (result == 1) {

                                doCitySuccess(json);
                            } else {

                                ToastUtils.showLong(getActivity(), sys);
                                rlCity.removeAllViews();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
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
        IRequest.get(getActivity(), Configs.GETAREA + "areaid/" + cityid, listener);
    }

    /**
     * Parses the whole reply into QuYuCity; a null bean or data list leaves the row as it was.
     */
    private void doCitySuccess(String json) {
        QuYuCity quYuCity = JsonUtils.object(json, QuYuCity.class);
        if (quYuCity != null) {
            List<QuYuCity.DataBean> category = quYuCity.getData();
            if (category != null) {
                AddView(category);

            }
        }
    }

    /**
     * Rebuilds the area row with one inflated cell per named area, each cell given an equal share
     * of the row's width.
     */
    private void AddView(List<QuYuCity.DataBean> category) {

        // Clearing first lets a repeated reply, or the deferred retry below, rebuild the row
        // without duplicates.
        rlCity.removeAllViews();

        int num = category.size();
        // nothing to lay out; also avoids dividing the width by zero
        if (num == 0) {
            return;
        }
        // A reply that comes before the row's first layout waits for its width.
        if (rlCity.getWidth() == 0) {
            rlCity.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    // The listener removes itself so it fires once, and posting defers the rebuild
                    // until the layout pass that reported the width has finished.
                    rlCity.removeOnLayoutChangeListener(this);
                    rlCity.post(new Runnable() {
                        @Override
                        public void run() {
                            AddView(category);
                        }
                    });
                }
            });
            return;
        }
        // Integer division before widening: width 1080 with 7 areas gives 154 each and leaves 2px
        // unused.
        float itemWidth = rlCity.getWidth() / num;

        for (int i = 0; i < category.size(); i++) {
            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_city, null);


            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            QuYuCity.DataBean quyucity = category.get(i);
            final String quyuname = quyucity.getType_name();
            final String quyuid = quyucity.getId();

            params.width = (int) itemWidth;
            layout.setLayoutParams(params);


            final TextView tv = (TextView) layout.findViewById(R.id.tv_city1);

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ShaiXuanActivity.class);
                    intent.putExtra("title", quyuname);
                    intent.putExtra("id", quyuid);

                    // The uid is read from storage at click time rather than taken from the field,
                    // so it reflects the current login.
                    String uid = (String) SharedPrefsUtil.get(getActivity(), "id", "");
                    intent.putExtra("uid", uid);

                    startActivity(intent);
                }
            });


            // Areas with an empty name are not added, yet the width was split over all entries:
            // with width 1080 and 7 entries of which one is unnamed, six cells of 154px are shown.
            if (!TextUtils.isEmpty(quyuname)) {
                tv.setText("" + quyuname);
                rlCity.addView(layout);

            }
        }


    }

    /**
     * Single handler for every bound clickable view; each case either builds an Intent or acts
     * directly, and any built Intent gets the stored uid before it starts.
     */
    @OnClick({R.id.tv_zhanname, R.id.tv_mendian, R.id.iv_search,
            R.id.iv_user, R.id.rl_gengduo, R.id.tv_louchu, R.id.rl_wodeguanzhu, R.id.rl_wodeguanzhu2})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {


            case R.id.tv_mendian:

                intent = new Intent(getActivity(), FangYuanGCHActivity.class);

                break;

            case R.id.rl_wodeguanzhu2:
            case R.id.rl_wodeguanzhu:
                // The field uid is null after a logout event, hence the null check before trim; a
                // blank id counts as logged out.
                if (uid != null && !TextUtils.isEmpty(uid.trim())) {
                    intent = new Intent(getActivity(), GuanZhuActivity.class);
                    intent.putExtra("title", "我的关注");
                } else {
                    ToastUtils.showLong(getActivity(), "请先登录");
                }
                break;
            case R.id.iv_search:
                intent = new Intent(getActivity(), SearchActivity.class);
                break;
            case R.id.iv_user:

                // The user icon starts no screen here; it only posts a UserView event and leaves
                // intent null.
                EventBus.getDefault().post(new UserView());
                break;
            case R.id.tv_louchu:
                intent = new Intent(getActivity(), GCHLouPanActivity.class);

                break;
            case R.id.rl_gengduo:
                intent = new Intent(getActivity(), MoreCityActivity.class);

                intent.putExtra("cityid", "" + cityid);

                break;
            case R.id.tv_zhanname:
                intent = new Intent(getActivity(), CityActivity.class);

                break;
            default:
                break;
        }

        if (intent != null) {

            // This local uid shadows the field and comes fresh from storage, so the extra can
            // differ from the field after a logout event sets it to null.
            String uid = (String) SharedPrefsUtil.get(getActivity(), "id", "");
            intent.putExtra("uid", uid);

            startActivity(intent);
        }
    }

    /**
     * Marks the fragment destroyed before unbinding nulls the view fields; unregistering pairs
     * with the register in onCreateView, so a recreated view holds one registration and events
     * stop reaching handlers that touch unbound views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isDistory = true;

        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Runs on the main thread because it touches views; it rebuilds the list with the uid now
     * stored, which defaults to a single space when none is. initLoupan replaces list1 and the
     * adapter, so the clear above only affects the old list.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventLogin(Login mLogin) {

        list1.clear();
        page = 1;
        uid = (String) SharedPrefsUtil.get(getActivity(), "id", " ");
        initLoupan();
        AddLoupanData();


    }

    /**
     * EventBus delivers by parameter type, so these overloads named OnEventExit each answer a
     * different event. A logout clears uid so the reload omits user_id, and notifyDataSetChanged
     * empties the list on screen before the new page arrives.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventExit(Exit mExit) {

        uid = null;
        page = 1;
        list1.clear();
        adapterLoupan.notifyDataSetChanged();
        AddLoupanData();


    }

    /**
     * A GuanZhu event reloads from page 1 with the same uid and city; the event's own data is not
     * used.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventExit(GuanZhu mGuanZhu) {

        list1.clear();
        page = 1;
        adapterLoupan.notifyDataSetChanged();
        AddLoupanData();

    }

    /**
     * Same reset and reload as for GuanZhu; nothing from the SearchLoupan event is read.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventExit(SearchLoupan mSearchLoupan) {

        list1.clear();
        page = 1;
        adapterLoupan.notifyDataSetChanged();
        AddLoupanData();

    }

    /**
     * Same reset and reload as for GuanZhu; nothing from the DiQu event is read.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventExit(DiQu mDiQu) {

        list1.clear();
        page = 1;
        adapterLoupan.notifyDataSetChanged();
        AddLoupanData();
    }

    /**
     * Handled like Exit: uid cleared and the list reloaded without user_id.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventBeExit2(BeExit2 mBeExit2) {

        uid = null;
        page = 1;
        list1.clear();
        adapterLoupan.notifyDataSetChanged();
        AddLoupanData();


    }

    /**
     * Takes the new cityid from storage before both requests so the area row and the first listing
     * page follow the chosen city; an empty stored id is sent as it is.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventExit(City mCity) {

        list1.clear();
        page = 1;
        cityid = (String) SharedPrefsUtil.get(getActivity(), "cityid", "");
        String cityname = (String) SharedPrefsUtil.get(getActivity(), "cityname", "");
        if (cityname != null) {
            tvZhanname.setText(cityname);
        }
        adapterLoupan.notifyDataSetChanged();
        AddCity();
        AddLoupanData();

    }
}
