/*
 * Registration application screen: the user enters a name, an ID number, sex, a password typed
 * twice and a referrer phone number, and may add a square avatar. When the referrer field reaches
 * 11 characters, the number is posted to Configs.EJECT_NAME and the returned name is shown in
 * tvTuijianname. Submitting validates the fields in order and posts them to Configs.AUTHEN with an
 * MD5-hashed password and the saved avatar file. On success a dialog posts a RenZheng event,
 * returns RESULT_OK and finishes. The avatar path runs pick (request 3), then crop (request 5),
 * then saves a JPEG and shows a preview.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.bean.RenZheng;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.utils.MD5Utils;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.utils.ValidateUtil;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.volley.RequestManager;
import com.gardatra.project.zsld.volley.RequestParams;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

//注册会员申请 界面
public class AddShengqingActivity extends BaseActivity {
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_idcar)
    EditText etIdcar;
    @Bind(R.id.rg_sex)
    RadioGroup rgSex;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.et_repassword)
    EditText etRepassword;
    @Bind(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @Bind(R.id.et_tuijian)
    EditText etTuijian;
    @Bind(R.id.tv_tuijianname)
    TextView tvTuijianname;

    /**
     * Taken from the "uid" extra and sent as "uid" in both the referrer lookup and the submission.
     */
    private String id;
    private String[] zhiweis;
    private int zhiwei;
    /**
     * Starts at 1 and is sent as the string "1" or "2".
     */
    private int sex = 1;
    private String type;
    /**
     * Null until a cropped avatar has been saved; submission sends whatever it holds as "img".
     */
    private File filetx;
    private AlertDialog.Builder builder;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * All three permissions are requested together when write access is missing.
     */
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shengqing);
        // Must run after setContentView, because binding looks the views up in the layout that was
        // just set.
        ButterKnife.bind(this);
        setTitleName("注册会员申请");
        back();
        id = getIntent().getStringExtra("uid");
        type = getIntent().getStringExtra("type");

        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rbtn_man maps to 2, including -1 when the group is
                // cleared.
                if (checkedId == R.id.rbtn_man) {
                    sex = 1;
                } else {
                    sex = 2;
                }
            }
        });
        etTuijian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lookup starts only at exactly 11 characters. Typing the 11th digit sends a
                // request, and a 12th clears the name. Each edit that brings the length back to 11
                // sends another request.
                if (s.length() == 11) {
                    sendphone(s);
                } else {
                    // Clearing the name also blocks submission, because yanzheng checks this label
                    // rather than the phone text.
                    tvTuijianname.setText("");
                }
            }
        });
        //只检查写存储权限，未授权时一并申请 PERMISSIONS_STORAGE 中的全部权限
        int permission = ActivityCompat.checkSelfPermission(this,
                "android.permission.WRITE_EXTERNAL_STORAGE");
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 没有读写权限，去申请读写权限
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);

        }
    }

    private void yanzheng() {
        String name = "" + etName.getText().toString().trim();
        String tuijianren = "" + tvTuijianname.getText().toString().trim();
        String iccar = "" + etIdcar.getText().toString().trim();
        String password = "" + etPassword.getText().toString().trim();
        String repassword = "" + etRepassword.getText().toString().trim();
        // Checks run in order and stop at the first failure. That failure moves the related field
        // with translate and shows one toast.
        if (TextUtils.isEmpty(name)) {
            translate(etName);
            ToastUtils.showLong(this, "姓名不能为空");
        } else if (iccar.length() != 18 && iccar.length() != 15) {
            translate(etIdcar);
            ToastUtils.showLong(this, "请输入正确的身份证号码");
        } else if (TextUtils.isEmpty(tuijianren)) {
            translate(etTuijian);
            ToastUtils.showLong(this, "推荐人号码有误");
        } else if (!ValidateUtil.validatePassWord(password)) {
            translate(etPassword);
            ToastUtils.showLong(this, "请输入正确的6-15位密码");
        } else if (!ValidateUtil.validatePassWord(repassword)) {
            translate(etRepassword);
            ToastUtils.showLong(this, "请输入正确的6-15位密码");
        } else if (!password.equals(repassword)) {
            translate(etRepassword);
            ToastUtils.showLong(this, "密码不一致，请重复输入");
        } else {
            // At this point repassword equals password, so hashing either gives the same value.
            // The referrer number is sent as typed, without trimming.
            sendShenQing(name, MD5Utils.MD5(repassword), etTuijian.getText().toString(), iccar);
        }
    }

    private void sendShenQing(final String name, final String repassword, final String phone, final String iccar) {
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                // An empty response is ignored: no toast, and the screen stays open.
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        // getInt and getString throw JSONException when a key is missing, which
                        // lands in the catch and shows the generic failure toast. A result of 1
                        // means success; any other value shows sys as the message.
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        if (result == 1) {
                            doShenQingSuccess();

                        } else {
                            ToastUtils.showLong(AddShengqingActivity.this, sys);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showLong(AddShengqingActivity.this, "提交失败，请稍后重试");
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(AddShengqingActivity.this, VolleyErrorHelper.getMessage(e, AddShengqingActivity.this));
            }
        };
        RequestParams pram = new RequestParams();
        pram.put("uid", id);
        pram.put("idcardno", iccar);
        pram.put("name", name);
        // This is the file from the last successful crop and save, or null if no avatar was
        // chosen.
        pram.put("img", filetx);
        pram.put("sex", "" + sex);
        pram.put("phone", phone);
        // The same hash is sent as both "twopwd" and "pwd".
        pram.put("twopwd", repassword);
        pram.put("pwd", repassword);
        pram.put("type", type);

        // Pending requests are cancelled in onDestroy through RequestManager.cancelAll(this).
        IRequest.post(this, Configs.AUTHEN, pram, listener);
    }

    private void doShenQingSuccess() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("提交成功，请等待公司审核。");
        builder.setTitle("提示");
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // setResult comes before finish so the caller receives RESULT_OK with the
                // "shenqing" extra set to "ok".
                EventBus.getDefault().post(new RenZheng());
                Intent intent = new Intent();
                intent.putExtra("shenqing", "ok");
                AddShengqingActivity.this.setResult(RESULT_OK, intent);
                AddShengqingActivity.this.finish();
                dialog.dismiss();
            }
        }).show();
    }

    private void sendphone(Editable s) {
        RequestListener listener = new RequestListener() {

            @Override
            public void requestSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        if (result == 1) {
                            // On result 1, sys holds the referrer's name, which is displayed and
                            // later checked by yanzheng.
                            tvTuijianname.setText(sys);
                        } else {
                            tvTuijianname.setText("");
                        }

                    } catch (JSONException e) {
                        // A malformed response leaves the label unchanged, so an earlier name can
                        // stay visible.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                // Clearing the label on a network error makes submission fail the referrer check
                // until a lookup succeeds.
                tvTuijianname.setText("");
                ToastUtils.showLong(AddShengqingActivity.this, VolleyErrorHelper.getMessage(e, AddShengqingActivity.this));
            }
        };
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.put("uid", id);
        mRequestParams.put("type", type);
        // Concatenating with "" turns the Editable into a String holding the 11 characters.
        mRequestParams.put("phone", "" + s);
        IRequest.post(this, Configs.EJECT_NAME, mRequestParams, listener);
    }

    /**
     * Both bound views share this handler and are told apart by view id.
     */
    @OnClick({R.id.btn_add, R.id.iv_touxiang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                yanzheng();
                break;
            case R.id.iv_touxiang:
                startImageCaptrue();
                break;
        }
    }

    /**
     * 从相册选择图片
     */
    private void startImageCaptrue() {
        try {
            // Request code 3 sends the picked image's Uri to the crop step in onActivityResult.
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 3);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked here. A result with null data or no Uri does nothing, so a
        // cancelled pick leaves the current avatar in place.
        if (requestCode == 3) {
            if (data != null) {
                Uri uri = data.getData();
                if (null != uri) {
                    // Passing 150 asks the crop activity for a 150 by 150 image.
                    startPhotoZoom(uri, 150);
                }
            }
        } else if (requestCode == 5) {
            if (data != null && data.getExtras() != null) {
                // Because the crop was started with return-data set to true, the cropped bitmap
                // comes back in the "data" extra.
                Bitmap photo = data.getExtras().getParcelable("data");
                if (photo != null) {
                    // If saving fails, filetx becomes null and the preview is not updated, so the
                    // shown image is always the one that was last saved.
                    filetx = saveImage(photo, "touxiang");
                    if (null != filetx) {
                        ivTouxiang.setImageBitmap(photo);
                    }
                }
            }
        }
    }

    /**
     * 剪切图片
     */
    private void startPhotoZoom(Uri uri, int size) {
        try {
            // Not every device handles this crop action. When none does, ActivityNotFoundException
            // leads to the toast below.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            // crop为true是设置在开启的intent中设置显示的view可以剪裁
            intent.putExtra("crop", true);
            // aspectX,aspectY 是宽高的比例
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // outputX,outputY 是剪裁图片的宽高
            intent.putExtra("outputX", size);
            intent.putExtra("outputY", size);
            // Asks for the cropped bitmap to be returned in the result Intent, which
            // onActivityResult reads for request 5.
            intent.putExtra("return-data", true);
            intent.putExtra("noFaceDetection", true);
            startActivityForResult(intent, 5);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showLong(this, "当前设备不支持裁剪图片");
        }
    }

    /***
     * 将bitmap保存到本地文件
     */
    private File saveImage(Bitmap bmp, String msg) {
        // mkdir creates only this single folder, directly under the external storage root.
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name depends only on msg, so each new avatar overwrites the same "touxiang.jpg".
        String fileName = msg + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the maximum JPEG quality setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A null return tells the caller the file could not be written.
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // This close covers the case where writing threw before the stream was closed in the
            // try block.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending lookup or submission requests so their listeners do not update views after
        // the activity is destroyed.
        RequestManager.cancelAll(this);
        isDestory = true;
    }
}
