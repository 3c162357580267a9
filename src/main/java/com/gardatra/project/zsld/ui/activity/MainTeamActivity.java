/*
 * Shows a team summary for the user whose id arrives in the "uid" extra. onCreate binds the views,
 * sets the daily-report row's visibility from a stored "report1" flag, and starts a GET request
 * whose listener fills the total count. For result 1 the listener hands the raw JSON to
 * doGetTeamSuccess. That method turns the "data" array into a list of position maps shown in a
 * one-row grid, then fills nine counters from the "c", "y" and "z" objects. The uid and the
 * position list are shared state: both click handlers read them to start detail screens.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.adapter.MainTeamAdapter;
import com.gardatra.project.zsld.utils.AotherLoginUtile;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainTeamActivity extends BaseActivity{
    @Bind(R.id.gv_team)
    GridView gv_team;
    @Bind(R.id.tv_gsyejiribao)
    TextView TvGsyejiribao;
    @Bind(R.id.tv_allnum)
    TextView tvAllnum;
    @Bind(R.id.tv_baobei_zhou)
    TextView tvBaobeiZhou;
    @Bind(R.id.tv_baobei_yue)
    TextView tvBaobeiYue;
    @Bind(R.id.tv_baobei_all)
    TextView tvBaobeiAll;
    @Bind(R.id.tv_daofang_zhou)
    TextView tvDaofangZhou;
    @Bind(R.id.tv_daofang_yue)
    TextView tvDaofangYue;
    @Bind(R.id.tv_daofang_all)
    TextView tvDaofangAll;
    @Bind(R.id.tv_chengjiao_zhou)
    TextView tvChengjiaoZhou;
    @Bind(R.id.tv_chengjiao_yue)
    TextView tvChengjiaoYue;
    @Bind(R.id.tv_chengjiao_all)
    TextView tvChengjiaoAll;
    /**
     * One map per element of the response's "data" array, with keys position_name, count and id.
     * The item-click listener indexes it by grid position, so its order must match what the
     * adapter shows.
     */
    private List<Map<String, String>> data;
    /**
     * Taken from the launching intent; appended to the request URL and forwarded as "uid" to both
     * screens this activity starts.
     */
    private String uid;
    /**
     * Only the exact value "0" hides the daily-report row; the single-space default and any other
     * value show it.
     */
    private String report;
    private MainTeamAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_team);
        // Must follow setContentView, because the binder looks the views up in the inflated layout
        // and fails on any that are missing.
        ButterKnife.bind(this);
        back();
        setTitleName("我的团队");
        uid=getIntent().getStringExtra("uid");
        // The cast assumes whatever is stored under "report1" is a String.
        report = (String) SharedPrefsUtil.get(this, "report1", " ");
        RelativeLayout RlGsyejiribao= (RelativeLayout) findViewById(R.id.rl_yejiribao);
        // Only issues the request; the count, grid and counters are filled later in the listener,
        // not before the lines below run.
        AddTeamData();
        if(report.equals("0")){
            RlGsyejiribao.setVisibility(View.GONE);
        }else {
            RlGsyejiribao.setVisibility(View.VISIBLE);
        }
        TvGsyejiribao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MainTeamActivity.this, GSYejiRibaoActivity.class);
                intent.putExtra("uid",uid);
                startActivity(intent);
            }
        });

    }

    /**
     * 获取团队
     */
    private void AddTeamData() {
        // Any missing key among result, label, sys or count makes getInt/getString throw
        // JSONException. That exception is caught and only printed, so the screen stays unfilled.
        RequestListener l = new RequestListener() {

            @Override
            public void requestSuccess(String json) {

                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String label = mJSONObject.getString("label");
                        String sys = mJSONObject.getString("sys");
                        String count = mJSONObject.getString("count");
                        // Runs for every parsed response before result is checked, so label is
                        // passed on whether or not result is 1.
                        AotherLoginUtile.showdiolg(MainTeamActivity.this, label);
                        if (result == 1) {//取回数据成功
                            // The count string gets the suffix "个", e.g. "5" is shown as "5个".
                            tvAllnum.setText(count+"个");
                            doGetTeamSuccess(json);
                        } else {
                            ToastUtils.showLong(MainTeamActivity.this, sys);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(MainTeamActivity.this, VolleyErrorHelper.getMessage(e, MainTeamActivity.this));
            }
        };
        // URL is MYTEAM + "id/" + uid; if the extra was absent, string concatenation appends the
        // text "null".
        IRequest.get(this, Configs.MYTEAM+"id/" + uid, l);
    }

    /**
     * 获取团队成功
     *
     * @param json
     */
    private void doGetTeamSuccess(String json) {
        String mJSONObjectString = null;
        JSONArray jsonArray = null;
        try {
            // "data" is read as a string and parsed again as an array. A failure here is caught
            // before data is reassigned, so data keeps its previous value (null on the first
            // call).
            mJSONObjectString = new JSONObject(json).getString("data");
            jsonArray = new JSONArray(mJSONObjectString);
            // A fresh list on each call. If a later element fails to parse, the elements added
            // before it are kept and still shown.
            data = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                Map<String, String> map = new HashMap<>();
                // Each array element must be a JSON object; otherwise this cast throws, and that
                // is not caught here.
                JSONObject mJSONObject = (JSONObject) jsonArray.get(i);
                // optString gives "" for a missing key, so map values are never null.
                String position_name = mJSONObject.optString("position_name");
                String count = mJSONObject.optString("count");
                String id = mJSONObject.optString("id");
                map.put("position_name", position_name);
                map.put("count", count);
                map.put("id",id);
                data.add(map);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (data != null) {
            if (data.size() != 0) {
                //设置显示列数
                gv_team.setNumColumns(data.size());
                //创建自定义适配器
                adapter = new MainTeamAdapter(data,this);
                gv_team.setAdapter(adapter);
                gv_team.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent=new Intent(MainTeamActivity.this, ZhiWeiXiangqingActivity.class);
                        // Passes the tapped position's name as "title", its id as "id", and the
                        // current uid.
                        intent.putExtra("title",""+ data.get(position).get("position_name"));
                        intent.putExtra("id", "" + data.get(position).get("id"));
                        intent.putExtra("uid",uid);
                        startActivity(intent);
                    }
                });
            }

        }
        // The counters are filled even when the position list is empty or failed to parse. c fills
        // the All views, y the Yue views and z the Zhou views. Within each, customer, reported and
        // reporteds go to the Baobei, Daofang and Chengjiao views, and a missing key shows as the
        // text "null".
        HashMap<String,String> c=CommonUtils.parseMaps("c",json);
        HashMap<String,String> y=CommonUtils.parseMaps("y",json);
        HashMap<String,String> z=CommonUtils.parseMaps("z",json);
        if(c!=null) {
            tvBaobeiAll.setText("" + c.get("customer"));
            tvDaofangAll.setText("" + c.get("reported"));
            tvChengjiaoAll.setText("" + c.get("reporteds"));
        }
        if(y!=null) {
            tvBaobeiYue.setText("" + y.get("customer"));
            tvDaofangYue.setText("" + y.get("reported"));
            tvChengjiaoYue.setText("" + y.get("reporteds"));
        }
        if(z!=null) {
            tvBaobeiZhou.setText("" + z.get("customer"));
            tvDaofangZhou.setText("" + z.get("reported"));
            tvChengjiaoZhou.setText("" + z.get("reporteds"));
        }
    }
}
