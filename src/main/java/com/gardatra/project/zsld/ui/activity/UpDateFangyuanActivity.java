/*
 * Form for choosing a house's attributes before upload. onCreate requests the housing type data,
 * and the response is split by each top-level entry's id into option lists for upload type, city,
 * property type, floor range and layout. Each row opens a single-choice dialog built from the
 * matching list and writes the chosen entry's id into its label. Choosing a city loads that city's
 * districts into quyu and records its index, which gates the district row.
 */
package com.gardatra.project.zsld.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpDateFangyuanActivity extends BaseActivity {
    @Bind(R.id.tv_leixing)
    TextView tvLeixing;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.tv_quyu)
    TextView tvQuyu;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_wuye)
    TextView tvWuye;
    @Bind(R.id.tv_louceng)
    TextView tvLouceng;
    @Bind(R.id.tv_huxing)
    TextView tvHuxing;
    /**
     * Alias of the activity, used as the Context inside anonymous listeners where this means the
     * listener.
     */
    private UpDateFangyuanActivity thisActivity = this;
    private List<Map<String,String>> shaixuandatas = new ArrayList<>();
    /**
     * The option lists are only appended to, once per successful response; onCreate issues one
     * request.
     */
    private List<Map<String,String>> chengshi = new ArrayList<>();
    private List<Map<String,String>> huxing = new ArrayList<>();
    private List<Map<String,String>> loueng = new ArrayList<>();
    private List<Map<String,String>> updateleixing = new ArrayList<>();
    private List<Map<String,String>> leixing = new ArrayList<>();

    /**
     * Districts of the currently chosen city. It stays null until a city with at least one
     * district is picked, and goes back to null when a city without districts is picked.
     */
    private List<Map<String,String>> quyu = null;
    /**
     * Index into chengshi of the chosen city; -1 means no city has been picked yet.
     */
    private int searchInt =-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_date_fangyuan);
        ButterKnife.bind(this);
        setTitleName("上传房源");
        back();
        AddupdoleFangyuan();


    }

    /**
     * GET of Configs.HOUSING_TYPES. Result 1 passes the body to dogetsearchsuccess. A non-1 result
     * shows "sys", and a JSONException shows a parse-failure toast.
     */
    private void AddupdoleFangyuan() {
        RequestListener l = new RequestListener()
        {

            @Override
            public void requestSuccess(String json)
            {
                if (!TextUtils.isEmpty(json))
                {
                    JLog.e(json);
                    JSONObject mJSONObject;
                    try
                    {
                        mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        if (result == 1)
                        {
                           dogetsearchsuccess(json);
                        }
                        else
                        {
                            ToastUtils.showLong(thisActivity, sys);
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                        ToastUtils.showLong(thisActivity, "数据解析失败");
                    }

                }
            }

            @Override
            public void requestError(VolleyError e)
            {
                ToastUtils.showLong(thisActivity, VolleyErrorHelper.getMessage(e, thisActivity));
            }
        };
        JLog.i(Configs.HOUSING_TYPES);
        IRequest.get(thisActivity, Configs.HOUSING_TYPES, l);


    }

    /**
     * Each top-level "data" entry is one category. Its "parent_id" value is parsed with
     * parseListMaps into that category's options, and its "id" picks the target list: 552 upload
     * type, 553 city, 554 property type, 555 floor range, 556 layout. Other ids are ignored.
     */
    private void dogetsearchsuccess(String json)
    {
        List<Map<String, String>> jsondata = CommonUtils.parseListKeyMaps("data", json);
        shaixuandatas = CommonUtils.parseListKeyMaps("data",json);
        for (Map<String, String> somemap : jsondata)
        {
            JLog.i(somemap.get("id")+somemap.get("type_name")+"----");
        }
        for (Map<String, String> somemap : jsondata)
        {
            JLog.i(somemap.get("id")+somemap.get("type_name")+"----"+somemap.get("parent_id"));
            // Comparing from the literal side keeps an entry without "id" from throwing.
            if ("554".equals(somemap.get("id")))
            {
                List<Map<String, String>> list = CommonUtils.parseListMaps(somemap.get("parent_id"));
                // A null or empty option list leaves the target empty, so its row later shows the
                // "暂时为空" toast instead of a dialog.
                if (list != null && list.size() > 0)
                {
                    leixing.addAll(list);

                }
            }else if ("556".equals(somemap.get("id")))
            {
                List<Map<String, String>> list = CommonUtils.parseListMaps(somemap.get("parent_id"));
                if (list != null && list.size() > 0)
                {
                    huxing.addAll(list);

                }
            }else if ("553".equals(somemap.get("id")))
            {
                List<Map<String, String>> list = CommonUtils.parseListMaps(somemap.get("parent_id"));
                if (list != null && list.size() > 0)
                {
                    chengshi.addAll(list);

                }
            }else if ("552".equals(somemap.get("id")))
            {
                List<Map<String, String>> list = CommonUtils.parseListMaps(somemap.get("parent_id"));
                if (list != null && list.size() > 0)
                {
                    updateleixing.addAll(list);

                }
            }else if ("555".equals(somemap.get("id")))
            {
                List<Map<String, String>> list = CommonUtils.parseListMaps(somemap.get("parent_id"));
                if (list != null && list.size() > 0)
                {
                    loueng.addAll(list);

                }
            }
        }
    }

    /**
     * Every row checks that its list has entries before opening a dialog, since the data arrives
     * asynchronously and may be empty.
     */
    @OnClick({R.id.rl_updateleixing, R.id.rl_updatecity, R.id.rl_updatequyu, R.id.rl_updatewuye, R.id.rl_updatelouceng,
            R.id.rl_updatehuxing, R.id.ll_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_updateleixing:
                if(updateleixing.size()>0){
                    showDioge(updateleixing, "上传类型", tvLeixing);

                }else{
                    ToastUtils.showLong(thisActivity, "上传类型暂时为空");
                }

                break;
            case R.id.rl_updatecity:
                if(chengshi.size()>0){
                    showDioge(chengshi,"城市",tvCity);

                }else{
                    ToastUtils.showLong(thisActivity, "所在城市暂时为空");
                }

                break;
            case R.id.rl_updatequyu:
                // The district row depends on a prior city choice; after one, quyu may still be
                // null if that city had no districts.
                if(searchInt==-1){
                    ToastUtils.showLong(thisActivity, "请先选择城市");
                }else{
                    if (quyu!=null)
                    {
                        showDioge(quyu, "区域", tvQuyu);
                    }else{
                        ToastUtils.showLong(thisActivity, "所在城市区域暂时为空");
                    }

                }
                break;
            case R.id.rl_updatewuye:
                if(leixing.size()>0){
                    showDioge(leixing,"物业类型",tvWuye);
                }else{
                    ToastUtils.showLong(thisActivity, "物业类型暂时为空");
                }

                break;
            case R.id.rl_updatelouceng:
                if(loueng.size()>0){
                    showDioge(loueng,"楼层区间",tvLouceng);

                }else{
                    ToastUtils.showLong(thisActivity, "楼层区间暂时为空");
                }

                break;
            case R.id.rl_updatehuxing:
                if(huxing.size()>0){
                    showDioge(huxing,"户型",tvHuxing);
                }else{
                    ToastUtils.showLong(thisActivity, "户型类型暂时为空");
                }

                break;
            // The next button has no action in this case.
            case R.id.ll_next:
                break;
        }
    }



    /**
     * The parameter shadows the field of the same name; the dialog and its listener use the list
     * passed in. Names are taken from "type_name" in list order, so the dialog's which index
     * points at the same entry in that list.
     */
    private void showDioge(final List<Map<String, String>> shaixuandatas, final String Title,final TextView textView)
    {
        String[]names = new String[shaixuandatas.size()];
        int i = 0;
        for (Map<String, String> map : shaixuandatas)
        {
            names[i++]=map.get("type_name");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(Title);

        builder.setItems(names, new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // The city case is recognised by the title string, so it must match the title
                // passed for the city row exactly.
                if ("城市".equals(Title))
                {
                    // Picking a different city clears the district label, and re-picking the same
                    // city keeps it. For example, with searchInt 0, picking index 2 clears it,
                    // while picking 0 again leaves it as it was.
                    if (which != searchInt)
                    {
                        tvQuyu.setText("");
                    }
                    searchInt = which;
                    // A city's "parent_id" value holds its district list, parsed the same way as
                    // the categories.
                    List<Map<String, String>> lists = CommonUtils.parseListMaps(shaixuandatas.get(which).get("parent_id"));
                    if (lists!=null&&lists.size()>0)
                    {
                        // A fresh list replaces the previous one, so an earlier district list is
                        // never modified in place.
                        quyu = new ArrayList<Map<String, String>>();
                        quyu.clear();
                        quyu.addAll(lists);
                    }
                    else
                    {
                        // the newly chosen city has no districts
                        quyu = null;
                    }
                }
                // The label receives the entry's "id", not its displayed "type_name".
                String id = shaixuandatas.get(which).get("id");
                textView.setText(id);

            }
        });
        builder.show();

    }
}
