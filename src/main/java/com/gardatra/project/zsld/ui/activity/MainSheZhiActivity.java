/*
 * Shows the settings screen. onCreate fills the cache-size label and posts a request whose reply
 * supplies page ids; onClick then maps each row to an action: the four info rows open content
 * screens with one of those ids, and the others clear the cache, check for an app update or sign
 * the user out. The id array is shared state filled asynchronously, so an info row tapped before
 * the reply arrives, or after a failed reply, does nothing. Signing out clears stored preferences,
 * posts an Exit event on the default EventBus and finishes this screen.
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

/** 我的设置界面*/
public class MainSheZhiActivity extends BaseActivity {

    @Bind(R.id.tv_huancun)
    TextView tvHuancun;
    private String uid;
    /**
     * Page ids in reply order: index 0 guide, 1 business cooperation, 2 about, 3 user agreement;
     * stays null until a successful settings reply.
     */
    private int[] id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_she_zhi);
        ButterKnife.bind(this);
        back();// 返回键
        setTitleName("我的设置");
        uid = getIntent().getStringExtra("uid");// 用户id
        // The label is filled synchronously before the request goes out, so the cache size shows
        // even if the network call fails.
        adddata();
        addMainSheZhi();
    }
    private void addMainSheZhi(){
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    JLog.e(result);
                    try {
                        JSONObject mJSONObject = new JSONObject(result);
                        int state = mJSONObject.getInt("result");// 状态
                        // sys is read before the state check; if it is missing, getString throws
                        // and the catch only logs, so neither ids nor a toast follow.
                        String sys = mJSONObject.getString("sys");
                        if (state == 1) {
                            //设置成功,取得id
                            dogetIdSuccess(result);
                        } else{
                            ToastUtils.showLong(MainSheZhiActivity.this, sys);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError error) {
                ToastUtils.showLong(MainSheZhiActivity.this, VolleyErrorHelper.getMessage(error,MainSheZhiActivity.this));
            }
        };
        RequestParams pram=null;
        // The reply must carry result, sys and a data list whose entries hold numeric id values.
        IRequest.post(MainSheZhiActivity.this, Configs.INTENTIONAL526,pram,listener);

    }

    private void dogetIdSuccess(String result) {

        List<Map<String, String>> data = CommonUtils.parseListKeyMaps("data", result);

        // A null or empty list leaves id unchanged, so a previous array, or null on the first
        // load, is kept.
        if (data == null || data.size() == 0) {

        } else {
            id =new int[data.size()];
            // 数据不为空添加到容器中
            for (int i = 0; i < data.size(); i++) {
                // Each id must be numeric text: e.g. "12" becomes 12, while a value
                // Integer.parseInt rejects throws NumberFormatException, which the caller's
                // JSONException catch does not cover.
                id[i]= Integer.parseInt(data.get(i).get("id"));
            }
        }
    }

    private void adddata() {
        try {
            String sildshizi= DataCleanManager.getTotalCacheSize(this);
            // Errors while measuring the cache are only logged, which leaves the label's layout
            // text in place.
            tvHuancun.setText(sildshizi);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.rl_shiyong, R.id.rl_shangwu, R.id.rl_aboutapp, R.id.rl_xieyi, R.id.rl_huancun, R.id.rl_jiancha, R.id.rl_zhichi,R.id.rl_zhanghu,R.id.btn_saveback})
    public void onClick(View view){
        // Cases that open a screen only set intent; the single startActivity after the switch
        // launches it, while cases that act directly leave it null.
        Intent intent=null;
        switch (view.getId()){
            case R.id.rl_zhanghu://账户设置
                intent=new Intent(MainSheZhiActivity.this,Change_Password_Activity.class);
                intent.putExtra("uid",uid);
                break;
            case R.id.rl_huancun://清除缓存

                // The size is measured again right after clearing, so the label reflects what
                // remains rather than the old total.
                DataCleanManager.clearAllCache(this);

                try {
                    String sildshizi= DataCleanManager.getTotalCacheSize(this);
                    tvHuancun.setText(sildshizi);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.rl_shiyong://使用指南
                // Each info row needs the array to be long enough for its index: with two ids from
                // the server, guide and business open, while about (index 2) and agreement (index
                // 3) return silently.
                if (id==null){
                    return;
                }
                if (id.length<1){
                    return;
                }

                 intent =new Intent(MainSheZhiActivity.this,UserGuideActivity.class);
                intent.putExtra("title","使用指南");
                // The id goes out as a string extra, e.g. 7 becomes "7".
                intent.putExtra("id",""+id[0]);

                break;
            case R.id.rl_shangwu://商务合作
                if (id==null){
                    return;
                }
                if (id.length<2){
                    return;
                }
                 intent =new Intent(MainSheZhiActivity.this,HeZuoActivity.class);
                intent.putExtra("title","商务合作");
                intent.putExtra("id",""+id[1]);
             
                break;
            case R.id.rl_aboutapp://关于我们
                if (id==null){
                    return;
                }
                if (id.length<3){
                    return;
                }
                 intent =new Intent(MainSheZhiActivity.this,UserGuideActivity.class);
                intent.putExtra("title","关于APP");
                intent.putExtra("id",""+id[2]);
             
                break;
            case R.id.rl_xieyi://用户协议
                if (id==null){
                    return;
                }
                if (id.length<4){
                    return;
                }
                 intent =new Intent(MainSheZhiActivity.this,UserGuideActivity.class);
                intent.putExtra("title","用户协议");
                intent.putExtra("id",""+id[3]);
              
                break;
            case R.id.rl_jiancha://检查更新
                gengxinchengxu();
                break;
            case R.id.rl_zhichi:
                break;
            case R.id.btn_saveback://退出账号
                tuichuZhanghao();
                break;
        }
        if (intent!=null){
            startActivity(intent);
        }
    }
    /**
     * 更新
     */
    private void gengxinchengxu() {
        // Registering starts the update check; the listener receives the outcome later, and only
        // the update-available path shows anything.
        PgyUpdateManager.register(MainSheZhiActivity.this, new UpdateManagerListener() {
            @Override
            public void onUpdateAvailable(final String result) {

                // 将新版本信息封装到AppBean中
                final AppBean appBean = getAppBeanFromString(result);
                new AlertDialog(MainSheZhiActivity.this).builder()
                        .setTitle("更新提示")
                        .setMsg("发现新版本，您要立即更新么？")
                        .setPositiveButton("立即更新", new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // The download URL comes from the AppBean parsed from the update
                                // result, which was captured when the dialog was built.
                                UpdateManagerListener.startDownloadTask(MainSheZhiActivity.this,appBean.getDownloadURL());
                            }
                        })
                        .setNegativeButton("下次更新", new View.OnClickListener() {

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
     * 账户退出
     */
    private void tuichuZhanghao() {
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    JLog.e(result);
                    try {
                        JSONObject mJSONObject = new JSONObject(result);
                        int state = mJSONObject.getInt("result");// 状态
                        // sys is read for every reply, so a reply lacking it fails parsing and
                        // neither logout nor a toast happens.
                        String sys= mJSONObject.getString("sys");
                        if (state == 1) {
                            // Preferences are cleared first, then the Exit event is posted on the
                            // default bus and this screen finishes itself; on any other state the
                            // server's sys text is shown instead.
                            SharedPrefsUtil.clear(MainSheZhiActivity.this);
                            //退出成功，关闭所有的界面存在的界面
                            EventBus.getDefault().post(new Exit());
                            finish();
                        } else {
                            ToastUtils.showLong(MainSheZhiActivity.this, sys);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError error) {
                ToastUtils.showLong(MainSheZhiActivity.this, VolleyErrorHelper.getMessage(error, MainSheZhiActivity.this));
            }
        };
        // Sign-out is a GET whose path ends in uid/ followed by the current uid.
        IRequest.get(MainSheZhiActivity.this, Configs.SIGNOUT+"uid/"+uid,listener);

    }
}
