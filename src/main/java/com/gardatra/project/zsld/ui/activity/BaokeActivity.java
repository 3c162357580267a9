/*
 * Lets a user file a visit report for a customer. The form collects name, sex, a masked phone
 * number, party size, a visit time at least an hour ahead, and a property. onCreate reads uid, the
 * property id and the display texts from shared preferences, then sets up the phone grid and the
 * time picker. Submitting runs yanzheng, then the checks in yanzheng1, then the POST in
 * Tijiaoziliao, whose success resets the form through doTijiaoSuccess. Event subscribers re-read
 * the same preference keys so that uid, the greeting and the property stay current.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.volley.RequestParams;
import com.gardatra.project.zsld.widget.AlertDialog;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class BaokeActivity extends BaseActivity {
	@Bind(R.id.et_name)
	EditText etName;
	@Bind(R.id.rg_sex)
	RadioGroup rgSex;
	@Bind(R.id.et_phone)
	GridPasswordView etPhone;
	@Bind(R.id.et_num)
	EditText etNum;
	@Bind(R.id.et_time)
	TextView etTime;
	@Bind(R.id.text_loupan)
	TextView textLoupan;
	@Bind(R.id.tv_biaoti)
	TextView tvBiaoti;
	@Bind(R.id.tv_time)
	TextView tvTime;
	private String id;
	private String rele_name;
	/**
	 * sex is "1" or "0". yanzheng sets it just before the request is built, and Tijiaoziliao reads
	 * it without checking.
	 */
	private String sex;
	private String uid;
	private TimePickerView pvTime;
	@Override
	protected void onResume() {
		super.onResume();
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    HH:mm");
		String date = sDateFormat.format(new java.util.Date());
		tvTime.setText(date);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bao_ke);
		ButterKnife.bind(this);
		back();
		id = (String) SharedPrefsUtil.get(this, "baobei_id", "");
		//用户id
		uid = (String) SharedPrefsUtil.get(this, "id", " ");

		rele_name = (String) SharedPrefsUtil.get(this, "user_name", "");
		if (!TextUtils.isEmpty(rele_name)) {
			tvBiaoti.setText(rele_name + ",加油！报备越多，成交越多哦!");
		}
		// With no property stored, the label shows a single space. yanzheng trims this to an empty
		// string, so yanzheng1 still rejects the submission until a property is chosen.
		String loupan = (String) SharedPrefsUtil.get(this, "loupan", " ");
		JLog.e(loupan);
		if (!TextUtils.isEmpty(loupan)) {
			textLoupan.setText("" + loupan);
		}
		addyuyuetime();
	    // Masks the middle of the phone number. Typing a third digit appends four '*', so "138"
	    // becomes "138****" and later digits fill the cells after the mask; a four-character value
	    // is cut back to three and re-masked. When deleting, a seven- or six-character value such
	    // as "138***" drops back to "138", so the mask is removed as a unit.
	    etPhone.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
			@Override
			public void onTextChanged(String psw, boolean isDel) {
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
						psw = psw + "****";
						etPhone.setPassword(psw);
					}
					if (psw.length() == 4) {
						psw = psw.substring(0, 3);
						etPhone.setPassword(psw + "****");
					}
				}
			}
			@Override
			public void onInputFinish(String psw) {
			}
		});
	}
	private void addyuyuetime() {
		etPhone.setPasswordType(PasswordType.NUMBER);
		etPhone.togglePasswordVisibility();
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();
	   ViewGroup.LayoutParams lp=etPhone.getLayoutParams();
		// Sets the grid height to the screen width minus 105 pixels, divided by 11 with integer
		// division. For example, a 1080-pixel display gives (1080 - 105) / 11 = 88 pixels.
		int length=(width-105)/11;
		lp.height=length;
		etPhone.setLayoutParams(lp);
		pvTime=new TimePickerView(this, TimePickerView.Type.ALL);
		pvTime.setTime(new Date());
		pvTime.setCyclic(false);
		pvTime.setCancelable(true);
		pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) {
				// Compares in whole seconds: the chosen time minus 3600 must not be earlier than
				// now. At 10:00, a pick of 10:30 is rejected with a shake and a toast, while 11:00
				// is accepted and shown in dark text.
				long time = System.currentTimeMillis() / 1000;
				if ((date.getTime()/1000) - 3600 < time) {
					translate(etTime);
					ToastUtils.showLong(BaokeActivity.this, "您选择的时间应该大于当前时间1个小时");
				} else {
					SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd  HH:mm");
					String time1 = format.format(date);
					etTime.setText(time1);
					etTime.setTextColor(Color.parseColor("#404040"));
				}
			}
		});
	}
	@OnClick({R.id.et_time, R.id.btn_tijiao, R.id.tv_baobei, R.id.rl_loupan})
	public void onClick(View view) {
		// intent stays null for the picker, for submit and for an uncertified tv_baobei tap, so
		// only the branches that build an intent start another activity.
		Intent intent = null;

		switch (view.getId()) {
			case R.id.et_time:
				pvTime.show();
				break;
			case R.id.btn_tijiao://提交
				// Both submit and the report-list shortcut require the "Authen" preference to be
				// exactly 1. A missing value reads as -1 and shows a toast instead.
				int Aute = (Integer) SharedPrefsUtil.get(this, "Authen", -1);
				if (Aute == 1) {
					yanzheng();
				}
				else{
					ToastUtils.showLong(this, "请先成为认证会员");
				}
				break;
			case R.id.tv_baobei:
				int Auten = (Integer) SharedPrefsUtil.get(this, "Authen", -1);
				if (Auten == 1) {
					intent = new Intent(BaokeActivity.this, MainBaobeiActivity.class);
					rele_name = (String) SharedPrefsUtil.get(this, "user_name", "");
					intent.putExtra("uid", uid);
					intent.putExtra("rele_name", rele_name);
				} else {
					ToastUtils.showLong(this, "请先成为认证会员");
				}
				break;
			case R.id.rl_loupan:
				intent = new Intent(BaokeActivity.this, ChoseLouPanActivity.class);
				break;
		}
		if (intent != null) {
			startActivity(intent);
		}
	}
	private void yanzheng() {
		String name = "" + etName.getText().toString().trim();
		String number = "" + etNum.getText().toString().trim();
		String phone = "" + etPhone.getPassWord().toString().trim();
		String time = "" + etTime.getText().toString().trim();
		String lp = "" + textLoupan.getText().toString().trim();
		rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
					case R.id.rbtn_man:
						sex = "1";//男
						break;
					case R.id.rbtn_women:
						sex = "0";//女
						break;
				}
			}
		});
		// The listener above only tracks later changes, so this line sets sex from the current
		// state. rbtn_women gives "0", and any other state, including nothing checked, gives "1".
		sex = rgSex.getCheckedRadioButtonId() == R.id.rbtn_women ? "0" : "1";
		yanzheng1(name, number, phone, time, lp);
	}
	/**
	 * Checks the fields in a fixed order and stops at the first failure, shaking that view and
	 * showing one toast. The phone value must be exactly 11 characters as returned by the grid.
	 * The time counts as unset while etTime shows either placeholder text, including the one
	 * doTijiaoSuccess restores.
	 */
	private void yanzheng1(String name, String number, String phone, String time, String lp) {
		if (TextUtils.isEmpty(name)) {
			translate(etName);
			ToastUtils.showLong(BaokeActivity.this, "姓名不能为空");
		} else if (phone.length() != 11) {
			translate(etPhone);
			ToastUtils.showLong(BaokeActivity.this, "请输入正确的电话号码");
		} else if (TextUtils.isEmpty(number)) {
			translate(etNum);
			ToastUtils.showLong(BaokeActivity.this, "预约人数不能为空");
		} else if (time.equals("请选择日期") || time.equals("需要提前两个小时以上报备")) {
			translate(etTime);
			ToastUtils.showLong(BaokeActivity.this, "预约时间不能为空");
		} else if (TextUtils.isEmpty(lp)) {
			translate(textLoupan);
			ToastUtils.showLong(BaokeActivity.this, "请选择楼盘");
		} else {
			Tijiaoziliao(name, number, phone, time);
		}
	}
	/**
	 * An empty response body is ignored. A result of 1 resets the form and confirms, and any other
	 * result shows the server's "sys" text. JSON that cannot be parsed, or a missing result, shows
	 * a failure toast. The property is sent only as its stored id, not as the label text.
	 */
	private void Tijiaoziliao(String name1, String num, String phone, String time) {
		RequestListener l = new RequestListener() {
			@Override
			public void requestSuccess(String json) {
				if (!TextUtils.isEmpty(json)) {
					JLog.e(json);
					JSONObject mJSONObject;
					try {
						mJSONObject = new JSONObject(json);
						int result = mJSONObject.getInt("result");
						String sys = mJSONObject.optString("sys");
						if (result == 1) {
							doTijiaoSuccess(json);
							ToastUtils.showLong(BaokeActivity.this, "提交报备信息成功");
						} else {
							ToastUtils.showLong(BaokeActivity.this, sys);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						ToastUtils.showLong(BaokeActivity.this, "提交报备信息失败");
					}
				}
			}
			@Override
			public void requestError(VolleyError e) {
				ToastUtils.showLong(BaokeActivity.this, VolleyErrorHelper.getMessage(e, BaokeActivity.this));
			}
		};
		RequestParams pram = new RequestParams();
		pram.put("uid", uid);
		pram.put("customer_name", name1);
		pram.put("sex", sex);
		pram.put("phone", phone);
		pram.put("number", num);
		pram.put("housing_id", id);
		pram.put("visit_time", time);
		JLog.e("uid" + uid + "customer_name" + name1 + "phone" + phone + "number" + num + "housing_id" + id);
		IRequest.post(this, Configs.MYREPORTED, pram, l);
	}
	/**
	 * Clears every input except sex and restores the grey placeholder, which yanzheng1 treats as
	 * no time chosen. The property label is also emptied, so both must be chosen again before the
	 * next report.
	 */
	private void doTijiaoSuccess(String json) {
		etName.getText().clear();
		etPhone.clearPassword();
		etNum.getText().clear();
		etTime.setText("需要提前两个小时以上报备");
		etTime.setTextColor(Color.parseColor("#dddddd"));
		textLoupan.setText("");
		new AlertDialog(this).builder().setTitle("提交成功！").setMsg("请等候确认，稍后在“我的报备”中查询").setPositiveButton("确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		}).show();
	}
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void OnEventLogin(Login mLogin) {
		uid = (String) SharedPrefsUtil.get(this, "id", " ");
	}
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void OnEventLogin(inLogin minLogin) {
		rele_name = (String) SharedPrefsUtil.get(this, "user_name", "");
		if (!TextUtils.isEmpty(rele_name)) {
			tvBiaoti.setText(rele_name + ",加油！报备越多，成交越多哦!");
		}
	}
	/**
	 * On a Baobei event, reloads the property label and id together, so the label the user sees
	 * matches the housing_id that is submitted.
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void OnEventToLogin(Baobei mBaobei) {
		rele_name = (String) SharedPrefsUtil.get(this, "user_name", "");
		if (!TextUtils.isEmpty(rele_name)) {
			tvBiaoti.setText(rele_name + ",加油！报备越多，成交越多哦!");
		}
		//小区
		String loupan = (String) SharedPrefsUtil.get(this, "loupan", " ");
		id = (String) SharedPrefsUtil.get(this, "baobei_id", "");
		JLog.e(loupan);
		textLoupan.setText("" + loupan);
	}
}
