/*
 * Shows the signed-in user's profile summary and a grid of entry rows, filled from a personal-info
 * request keyed by the stored user id. onCreateView binds the views and registers with EventBus,
 * and onDestroyView undoes both. onResume and three event handlers all call changeview, which
 * issues the GET and, on result 1, hands the JSON to doGeRenDataSuccess. That method fills the
 * labels, sets badge and row visibility, and writes several values to shared preferences for other
 * screens. It also sets the fields Authen, gs, customer, reported and reporteds, which onClick
 * later reads to decide which activity to start or whether to refuse.
 */
package com.gardatra.project.zsld.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.bean.Login;
import com.gardatra.project.zsld.bean.RenZheng;
import com.gardatra.project.zsld.bean.ShuaXin;
import com.gardatra.project.zsld.bean.inLogin;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.activity.AddShengqingActivity;
import com.gardatra.project.zsld.ui.activity.DaiBanShiWuActivity;
import com.gardatra.project.zsld.ui.activity.DaiBan_SWActivity;
import com.gardatra.project.zsld.ui.activity.FangYuanGLActivity;
import com.gardatra.project.zsld.ui.activity.GerenZhongxinActivity;
import com.gardatra.project.zsld.ui.activity.LouPanHuiBaoActivity;
import com.gardatra.project.zsld.ui.activity.MainChenjiaoActivity;
import com.gardatra.project.zsld.ui.activity.MainKuhuBenActivity;
import com.gardatra.project.zsld.ui.activity.MainSheZhiActivity;
import com.gardatra.project.zsld.ui.activity.MainTeamActivity;
import com.gardatra.project.zsld.ui.activity.TongzhiFankuiActivity;
import com.gardatra.project.zsld.ui.activity.TuiGuangActivity;
import com.gardatra.project.zsld.utils.AotherLoginUtile;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.ImageLoadUtils;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GerenZhongxinFragment extends Fragment {
    /**
     * Filled by ButterKnife.bind in onCreateView; they are null after onDestroyView until the view
     * is created again.
     */
    @Bind(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @Bind(R.id.tv_username)
    TextView tvUsername;
    @Bind(R.id.tv_zhanghao)
    TextView tvZhanghao;
    @Bind(R.id.tv_touxian)
    TextView tvTouxian;
    @Bind(R.id.tv_gongsiname)
    TextView tvGongsiname;
    @Bind(R.id.tv_yixiang)
    TextView tvYixiang;
    @Bind(R.id.tv_daikan)
    TextView tvDaikan;
    @Bind(R.id.tv_chengjiao)
    TextView tvChengjiao;
    @Bind(R.id.ll_xinxi)
    LinearLayout llXinxi;
    @Bind(R.id.ll_renwu)
    LinearLayout llRenwu;
    @Bind(R.id.tv_renzheng)
    TextView tvRenzheng;
    @Bind(R.id.tv_msgnum)
    TextView tvMsgnum;
    @Bind(R.id.tv_msgnum1)
    TextView tvMsgnum1;
    @Bind(R.id.ll_jingli)
    LinearLayout llJingli;
    @Bind(R.id.ll_fangyuan)
    LinearLayout ll_fangyuan;
    @Bind(R.id.llt_kong)
    LinearLayout llt_kong;
    @Bind(R.id.llt_kong2)
    LinearLayout llt_kong2;
    @Bind(R.id.ll_four)
    LinearLayout ll_four;

    private String nickname;
    /**
     * Stays 0 until a profile has loaded; onClick treats every value other than 1 as not
     * authenticated for the gated rows, and uses 2 and 3 for the avatar.
     */
    private int Authen;
    /**
     * gs is read only by the ll_renwu branch of onClick, and it is assigned only in
     * doGeRenDataSuccess.
     */
    private String gs;
    private String one;
    private String report;
    /**
     * Raw count strings from the last profile response, passed unchanged as extras to
     * MainChenjiaoActivity; they are null before the first load.
     */
    private String customer, reported, reporteds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_geren_zhongxin, container, false);
        // The register here pairs with the unregister in onDestroyView; greenrobot EventBus throws
        // if the same subscriber is registered twice.
        ButterKnife.bind(this, view);
        // 注册 EventBus
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so the profile reflects changes made on other screens; without a
        // stored id the default is a single space, and that space becomes the URL tail.
        String uid = (String) SharedPrefsUtil.get(getActivity(), "id", " ");
        changeview(uid);

    }

    private void changeview(String uid) {
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                Log.e("touxiang", "json:" + json);
                // The response can arrive after the fragment is detached or its view destroyed;
                // without this guard getActivity and the unbound views would be null below.
                if (getActivity() == null || getView() == null) {
                    return;
                }
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        // getInt and getString throw JSONException when a key is missing, and the
                        // catch below only prints it, so nothing is shown to the user.
                        int result = mJSONObject.getInt("result");
                        String label = mJSONObject.getString("label");
                        // Runs on every parsed response, before result is examined, with whatever
                        // label the server sent.
                        AotherLoginUtile.showdiolg(getActivity(), label);
                        // Only results 0, 1 and 2 are handled; any other value skips the UI update
                        // with no message.
                        if (result == 0) {
                            ToastUtils.showLong(getActivity(), "个人信息获取失败");
                        } else if (result == 1) {
                            doGeRenDataSuccess(json);
                        } else if (result == 2) {
                            ToastUtils.showLong(getActivity(), "个人信息为空");
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(getActivity(), VolleyErrorHelper.getMessage(e, getActivity()));
            }
        };

        JLog.e(Configs.PERSONAL + "id/" + uid);
        Log.e("devuser", "url:" + Configs.PERSONAL + "id/" + uid);
        // The URL is Configs.PERSONAL followed by "id/" and the uid, so uid "42" requests PERSONAL
        // + "id/42".
        IRequest.get(getActivity(), Configs.PERSONAL + "id/" + uid, l);
    }

    private void doGeRenDataSuccess(String json) {
        Log.e("touxiang", "json:" + json);
        // Takes the "data" object out of the response as string pairs; if parsing yields null,
        // none of the views change.
        HashMap<String, String> data = CommonUtils.parseMaps("data", json);
        if (data != null) {
            String cell_phone = data.get("cell_phone");
            String business = data.get("business");
            String img_url = data.get("img_url");
            String company_name = data.get("company_name");
            String grade = data.get("profession");
            String s = data.get("partner");
            customer = data.get("customer");
            reported = data.get("reported");
            reporteds = data.get("reporteds");
            String hbsh = data.get("hbsh");
            String city = data.get("city");
            report = data.get("report1");
            SharedPrefsUtil.put(getActivity(), "report1", report);
            String feedback = data.get("feedback") + "";
            String agency = data.get("agency") + "";
            String reporta = data.get("report") + "";
            // Badge counts are compared as strings against "0"; any other text is shown on the
            // feedback badge.
            if (!feedback.equals("0")) {
                tvMsgnum.setVisibility(View.VISIBLE);
                tvMsgnum.setText(feedback);
            } else {
                tvMsgnum.setVisibility(View.GONE);
            }
            if ("1".equals(business)) {
                llJingli.setVisibility(View.VISIBLE);
            } else {
                llJingli.setVisibility(View.GONE);
            }
            gs = data.get("gs");
            SharedPrefsUtil.put(getActivity(), "hbsh", hbsh);
            SharedPrefsUtil.put(getActivity(), "mainphone", cell_phone);
            SharedPrefsUtil.put(getActivity(), "company_name", company_name);
            SharedPrefsUtil.put(getActivity(), "city", city);
            one = data.get("one");
            // When one is "0", the task row shows and tvMsgnum1 gives report priority over agency:
            // agency "3" with report "5" shows 5, agency "3" with report "0" shows 3, and both "0"
            // hide the badge.
            if ("0".equals(one)) {
                llRenwu.setVisibility(View.VISIBLE);
                if (!agency.equals("0")) {
                    tvMsgnum1.setVisibility(View.VISIBLE);
                    tvMsgnum1.setText(agency);
                } else {
                    tvMsgnum1.setVisibility(View.GONE);
                }
                if (!reporta.equals("0")) {
                    tvMsgnum1.setVisibility(View.VISIBLE);
                    tvMsgnum1.setText(reporta);
                } else if (agency.equals("0")) {
                    tvMsgnum1.setVisibility(View.GONE);
                }
            } else {
                llRenwu.setVisibility(View.GONE);
                tvMsgnum1.setVisibility(View.GONE);
            }
            // Counts the optional rows that will show: the manager row when business is "1", the
            // task row when one is "0", and the listing row when the stored management flag is
            // "1".
            int number = 0;
            if ("1".equals(business)) {
                number += 1;
            }
            if ("0".equals(one)) {
                number += 1;
            }
            // The management flag comes from preferences written elsewhere, not from this
            // response, and defaults to "0".
            String showFangYuan = (String) SharedPrefsUtil.get(getActivity(), "management", "0");
            JLog.e("showFangYuan:" + showFangYuan + "");
            if (showFangYuan.equals("1")) {
                number += 1;
            }
            JLog.e("number:" + number + "");
            // Spacers fill out the row: 0 optional rows shows both spacers, 1 shows one, and 2 or
            // 3 show none.
            if (number == 0) {
                llt_kong.setVisibility(View.VISIBLE);
                llt_kong2.setVisibility(View.VISIBLE);
            } else if (number == 1) {
                llt_kong.setVisibility(View.VISIBLE);
                llt_kong2.setVisibility(View.GONE);
            } else {
                llt_kong.setVisibility(View.GONE);
                llt_kong2.setVisibility(View.GONE);
            }
            // With management "1", business "1" and one "0", number is 3, so ll_four shows instead
            // of ll_fangyuan. If management is not "1", neither view's visibility is changed here.
            if (showFangYuan.equals("1") && number < 3) {
                ll_four.setVisibility(View.GONE);
                ll_fangyuan.setVisibility(View.VISIBLE);
            } else if (showFangYuan.equals("1") && number == 3) {
                ll_four.setVisibility(View.VISIBLE);
                ll_fangyuan.setVisibility(View.GONE);
            }

            // Requires the "Authen" value to be an integer string; it is saved to preferences and
            // read again by onClick.
            Authen = Integer.parseInt(data.get("Authen"));
            SharedPrefsUtil.put(getActivity(), "Authen", Authen);
            String user_name;
            // Authenticated users (1) are shown by real name, and the inLogin event is posted for
            // other subscribers; this fragment does not subscribe to inLogin, so no reload loop
            // follows.
            if (Authen == 1) {
                user_name = data.get("real_name") + "";
                SharedPrefsUtil.put(getActivity(), "user_name", user_name);
                SharedPrefsUtil.put(getActivity(), "inlogin", true);
                EventBus.getDefault().post(new inLogin());
            } else {
                user_name = data.get("nick_name") + "";
            }
            nickname = data.get("nick_name") + "";
            Log.e("touxiang", "img_url:" + img_url);
            if (!TextUtils.isEmpty(img_url)) {
                ImageLoadUtils.getImageLoadUtils().loadImage(img_url, ivTouxiang);
            } else {
                ivTouxiang.setImageResource(R.drawable.men);
            }
            // Saved after the branch so the preference holds the real name or the nickname,
            // matching what is displayed.
            SharedPrefsUtil.put(getActivity(), "user_name", user_name);
            if (!TextUtils.isEmpty(user_name)) {
                tvUsername.setText("姓名：" + user_name);
            } else {
                tvUsername.setText(" ");
            }

            // An empty phone number marks a browsing-only account, and the nickname preference is
            // then set to the display name; otherwise Authen picks between the two user labels.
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
            if (!TextUtils.isEmpty(grade)) {
                tvTouxian.setText("角色：" + grade);
            } else {
                tvTouxian.setText(" ");
            }
            if (!TextUtils.isEmpty(company_name)) {
                tvGongsiname.setText("所属公司：" + company_name);
            } else {
                tvGongsiname.setText(" ");
            }
            // Empty counts are shown as "0" rather than blank.
            if (!TextUtils.isEmpty(customer)) {
                tvYixiang.setText("" + customer);
            } else {
                tvYixiang.setText("0");
            }
            if (!TextUtils.isEmpty(reported)) {
                tvDaikan.setText("" + reported);
            } else {
                tvDaikan.setText("0");
            }
            if (!TextUtils.isEmpty(reporteds)) {
                tvChengjiao.setText("" + reporteds);
            } else {
                tvChengjiao.setText("0");
            }
        }
    }

    @OnClick({R.id.iv_touxiang, R.id.ll_kehu, R.id.ll_chenjiao, R.id.ll_fankui, R.id.ll_team, R.id.ll_tuiguang, R.id.ll_shezhi, R.id.ll_xinxi, R.id.ll_renwu, R.id.ll_jingli, R.id.ll_fangyuan, R.id.ll_fangyuan2, R.id.tv_renzheng})
    public void onClick(View view) {
        // Stays null when a branch only shows a message, so nothing is started for refused clicks.
        Intent intent = null;
        Animation translateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.myanim);
        // Defaults to an empty string here, unlike the single space used when loading, so an
        // id-less user sends an empty uid extra.
        String uid = (String) SharedPrefsUtil.get(getActivity(), "id", "");
        switch (view.getId()) {
            case R.id.iv_touxiang:
                // Authen 2 opens the application screen and 3 reports a pending review; 1, 0 and
                // any other value leave the avatar click without effect.
                switch (Authen) {
                    case 2:
                        intent = new Intent(getActivity(), AddShengqingActivity.class);
                        break;
                    case 3:
                        ToastUtils.showLong(getActivity(), "您的账户正在等待审核，请勿重复此操作");
                        break;
                }
                break;
            case R.id.ll_kehu:
                // Customer, deal, feedback and team rows require Authen 1; otherwise the status
                // label plays the myanim animation and a toast points the user to the avatar.
                if (Authen == 1) {
                    intent = new Intent(getActivity(), MainKuhuBenActivity.class);
                } else {
                    tvRenzheng.startAnimation(translateAnimation);
                    ToastUtils.showLong(getActivity(), "请点击用户头像认证！");
                }
                break;
            case R.id.ll_chenjiao:
                if (Authen == 1) {
                    intent = new Intent(getActivity(), MainChenjiaoActivity.class);
                    // Passes the counts from the last load, so they may be null if no profile has
                    // arrived yet.
                    intent.putExtra("customer", customer);
                    intent.putExtra("reported", reported);
                    intent.putExtra("reporteds", reporteds);
                } else {
                    tvRenzheng.startAnimation(translateAnimation);
                    ToastUtils.showLong(getActivity(), "请点击用户头像认证！");
                }
                break;
            case R.id.ll_fankui:
                if (Authen == 1) {
                    intent = new Intent(getActivity(), TongzhiFankuiActivity.class);
                } else {
                    tvRenzheng.startAnimation(translateAnimation);
                    ToastUtils.showLong(getActivity(), "请点击用户头像认证！");
                }
                break;
            case R.id.ll_team:
                if (Authen == 1) {
                    intent = new Intent(getActivity(), MainTeamActivity.class);
                } else {
                    tvRenzheng.startAnimation(translateAnimation);
                    ToastUtils.showLong(getActivity(), "请点击用户头像认证！");
                }
                break;
            case R.id.ll_tuiguang:
                intent = new Intent(getActivity(), TuiGuangActivity.class);
                break;
            case R.id.ll_xinxi:
                intent = new Intent(getActivity(), GerenZhongxinActivity.class);
                break;
            case R.id.ll_shezhi:
                intent = new Intent(getActivity(), MainSheZhiActivity.class);
                break;
            case R.id.ll_renwu:
                // A gs of "0" selects one of the two task screens and any other value the other;
                // gs is set only once a profile has loaded.
                if (gs.equals("0")) {
                    intent = new Intent(getActivity(), DaiBan_SWActivity.class);
                } else {
                    intent = new Intent(getActivity(), DaiBanShiWuActivity.class);
                }

                break;
            case R.id.ll_jingli:
                intent = new Intent(getActivity(), LouPanHuiBaoActivity.class);
                break;
            case R.id.ll_fangyuan:
            // Both listing rows open the same screen; which of them is visible is decided in
            // doGeRenDataSuccess.
            case R.id.ll_fangyuan2:
                intent = new Intent(getActivity(), FangYuanGLActivity.class);
                break;
        }
        // Every started screen receives the user id as the "uid" extra.
        if (intent != null) {
            intent.putExtra("uid", uid);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Fields are nulled here, so responses still in flight rely on the getView check in
        // changeview.
        ButterKnife.unbind(this);
        // registered again in onCreateView
        EventBus.getDefault().unregister(this);
    }

    /**
     * The Login, RenZheng and ShuaXin events all reload the profile on the main thread, re-reading
     * the stored id so a changed login is picked up.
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
