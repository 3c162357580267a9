/*
 * Runs the app's main screen, where a radio-group tab bar switches the fragments shown in one
 * container. All fragments are created once and then hidden or shown rather than replaced. On each
 * tab change with a stored user id, the server is asked for that id's label. If no IMEI is saved,
 * or a saved IMEI does not match the label, the user is logged out. Login state lives in isLogin
 * and inlogin, read from shared preferences at startup and then changed by EventBus events and by
 * that check. tankuang decides whether the forced-logout dialog appears.
 */
package com.gardatra.project.zsld.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.bean.Baobei;
import com.gardatra.project.zsld.bean.BeExit;
import com.gardatra.project.zsld.bean.BeExit2;
import com.gardatra.project.zsld.bean.Exit;
import com.gardatra.project.zsld.bean.Login;
import com.gardatra.project.zsld.bean.UserView;
import com.gardatra.project.zsld.bean.inLogin;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.fragment.BaokeFragment;
import com.gardatra.project.zsld.ui.fragment.BaokeLoginFragment;
import com.gardatra.project.zsld.ui.fragment.GerenZhongxinFragment;
import com.gardatra.project.zsld.ui.fragment.HomeFragment;
import com.gardatra.project.zsld.ui.fragment.LoginFragment;
import com.gardatra.project.zsld.ui.fragment.MainFragment;
import com.gardatra.project.zsld.ui.fragment.ZhuShouFragment;
import com.gardatra.project.zsld.ui.fragment.ZixunFragment;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.widget.AlertDialog;
import com.pgyersdk.crash.PgyCrashManager;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {

    private FragmentManager fragmentManager;
    private RadioGroup mGadioGroup;
    /**
     * Each fragment field is created once in initFragment and reused; showFrag hides only these
     * exact instances, so a new tab fragment must also be added to its comparison list.
     */
    private BaokeFragment mBaokeFragment;
    private ZixunFragment mDongTaiFragment;
    private HomeFragment mHomeFragment;
    private LoginFragment mLoginFragment;
    private ZhuShouFragment mZhuShouFragment;
    private MainFragment mMainFragment;
    private GerenZhongxinFragment mGeRenZhongXiFragment;
    private BaokeLoginFragment mBaokeLoginFragment;

    /**
     * These fields are filled by the generated binder during ButterKnife.bind, which assigns them
     * directly, so they cannot be private.
     */
    @Bind(R.id.rdb_user)
    RadioButton rdbUser;
    @Bind(R.id.rdb_loupan)
    RadioButton rdbLoupan;
    @Bind(R.id.rdb_baoke)
    RadioButton rdbBaoke;

    /**
     * The baoke tab shows ZhuShouFragment only when both flags are true; Login sets isLogin, the
     * inLogin event sets inlogin, and logout paths clear both.
     */
    private Boolean isLogin = false;
    private Boolean inlogin = false;
    /**
     * Static, so every instance shares one handle; each onCreate replaces it.
     */
    public static IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding runs after setContentView so the radio buttons exist to be found.
        ButterKnife.bind(this);

        initFragment();

        // false is passed as the default, so a first launch starts logged out.
        isLogin = (Boolean) SharedPrefsUtil.get(this, "islogin", false);
        inlogin = (Boolean) SharedPrefsUtil.get(this, "inlogin", false);

        // fragmentManager must be set before initHomeFragment and any showFrag call, both of which
        // use it.
        fragmentManager = getSupportFragmentManager();
        mGadioGroup = (RadioGroup) findViewById(R.id.rdg_main);
        mGadioGroup.setOnCheckedChangeListener(this);
        // The first screen is added directly here, not through a radio check change.
        initHomeFragment();
        window();
        // Events posted before this registration are not delivered here; the matching unregister
        // is in onDestroy.
        EventBus.getDefault().register(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        gengxinchengxu();
    }

    /**
     * 检查版本更新
     */
    private void gengxinchengxu() {
        // The update result string is parsed into an AppBean so the positive button can start a
        // download from its URL; the negative button's handler does nothing itself.
        PgyUpdateManager.register(this, new UpdateManagerListener() {
            @Override
            public void onUpdateAvailable(final String result) {
                final AppBean appBean = getAppBeanFromString(result);
                new AlertDialog(MainActivity.this).builder().setTitle("更新提示").setMsg("发现新版本，您要立即更新么？")
                        .setPositiveButton("立即更新", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UpdateManagerListener.startDownloadTask(
                                        MainActivity.this,
                                        appBean.getDownloadURL());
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
     * 初始化Fragment
     */
    private void initFragment() {
        // Only instances are created here; except for the home fragment, each is added to the
        // container the first time showFrag needs it.
        mHomeFragment = new HomeFragment();
        mDongTaiFragment = new ZixunFragment();
        mBaokeFragment = new BaokeFragment();
        mBaokeLoginFragment = new BaokeLoginFragment();
        mMainFragment = new MainFragment();
        mGeRenZhongXiFragment = new GerenZhongxinFragment();
        mLoginFragment = new LoginFragment();
        mZhuShouFragment = new ZhuShouFragment();
    }

    /**
     * 添加HomeFragment
     */
    private void initHomeFragment() {
        // Uses plain commit, unlike showFrag, since this runs inside onCreate.
        fragmentManager.beginTransaction().add(R.id.center_layout, mHomeFragment).commit();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An empty id skips the server check, but the tab still switches.
        String uid = (String) SharedPrefsUtil.get(this, "id", "");
        switch (checkedId) {
            case R.id.rdb_loupan:
                if (!TextUtils.isEmpty(uid)) {
                    yanzhengzhanghu(uid);
                }
                showFrag(mHomeFragment);
                break;
            case R.id.rdb_dongtai:
                if (!TextUtils.isEmpty(uid)) {
                    yanzhengzhanghu(uid);
                }
                showFrag(mDongTaiFragment);
                break;
            case R.id.rdb_baoke:
                if (!TextUtils.isEmpty(uid)) {
                    yanzhengzhanghu(uid);
                }
                // Example: isLogin true and inlogin false shows BaokeFragment; both true shows
                // ZhuShouFragment.
                JLog.e("" + inlogin);
                if (inlogin && isLogin) {
                    showFrag(mZhuShouFragment);
                } else {
                    showFrag(mBaokeFragment);
                }
                break;
            case R.id.rdb_user:
                if (!TextUtils.isEmpty(uid)) {
                    yanzhengzhanghu(uid);
                }
                showFrag(mLoginFragment);
                break;
        }
    }

    /**
     * 验证账户是否异常登录
     */
    private void yanzhengzhanghu(String uid) {
        RequestListener mRequestListener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        // getInt throws JSONException if "result" is missing or not a number,
                        // which sends handling to the catch with no state changed.
                        mJSONObject.getInt("result");
                        final String label = mJSONObject.getString("label");
                        String IMEI = (String) SharedPrefsUtil.get(MainActivity.this, "IMEI", "");
                        JLog.e(IMEI+"-IMEI-"+label);
                        // Stored IMEI equal to label: nothing happens; stored but different:
                        // logout runs only while tankuang is true; no stored IMEI: the else branch
                        // logs out.
                        if (!TextUtils.isEmpty(IMEI)) {
                            if (!label.equals(IMEI)) {
                                // tankuang is cleared here so further mismatching responses do not
                                // repeat the logout and dialog until a Login event sets it again.
                                if (tankuang) {
                                    showFrag(mHomeFragment);
                                    rdbLoupan.setChecked(true);
                                    isLogin = false;
                                    inlogin = false;
                                    tankuang = false;
                                    // BeExit2 goes out for other subscribers; this class has no
                                    // handler for it.
                                    EventBus.getDefault().post(new BeExit2());
                                    SharedPrefsUtil.clear(MainActivity.this);
                                    new AlertDialog(MainActivity.this).builder().setTitle("其他设备登陆提醒").setMsg("您的账号在其他设备登陆，您被强制退出").setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    }).show();
                                }
                            }
                        }else{
                            // With no saved IMEI, both login flags and tankuang are reset, BeExit2
                            // is posted and the preferences are cleared.
                            JLog.e("----");
                            isLogin = false;
                            inlogin = false;
                            tankuang = false;
                            EventBus.getDefault().post(new BeExit2());
                            SharedPrefsUtil.clear(MainActivity.this);
                            if (tankuang) {
                                showFrag(mHomeFragment);
                                rdbLoupan.setChecked(true);
                                new AlertDialog(MainActivity.this).builder().setTitle("其他设备登陆提醒").setMsg("您的账号在其他设备登陆，您被强制退出").setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }).show();
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                // A failed request only shows a toast; login state is left as it was.
                ToastUtils.showLong(MainActivity.this, VolleyErrorHelper.getMessage(e, MainActivity.this));
            }
        };
        // Example: uid "42" requests Configs.NAME + "uid/42".
        IRequest.get(this, Configs.NAME + "uid/" + uid, mRequestListener);
    }

    /**
     * 显示Frag
     */
    private void showFrag(Fragment fragment) {
        // Every known fragment is hidden in its own transaction, then the target is shown or
        // added. commitAllowingStateLoss keeps calls that arrive after state is saved, such as
        // event callbacks, from throwing. Example: the first switch to ZixunFragment adds it; a
        // later switch finds it in the list and only shows it.
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment f : fragments) {
            if (f == mZhuShouFragment || f == mHomeFragment || f == mDongTaiFragment || f == mGeRenZhongXiFragment || f == mLoginFragment || f == mBaokeFragment || f == mMainFragment || f == mBaokeLoginFragment) {
                fragmentManager.beginTransaction().hide(f).commitAllowingStateLoss();
            }
        }
        if (fragments.contains(fragment)) {
            fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        } else {
            // isAdded guards against adding an instance that is attached but not yet in the list,
            // since FragmentManager rejects adding the same fragment twice.
            if (!fragment.isAdded()) {
                fragmentManager.beginTransaction().add(R.id.center_layout, fragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * 检测手机的按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnValue;
        // A new dialog is built on every key press, but only back shows it.
        AlertDialog mAlertDialog = getExitAlertDialog();
        // Returning true consumes back so the activity does not finish; leaving only happens
        // through the dialog's exit button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mAlertDialog.show();
            returnValue = true;
        } else {
            returnValue = super.onKeyDown(keyCode, event);
        }
        return returnValue;
    }

    /**
     * 退出的Alertdialog
     */
    private AlertDialog getExitAlertDialog() {
        // The title includes the app_name string; the cancel button's handler does nothing itself.
        AlertDialog mAlertDialog = new AlertDialog(this).builder().setTitle("退出提醒").setMsg("您确定退出" + getResources().getString(R.string.app_name) + "吗？").setPositiveButton("退出", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return mAlertDialog;
    }

    /**
     * 设置透明状态栏
     */
    private void window() {
        // The translucent flag lets content draw under the status bar. The steps below remove a
        // first child as tall as the status bar and turn off fitsSystemWindows on the child that
        // remains, so the layout is not padded under it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //android.R.id.content:获得根View的ID，Activity中setContentView后系统会自动给父容器设置ID为
        // @android:id/content，因此我们直接用@android:id/content就能找到这个父容器。
        ViewGroup mContentView = (ViewGroup) findViewById(android.R.id.content);
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            ViewGroup.LayoutParams lp = mChildView.getLayoutParams();
            // Example: with a 72 px status bar, a first child whose layout height is 72 px is
            // removed; any other height is kept.
            if (lp != null && lp.height == getStatusBarHeight(this)) {
                mContentView.removeView(mChildView);
            }
        }
        if (mContentView.getChildAt(0) != null) {
            ViewCompat.setFitsSystemWindows(mContentView.getChildAt(0), false);
        }
    }

    /**
     * Reads the platform's status_bar_height dimension in pixels; if the resource id is not found
     * (0), the result stays 0.
     */
    private int getStatusBarHeight(FragmentActivity activity) {
        int result = 0;
        //获取status_bar_height资源的ID
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            result = this.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 接收登陆成功消息
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventLogin(Login mLogin) {
        // Checking rdbLoupan sends the tab bar to the home tab to match the shown fragment.
        // Setting tankuang re-arms the forced-logout dialog for this session.
        showFrag(mHomeFragment);
        rdbLoupan.setChecked(true);
        isLogin = true;
        tankuang = true;
    }

    /**
     * 接收退出登录消息
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventExit(Exit mExit) {
        // A normal logout clears tankuang as well, so no forced-logout dialog shows until the next
        // Login.
        showFrag(mHomeFragment);
        rdbLoupan.setChecked(true);
        isLogin = false;
        inlogin = false;
        tankuang = false;
    }

    /**
     * Starts true so the first forced logout after launch shows its dialog; only the Login event
     * sets it true again.
     */
    private boolean tankuang = true;

    /**
     * 被挤下线退出登陆
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventBeExit(BeExit mBeExit) {
        // Flags are cleared every time, but the dialog shows at most once, because tankuang is
        // cleared after it appears.
        showFrag(mHomeFragment);
        rdbLoupan.setChecked(true);
        isLogin = false;
        inlogin = false;
        if (tankuang) {
            new AlertDialog(this).builder().setTitle("其他设备登陆提醒").setMsg("您的账号在其他设备登陆，您被强制退出").setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).show();
            tankuang = false;
        }
    }

    /**
     * 转到登录界面
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventToLogin(UserView mIsLogin) {
        // Checking the button goes through onCheckedChanged, which shows LoginFragment; if rdbUser
        // is already checked, no change event fires.
        rdbUser.setChecked(true);
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventToLogin(inLogin minLogin) {
        // Only the flag changes; it takes effect the next time the baoke tab is selected.
        inlogin = true;
    }

    /**
     * 转到报备
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventToLogin(Baobei mBaobei) {
        // Goes through the baoke case of onCheckedChanged, so the fragment shown depends on both
        // login flags at that moment.
        rdbBaoke.setChecked(true);
    }


    private void exit() {
        finish();
        System.gc();
        // System.exit(0) ends the whole process right after finish is requested.
        System.exit(0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);
        PgyCrashManager.unregister();
    }
}
