/*
 * Shows the account details for the uid passed in the starting intent, and lets the user replace
 * the image shown in ivTouxiang. onCreate binds the views, reads uid and calls AddZhangHuxinxi.
 * When the response has result 1, AddZhangHuxinxi hands the JSON to GetXinxiSuccess, which fills
 * the views. Tapping ivTouxiang starts an image pick (request 3). onActivityResult sends the
 * picked Uri to a crop (request 5), saves the cropped bitmap with saveImage and uploads it with
 * sendNew. A successful upload posts a RenZheng event and reloads the details. uid must be set
 * before either request runs, because both URLs end with it.
 */
package com.gardatra.project.zsld.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.bean.RenZheng;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.utils.AotherLoginUtile;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.ImageLoadUtils;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.volley.RequestParams;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GerenZhongxinActivity extends BaseActivity {
    @Bind(R.id.iv_touxiang)
    ImageView          ivTouxiang;
    @Bind(R.id.tv_zhanghu)
    TextView           tvZhanghu;
    @Bind(R.id.tv_phone)
    TextView           tvPhone;
    @Bind(R.id.affiliated)
    TextView           tvAffiliated;
    @Bind(R.id.tv_email)
    TextView           tvEmail;
    @Bind(R.id.tv_relayname)
    TextView           tvRelayname;
    @Bind(R.id.tv_idnum)
    TextView           tvIdnum;
    @Bind(R.id.tv_gongsiname)
    TextView           tvGongsiname;
    @Bind(R.id.tv_loction)
    TextView           tvLoction;
    @Bind(R.id.tv_num)
    TextView           tvNum;
    /**
     * Set once from the "uid" intent extra. If that extra is missing this is null, and the string
     * concatenation puts the text null into the request URLs.
     */
    private              String uid;
    /**
     * Overwritten from the "id" entry of each successful account response.
     */
    private String id;
    /**
     * The request code handed to requestPermissions in onCreate.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * These are requested together whenever write-storage permission is missing. saveImage writes
     * to external storage.
     */
    private static String[] PERMISSIONS_STORAGE = {
                                                          Manifest.permission.READ_EXTERNAL_STORAGE,
                                                          Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                          Manifest.permission.ACCESS_COARSE_LOCATION,
                                                  };

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geren_zhongxin);
        // Must follow setContentView so the bound ids exist in the layout. The click listener
        // below uses ivTouxiang.
        ButterKnife.bind(this);
        back();
        setTitleName("个人信息");
        // Read before AddZhangHuxinxi because that request's URL is built from uid.
        uid = getIntent().getStringExtra("uid");
        AddZhangHuxinxi();
        ivTouxiang.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                startImageCaptrue();



            }
        });
        // Only write access is checked. The permission request is asynchronous and does not delay
        // the account request already sent above.
        int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {

            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }

    /**
     * Fetches the account details. It runs from onCreate, for unmatched activity results, and
     * after a successful upload.
     */
    private void AddZhangHuxinxi() {
        RequestListener listener = new RequestListener() {
            @Override public void requestSuccess(String json) {

                // A null or empty body is ignored with no message.
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String label = mJSONObject.getString("label");
                        // The label is shown before result is examined. If label or result is
                        // missing, getString or getInt throws, and the catch below skips every
                        // toast.
                        AotherLoginUtile.showdiolg(GerenZhongxinActivity.this, label);
                        // Only results 0, 1 and 2 are handled. Any other value shows nothing
                        // beyond the dialog above.
                        if (result == 0) {     //异常
                            ToastUtils.showLong(GerenZhongxinActivity.this, "获取账户信息失败");
                        } else if (result == 1) {      //请求成功
                            GetXinxiSuccess(json);
                        } else if (result == 2) {     //内容为空
                            ToastUtils.showLong(GerenZhongxinActivity.this, "账户信息为空");
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override public void requestError(VolleyError e) {

                ToastUtils.showLong(GerenZhongxinActivity.this, VolleyErrorHelper.getMessage(e, GerenZhongxinActivity.this));
            }
        };
        // GET request. For example, uid "42" requests Configs.ACCOUNT + "uid/42".
        IRequest.get(this, Configs.ACCOUNT + "uid/" + uid, listener);


    }

    private void GetXinxiSuccess(String json) {
        JLog.e(json);
        // Reads the "data" object of the response into a string map. A key that is absent gives
        // null from get.
        HashMap<String, String> data = CommonUtils.parseMaps("data", json);
        id = data.get("id");
        String img_url = data.get("img_url");
        // Without img_url, ivTouxiang keeps whatever image it had before.
        if (img_url != null) {
            ImageLoadUtils.getImageLoadUtils().loadImage(img_url, ivTouxiang);

        }
        // The "" prefix turns a null value into the text null, so a missing key shows as null and
        // not as blank.
        tvPhone.setText("" + data.get("cell_phone"));
        // Both views show cell_phone.
        tvZhanghu.setText("" + data.get("cell_phone"));

        tvEmail.setText("" + data.get("position_name"));
        tvRelayname.setText("" + data.get("real_name"));
        tvIdnum.setText("" + data.get("boss"));
        tvGongsiname.setText("" + data.get("company_name"));
        tvLoction.setText("" + data.get("type_name"));

        tvNum.setText("" + data.get("invit"));
        tvAffiliated.setText("" + data.get("affiliated"));

    }


    /**
     * resultCode is never checked, so a cancelled pick or crop is handled only through the null
     * checks. Any request code other than 3 or 5 reloads the account info.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling super first lets any parent class handle the result as well.
        super.onActivityResult(requestCode, resultCode, data);
        // 3 is the pick request started in startImageCaptrue.
        if (requestCode == 3) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // Asks for a 150 by 150 crop.
                    startPhotoZoom(uri, 150);
                }
            }


        } else if (requestCode == 5) {
            // The crop returns its bitmap inline under the "data" extra, because startPhotoZoom
            // sets return-data.
            if (data != null && data.getExtras() != null && data.getExtras().getParcelable("data") != null) {
                Bitmap bitmap = data.getExtras().getParcelable("data");
                // The name is fixed, so each new crop overwrites the file written by the previous
                // one.
                File filetouxiang = saveImage(bitmap, "touxiang");

                sendNew(filetouxiang);
            }
        } else {
            // Every other request code, including an unknown one, refreshes the details.
            AddZhangHuxinxi();
        }
    }

    private void sendNew(File filetouxiang) {
        RequestParams params = new RequestParams();
        // The saved JPEG is sent under the key imghead.
        params.put("imghead", filetouxiang);
        RequestListener listener = new RequestListener() {
            @Override public void requestSuccess(String json) {

                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String label = mJSONObject.getString("label");
                        AotherLoginUtile.showdiolg(GerenZhongxinActivity.this, label);
                        if (result == 0) {     //异常
                            ToastUtils.showLong(GerenZhongxinActivity.this, "上传失败");
                        } else if (result == 1) {      //请求成功

                            // Posts on the default EventBus so subscribers elsewhere can react to
                            // the new image. The details are then reloaded to show it.
                            EventBus.getDefault().post(new RenZheng());
                            AddZhangHuxinxi();
                            ToastUtils.showLong(GerenZhongxinActivity.this, "上传成功");
                        } else if (result == 2) {     //内容为空
                            ToastUtils.showLong(GerenZhongxinActivity.this, "上传内容为空");
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override public void requestError(VolleyError e) {

                ToastUtils.showLong(GerenZhongxinActivity.this, VolleyErrorHelper.getMessage(e, GerenZhongxinActivity.this));
            }
        };
        // POST request to Configs.MODIFICATION + "uid/" + uid, using the same uid as the account
        // request.
        IRequest.post(this, Configs.MODIFICATION + "uid/" + uid, params, listener);
    }


    private File saveImage(Bitmap bmp, String msg) {
        // mkdir creates only this one level, directly under the external storage root.
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // With msg "touxiang" the file is named touxiang.jpg.
        String fileName = msg + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Writes a JPEG at quality 100. The stream is flushed and closed only when compress
            // and flush do not throw.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

    private void startImageCaptrue() {
        try {
            // Opens a picker for images in external storage. If no app handles this, the exception
            // is only logged and the tap has no effect.
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, 3);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }



    private void startPhotoZoom(Uri uri, int size) {
        try {
            // Starts the crop action for the picked image. aspectX and aspectY of 1 keep it
            // square, and outputX and outputY set its size in pixels.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", true);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", size);
            intent.putExtra("outputY", size);
            // Makes the crop return a bitmap in the result extras, which onActivityResult reads
            // under request code 5.
            intent.putExtra("return-data", true);
            intent.putExtra("noFaceDetection", true);
            startActivityForResult(intent, 5);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


}
