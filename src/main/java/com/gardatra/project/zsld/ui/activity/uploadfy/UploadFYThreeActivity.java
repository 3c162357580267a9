/*
 * Collects the recommendation text for a listing. It receives the Upload built by earlier steps
 * under the extra "Data", keeps a live character count under each text field, and on Next requires
 * both fields to be non-empty. It then stores both texts into that same Upload and forwards it,
 * under the same key, to UploadFYFourActivity.
 */
package com.gardatra.project.zsld.ui.activity.uploadfy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.bean.Upload;
import com.gardatra.project.zsld.ui.activity.BaseActivity;
import com.gardatra.project.zsld.utils.ToastUtils;

public class UploadFYThreeActivity extends BaseActivity {
    @Bind(R.id.tv_number)
    TextView tv_number;
    @Bind(R.id.tv_number2)
    TextView tv_number2;
    @Bind(R.id.et_liyou1)
    EditText etLiyou1;
    @Bind(R.id.et_liyou2)
    EditText etLiyou2;
    /**
     * Holds the object passed from the previous step; the texts from this screen are added to it
     * before it is passed on.
     */
    private Upload mUpload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_three);
        ButterKnife.bind(this);
        setTitleName("上传房源");
        back();
        Intent intent = getIntent();
        if (intent != null) {
            mUpload = intent.getParcelableExtra("Data");
        }
        etLiyou1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 35; for example, 12 typed characters display
                // "12/35". The label changes only on edits, so it shows the layout's initial text
                // until the first keystroke.
                tv_number.setText("" + s.toString().length() + "" + "/35");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etLiyou2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The same counter for the detail field, shown against 300; for example, 150
                // characters display "150/300".
                tv_number2.setText("" + s.toString().length() + "" + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick(R.id.tv_next)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                String recommendation = etLiyou1.getText().toString(); //推荐理由
                String recommendation_details = etLiyou2.getText().toString();//推荐详情

                // The short reason is checked before the details, so if both are empty only the
                // first toast appears.
                if (TextUtils.isEmpty(recommendation)) {
                    ToastUtils.showLong(this, "请填写推荐理由");
                    return;
                }
                if (TextUtils.isEmpty(recommendation_details)) {
                    ToastUtils.showLong(this, "请填写推荐理由详情");
                    return;
                }
                // Adding to the received Upload, rather than making a new one, carries the earlier
                // steps' fields forward to the next screen.
                mUpload.recommendation = recommendation;
                mUpload.recommendation_details = recommendation_details;
                Intent intent = new Intent(this, UploadFYFourActivity.class);
                intent.putExtra("Data", mUpload);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
