/*
 * Shows two tabs, notices and feedback, each with its own list, and loads rows from the server
 * with GET requests keyed by the uid extra. Notices come from addData (received) or addfankui
 * (sent), both feeding list through doTongZhiSuccess. Feedback comes from addfankuidata, whose
 * type field picks received or sent rows, feeding list1 through dofankuisuccess. The radio-button
 * handler switches tabs and sub-tabs and reloads, and tt, msgs and type carry that choice into the
 * compose button, item taps and onActivityResult reloads. Request code 0 belongs to the notice
 * side and 1 to the feedback side.
 */
package com.gardatra.project.zsld.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.bean.ShuaXin;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.adapter.FankuiAdapter;
import com.gardatra.project.zsld.ui.adapter.TongzhiFankuiAdapter;
import com.gardatra.project.zsld.utils.AotherLoginUtile;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看通知反馈
 */

public class TongzhiFankuiActivity extends BaseActivity {


    @Bind(R.id.lv_listview)
    ListView lvListview;
    @Bind(R.id.rdg_fankui)
    RadioGroup rdgFankui;
    @Bind(R.id.lv_listview1)
    ListView lvListview1;

    /**
     * User id from the intent, appended as "uid/<uid>" to every request path.
     */
    private String uid;
    @Bind(R.id.rdg_tongzhi)
    RadioGroup rdgTongzhi;
    @Bind(R.id.v_tongzhi)
    View vTongzhi;
    @Bind(R.id.v_fankui)
    View vFankui;
    /**
     * Sub-tab of the notice list, "tongzhi" or "fankui". Only the rbtn_tongzhi and rbtn_fankui
     * clicks change it. The default matches the addData call in onCreate, and the value is passed
     * on as the msg extra of the notice detail screen.
     */
    private String msgs = "tongzhi";
    /**
     * Feedback filter sent as the type path segment: "2" for received and "1" for sent, per the
     * click handler. It is also passed as the msg extra of the feedback detail screen.
     */
    private String type = "2";
    private TongzhiFankuiAdapter adapter;
    /**
     * Backing rows of the notice list. The adapter is built with this list, so it is cleared and
     * refilled in place and never reassigned.
     */
    private List<Map<String, String>> list;
    /**
     * Backing rows of the feedback list, kept in place the same way.
     */
    private List<Map<String, String>> list1;
    private FankuiAdapter adapter1;
    /**
     * True while the notice tab is shown; it decides which compose screen tv_new opens.
     */
    private boolean tt=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tongzhi_fankui);
        ButterKnife.bind(this);
        back();
        uid = getIntent().getStringExtra("uid");
        // initdata must run before addData, because the reply handler fills the list and adapter
        // that initdata creates.
        initdata();
        addData();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts ShuaXin on the default EventBus before releasing the bound views.
        EventBus.getDefault().post(new ShuaXin());
        ButterKnife.unbind(this);

    }

    /**
     * 初始数据
     */
    private void initdata() {
        //通知
        list = new ArrayList<>();
        adapter = new TongzhiFankuiAdapter(list, this);
        lvListview.setAdapter(adapter);
        lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TongzhiFankuiActivity.this, TongzhiXiangqingActivity.class);
                intent.putExtra("id", list.get(position).get("id"));
                intent.putExtra("msg", msgs);
                // With request code 0, a RESULT_OK reply from the detail screen reloads notices in
                // onActivityResult, just as after composing.
                startActivityForResult(intent, 0);
            }
        });

        //反馈
        list1 = new ArrayList<>();
        adapter1 = new FankuiAdapter(list1, this);
        lvListview1.setAdapter(adapter1);
        lvListview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TongzhiFankuiActivity.this, FankuiXiangqingActivity.class);
                intent.putExtra("id", list1.get(position).get("id"));
                intent.putExtra("msg", type);
                // Code 1 ties the detail screen's RESULT_OK reply to a feedback reload.
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * 接收全部通知
     */
    private void addData() {
        // Result 1 shows the notice list and fills it, and any other result hides it and toasts
        // the server's sys text. The label dialog runs for every reply that parses. A missing
        // result, sys or label key throws JSONException, which is only printed.
        RequestListener requestListener = new RequestListener() {
            @Override
            public void requestSuccess(String s) {

                if (!TextUtils.isEmpty(s)) {
                    JLog.e(s);
                    try {
                        JSONObject mJSONObject = new JSONObject(s);
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        String label = mJSONObject.getString("label");
                        AotherLoginUtile.showdiolg(TongzhiFankuiActivity.this, label);

                        if (result == 1) {
                            lvListview.setVisibility(View.VISIBLE);
                            doTongZhiSuccess(s);
                        } else {
                            lvListview.setVisibility(View.GONE);
                            ToastUtils.showLong(TongzhiFankuiActivity.this, sys);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError volleyError) {
                ToastUtils.showLong(TongzhiFankuiActivity.this, VolleyErrorHelper.getMessage(volleyError, TongzhiFankuiActivity.this));
            }
        };


        // Example: uid "7" gives Configs.VIEW + "uid/7".
        IRequest.get(this, Configs.VIEW + "uid/" + uid, requestListener);
    }

    /**
     * Parses the data array of the reply and replaces the notice rows in place.
     */
    private void doTongZhiSuccess(String result) {


        List<Map<String, String>> list2 = CommonUtils.parseListKeyMaps("data", result);
        // An empty or missing "data" array clears the previous rows and returns early.
        if (list2 == null || list2.size() == 0) {
            list.clear();
            adapter.notifyDataSetChanged();
            return;
        }

        list.clear();
        list.addAll(list2);

        adapter.notifyDataSetChanged();
    }


    /**
     * 获取已发送列表*/
    private void addfankui() {

        // Same handling as addData, but against Configs.SEND. Both loaders write into list, so the
        // reply that arrives last decides what the notice list shows.
        RequestListener requestListener = new RequestListener() {
            @Override
            public void requestSuccess(String s) {

                if (!TextUtils.isEmpty(s)) {
                    JLog.e(s);
                    try {
                        JSONObject mJSONObject = new JSONObject(s);
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        String label = mJSONObject.getString("label");
                        AotherLoginUtile.showdiolg(TongzhiFankuiActivity.this, label);

                        if (result == 1) {
                            lvListview.setVisibility(View.VISIBLE);
                            doTongZhiSuccess(s);
                        } else {
                            lvListview.setVisibility(View.GONE);
                            ToastUtils.showLong(TongzhiFankuiActivity.this, sys);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError volleyError) {
                ToastUtils.showLong(TongzhiFankuiActivity.this, VolleyErrorHelper.getMessage(volleyError, TongzhiFankuiActivity.this));
            }
        };

        IRequest.get(this, Configs.SEND + "uid/" + uid, requestListener);
    }


    @OnClick({R.id.tv_new})
    public void onClick() {
       // tt picks the compose screen. Code 0 reloads notices and code 1 reloads feedback once that
       // screen returns RESULT_OK.
       if (tt){
           Intent intent = new Intent(this, NewActivity.class);
           intent.putExtra("uid", uid);
           startActivityForResult(intent, 0);
       }else {
           Intent intent = new Intent(this, NewFankuiActivity.class);
           intent.putExtra("uid", uid);
           startActivityForResult(intent, 1);
       }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code, or without RESULT_OK, trigger no reload.
        super.onActivityResult(requestCode, resultCode, data);
        //发送通知返回数据
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {

            // The notice reload needs a uid and follows the sub-tab shown (msgs). The feedback
            // branch below reloads without that check.
            if (uid != null) {
                if (msgs.equals("fankui")) addfankui(); else addData();
            }
            //发送反馈消息
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The feedback reload uses whichever type the sub-tab last set.
            addfankuidata();
        }

    }

    @OnClick({R.id.rbtn_tongzhi1, R.id.rbtn_fankui1, R.id.rbtn_tongzhi, R.id.rbtn_fankui, R.id.rbtn_shoufankui, R.id.rbtn_fafankui})
    public void onClick(View view) {

        // The tab buttons ending in 1 swap indicators, radio groups and lists and set tt. The
        // sub-tab buttons only reload and set msgs or type.
        switch (view.getId()) {
            //通知
            case R.id.rbtn_tongzhi1:
                // The request, for the sub-tab shown, starts before the visibility changes. Its
                // callback may later hide the list again if the result is not 1.
                if (msgs.equals("fankui")) addfankui(); else addData();
                tt=true;
                vTongzhi.setVisibility(View.VISIBLE);
                vFankui.setVisibility(View.INVISIBLE);
                rdgTongzhi.setVisibility(View.VISIBLE);
                rdgFankui.setVisibility(View.GONE);
                lvListview.setVisibility(View.VISIBLE);
                lvListview1.setVisibility(View.GONE);

                break;
            //反馈
            case R.id.rbtn_fankui1:
                // addfankuidata uses the current type, so the feedback tab reopens on the last
                // chosen sub-tab.
                addfankuidata();
                tt=false;
                vTongzhi.setVisibility(View.INVISIBLE);
                vFankui.setVisibility(View.VISIBLE);
                rdgTongzhi.setVisibility(View.GONE);
                rdgFankui.setVisibility(View.VISIBLE);
                lvListview.setVisibility(View.GONE);
                lvListview1.setVisibility(View.VISIBLE);
                break;
            //收到的通知
            case R.id.rbtn_tongzhi:
                // msgs is set after the request, but neither notice loader reads it, so the order
                // does not change the URL.
                addData();
                msgs = "tongzhi";
                break;
            case R.id.rbtn_fankui:
                addfankui();
                msgs = "fankui";
                break;
            //收到的反馈消息
            case R.id.rbtn_shoufankui:
                // type is set before the call because addfankuidata builds its URL from it.
                type = "2";
                addfankuidata();
                break;
            //发出的反馈消息
            case R.id.rbtn_fafankui:
                type = "1";
                addfankuidata();
                break;
        }
    }

    /**
     * 接收到的消息和反馈
     */
    private void addfankuidata() {
        // Result 1 shows and fills the feedback list, and any other result hides it and toasts
        // sys. Unlike the notice loaders, it reads no label and shows no dialog. Example: uid "7"
        // and type "2" request Configs.NOTIFICATIONSEE + "uid/7/type/2".
        RequestListener requestListener = new RequestListener() {
            @Override
            public void requestSuccess(String s) {
                if (!TextUtils.isEmpty(s)) {
                    JLog.e(s);
                    try {
                        JSONObject mJSONObject = new JSONObject(s);
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");


                        if (result == 1) {
                            lvListview1.setVisibility(View.VISIBLE);
                            dofankuisuccess(s);
                        } else {
                            lvListview1.setVisibility(View.GONE);
                            ToastUtils.showLong(TongzhiFankuiActivity.this, sys);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError volleyError) {
                ToastUtils.showLong(TongzhiFankuiActivity.this, VolleyErrorHelper.getMessage(volleyError, TongzhiFankuiActivity.this));
            }
        };
        IRequest.get(this, Configs.NOTIFICATIONSEE + "uid/" + uid + "/type/" + type, requestListener);
    }

    /**
     * Replaces the rows of list1 in place from the data array of the reply.
     */
    private void dofankuisuccess(String result) {
        List<Map<String, String>> list2 = CommonUtils.parseListKeyMaps("data", result);

        // Empty results clear the old rows in the feedback list.
        if (list2 == null || list2.size() == 0) {
            list1.clear();
            adapter1.notifyDataSetChanged();
            return;
        }


        list1.clear();
        list1.addAll(list2);

        adapter1.notifyDataSetChanged();

    }
}
