/*
 * Second step of the house upload flow. It receives an Upload parcelable under the extra "Data"
 * and prefills nine text fields from it. When the user taps next, it checks that every field is
 * non-empty, copies the texts back into that same Upload, and forwards it under "Data" to
 * UploadFYThreeActivity. Views must be bound in onCreate before the prefill reads them, and
 * mUpload is the one object carried through the steps.
 */
package com.gardatra.project.zsld.ui.activity.edit;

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


    /**
     * Each text field pairs with one Upload property: area with acreage, total price with price,
     * unit price with housing_unit, then building_location, house_age, management_fee,
     * wuguan_company, development_company and address. The same pairing is used for the prefill
     * and for the write-back.
     */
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
     * Upload received from the previous screen. It is changed in place and sent on, so fields set
     * by earlier steps travel along with the ones entered here.
     */
    private Upload mUpload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_fytwo);
        // Binding must come after setContentView, because the views are found in the inflated
        // layout. The prefill below then depends on the bound fields.
        ButterKnife.bind(this);
        setTitleName("上传房源");
        back();
        Intent intent = getIntent();
        if (intent != null) {
            // The key "Data" must match the key used by the sending screen, and the one this
            // screen uses when it forwards the object.
            mUpload = intent.getParcelableExtra("Data");//从上一个页面得到的值
            etMianji.setText(mUpload.acreage);
            etShoujia.setText(mUpload.price);
            etDanjia.setText(mUpload.housing_unit);
            etWeizhi.setText(mUpload.building_location);
            etNiandai.setText(mUpload.house_age);
            etWuyefei.setText(mUpload.management_fee);
            etGsmingcheng.setText(mUpload.wuguan_company);
            etDichanmingcheng.setText(mUpload.development_company);
            etDizhi.setText(mUpload.address);
        }
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked(View view) {
        // Only tv_next is wired to this method, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.tv_next:
                //点击下一步
                String mianji = etMianji.getText().toString();
                String shoujia = etShoujia.getText().toString();
                String danjia = etDanjia.getText().toString();
                String weizhi = etWeizhi.getText().toString();
                String niandai = etNiandai.getText().toString();
                String wuyefei = etWuyefei.getText().toString();
                String gsmingcheng = etGsmingcheng.getText().toString();
                String dichanmingcheng = etDichanmingcheng.getText().toString();
                String dizhi = etDizhi.getText().toString();

                // The checks run in the form's order and return at the first empty field, so only
                // one toast shows at a time. For example, if both area and price are empty, only
                // the area message appears. TextUtils.isEmpty rejects "" but accepts text made
                // only of spaces.
                if (TextUtils.isEmpty(mianji)) {
                    ToastUtils.showLong(UploadFYTwoActivity.this, "请填写面积");
                    return;
                }

                if (TextUtils.isEmpty(shoujia)) {
                    ToastUtils.showLong(UploadFYTwoActivity.this, "请填写总售价");
                    return;
                }

                if (TextUtils.isEmpty(danjia)) {
                    ToastUtils.showLong(UploadFYTwoActivity.this, "请填写房源单价");
                    return;
                }

                if (TextUtils.isEmpty(weizhi)) {
                    ToastUtils.showLong(UploadFYTwoActivity.this, "请填写楼栋位置");
                    return;
                }

                if (TextUtils.isEmpty(niandai)) {
                    ToastUtils.showLong(UploadFYTwoActivity.this, "请填写房屋年代");
                    return;
                }

                if (TextUtils.isEmpty(wuyefei)) {
                    ToastUtils.showLong(UploadFYTwoActivity.this, "请填写物业管理费");
                    return;
                }

                if (TextUtils.isEmpty(gsmingcheng)) {
                    ToastUtils.showLong(UploadFYTwoActivity.this, "请填写物业公司名称");
                    return;
                }

                if (TextUtils.isEmpty(dichanmingcheng)) {
                    ToastUtils.showLong(UploadFYTwoActivity.this, "请填写开发公司名称");
                    return;
                }

                if (TextUtils.isEmpty(dizhi)) {
                    ToastUtils.showLong(UploadFYTwoActivity.this, "请填写地址");
                    return;
                }

                // The write-back happens only after every check passes, so a failed check leaves
                // mUpload as it was.
                mUpload.acreage = mianji;
                mUpload.price = shoujia;
                mUpload.housing_unit = danjia;
                mUpload.building_location = weizhi;
                mUpload.house_age = niandai;
                mUpload.management_fee = wuyefei;
                mUpload.wuguan_company = gsmingcheng;
                mUpload.development_company = dichanmingcheng;
                mUpload.address = dizhi;

                // The updated object is passed under the same "Data" key. This activity is not
                // finished, so it stays on the back stack beneath the next step.
                Intent intent = new Intent(UploadFYTwoActivity.this, UploadFYThreeActivity.class);
                intent.putExtra("Data", mUpload);
                startActivity(intent);

                break;
            default:
                break;
        }
    }
}
