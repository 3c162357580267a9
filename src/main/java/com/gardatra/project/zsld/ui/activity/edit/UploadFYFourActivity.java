/*
 * Lets the user review the pictures of a listing passed in as a parcelable Upload, replace its
 * cover image and grid pictures from the gallery, and post every listing field and chosen file to
 * the server. Pictures already on the record arrive as a JSON array and set isHaveImg, and while
 * that flag holds, no grid files are sent. The first add request clears those entries and the
 * flag, so only new picks are uploaded. Gallery results return through onActivityResult, keyed
 * CHOOSE_PICTURE for the grid and IV_TUPIAN for the cover, and getRealPathFromURI turns them into
 * file paths.
 */
package com.gardatra.project.zsld.ui.activity.edit;

import android.Manifest;
import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadFYFourActivity extends BaseActivity {
    @Bind(R.id.iv_tupian)
    ImageView ivTupian;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    private UploadImagesAdapter adapter;

    /**
     * Holds the grid entries: the record's stored picture strings while isHaveImg is true,
     * otherwise local file paths picked from the gallery. The same list object is handed to the
     * adapter, and each change is followed by notifyDataSetChanged.
     */
    private List<String> list;
    private static final int CHOOSE_PICTURE = 101;
    private static final int IV_TUPIAN = 102;

    @Bind(R.id.gridview)
    GridView mGridView;
    /**
     * Local path of a newly picked cover image; it stays null until an IV_TUPIAN pick returns, and
     * only a non-empty value is sent as picture_one.
     */
    private String url;
    private Upload mUpload;
    /**
     * True while list holds the record's stored pictures rather than fresh picks; it decides
     * whether uploadData attaches grid files.
     */
    private boolean isHaveImg = false;
    private String tip = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_fyfour);
        ButterKnife.bind(this);
        setTitleName("上传房源");
        back();
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, null, new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLong(UploadFYFourActivity.this, "为保证正常使用，请允许使用相关权限");
            }
        });
        list = new ArrayList<>();
        //设置适配器
        adapter = new UploadImagesAdapter(list, UploadFYFourActivity.this);
        adapter.setmImagesAddListener(new UploadImagesAdapter.ImagesAddListener() {  //删除添加功能的接口。


            @Override
            public void addImages() {
                // The first pick after stored pictures are loaded clears them, so the grid and the
                // later upload hold only new local files; later picks append.
                if (isHaveImg) {
                    list.clear();
                    isHaveImg = false;
                    adapter.notifyDataSetChanged();
                }


                //到相册去选择照片
                Intent openAlbumIntent = new Intent();
                openAlbumIntent.setAction(Intent.ACTION_GET_CONTENT);
                openAlbumIntent.setType("image/*");
                // The chosen image comes back in onActivityResult under CHOOSE_PICTURE.
                startActivityForResult(openAlbumIntent, CHOOSE_PICTURE);

            }


            @Override
            public void onClick(int position) {
                //需要删除的图片所在项position与source数组的长度
                if (position < list.size()) {
                    // The bounds check ignores positions at or past the list's size, so such a
                    // position removes nothing.
                    list.remove(position);
                    //刷新适配器
                    adapter.notifyDataSetChanged();
                }
            }


        });

        mGridView.setAdapter(adapter);

        Intent intent = getIntent();
        if (intent != null) {
            // The Upload in the Data extra must be present, because its fields are read here at
            // once and again in uploadData.
            mUpload = (Upload) intent.getParcelableExtra("Data");
            Log.e("devtag", "" + mUpload.picture_one);
            Log.e("devtag", "" + mUpload.picture);
            // The cover is shown from the record's picture_one value until a new cover is picked.
            ImageLoadUtils.getImageLoadUtils().displayImage(mUpload.picture_one, ivTupian);

            String picture = mUpload.picture;
            if (!TextUtils.isEmpty(picture)) {
                try {
                    // Each element of the picture array is converted with toString and added as it
                    // is; for example, a two-element array adds two entries and sets isHaveImg.
                    // Malformed text is caught below, which leaves the grid empty and isHaveImg
                    // false.
                    JSONArray array = new JSONArray(picture);
                    if (array != null && array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            String path = array.get(i).toString();
                            list.add(path);
                        }
                        isHaveImg = true;
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so the grid and the cover stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PICTURE:
                    Uri originalUri = data.getData();
                    String path = getRealPathFromURI(originalUri);
                    // A URI that cannot be resolved to a path adds nothing, though the adapter is
                    // still refreshed.
                    if (!TextUtils.isEmpty(path)) {
                        list.add(path);
                    }
                    //刷新GridView的适配器，显示图片
                    adapter.notifyDataSetChanged();
                    break;
                case IV_TUPIAN:
                    Uri url = data.getData();
                    String path2 = getRealPathFromURI(url);
                    this.url = path2;
                    ImageLoadUtils.getImageLoadUtils().displayImage("file://" + path2, ivTupian);
                    break;
            }
        }

    }


    /**
     * Queries the DATA column for the URI through CursorLoader.loadInBackground, which runs the
     * query on the calling thread, and returns the first row's value. It returns null when there
     * is no cursor, the column is absent or no row exists; the finally block closes the cursor on
     * every path once it is obtained.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(this, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        if (cursor == null) {
            return null;
        }
        try {
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (column_index < 0 || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

    @OnClick({R.id.tv_next, R.id.iv_tupian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Nothing is uploaded until the terms checkbox is ticked.
                if (!checkbox.isChecked()) {
                    //请同意相关条款
                    ToastUtils.showLong(this, "请同意相关条款");
                    return;
                }
                // All three sheet items call uploadData with the index the dialog passes as which,
                // which becomes the status parameter and selects the tip text.
                new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true).setTitle("请选择发布位置")
                        .addSheetItem("发布到公司房源", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                uploadData(which);
                            }
                        }).addSheetItem("发布到公司及广场房源", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        uploadData(which);


                    }
                }).addSheetItem("暂存在房源库", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        uploadData(which);


                    }
                }).show();
                break;
            case R.id.iv_tupian:
                Intent intent = new Intent();
                // ACTION_GET_CONTENT is used on every version, as for the grid picks, so the
                // returned URI can be read through the MediaStore DATA column.
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, IV_TUPIAN);
                break;
        }
    }

    private void uploadData(final int which) {
        // Values 1 and 2 each select their own tip; any other value, such as 3, selects the third.
        if (which == 1) {
            tip = "“申请发布到公司房源架”，已经提交成功，请等待审核";
        } else if (which == 2) {
            tip = "“申请发布到公司房源架及广场房源架”，已经提交成功，请等待审核";
        } else {
            tip = "此房源已保存在您的方源库中";
        }
        RequestListener requestListener = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                // Replies that arrive once isDestory is set are dropped, so no toast or dialog is
                // shown on a finished screen.
                if (isDestory) {
                    return;
                }
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                try {
                    JSONObject mJSONObject = new JSONObject(json);
                    int code = mJSONObject.getInt("result");
                    // The sys text is toasted for both outcomes; a missing result or sys key
                    // throws JSONException, which is only logged.
                    String message = mJSONObject.getString("sys");
                    if (code == 1) {
                        ToastUtils.showLong(UploadFYFourActivity.this, message);
                        // Subscribers to Fangyuanguanli events on the default bus are notified
                        // before the dialog opens.
                        EventBus.getDefault().post(new Fangyuanguanli());
                        // The positive button opens FangYuanMyActivity; this activity itself is
                        // not finished here.
                        AlertDialog mAlertDialog = new AlertDialog(UploadFYFourActivity.this).builder().setTitle("提示").setMsg(tip).
                                setCancelable(false).
                                setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UploadFYFourActivity.this.startActivity(new Intent(UploadFYFourActivity.this, FangYuanMyActivity.class));
                                    }
                                });
                        mAlertDialog.show();
                    } else {
                        ToastUtils.showLong(UploadFYFourActivity.this, message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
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
        RequestParams mRequestParams = new RequestParams();
        // The user id comes from shared preferences under the key id, with an empty string as
        // default; status carries which as text, for example "2".
        mRequestParams.put("uid", (String) SharedPrefsUtil.get(this, "id", ""));
        mRequestParams.put("status", "" + which);
        mRequestParams.put("upload_type", mUpload.upload_type);

        //编号
        mRequestParams.put("id", mUpload.id);
        Log.e("devtag", " mUpload.id:" + mUpload.id);
        //城市
        mRequestParams.put("city", mUpload.city);
        //小区位置
        mRequestParams.put("location", mUpload.location);
        //小区名
        mRequestParams.put("cell_name", mUpload.cell_name);
        //物业类型
        mRequestParams.put("property_type", mUpload.property_type);
        //所在楼层
        mRequestParams.put("floor_interval", mUpload.floor_interval);
        //户型
        mRequestParams.put("housing_type", mUpload.housing_type);
        //房源总面积
        mRequestParams.put("acreage", mUpload.acreage);
        //售价
        mRequestParams.put("price", mUpload.price);
        //单元
        mRequestParams.put("housing_unit", mUpload.housing_unit);
        //楼栋位置
        mRequestParams.put("building_location", mUpload.building_location);
        //房龄
        mRequestParams.put("house_age", mUpload.house_age);
        //物业费
        mRequestParams.put("management_fee", mUpload.management_fee);
        //物管公司
        mRequestParams.put("wuguan_company", mUpload.wuguan_company);
        //开发公司
        mRequestParams.put("development_company", mUpload.development_company);
        //门牌号
        mRequestParams.put("address", mUpload.address);
        //一句话介绍
        mRequestParams.put("recommendation", mUpload.recommendation);
        //推荐语言
        mRequestParams.put("recommendation_details", mUpload.recommendation_details);

        //设置参数
        if (!TextUtils.isEmpty(url)) {
            // picture_one is attached only when a new cover was picked; otherwise no picture_one
            // field is sent.
            mRequestParams.put("picture_one", new File(url));
        }

        // Grid files are attached only when the list holds fresh picks, numbered from 1. For
        // example, three paths send picture1 to picture3 with picture_one_num "3", and an empty
        // list sends "0".
        if (!isHaveImg) {
            List<File> lists = new ArrayList<File>();
            int i = 1;
            for (String path : list) {
                lists.add(new File(path));
                mRequestParams.put("picture" + i, new File(path));
                i++;
            }
            mRequestParams.put("picture_one_num", i - 1 + "");
        }

        // The POST goes to HOUSING_ADD with the given progress text, and the listener above
        // handles the reply.
        IRequest.post(this, Configs.HOUSING_ADD, mRequestParams, "正在上传", requestListener);

    }

}
