/*
 * Shows one user's profile page: a header with name, avatar, a collapsible intro and three counts,
 * above a list that switches between three tabs of posts. onCreate binds the views, reads two ids
 * from the intent and calls initView. initView makes the three backing lists, installs the first
 * tab's adapter, starts the single network load and links scrolling to a title bar fade. When the
 * response arrives, handHead fills the header and doLoupanDataSuccess sorts the "data" entries
 * into the lists by their "type". The field type marks the visible tab and is shared by onClick,
 * changeTab, getList, notifyDataSetChanged and the item click handler, so all must agree on its
 * values 1 to 3.
 */
package com.gardatra.project.zsld.ui.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.jude.rollviewpager.NoScrollListView;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.adapter.AdapterDongtai;
import com.gardatra.project.zsld.ui.adapter.UUInfoAdapter;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.DensityUtils;
import com.gardatra.project.zsld.utils.ImageLoadUtils;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.widget.MyBGAStickyNavLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UUInfoActivity extends BaseActivity {

    @Bind(R.id.lv_fangyuan)
    NoScrollListView lvFangyuan;
    @Bind(R.id.topRl)
    RelativeLayout topRl;
    @Bind(R.id.hide_view)
    ImageView hideView;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.handTopIv)
    ImageView handTopIv;
    @Bind(R.id.handIv)
    ImageView handIv;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.tv_dongtai)
    TextView tv_dongtai;
    @Bind(R.id.tv_mendian)
    TextView tv_mendian;
    @Bind(R.id.rl_wodeguanzhu2)
    TextView rl_wodeguanzhu2;
    @Bind(R.id.l_mendian)
    View l_mendian;
    @Bind(R.id.l_dongtai)
    View l_dongtai;
    @Bind(R.id.tv_toggle)
    TextView tv_toggle;
    @Bind(R.id.l_wodeguanzhu2)
    View l_wodeguanzhu2;
    @Bind(R.id.Bga)
    MyBGAStickyNavLayout Bga;


    private int type;// 1动态，2论视，3视频
    /**
     * Running total of the vertical scroll deltas reported by Bga, used as the current scroll
     * offset for the title fade and the height of hideView.
     */
    private int huadong;
    private List<Map<String, String>> list1;//动态
    private List<Map<String, String>> list2;//论视
    private List<Map<String, String>> list3;//视频

    /**
     * Only adapterdongtai is built up front; the other two stay null until changeTab first opens
     * their tab.
     */
    private UUInfoAdapter adapterdongtai, adaptershipin, adapterlunshi;
    /**
     * uid is only forwarded to the detail screen; id comes from the "uuid" extra and forms the
     * request URL.
     */
    private String uid, id;
    /**
     * True while the intro is expanded; toggle flips it before the animation runs.
     */
    private boolean isOpen = false;
    private int mShortHeight;
    private int mLongHeight;
    private int mMaxlines = 2;
    /**
     * Shared layout params of tv_content, changed in place by each animation frame.
     */
    private RelativeLayout.LayoutParams mLayoutParams;
    private int maxLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_uu_info);
        // Must come before initView, which uses the bound views right away.
        ButterKnife.bind(this);

        uid = getIntent().getStringExtra("uid");
        id = getIntent().getStringExtra("uuid");
        initView();
    }

    private void initView() {
        // Starts on tab 1 to match adapterdongtai being installed just below.
        type = 1;  //先显示动态
        list1 = new ArrayList<Map<String, String>>();
        list2 = new ArrayList<Map<String, String>>();
        list3 = new ArrayList<Map<String, String>>();

        adapterdongtai = new UUInfoAdapter(getActivity(), list1);
        lvFangyuan.setAdapter(adapterdongtai);
        lvFangyuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Map<String, String>> list = getList();
                // The size check skips a position that the current tab's list no longer has; the
                // current type is passed along so the detail screen knows which kind of item it
                // opens.
                if (list != null && list.size() > position) {
                    Intent intent1 = new Intent(getActivity(), DongtaiXiangqingActivity.class);
                    intent1.putExtra("id", list.get(position).get("id"));
                    intent1.putExtra("uid", uid);
                    intent1.putExtra("type", type);
                    intent1.putExtra("videoImageUrl", list.get(position).get("product_img"));
                    startActivity(intent1);
                }
            }
        });


        loadData();


        Bga.setOnScrollChanged(new MyBGAStickyNavLayout.OnScrollChanged() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // Adds this step's change to the running total. For example, steps of +40 then +60
                // leave huadong at 100.
                huadong = huadong + (t - oldt);
                // Scroll distance over which the bar fades in: the header height minus 30 dp.
                double huakuai = (topRl.getHeight() - DensityUtils.dp2px(getActivity(), 30));
                double s = huadong / huakuai;
                // Turns progress into an alpha of 0 to 255. With huadong 100 and huakuai 200, s is
                // 0.5 and sss is 127.5, which becomes "7f" and gives "#7fffffff". Values under 50
                // are forced to fully transparent.
                double sss = s * 255;
                if (sss < 50) {
                    sss = 0;
                }
                String ss = Integer.toHexString((int) sss);

                // Pads to two hex digits, so 9 becomes "09" and the colour string stays valid.
                if (ss.length() == 1) {
                    ss = "0" + ss;
                }
                // Past 255 the hex string has three digits, so the colour is left at its last
                // value.
                if (ss.length() < 3) {
                    rlTitle.setBackgroundColor(Color.parseColor("#" + ss + "ffffff"));
                }
                // hideView grows with the scroll beyond the fade distance, offset by 23 dp.
                int hideHeight = (int) (huadong - huakuai) + DensityUtils.dp2px(getActivity(), 23);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hideHeight);
                hideView.setLayoutParams(param);

            }
        });
    }

    private void loadData() {
        RequestListener mLoadingListener = new RequestListener() {
            @Override
            public void requestSuccess(String result) {
                // An empty body is ignored; parse errors are only printed, so the page keeps its
                // empty state.
                if (!TextUtils.isEmpty(result)) {
                    JLog.e(result);
                    JSONObject mJSONObject;
                    try {
                        mJSONObject = new JSONObject(result);
                        // The header is filled before the lists; if handHead throws, the lists are
                        // not filled either.
                        if (mJSONObject.getInt("result") == 1) {
                            handHead(mJSONObject.getJSONObject("header"));
                            doLoupanDataSuccess(result);
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError error) {
                ToastUtils.showLong(UUInfoActivity.this, VolleyErrorHelper.getMessage(error, UUInfoActivity.this));
            }
        };
        // The id from the "uuid" extra is appended after "id/" to the user-info endpoint.
        String url = Configs.USER_INFO + "id/" + id;
        Log.i("gong", "uel=" + url);
        IRequest.get(this, url,
                mLoadingListener);
    }

    private void doLoupanDataSuccess(String date) {
        // Each entry of the "data" array comes back as a map of string fields.
        List<Map<String, String>> list = CommonUtils.parseListKeyMaps("data",
                date);
        if (list != null) {

            for (Map<String, String> m : list) {
                // An entry without "type" counts as tab 1; types other than "1" to "3" are
                // dropped. Entries are appended and never cleared.
                final String type = m.containsKey("type") ? m.get("type")
                        : "1";

                switch (type) {
                    case "1":
                        list1.add(m);
                        break;
                    case "2":
                        list2.add(m);
                        break;
                    case "3":
                        list3.add(m);
                        break;
                }
            }
            // Only the visible tab's adapter is told; another tab's list is read afresh when
            // changeTab installs its adapter with setAdapter.
            notifyDataSetChanged();

        }
    }

    private void notifyDataSetChanged() {
        // Stays null on tab 2 or 3 before their adapter is created, and the null check then skips
        // the notification.
        AdapterDongtai adapter = null;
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
     * Returns the list behind the visible tab, or a new empty list for any other type value, so
     * callers never get null.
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
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * getString throws when a key is missing; requestSuccess catches that through the generic
     * Exception branch.
     */
    private void handHead(JSONObject handJSON) throws Exception {
        String name = handJSON.getString("name");
        String content = handJSON.getString("content");
        String img_url = handJSON.getString("img_url");

        String content2 = "";
        if (TextUtils.isEmpty(content)) {
            content2 = "简介：" + "无";
        } else {
            content2 = "简介：" + content;
        }

        // First collapses the intro to two lines, measured off screen before the text is set.
        mShortHeight = getShortHeight(content2);
        mLayoutParams = (RelativeLayout.LayoutParams) tv_content.getLayoutParams();
        mLayoutParams.height = mShortHeight;
        tv_content.setLayoutParams(mLayoutParams);

        tv_content.setText(content2);
        // The posted runnable runs after the new text is laid out, when getLineCount is valid. If
        // the full height is no more than the two-line height, the toggle is hidden; otherwise it
        // is made clickable.
        tv_content.post(new Runnable() {
            @Override
            public void run() {
                maxLine = tv_content.getLineCount();
                mLongHeight = getLongHeight();
                if (mLongHeight <= mShortHeight) {
                    tv_toggle.setVisibility(View.GONE);
                } else {
                    tv_toggle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toggle();
                        }
                    });
                }
            }
        });

        tv_name.setText(TextUtils.isEmpty(name) ? "无" : name);
        ImageLoadUtils.getImageLoadUtils().displayImage(img_url, handIv);
        ImageLoadUtils.getImageLoadUtils().displayImage(img_url, handTopIv);
        String dynamic = handJSON.getString("dynamic");
        String article = handJSON.getString("article");
        String display = handJSON.getString("display");


        // Each tab label shows its name above its count from the header.
        tv_dongtai.setText("动态" + "\n" + dynamic);
        tv_mendian.setText("文章" + "\n" + article);
        rl_wodeguanzhu2.setText("视频" + "\n" + display);
    }

    /**
     * The three tab labels call changeTab with the current type and their own tab number; the back
     * icon closes the screen.
     */
    @OnClick({R.id.tv_dongtai, R.id.tv_mendian, R.id.rl_wodeguanzhu2, R.id.backIv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dongtai:
                changeTab(type, 1);
                break;
            case R.id.tv_mendian:
                changeTab(type, 2);
                break;
            case R.id.rl_wodeguanzhu2:
                changeTab(type, 3);
                break;
            case R.id.backIv:
                finish();
                break;

            default:
                break;
        }
    }

    private void changeTab(int oldType, int newType) {
        // Clicking the tab already shown does nothing.
        if (oldType != newType) {
            type = newType;
            // Hides the old tab's underline before showing the new one, so only one stays visible.
            switch (oldType) {
                case 1:
                    l_dongtai.setVisibility(View.GONE);
                    break;
                case 2:
                    l_mendian.setVisibility(View.GONE);
                    break;
                case 3:
                    l_wodeguanzhu2.setVisibility(View.GONE);

                    break;
            }
            switch (newType) {
                case 1:
                    l_dongtai.setVisibility(View.VISIBLE);
                    lvFangyuan.setAdapter(adapterdongtai);
                    break;
                case 2:
                    l_mendian.setVisibility(View.VISIBLE);
                    // Built once on first use and reused; it wraps list2, so entries loaded
                    // earlier already show.
                    if (adapterlunshi == null) {
                        adapterlunshi = new UUInfoAdapter(getActivity(), list2);
                    }
                    lvFangyuan.setAdapter(adapterlunshi);
                    break;
                case 3:
                    l_wodeguanzhu2.setVisibility(View.VISIBLE);
                    if (adaptershipin == null) {
                        adaptershipin = new UUInfoAdapter(getActivity(), list3);
                    }
                    lvFangyuan.setAdapter(adaptershipin);

                    break;
            }
        }
    }

    /**
     * 切换状态
     */
    private void toggle() {
        ValueAnimator animator;
        // Animates in the opposite direction from the current state and flips isOpen at once. A
        // second tap during a run starts another animator from the new state.
        if (isOpen) {
            animator = ValueAnimator.ofInt(mLongHeight, mShortHeight);
            isOpen = false;
        } else {
            animator = ValueAnimator.ofInt(mShortHeight, mLongHeight);
            isOpen = true;
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                mLayoutParams.height = value;
                tv_content.setLayoutParams(mLayoutParams);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The label is set at the end of the animation, from the state chosen when it
                // started.
                if (isOpen){
                    tv_toggle.setText("收起");
                }else{
                    tv_toggle.setText("全文");
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Each expand or collapse takes 500 ms.
        animator.setDuration(500).start();
    }

    /**
     * 获取指定行数时的高度
     */
    private int getShortHeight(String content) {
        // Measures a spare TextView at 12 sp with at most mMaxlines lines, at tv_content's
        // measured width and at most 1920 px tall, to get the height of the collapsed intro.
        int width = tv_content.getMeasuredWidth();
        TextView textView = new TextView(this);
        textView.setText(content);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setMaxLines(mMaxlines);

        int width2 = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(1920,
                View.MeasureSpec.AT_MOST);
        textView.measure(width2, height);

        return textView.getMeasuredHeight();
    }

    private int getLongHeight() {
        // Uses the height of one collapsed line times the full line count. With mShortHeight 60
        // and maxLine 5 this gives 60 / 2 * 5 = 150; the integer division drops any remainder
        // first.
        return mShortHeight / mMaxlines * maxLine;
    }

    /**
     * Gives the anonymous listeners a Context without writing UUInfoActivity.this.
     */
    public Activity getActivity() {
        return this;
    }
}
