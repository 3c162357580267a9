/*
 * Third step of the listing upload: it reads the Upload parcel under "Data" and shows its two
 * recommendation texts for editing, each with a live length counter. On tv_next it requires both
 * texts and then forwards the updated Upload to UploadFYFourActivity.
 */
package com.gardatra.project.zsld.ui.activity.edit;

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

    @Bind(R.id.et_liyou1)
    EditText etLiyou1;
    @Bind(R.id.et_liyou2)
    EditText etLiyou2;
    @Bind(R.id.tv_number)
    TextView tv_number;
    @Bind(R.id.tv_number2)
    TextView tv_number2;
    private Upload mUpload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_three);
        ButterKnife.bind(this);
        setTitleName("上传房源");
        back();
        // The watchers are added before the parcel's texts are set below, so that setText also
        // runs them and the counters show the loaded lengths at once.
        etLiyou1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 35; for example, 12 typed characters give "12/35".
                // Length is counted in UTF-16 units by String.length, and this line only shows the
                // count.
                tv_number.setText(s.toString().length()+"/35");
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
                // Same counter as above, measured against 300 for the details field.
                tv_number2.setText(s.toString().length()+"/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            mUpload = intent.getParcelableExtra("Data");
            etLiyou1.setText(mUpload.recommendation);
            etLiyou2.setText(mUpload.recommendation_details);
        }
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                String recommendation = etLiyou1.getText().toString();
                String recommendation_details = etLiyou2.getText().toString();
                // The short reason is checked first, so only its prompt shows when both fields are
                // empty; neither check looks at length.
                if (TextUtils.isEmpty(recommendation)) {
                    ToastUtils.showLong(this, "请填写推荐理由");
                    return;
                }
                if (TextUtils.isEmpty(recommendation_details)) {
                    ToastUtils.showLong(this, "请填写推荐理由详情");
                    return;
                }
                // Only these two fields change, and the rest of mUpload goes on as it was
                // received.
                mUpload.recommendation = recommendation;
                mUpload.recommendation_details = recommendation_details;
                Intent intent = new Intent(this, UploadFYFourActivity.class);
                intent.putExtra("Data", mUpload);
                startActivity(intent);
                break;
        }
    }
}
