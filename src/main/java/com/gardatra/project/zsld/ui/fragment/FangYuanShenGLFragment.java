/*
 * Shows a paged list of records fetched from Configs.HOUSING_MANAGEMENT with type "2", and lets
 * the user take one record off through Configs.HOUSING_OFF after picking one of five options.
 * initView sets up the adapter and a load-more footer, and starts the first request. loadData
 * posts the current page, and doLoupanDataSuccess appends the rows and advances page. A successful
 * take-off posts a Fangyuanguanli event, which this fragment also receives because it registers
 * with EventBus, so the list is cleared and reloaded from page 1. The fields page, loading, list
 * and type are shared by these callbacks.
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

public class FangYuanShenGLFragment extends BaseFragment {
    @Bind(R.id.ListView)
    ListView mListView;
    /**
     * Rows handed to the adapter, one map per record; rows are added or cleared in place and then
     * notifyDataSetChanged is called.
     */
    private List<Map<String, String>> list;
    private FangYuanAdapter2 mFangYuanAdapter2;
    private String uid = "";
    private TextView tvJiazai;
    /**
     * Next page to request, starting at 1; it advances only after a reply with result 1, so a
     * failed request leaves the same page to be asked for again.
     */
    private int page = 1;
    /**
     * True from the moment a list request is sent until either callback runs; the footer ignores
     * clicks while it is set.
     */
    private boolean loading;
    private ProgressBar pbJiazai;
    /**
     * Option picked in the dialog, "1" to "5", or null when none is picked; doing sends it as the
     * type parameter.
     */
    private String type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_listview, container, false);
        ButterKnife.bind(this, view);
        initView();
        // Paired with the unregister in onDestroyView; EventBus rejects registering the same
        // subscriber twice, so a recreated view depends on that pairing.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Must run after ButterKnife.bind because it uses mListView; it reads the stored user id,
     * attaches the adapter and the footer, and starts the first page load.
     */
    private void initView() {
        uid = (String) SharedPrefsUtil.get(getActivity(), "id", "");
        list = new ArrayList<>();
        mFangYuanAdapter2 = new FangYuanAdapter2(list, getActivity());
        mListView.setAdapter(mFangYuanAdapter2);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_more, null);
        LinearLayout lltMore = (LinearLayout) layout.findViewById(R.id.llt_jiazai);
        lltMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A request already in flight would fetch the same page again, since page only
                // changes when a reply arrives.
                if (loading) return;
                loadData();
                pbJiazai.setVisibility(View.VISIBLE);
                tvJiazai.setText("正在加载。。");
            }
        });
        // These two footer views are read by the click listener and by loadData's callbacks, so
        // they must be assigned before the first request below.
        tvJiazai = (TextView) layout.findViewById(R.id.tv_jiazai);
        pbJiazai = (ProgressBar) layout.findViewById(R.id.pb_jiazai);
        if (mListView.getFooterViewsCount() > 0) {
            mListView.removeFooterView(layout);
        }
        mListView.addFooterView(layout);
        pbJiazai.setVisibility(View.VISIBLE);
        tvJiazai.setText("正在加载。。");
        loadData();
        mFangYuanAdapter2.setmOnClickListener(new FangYuanAdapter2.OnClickListener() {
            @Override
            public void typeClick(int position) {
                // Takes the id of the tapped row and opens the option dialog before anything is
                // sent.
                final String id = list.get(position).get("id");
                showChooseDialog(id);
            }

            @Override
            public void itemClick(int position) {
                // Positions past the end of list are ignored, so a stale index from the adapter
                // starts no activity.
                if (list.size() > position) {
                    Map<String, String> map = list.get(position);
                    // Opens the detail screen with the row id, status "2" as a String and type 1
                    // as an int extra; the receiving screen must read them with the matching
                    // getter types.
                    Intent intent = new Intent(getActivity(), FangYuanXQActivity.class);
                    intent.putExtra("id", map.get("id"));
                    intent.putExtra("status", "2");
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Builds a dialog with five radio options; the checked option sets type, and the positive
     * button submits only once type is set, otherwise it shows a toast without calling dismiss.
     */
    private void showChooseDialog(final String id) {
        // Each dialog starts with no choice, so a choice made in an earlier one is not sent.
        type = null;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_dialog_fangyuanguanli, null);
        RadioGroup rbg_xiangqing = (RadioGroup) view.findViewById(R.id.rbg_xiangqing);
        rbg_xiangqing.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each radio id to its option string; an unknown id leaves type as it was.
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
                    case R.id.four:
                        type = "4";
                        break;
                    case R.id.five:
                        type = "5";
                        break;
                    default:
                        break;
                }
            }
        });
        final DialogUtils mAlertDialog = new DialogUtils(getActivity());
        mAlertDialog.builder();
        mAlertDialog.setTitle("下架此房源（此房源将退回到申请人的房源库）");
        mAlertDialog.setMsgView(view);
        mAlertDialog.setPositiveButton("下架", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEmpty also covers the null set at the top of this method, when no option has
                // been checked yet.
                if (TextUtils.isEmpty(type)) {
                    ToastUtils.showLong(getActivity(), "请选择回复");
                } else {
                    // Example: checking the third option sets type to "3", and doing(id) then
                    // sends type "3" with that row's id.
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
     * Posts the take-off request for one row. On result 1 it shows the server message and posts
     * Fangyuanguanli, which makes OnEventFangyuanguanli reload the list from page 1; any other
     * result only shows the message, and an empty body or bad JSON shows nothing.
     */
    private void doing(String id) {
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        // getInt and getString throw JSONException when a key is missing, which
                        // lands in the catch below and only prints the stack trace.
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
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
                ToastUtils.showLong(getActivity(), VolleyErrorHelper.getMessage(e,
                        getActivity()));
            }
        };
        RequestParams pram = new RequestParams();
        pram.put("uid", uid);
        pram.put("id", id);
        // type is read when the request is built, so later changes in the dialog do not affect a
        // request already sent.
        pram.put("type", type);
        pram.put("sign", "YOUR_SIGN");
        IRequest.post(getActivity(), Configs.HOUSING_OFF, pram, "正在提交", l);
    }

    /**
     * Requests page number page with size 10 and type "2". Result-1 replies go to
     * doLoupanDataSuccess; any other result shows the server message and marks the footer as fully
     * loaded without changing page.
     */
    private void loadData() {
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                // Cleared before any parsing so an empty body or bad JSON still lets the footer be
                // clicked again.
                loading = false;
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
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

            @Override
            public void requestError(VolleyError e) {
                // page is left unchanged on error, so the next footer click requests the same
                // page.
                loading = false;
                pbJiazai.setVisibility(View.GONE);
                tvJiazai.setText("加载更多");
                ToastUtils.showLong(getActivity(), VolleyErrorHelper.getMessage(e,
                        getActivity()));
            }
        };
        RequestParams pram = new RequestParams();
        if (uid != null) pram.put("uid", uid);
        pram.put("page", page + "");
        pram.put("size", "10");
        pram.put("sign", "YOUR_SIGN");
        pram.put("type", "2");
        // Set just before the call, so a footer click during the request is ignored.
        loading = true;
        IRequest.post(getActivity(), Configs.HOUSING_MANAGEMENT, pram, l);
    }

    /**
     * Appends the maps that CommonUtils.parseListKeyMaps reads under the "data" key after the rows
     * already shown, and moves page forward by one. Example: with page 1, a reply holding 10 rows
     * leaves 10 rows shown and page at 2, so the next footer click asks for page 2.
     */
    private void doLoupanDataSuccess(String json) {
        List<Map<String, String>> lists = CommonUtils.parseListKeyMaps("data", json);
        if (null == list) return;
        page++;
        list.addAll(lists);
        pbJiazai.setVisibility(View.GONE);
        tvJiazai.setText("加载更多");
        mFangYuanAdapter2.notifyDataSetChanged();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Unregistering here keeps events from reaching a fragment whose views have been unbound.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches views; page returns to 1 and the list is emptied
     * before loadData, so the fresh first page is not appended after the old rows.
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
