/*
 * Shows the current account's profile and lets the user change the avatar or open a password
 * screen. onCreate reads uid and fetches the account. A successful response fills eight labels
 * and, when the ID card field is blank, offers a dialog leading to real-name verification. Tapping
 * the avatar row starts a chain through onActivityResult: a gallery pick (request 3), then a 1:1
 * crop (request 5), after which the cropped bitmap is written as a JPEG on external storage and
 * uploaded. Request 0 reports back from verification.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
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
import com.gardatra.project.zsld.utils.AotherLoginUtile;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.volley.RequestParams;
import com.gardatra.project.zsld.widget.AlertDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：账户信息
 */
public class ZhangHuXinxiActivity extends BaseActivity {
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_email)
    TextView tvEmail;
    @Bind(R.id.tv_relayname)
    TextView tvRelayname;
    @Bind(R.id.tv_iccar)
    TextView tvIccar;
    @Bind(R.id.tv_gongsi)
    TextView tvGongsi;
    @Bind(R.id.tv_loction)
    TextView tvLoction;
    @Bind(R.id.tv_zhiwu)
    TextView tvZhiwu;
    /**
     * User id from the launching intent. It is used in the account fetch, the avatar upload and
     * the password-change screen.
     */
    private String uid;
    /**
     * Record id from the latest successful fetch. It is passed as the uid extra to the
     * verification screen.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhang_hu_xinxi);
        ButterKnife.bind(this);
        back();
        setTitleName("账户信息");
        uid = getIntent().getStringExtra("uid");
        AddZhangHuxinxi();
    }

    /**
     * Fetches the account for uid and dispatches on the result code: 0 means the fetch failed, 1
     * fills the screen, and 2 means the account is empty. Any other code does nothing.
     */
    private void AddZhangHuxinxi() {
        RequestListener mRequestListener = new RequestListener() {
            @Override
            public void requestSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    JLog.e(result);
                    try {
                        JSONObject mJSONObject = new JSONObject(result);
                        int result1 = mJSONObject.getInt("result");
                        // label is handed to AotherLoginUtile.showdiolg for every parsed response,
                        // before result is examined. A body without label throws, so none of the
                        // branches below run.
                        String label = mJSONObject.getString("label");
                        AotherLoginUtile.showdiolg(ZhangHuXinxiActivity.this, label);
                        if (result1 == 0) {
                            ToastUtils.showLong(ZhangHuXinxiActivity.this, "获取账户信息失败");
                        } else if (result1 == 1) {
                            GetXinxiSuccess(result);
                        } else if (result1 == 2) {
                            ToastUtils.showLong(ZhangHuXinxiActivity.this, "账户信息为空");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(ZhangHuXinxiActivity.this, VolleyErrorHelper.getMessage(e, ZhangHuXinxiActivity.this));
            }
        };
        // For example, uid 42 requests ACCOUNT + uid/42.
        IRequest.get(ZhangHuXinxiActivity.this, Configs.ACCOUNT + "uid/" + uid, mRequestListener);
    }

    /**
     * Reads the data object of the response. idcard is trimmed before the blank check, so an ID
     * card made only of whitespace counts as not verified.
     */
    private void GetXinxiSuccess(String result) {
        HashMap<String, String> maps = CommonUtils.parseMaps("data", result);
        String idcard = maps.get("idcard").toString().trim();
        id = maps.get("id");
        if (TextUtils.isEmpty(idcard)){
            new AlertDialog(this).builder()
                    .setTitle("温馨提示")
                    .setMsg("您目前还未实名认证，账号安全有风险，建议马上完成实名认证")
                    .setPositiveButton("马上去", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ZhangHuXinxiActivity.this,AddShengqingActivity.class);
                            intent.putExtra("uid",id);
                            // Request code 0 lets onActivityResult tell the returning verification
                            // screen apart from the image requests.
                            startActivityForResult(intent,0);
                        }
                    }).setNegativeButton("暂时不去", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).show();
        }
        // The labels are filled whether or not the dialog was shown. A missing key shows as the
        // word null.
        tvName.setText("" + maps.get("user_name"));
        tvPhone.setText("" + maps.get("cell_phone"));
        tvEmail.setText("" + maps.get("user_email"));
        tvRelayname.setText("" + maps.get("real_name"));
        tvIccar.setText("" + maps.get("idcard"));
        tvGongsi.setText("" + maps.get("company_name"));
        tvLoction.setText("" + maps.get("address"));
        tvZhiwu.setText("" + maps.get("position"));
    }

    /**
     * Reached through the view binder's listeners for the two rows listed here.
     */
    @OnClick({R.id.rl_touxiang, R.id.rl_xiugaimima})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_touxiang:
                startImageCaptrue();
                break;

            case R.id.rl_xiugaimima:
                Intent intent = new Intent(this, Change_Password_Activity.class);
                // The password screen receives uid, whereas the verification screen receives the
                // record id.
                intent.putExtra("uid", uid);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 3 is the gallery pick. A returned content Uri is sent on to be cropped to 150 by
        // 150 px. A cancelled pick with no data does nothing.
        if (requestCode == 3) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    startPhotoZoom(uri, 150);
                }
            }
        } else if (requestCode == 5) {
            if (data != null && data.getExtras() != null && data.getExtras().getParcelable("data") != null) {
                Bitmap bmp = (Bitmap) data.getExtras().getParcelable("data");
                File filetouxiang = saveImage(bmp, "touxiang");
                if (filetouxiang == null) {
                    ToastUtils.showLong(ZhangHuXinxiActivity.this, "上传失败");
                    return;
                }
                sendNew(filetouxiang);
            }
        }else if (requestCode == 0 && resultCode == RESULT_OK){
            ToastUtils.showLong(ZhangHuXinxiActivity.this,"实名认证成功，建议您退出后重新登录");
        }else{
            // Reached by request 0 without RESULT_OK and by any other request code. It reloads the
            // account so the labels reflect any change.
            AddZhangHuxinxi();
        }
    }

    /**
     * Sends the saved file as the imghead part of a POST for uid. The result codes mirror the
     * fetch: 0 means failure, 1 means success, 2 means empty content. label is again shown before
     * those codes are checked.
     */
    private void sendNew(File filetouxiang) {
        RequestParams params = new RequestParams();
        params.put("imghead", filetouxiang);
        RequestListener mRequestListener = new RequestListener() {
            @Override
            public void requestSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    JLog.e(result);
                    try {
                        JSONObject mJSONObject = new JSONObject(result);
                        int result1 = mJSONObject.getInt("result");
                        String label = mJSONObject.getString("label");
                        AotherLoginUtile.showdiolg(ZhangHuXinxiActivity.this, label);
                        if (result1 == 0) {
                            ToastUtils.showLong(ZhangHuXinxiActivity.this, "上传失败");
                        } else if (result1 == 1) {
                            // Posted on the default EventBus so that any subscriber registered for
                            // RenZheng can react to the new avatar.
                            EventBus.getDefault().post(new RenZheng());
                            ToastUtils.showLong(ZhangHuXinxiActivity.this, "上传成功");
                        } else if (result1 == 2) {
                            ToastUtils.showLong(ZhangHuXinxiActivity.this, "上传内容为空");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(ZhangHuXinxiActivity.this, VolleyErrorHelper.getMessage(e, ZhangHuXinxiActivity.this));
            }
        };
        IRequest.post(ZhangHuXinxiActivity.this, Configs.MODIFICATION + "uid/" + uid, params, mRequestListener);
    }


    /**
     * Writes bmp as a quality-100 JPEG named msg plus .jpg in a Boohee folder at the external
     * storage root, replacing any earlier file of that name. Returns null when compression reports
     * failure or the file cannot be opened or written.
     */
    private File saveImage(Bitmap bmp, String msg) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            // The result of mkdir is not checked. If the folder cannot be created, opening the
            // stream below throws FileNotFoundException and the method returns null.
            appDir.mkdir();
        }
        String fileName = msg + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                return null;
            }
            fos.flush();
            // The stream is closed here and again in finally. Closing an already closed
            // FileOutputStream has no effect, so the second close only matters when an exception
            // skipped this one.
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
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

    // 打开相册
    private void startImageCaptrue() {
        try {
            Intent intent;
            // Picks from the external image collection, limited to image MIME types, and the
            // result arrives as request 3. If no app handles the pick, the exception is printed
            // and nothing else happens.
            intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 3);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks a crop activity for a size-by-size square at aspect 1:1, returned inline as a bitmap
     * with face detection turned off. The result arrives as request 5.
     */
    private void startPhotoZoom(Uri uri, int size) {
        try {
            // The crop action is resolved against the installed apps. If none handles it, the
            // exception is caught and the avatar flow stops without any message.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", true);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", size);
            intent.putExtra("outputY", size);
            intent.putExtra("return-data", true);
            intent.putExtra("noFaceDetection", true);
            startActivityForResult(intent, 5);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
