/*
 * Shows the current user's listings in a swipe-menu list and requests ten rows per page each time
 * the footer is tapped. Each row can be opened, edited, deleted or published. loadData posts the
 * current page, and on success doLoupanDataSuccess appends the rows to the list shared with the
 * adapter and advances page. Delete and publish requests post a Fangyuanguanli event on success.
 * OnEventFangyuanguanli receives every such event while the fragment is registered, between
 * onCreateView and onDestroyView, and reloads from page 1. Edit fetches one listing's details,
 * copies them into an Upload and starts UploadFYOneActivity with it.
 */
package com.gardatra.project.zsld.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.bean.Fangyuanguanli;
import com.gardatra.project.zsld.bean.Upload;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.activity.FangYuanXQActivity;
import com.gardatra.project.zsld.ui.activity.edit.UploadFYOneActivity;
import com.gardatra.project.zsld.ui.adapter.FangYuanAdapter2;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.DensityUtils;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description : 房源库
 */
public class FangYuanKuFragment extends BaseFragment {
    /**
     * Set by the generated ViewBinder when onCreateView binds, and set to null again by
     * ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.ListView)
    SwipeMenuListView mListView;

    private FangYuanAdapter2 mFangYuanAdapter2;
    /**
     * Passed to the adapter in initView and never reassigned. Rows are added or cleared in place,
     * and each change is followed by notifyDataSetChanged.
     */
    private List<Map<String, String>> list;
    /**
     * User id read in initView from shared preferences under key "id", with an empty-string
     * default. The list, delete and publish requests send it as user_id.
     */
    private String uid = "";
    /**
     * Next page to request, starting at 1. It advances only after a successful page is appended,
     * and the refresh event resets it to 1. For example, after two successful loads it is 3.
     */
    private int page = 1;
    /**
     * True while a list request is in flight. loadSeq identifies the latest request so that an
     * older response arriving after a refresh is ignored.
     */
    private boolean isLoading;
    private int loadSeq;
    /**
     * The footer's label and spinner. Every request outcome switches them between the loading
     * state and the idle or finished state.
     */
    private TextView tvJiazai;
    private ProgressBar pbJiazai;
    /**
     * Publish position picked in the dialog, either "1" or "2". doing reads it when it builds the
     * publish request.
     */
    private String type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_listview, container, false);
        ButterKnife.bind(this, view);
        // initView uses mListView and fires the first page request, so it must come after the bind
        // above.
        initView();
        // Pairs with the unregister in onDestroyView. From here on, refresh events reload the
        // list.
        EventBus.getDefault().register(this);
        return view;
    }

    private void initView() {
        uid = (String) SharedPrefsUtil.get(getActivity(), "id", "");

        list = new ArrayList<Map<String, String>>();
        mFangYuanAdapter2 = new FangYuanAdapter2(list, getActivity());
        mFangYuanAdapter2.setShowTip(true);
        mListView.setAdapter(mFangYuanAdapter2);

        // Footer row inflated without a parent. Tapping it loads the next page.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_more, null);
        LinearLayout lltMore = (LinearLayout) layout.findViewById(R.id.llt_jiazai);
        lltMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while a request is in flight. This keeps one page from being
                // fetched twice and keeps page in step with the rows appended.
                if (isLoading) {
                    return;
                }
                loadData();
                pbJiazai.setVisibility(View.VISIBLE);
                tvJiazai.setText("正在加载。。");
            }
        });
        // The click listener reads these two fields only when tapped, so assigning them after the
        // listener is set is enough.
        tvJiazai = (TextView) layout.findViewById(R.id.tv_jiazai);
        pbJiazai = (ProgressBar) layout.findViewById(R.id.pb_jiazai);
        if (mListView.getFooterViewsCount() > 0) {
            mListView.removeFooterView(layout);
        }

        mListView.addFooterView(layout);

        // The footer starts in its loading state because loadData below fetches page 1 at once.
        pbJiazai.setVisibility(View.VISIBLE);
        tvJiazai.setText("正在加载。。");

        loadData();

        mFangYuanAdapter2.setmOnClickListener(new FangYuanAdapter2.OnClickListener() {
            @Override
            public void typeClick(int position) {
                // Opens the publish-position dialog for the tapped row's listing id.
                String id = list.get(position).get("id");
                showChooseDialog(id);
            }

            @Override
            public void itemClick(int position) {
                // Skips any position that no loaded row backs yet.
                if (list.size() > position) {
                    Map<String, String> map = list.get(position);
                    Intent intent = new Intent(getActivity(), FangYuanXQActivity.class);
                    intent.putExtra("id", map.get("id"));
                    // The detail screen gets the listing id plus the fixed status "2".
                    intent.putExtra("status", "2");
                    startActivity(intent);
                }
            }
        });

        //编辑
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            // SwipeMenuListView calls this to build a row's menu. Items are added in order, so
            // edit gets index 0 and delete gets index 1, which matches the switch in the menu
            // click listener.
            @Override
            public void create(SwipeMenu menu) {
                // create "open" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getActivity().getApplicationContext());
                // set item background
                openItem.setBackground(new ColorDrawable(Color.rgb(201, 201, 206)));
                // set item width
                openItem.setWidth(DensityUtils.dp2px(getActivity(), 90));
                // set item title
                openItem.setTitle("编辑");
                // set item title fontsize
                openItem.setTitleSize(18);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);

                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getActivity().getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
                // set item width
                deleteItem.setWidth(DensityUtils.dp2px(getActivity(), 90));
                // set item title
                deleteItem.setTitle("删除");
                deleteItem.setTitleColor(Color.WHITE);
                deleteItem.setTitleSize(18);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };

        mListView.setMenuCreator(creator);

        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

                // index is the item's position in the order the creator added it: 0 is edit, 1 is
                // delete. Any other index does nothing.
                switch (index) {
                    case 0:
                        String id = list.get(position).get("id");
                        //房源编辑
                        getEditData(id);
                        break;
                    case 1:
                        String id1 = list.get(position).get("id");
                        //房源删除
                        delete(id1);
                        break;
                }
                // false : 在close行为执行后  关闭菜单.
                // true : 不拦截，将会打开，或者滑回原位置.(根据open()和close()方法具体调用)
                return false;
            }
        });

    }

    /**
     * 删除房源
     */
    private void delete(String id) {
        // On result 1 the server message is shown and a Fangyuanguanli event is posted, so
        // OnEventFangyuanguanli reloads the list from page 1. Any other result only shows the
        // message.
        RequestListener wuguanShenQingListener = new RequestListener() {

            @Override
            public void requestSuccess(String result) {

                // An empty body is ignored without feedback, and a body that fails to parse as
                // JSON is only printed.
                if (!TextUtils.isEmpty(result)) {
                    JLog.e(result);
                    try {
                        JSONObject mJSONObject = new JSONObject(result);
                        int value = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        if (value == 1) {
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
            public void requestError(VolleyError error) {
                ToastUtils.showLong(getActivity(), VolleyErrorHelper.getMessage(error, getActivity()));
            }
        };
        // Sends user_id and the listing id. This overload of IRequest.post also takes a progress
        // text, which the list request does not pass.
        RequestParams pram = new RequestParams();
        pram.put("user_id", uid);
        pram.put("id", id);
        pram.put("sign", "YOUR_API_SIGN");
        IRequest.post(getActivity(), Configs.HOUSING_DEL, pram, "正在提交", wuguanShenQingListener);
    }


    /**
     * 展示发布位置选择弹框
     */
    private void showChooseDialog(final String id) {
        // Each dialog starts with no choice, so a choice made in an earlier one is not sent.
        type = null;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_dialog_fangyuanku, null);
        RadioGroup rbg_xiangqing = (RadioGroup) view.findViewById(R.id.rbg_xiangqing);
        // Maps the checked radio button to type: one gives "1" and two gives "2". Any other id
        // leaves type unchanged.
        rbg_xiangqing.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.one:
                        type = "1";
                        break;
                    case R.id.two:
                        type = "2";
                        break;
                    default:
                        break;
                }
            }
        });
        final DialogUtils mAlertDialog = new DialogUtils(getActivity());
        mAlertDialog.builder();
        mAlertDialog.setTitle("请选择房源发布位置");
        mAlertDialog.setMsgView(view);
        mAlertDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While no position is picked, a toast is shown and the dialog stays open. Once
                // one is picked, doing sends it and the dialog closes.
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
     * 发布
     */
    private void doing(String id) {
        // Same handling as delete: success shows the server message and posts the refresh event,
        // and failure shows the message only.
        RequestListener wuguanShenQingListener = new RequestListener() {

            @Override
            public void requestSuccess(String result) {

                if (!TextUtils.isEmpty(result)) {
                    JLog.e(result);
                    try {
                        JSONObject mJSONObject = new JSONObject(result);
                        int value = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        if (value == 1) {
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
            public void requestError(VolleyError error) {
                ToastUtils.showLong(getActivity(), VolleyErrorHelper.getMessage(error, getActivity()));
            }
        };
        RequestParams pram = new RequestParams();
        pram.put("user_id", uid);
        pram.put("id", id);
        // Holds the value the dialog set. showChooseDialog calls doing only when type is
        // non-empty, so it is always "1" or "2" here.
        pram.put("type", type);
        pram.put("sign", "YOUR_API_SIGN");
        IRequest.post(getActivity(), Configs.HOUSING_BUTTON, pram, "正在提交", wuguanShenQingListener);
    }


    /**
     * Fetches one listing's details. On result 1 it copies the data object's fields into an
     * Upload, which goes to UploadFYOneActivity as extra "Data". Any other result shows the server
     * message.
     */
    private void getEditData(String id) {
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String jsonStr) {
                if (!TextUtils.isEmpty(jsonStr)) {
                    try {
                        JSONObject mJSONObject = new JSONObject(jsonStr);
                        int value = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        if (value == 1) {
                            Upload mUpload = new Upload();
                            // parseMaps returns the "data" object as string pairs. Any key missing
                            // from it leaves the matching Upload field null, because HashMap.get
                            // returns null for absent keys.
                            HashMap<String, String> data = CommonUtils.parseMaps("data", jsonStr);
                            mUpload.upload_type = data.get("upload_type");
                            mUpload.id = data.get("id");
                            mUpload.type = data.get("type");
                            mUpload.city = data.get("city");
                            mUpload.location = data.get("location");
                            mUpload.cell_name = data.get("cell_name");
                            mUpload.property_type = data.get("property_type");
                            mUpload.floor_interval = data.get("floor_interval");
                            mUpload.housing_type = data.get("housing_type");
                            mUpload.upload_type_id = data.get("upload_type_id");
                            mUpload.city_id = data.get("city_id");
                            mUpload.location_id = data.get("location_id");
                            mUpload.property_type_id = data.get("property_type_id");
                            mUpload.floor_interval_id = data.get("floor_interval_id");
                            mUpload.housing_type_id = data.get("housing_type_id");
                            mUpload.acreage = data.get("acreage");
                            mUpload.price = data.get("price");
                            mUpload.housing_unit = data.get("housing_unit");
                            mUpload.building_location = data.get("building_location");
                            mUpload.house_age = data.get("house_age");
                            mUpload.management_fee = data.get("management_fee");
                            mUpload.wuguan_company = data.get("wuguan_company");
                            mUpload.development_company = data.get("development_company");
                            mUpload.address = data.get("address");
                            mUpload.recommendation = data.get("recommendation");
                            mUpload.recommendation_details = data.get("recommendation_details");
                            mUpload.picture_one = data.get("picture_one");
                            mUpload.picture = data.get("picture");
                            mUpload.status = data.get("status");
                            Intent intent = new Intent(getActivity(), UploadFYOneActivity.class);
                            // Passing Upload through putExtra means it must be Serializable or
                            // Parcelable.
                            intent.putExtra("Data", mUpload);
                            startActivity(intent);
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
        RequestParams params = new RequestParams();
        // Reads the user id from shared preferences again instead of using uid, and sends it under
        // the key uid rather than user_id.
        params.put("uid", (String) SharedPrefsUtil.get(getActivity(), "id", ""));
        params.put("id", id);
        params.put("type", "2");
        IRequest.post(getActivity(), Configs.MY_HOUSING_DETAILS, params, "正在获取编辑数据", listener);

    }

    /**
     * Starts a page request tagged with a new sequence number. For example, the first call sets
     * loadSeq to 1. If a refresh starts a second call before the first answers, loadSeq becomes 2.
     * The first reply then sees 1 != 2 and returns without touching isLoading, page or the list.
     */
    private void loadData() {
        final int seq = ++loadSeq;
        isLoading = true;
        RequestListener PianChangShenQingListener = new RequestListener() {
            @Override
            public void requestSuccess(String result) {
                // Drops replies from a superseded request. Without this, a reply for an old page
                // could be appended after OnEventFangyuanguanli cleared the list.
                if (seq != loadSeq) {
                    return;
                }
                isLoading = false;

                if (!TextUtils.isEmpty(result)) {
                    JLog.e(result);
                    try {
                        JSONObject mJSONObject = new JSONObject(result);
                        int value = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        // Result 1 means rows came back. Any other value shows the server message
                        // and switches the footer to its finished text.
                        if (value == 1) {
                            doLoupanDataSuccess(result);
                        } else {
                            ToastUtils.showLong(getActivity(), sys);
                            pbJiazai.setVisibility(View.GONE);
                            tvJiazai.setText("已全部加载");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        pbJiazai.setVisibility(View.GONE);
                        tvJiazai.setText("加载更多");
                        ToastUtils.showLong(getActivity(), "加载失败");
                    }
                }
            }

            @Override
            public void requestError(VolleyError error) {
                if (seq != loadSeq) {
                    return;
                }
                // Network errors also leave page unchanged, so the next footer tap asks for the
                // same page again.
                isLoading = false;
                pbJiazai.setVisibility(View.GONE);
                tvJiazai.setText("加载更多");
                ToastUtils.showLong(getActivity(), VolleyErrorHelper.getMessage(error, getActivity()));

            }
        };


        RequestParams pram = new RequestParams();
        if (uid != null) {
            pram.put("user_id", uid);
        }
        // Sent as text, for example "3" after two successful loads.
        pram.put("page", page + "");
        pram.put("size", "10");
        pram.put("sign", "YOUR_API_SIGN");
        pram.put("type", "2");
        IRequest.post(getActivity(), Configs.MY_HOUSING_LIST, pram, PianChangShenQingListener);
    }

    /**
     * Appends the parsed data array to list and advances page, so the next footer tap asks for the
     * following page. For example, with 10 rows loaded and page at 2, a reply of 10 rows leaves 20
     * rows and page at 3.
     */
    private void doLoupanDataSuccess(String result) {
        List<Map<String, String>> map = CommonUtils.parseListKeyMaps("data", result);
        if (list != null) {
            page++;
            list.addAll(map);
            pbJiazai.setVisibility(View.GONE);
            tvJiazai.setText("加载更多");
            mFangYuanAdapter2.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets mListView to null through the ViewBinder. Unregistering stops refresh
        // events from reaching views that no longer exist.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler changes views and notifies the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventFangyuanguanli(Fangyuanguanli mFangyuanguanli) {
        // The order matters: page returns to 1 and the list is emptied before loadData runs.
        // loadData's new sequence number also discards any reply still pending from an earlier
        // page request.
        page = 1;
        list.clear();
        pbJiazai.setVisibility(View.VISIBLE);
        tvJiazai.setText("正在加载");
        mFangYuanAdapter2.notifyDataSetChanged();
        loadData();
    }
}
