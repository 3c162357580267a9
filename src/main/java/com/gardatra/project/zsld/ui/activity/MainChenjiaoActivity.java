/*
 * Shows the user's deals as a single unpaged list, plus three counts taken from intent extras. The
 * radio group chooses among all deals, status 0 and status 1 from Configs.CUSTOMER, or a list from
 * Configs.ABNORMAL. Each choice sends one request and stores a suffix in search, which the search
 * box appends after the typed term. Each response with rows replaces the adapter and the row click
 * listener with new ones built over that response's data, so the list shows one response at a
 * time.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.adapter.MainChenjiaoAdapter;
import com.gardatra.project.zsld.utils.AotherLoginUtile;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainChenjiaoActivity extends BaseActivity {

    @Bind(R.id.rdg_allchengjiao)
    RadioGroup rdgAllchengjiao;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.img_tabLine)
    ImageView imgTabLine;
    @Bind(R.id.lv_kehu)
    ListView lvKehu;
    @Bind(R.id.tv_yixiang)
    TextView tvYixiang;
    @Bind(R.id.tv_daikan)
    TextView tvDaikan;
    @Bind(R.id.tv_chengjiao)
    TextView tvChengjiao;

    private String uid;
    private MainChenjiaoAdapter adapter;


    /**
     * Suffix for the current tab, placed after "/search/<term>": "" for all deals, "/status/0",
     * "/status/1", or the literal "luanma" once the rdb_yichang tab is chosen.
     */
    private String search = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_chenjiao);
        ButterKnife.bind(this);
        back();
        setTitleName("我的成交");
        uid = getIntent().getStringExtra("uid");
        initData();
        // The first load sends uid alone, the same path the rdb_chengjiao tab uses.
        AddChenJiaoData(uid);

        rdgAllchengjiao.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rdb_chengjiao:
                        // The request does not read search, so setting it after the call changes
                        // nothing for this request.
                        AddChenJiaoData(uid);
                        search = "";
                        break;
                    case R.id.rdb_daijiesuan:
                        AddChenJiaoData(uid + "/status/0");
                        search = "/status/0";
                        break;
                    case R.id.rdb_yijiesuan:
                        AddChenJiaoData(uid + "/status/1");
                        search = "/status/1";
                        break;
                    case R.id.rdb_yichang:
                        // This tab uses Configs.ABNORMAL, but a search typed afterwards still goes
                        // through AddChenJiaoData with "luanma" as its suffix.
                        AddYiChangData(uid);
                        search = "luanma";
                        break;
                    default:
                        break;
                }
            }
        });

        // Each label shows its extra as given, or "0" when the extra is missing or empty.
        String customer = getIntent().getStringExtra("customer");
        String reported = getIntent().getStringExtra("reported");
        String reporteds = getIntent().getStringExtra("reporteds");
        if (!TextUtils.isEmpty(customer)) {
            tvYixiang.setText(customer + "");
        } else {
            tvYixiang.setText("0");
        }
        if (!TextUtils.isEmpty(reported)) {
            tvDaikan.setText(reported + "");
        } else {
            tvDaikan.setText("0");
        }
        if (!TextUtils.isEmpty(reporteds)) {
            tvChengjiao.setText(reporteds + "");
        } else {
            tvChengjiao.setText("0");
        }

    }

    /**
     * The parameter shadows the uid field and holds the whole path after "uid/": with uid "7" on
     * the status 0 tab and search term "abc", it is "7/search/abc/status/0".
     */
    private void AddChenJiaoData(String uid) {
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    JSONObject mJSONObject = null;
                    try {
                        mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String label = mJSONObject.getString("label");
                        AotherLoginUtile.showdiolg(MainChenjiaoActivity.this, label);
                        // result 0, result 2 and a parse error hide the list but keep the old
                        // adapter; only result 1 can show new rows.
                        if (result == 0) {
                            ToastUtils.showLong(MainChenjiaoActivity.this, "获取成交客户信息获取失败");
                            lvKehu.setVisibility(View.INVISIBLE);
                        } else if (result == 1) {
                            doChenJiaodataSuccess(json);
                            lvKehu.setVisibility(View.VISIBLE);
                        } else if (result == 2) {
                            ToastUtils.showLong(MainChenjiaoActivity.this, "客户信息为空");
                            lvKehu.setVisibility(View.INVISIBLE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showLong(MainChenjiaoActivity.this, "获取成交客户信息获取失败");
                        lvKehu.setVisibility(View.INVISIBLE);
                    }

                }
            }

            @Override
            public void requestError(VolleyError e) {
                // A network error only shows a toast; the list keeps its state.
                ToastUtils.showLong(MainChenjiaoActivity.this, VolleyErrorHelper.getMessage(e, MainChenjiaoActivity.this));
            }
        };
        // The URL is Configs.CUSTOMER followed by "uid/" and the path, with no page or size part.
        IRequest.get(this, Configs.CUSTOMER + "uid/" + uid, l);
    }

    /**
     * 成交客户列表数据设置成功
     *
     * @param json
     */
    private void doChenJiaodataSuccess(String json) {
        // data is final so the click listener below reads this response's rows, and each position
        // indexes that list.
        final List<Map<String, String>> data = CommonUtils.parseListKeyMaps("data", json);
        // An empty or unparsable "data" leaves the previous adapter and listener in place, even
        // though the caller then makes the list visible.
        if (data != null && data.size() != 0) {
            adapter = new MainChenjiaoAdapter(data, this);
            lvKehu.setAdapter(adapter);

            lvKehu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(MainChenjiaoActivity.this, CJKHxiangqingActivity.class);
                    intent.putExtra("title", "成交客户详情");
                    // uid here is the field, so the detail screen gets the bare user id, not the
                    // path passed to the request.
                    intent.putExtra("uid", uid);
                    intent.putExtra("id", data.get(position).get("id") + "");
                    startActivity(intent);
                }
            });
        }

    }

    private void initData() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This local search shadows the field, which is why the field is read as
                // MainChenjiaoActivity.this.search. The term goes into the path as typed.
                String search = "" + etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(search)) {
                    AddChenJiaoData(uid + "/search/" + search + MainChenjiaoActivity.this.search);
                } else {
                    ToastUtils.showLong(MainChenjiaoActivity.this, "搜索内容不能为空");
                }
                // Returning false lets the editor's default action run as well.
                return false;
            }
        });
    }

    /**
     * s is the path after "uid/". Results are handled as in AddChenJiaoData with their own
     * messages, and rows go through doChenJiaodataSuccess, so tapping one opens the same detail
     * screen.
     */
    private void AddYiChangData(String s) {
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    JSONObject mJSONObject = null;
                    try {
                        mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String label = mJSONObject.getString("label");
                        AotherLoginUtile.showdiolg(MainChenjiaoActivity.this, label);
                        if (result == 0) {
                            ToastUtils.showLong(MainChenjiaoActivity.this, "异常信息获取失败");
                            lvKehu.setVisibility(View.INVISIBLE);
                        } else if (result == 1) {
                            doChenJiaodataSuccess(json);
                            lvKehu.setVisibility(View.VISIBLE);
                        } else if (result == 2) {
                            ToastUtils.showLong(MainChenjiaoActivity.this, "异常信息为空");
                            lvKehu.setVisibility(View.INVISIBLE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showLong(MainChenjiaoActivity.this, "异常信息获取失败");
                        lvKehu.setVisibility(View.INVISIBLE);
                    }

                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(MainChenjiaoActivity.this, VolleyErrorHelper.getMessage(e, MainChenjiaoActivity.this));
            }
        };
        IRequest.get(this, Configs.ABNORMAL + "uid/" + s, l);
    }
}
