/*
 * Collects the first part of a property listing. loadData fetches option groups from
 * Configs.HOUSING_TYPE, and on a successful reply showMenu builds one picker per group. Each
 * picker writes the chosen label into a TextView as its text and the chosen server id into that
 * view's tag, so the tags carry the form's state. The city picker also fills the shared district
 * lists options1Items2 and cityid2, which the district picker reads. The Next click reads every
 * tag and the typed name, stops at the first empty value, and otherwise packs them into an Upload
 * and starts UploadFYTwoActivity with it.
 */
package com.gardatra.project.zsld.ui.activity.uploadfy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.OptionsPickerView;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.bean.Upload;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.activity.BaseActivity;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadFYOneActivity extends BaseActivity {

    /**
     * For every bound TextView, the text shows the option's name and the tag holds its id; a tag
     * of "" means nothing has been chosen yet.
     */
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.tv_quyu)
    TextView tv_quyu;
    @Bind(R.id.tv_wuye)
    TextView tvWuye;
    @Bind(R.id.tv_qujian)
    TextView tvQujian;
    @Bind(R.id.huxing)
    TextView huxing;
    @Bind(R.id.et_name)
    EditText etName;
    /**
     * All six pickers stay null until showMenu runs, which happens only after a reply with result
     * 1, so each click handler checks for null before showing one.
     */
    private OptionsPickerView pvOptions, pvOptions2, pvOptions3, pvOptions4, pvOptions5, pvOptions6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_fyone);
        ButterKnife.bind(this);
        // Seeding every tag with "" lets onViewClicked call getTag().toString() before any choice
        // is made, and the empty string is what its checks treat as "not selected".
        tvType.setTag("");
        tvCity.setTag("");
        tv_quyu.setTag("");
        tvWuye.setTag("");
        tvQujian.setTag("");
        huxing.setTag("");
        setTitleName("上传房源");
        back();
        loadData();
    }

    /**
     * The listener parses the reply and builds the pickers only when "result" is 1; otherwise it
     * shows the server's "sys" text. The isDestory checks stop work on an activity that has
     * already been destroyed.
     */
    private void loadData() {
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!isDestory && !TextUtils.isEmpty(json)) {
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        if (result == 1) {
                            JLog.e(json);
                            showMenu(json);
                        } else {
                            ToastUtils.showLong(UploadFYOneActivity.this, sys);
                        }
                    } catch (JSONException e) {
                        // A reply missing "result" or "sys" lands here; the pickers are then never
                        // built, and the selector clicks do nothing.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                if (!isDestory) {
                    ToastUtils.showLong(
                            UploadFYOneActivity.this,
                            VolleyErrorHelper.getMessage(e,
                                    UploadFYOneActivity.this));
                }
            }
        };
        IRequest.get(this, Configs.HOUSING_TYPE, l);

    }

    /**
     * These parallel lists hold the district names and ids of the currently chosen city, with
     * index i of one matching index i of the other. They stay empty until a city is picked, and
     * the city listener replaces them rather than copying into them.
     */
    private ArrayList<String> options1Items2 = new ArrayList<>();
    private ArrayList<String> cityid2 = new ArrayList<>();

    /**
     * Expects "data" to contain at least five groups, read by position: 0 upload type, 1 city, 2
     * property type, 3 floor interval, 4 room layout. Each group's "parent_id" holds a nested list
     * of entries with "type_name" and "id"; fewer than five groups makes data.get throw.
     */
    private void showMenu(String json) {
        final ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        final ArrayList<ArrayList<String>> cityIds = new ArrayList<>();
        //地址
        List<Map<String, String>> data = CommonUtils.parseListKeyMaps("data", json);
        final ArrayList<String> cityid = new ArrayList<>();
        final ArrayList<String> options1Items = new ArrayList<>();
        // Cities are two levels deep, because each city entry's own "parent_id" lists its
        // districts. That is why this group is parsed apart from the flat single-level ones below.
        Map<String, String> map = data.get(1);
        List<Map<String, String>> parent_id = CommonUtils.parseListMaps(map.get("parent_id"));
        for (Map<String, String> city : parent_id) {
            options1Items.add(city.get("type_name"));
            cityid.add(city.get("id"));
            ArrayList<String> item = new ArrayList<>();
            ArrayList<String> ids = new ArrayList<>();
            List<Map<String, String>> list = CommonUtils.parseListMaps(city.get("parent_id"));
            // A city without districts gets one entry whose name and id are both "", so
            // options2Items and cityIds stay index-aligned with options1Items. Example: cities [A,
            // B] where B has none gives [[a1, a2], [""]]. After choosing B, the district picker
            // still opens, but picking its only entry leaves the tag at "", so Next still asks for
            // a district.
            if (list == null || list.size() < 1) {
                item.add("");
                ids.add("");
            } else {
                for (Map<String, String> city2 : list) {
                    item.add(city2.get("type_name"));
                    ids.add(city2.get("id"));
                }
            }
            // Name and id lists are appended together at the same index, so a picker position
            // looks up both in step.
            options2Items.add(item);
            cityIds.add(ids);
        }
        tvCity.setTag("");
        pvOptions = new OptionsPickerView(this);
        pvOptions.setCancelable(true);
        pvOptions.setTitle("请选择所在城市");
        pvOptions.setPicker(options1Items);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                tvCity.setTag(cityid.get(options1));
                // options1 indexes cityid and options1Items alike, because both were filled in the
                // same loop iteration.
                tvCity.setText(options1Items.get(options1));
                // A district chosen before belongs to the city picked before.
                tv_quyu.setText("");
                tv_quyu.setTag("");
                // The district list handed to the district picker is the one at the same position
                // as the chosen city.
                options1Items2 = options2Items.get(options1);
                cityid2 = cityIds.get(options1);
            }
        });
        //上传类型
        tvType.setTag("");
        // The same pattern of parallel lists is used for upload type, property type, floor
        // interval and room layout: names go to the picker, and the id at the same index goes to
        // the tag.
        final ArrayList<String> item2 = new ArrayList<>();
        final ArrayList<String> typeId = new ArrayList<>();
        Map<String, String> map2 = data.get(0);
        List<Map<String, String>> parent_id2 = CommonUtils.parseListMaps(map2.get("parent_id"));
        for (Map<String, String> city : parent_id2) {
            item2.add(city.get("type_name"));
            typeId.add(city.get("id"));
        }
        pvOptions2 = new OptionsPickerView(this);
        pvOptions2.setCancelable(true);
        pvOptions2.setTitle("请选择上传类型");
        pvOptions2.setPicker(item2);
        pvOptions2.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                tvType.setText(item2.get(options1));
                tvType.setTag(typeId.get(options1));
            }
        });
        //物业类型
        tvWuye.setTag("");
        final ArrayList<String> item3 = new ArrayList<>();
        final ArrayList<String> wuyeId = new ArrayList<>();
        Map<String, String> map3 = data.get(2);
        List<Map<String, String>> parent_id3 = CommonUtils.parseListMaps(map3.get("parent_id"));
        for (Map<String, String> city : parent_id3) {
            item3.add(city.get("type_name"));
            wuyeId.add(city.get("id"));
        }
        pvOptions3 = new OptionsPickerView(this);
        pvOptions3.setCancelable(true);
        pvOptions3.setTitle("请选择物业类型");
        pvOptions3.setPicker(item3);
        pvOptions3.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                tvWuye.setText(item3.get(options1));
                tvWuye.setTag(wuyeId.get(options1));
            }
        });
        //楼层区间
        tvQujian.setTag("");
        final ArrayList<String> item4 = new ArrayList<>();
        final ArrayList<String> qujianId = new ArrayList<>();
        Map<String, String> map4 = data.get(3);
        List<Map<String, String>> parent_id4 = CommonUtils.parseListMaps(map4.get("parent_id"));
        for (Map<String, String> city : parent_id4) {
            item4.add(city.get("type_name"));
            qujianId.add(city.get("id"));
        }
        pvOptions4 = new OptionsPickerView(this);
        pvOptions4.setCancelable(true);
        pvOptions4.setTitle("楼层区间");
        pvOptions4.setPicker(item4);
        pvOptions4.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                tvQujian.setText(item4.get(options1));
                tvQujian.setTag(qujianId.get(options1));
            }
        });
        //房间户型
        huxing.setTag("");
        final ArrayList<String> item5 = new ArrayList<>();
        final ArrayList<String> huxingId = new ArrayList<>();
        Map<String, String> map5 = data.get(4);
        List<Map<String, String>> parent_id5 = CommonUtils.parseListMaps(map5.get("parent_id"));
        for (Map<String, String> city : parent_id5) {
            item5.add(city.get("type_name"));
            huxingId.add(city.get("id"));
        }
        pvOptions5 = new OptionsPickerView(this);
        pvOptions5.setCancelable(true);
        pvOptions5.setTitle("请选择房源户型");
        pvOptions5.setPicker(item5);
        pvOptions5.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                huxing.setText(item5.get(options1));
                huxing.setTag(huxingId.get(options1));
            }
        });

        tv_quyu.setTag("");
        pvOptions6 = new OptionsPickerView(this);
        pvOptions6.setCancelable(true);
        pvOptions6.setTitle("请选择所在区域");
        // At this point options1Items2 is still the empty list, because no city has been picked
        // yet. The llt_quyu branch hands the picker the current list each time before showing it.
        pvOptions6.setPicker(options1Items2);
        pvOptions6.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                tv_quyu.setText(options1Items2.get(options1));
                tv_quyu.setTag(cityid2.get(options1));
            }
        });
    }


    /**
     * One handler serves every clickable view in the form, and the view id picks the action: Next
     * validates and moves on, and each other id opens its picker.
     */
    @OnClick({R.id.tv_next, R.id.llt_leixing, R.id.chengshi, R.id.llt_quyu, R.id.llt_wuye, R.id.qujian, R.id.llt_fangyuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                Upload mUpload = new Upload();
                // Each value is the id stored in a tag by a picker listener, or "" if that picker
                // was never used.
                String upload_type = tvType.getTag().toString();//上传类型
                String city = tvCity.getTag().toString();//城市
                String location = tv_quyu.getTag().toString();//区域
                String property_type = tvWuye.getTag().toString();//物业类型
                String floor_interval = tvQujian.getTag().toString();//楼层区间
                String housing_type = huxing.getTag().toString();//房间户型
                String cell_name = etName.getText().toString(); //小区名字
                Log.e("ids", "upload_type:" + upload_type);
                Log.e("ids", "city:" + city);
                Log.e("ids", "property_type:" + property_type);
                Log.e("ids", "floor_interval:" + floor_interval);
                Log.e("ids", "housing_type:" + housing_type);
                // The checks run in screen order: type, city, district, name, property type, floor
                // interval, layout. The first empty value shows its toast and returns, so one tap
                // reports only one missing field.
                if (TextUtils.isEmpty(upload_type)) {
                    ToastUtils.showLong(this, "请选择上传类型");
                    return;
                }
                if (TextUtils.isEmpty(city)) {
                    ToastUtils.showLong(this, "请选择所在城市");
                    return;
                }
                if (TextUtils.isEmpty(location)) {
                    ToastUtils.showLong(this, "请选择所在区域");
                    return;
                }
                if (TextUtils.isEmpty(cell_name)) {
                    ToastUtils.showLong(this, "请填写小区名称");
                    return;
                }
                if (TextUtils.isEmpty(property_type)) {
                    ToastUtils.showLong(this, "请选择物业类型");
                    return;
                }
                if (TextUtils.isEmpty(floor_interval)) {
                    ToastUtils.showLong(this, "请选择楼层区间");
                    return;
                }
                if (TextUtils.isEmpty(housing_type)) {
                    ToastUtils.showLong(this, "请选择房间户型");
                    return;
                }

                mUpload.upload_type = upload_type;
                mUpload.city = city;
                mUpload.property_type = property_type;
                mUpload.floor_interval = floor_interval;
                mUpload.housing_type = housing_type;
                mUpload.cell_name = cell_name;
                mUpload.location = location;
                // The filled Upload travels under the extra key "Data"; UploadFYThreeActivity
                // reads the same key with getParcelableExtra.
                Intent intent = new Intent(this, UploadFYTwoActivity.class);
                intent.putExtra("Data", mUpload);
                startActivity(intent);
                break;
            case R.id.llt_leixing:
                if (pvOptions2 != null) pvOptions2.show();
                break;
            case R.id.chengshi:
                if (pvOptions != null) pvOptions.show();
                break;
            case R.id.llt_quyu:
                // Once any city is chosen this list has at least one entry, even for a city
                // without districts, so the toast appears only before the first city choice or
                // before the pickers exist.
                if (options1Items2 != null && options1Items2.size() > 0) {
                    if (pvOptions6 != null) {
                        // The picker was built with the list as it stood in showMenu, so the
                        // latest city's districts are handed to it again before each show.
                        pvOptions6.setPicker(options1Items2);
                        pvOptions6.show();
                    }
                } else {
                    ToastUtils.showLong(this, "请先选择城市");
                }
                break;
            case R.id.llt_wuye:
                if (pvOptions3 != null) pvOptions3.show();
                break;
            case R.id.qujian:
                if (pvOptions4 != null) pvOptions4.show();
                break;
            case R.id.llt_fangyuan:
                if (pvOptions5 != null) pvOptions5.show();
                break;
            default:
                break;
        }
    }
}
