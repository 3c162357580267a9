/*
 * Shows the signed-in user's partners. onCreate reads the uid extra and, if it is present, fetches
 * the partner list from the server; a successful reply fills the list view and the count label,
 * and tapping a row opens that partner's details. The add-partner row opens a separate screen with
 * request code 0, and when that screen returns RESULT_OK the list is fetched again. The uid field
 * goes into every request URL and every launched screen, so it must be set in onCreate before any
 * of them run.
 */
package com.gardatra.project.zsld.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.bean.RenZheng;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.adapter.MainHuobanAdapter;
import com.gardatra.project.zsld.utils.AotherLoginUtile;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 伙伴列表页
 */
public class MainHuobanActivity extends BaseActivity {

    @Bind(R.id.lv_mainhuoban)
    ListView lvMainhuoban;
    @Bind(R.id.tv_huobannum)
    TextView tvHuobannum;
    private String uid;
    private String hbsh;
    private MainHuobanAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_huoban);
        ButterKnife.bind(this);
        back();// 返回键
        setTitleName("我的伙伴");
        // May be null when the launching intent lacks the extra; the fetch below is then skipped
        // and the list stays empty.
        uid = getIntent().getStringExtra("uid");// 用户id
        hbsh= (String) SharedPrefsUtil.get(MainHuobanActivity.this,"hbsh","");
        if (uid!=null){
            getHuobanData();
        }
    }

    @OnClick(R.id.rl_addhuoban)
    public void onClick() {
        // Request code 0 here is the value onActivityResult checks before it reloads the list.
        Intent intent =new Intent(MainHuobanActivity.this,AddHuobanctivity.class);
        intent.putExtra("uid",uid);
        startActivityForResult(intent, 0);//申请伙伴
    }
    private void sendAddHuoBan(){
        RequestListener listener =new RequestListener() {
            @Override
            public void requestSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    JLog.e(result);
                    try {
                        JSONObject mJSONObject = new JSONObject(result);
                        int result1 = mJSONObject.getInt("result");// 状态
                        String label= mJSONObject.getString("label");
                        AotherLoginUtile.showdiolg(MainHuobanActivity.this,label);
                        // State 1 means the application was submitted and awaits approval; states
                        // 0 and 2 both show the failure toast, and any other value shows nothing.
                        if (result1 == 0) {
                            ToastUtils.showLong(MainHuobanActivity.this, "申请失败");
                        } else if (result1 == 1) {
                            ToastUtils.showLong(MainHuobanActivity.this, "申请成功，请等待审核");
                        } else if (result1 == 2) {
                            ToastUtils.showLong(MainHuobanActivity.this, "申请失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void requestError(VolleyError error) {
                ToastUtils.showLong(MainHuobanActivity.this, VolleyErrorHelper.getMessage(error,MainHuobanActivity.this));
            }
        };
        IRequest.get( MainHuobanActivity.this,Configs.PARTNER+"uid/"+uid,listener);

    }
    /***
     * 得到伙伴数据
     */
    public void getHuobanData(){
        RequestListener listener =new RequestListener() {
            @Override
            public void requestSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    JLog.e(result);
                    try {
                        JSONObject mJSONObject = new JSONObject(result);
                        int result1 = mJSONObject.getInt("result");// 状态
                        // label is read for every state; if it or result is missing, getInt or
                        // getString throws and the catch below only logs, so no dialog or toast
                        // appears.
                        String label= mJSONObject.getString("label");
                        // count is only read on state 1, where doHuobanSuccess needs it; for other
                        // states it stays null and is not used, so a reply without count is still
                        // accepted then.
                        String count = result1 == 1 ? mJSONObject.getString("count") : null;
                        AotherLoginUtile.showdiolg(MainHuobanActivity.this,label);
                        if (result1 == 0) {
                            ToastUtils.showLong(MainHuobanActivity.this, "伙伴信息获取失败");
                        } else if (result1 == 1) {
                          doHuobanSuccess(result, count);
                        } else if (result1 == 2) {
                            ToastUtils.showLong(MainHuobanActivity.this, "伙伴信息获取失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError error)
            {
                ToastUtils.showLong(MainHuobanActivity.this, VolleyErrorHelper.getMessage(error, MainHuobanActivity.this));
            }
        };
        // The endpoint path is built by plain concatenation, e.g. the base path + "uid/" + "42";
        // the reply is handled later by the listener above.
        IRequest.get( MainHuobanActivity.this,Configs.LIST_PARTNERS+"uid/"+uid,listener);


    }

    private void doHuobanSuccess(String result, String count) {
        //更新当前用户状态
        EventBus.getDefault().post(new RenZheng());
        // Rows come from the reply's data array, one key-value map per partner; the same list
        // backs the adapter and the click handler, so a row position indexes both.
        final List<Map<String, String>> data = CommonUtils.parseListKeyMaps("data", result);
        // Example: a count of "3" is shown as "3个".
        tvHuobannum.setText(count + "个");
        adapter = new MainHuobanAdapter(data, MainHuobanActivity.this);
        lvMainhuoban.setAdapter(adapter);
        lvMainhuoban.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainHuobanActivity.this, HuoBanActivity.class);
                // Reads the id key of the tapped row's map; a row without that key passes a null
                // extra.
                intent.putExtra("id", data.get(position).get("id"));
                intent.putExtra("uid", uid);
                intent.putExtra("title", "伙伴资料");
                startActivity(intent);
            }
        });
    }

    /***
     * 申请伙伴成功返回后刷新伙伴列表
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must match: other request codes or a cancelled add screen leave the list
        // untouched, and a null uid skips the reload just as in onCreate.
        if (requestCode==0 &&resultCode==Activity.RESULT_OK){
            if (uid!=null){
                getHuobanData();
            }
        }
    }
}
