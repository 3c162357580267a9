/*
 * Lists what a user follows, either properties (type 0) or posts (type 1), chosen with the radio
 * group; each switch posts uid and type to Configs.FOLLOW again. Type 0 replies go through
 * doGetDataSuccess to AddSearchView, which builds an AdapterGuanZhu over list1. Type 1 replies go
 * to daDongtaiSuccess, which builds an AdapterDongtai over list and wires its per-row buttons
 * either to WeChat sharing in fenxiang or to unfollowing in guanzhu. Each reply replaces the list
 * view's adapter and item-click listener. Leaving the screen posts a GuanZhu event, and a Baobei
 * event closes the screen.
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
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.bean.Baobei;
import com.gardatra.project.zsld.bean.GuanZhu;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.adapter.AdapterDongtai;
import com.gardatra.project.zsld.ui.adapter.AdapterGuanZhu;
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

/**
 * 收藏界面
 */
public class GuanZhuActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.lv_search)
    ListView lvSearch;
    @Bind(R.id.rdg_guanhzu)
    RadioGroup rdgGuanhzu;

    /**
     * Rows of the posts tab, replaced by each type 1 reply; guanzhu and fenxiang look rows up in
     * it by the position the adapter reports.
     */
    private List<Map<String, String>> list;
    /**
     * Rows of the properties tab, replaced by each type 0 reply.
     */
    private List<Map<String, String>> list1;
    private AdapterGuanZhu adapterLoupan;
    private String id;
    private AdapterDongtai adapterdongtai;
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guan_zhu);
        ButterKnife.bind(this);
        back();
        setTitleName(getIntent().getStringExtra("title"));
        uid = getIntent().getStringExtra("uid");
        rdgGuanhzu.setOnCheckedChangeListener(this);
        // The properties tab, type 0, is the one loaded first.
        addGuanZhudata(0);
    }

    /**
     * 获取关注数据（0 房源，1 动态）
     */
    private void addGuanZhudata(final int type) {
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    JSONObject mJSONObject;
                    try {
                        mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String label = mJSONObject.getString("label");
                        // The label goes to AotherLoginUtile.showdiolg before the result is
                        // checked, so it is handled for failing replies as well.
                        AotherLoginUtile.showdiolg(GuanZhuActivity.this, label);
                        // Result 1 shows the list and routes the body by the type captured in this
                        // listener, not by the tab checked now; any other result hides the list
                        // while keeping its space and reports that nothing is followed.
                        if (result == 1) {
                            lvSearch.setVisibility(View.VISIBLE);
                            if (type == 0) {
                                doGetDataSuccess(json);
                            } else {
                                daDongtaiSuccess(json);
                            }
                        } else {
                            lvSearch.setVisibility(View.INVISIBLE);
                            ToastUtils.showLong(GuanZhuActivity.this, "关注信息为空");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(GuanZhuActivity.this, VolleyErrorHelper.getMessage(e, GuanZhuActivity.this));
            }
        };
        JLog.e("a" + uid + "a" + type);
        RequestParams pram = new RequestParams();
        pram.put("uid", uid);
        // Sent as a form field, with type as the text 0 or 1.
        pram.put("type", type + "");
        IRequest.post(this, Configs.FOLLOW, pram, listener);
    }


    private void daDongtaiSuccess(final String json) {
        //动态内容显示
        list = CommonUtils.parseListKeyMaps("data", json);
        if (list != null) {
            adapterdongtai = new AdapterDongtai(this, list);
            lvSearch.setAdapter(adapterdongtai);
            lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(GuanZhuActivity.this, DongtaiXiangqingActivity.class);
                    intent.putExtra("id", list.get(position).get("id"));
                    intent.putExtra("uid", uid);
                    startActivity(intent);
                }
            });
            AdapterDongtai.OnAddClickListener listrner = new AdapterDongtai.OnAddClickListener() {
                @Override
                public void onItemClick(final int position, int add) {

                    // An add value of 1 asks where to share: item 0 is the timeline choice, item 1
                    // the friend choice, and the checked index goes straight to fenxiang as which;
                    // any other add value unfollows the row.
                    if (add == 1) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(GuanZhuActivity.this);
                        builder.setIcon(null);
                        builder.setTitle("微信分享");
                        builder.setSingleChoiceItems(new String[]{"分享到微信朋友圈", "分享到微信好友"}, 0,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        fenxiang(which, position);
                                        dialog.dismiss();
                                    }
                                }).show();
                    } else {
                        guanzhu(position);
                    }
                }
            };
            adapterdongtai.setOnAddClickListener(listrner);
        }
    }

    /**
     * 关注
     */
    private void guanzhu(final int positon) {
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    JSONObject mJSONObject;
                    try {
                        mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        mJSONObject.getInt("attion");
                        String label = mJSONObject.getString("label");
                        boolean showdiolg = AotherLoginUtile.showdiolg(GuanZhuActivity.this, label);
                        // Result 1 removes the row only when showdiolg returned false; results 0
                        // and 2 report failure, and other values do nothing.
                        if (result == 0) {
                            ToastUtils.showLong(GuanZhuActivity.this, "操作失败");
                        } else if (result == 1) {
                            if (!showdiolg) {
                                list.remove(positon);
                                adapterdongtai.notifyDataSetChanged();
                                ToastUtils.showLong(GuanZhuActivity.this, "取消关注");
                            }
                        } else if (result == 2) {
                            ToastUtils.showLong(GuanZhuActivity.this, "操作失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(GuanZhuActivity.this, VolleyErrorHelper.getMessage(e, GuanZhuActivity.this));
            }
        };
        // A null uid drops the uid segment. Example: uid 7 and row id 12 give DYNAMIC +
        // uid/7/pid/12/status/2, and with no uid the path is DYNAMIC + pid/12/status/2.
        String userid = uid == null ? "" : "uid/" + uid + "/";
        JLog.e(list.get(positon).get("id"));
        IRequest.get(this, Configs.DYNAMIC + userid + "pid/" + list.get(positon).get("id") + "/status/2", listener);
    }


    private void doGetDataSuccess(String json) {
        List<Map<String, String>> data = CommonUtils.parseListKeyMaps("data", json);
        if (data != null) {
            list1 = data;
            if (list1 != null) {
                AddSearchView(list1);
            }
        }
    }

    /**
     * 关注列表
     */
    private void AddSearchView(final List<Map<String, String>> list1) {
        // The adapter gets the same uid/<uid>/ prefix, or an empty string when uid is null.
        String userid = uid == null ? "" : "uid/" + uid + "/";
        adapterLoupan = new AdapterGuanZhu(this, list1, userid);
        lvSearch.setAdapter(adapterLoupan);
        lvSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(GuanZhuActivity.this, XiangQingActivity.class);
                intent.putExtra("id", list1.get(position).get("id"));
                startActivity(intent);
            }
        });
        AdapterGuanZhu.OnAddClickListener onItemActionClick = new AdapterGuanZhu.OnAddClickListener() {
            @Override
            public void onItemClick(int position, int add) {
                // An add value of 1 from the adapter drops the row here and redraws; other values
                // leave the list as it is.
                if (add == 1) {
                    list1.remove(position);
                    adapterLoupan.notifyDataSetChanged();
                }
            }
        };
        adapterLoupan.setOnAddClickListener(onItemActionClick);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the two known button ids start a load; any other id is ignored.
        switch (checkedId) {
            case R.id.btn_fangyuan:
                addGuanZhudata(0);
                break;
            case R.id.btn_dongtai:
                addGuanZhudata(1);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //发送关注变化事件
        EventBus.getDefault().post(new GuanZhu());
    }

    /**
     * 分享到微信
     */
    private void fenxiang(int which, int position) {
        WXWebpageObject webpage = new WXWebpageObject();
        // The shared page link ends with the row's id; the row's product_name and title become the
        // message title and description, with the logologo drawable as the thumbnail.
        webpage.webpageUrl = "http://share.example/wap/getsearch/id/" + list.get(position).get("id");
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = list.get(position).get("product_name");
        msg.description = list.get(position).get("title");
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.logologo);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // A which of 1, the second dialog item, sends to a chat session; 0 or any other value
        // sends to the timeline.
        req.scene = 1 == which ? SendMessageToWX.Req.WXSceneSession
                : SendMessageToWX.Req.WXSceneTimeline;
        // Relies on MainActivity.api already being set when sharing starts.
        MainActivity.api.sendReq(req);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventToLogin(Baobei mBaobei) {
        finish();
    }
}
