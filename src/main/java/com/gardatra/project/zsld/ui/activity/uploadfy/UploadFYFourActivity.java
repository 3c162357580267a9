/*
 * Final upload step. The user picks a cover image and up to eight gallery images through the
 * content picker, and each returned URI is turned into a file path through the MediaStore DATA
 * column. The next button requires a cover, at least one gallery image and a checked checkbox. It
 * then asks where to publish, and uploadData posts every Upload field plus the image files to
 * Configs.HOUSING_ADD. On success it posts a Fangyuanguanli event on EventBus and shows a dialog
 * whose button opens FangYuanMyActivity.
 */
package com.gardatra.project.zsld.ui.activity.uploadfy;

import android.Manifest;
import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.bean.Fangyuanguanli;
import com.gardatra.project.zsld.bean.Upload;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.activity.BaseActivity;
import com.gardatra.project.zsld.ui.activity.FangYuanMyActivity;
import com.gardatra.project.zsld.ui.adapter.UploadImagesAdapter;
import com.gardatra.project.zsld.utils.ImageLoadUtils;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.volley.RequestParams;
import com.gardatra.project.zsld.widget.ActionSheetDialog;
import com.gardatra.project.zsld.widget.AlertDialog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布房源
 */
public class UploadFYFourActivity extends BaseActivity {


    @Bind(R.id.gridview)
    GridView mGridView;
    @Bind(R.id.iv_tupian)
    ImageView ivTupian;
    @Bind(R.id.checkbox)
    CheckBox checkbox;

    /**
     * The adapter holds the same list instance as the field below. Any change to the list must be
     * followed by notifyDataSetChanged for the grid to show it.
     */
    private UploadImagesAdapter adapter;

    /**
     * Local file paths of the gallery images, in the order picked. They are sent as picture1,
     * picture2 and so on.
     */
    private List<String> list;

    /**
     * The two request codes let onActivityResult tell a grid pick apart from a cover pick.
     */
    private static final int CHOOSE_PICTURE = 101;

    private static final int IV_TUPIAN = 102;

    /**
     * Local file path of the cover image, not a web address. It stays null until a cover is
     * picked, which the next-button check relies on.
     */
    private String url;

    private Upload mUpload;

    /**
     * Message chosen in uploadData and read later, when the server reply arrives, to fill the
     * success dialog.
     */
    private String tip = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_fyfour);
        ButterKnife.bind(this);
        setTitleName("上传房源");
        back();

        // Asks for storage write permission. The Runnable passed as the third argument shows a
        // toast asking the user to allow it.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, null, new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLong(UploadFYFourActivity.this, "为保证正常使用，请允许使用相关权限");
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            mUpload = intent.getParcelableExtra("Data");//从上一个页面得到的值
        }
        
        // The list is created before the adapter because the adapter keeps this same instance.
        list = new ArrayList<>();
        adapter = new UploadImagesAdapter(list, UploadFYFourActivity.this);
        adapter.setmImagesAddListener(new UploadImagesAdapter.ImagesAddListener() {
            @Override
            public void addImages() {
                // The picker opens only while fewer than eight paths are held. With seven, one
                // more pick brings the count to eight, and the next tap shows the limit toast
                // instead.
                if (list.size() < 8) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(intent, CHOOSE_PICTURE);
                } else {
                    ToastUtils.showLong(UploadFYFourActivity.this, "最多上传8张");
                }
            }

            @Override
            public void onClick(int position) {
                // A position at or past the end of the list is ignored. Only an existing path is
                // removed, and the grid is then refreshed.
                if (position < list.size()) {
                    list.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        mGridView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancel, is ignored, so the list and the cover
        // stay unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PICTURE:
                    Uri originalUri = data.getData();  //获得图片的uri
                    String path = getRealPathFromURI(originalUri);
                    // Each pick is appended. Picking the same image twice gives two entries, and
                    // each is uploaded.
                    list.add(path);
                    adapter.notifyDataSetChanged();
                    break;
                case IV_TUPIAN:
                    Uri url = data.getData();  //获得图片的uri
                    String path1 = getRealPathFromURI(url);
                    // this.url is needed here because the local variable url hides the field.
                    this.url = path1;
                    ImageLoadUtils.getImageLoadUtils().displayImage("file://" + path1, ivTupian);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Queries the content URI for the MediaStore DATA column and returns that column from the
     * first row. Calling loadInBackground directly runs the query on the calling thread. The
     * finally block closes the cursor even when the column lookup throws.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(this, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

    @OnClick({R.id.iv_tupian, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tupian:
                Intent intent = new Intent();

                // ACTION_GET_CONTENT is used on every version, as for the grid picks, so the
                // returned URI can be read through the MediaStore DATA column.
                intent.setAction(Intent.ACTION_GET_CONTENT);

                intent.setType("image/*");
                startActivityForResult(intent, IV_TUPIAN);
                break;
            case R.id.tv_next:
                //点击下一步
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.showLong(UploadFYFourActivity.this, "请上传封面");
                    return;
                }
                if (list.size() < 1) {
                    ToastUtils.showLong(UploadFYFourActivity.this, "请上传房源图片");
                    return;
                }
                if (!checkbox.isChecked()) {
                    ToastUtils.showLong(UploadFYFourActivity.this, "请同意相关条款");
                    return;
                }
                // All three sheet items call uploadData with the which value that
                // ActionSheetDialog passes. That value picks the tip message and is also sent to
                // the server as status.
                new ActionSheetDialog(this).builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setTitle("请选择发布位置")
                        .addSheetItem("发布到公司房源", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                uploadData(which);
                            }
                        })
                        .addSheetItem("发布到公司及广场房源", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                uploadData(which);
                            }
                        })
                        .addSheetItem("暂存在房源库", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                uploadData(which);
                            }
                        }).show();
                break;
            default:
                break;
        }
    }

    private void uploadData(final int which) {
        // A which of 1 or 2 selects one of the two publish messages, and any other value selects
        // the saved-to-library message.
        if (which == 1) {
            tip = "“申请发布到公司房源架”，已经提交成功，请等待审核";
        } else if (which == 2) {
            tip = "“申请发布到公司房源架及广场房源架”，已经提交成功，请等待审核";
        } else {
            tip = "此房源已保存在您的方源库中";
        }

        RequestListener requestListener = new RequestListener() {
            @Override
            public void requestSuccess(String result) {
                // Skips all UI work once isDestory is set, because the reply can arrive after the
                // user has left.
                if (isDestory) {
                    return;
                }

                // An empty body is ignored. Otherwise "result" equal to 1 means success, and "sys"
                // holds the text shown either way. If either key is missing, getInt or getString
                // throws JSONException, which is only printed.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject mJSONObject = new JSONObject(result);
                        int result_code = mJSONObject.getInt("result");
                        String message = mJSONObject.getString("sys");

                        if (result_code == 1) {
                            //成功
                            ToastUtils.showLong(UploadFYFourActivity.this, message);
                            // The event lets EventBus subscribers elsewhere react to the new
                            // listing.
                            EventBus.getDefault().post(new Fangyuanguanli());

                            // The dialog cannot be cancelled, so the user must press the button
                            // that opens FangYuanMyActivity. This activity itself is not finished.
                            AlertDialog mAlertDialog = new AlertDialog(UploadFYFourActivity.this).builder()
                                    .setTitle("提示")
                                    .setMsg(tip).setCancelable(false).setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startActivity(new Intent(UploadFYFourActivity.this, FangYuanMyActivity.class));
                                        }
                                    });
                            mAlertDialog.show();

                        } else {
                            //失败
                            ToastUtils.showLong(UploadFYFourActivity.this, message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError error) {
                if (isDestory) {
                    return;
                }
                ToastUtils.showLong(UploadFYFourActivity.this, VolleyErrorHelper.getMessage(error, UploadFYFourActivity.this));
            }
        };

        RequestParams requestParams = new RequestParams();
        // The user id is read from shared preferences under "id", and defaults to "" when absent.
        String uid = (String) SharedPrefsUtil.get(UploadFYFourActivity.this, "id", "");
        requestParams.put("uid", uid);
        requestParams.put("status", "" + which);
        requestParams.put("upload_type", mUpload.upload_type);
        requestParams.put("city", mUpload.city);
        requestParams.put("location", mUpload.location);
        requestParams.put("cell_name", mUpload.cell_name);
        requestParams.put("property_type", mUpload.property_type);
        requestParams.put("floor_interval", mUpload.floor_interval);
        requestParams.put("housing_type", mUpload.housing_type);
        requestParams.put("acreage", mUpload.acreage);
        requestParams.put("price", mUpload.price);
        requestParams.put("housing_unit", mUpload.housing_unit);
        requestParams.put("building_location", mUpload.building_location);
        requestParams.put("house_age", mUpload.house_age);
        requestParams.put("management_fee", mUpload.management_fee);
        requestParams.put("wuguan_company", mUpload.wuguan_company);
        requestParams.put("development_company", mUpload.development_company);
        requestParams.put("address", mUpload.address);
        requestParams.put("recommendation", mUpload.recommendation);
        requestParams.put("recommendation_details", mUpload.recommendation_details);

        // The cover file is sent under its own key, picture_one.
        requestParams.put("picture_one", new File(url));

        List<File> lists = new ArrayList<>();
        // The counter starts at 1, so gallery files go out as picture1 through pictureN and leave
        // the loop with i equal to N+1. picture_one_num is therefore N. For example, three images
        // give picture1 to picture3 and picture_one_num "3".
        int i = 1;
        for (String path : list) {
            lists.add(new File(path));
            requestParams.put("picture" + i, new File(path));
            i++;
        }

        requestParams.put("picture_one_num", "" + (i - 1));
        // The reply is handled by requestListener above, which reads tip, the value set at the
        // start of this call.
        IRequest.post(UploadFYFourActivity.this, Configs.HOUSING_ADD, requestParams, "正在上传", requestListener);
    }
}
