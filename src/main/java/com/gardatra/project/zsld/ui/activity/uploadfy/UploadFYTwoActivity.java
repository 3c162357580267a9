/*
 * Second step of a listing-upload flow. onCreate takes the Upload object passed in under the
 * "Data" extra. When the next button is tapped, the nine text fields are read and checked in a
 * fixed order, the values are copied into that same Upload, and it is passed on under "Data" to
 * UploadFYThreeActivity. onCreate must have bound the views and read the extra before any click is
 * handled.
 */
package com.gardatra.project.zsld.ui.activity.uploadfy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.bean.Upload;
import com.gardatra.project.zsld.ui.activity.BaseActivity;
import com.gardatra.project.zsld.utils.ToastUtils;

public class UploadFYTwoActivity extends BaseActivity {

    @Bind(R.id.et_mianji)
    EditText etMianji;
    @Bind(R.id.et_shoujia)
    EditText etShoujia;
    @Bind(R.id.et_danjia)
    EditText etDanjia;
    @Bind(R.id.et_weizhi)
    EditText etWeizhi;
    @Bind(R.id.et_niandai)
    EditText etNiandai;
    @Bind(R.id.et_wuyefei)
    EditText etWuyefei;
    @Bind(R.id.et_gsmingcheng)
    EditText etGsmingcheng;
    @Bind(R.id.et_dichanmingcheng)
    EditText etDichanmingcheng;
    @Bind(R.id.et_dizhi)
    EditText etDizhi;
    /**
     * Upload received from the previous screen. It is filled in and forwarded by onViewClicked.
     */
    private Upload mUpload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_fytwo);
        // Binding has to follow setContentView because the bound ids are looked up in the layout
        // it inflates.
        ButterKnife.bind(this);
        setTitleName("上传房源");
        back();
        Intent intent = getIntent();
        if (intent != null) {
            // The key "Data" must match the one used by the sending screen and the one written
            // again at the hand-off below.
            mUpload = intent.getParcelableExtra("Data");
        }
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked(View view) {
        // Only the next button is routed here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_next://下一步
                String mianji = etMianji.getText().toString();
                String shoujia = etShoujia.getText().toString();
                String danjia = etDanjia.getText().toString();
                String weizhi = etWeizhi.getText().toString();
                String niandai = etNiandai.getText().toString();
                String wuyefei = etWuyefei.getText().toString();
                String gsmingcheng = etGsmingcheng.getText().toString();
                String dichanmingcheng = etDichanmingcheng.getText().toString();
                String dizhi = etDizhi.getText().toString();
                // The checks run in the order of the form. The first empty field shows its toast
                // and returns, so each tap gives at most one message and mUpload is not changed
                // until all nine pass. For example, if area is filled but total price is blank,
                // the total-price message appears. TextUtils.isEmpty rejects only zero-length
                // text, so a single space passes.
                if (TextUtils.isEmpty(mianji)) {
                    ToastUtils.showLong(this, "请填写面积");
                    return;
                }
                if (TextUtils.isEmpty(shoujia)) {
                    ToastUtils.showLong(this, "请填写总售价");
                    return;
                }
                if (TextUtils.isEmpty(danjia)) {
                    ToastUtils.showLong(this, "请填写房源单价");
                    return;
                }
                if (TextUtils.isEmpty(weizhi)) {
                    ToastUtils.showLong(this, "请填写楼栋位置");
                    return;
                }
                if (TextUtils.isEmpty(niandai)) {
                    ToastUtils.showLong(this, "请填写房屋年代");
                    return;
                }
                if (TextUtils.isEmpty(wuyefei)) {
                    ToastUtils.showLong(this, "请填写物业管理费");
                    return;
                }
                if (TextUtils.isEmpty(gsmingcheng)) {
                    ToastUtils.showLong(this, "请填写物业公司名称");
                    return;
                }
                if (TextUtils.isEmpty(dichanmingcheng)) {
                    ToastUtils.showLong(this, "请填写开发公司名称");
                    return;
                }
                if (TextUtils.isEmpty(dizhi)) {
                    ToastUtils.showLong(this, "请填写地址");
                    return;
                }
                // Values are stored as the raw strings typed by the user, with no numeric parsing.
                // An area of "abc" is accepted as it stands.
                mUpload.acreage = mianji;
                mUpload.price = shoujia;
                mUpload.housing_unit = danjia;
                mUpload.building_location = weizhi;
                mUpload.house_age = niandai;
                mUpload.management_fee = wuyefei;
                mUpload.wuguan_company = gsmingcheng;
                mUpload.development_company = dichanmingcheng;
                mUpload.address = dizhi;

                // finish() is not called, so this screen stays on the back stack beneath
                // UploadFYThreeActivity.
                Intent intent = new Intent(this, UploadFYThreeActivity.class);
                intent.putExtra("Data", mUpload);
                startActivity(intent);

                break;

        }
    }
}
