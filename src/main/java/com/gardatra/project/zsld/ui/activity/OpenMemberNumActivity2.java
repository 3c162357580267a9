/*
 * Collects contact names and phone numbers for a company member-number application and uploads
 * them with company data passed in by the launching screen. onCreate binds the views, reads the
 * RegisterCompany extra and makes the agreement text clickable. A tap on the next button runs
 * onViewClicked, which validates the form, fills the RegisterCompany object and hands it to
 * submit. submit builds a multipart-style parameter set that includes the licence image file and
 * posts it. On result 1 it broadcasts a Fangyuanguanli event and shows a dialog that leads on to
 * ZhuCeActivity.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.bean.Fangyuanguanli;
import com.gardatra.project.zsld.bean.RegisterCompany;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.volley.RequestParams;
import com.gardatra.project.zsld.widget.AlertDialog;

import de.greenrobot.event.EventBus;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenMemberNumActivity2 extends BaseActivity {

    @Bind(R.id.et_dname)
    EditText etDname;
    @Bind(R.id.et_dphone)
    EditText etDphone;
    @Bind(R.id.et_lname)
    EditText etLname;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    /**
     * Supplied under the "Data" extra and filled in by onViewClicked, so the launching intent must
     * carry a RegisterCompany for submission to work.
     */
    private RegisterCompany mRegisterCompany;
    @Bind(R.id.tv_tip)
    TextView tv_tip;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_member_num2);
        ButterKnife.bind(this);
        setTitleName("公司会员号开通申请");
        Intent intent = getIntent();
        if(null != intent){
            mRegisterCompany = intent.getParcelableExtra("Data");
        }
        back();
        initView();
    }
    private void initView(){
        // Span indices 5 to 9 cover the four characters between 《 and 》. Editing this sentence
        // means recomputing them so the link still lands on the agreement name.
        SpannableString spanText = new SpannableString("请您阅读《会员协议》的相关内容，确认提交后表示您已经了解权益，并且同意相关条款。");
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
            }

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(OpenMemberNumActivity2.this,WebViewActivity.class);
                intent.putExtra("title","会员协议");
                intent.putExtra("url",Configs.BASE_URL+"wap/agreement");
                startActivity(intent);
            }
        },5,9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight stops the default selection colour from flashing over the link
        // when it is tapped.
        tv_tip.setHighlightColor(Color.TRANSPARENT);
        tv_tip.setText(spanText);
        // Without LinkMovementMethod the ClickableSpan receives no touch events and the agreement
        // page would never open.
        tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
    }
    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        String dName = etDname.getText().toString();
        String dPhone = etDphone.getText().toString();
        String lName = etLname.getText().toString();
        String lPhone = etPhone.getText().toString();
        boolean checked = checkbox.isChecked();
        // The checks run in order and only the first failure is reported. For example, if both
        // name fields are empty, only the contact-name prompt appears.
        if(TextUtils.isEmpty(dName)){
            ToastUtils.showLong(this,"请输入对接人姓名");
        }else if(TextUtils.isEmpty(dPhone)){
            ToastUtils.showLong(this,"请输入对接人手机");
        }else if(TextUtils.isEmpty(lName)){
            ToastUtils.showLong(this,"请输入姓名");
        }else if(TextUtils.isEmpty(lPhone)){
            ToastUtils.showLong(this,"请输入手机号码");
        }else if(!checked){
            ToastUtils.showLong(this,"请您确认并阅读相关公司会员协议的相关内容");
        }else{
            // All four fields are non-empty and the agreement box is ticked at this point. The
            // typed values overwrite those on the shared RegisterCompany before it is submitted.
            mRegisterCompany.access_name = dName;
            mRegisterCompany.access_phone = dPhone;
            mRegisterCompany.name = lName;
            mRegisterCompany.phone = lPhone;
            submit(mRegisterCompany);
        }
    }

    private void submit(RegisterCompany mRegisterCompany) {
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                // Responses that arrive while isDestory is set are dropped, so no toast or dialog
                // is shown in that state.
                if(!isDestory){
                    // An empty body is ignored with no message. A missing "result" or "sys" key
                    // throws JSONException, which is printed and shown as a failure toast.
                    if(!TextUtils.isEmpty(json)){
                        try {
                            JSONObject mJSONObject = new JSONObject(json);
                            int result = mJSONObject.getInt("result");
                            String sys = mJSONObject.getString("sys");
                            // Any result other than 1 shows the server's sys text as the message
                            // and leaves the user on the form.
                            if(result == 1){
                                ToastUtils.showLong(OpenMemberNumActivity2.this, sys);
                                // Posted on the default EventBus before the dialog is shown, so
                                // subscribers are notified even if the user never presses the
                                // button.
                                EventBus.getDefault().post(new Fangyuanguanli());
                                // setCancelable(false) means the dialog can only be closed through
                                // its positive button, which opens ZhuCeActivity. This activity
                                // itself is not finished here.
                                AlertDialog mAlertDialog = new AlertDialog(OpenMemberNumActivity2.this).builder().setTitle("提示").setMsg("您的“公司会员号开通申请” 已经提交成功，我们将会尽快为您完成审批及开通。")
                                        .setCancelable(false).setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                startActivity(new Intent(OpenMemberNumActivity2.this,ZhuCeActivity.class));
                                            }
                                        });
                                mAlertDialog.show();
                            }else{
                                ToastUtils.showLong(OpenMemberNumActivity2.this, sys);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showLong(OpenMemberNumActivity2.this, "提交失败，请稍后重试");
                        }
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                // The error text comes from VolleyErrorHelper, which turns the VolleyError into a
                // message for this context.
                if(!isDestory){
                    ToastUtils.showLong(OpenMemberNumActivity2.this,VolleyErrorHelper.getMessage(e,OpenMemberNumActivity2.this));
                }
            }
        };
        RequestParams params = new RequestParams();
        params.put("sign",mRegisterCompany.sign);
        params.put("city",mRegisterCompany.city);
        params.put("company_name",mRegisterCompany.company_name);
        params.put("company",mRegisterCompany.company);
        params.put("license_number",mRegisterCompany.license_number);
        // license_img is treated as a local file path and sent as a File, so it must not be null.
        // The other values are sent as plain strings.
        params.put("license_img",new File(mRegisterCompany.license_img));
        params.put("access_name",mRegisterCompany.access_name);
        params.put("access_phone",mRegisterCompany.access_phone);
        params.put("name",mRegisterCompany.name);
        params.put("phone",mRegisterCompany.phone);
        // This overload also takes a message string, "正在上传", alongside the URL, parameters and
        // listener.
        IRequest.post(this, Configs.REGISTER_COMPANY,params,"正在上传",listener);
    }
}
