/*
 * Shows the details of one subscription record as read-only text. onCreate reads id and uid from
 * the intent and calls adddata, which posts them to Configs.SUBSCRIPTION. The listener branches on
 * the response's integer result. Only result 1 reaches dodataSuccess, which fills each TextView
 * from the "data" object.
 */
package com.gardatra.project.zsld.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.utils.AotherLoginUtile;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.volley.RequestParams;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RenGouXiangQingActivity extends BaseActivity {

    @Bind(R.id.et_time)
    TextView etTime;
    @Bind(R.id.et_name)
    TextView etName;
    @Bind(R.id.et_city)
    TextView etCity;
    @Bind(R.id.et_xiangmu)
    TextView etXiangmu;
    @Bind(R.id.et_fangnum)
    TextView etFangnum;
    @Bind(R.id.et_jine)
    TextView etJine;
    @Bind(R.id.et_mianji)
    TextView etMianji;
    @Bind(R.id.et_danjia)
    TextView etDanjia;
    @Bind(R.id.text_jiesuanzhuangtai)
    TextView textJiesuanzhuangtai;
    /**
     * Record identifier taken from the intent's "id" extra and sent unchanged as the "id" request
     * parameter.
     */
    private String id;
    @Bind(R.id.et_phone)
    TextView etPhone;
    @Bind(R.id.et_beizhu)
    TextView etBeizhu;
    /**
     * Taken from the intent's "uid" extra and sent unchanged as the "uid" request parameter.
     */
    private  String uid ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ren_gou_xiang_qing);
        ButterKnife.bind(this);
        back();
        setTitleName("认购详情");
        id = getIntent().getStringExtra("id");
        uid = getIntent().getStringExtra("uid");
        adddata();
    }

    /**
     * Runs once from onCreate, after the views are bound, because the success path writes straight
     * into them.
     */
    private void adddata() {
        RequestListener mRequestListener=new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject =new JSONObject(json);
                        int result=mJSONObject.getInt("result");
                        // getString throws JSONException when "label" is missing. The exception is
                        // only printed, so such a response updates nothing and shows no message.
                        String label=mJSONObject.getString("label");
                        // The label is passed on before result is checked, so this call runs for
                        // every result value.
                        AotherLoginUtile.showdiolg(RenGouXiangQingActivity.this, label);
                        // Result 0 and result 2 each show a fixed toast. Any other value, for
                        // example 3, produces no message and leaves the views empty.
                        if (result==0) {//0 错误提示
                            ToastUtils.showLong(RenGouXiangQingActivity.this, "审核信息获取失败");
                        } else if (result==1) {//返回数据

                            dodataSuccess(json);
                        } else if (result==2) {//no data 提示
                            ToastUtils.showLong(RenGouXiangQingActivity.this, "审核信息为空");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(RenGouXiangQingActivity.this, VolleyErrorHelper.getMessage(e, RenGouXiangQingActivity.this));

            }
        };
        RequestParams pram=new RequestParams();
        pram.put("id",id);
        pram.put("uid",uid);
        IRequest.post(this, Configs.SUBSCRIPTION,pram,mRequestListener);

    }

    /**
     * CommonUtils.parseMaps turns the "data" object of the response into a string map. Each view
     * then shows one key from it.
     */
    private void dodataSuccess(String json) {
        Map<String, String> mmap = CommonUtils.parseMaps("data", json);
        // Concatenating with "" turns every value into text. A key missing from the map shows up
        // as the literal text "null".
        etTime.setText("" + mmap.get("time"));
        etName.setText("" + mmap.get("name"));
        etPhone.setText("" + mmap.get("phone"));
        etCity.setText("" + mmap.get("city"));
        etXiangmu.setText("" + mmap.get("project"));
        etFangnum.setText("" + mmap.get("hous_num"));
        etJine.setText("" + mmap.get("money"));
        etMianji.setText("" + mmap.get("area"));
        etDanjia.setText("" + mmap.get("free"));
        etBeizhu.setText("" + mmap.get("remarks"));
        textJiesuanzhuangtai.setText("" + mmap.get("status"));
    }
}
