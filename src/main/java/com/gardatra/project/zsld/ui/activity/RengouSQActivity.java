/*
 * Collects a property subscription application and posts it to the server. onCreate binds the
 * views, reads id, uid and the project name from the launching Intent and fills in the project
 * field. A tap on the settlement row opens a single-choice dialog that sets status and its label.
 * The submit button runs yanzheng, which checks the fields in a fixed order and stops at the first
 * failure. When every check passes, Tijiaoshuju posts the values together with status, uid and id.
 * A result of 1 closes the screen with RESULT_OK.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.utils.AotherLoginUtile;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.utils.ValidateUtil;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.volley.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class RengouSQActivity extends BaseActivity {

    @Bind(R.id.et_time)
    EditText etTime;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_city)
    EditText etCity;
    @Bind(R.id.et_xiangmu)
    TextView etXiangmu;
    @Bind(R.id.et_fangnum)
    EditText etFangnum;
    @Bind(R.id.et_jine)
    EditText etJine;
    @Bind(R.id.et_mianji)
    EditText etMianji;
    @Bind(R.id.et_danjia)
    EditText etDanjia;

    @Bind(R.id.tv_xuanze)
    TextView tvxuanze;

    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_beizhu)
    EditText etBeizhu;
    /**
     * Taken from the launching Intent and sent unchanged as the "uid" parameter.
     */
    private String uid;
    /**
     * Taken from the launching Intent and sent unchanged as the "id" parameter.
     */
    private String id;
    private String xiangmu;
    /**
     * Settlement state index 0, 1 or 2, written only when the user taps an item in the dialog. It
     * stays 0 until then and is sent as its decimal string.
     */
    private int status;
    /**
     * A new builder is made each time the dialog opens, so no state carries over from an earlier
     * dialog.
     */
    private AlertDialog.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rengou_sq);
        ButterKnife.bind(this);
        back();
        setTitleName("认购申请");
        id = getIntent().getStringExtra("id");
        uid = getIntent().getStringExtra("uid");
        xiangmu = getIntent().getStringExtra("xiangmu");
        etXiangmu.setText(xiangmu);
    }

    @OnClick({R.id.btn_tijiao, R.id.rl_jiesuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_tijiao:
                yanzheng();
                break;
            case R.id.rl_jiesuan:
                tankuang();
                break;

            default:
                break;
        }
    }

    private void tankuang() {
        builder = new android.support.v7.app.AlertDialog.Builder(RengouSQActivity.this);
        builder.setIcon(null);
        builder.setTitle("请选择结算状态");
        // Item 0 is shown as checked each time the dialog opens, but nothing runs until a tap.
        // Opening and backing out therefore changes neither status nor the label. Tapping item 2,
        // for example, sets status to 2, shows its label and dismisses.
        builder.setSingleChoiceItems(new String[]{"未结算", "已结算", "结算异常"}, 0, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        status = 0;
                        tvxuanze.setText("未结算");
                        dialog.dismiss();
                        break;
                    case 1:
                        status = 1;
                        tvxuanze.setText("已结算");
                        dialog.dismiss();
                        break;
                    case 2:
                        status = 2;
                        tvxuanze.setText("结算异常");
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }

            }
        }).show();
    }

    private void yanzheng() {
        // Trimming makes a field that holds only spaces count as empty in the checks below.
        String time = "" + etTime.getText().toString().trim();
        String name = "" + etName.getText().toString().trim();
        String phone = "" + etPhone.getText().toString().trim();
        String city = "" + etCity.getText().toString().trim();
        String xiangmu = "" + etXiangmu.getText().toString().trim();
        String fangnum = "" + etFangnum.getText().toString().trim();
        String jine = "" + etJine.getText().toString().trim();
        String mianji = "" + etMianji.getText().toString().trim();
        String danjia = "" + etDanjia.getText().toString().trim();
        String xuanze = "" + tvxuanze.getText().toString().trim();
        String beizhu = "" + etBeizhu.getText().toString().trim();

        // Only the first failing check reports. With both time and name empty, only the time
        // message shows and etTime goes to translate.
        if (TextUtils.isEmpty(time)) {
            translate(etTime);
            ToastUtils.showLong(RengouSQActivity.this, "认购时间不能为空");
        } else if (TextUtils.isEmpty(name)) {
            translate(etName);
            ToastUtils.showLong(RengouSQActivity.this, "姓名不能为空");
        } else if (TextUtils.isEmpty(phone)) {
            translate(etPhone);
            ToastUtils.showLong(RengouSQActivity.this, "电话不能为空");
        } else if (TextUtils.isEmpty(city)) {
            translate(etCity);
            ToastUtils.showLong(RengouSQActivity.this, "城市不能为空");
        } else if (TextUtils.isEmpty(xiangmu)) {
            translate(etXiangmu);
            ToastUtils.showLong(RengouSQActivity.this, "项目名称不能为空");
        } else if (TextUtils.isEmpty(fangnum)) {
            translate(etFangnum);
            ToastUtils.showLong(RengouSQActivity.this, "房号不能为空");
        } else if (!ValidateUtil.isDigital(jine)) {
            translate(etJine);
            ToastUtils.showLong(RengouSQActivity.this, "金额需要数数字");
        } else if (!ValidateUtil.isDigital(mianji)) {
            translate(etMianji);
            ToastUtils.showLong(RengouSQActivity.this, "面积请输入数字");
        } else if (!ValidateUtil.isDigital(danjia)) {
            translate(etDanjia);
            ToastUtils.showLong(RengouSQActivity.this, "单价请输入数字");
        } else if (TextUtils.equals(xuanze, "请选择")) {
            translate(tvxuanze);
            ToastUtils.showLong(RengouSQActivity.this, "请选择结算状态");
        } else {
            // xuanze is checked but not sent; the server gets the chosen index through the status
            // field.
            Tijiaoshuju(time, name, phone, city, xiangmu, fangnum, jine, mianji, danjia, beizhu);
        }
    }

    private void Tijiaoshuju(String time, String name, String phone, String city,
                             String xiangmu, String fangnum, String jine, String mianji, String danjia,
                             String beizhu) {
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                // An empty response is dropped without any message to the user.
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        // A missing "result" or "label" key throws JSONException. The catch only
                        // prints it, so the user sees nothing.
                        int result = mJSONObject.getInt("result");
                        String label = mJSONObject.getString("label");
                        // The server's label is shown before the result branch, so each parsed
                        // response shows that dialog, and the toast for result 0 or 2 appears as
                        // well.
                        AotherLoginUtile.showdiolg(RengouSQActivity.this, label);
                        if (result == 0) {
                            ToastUtils.showLong(RengouSQActivity.this, "认购申请失败");
                        } else if (result == 1) {
                            dotijiaoSuccess(json);
                        } else if (result == 2) {
                            ToastUtils.showLong(RengouSQActivity.this, "认购申请为空");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(RengouSQActivity.this, VolleyErrorHelper.getMessage(e, RengouSQActivity.this));
            }
        };
        RequestParams pram = new RequestParams();
        pram.put("time", time);
        pram.put("name", name);
        pram.put("phone", phone);
        pram.put("city", city);
        // The parameter keys are the server's names, not the view names. For example, the unit
        // price from etDanjia goes under "free".
        pram.put("project", xiangmu);
        pram.put("hous_num", fangnum);
        pram.put("money", jine);
        pram.put("area", mianji);
        pram.put("free", danjia);
        pram.put("remarks", beizhu);
        pram.put("status", "" + status);
        pram.put("uid", uid);
        pram.put("id", id);
        // The post runs asynchronously; the outcome arrives later through the listener callbacks
        // above.
        IRequest.post(this, Configs.DEAL_RENGOU_APPLY, pram, l);
    }

    /**
     * Returns RESULT_OK with extra "shenqing" = "ok" to the launching screen, then closes this
     * one.
     */
    private void dotijiaoSuccess(String json) {
        ToastUtils.showLong(RengouSQActivity.this, "提交申请成功");
        Intent intent = new Intent();
        intent.putExtra("shenqing", "ok");
        setResult(RESULT_OK, intent);
        finish();
    }


}
