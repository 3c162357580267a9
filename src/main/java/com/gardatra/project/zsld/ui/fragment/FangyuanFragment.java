/*
 * Shows a list filtered by two radio groups, one choosing status 1 or 2 and the other choosing
 * type 1 or 2, and loads it page by page with GET requests whose parameters are path segments
 * after Configs.HOUSING_MANAGEMENT. A check change in either group resets page to 1, clears data
 * and requests again, while the footer moves page forward and requests the next page. AddFangyuan
 * appends each successful page and updates the footer. isLoadingMore ties the footer's page
 * increment to the rollback on error, and isDistory keeps the callbacks from touching views after
 * onDestroyView.
 */
package com.gardatra.project.zsld.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.gardatra.project.zsld.bean.GsFangYuan;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.adapter.FangYuanGuanliAdapter;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FangyuanFragment extends BaseFragment {
    @Bind(R.id.rgp_1)
    RadioGroup rgp1;
    @Bind(R.id.rgp_2)
    RadioGroup rgp2;

    @Bind(R.id.lv_fangyuan)
    ListView lvFangyuan;
    private TextView tvJiazai;
    /**
     * Set in onDestroyView and cleared in onCreateView; callbacks check it because a reply can
     * arrive after the views are gone.
     */
    private boolean isDistory = false;
    private FangYuanGuanliAdapter FangYuanAdapter;
    private int page = 1;
    /**
     * True only while a footer-started request is pending; requestError uses it to know whether
     * page was advanced and must be stepped back.
     */
    private boolean isLoadingMore = false;
    private List<Map<String, String>> data;
    /**
     * Filter sent as type: 1 when rbtn_gongsi is checked, otherwise 2.
     */
    private int type = 1;
    /**
     * Filter sent as status: 1 when rbtn_chushou is checked, otherwise 2.
     */
    private int status = 1;
    private String uid = "";
    private ProgressBar pbJiazai;
    @Bind(R.id.tv_gsname)
    TextView tvGsname;
    @Bind(R.id.tv_glname)
    TextView tvGlname;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fangyuan, container, false);
        ButterKnife.bind(this, view);
        isDistory = false;
        uid = (String) SharedPrefsUtil.get(getActivity(), "id", "");
        addjiazaigengduo();
        return view;
    }

    /**
     * Needs the bound views, so it runs after ButterKnife.bind. It adds the footer, creates data
     * and the adapter, and registers both radio listeners; AddFangyuan is called only from those
     * listeners and from the footer.
     */
    private void addjiazaigengduo() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_more, null);
        LinearLayout lltMore = (LinearLayout) layout.findViewById(R.id.llt_jiazai);
        lltMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLoadingMore) {
                    return;
                }
                isLoadingMore = true;
                // page moves forward before the request. Example: with page 1, a click asks for
                // page 2, and if that fails, requestError sets page back to 1.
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
        data = new ArrayList<>();
        FangYuanAdapter = new FangYuanGuanliAdapter(data, getActivity());
        lvFangyuan.setAdapter(FangYuanAdapter);
        // A filter change clears the list and sends a new request starting again from page 1.
        rgp1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbtn_chushou) {
                    status = 1;
                } else {
                    status = 2;
                }
                page = 1;
                // Clearing the flag here means a failed page-1 request is not stepped back to page
                // 0; the same holds in the listener below.
                isLoadingMore = false;
                data.clear();
                FangYuanAdapter.notifyDataSetChanged();
                AddFangyuan();
            }
        });
        rgp2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbtn_gongsi) {
                    type = 1;
                } else {
                    type = 2;
                }
                page = 1;
                isLoadingMore = false;
                data.clear();
                FangYuanAdapter.notifyDataSetChanged();
                AddFangyuan();
            }
        });
    }

    private void AddFangyuan() {
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                // Cleared first so a success keeps the advanced page, unlike requestError.
                isLoadingMore = false;
                if (!isDistory) {
                    if (!TextUtils.isEmpty(json)) {
                        JLog.e(json);
                        try {
                            JSONObject mJSONObject = new JSONObject(json);
                            int result = mJSONObject.getInt("result");
                            String sys = mJSONObject.getString("sys");
                            if (result == 1) {
                                List<Map<String, String>> list = CommonUtils.parseListKeyMaps("data", json);
                                // A null parse result adds nothing, but the adapter and footer are
                                // still refreshed.
                                if (list != null) data.addAll(list);
                                FangYuanAdapter.notifyDataSetChanged();
                                pbJiazai.setVisibility(View.GONE);
                                tvJiazai.setText("加载更多");
                            } else {
                                // page is not stepped back here, so another footer click asks for
                                // the page after this one.
                                ToastUtils.showLong(getActivity(), sys);
                                pbJiazai.setVisibility(View.GONE);
                                tvJiazai.setText("已全部加载");
                            }
                        } catch (JSONException e) {
                            // Bad JSON resets the footer text so the user can try again.
                            e.printStackTrace();
                            pbJiazai.setVisibility(View.GONE);
                            tvJiazai.setText("加载更多");
                        }
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                // Only a footer request advanced page, so only then is it stepped back;
                // filter-change requests already started from 1.
                if (isLoadingMore) {
                    page--;
                    isLoadingMore = false;
                }
                // The page rollback above still happens after destruction; only the view updates
                // and the toast are skipped.
                if (!isDistory) {
                    pbJiazai.setVisibility(View.GONE);
                    tvJiazai.setText("加载更多");
                    ToastUtils.showLong(getActivity(), VolleyErrorHelper.getMessage(e,
                            getActivity()));
                }
            }
        };
        JLog.i(Configs.HOUSING_LIST + "type/1/page/" + page);
        // Example: type 1, page 2, status 1 and uid "7" give HOUSING_MANAGEMENT +
        // "type/1/page/2/status/1/size/10/uid/7".
        IRequest.get(getActivity(), Configs.HOUSING_MANAGEMENT + "type/" + type + "/page/" + page + "/status/" + status + "/size/10/uid/" + uid, l);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Set after unbind, so pending callbacks skip pbJiazai, tvJiazai and the toast.
        isDistory = true;
    }

    @OnClick(R.id.tv_fangyuan)
    public void onViewClicked() {
        // Only posts GsFangYuan on EventBus; its subscribers decide what happens next.
        EventBus.getDefault().post(new GsFangYuan());
    }
}
