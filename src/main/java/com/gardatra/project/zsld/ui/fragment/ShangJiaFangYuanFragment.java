/*
 * Lists entries for the saved user id page by page and lets each entry be taken off with a chosen
 * reason. initView sets up the adapter and a load-more footer, then fetches page 1. Each
 * successful loadData appends entries and advances page, and the footer text shows loading, more
 * or all loaded. The take-down dialog stores the reason in type, doing sends it, and on success a
 * Fangyuanguanli event is posted; this fragment handles that event by resetting page, clearing
 * list and reloading. EventBus registration lasts from onCreateView to onDestroyView.
 */
package com.gardatra.project.zsld.ui.fragment;

import android.content.Intent;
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

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.bean.Fangyuanguanli;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.activity.FangYuanXQActivity;
import com.gardatra.project.zsld.ui.adapter.FangYuanAdapter2;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.volley.RequestParams;
import com.gardatra.project.zsld.widget.DialogUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShangJiaFangYuanFragment extends BaseFragment {

    /**
     * Filled from the "id" preference in initView, with "" as the default when none is saved.
     */
    private String uid = "";
    /**
     * Next page to request. It starts at 1, rises by one only after a successful page, and is
     * reset to 1 on refresh.
     */
    private int page = 1;
    /**
     * Take-down reason from the dialog's radio group, "1" to "3", or null until one is chosen.
     */
    private String type;
    @Bind(R.id.ListView)
    ListView mListView;
    /**
     * Shared with the adapter, so rows change by mutating this list and calling
     * notifyDataSetChanged rather than by replacing the list.
     */
    private List<Map<String, String>> list;
    private FangYuanAdapter2 mFangYuanAdapter2;
    private TextView tvJiazai;
    private ProgressBar pbJiazai;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_listview, container, false);
        ButterKnife.bind(this, view);
        initView();
        EventBus.getDefault().register(this);
        return view;
    }

    private void initView() {
        uid = (String) SharedPrefsUtil.get(getActivity(), "id", "");
        list = new ArrayList<>();
        mFangYuanAdapter2 = new FangYuanAdapter2(list, getActivity());
        mListView.setAdapter(mFangYuanAdapter2);
        // Inflated with no parent, then added as the list footer. Tapping it requests the next
        // page and switches the footer to its loading state.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_more, null);
        LinearLayout lltMore = (LinearLayout) layout.findViewById(R.id.llt_jiazai);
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
        if (this.mListView.getFooterViewsCount() > 0) {
            this.mListView.removeFooterView(layout);
        }
        this.mListView.addFooterView(layout);
        pbJiazai.setVisibility(View.VISIBLE);
        tvJiazai.setText("正在加载。。");
        // First request. The footer already shows the loading state before the response arrives.
        loadData();
        mFangYuanAdapter2.setmOnClickListener(new FangYuanAdapter2.OnClickListener() {
            @Override
            public void typeClick(int position) {
                String id = list.get(position).get("id");
                showChooseDialog(id);
            }

            @Override
            public void itemClick(int position) {
                // The size check skips taps on positions past the loaded rows. FangYuanXQActivity
                // gets the entry id and status "2".
                if (list.size() > position) {
                    Map<String, String> map = list.get(position);
                    Intent intent = new Intent(getActivity(), FangYuanXQActivity.class);
                    intent.putExtra("id", map.get("id"));
                    intent.putExtra("status", "2");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 显示选择下架原因的对话框
     */
    private void showChooseDialog(final String id) {
        // Each dialog starts with no choice, so a choice made in an earlier one is not sent.
        type = null;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_dialog_shangjiafangyuan, null);
        RadioGroup rbg_xiangqing = (RadioGroup) view.findViewById(R.id.rbg_xiangqing);
        rbg_xiangqing.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Radio IDs one, two and three map to reasons "1", "2" and "3"; any other ID
                // leaves type unchanged.
                switch (checkedId) {
                    case R.id.one:
                        type = "1";
                        break;
                    case R.id.two:
                        type = "2";
                        break;
                    case R.id.three:
                        type = "3";
                        break;
                }
            }
        });
        final DialogUtils mAlertDialog = new DialogUtils(getActivity());
        mAlertDialog.builder();
        mAlertDialog.setTitle("下架此房源（请选择原因）");
        mAlertDialog.setMsgView(view);
        mAlertDialog.setPositiveButton("下架", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no reason chosen, the dialog stays open and shows a prompt. Otherwise the
                // request is sent and the dialog closed.
                if (TextUtils.isEmpty(type)) {
                    ToastUtils.showLong(getActivity(), "请选择回复");
                } else {
                    doing(id);
                    mAlertDialog.dismiss();
                }
            }
        });
        mAlertDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mAlertDialog.show();
    }

    /**
     * type is read while the request is built, so it holds the reason chosen in the dialog that
     * called this.
     */
    private void doing(String id) {
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        // The sys message is shown in both cases. Only result 1 posts the event
                        // that makes this list reload. A missing sys field throws inside the try
                        // and is only printed.
                        if (result == 1) {
                            ToastUtils.showLong(getActivity(), sys);
                            EventBus.getDefault().post(new Fangyuanguanli());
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
                ToastUtils.showLong(getActivity(), VolleyErrorHelper.getMessage(e, getActivity()));
            }
        };
        RequestParams pram = new RequestParams();
        pram.put("uid", uid);
        pram.put("id", id);
        pram.put("type", type);
        pram.put("sign", "YOUR_API_SIGN");
        IRequest.post(getActivity(), Configs.HOUSING_OFF, pram, "正在提交", l);
    }

    private void loadData() {
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        // Any result other than 1 is treated as the end of the data, so the footer
                        // shows all loaded. A parse error or network failure instead returns the
                        // footer to load-more so the user can tap again.
                        if (result == 1) {
                            doLoupanDataSuccess(json);
                        } else {
                            ToastUtils.showLong(getActivity(), sys);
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
            public void requestError(VolleyError e) {
                pbJiazai.setVisibility(View.GONE);
                tvJiazai.setText("加载更多");
                ToastUtils.showLong(getActivity(), VolleyErrorHelper.getMessage(e, getActivity()));
            }
        };
        // Requests 10 entries of type 1 for the current page. page is not advanced here, so a
        // failed request retries the same page.
        RequestParams pram = new RequestParams();
        if (uid != null) {
            pram.put("user_id", uid);
        }
        pram.put("page", "" + page);
        pram.put("size", "10");
        pram.put("sign", "YOUR_API_SIGN");
        pram.put("type", "1");
        IRequest.post(getActivity(), Configs.MY_HOUSING_LIST, pram, l);
    }

    /**
     * Appends the parsed entries and advances page. If data comes back empty, page still advances
     * and the footer still offers load-more.
     */
    private void doLoupanDataSuccess(String json) {
        List<Map<String, String>> data = CommonUtils.parseListKeyMaps("data", json);
        if (list != null) {
            page++;
            list.addAll(data);
            pbJiazai.setVisibility(View.GONE);
            tvJiazai.setText("加载更多");
            mFangYuanAdapter2.notifyDataSetChanged();
        }
    }

    /**
     * Unregistering here matches the register in onCreateView, so the refresh event stops reaching
     * a view whose bindings were just cleared.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread because it touches the list and footer views. For example,
     * after a take-down with page at 3, page returns to 1, the rows are cleared and shown empty,
     * then page 1 is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventFangyuanguanli(Fangyuanguanli mFangyuanguanli) {
        page = 1;
        list.clear();
        pbJiazai.setVisibility(View.VISIBLE);
        tvJiazai.setText("正在加载");
        mFangYuanAdapter2.notifyDataSetChanged();
        loadData();
    }
}
