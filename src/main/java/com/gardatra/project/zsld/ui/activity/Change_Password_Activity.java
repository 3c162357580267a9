/*
 * Changes a user's password. onClick runs yanheng, which validates the three fields and MD5-hashes
 * them. sendChange then POSTs the hashes to a URL that ends with the uid passed in the launching
 * intent. A result of 1 closes the screen, 0 reports failure, and any other value shows a separate
 * toast.
 */
package com.gardatra.project.zsld.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.utils.MD5Utils;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.volley.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class Change_Password_Activity extends BaseActivity {

	@Bind(R.id.et_oldpwd)
	EditText etOldpwd;
	@Bind(R.id.et_newpwd)
	EditText etNewpwd;
	@Bind(R.id.et_repwd)
	EditText etRepwd;
	private String uid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change__password_);
		ButterKnife.bind(this);

		back();
		setTitleName("修改密码");
		// uid comes only from the "uid" intent extra and is appended to the request path, so the
		// caller must supply it.
		uid = getIntent().getStringExtra("uid");
		JLog.e(uid);
	}

	@OnClick(R.id.btn_change)
	public void onClick() {
		yanheng();
	}

	/**
	 * Stops at the first failed check, shaking that field and showing a toast. For example, a new
	 * password "abc" with the repeat "abd" fails the equality check and shakes etNewpwd. Only when
	 * every check passes are the trimmed values hashed and sent.
	 */
	private void yanheng() {
		String oldpwd = "" + etOldpwd.getText().toString().trim();
		String newpwd = "" + etNewpwd.getText().toString().trim();
		String repwd = "" + etRepwd.getText().toString().trim();


		if (TextUtils.isEmpty(oldpwd)) {
			translate(etOldpwd);
			ToastUtils.showLong(this, "请输入原密码");
		} else if (TextUtils.isEmpty(newpwd)) {
			translate(etNewpwd);
			ToastUtils.showLong(this, "请输入新密码");

		} else if (TextUtils.isEmpty(repwd)) {
			translate(etRepwd);
			ToastUtils.showLong(this, "请重复输入新密码");

		} else if (!TextUtils.equals(newpwd, repwd)) {
			translate(etNewpwd);
			ToastUtils.showLong(this, "两次输入密码不一致");
		} else {//提交服务器
			sendChange(MD5Utils.MD5(oldpwd), MD5Utils.MD5(newpwd), MD5Utils.MD5(repwd));
		}
	}

	private void sendChange(String oldPwd, String newPwd, String rePwd) {
		RequestListener l = new RequestListener() {
			@Override
			public void requestSuccess(String json) {
				if (!TextUtils.isEmpty(json)) {
					JLog.e(json);

					JSONObject obj;
					try {
						obj = new JSONObject(json);

						// getInt throws when "result" is absent or not numeric, which lands in the
						// catch and shows the failure toast. An empty body shows nothing at all.
						int result = obj.getInt("result");
						if (result == 0)
							ToastUtils.showLong(Change_Password_Activity.this,"密码修改失败");

						else if(result==1)
							doChangeSuccess(json);

						else{
							ToastUtils.showLong(Change_Password_Activity.this,"密码修改信息为空");

						}
					} catch (JSONException e) {
						e.printStackTrace();
						ToastUtils.showLong(Change_Password_Activity.this,"密码修改失败");
					}
				}

			}

			@Override
			public void requestError(VolleyError e) {
				ToastUtils.showLong(Change_Password_Activity.this,VolleyErrorHelper.getMessage(e, Change_Password_Activity.this));
			}
		};
		RequestParams pram = new RequestParams();
		pram.put("dopass", oldPwd);
		pram.put("txtpwd", newPwd);
		pram.put("twopwd", rePwd);
		// The user id goes into the path after "id/", while the three digests travel as the POST
		// parameters dopass, txtpwd and twopwd.
		IRequest.post(this, Configs.MODIFYPASS + "id/" + uid, pram, l);

	}

	private void doChangeSuccess(String json) {
		finish();
	}

}
