/*
 * Settings screen opened with a user id. It shows the local cache size and fetches a list of page
 * ids from the server. Rows then open guide pages by position in that list, clear the cache, check
 * for an app update, change the password, or sign out. onCreate must bind views before reading the
 * cache size. The id array is filled by an asynchronous request, so guide rows do nothing until it
 * has succeeded. Sign-out clears stored preferences, posts an Exit event and closes the screen.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.bean.Exit;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.DataCleanManager;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.volley.RequestParams;
import com.gardatra.project.zsld.widget.AlertDialog;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UndataFangyuanActivity extends BaseActivity {
    @Bind(R.id.tv_huancun)
    TextView tvHuancun;
    /**
     * Server ids in response order, filled by dogetIdSuccess. Positions 0 to 3 feed the four guide
     * rows. It stays null until a successful response with a non-empty data list.
     */
    private int[] id;
    /**
     * Read from the "uid" intent extra. It is passed on to the password screen and appended to the
     * sign-out URL, and is null if the extra was not supplied.
     */
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updata_fangyuan);
        ButterKnife.bind(this);
        back();
        setTitleName("上传房源");
        uid = getIntent().getStringExtra("uid");
        // Runs after ButterKnife.bind, because adddata writes into tvHuancun.
        adddata();
        // Starts the asynchronous fetch of guide ids; the screen is usable before it returns.
        addMainSheZhi();
    }

    /**
     * Posts with no parameters. On "result" 1 the response is handed to dogetIdSuccess, on any
     * other result the server's "sys" text is shown, and an empty body is ignored.
     */
    private void addMainSheZhi() {
        RequestListener l = new RequestListener()
        {

            @Override
            public void requestSuccess(String json)
            {
                if (!TextUtils.isEmpty(json))
                {
                    JLog.e(json);
                    JSONObject mJSONObject;
                    try
                    {
                        mJSONObject = new JSONObject(json);
                        // getInt and getString throw when a key is absent, so a reply without
                        // "sys" skips dogetIdSuccess even when result is 1; the exception is only
                        // printed.
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        if (result == 1)
                        {
                            dogetIdSuccess(json);
                        }
                        else
                        {
                            ToastUtils.showLong(UndataFangyuanActivity.this, sys);
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void requestError(VolleyError e)
            {
                ToastUtils.showLong(UndataFangyuanActivity.this, VolleyErrorHelper.getMessage(e, UndataFangyuanActivity.this));
            }
        };
        RequestParams pram = null;
        IRequest.post(this, Configs.INTENTIONAL526, pram, l);
    }

    private void dogetIdSuccess(String json) {
        // Each entry of the "data" array becomes a map of strings; only its "id" key is read here.
        List<Map<String, String>> data = CommonUtils.parseListKeyMaps("data", json);

        // A null or empty list leaves id as it was, null on first load, so guide rows stay
        // inactive.
        if (data != null && data.size() != 0) {
            id =new int[data.size()];
            for (int i = 0; i < data.size(); i++) {
                // parseInt requires each id to be a decimal integer string.
                id[i] = Integer.parseInt(data.get(i).get("id"));
            }
        }
    }

    private void adddata() {
        try
        {
            // On any exception the label keeps whatever text it had before.
            String  huancunsiz= DataCleanManager.getTotalCacheSize(this);
            tvHuancun.setText(huancunsiz);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Each case either picks an Intent or performs its action directly. A single startActivity at
     * the end launches the Intent only if one was set.
     */
    @OnClick({R.id.rl_zhanghu, R.id.rl_shiyong, R.id.rl_shangwu, R.id.rl_aboutapp, R.id.rl_xieyi, R.id.rl_huancun, R.id.rl_jiancha, R.id.rl_zhichi, R.id.btn_saveback})
    public void onClick(View view) {
        Intent intent =null;
        switch (view.getId()) {
            case R.id.rl_shiyong:
                // Each guide row needs enough ids for its position. For example, with two ids
                // returned, 使用指南 and 商务合作 open while 关于APP and 用户协议 silently do nothing.
                if(id!=null&&id.length>=1){
                    intent = new Intent(this,UserGuideActivity.class);
                    intent.putExtra("title", "使用指南");
                    // The int is turned into a string extra by concatenation with "".
                    intent.putExtra("id", id[0] + "");

                }

                break;
            case R.id.rl_shangwu:
                if(id!=null&&id.length>=2){
                    intent = new Intent(this,UserGuideActivity.class);
                    intent.putExtra("title", "商务合作");
                    intent.putExtra("id", id[1] + "");

                }
                break;
            case R.id.rl_aboutapp:
                if(id!=null&&id.length>=3){
                    intent = new Intent(this,UserGuideActivity.class);
                    intent.putExtra("title", "关于APP");
                    intent.putExtra("id", id[2] + "");

                }
                break;
            case R.id.rl_xieyi:
                if(id!=null&&id.length>=4){
                    intent = new Intent(this,UserGuideActivity.class);
                    intent.putExtra("title", "用户协议");
                    intent.putExtra("id", id[3] + "");

                }
                break;
            case R.id.rl_huancun:
                // The size is read again after clearing, so the label shows what is left.
                DataCleanManager.clearAllCache(this);
                try
                {
                    String  huancunsiz= DataCleanManager.getTotalCacheSize(this);
                    tvHuancun.setText(huancunsiz);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                break;
            case R.id.rl_jiancha:
                gengxinchengxu();
                break;
            // This row has no action; intent stays null and nothing starts.
            case R.id.rl_zhichi:

                break;
            case R.id.rl_zhanghu:
                intent = new Intent(this,Change_Password_Activity.class);
                // uid is forwarded as is, including when it is null.
                intent.putExtra("uid",uid);
                break;
            case R.id.btn_saveback:
                tuichuZhanghao();
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Registers an update listener with PgyUpdateManager. When an update is found, a dialog offers
     * an immediate download of the AppBean's download URL. The second button has an empty handler,
     * and the no-update callback does nothing.
     */
    private void gengxinchengxu() {
        PgyUpdateManager.register(this,
                new UpdateManagerListener() {
                    @Override
                    public void onUpdateAvailable(final String result) {

                        // 将新版本信息封装到AppBean中
                        final AppBean appBean = getAppBeanFromString(result);
                        new AlertDialog(UndataFangyuanActivity.this).builder()
                                .setTitle("更新提示")
                                .setMsg("发现新版本，您要立即更新么？")
                                .setPositiveButton("立即更新", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Uses the appBean captured when the update callback ran.
                                        startDownloadTask(
                                                UndataFangyuanActivity.this,
                                                appBean.getDownloadURL());

                                    }
                                }).setNegativeButton("下次更新",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).show();

                    }

                    @Override
                    public void onNoUpdateAvailable() {

                    }


                });
    }

    /**
     * Sends a GET to Configs.SIGNOUT with "uid/" and the id appended; for uid "42" the path ends
     * in "uid/42", and a null uid gives "uid/null". Only result 1 signs the user out; any other
     * result shows "sys".
     */
    private void tuichuZhanghao() {
        RequestListener l = new RequestListener() {

            @Override
            public void requestSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    JSONObject mJSONObject;
                    try {
                        mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        if (result == 1) {
                            //移除数据
                            SharedPrefsUtil.clear(UndataFangyuanActivity.this);
                            // Preferences are cleared before the event goes out and the screen
                            // finishes. Every subscriber registered for Exit on the default bus
                            // receives it.
                            EventBus.getDefault().post(new Exit());
                            finish();

                        } else {
                            ToastUtils.showLong(UndataFangyuanActivity.this, sys);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void requestError(VolleyError e) {
                // VolleyErrorHelper turns the network error into the text shown to the user.
                ToastUtils.showLong(UndataFangyuanActivity.this, VolleyErrorHelper.getMessage(e, UndataFangyuanActivity.this));
            }
        };
        IRequest.get(this, Configs.SIGNOUT + "uid/" + uid, l);
    }
}
