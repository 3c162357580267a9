/*
 * Shows the results of a search and lets the user open, share or follow each entry. onCreate reads
 * the search criteria from the launching intent, and inited posts them to the server. On a result
 * of 1, the "data" array is parsed into list1, which feeds the AdapterDongtai list. Every click
 * handler, guanzhu and fenxiang index list1 by row position. The adapter's add callback opens a
 * WeChat share choice for code 1 and sends a follow toggle for code 2, and the reply to a toggle
 * is written back into list1 before the list refreshes.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.bean.Baobei;
import com.gardatra.project.zsld.bean.DongTai;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.adapter.AdapterDongtai;
import com.gardatra.project.zsld.utils.AotherLoginUtile;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.volley.RequestParams;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AfterSearch1Activity extends BaseActivity {

    @Bind(R.id.lv_search)
    ListView lvSearch;

    /**
     * Holds the rows of the server's "data" array, one map of string fields per row. It stays null
     * until a search succeeds.
     */
    private List<Map<String, String>> list1;
    private String ADDSEARCH = "";
    private AdapterDongtai adapterdongtai;
    /**
     * Holds the user id from the launching intent, which may be null. It filters the search, is
     * forwarded to the detail screen, and forms the uid segment of follow requests.
     */
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_search1);
        ButterKnife.bind(this);
        back();
        setTitleName("动态搜索");
        uid = getIntent().getStringExtra("uid");

        String search = getIntent().getStringExtra("product_name");
        String time = getIntent().getStringExtra("add_time");
        String zhuti = getIntent().getStringExtra("theme_type");

        RequestParams params = new RequestParams();
        // A non-empty product name is sent on its own, and the user, time and theme filters are
        // then dropped. Otherwise each non-empty filter is added; for example, an empty
        // product_name with uid "5" and theme_type "2" sends user_id=5 and theme_type=2.
        if (!TextUtils.isEmpty(search)) {
            params.put("product_name", search);
        } else {
            if (!TextUtils.isEmpty(uid)) {
                params.put("user_id", uid);
            }
            if (!TextUtils.isEmpty(time)) {
                params.put("add_time", time);
            }
            if (!TextUtils.isEmpty(zhuti)) {

                params.put("theme_type", zhuti);
            }
        }
        inited(params);
    }

    private void inited(RequestParams params) {
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                // An empty body is ignored without any message. A JSON parse error is only
                // printed, so the list stays as it was.
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String label = mJSONObject.getString("label");
                        // The label is passed on before the result is checked, and the boolean
                        // this returns is not used here.
                        AotherLoginUtile.showdiolg(AfterSearch1Activity.this, label);
                        // A result of 1 means data is present, 0 shows a failure toast, and any
                        // other value shows an empty-result toast.
                        if (result == 0) {
                            ToastUtils.showLong(AfterSearch1Activity.this, "动态信息获取失败");
                        } else if (result == 1) {
                            doSearchSuccess(json);
                        } else {
                            ToastUtils.showLong(AfterSearch1Activity.this, "动态信息为空");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(AfterSearch1Activity.this, VolleyErrorHelper.getMessage(e, AfterSearch1Activity.this));
            }
        };
        IRequest.post(this, Configs.GETDYNAMICSEARCH, params, l);
    }

    private void doSearchSuccess(String json) {
        // If parsing yields null, no adapter is set and no message is shown.
        list1 = CommonUtils.parseListKeyMaps("data", json);
        if (list1 != null) {
            AddSearchView();
        }
    }

    /**
     * Builds the adapter over list1 and wires both the row click and the adapter's add callback.
     */
    private void AddSearchView() {
        adapterdongtai = new AdapterDongtai(AfterSearch1Activity.this, list1);
        lvSearch.setAdapter(adapterdongtai);
        lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent1 = new Intent(AfterSearch1Activity.this, DongtaiXiangqingActivity.class);
                // Concatenating with an empty string makes the extra a String, so a missing id
                // arrives as the text "null".
                intent1.putExtra("id", "" + list1.get(position).get("id"));
                intent1.putExtra("uid", uid);
                startActivity(intent1);
            }
        });
        AdapterDongtai.OnAddClickListener listrner = new AdapterDongtai.OnAddClickListener() {
            @Override
            public void onItemClick(final int position, int add) {
                // Code 1 opens the share choice and code 2 sends a follow toggle; any other code
                // does nothing.
                switch (add) {
                    case 1:
                        AlertDialog.Builder builder = new AlertDialog.Builder(AfterSearch1Activity.this);
                        builder.setIcon(null);
                        builder.setTitle("微信分享");
                        //    指定列表的显示数据
                        final String[] fenxiang = {"分享到微信朋友圈", "分享到微信好友"};
                        //设置一个单选列表选择项
                        builder.setSingleChoiceItems(fenxiang, 0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                fenxiang(which, position);
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                        break;

                    case 2:
                        // The login toast appears only when uid is the empty string. A null uid
                        // goes on to guanzhu, which then leaves the uid segment out of the URL.
                        if (TextUtils.isEmpty(uid) && uid != null) {
                            ToastUtils.showLong(AfterSearch1Activity.this, "请您先登录");
                        } else {
                            guanzhu(position);
                        }

                        break;
                }
            }
        };
        adapterdongtai.setOnAddClickListener(listrner);
    }

    private void guanzhu(final int position) {
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        int attion = mJSONObject.getInt("attion");
                        String label = mJSONObject.getString("label");
                        // When this returns true for the label, a result of 1 is not applied to
                        // the row.
                        boolean showdiolg = AotherLoginUtile.showdiolg(AfterSearch1Activity.this, label);
                        if (result == 0) {
                            ToastUtils.showLong(AfterSearch1Activity.this, "关注失败");
                        } else if (result == 1) {
                            if (!showdiolg) {
                                doGuanZhuSuccess(attion, position);
                            }

                        } else {
                            ToastUtils.showLong(AfterSearch1Activity.this, "关注失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(AfterSearch1Activity.this, VolleyErrorHelper.getMessage(e, AfterSearch1Activity.this));
            }
        };
        // Only a null uid drops the segment; an empty uid still produces "uid//".
        String userid = "";
        if (uid == null) {
            userid = "";
        } else {
            userid = "uid/" + uid + "/";
        }
        String action = "";
        // The request asks for the opposite of the row's current state: an attion of "1" sends
        // status 2, and anything else sends status 1.
        if (list1.get(position).get("attion").equals("1")) {
            action = "2";
        } else {
            action = "1";
        }
        JLog.e(action);
        JLog.e(list1.get(position).get("id"));
        // For example, uid "5" and a row with id "9" and attion "0" request DYNAMIC +
        // "uid/5/pid/9/status/1".
        IRequest.get(this, Configs.DYNAMIC + userid + "pid/" + list1.get(position).get("id") + "/status/" + action, l);
    }

    private void doGuanZhuSuccess(int attion, int position) {
        // Stores the state the server returned rather than the one requested. A value of 1 reads
        // as followed, and any other value as unfollowed.
        list1.get(position).put("attion", "" + attion);
        if (attion == 1) {
            ToastUtils.showLong(AfterSearch1Activity.this, "已经关注");
            adapterdongtai.notifyDataSetChanged();
        } else {
            ToastUtils.showLong(AfterSearch1Activity.this, "已经取消关注");
            adapterdongtai.notifyDataSetChanged();
        }

    }

    private void fenxiang(int which, int position) {
        WXWebpageObject webpage = new WXWebpageObject();
        // The share link ends with the row's id, the row's product_name becomes the title, and its
        // title field becomes the description.
        webpage.webpageUrl = "http://listing-share.example/wap/getsearch/id/" + list1.get(position).get("id");
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = list1.get(position).get("product_name");
        msg.description = list1.get(position).get("title");
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.logologo);
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds tags this request as its transaction.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // which 1 (the friend item) sends to a chat session, and which 0 sends to the Moments
        // timeline.
        req.scene = 1==(which) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        MainActivity.api.sendReq(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts a DongTai event on the default EventBus as this screen is destroyed.
        EventBus.getDefault().post(new DongTai());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventToLogin(Baobei mBaobei) {
        finish();
    }
}
