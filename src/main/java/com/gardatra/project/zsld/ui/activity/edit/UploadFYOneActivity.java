/*
 * First step of a listing upload: it receives an Upload parcel under "Data", fills seven inputs
 * from it, fetches option lists from Configs.HOUSING_TYPE and builds pickers from them. On tv_next
 * it validates the inputs and forwards the updated Upload to UploadFYTwoActivity. Each TextView
 * keeps the shown name as its text and the chosen id as its view tag; the pickers write both, and
 * onViewClicked reads only the tags. The city picker also swaps in the region lists kept in
 * options1Items2 and cityid2, which the tv_quyu picker reads. Pickers stay null until a successful
 * response arrives, and clicks on their rows do nothing before that.
 */
package com.gardatra.project.zsld.ui.activity.edit;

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
     * One picker per input: pvOptions fills tvCity, pvOptions2 tvType, pvOptions3 tvWuye,
     * pvOptions4 tvQujian, pvOptions5 huxing and pvOptions6 tv_quyu; all of them are created in
     * showMenu.
     */
    private OptionsPickerView pvOptions, pvOptions2, pvOptions3, pvOptions4, pvOptions5, pvOptions6;
    private Upload mUpload;
    /**
     * Names and ids of the regions of the city last picked on this screen, kept as parallel lists
     * so one index gives both; they start empty, so tv_quyu cannot be picked until a city has been
     * picked here.
     */
    private ArrayList<String> options1Items2 = new ArrayList<>();
    private ArrayList<String> cityid2 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_fyone);
        ButterKnife.bind(this);
        setTitleName("上传房源");
        Intent intent = getIntent();
        if (intent != null) {
            mUpload = intent.getParcelableExtra("Data");
            // Tags come from the *_id fields and texts from the name fields, so values carried in
            // the parcel already count as chosen when tv_next reads the tags.
            tvCity.setTag(mUpload.city_id);
            tvType.setTag(mUpload.upload_type_id);
            tvWuye.setTag(mUpload.property_type_id);
            tvQujian.setTag(mUpload.floor_interval_id);
            huxing.setTag(mUpload.housing_type_id);
            tv_quyu.setTag(mUpload.location_id);
            tvCity.setText(mUpload.city);
            tvType.setText(mUpload.upload_type);
            tvWuye.setText(mUpload.property_type);
            tvQujian.setText(mUpload.floor_interval);
            huxing.setText(mUpload.housing_type);
            tv_quyu.setText(mUpload.location);
            etName.setText(mUpload.cell_name);
        }
        back();
        loadData();
    }

    private void loadData() {
        RequestListener mRequesetLinstener = new RequestListener() {
            @Override
            public void requestSuccess(String response) {
                // Both callbacks return here when isDestory is set, before any toast or picker is
                // created.
                if (isDestory)
                    return;
                // An empty body is dropped without any message and leaves the pickers null.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject mJSONObject = new JSONObject(response);
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        // Only result == 1 builds the pickers. Any other result shows the server's
                        // "sys" text. A JSON parse failure is logged and shown to the user, and
                        // the pickers stay null.
                        if (result == 1) {
                            JLog.e(response);
                            showMenu(response);
                        } else {
                            ToastUtils.showLong(UploadFYOneActivity.this, sys);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showLong(UploadFYOneActivity.this, "数据解析失败");
                    }
                }

            }

            @Override
            public void requestError(VolleyError error) {
                if (isDestory)
                    return;
                ToastUtils.showLong(UploadFYOneActivity.this, VolleyErrorHelper.getMessage(error, UploadFYOneActivity.this));
            }
        };
        // IRequest.get reports to one of the two callbacks above, and only the success path with
        // result 1 builds the pickers.
        IRequest.get(this, Configs.HOUSING_TYPE, mRequesetLinstener);
    }

    /**
     * Builds all six pickers from one response. data holds groups whose entries sit under
     * "parent_id" as maps with "type_name" and "id". Group 0 feeds tvType, 2 feeds tvWuye, 3 feeds
     * tvQujian and 4 feeds huxing. For each group the names and ids are filled in the same loop,
     * so index i of one list matches index i of the other, and each listener uses the picked index
     * on both lists.
     */
    private void showMenu(String response) {

        final ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        final ArrayList<ArrayList<String>> cityIds = new ArrayList<>();

        List<Map<String, String>> data = CommonUtils.parseListKeyMaps("data", response);
        final ArrayList<String> cityid = new ArrayList<>();
        final ArrayList<String> options1Items = new ArrayList<>();
        // data[1]: cities, each with its regions nested under "parent_id"
        Map<String, String> map = data.get(1);
        List<Map<String, String>> parent_id = CommonUtils.parseListMaps(map.get("parent_id"));
        for (Map<String, String> city : parent_id) {
            options1Items.add(city.get("type_name"));
            cityid.add(city.get("id"));
            ArrayList<String> item = new ArrayList<>();
            ArrayList<String> ids = new ArrayList<>();

            List<Map<String, String>> list = CommonUtils.parseListMaps(city.get("parent_id"));
            // A city without regions gets one blank entry with a blank id, so its list is never
            // empty. The tv_quyu picker still opens, and choosing that entry leaves tv_quyu's tag
            // empty, which tv_next then rejects with the tv_quyu prompt.
            if (list != null && list.size() >= 1) {
                for (Map<String, String> city2 : list) {
                    item.add(city2.get("type_name"));
                    ids.add(city2.get("id"));
                }
            } else {
                item.add("");
                ids.add("");
            }

            options2Items.add(item);
            cityIds.add(ids);
        }

        pvOptions = new OptionsPickerView<>(this);
        pvOptions.setCancelable(true);
        pvOptions.setTitle("请选择所在城市");
        pvOptions.setPicker(options1Items);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                tvCity.setTag(cityid.get(options1));
                tvCity.setText(options1Items.get(options1));
                // A district chosen before belongs to the city picked before.
                tv_quyu.setText("");
                tv_quyu.setTag("");
                // Swaps in this city's lists. For example, picking the third city sets
                // options1Items2 to options2Items.get(2), which the tv_quyu picker uses the next
                // time it opens.
                options1Items2 = options2Items.get(options1);
                cityid2 = cityIds.get(options1);
            }
        });

        // The remaining groups follow the same pattern, and each picker's listener captures its
        // own final name and id lists.
        final ArrayList<String> item2 = new ArrayList<>();
        final ArrayList<String> typeId = new ArrayList<>();
        Map<String, String> map2 = data.get(0);
        List<Map<String, String>> parent_id2 = CommonUtils.parseListMaps(map2.get("parent_id"));
        for (Map<String, String> city : parent_id2) {
            item2.add(city.get("type_name"));
            typeId.add(city.get("id"));
        }
        pvOptions2 = new OptionsPickerView<>(this);
        pvOptions2.setCancelable(true);
        pvOptions2.setTitle("请选择上传类型");
        pvOptions2.setPicker(item2);
        pvOptions2.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                tvType.setText(item2.get(options1));
                tvType.setTag(typeId.get(options1));
            }
        });

        final ArrayList<String> item3 = new ArrayList<>();
        final ArrayList<String> wuyeId = new ArrayList<>();
        Map<String, String> map3 = data.get(2);
        List<Map<String, String>> parent_id3 = CommonUtils.parseListMaps(map3.get("parent_id"));
        for (Map<String, String> city : parent_id3) {
            item3.add(city.get("type_name"));
            wuyeId.add(city.get("id"));
        }
        pvOptions3 = new OptionsPickerView<>(this);
        pvOptions3.setCancelable(true);
        pvOptions3.setTitle("请选择物业类型");
        pvOptions3.setPicker(item3);
        pvOptions3.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                tvWuye.setText(item3.get(options1));
                tvWuye.setTag(wuyeId.get(options1));
            }
        });

        final ArrayList<String> item4 = new ArrayList<>();
        final ArrayList<String> qujianId = new ArrayList<>();
        Map<String, String> map4 = data.get(3);
        List<Map<String, String>> parent_id4 = CommonUtils.parseListMaps(map4.get("parent_id"));
        for (Map<String, String> city : parent_id4) {
            item4.add(city.get("type_name"));
            qujianId.add(city.get("id"));
        }
        pvOptions4 = new OptionsPickerView<>(this);
        pvOptions4.setCancelable(true);
        pvOptions4.setTitle("楼层区间");
        pvOptions4.setPicker(item4);
        pvOptions4.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                tvQujian.setText(item4.get(options1));
                tvQujian.setTag(qujianId.get(options1));
            }
        });

        final ArrayList<String> item5 = new ArrayList<>();
        final ArrayList<String> huxingId = new ArrayList<>();
        Map<String, String> map5 = data.get(4);
        List<Map<String, String>> parent_id5 = CommonUtils.parseListMaps(map5.get("parent_id"));
        for (Map<String, String> city : parent_id5) {
            item5.add(city.get("type_name"));
            huxingId.add(city.get("id"));
        }
        pvOptions5 = new OptionsPickerView<>(this);
        pvOptions5.setCancelable(true);
        pvOptions5.setTitle("请选择房源户型");
        pvOptions5.setPicker(item5);
        pvOptions5.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                huxing.setText(item5.get(options1));
                huxing.setTag(huxingId.get(options1));
            }
        });

        pvOptions6 = new OptionsPickerView<>(this);
        pvOptions6.setCancelable(true);
        pvOptions6.setTitle("请选择所在区域");
        // Starts with whatever options1Items2 holds at this moment, normally the empty initial
        // list; the llt_quyu click sets the current list again before showing.
        pvOptions6.setPicker(options1Items2);
        pvOptions6.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Reads the fields at selection time, so the picked index maps into the region
                // lists of the currently chosen city.
                tv_quyu.setText(options1Items2.get(options1));
                tv_quyu.setTag(cityid2.get(options1));
            }
        });
    }

    /**
     * Handles all seven clickable views, told apart by id.
     */
    @OnClick({R.id.tv_next, R.id.chengshi, R.id.llt_quyu, R.id.llt_wuye, R.id.qujian, R.id.llt_fangyuan, R.id.llt_leixing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // the view tags hold the selected ids
                String upload_type = tvType.getTag().toString();
                String city = tvCity.getTag().toString();
                String location = tv_quyu.getTag().toString();
                String property_type = tvWuye.getTag().toString();
                String floor_interval = tvQujian.getTag().toString();
                String housing_type = huxing.getTag().toString();
                String cell_name = etName.getText().toString();
                Log.e("ids","upload_type:"+upload_type);
                Log.e("ids","city:"+city);
                Log.e("ids","property_type:"+property_type);
                Log.e("ids","floor_interval:"+floor_interval);
                Log.e("ids","housing_type:"+housing_type);
                // Checks run in this fixed order and stop at the first empty value, so one prompt
                // shows per tap. For example, with type and city set but no region, the tv_quyu
                // prompt appears even when the name is also empty.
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

                // The tag values, the ids written by the pickers or taken from the parcel, go into
                // these fields of mUpload, which is passed on under the same "Data" key this
                // screen read it from.
                mUpload.upload_type = upload_type;
                mUpload.city = city;
                mUpload.property_type = property_type;
                mUpload.floor_interval = floor_interval;
                mUpload.housing_type = housing_type;

                mUpload.cell_name = cell_name;
                mUpload.location = location;

                Intent intent = new Intent(UploadFYOneActivity.this, UploadFYTwoActivity.class);
                intent.putExtra("Data", mUpload);
                startActivity(intent);
                break;
            case R.id.llt_leixing:
                // This is null until showMenu has run, so a tap before a successful load does
                // nothing.
                if (pvOptions2 != null)
                    pvOptions2.show();
                break;
            case R.id.chengshi:
                if (pvOptions != null)
                    pvOptions.show();
                break;
            case R.id.llt_quyu:
                // An empty list means no city has been picked on this screen yet; a city without
                // regions still gives a one-entry list and passes this check.
                if (options1Items2 != null && options1Items2.size() > 0) {
                    if (pvOptions6 != null) {
                        // pvOptions6 was built with the list that existed when it was created, so
                        // the current city's region list is set again before it is shown.
                        pvOptions6.setPicker(options1Items2);
                        pvOptions6.show();
                    }

                } else {
                    ToastUtils.showLong(this, "请先选择城市");
                }
                break;
            case R.id.llt_wuye:
                if (pvOptions3 != null)
                    pvOptions3.show();
                break;
            case R.id.qujian:
                if (pvOptions4 != null)
                    pvOptions4.show();
                break;
            case R.id.llt_fangyuan:
                if (pvOptions5 != null)
                    pvOptions5.show();
                break;
        }
    }
}
