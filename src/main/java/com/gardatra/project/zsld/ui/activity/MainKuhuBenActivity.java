/*
 * Shows the user's client book. onCreate reads the uid extra and requests the client list, whose
 * reply sets the count label and, on success, fills the list view, where a tapped row opens that
 * client's details. The add row opens a screen for a new prospective client with request code 0,
 * and a RESULT_OK return fetches the list again. The uid field is used in every request URL and
 * passed to every launched screen.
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
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.adapter.MainKehubenAdapter;
import com.gardatra.project.zsld.utils.AotherLoginUtile;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户本界面
 */
public class MainKuhuBenActivity extends BaseActivity {

    @Bind(R.id.lv_kehuben)
    ListView lvKehuben;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    private String uid;
    private MainKehubenAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_kuhu_ben);
        ButterKnife.bind(this);
        back();// 返回键
        setTitleName("我的客户本");
        uid = getIntent().getStringExtra("uid");// 用户id
        // Runs without a uid check, unlike onActivityResult; string concatenation then puts the
        // text null into the request path.
        addLianxiren();
    }

    /**
     * 获取客户本联系人列表
     */
    private void addLianxiren() {
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    JLog.e(result);
                    try {
                        JSONObject mJSONObject = new JSONObject(result);
                        int state = mJSONObject.getInt("result");// 状态
                        // The count is read and shown before the state check, so it updates for
                        // states 0 and 2 as well. If "number" or "label" is missing, the count
                        // is left as it was.
                        if (mJSONObject.has("number") && mJSONObject.has("label")) {
                            int number=mJSONObject.getInt("number");
                            String label= mJSONObject.getString("label");
                            AotherLoginUtile.showdiolg(MainKuhuBenActivity.this,label);
                            tvNumber.setText(number+"个");
                        }
                        // State 2 is treated as an empty client book rather than an error; any
                        // state other than 0, 1 or 2 leaves the list as it was.
                        if (state == 0) {
                            ToastUtils.showLong(MainKuhuBenActivity.this, "联系人信息获取失败");
                        } else if (state == 1) {
                            AddKehuDataSuccess(result);
                        } else if (state == 2) {
                            ToastUtils.showLong(MainKuhuBenActivity.this, "联系人信息为空");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError error) {
                ToastUtils.showLong(MainKuhuBenActivity.this, VolleyErrorHelper.getMessage(error, MainKuhuBenActivity.this));
            }
        };
        // The reply arrives later on the listener above; calling this again, as onActivityResult
        // does, replaces the adapter with a new one built from the fresh data.
        IRequest.get(MainKuhuBenActivity.this, Configs.CLIENT+"uid/"+uid,listener);
    }

    private void AddKehuDataSuccess(String result) {
        //含有数据
        final List<Map<String, String>> data = CommonUtils.parseListKeyMaps("data", result);
        adapter = new MainKehubenAdapter(data, MainKuhuBenActivity.this);
        lvKehuben.setAdapter(adapter);
        lvKehuben.setOnItemClickListener(new AdapterView.OnItemClickListener() {//联系人点击事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//position点击的哪个联系人
                Intent intent = new Intent(MainKuhuBenActivity.this, KehuXiangqingActivity.class);
                // Prefixing an empty string turns a missing id into the text "null" rather than a
                // null extra.
                intent.putExtra("id", ""+data.get(position).get("id"));
                intent.putExtra("uid", uid);
                startActivity(intent);
            }
        });
    }


    @OnClick(R.id.rl_addhuoban)
    public void onClick() {
        Intent intent = new Intent(this, AddYixiangKehuActivity.class);//添加意向客户
        intent.putExtra("uid", uid);
        // Code 0 is what onActivityResult matches before it reloads.
        startActivityForResult(intent, 0);
    }

    /**
     * 添加意向客户成功返回后刷新联系人列表
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed add leaves the list as it is; only RESULT_OK for code 0 triggers a
        // reload.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            if (uid != null) {
                addLianxiren();
            }
        }
    }
}
