/*
 * Shows the account and settings screen: login state, profile details, cache size and rows that
 * open help, agreement and cooperation pages, check for updates or log out. onCreateView binds the
 * views, subscribes to EventBus, then fires two requests, one for the profile of the stored user
 * id and one for the list of page ids; their callbacks later fill the views and the id array.
 * Preferences shared with the rest of the app carry the login flag and user id in, and carry
 * profile fields out. Clicks go through one onClick switch that either builds an Intent to start
 * or acts in place. Login, RenZheng and ShuaXin events re-fetch the profile, and onDestroyView
 * undoes the subscription and the view binding.
 */
package com.gardatra.project.zsld.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.bean.Exit;
import com.gardatra.project.zsld.bean.Login;
import com.gardatra.project.zsld.bean.RenZheng;
import com.gardatra.project.zsld.bean.ShuaXin;
import com.gardatra.project.zsld.bean.inLogin;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.activity.Change_Password_Activity;
import com.gardatra.project.zsld.ui.activity.HeZuoActivity;
import com.gardatra.project.zsld.ui.activity.LoginActivity;
import com.gardatra.project.zsld.ui.activity.UserGuideActivity;
import com.gardatra.project.zsld.utils.AotherLoginUtile;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.DataCleanManager;
import com.gardatra.project.zsld.utils.ImageLoadUtils;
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
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  我的页面
 */
public class LoginFragment extends BaseFragment {

    /**
     * Page ids in the order the server returns them; indexes 0 to 3 feed four settings rows. It
     * stays null until the id request succeeds, and until then those rows do nothing.
     */
    private int[] id;

    /**
     * Copy of the profile's "report1" value, also stored under the same preference key.
     */
    private String report;

    @Bind(R.id.iv_touxiang)
    ImageView ivTouxiang;

    @Bind(R.id.tv_huancun)
    TextView tvHuancun;
    @Bind(R.id.tv_username)
    TextView tvUsername;
    @Bind(R.id.tv_zhanghao)
    TextView tvZhanghao;
    @Bind(R.id.tv_touxian)
    TextView tvTouxian;
    @Bind(R.id.tv_gongsiname)
    TextView tvGongsiname;
    @Bind(R.id.tv_renzheng)
    TextView tvRenzheng;

    @Bind(R.id.rlt_login)
    RelativeLayout rlt_login;
    @Bind(R.id.rlt_msg)
    RelativeLayout rlt_msg;

    /**
     * Filled by doGeRenDataSuccess on each profile response; "one" also feeds the number count
     * there.
     */
    private String one, nickname, gs;
    /**
     * Parsed from the profile's "Authen" value; 1 picks the real name and the certified label, and
     * any other value picks the nick name.
     */
    private int Authen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);

        // When no id is stored, the uid falls back to a single space, and the profile request is
        // still sent with it.
        String uid = (String) SharedPrefsUtil.get(getActivity(), "id", " ");

        // 更改我的页面
        changeview(uid);
        // 添加数据
        adddata();

        //获取使用指南等页面的id
        addMainSheZhi();

        //判断是否登录，未登录展示登录界面，登录之后展示登陆后界面
        Boolean isLogin = (Boolean) SharedPrefsUtil.get(getActivity(), "islogin", false);
        // get returns the stored Boolean, or false when the flag was never written, so a fresh
        // install shows the login row.
        if (isLogin) {
            rlt_login.setVisibility(View.GONE);
            rlt_msg.setVisibility(View.VISIBLE);
        } else {
            rlt_login.setVisibility(View.VISIBLE);
            rlt_msg.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs when a fragment transaction hides or shows this fragment instead of recreating it,
        // so the panels follow a login or logout that happened while it was hidden.
        super.onHiddenChanged(hidden);
        //判断是否登录，未登录展示登录界面，登录之后展示登陆后界面
        Boolean isLogin = (Boolean) SharedPrefsUtil.get(getActivity(), "islogin", false);
        if (isLogin) {
            rlt_login.setVisibility(View.GONE);
            rlt_msg.setVisibility(View.VISIBLE);
        } else {
            rlt_login.setVisibility(View.VISIBLE);
            rlt_msg.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the profile for uid and hands a result of 1 to doGeRenDataSuccess; results 0 and 2
     * show a toast, and any other value does nothing.
     */
    private void changeview(String uid) {
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String label = mJSONObject.getString("label");

                        // The label is passed on for every parsed response, before the result code
                        // is checked.
                        AotherLoginUtile.showdiolg(getActivity(), label);

                        if (result == 0) {
                            ToastUtils.showLong(getActivity(), "个人信息获取失败");
                        } else if (result == 1) {
                            doGeRenDataSuccess(json);
                        } else if (result == 2) {
                            ToastUtils.showLong(getActivity(), "个人信息为空");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(getActivity(), VolleyErrorHelper.getMessage(e, getActivity()));
            }
        };
        // The profile URL is Configs.PERSONAL followed by "id/" and the uid.
        JLog.e(Configs.PERSONAL + "id/" + uid);

        Log.e("appdebug", "url:" + Configs.PERSONAL + "id/" + uid);
        IRequest.get(getActivity(), Configs.PERSONAL + "id/" + uid, listener);
    }

    /**
     * Reads the "data" object of the response into a string map; when parsing yields null, nothing
     * is updated.
     */
    private void doGeRenDataSuccess(String result) {
        HashMap<String, String> maps = CommonUtils.parseMaps("data", result);
        if (maps != null) {
            String cell_phone = maps.get("cell_phone");// 手机号
            String business = maps.get("business");
            String img_url = maps.get("img_url");// 头像
            String company_name = maps.get("company_name");// 公司名
            String profession = maps.get("profession");// 角色
            String partner = maps.get("partner");
            String customer = maps.get("customer");// 客户
            String reported = maps.get("reported");
            String reporteds = maps.get("reporteds");
            String hbsh = maps.get("hbsh");
            String city = maps.get("city");// 城市
            report = maps.get("report1");
            SharedPrefsUtil.put(getActivity(), "report1", report);
            // Appending "" turns a missing key into the text "null" instead of a null reference.
            String feedback = maps.get("feedback") + "";// 反馈
            String agency = maps.get("agency") + "";
            String idreport = maps.get("report") + "";
            gs = maps.get("gs");
            SharedPrefsUtil.put(getActivity(), "hbsh", hbsh);
            SharedPrefsUtil.put(getActivity(), "mainphone", cell_phone);
            SharedPrefsUtil.put(getActivity(), "company_name", company_name);
            SharedPrefsUtil.put(getActivity(), "city", city);
            one = maps.get("one");
            // The count adds one for business "1", one for "one" equal to "0" and one for the
            // "management" preference equal to "1", so it ranges from 0 to 3. For example, "1",
            // "1" and "0" give 1. Here it is only logged.
            int number = 0;


            if("1".equals(business)){
                number++;
            }
            if ("0".equals(one)) {
                number++;
            }

            // The default "0" covers an unset preference, so equals is always called on a non-null
            // string.
            String showFangYuan = (String) SharedPrefsUtil.get(getActivity(), "management", "0");
            JLog.e("showFangYuan:" + showFangYuan + "");
            if (showFangYuan.equals("1")) {
                number++;
            }

            JLog.e("number:" + number + "");



            //是否认证  //0未认证1已认证
            Authen = Integer.parseInt(maps.get("Authen"));
            // Integer.parseInt throws NumberFormatException on a null or non-numeric value, and
            // the catch in changeview handles it.
            SharedPrefsUtil.put(getActivity(), "Authen", Authen);
            String user_name;
            // Only a certified user sets the "inlogin" flag and posts inLogin; the stored
            // "user_name" is overwritten again below in both branches.
            if (Authen == 1) {
                // A missing real_name becomes the text "null", which passes the isEmpty check
                // below and is shown.
                user_name = maps.get("real_name") + "";
                SharedPrefsUtil.put(getActivity(), "user_name", user_name);
                //发送是否登录
                SharedPrefsUtil.put(getActivity(), "inlogin", true);
                EventBus.getDefault().post(new inLogin());
            } else {
                user_name = maps.get("nick_name") + "";
            }
            nickname = maps.get("nick_name") + "";// 昵称

            // With no image URL, the default drawable is set, so an image from an earlier user
            // does not remain.
            if (!TextUtils.isEmpty(img_url)) {
                ImageLoadUtils.getImageLoadUtils().loadImage(img_url, ivTouxiang);
            } else {
                ivTouxiang.setImageResource(R.drawable.men);
            }

            SharedPrefsUtil.put(getActivity(), "user_name", user_name);
            if (!TextUtils.isEmpty(user_name)) {
                tvUsername.setText("姓名：" + user_name);
            } else {
                tvUsername.setText(" ");
            }

            // With no phone number, the third label is shown whatever Authen is, and only in that
            // case is the name also stored as "nick_name".
            if (!TextUtils.isEmpty(cell_phone)) {
                tvZhanghao.setText("会员号：" + cell_phone);
                if (Authen == 1) {
                    tvRenzheng.setText("认证用户");
                } else {
                    tvRenzheng.setText("普通用户");
                }
            } else {
                SharedPrefsUtil.put(getActivity(), "nick_name", user_name);
                tvRenzheng.setText("浏览用户");
            }

            if (!TextUtils.isEmpty(profession)) {
                tvTouxian.setText("角色：" + profession);
            } else {
                tvTouxian.setText(" ");
            }

            if (!TextUtils.isEmpty(company_name)) {
                tvGongsiname.setText("所属公司：" + company_name);
            } else {
                tvGongsiname.setText(" ");
            }
        }
    }


    /**
     * Posts with no parameters to Configs.INTENTIONAL526. A result of 1 fills the id array;
     * otherwise the server's "sys" text is shown as a toast.
     */
    private void addMainSheZhi() {
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");

                        if (result == 1) {
                            dogetIdSuccess(json);
                        } else {
                            ToastUtils.showLong(getActivity(), sys);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(getActivity(), VolleyErrorHelper.getMessage(e, getActivity()));
            }
        };
        RequestParams params = null;
        IRequest.post(getActivity(), Configs.INTENTIONAL526, params, listener);
    }

    /**
     * Builds id from each entry's "id". For example, data [{id:"5"},{id:"7"}] gives {5, 7}: the
     * first row opens page 5, the second opens page 7, and the third and fourth rows do nothing
     * because their length checks fail. An empty or unparsable list leaves any earlier array in
     * place.
     */
    private void dogetIdSuccess(String result) {
        List<Map<String, String>> maps = CommonUtils.parseListKeyMaps("data", result);
        if (maps != null && maps.size() != 0) {
            id = new int[maps.size()];
            for (int i = 0; i < maps.size(); i++) {
                id[i] = Integer.parseInt(maps.get(i).get("id"));
            }
        }
    }

    // 添加数据
    private void adddata() {
        // Any exception while measuring the cache leaves the label as inflated.
        try {
            String huancunsiz = DataCleanManager.getTotalCacheSize(getActivity());
            tvHuancun.setText(huancunsiz);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.rl_zhanghu, R.id.rl_shiyong, R.id.rl_shangwu, R.id.rl_aboutapp,
            R.id.rl_xieyi, R.id.rl_huancun, R.id.rl_jiancha, R.id.rl_zhichi, R.id.btn_saveback,
            R.id.rlt_login})
    public void onClick(View view) {
        // Stays null unless a case builds a screen to open; only a non-null intent is started
        // after the switch.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rl_zhanghu:
                //设置账号
                // 该用户只要登录了就要有设置账号
                Boolean isLogin = (Boolean) SharedPrefsUtil.get(getActivity(), "islogin", false);
                // Reads the login flag at click time, so a logout done elsewhere takes effect
                // without rebuilding the view.
                if (isLogin) {
                    String uid = (String) SharedPrefsUtil.get(getActivity(), "id", " ");
                    intent = new Intent(getActivity(), Change_Password_Activity.class);
                    intent.putExtra("uid", uid);
                } else {
                    ToastUtils.showLong(getActivity(), "您还未登录");
                }
                break;

            case R.id.rl_shiyong:
                // Each page row checks the array length before indexing, which also covers a
                // response that listed fewer pages.
                if (id != null && id.length >= 1) {
                    intent = new Intent(getActivity(), UserGuideActivity.class);
                    intent.putExtra("title", "使用指南");
                    intent.putExtra("id", "" + id[0]);
                }
                break;

            case R.id.rl_shangwu:
                if (id != null && id.length >= 2) {
                    intent = new Intent(getActivity(), HeZuoActivity.class);
                    intent.putExtra("title", "商务合作");
                    intent.putExtra("id", "" + id[1]);
                }
                break;

            case R.id.rl_aboutapp:
                if (id != null && id.length >= 3) {
                    intent = new Intent(getActivity(), UserGuideActivity.class);
                    intent.putExtra("title", "关于APP");
                    intent.putExtra("id", "" + id[2]);
                }
                break;

            case R.id.rl_xieyi:
                if (id != null && id.length >= 4) {
                    intent = new Intent(getActivity(), UserGuideActivity.class);
                    intent.putExtra("title", "用户协议");
                    intent.putExtra("id", "" + id[3]);
                }
                break;

            case R.id.rl_huancun:
                // 清除
                DataCleanManager.clearAllCache(getActivity());
                try {
                    String huancunsiz = DataCleanManager.getTotalCacheSize(getActivity());
                    tvHuancun.setText(huancunsiz);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.rl_jiancha:
                // 检查
                gengxinchengxu();
                break;

            case R.id.rl_zhichi:
                // 支持
                break;

            case R.id.btn_saveback:
                //退出账号（需判断用户是否登录）
                Boolean isLogin2 = (Boolean) SharedPrefsUtil.get(getActivity(), "islogin", false);
                // Logging out is sent to the server only when the login flag is set; otherwise the
                // not-logged-in toast is shown.
                if (isLogin2) {
                    tuichuZhanghao();
                } else {
                    ToastUtils.showLong(getActivity(), "您还未登录");
                }

                break;

            case R.id.rlt_login:
                // 跳转到登录界面
                String uid = (String) SharedPrefsUtil.get(getActivity(), "id", " ");
                intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("uid", uid);
                break;

            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }


    // 注册检测更新
    private void gengxinchengxu() {
        // Registers a listener with the Pgyer update manager. When an update is available, a
        // dialog opens whose positive button starts downloading from the AppBean's URL. The
        // negative button and the no-update case do nothing.
        PgyUpdateManager.register(getActivity(), new UpdateManagerListener() {
            @Override
            public void onUpdateAvailable(final String result) {
                // 将新版本信息封装到AppBean中
                final AppBean appBean = getAppBeanFromString(result);
                new AlertDialog(getActivity()).builder().setTitle("更新提示").setMsg("发现新版本，您要立即更新么？")
                        .setPositiveButton("立即更新", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startDownloadTask(getActivity(), appBean.getDownloadURL());
                            }
                        }).setNegativeButton("下次更新", new View.OnClickListener() {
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

    // 退出返回账号信息
    private void tuichuZhanghao() {
        // Asks the server to sign out the stored uid. A result of 1 wipes local state and
        // announces it; any other result shows the server's "sys" text.
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");

                        if (result == 1) {

                            // 清除完毕
                            SharedPrefsUtil.clear(getActivity());
                            EventBus.getDefault().post(new Exit());
                        } else {
                            ToastUtils.showLong(getActivity(), sys);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(getActivity(), VolleyErrorHelper.getMessage(e, getActivity()));
            }
        };
        String uid = (String) SharedPrefsUtil.get(getActivity(), "id", " ");
        // The sign-out URL is Configs.SIGNOUT followed by "uid/" and the uid.
        IRequest.get(getActivity(), Configs.SIGNOUT + "uid/" + uid, listener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the register and bind in onCreateView. Without unregistering, later events would
        // call changeview for a fragment whose views unbind has just nulled.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }


    /**
     * Each of the three subscribers re-reads the stored id and re-fetches the profile on the main
     * thread. They differ only in the event type they receive.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventLogin(Login mLogin) {
        String uid = (String) SharedPrefsUtil.get(getActivity(), "id", " ");
        changeview(uid);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventExit(RenZheng RenZheng) {
        String uid = (String) SharedPrefsUtil.get(getActivity(), "id", " ");
        changeview(uid);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventShuaXin(ShuaXin mShuaXin) {
        String uid = (String) SharedPrefsUtil.get(getActivity(), "id", " ");
        changeview(uid);
    }
}
