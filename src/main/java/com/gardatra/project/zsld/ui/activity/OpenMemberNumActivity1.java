/*
 * Collects a company type, full and short names, a license number and a license image, then hands
 * them to OpenMemberNumActivity2. onCreate starts loadData, which fetches Configs.COMPANY_TYPE; on
 * result 1, showMenu builds an options picker. A choice in that picker writes a type name into
 * tvType and the matching id into its tag. Tapping the image area opens an image picker, and
 * onActivityResult resolves the returned uri to a file path that it keeps in url and previews.
 * tv_next checks each value in turn and packs them into a RegisterCompany passed as the "Data"
 * extra.
 */
package com.gardatra.project.zsld.ui.activity;

import android.app.Activity;
import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.OptionsPickerView;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.bean.RegisterCompany;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.ImageLoadUtils;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenMemberNumActivity1 extends BaseActivity {

    /**
     * Placeholder shown until an image is chosen; onActivityResult hides it and reveals ivTupian
     * in its place.
     */
    @Bind(R.id.rlt_yinchang)
    View rlt_yinchang;
    @Bind(R.id.iv_tupian)
    ImageView ivTupian;
    @Bind(R.id.et_name_l)
    EditText etNameL;
    @Bind(R.id.et_name_s)
    EditText etNameS;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.et_pager)
    EditText etPager;
    /**
     * Stays null until showMenu runs after a successful type load, so llt_dizhi clicks do nothing
     * before then.
     */
    private OptionsPickerView pvOptions;
    /**
     * Request code for the image picker, matched again in onActivityResult.
     */
    private static final int IV_TUPIAN = 0x66;
    /**
     * Local file path of the chosen license image; it stays null until a pick succeeds, and
     * tv_next will not continue without it.
     */
    private String url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_member_num1);
        ButterKnife.bind(this);
        setTitleName("公司会员号开通申请");
        getIntent();
        back();
        loadData();
        // The second slot gets no action, and the third shows the permission toast. The image
        // branch of onViewClicked asks for the same permission again before it opens the picker.
        requestPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, null, new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLong(OpenMemberNumActivity1.this, "为保证正常使用，请允许使用相关权限");
            }
        });
    }

    //获取上边要渲染的类型
    private void loadData() {

        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                // isDestory is the inherited flag checked so that a reply arriving after the
                // screen is gone touches no views.
                if (isDestory) {
                    return;
                }
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                try {
                    JSONObject mJSONObject = new JSONObject(json);
                    int result = mJSONObject.getInt("result");
                    String sys = mJSONObject.getString("sys");
                    if (result == 1) {
                        JLog.e(json);
                        showMenu(json);
                    } else {
                        ToastUtils.showLong(OpenMemberNumActivity1.this, sys);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestError(VolleyError e) {
                if (isDestory) {
                    return;
                }
                ToastUtils.showLong(OpenMemberNumActivity1.this, VolleyErrorHelper.getMessage(e, OpenMemberNumActivity1.this));
            }
        };
        IRequest.get(this, Configs.COMPANY_TYPE, l);
    }

    private void showMenu(String json) {
        // item2 and typeId are filled in parallel, so one index gives both a label and its id. For
        // example, with data [{type_name:A,id:5},{type_name:B,id:9}], picking index 1 sets the
        // text B and the tag "9".
        List<Map<String,String>> data = CommonUtils.parseListKeyMaps("data", json);
        // Resets the tag to "" so that tv_next treats the type as unchosen until a picker
        // selection is made.
        tvType.setTag("");
        final ArrayList<String> item2 = new ArrayList<>();//显示文字
        final ArrayList<String> typeId = new ArrayList<>();//对应的ID
        for (Map<String, String> city : data) {
            item2.add(city.get("type_name"));
            typeId.add(city.get("id"));
        }
        pvOptions = new OptionsPickerView(this);
        pvOptions.setCancelable(true);
        pvOptions.setTitle("请选择公司所在城市");
        pvOptions.setPicker(item2);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                tvType.setText(item2.get(options1));
                String tag = typeId.get(options1);
                tvType.setTag(tag);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, which leaves the placeholder and
        // url unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case IV_TUPIAN:
                    rlt_yinchang.setVisibility(View.GONE);
                    ivTupian.setVisibility(View.VISIBLE);
                    Uri uri = data.getData();
                    String path = getRealPathFromURI(uri);
                    url = path;
                    ImageLoadUtils.getImageLoadUtils().displayImage("file://" + path, ivTupian);
                    break;
            }
        }
    }

    //获取图片的本地路径
    private String getRealPathFromURI(Uri contentUri) {
        // Queries only the DATA column for this uri and returns its value from the first row; the
        // cursor is closed in finally whether or not the read succeeds.
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(this, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();

            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @OnClick({R.id.rlt_tupian, R.id.llt_dizhi, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlt_tupian:
                // The second Runnable builds and starts the image picker, and the third shows the
                // permission toast.
                requestPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent();
                        // From KitKat on, images are picked from the media store. Older versions
                        // fall back to GET_CONTENT.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            intent.setAction(Intent.ACTION_PICK);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        } else {
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            intent.setType("image/*");
                        }
                        startActivityForResult(intent, IV_TUPIAN);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong(OpenMemberNumActivity1.this, "为保证正常使用，请允许使用相关权限");
                    }
                });
                break;
            case R.id.llt_dizhi:
                // Covers a click that comes before the type list has loaded.
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
            case R.id.tv_next:
                // The tag holds the type id set by the picker; null and "" both mean that no type
                // was chosen.
                String city = tvType.getTag() == null ? "" : tvType.getTag().toString();
                String lName = etNameL.getText().toString();
                String sName = etNameS.getText().toString();
                String code = etPager.getText().toString();
                // Checks stop at the first empty value, in the order type, full name, short name,
                // license number, image. Text is not trimmed, so a field that holds only spaces
                // passes.
                if (TextUtils.isEmpty(city)) {
                    ToastUtils.showLong(this,"请选择公司所在城市");
                    return;
                }
                if (TextUtils.isEmpty(lName)) {
                    ToastUtils.showLong(this,"请输入公司全称");
                    return;
                }
                if (TextUtils.isEmpty(sName)) {
                    ToastUtils.showLong(this,"请输入公司简称");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showLong(this,"请输入营业执照号码");
                    return;
                }
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.showLong(this,"请选择公司营业执照图片");
                    return;
                }
                RegisterCompany mRegisterCompany = new RegisterCompany();
                // The city field receives the type id taken from tvType's tag, and license_img
                // receives the local path, not an uploaded address.
                mRegisterCompany.city = city;
                mRegisterCompany.company_name = lName;
                mRegisterCompany.company = sName;
                mRegisterCompany.license_number = code;
                mRegisterCompany.license_img = url;

                Intent intent = new Intent(this, OpenMemberNumActivity2.class);
                intent.putExtra("Data",mRegisterCompany);
                // Uses startActivity without finish, so this screen stays on the back stack behind
                // OpenMemberNumActivity2.
                startActivity(intent);
                break;
        }
    }
}
