/*
 * A form for reporting a customer visit: the user enters name, sex, an 11-digit phone, party size,
 * visit time and building, and submit posts the report to the server. onCreateView binds views,
 * registers with EventBus and loads the user id, display name, building name and building id from
 * shared preferences. The EventBus handlers refresh those values when login or building events
 * arrive. onClick routes taps by view id; a submit passes an authentication check, field
 * validation in yanzheng1 and the POST in Tijiaoziliao, whose success path clears the form.
 */
package com.gardatra.project.zsld.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.TimePickerView;
import com.jiongbull.jlog.JLog;
import com.jungly.gridpasswordview.GridPasswordView;
import com.jungly.gridpasswordview.PasswordType;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.bean.Baobei;
import com.gardatra.project.zsld.bean.Login;
import com.gardatra.project.zsld.bean.inLogin;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.activity.ChoseLouPanActivity;
import com.gardatra.project.zsld.ui.activity.MainBaobeiActivity;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.volley.RequestParams;
import com.gardatra.project.zsld.widget.AlertDialog;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class BaokeLoginFragment extends BaseFragment {
    @Bind(R.id.et_name) EditText etName;
    @Bind(R.id.et_num) EditText etNum;
    @Bind(R.id.et_time) TextView etTime;
    @Bind(R.id.tv_time) TextView tvTime;
    @Bind(R.id.tv_biaoti) TextView tvBiaoti;
    @Bind(R.id.text_loupan) TextView textLoupan;
    @Bind(R.id.et_phone) GridPasswordView etPhone;
    @Bind(R.id.rg_sex) RadioGroup rgSex;
    /**
     * Created in addyuyuetime during onCreateView, which onClick's et_time case relies on.
     */
    private TimePickerView pvTime;
    private String sex;
    /**
     * Building id sent as housing_id; read from "baobei_id" and refreshed by the Baobei event.
     */
    private String id;
    /**
     * User id sent as uid; defaults to a single space, not an empty string, when "id" is missing.
     */
    private String uid;
    private String rele_name;
    @Override public void onResume() {
        super.onResume();
        // Refreshes the label each time the fragment resumes, so the shown time does not go stale
        // after the user returns.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    HH:mm");
        String date = sDateFormat.format(new java.util.Date());
        tvTime.setText(date);
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bao_ke_login, container, false);
        // Binding must come first because the preference reads below write to tvBiaoti and
        // textLoupan.
        ButterKnife.bind(this, view);
        // Registration lets the handlers below update the header, building and ids while the view
        // exists; it is undone in onDestroyView.
        EventBus.getDefault().register(this);
        id=(String)SharedPrefsUtil.get(getActivity(),"baobei_id","");
        uid = (String)SharedPrefsUtil.get(getActivity(),"id"," ");
        rele_name=(String) SharedPrefsUtil.get(getActivity(),"user_name","");
        if(!TextUtils.isEmpty(rele_name))
        tvBiaoti.setText(rele_name+",加油！报备越多，成交越多哦!");
        String loupan=(String)SharedPrefsUtil.get(getActivity(),"loupan"," ");
        JLog.e(loupan);
        // The "loupan" default is a single space, which passes this check, so a missing value sets
        // the label to " "; the trim in yanzheng later turns it back into empty.
        if(!TextUtils.isEmpty(loupan)){
            textLoupan.setText(""+loupan);
        }
        addyuyuetime();
        // Masks the middle digits of the phone number with '*' while typing or deleting
        etPhone.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw, boolean isDel) {
                // Trace: typing a third digit turns "138" into "138****" (length 7); a fourth
                // typed character before the mask appears is replaced by the first three plus the
                // mask; deleting from 7 or 6 characters cuts back to the first three, so the mask
                // goes as a block.
                if (isDel) {
                    if (psw.length() == 7) {
                        psw = psw.substring(0, 3);
                        etPhone.setPassword(psw);
                    }
                    if (psw.length() == 6) {
                        psw = psw.substring(0, 3);
                        etPhone.setPassword(psw);
                    }
                } else {
                    if (psw.length() == 3) {
                        psw += "****";
                        etPhone.setPassword(psw);
                    }
                    if (psw.length() == 4) {
                        psw = psw.substring(0, 3);
                        etPhone.setPassword(psw + "****");
                    }
                }
            }
            @Override public void onInputFinish(String psw) { }
        });
        return view;
    }

    private void addyuyuetime() {
        etPhone.setPasswordType(PasswordType.NUMBER);
        etPhone.togglePasswordVisibility();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams lp = etPhone.getLayoutParams();
        // Sets the phone grid's height from the screen width: 1080 pixels gives (1080 - 105) / 11
        // = 88 by integer division.
        lp.height = ((width - 105) /  11);
        etPhone.setLayoutParams(lp);
        pvTime = new TimePickerView(getActivity(), TimePickerView.Type.ALL);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override public void onTimeSelect(Date date) {
                long  now=System.currentTimeMillis()/1000;
                // Accepts only times at least two hours ahead: with now at 10:00, 11:30 minus two
                // hours is 9:30, below now, so it is rejected and the field animates; 12:00 gives
                // exactly 10:00, not below now, so it is accepted.
                if (date.getTime() / 1000 - 2 * 60 * 60 < now) {
                    translate(etTime);
                    ToastUtils.showLong(getActivity(), "您选择的时间应该大于当前时间二个小时");
                } else {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
                    String time = format.format(date);
                    etTime.setText(time);
                    // Dark text marks a chosen time; doTijiaoSuccess restores the gray
                    // placeholder.
                    etTime.setTextColor(Color.parseColor("#404040"));
                }
            }
        });
    }
    @OnClick({R.id.btn_tijiao,R.id.tv_baobei,R.id.rl_loupan,R.id.et_time})public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.et_time: pvTime.show();
                break;
            case R.id.btn_tijiao:
                // A missing "Authen" value reads as -1, so only a stored 1 lets the form be
                // validated and sent.
                int Aute= (int) SharedPrefsUtil.get(getActivity(),"Authen",-1);
                if(Aute==1) {
                    yanzheng();
                }else {
                    ToastUtils.showLong(getActivity(),"请先成为认证会员");
                }
                break;
            case R.id.tv_baobei:
                int Auten= (int) SharedPrefsUtil.get(getActivity(),"Authen",-1);
                if(Auten==1) {
                    intent = new Intent(getActivity(), MainBaobeiActivity.class);
                    // The name is read again so the opened screen gets the latest stored value
                    // even if no inLogin event arrived.
                    rele_name = (String) SharedPrefsUtil.get(getActivity(), "user_name", "");
                    intent.putExtra("uid", uid);
                    intent.putExtra("rele_name", rele_name);
                }else{
                    ToastUtils.showLong(getActivity(),"请先成为认证会员");
                }
                break;
            case R.id.rl_loupan:
                intent = new Intent(getActivity(), ChoseLouPanActivity.class);
                break;
        }
        // intent stays null for et_time, btn_tijiao and an unauthenticated tv_baobei tap, so only
        // the two navigation cases start a screen.
        if (intent != null)  startActivity(intent);
    }

    private void yanzheng() {
        // Each value is prefixed with "" and trimmed, so whitespace-only input counts as empty in
        // yanzheng1.
        String name = ""+etName.getText().toString().trim();
        String number = ""+etNum.getText().toString().trim();
        String phone =  ""+etPhone.getPassWord().toString().trim();
        String time =  ""+etTime.getText().toString().trim();
        String lp =  ""+textLoupan.getText().toString().trim();
        // sex changes only when the checked button changes after this listener is attached: the
        // man button maps to "1" and the woman button to "0".
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbtn_man:
                        sex = "1";
                        break;
                    case R.id.rbtn_women:
                        sex = "0";
                        break;
                    default:
                        break;
                }
            }
        });
        yanzheng1(name,number,phone,time,lp);
    }
    private void yanzheng1( String name, String number, String phone, String time, String lp) {
        // Checks stop at the first failure in this order, animating the offending view and showing
        // its message; Tijiaoziliao runs only when all pass.
        if (TextUtils.isEmpty(name)) {
            translate(etName);
            ToastUtils.showLong(getActivity(), "姓名不能为空");
        } else if (phone.length() != 11) {
            translate(etPhone);
            ToastUtils.showLong(getActivity(), "请输入正确的电话号码");
        } else if (TextUtils.isEmpty(number)) {
            translate(etNum);
            ToastUtils.showLong(getActivity(), "预约人数不能为空");
        }else if (time.equals("请选择日期") || time.equals("需要提前两个小时以上报备")) {
            translate(etTime);
            ToastUtils.showLong(getActivity(), "预约时间不能为空");
        }else if (TextUtils.isEmpty(lp)) {
            // The trimmed label is empty after a successful submit clears it, or when the stored
            // building was the single-space default.
            translate(textLoupan);
            ToastUtils.showLong(getActivity(), "请选择楼盘");
        }else {
            Tijiaoziliao(name,number,phone,time);
        }
    }

    private void Tijiaoziliao( String name1,  String num,  String phone, String time ) {
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                // An empty response is ignored with no message shown.
                if(!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject=new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        // sys is read before result is tested, so a response without sys goes to
                        // the catch and shows nothing, even when result is 1.
                        String sys= mJSONObject.getString("sys");
                        if(result==1)
                        {
                            // The form is cleared and the success dialog shown before the toast
                            // appears.
                            doTijiaoSuccess(json);
                            ToastUtils.showLong(getActivity(),"提交报备信息成功");
                        }else{
                            ToastUtils.showLong(getActivity(),sys);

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
        // Sends uid and housing_id from preferences plus the validated name, phone, party size and
        // visit-time text; the building label is checked but not sent.
        final RequestParams pram = new RequestParams();
        pram.put("uid",uid);
        pram.put("customer_name",name1);
        pram.put("phone",phone);
        pram.put("number",num);
        pram.put("housing_id",id);
        pram.put("visit_time",time);
        JLog.e("uid"+uid+"customer_name"+name1+"phone"+phone+"number"+num+"housing_id"+id);
        // The response arrives in requestSuccess or requestError of the listener above.
        IRequest.post(getActivity(), Configs.MYREPORTED, pram, l);
    }

    private void doTijiaoSuccess( String json) {
        etName.getText().clear();
        etPhone.clearPassword();
        etNum.getText().clear();
        // Resets the time to the placeholder that yanzheng1 rejects, so a new time must be picked
        // before the next submit.
        etTime.setText("需要提前两个小时以上报备");
        etTime.setTextColor(Color.parseColor("#dddddd"));
        textLoupan.setText("");
        new AlertDialog(getActivity()).builder()
                .setTitle("提交成功！")
                .setMsg("请等候确认，稍后在“我的报备”中查询")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override public void onClick(View v) {
                    }
                })
                .show();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbinding keeps any event handler from writing to a view field
        // after ButterKnife clears it.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }
    /**
     * Refreshes uid after a login, so later submits and the tv_baobei screen use the new user id.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventLogin(Login mLogin) {
        uid = (String)SharedPrefsUtil.get(getActivity(),"id"," ");
    }

    /**
     * Shares its name with the handler above; EventBus picks the handler by parameter type, here
     * inLogin, and this one refreshes the header greeting.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventLogin(inLogin  minLogin ){
        rele_name=(String) SharedPrefsUtil.get(getActivity(),"user_name","");
        if(!TextUtils.isEmpty(rele_name))
        tvBiaoti.setText(rele_name+",加油！报备越多，成交越多哦!");

    }

    /**
     * Reloads the greeting, the building label and the housing id that the next submit sends.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventToLogin(Baobei mBaobei) {
        rele_name=(String) SharedPrefsUtil.get(getActivity(),"user_name","");
        if(!TextUtils.isEmpty(rele_name))
        tvBiaoti.setText(rele_name+",加油！报备越多，成交越多哦!");
        String loupan=(String)SharedPrefsUtil.get(getActivity(),"loupan"," ");
        id=(String)SharedPrefsUtil.get(getActivity(),"baobei_id","");
        JLog.e(loupan);
        textLoupan.setText(""+loupan);
    }
}
