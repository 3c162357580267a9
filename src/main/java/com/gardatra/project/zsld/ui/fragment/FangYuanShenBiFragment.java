/*
 * Shows a paged list of listings fetched from HOUSING_MANAGEMENT and lets the user approve or
 * reject each one for publishing. initView builds the adapter and a tap-to-load footer and starts
 * the first loadData; each successful response goes through doLoupanDataSuccess, which appends
 * rows and advances page. A row's type button opens showChooseDialog, whose radio choices fill
 * type and content before doing sends them to HOUSING_MAN_EXAMINE. A successful review posts a
 * Fangyuanguanli event, which OnEventFangyuanguanli handles on the main thread by resetting page
 * and the list and reloading. The loading flag keeps footer taps from starting a second page
 * request while one is in flight.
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

public class FangYuanShenBiFragment extends BaseFragment {


    @Bind(R.id.ListView)
    ListView mListView;
    /**
     * Changed in place (addAll, clear) rather than replaced, and each change is followed by
     * notifyDataSetChanged on the adapter built from it.
     */
    private List<Map<String, String>> list;//数据列表
    private FangYuanAdapter2 mFangYuanAdapter2;
    /**
     * Read once from shared preferences in initView, so it is "" when no id is stored.
     */
    private String uid = "";
    /**
     * Next page to request: it rises only after a page loads, so a failed request is retried with
     * the same number, and the refresh event resets it to 1.
     */
    private int page = 1;// 页码
    /**
     * Set by loadData and cleared by every callback that runs, including the empty-response path.
     */
    private boolean loading;// 是否正在加载
    private TextView tvJiazai;// 加载中文字
    private ProgressBar pbJiazai;// 进度条
    /**
     * Set only by the dialog's first radio group and reset to null each time a dialog opens.
     */
    private String type;//状态回复类型1、通过2、不通过
    /**
     * Set only by the reason radio group, which is visible only after choosing "2".
     */
    private String content;//回复内容

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_listview, container, false);
        // Binding must come before initView, which uses mListView straight away.
        ButterKnife.bind(this, view);

        initView();
        //注册事件订阅者
        EventBus.getDefault().register(this);
        return view;
    }

    private void initView() {
        uid = (String) SharedPrefsUtil.get(getActivity(), "id", "");
        list = new ArrayList<>();
        mFangYuanAdapter2 = new FangYuanAdapter2(list, getActivity());
        mListView.setAdapter(mFangYuanAdapter2);
        // The footer is inflated with no parent and holds the progress bar and text that every
        // load callback updates.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_more, null);
        final LinearLayout lltMore = (LinearLayout) layout.findViewById(R.id.llt_jiazai);
        lltMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 加载更多
                // A tap during a pending request is ignored, so the same page is not fetched
                // twice.
                if (loading) {
                    return;
                }
                loadData();
                pbJiazai.setVisibility(View.VISIBLE);
                tvJiazai.setText("正在加载。。");
            }
        });
        // These are assigned before any tap can run the click listener above, which uses them.
        tvJiazai = (TextView) layout.findViewById(R.id.tv_jiazai);
        pbJiazai = (ProgressBar) layout.findViewById(R.id.pb_jiazai);
        if (mListView.getFooterViewsCount() > 0) {
            mListView.removeFooterView(layout);// 防止重复添加
        }
        mListView.addFooterView(layout);
        // The footer shows progress for the first load, which starts right below.
        pbJiazai.setVisibility(View.VISIBLE);
        tvJiazai.setText("正在加载。。");

        // 先加载数据
        loadData();
        mFangYuanAdapter2.setmOnClickListener(new FangYuanAdapter2.OnClickListener() {
            @Override
            public void typeClick(int position) {
                // The position indexes list directly, and the row's "id" names the listing that
                // the review is for.
                String id=list.get(position).get("id");
                showChooseDialog(id);
            }

            @Override
            public void itemClick(int position) {
            // Rows are read only when the position falls inside the list.
            if (list.size()>position){
                Map<String,String> map=list.get(position);
                Intent mIntent=new Intent(getActivity(), FangYuanXQActivity.class);
                mIntent.putExtra("id",map.get("id"));
                // The detail screen gets the id plus the fixed extras status "1" (a string) and
                // type 1 (an int).
                mIntent.putExtra("status","1");
                mIntent.putExtra("type", 1);
                startActivity(mIntent);
            }
            }
        });

    }


    /**
     * 审核对话框
     *
     * @param id 房源id
     */
    private void showChooseDialog(final String id) {
        // Each dialog starts with no choice, so a choice made in an earlier one is not sent.
        type = null;
        content = null;
        // 一、获取布局文件
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_dialog_fangyuanshenbi, null);
        RadioGroup liyou = (RadioGroup) view.findViewById(R.id.rbg_liyou);
        RadioGroup rbg_xiangqing = (RadioGroup) view.findViewById(R.id.rbg_xiangqing);
        final LinearLayout llt_butongguo = (LinearLayout) view.findViewById(R.id.llt_butongguo);
        liyou.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Choosing "1" hides the reason group and choosing "2" shows it, so only a
                // rejection asks for a reason.
                switch (checkedId) {
                    case R.id.tongguo:// 通过
                        llt_butongguo.setVisibility(View.GONE);
                        type = "1";
                        break;
                    case R.id.butongguo:// 不通过
                        llt_butongguo.setVisibility(View.VISIBLE);
                        type = "2";
                        break;
                    default:
                        break;
                }
            }
        });
        rbg_xiangqing.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each reason button maps to a fixed text that is sent as content.
                switch (checkedId) {
                    case R.id.one:
                        content = "内容不规范";
                        break;
                    case R.id.two:
                        content = "房源已成交";
                        break;
                    case R.id.three:
                        content = "房源重置";
                        break;
                    case R.id.four:
                        content = "无效房源";
                        break;
                    case R.id.five:
                        content = "其他因素";
                        break;
                    default:
                        break;
                }
            }
        });

        // 二、弹出对话框
        final DialogUtils mAlertDialog = new DialogUtils(getActivity());
        mAlertDialog.builder();
        mAlertDialog.setTitle("此房源申请：发布到公司房源");

        mAlertDialog.setMsgView(view);

        mAlertDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing type, or type "2" with no reason, keeps the dialog open with a toast.
                // With type "1" the content sent is whatever reason was last picked, or null.
                if (TextUtils.isEmpty(type)) {
                    ToastUtils.showLong(getActivity(), "请选择回复");
                } else if (type.equals("2") && TextUtils.isEmpty(content)) {
                    ToastUtils.showLong(getActivity(), "请选择回复");
                } else {
                    // The dialog is dismissed only after a valid submit has been handed to doing.
                    doing(id,type,content);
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

    private void doing(String id, String type, String content) {
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String results) {
                // An empty response shows nothing at all.
                if (!TextUtils.isEmpty(results)) {
                    JLog.e(results);
                    JSONObject mJSONObject;
                    try {
                        mJSONObject = new JSONObject(results);
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        // On result 1 the event triggers this fragment's own subscriber, which
                        // reloads the list from page 1 so the reviewed listing's new state is
                        // fetched.
                        if (result == 1) {// 提交成功
                            ToastUtils.showLong(getActivity(), sys);
                            EventBus.getDefault().post(new Fangyuanguanli());
                        }else{
                            ToastUtils.showLong(getActivity(), sys);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError error) {
                ToastUtils.showLong(getActivity(),
                        VolleyErrorHelper.getMessage(error, getActivity()));
            }
        };
        // The same uid from preferences is sent with the listing id, the chosen type and the
        // reason text.
        RequestParams pram = new RequestParams();
        pram.put("uid", uid);
        pram.put("id", id);
        pram.put("type", type);
        pram.put("sign", "YOUR_SIGN_KEY");
        pram.put("content", content);

        // Unlike the page load, this request passes a message to show while it is pending.
        IRequest.post(getActivity(), Configs.HOUSING_MAN_EXAMINE, pram,"正在提交", listener);
    }
    /**
     * 加载数据
     */
    private void loadData() {
        // Set before the request goes out, so footer taps made while it is pending return early.
        loading = true;
        RequestListener listener = new RequestListener() {

            @Override
            public void requestSuccess(String results) {
                // Cleared first, so a later tap can load again whatever the response holds.
                loading = false;
                if (!TextUtils.isEmpty(results)) {
                    JLog.e(results);
                    JSONObject mJSONObject;
                    try {
                        mJSONObject = new JSONObject(results);
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        // Any result other than 1 is treated as the end of the data: the server's
                        // sys text is shown and the footer reads "已全部加载".
                        if (result == 1) {// 加载成功
                            doLoupanDataSuccess(results);
                        }else{
                            ToastUtils.showLong(getActivity(), sys);
                            pbJiazai.setVisibility(View.GONE);
                            tvJiazai.setText("已全部加载");
                        }
                    } catch (JSONException e) {
                        // Malformed JSON resets the footer to "加载更多", so the user can retry the
                        // same page.
                        e.printStackTrace();
                        pbJiazai.setVisibility(View.GONE);
                        tvJiazai.setText("加载更多");
                        ToastUtils.showLong(getActivity(), "加载失败");
                    }
                }
            }

            @Override
            public void requestError(VolleyError error) {
                loading = false;
                pbJiazai.setVisibility(View.GONE);
                tvJiazai.setText("加载更多");
                ToastUtils.showLong(getActivity(),
                        VolleyErrorHelper.getMessage(error, getActivity()));
            }
        };
        RequestParams pram = new RequestParams();
        if (uid != null) {
            pram.put("uid", uid);
        }
        // For example, after two successful loads page is 3, so the next request sends page=3 with
        // size=10.
        pram.put("page", page + "");
        pram.put("size", "10");
        pram.put("sign", "YOUR_SIGN_KEY");
        pram.put("type", "1");
        IRequest.post(getActivity(), Configs.HOUSING_MANAGEMENT, pram, listener);
    }

    /**
     * 房源列表数据加载成功
     *
     * @param results
     */
    private void doLoupanDataSuccess(String results) {
        // Rows come from the response's "data" array, one string map per entry.
        List<Map<String, String>> history = CommonUtils.parseListKeyMaps("data",
                results);
        if (list != null) {
            // The page advances only here, after a page has been parsed, keeping page one ahead of
            // the pages already shown.
            page += 1;
            list.addAll(history);
            pbJiazai.setVisibility(View.GONE);
            tvJiazai.setText("加载更多");
            // 更新适配器
            mFangYuanAdapter2.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mListView, so callbacks must not touch the list view after this point.
        ButterKnife.unbind(this);
        // Unregistering stops refresh events from reaching a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 订阅事件Fangyuanguanli，刷新列表
     * @param mFangyuanguanli
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventFangyuanguanli(Fangyuanguanli mFangyuanguanli){
        // Page and list are reset before loadData, so the reload requests page 1 and the list is
        // not duplicated. It runs even if a load is already pending.
        page = 1;
        list.clear();
        pbJiazai.setVisibility(View.VISIBLE);
        tvJiazai.setText("正在加载");
        // The adapter is told the list is empty, so the old rows disappear before the new ones
        // arrive.
        mFangYuanAdapter2.notifyDataSetChanged();
        loadData();
    }
}
