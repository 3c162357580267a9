/*
 * Lets the user report an item: pick a category from a multi-line radio group, describe the
 * problem, give a contact and submit. The submit handler checks the category, then the
 * description, then the contact, and only then calls submit. submit builds a GET URL that carries
 * each value as a path segment. isSubmit blocks a second request while one is pending and is
 * cleared in both callbacks. isDistory, set in onDestroy, makes late callbacks return without
 * touching the UI. On success, submitOk shows a dialog that cannot be cancelled, and its button
 * closes the screen.
 */
package com.gardatra.project.zsld.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.widget.AlertDialog;
import com.gardatra.project.zsld.widget.MultiLineRadioGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportActivity extends BaseActivity {
    private MultiLineRadioGroup mRadioGroup;
    private EditText moreEd;
    private EditText contacTypeEd;
    private String uid;
    private String id;
    /**
     * True from the moment a request is sent until either callback runs.
     */
    private boolean isSubmit;
    private boolean isDistory = false;
    /**
     * 0 means no category chosen yet; the radio listener maps the eight choices to 1 through 8.
     */
    private int type = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        setTitleName("举报");
        back();
        uid = getIntent().getStringExtra("uid");
        id = getIntent().getStringExtra("id");
        initView();

    }

    private void initView() {
        mRadioGroup = (MultiLineRadioGroup) findViewById(R.id.mRadioGroup);
        moreEd = (EditText) findViewById(R.id.moreEd);
        contacTypeEd = (EditText) findViewById(R.id.contacTypeEd);
        findViewById(R.id.submitBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (type == 0) {
                    ToastUtils.showLong(ReportActivity.this, "请选择一个内容进行举报");
                } else if (TextUtils.isEmpty(moreEd.getText())) {

                    ToastUtils.showLong(ReportActivity.this, "请输入问题或建议");
                } else if (TextUtils.isEmpty(contacTypeEd.getText())) {
                    ToastUtils.showLong(ReportActivity.this, "请输入联系方式");
                } else {
                    String contacType = contacTypeEd.getText().toString();
                    submit(moreEd.getText().toString(), contacType);
                }


            }
        });

        mRadioGroup.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
                // There is no default branch, so an id outside these eight leaves type at its
                // previous value.
                switch (checkedId) {
                    case R.id.IllegalityRb:
                        type = 1;
                        break;
                    case R.id.RumorRb:
                        type = 2;
                        break;
                    case R.id.sexRb:
                        type = 3;
                        break;
                    case R.id.nauseaRb:
                        type = 4;
                        break;
                    case R.id.adRb:
                        type = 5;
                        break;
                    case R.id.DiscrepancyRb:
                        type = 6;
                        break;
                    case R.id.overdueRb:
                        type = 7;
                        break;
                    case R.id.PlagiarismRb:
                        type = 8;

                        break;

                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        isDistory = true;
    }

    private void submit(String text, String contacType) {
        // A tap while a request is still pending does nothing: no request and no message.
        if (!isSubmit) {
            RequestListener listener = new RequestListener() {
                @Override
                public void requestSuccess(String response) {
                    isSubmit = false;
                    // isSubmit is cleared before the destroyed check, so the flag is reset even
                    // when the screen is gone.
                    if (isDistory || TextUtils.isEmpty(response)) {
                        return;
                    }
                    try {
                        JSONObject mJSONObject = new JSONObject(response);
                        int result = mJSONObject.getInt("result");
                        // Result 0 shows the server's "sys" text, or the generic failure text when
                        // sys is empty. Any result other than 0 or 1 shows the generic text.
                        if (result == 0) {
                            String sys = mJSONObject.getString("sys");
                            ToastUtils.showLong(ReportActivity.this, TextUtils.isEmpty(sys) ? "举报失败" : sys);
                        } else if (result == 1) {//举报成功
                            submitOk();
                        } else {
                            ToastUtils.showLong(ReportActivity.this, "举报失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void requestError(VolleyError error) {
                    isSubmit = false;
                    if (isDistory) {
                        return;
                    }
                    ToastUtils.showLong(ReportActivity.this, VolleyErrorHelper.getMessage(error, ReportActivity.this));
                }
            };
            isSubmit = true;
            // For example, id "5", uid "9", type 3 and text "a b" give REPORT_ARTICLE +
            // "id/5/user_id/9/type/3/content/a%20b" followed by the contact segment.
            StringBuilder builder = new StringBuilder(Configs.REPORT_ARTICLE + "id/" + id);
            // The user_id segment is left out when uid is null or empty, so the server sees an
            // anonymous report.
            if (!TextUtils.isEmpty(uid)) {
                builder.append("/user_id/" + uid);
            }
            // Uri.encode also escapes "/", so a slash typed by the user cannot split the text into
            // extra path segments.
            builder.append("/type/" + type + "/content/" + Uri.encode(text));
            if (contacType != null) {
                builder.append("/contact/" + Uri.encode(contacType));
            }
            Log.i("gong", "url=" + builder);
            IRequest.get(this, builder.toString(), listener);
        }
    }

    private void submitOk() {
        String content = "您的反馈已经提交成功，我们会尽快核实并回复，我们可能与您进行联系，请保持联系方式为正常畅通状态，再次感谢您的关注和支持";
        // Not cancelable, so Back does not close it; only the confirm button does, and it finishes
        // the activity.
        new AlertDialog(this)
                .builder()
                .setTitle("提示")
                .setCancelable(false)
                .setMsg(content)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .show();
    }


}
