/*
 * Shows the details of one report and lets the user answer each of its four review steps. onCreate
 * reads id, uid and title from the launching Intent, and adddata posts id and uid. When the
 * response's result is 1, dodataSuccess fills the text views and passes the parsed codes to
 * yanzhengZhuangTai for the progress buttons and to yanzhengBuzou for the step rows. Tapping an
 * open step opens a choice dialog, and addChose sends a confirmed choice. On success,
 * doChoseSucess restyles that row at once and refetches. The submit link starts RengouSQActivity,
 * and onActivityResult marks the link pending.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.utils.UIHelper;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.volley.RequestParams;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity registers itself as the click listener for the step rows and the submit link, and
 * onClick tells them apart by view id.
 */
public class DaiBanShengHeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * id and uid come from the launching Intent and go into the requests. uid1 is filled in
     * dodataSuccess and ends up holding product_name, which onClick sends to RengouSQActivity as
     * the "xiangmu" extra.
     */
    private String id, uid, uid1;
    /**
     * The annotated fields are filled by DaiBanShengHeActivity$$ViewBinder when ButterKnife.bind
     * runs, and they are null until then.
     */
    @Bind(R.id.tv_guishu)
    TextView tvGuishu;
    @Bind(R.id.tv_name)
    TextView tvName;

    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_time2)
    TextView tvTime2;
    @Bind(R.id.tv_loupan)
    TextView tvLoupan;
    @Bind(R.id.tv_quren1)
    TextView tvQuren1;
    @Bind(R.id.tv_quren2)
    TextView tvQuren2;
    @Bind(R.id.tv_quren4)
    TextView tvQuren4;
    @Bind(R.id.text_yuyue)
    TextView textYuyue;
    @Bind(R.id.text_daofang)
    TextView textDaofang;
    @Bind(R.id.text_rengou)
    TextView textRengou;
    @Bind(R.id.tv_lijishenqing)
    TextView tvChakan;
    @Bind(R.id.text_goumai)
    TextView textGoumai;
    @Bind(R.id.tv_mainphone)
    TextView tvMainphone;
    @Bind(R.id.rl_yuyue)
    LinearLayout rlYuyue;
    @Bind(R.id.rl_daofang)
    LinearLayout rlDaofang;
    @Bind(R.id.rl_rengou)
    LinearLayout rlRengou;
    @Bind(R.id.rl_goumai)
    LinearLayout rlGoumai;

    /**
     * yanzhengZhuangTai colors vJingxing from overall status 1 upward and vGuanbi from status 2
     * upward.
     */
    @Bind(R.id.v_jingxing)
    View vJingxing;
    @Bind(R.id.v_guanbi)
    View vGuanbi;
    @Bind(R.id.tv_yuyue)
    TextView tvYuyue;
    /**
     * vV1 to vV6 are colored in pairs when a step's result is 1: vV1 and vV2 for yuyue, vV3 and
     * vV4 for daofang, vV5 and vV6 for rengou.
     */
    @Bind(R.id.v_v1)
    View vV1;
    @Bind(R.id.v_v2)
    View vV2;
    @Bind(R.id.tv_daofang)
    TextView tvDaofang;
    @Bind(R.id.v_v3)
    View vV3;
    @Bind(R.id.v_v4)
    View vV4;
    @Bind(R.id.tv_rengou)
    TextView tvRengou;
    @Bind(R.id.v_v5)
    View vV5;
    @Bind(R.id.v_v6)
    View vV6;
    @Bind(R.id.tv_goumai)
    TextView tvGoumai;

    @Bind(R.id.rbtn_jinxingzhong)
    RadioButton rbtnJinxingzhong;
    @Bind(R.id.rbtn_yiwancheng)
    RadioButton rbtnYiwancheng;
    @Bind(R.id.rbtn_yiguanbi)
    RadioButton rbtnYiguanbi;
    /**
     * Each label array is built in onClick just before its dialog opens, and doChoseSucess reads
     * it with the chosen index. doChoseSucess for a given type therefore depends on onClick having
     * run first for that type.
     */
    private String[] baobei;
    private String[] daochang;
    private String[] rengou;
    private String[] goumai;
    /**
     * Pixel sizes from dp2px of 8, 10 and 15 dp. After every restyle, tvYuyue, tvDaofang and
     * tvRengou get pxh horizontally and pxl vertically, while tvGoumai gets pxh horizontally and
     * pxmin vertically.
     */
    private int pxmin;
    private int pxh;
    private int pxl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before ButterKnife.bind, because bind finds every field's
        // view in this inflated layout and fails on any id that is missing.
        setContentView(R.layout.activity_dbshxiangqing);
        ButterKnife.bind(this);
        back();
        String title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        uid = getIntent().getStringExtra("uid");
        // RESULT_OK with the extra "Fanhui" = "ok" is this screen's result however it closes.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("Fanhui", "ok");
        setResult(RESULT_OK, resultIntent);
        setTitleName(title);
        // yanzhengBuzou reads pxmin, pxh and pxl when the response is handled, so the three
        // assignments below need to be done before the request listener runs.
        adddata(id);
        pxmin = UIHelper.dp2px(this, 8);
        pxh = UIHelper.dp2px(this, 10);
        pxl = UIHelper.dp2px(this, 15);
    }

    /**
     * Posts id and the uid field to Configs.REPORTED and dispatches on the integer "result". A
     * result of 0 shows a load-failure toast, 1 passes the whole response to dodataSuccess, and 2
     * shows an empty-result toast. Any other result, or an empty response, does nothing. This
     * method is called from onCreate and again from doChoseSucess; the parameter id shadows the
     * field, while uid is read from the field.
     */
    private void adddata(String id) {
        RequestListener mRequestListener = new RequestListener() {
            @Override
            public void requestSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    JLog.e(response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int result = jsonObject.getInt("result");
                        if (result == 0) {
                            ToastUtils.showLong(DaiBanShengHeActivity.this, "审核信息获取失败");
                        } else if (result == 1) {
                            dodataSuccess(response);
                        } else if (result == 2) {
                            ToastUtils.showLong(DaiBanShengHeActivity.this, "审核信息为空");
                        }
                    } catch (JSONException e) {
                        // A malformed body or a missing "result" key ends up here. Only the stack
                        // trace is printed: no toast is shown and the views keep their current
                        // state.
                        e.printStackTrace();
                    }
                }

            }

            // Network and server errors become a toast with the text that VolleyErrorHelper
            // builds, and the request is not retried.
            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(DaiBanShengHeActivity.this,
                        VolleyErrorHelper.getMessage(e, DaiBanShengHeActivity.this));
            }
        };
        RequestParams RequestParams = new RequestParams();
        RequestParams.put("id", id);
        RequestParams.put("uid", uid);
        IRequest.post(DaiBanShengHeActivity.this, Configs.REPORTED, RequestParams, mRequestListener);
    }

    /**
     * Reads the "data" part of the response through CommonUtils.parseMaps into a string map, fills
     * the header texts, then parses the status fields for the two render methods. Appending ""
     * turns a missing key into the text "null", so a record with no phone shows "电话：null" instead
     * of failing.
     */
    private void dodataSuccess(String response) {
        final HashMap<String, String> data = CommonUtils.parseMaps("data", response);
        final String salesman_id = data.get("salesman_id") + "";
        tvGuishu.setText(salesman_id);

        final String mainphone = data.get("cell_phone") + "";
        tvMainphone.setText(mainphone + "");
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. The
        // listener reads cell_phone from the map again at click time without appending "", so a
        // missing value produces "tel:null".
        tvMainphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent("android.intent.action.DIAL");
                Uri data1 = Uri.parse("tel:" + data.get("cell_phone"));
                mIntent.setData(data1);
                startActivity(mIntent);
            }
        });
        uid1 = data.get("id") + "";

        String custmoer = data.get("customer_name") + "";
        tvName.setText("客户：" + custmoer);
        String phone = data.get("phone") + "";
        tvPhone.setText("电话：" + phone);
        String number = data.get("number") + "";
        tvNum.setText("人数：" + number);
        String addtime = data.get("add_time") + "";
        tvTime.setText("报备时间：" + addtime);
        String visit_time = data.get("visit_time") + "";
        tvTime2.setText("到访时间：" + visit_time);
        // This overwrites the record id that was stored in uid1 above, so from here on uid1 holds
        // the product name. That product name is what the submit link sends as "xiangmu".
        uid1 = data.get("product_name") + "";
        tvLoupan.setText("报备楼盘：" + uid1);
        //状态
        int statu = Integer.parseInt(data.get("status"));
        int statu1 = Integer.parseInt(data.get("yuyue_status"));
        int statu2 = Integer.parseInt(data.get("daofang_status"));
        int statu3 = Integer.parseInt(data.get("rengou_status"));
        int statu4 = Integer.parseInt(data.get("goumai_status"));
        // s1 to s4 matter only when the matching step's status is 0. A value of 1 opens that step
        // for review.
        int s1 = Integer.parseInt(data.get("yuyue"));
        int s2 = Integer.parseInt(data.get("daofang"));
        int s3 = Integer.parseInt(data.get("rengou"));
        int s4 = Integer.parseInt(data.get("goumai"));
        Integer.parseInt(data.get("rengou_submit_status"));
        //进度状态
        yanzhengZhuangTai(statu);
        //报备详情中的：等待结果，待审核、有效报备等各种状态验证
        yanzhengBuzou(statu1, statu2, statu3, statu4, s1, s2, s3, s4);
    }

    /**
     * Styles the four step rows in order, each gated on the one before: daofang is styled only
     * when yuyue's status is 1, rengou only when daofang's is 1, and goumai only when rengou's is
     * 1. For example, statu1=1 and statu2=3 show 有效报备 and 无效到场 and leave the last two rows as laid
     * out. Status 0 with its flag at 1 attaches a listener and shows 待审核. Statuses 1, 2 and 3 show
     * 已确认 and a result text, and other codes change nothing.
     */
    private void yanzhengBuzou(int statu1, int statu2, int statu3, int statu4, int s1, int s2, int s3, int s4) {
        switch (statu1) {
            // For yuyue, daofang and goumai, this status-0-with-flag-1 branch is the only place a
            // row gets its click listener. A decided step therefore cannot be reopened from this
            // screen.
            case 0:
                if (s1 == 1) {
                    textYuyue.setOnClickListener(this);
                    tvQuren1.setText("待审核");
                    tvQuren1.setTextColor(Color.parseColor("#e67817"));
                    tvYuyue.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_baidi_huangbian));
                    tvYuyue.setTextColor(getResources().getColor(R.color.theme_color));
                }
                break;
            // Only result 1 also colors the connector pair. Results 2 and 3 leave the pair
            // unchanged.
            case 1:
                tvYuyue.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_huangse3));
                tvYuyue.setTextColor(getResources().getColor(R.color.bai));
                vV1.setBackgroundColor(getResources().getColor(R.color.theme_color));
                vV2.setBackgroundColor(getResources().getColor(R.color.theme_color));
                tvQuren1.setText("已确认");
                textYuyue.setText("有效报备");
                tvQuren1.setTextColor(Color.parseColor("#666666"));
                textYuyue.setTextColor(Color.parseColor("#666666"));
                rlYuyue.setBackgroundColor(Color.parseColor("#e67817"));
                break;
            case 2:
                tvYuyue.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_huangse3));
                tvYuyue.setTextColor(getResources().getColor(R.color.bai));
                tvQuren1.setText("已确认");
                textYuyue.setText("过期失效");
                tvQuren1.setTextColor(Color.parseColor("#666666"));
                textYuyue.setTextColor(Color.parseColor("#666666"));
                rlYuyue.setBackgroundColor(Color.parseColor("#e67817"));
                break;
            case 3:
                tvYuyue.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_huangse3));
                tvYuyue.setTextColor(getResources().getColor(R.color.bai));
                tvQuren1.setText("已确认");
                textYuyue.setText("无效报备");
                tvQuren1.setTextColor(Color.parseColor("#666666"));
                textYuyue.setTextColor(Color.parseColor("#666666"));
                rlYuyue.setBackgroundColor(Color.parseColor("#e67817"));
                break;
        }
        // Later steps are evaluated only after a valid yuyue. Any other yuyue status ends the
        // styling here, apart from the padding at the end.
        if (statu1 == 1) {
            switch (statu2) {
                case 0:
                    if (s2 == 1) {
                        textDaofang.setOnClickListener(this);
                        tvQuren2.setText("待审核");
                        tvQuren2.setTextColor(Color.parseColor("#e67817"));
                        tvDaofang.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_baidi_huangbian));
                        tvDaofang.setTextColor(getResources().getColor(R.color.theme_color));
                    }
                    break;
                case 1:
                    vV3.setBackgroundColor(getResources().getColor(R.color.theme_color));
                    vV4.setBackgroundColor(getResources().getColor(R.color.theme_color));
                    tvDaofang.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_huangse3));
                    tvDaofang.setTextColor(getResources().getColor(R.color.bai));
                    tvQuren2.setText("已确认");
                    textDaofang.setText("有效到场");
                    tvQuren2.setTextColor(Color.parseColor("#666666"));
                    textDaofang.setTextColor(Color.parseColor("#666666"));
                    rlDaofang.setBackgroundColor(Color.parseColor("#e67817"));
                    break;
                case 2:
                    tvDaofang.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_huangse3));
                    tvDaofang.setTextColor(getResources().getColor(R.color.bai));
                    tvQuren2.setText("已确认");
                    textDaofang.setText("过期失效");
                    tvQuren2.setTextColor(Color.parseColor("#666666"));
                    textDaofang.setTextColor(Color.parseColor("#666666"));
                    rlDaofang.setBackgroundColor(Color.parseColor("#e67817"));
                    break;
                case 3:
                    tvDaofang.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_huangse3));
                    tvDaofang.setTextColor(getResources().getColor(R.color.bai));
                    tvQuren2.setText("已确认");
                    textDaofang.setText("无效到场");
                    tvQuren2.setTextColor(Color.parseColor("#666666"));
                    textDaofang.setTextColor(Color.parseColor("#666666"));
                    rlDaofang.setBackgroundColor(Color.parseColor("#e67817"));
                    break;
            }
            //认购验证
            if (statu2 == 1) {
                switch (statu3) {
                    // Unlike the other steps, status 0 attaches listeners to textRengou and to the
                    // submit link whatever s3 is. An s3 of 1 only adds the highlight and the 提交申请
                    // text.
                    case 0:
                        if (s3 == 1) {
                            tvRengou.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_baidi_huangbian));
                            tvRengou.setTextColor(getResources().getColor(R.color.theme_color));
                            textRengou.setOnClickListener(this);
                            tvChakan.setText("提交申请");
                            tvChakan.setTextColor(Color.parseColor("#e67817"));
                            tvChakan.setOnClickListener(this);
                        } else {
                            textRengou.setOnClickListener(this);
                            tvChakan.setOnClickListener(this);
                        }
                        break;
                    case 1:
                        vV5.setBackgroundColor(getResources().getColor(R.color.theme_color));
                        vV6.setBackgroundColor(getResources().getColor(R.color.theme_color));
                        tvRengou.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_huangse3));
                        tvRengou.setTextColor(getResources().getColor(R.color.bai));
                        tvChakan.setText("已确认");
                        textRengou.setText("有效认购");
                        tvChakan.setTextColor(Color.parseColor("#666666"));
                        textRengou.setTextColor(Color.parseColor("#666666"));
                        rlRengou.setBackgroundColor(Color.parseColor("#e67817"));
                        break;
                    case 2:
                        tvRengou.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_huangse3));
                        tvRengou.setTextColor(getResources().getColor(R.color.bai));
                        tvChakan.setText("已确认");
                        textRengou.setText("过期失效");
                        tvChakan.setTextColor(Color.parseColor("#666666"));
                        textRengou.setTextColor(Color.parseColor("#666666"));
                        rlRengou.setBackgroundColor(Color.parseColor("#e67817"));
                        break;
                    case 3:
                        tvRengou.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_huangse3));
                        tvRengou.setTextColor(getResources().getColor(R.color.bai));
                        tvChakan.setText("已确认");
                        textRengou.setText("无效认购");
                        tvChakan.setTextColor(Color.parseColor("#666666"));
                        textRengou.setTextColor(Color.parseColor("#666666"));
                        rlRengou.setBackgroundColor(Color.parseColor("#e67817"));
                        break;
                }
                //购买验证
                if (statu3 == 1) {
                    switch (statu4) {
                        case 0:
                            if (s4 == 1) {
                                tvGoumai.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_baidi_huangbian));
                                tvGoumai.setTextColor(getResources().getColor(R.color.theme_color));
                                textGoumai.setOnClickListener(this);
                                tvQuren4.setText("待审核");
                                tvQuren4.setTextColor(Color.parseColor("#e67817"));
                            }
                            break;
                        case 1:
                            tvGoumai.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_huangse3));
                            tvGoumai.setTextColor(getResources().getColor(R.color.bai));
                            tvQuren4.setText("已确认");
                            textGoumai.setText("有效购买");
                            tvQuren4.setTextColor(Color.parseColor("#666666"));
                            textGoumai.setTextColor(Color.parseColor("#666666"));
                            rlGoumai.setBackgroundColor(Color.parseColor("#e67817"));
                            break;
                        // For goumai, 2 means 无效购买 and 3 means 过期失效, the reverse of the other
                        // steps. This matches the order of the goumai labels built in onClick.
                        case 2:
                            tvGoumai.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_huangse3));
                            tvGoumai.setTextColor(getResources().getColor(R.color.bai));
                            tvQuren4.setText("已确认");
                            textGoumai.setText("无效购买");
                            tvQuren4.setTextColor(Color.parseColor("#666666"));
                            textGoumai.setTextColor(Color.parseColor("#666666"));
                            rlGoumai.setBackgroundColor(Color.parseColor("#e67817"));
                            break;
                        case 3:
                            tvGoumai.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_huangse3));
                            tvGoumai.setTextColor(getResources().getColor(R.color.bai));
                            tvQuren4.setText("已确认");
                            textGoumai.setText("过期失效");
                            tvQuren4.setTextColor(Color.parseColor("#666666"));
                            textGoumai.setTextColor(Color.parseColor("#666666"));
                            rlGoumai.setBackgroundColor(Color.parseColor("#e67817"));
                            break;
                    }
                }
            }
        }
        // setBackground can replace a view's padding with the drawable's own padding, so padding
        // is set again after the restyling. This runs on every call, even when no row changed.
        tvYuyue.setPadding(pxh, pxl, pxh, pxl);
        tvDaofang.setPadding(pxh, pxl, pxh, pxl);
        tvRengou.setPadding(pxh, pxl, pxh, pxl);
        tvGoumai.setPadding(pxh, pxmin, pxh, pxmin);
    }

    /**
     * Maps the overall status onto the three radio buttons cumulatively: 1 checks the first, 2 the
     * first two, and 3 all three. vJingxing is colored from 1 and vGuanbi from 2. Status 0 shows a
     * toast and calls back(), and any other value leaves the buttons as laid out. dodataSuccess
     * still calls yanzhengBuzou after this method.
     */
    private void yanzhengZhuangTai(int statu) {
        switch (statu) {
            case 0:
                ToastUtils.showLong(DaiBanShengHeActivity.this, "未申请到访，请先提交申请");
                back();
                break;
            case 1:
                rbtnJinxingzhong.setChecked(true);
                vJingxing.setBackgroundColor(getResources().getColor(R.color.theme_color));
                break;
            case 2:
                rbtnJinxingzhong.setChecked(true);
                rbtnYiwancheng.setChecked(true);
                vJingxing.setBackgroundColor(getResources().getColor(R.color.theme_color));
                vGuanbi.setBackgroundColor(getResources().getColor(R.color.theme_color));
                break;
            case 3:
                rbtnJinxingzhong.setChecked(true);
                rbtnYiwancheng.setChecked(true);
                rbtnYiguanbi.setChecked(true);
                vJingxing.setBackgroundColor(getResources().getColor(R.color.theme_color));
                vGuanbi.setBackgroundColor(getResources().getColor(R.color.theme_color));
                break;

        }
    }

    /**
     * Each step view opens addAlerDialog with its own label array and type key, and the type
     * becomes part of the request URL. The last step sends "goumai_status" rather than "goumai".
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_yuyue:
                baobei = new String[]{"等待结果","有效报备","过期失效","无效报备"};
                addAlerDialog("报备完成状态", baobei, "yuyue");
                break;
            case R.id.text_daofang:
                daochang = new String[]{"等待结果","有效到场","过期失效","无效到场"};
                addAlerDialog("到场状态", daochang, "daofang");
                break;
            // Starts RengouSQActivity with request code 0, passing id, uid, and uid1 (the product
            // name) as "xiangmu". onActivityResult handles the reply under that code.
            case R.id.tv_lijishenqing:
                Intent mIntent2 = new Intent(DaiBanShengHeActivity.this, RengouSQActivity.class);
                mIntent2.putExtra("id", id);
                mIntent2.putExtra("uid", uid);
                mIntent2.putExtra("xiangmu", uid1);
                startActivityForResult(mIntent2, 0);
                break;
            case R.id.text_rengou:
                rengou = new String[]{"等待结果","有效认购","过期认购","无效认购"};
                addAlerDialog("提交认购状态", rengou, "rengou");
                break;
            case R.id.text_goumai:
                goumai = new String[]{"等待结果","有效购买","无效购买","过期失效"};
                addAlerDialog("预约完成状态", goumai, "goumai_status");
                break;
        }
    }

    /**
     * Shows a single-choice list with index 0 preselected, and any tap dismisses it. Index 0 stops
     * there. Any other index opens a confirmation dialog from the app's widget AlertDialog, and
     * only its confirm button sends the choice. The index itself is sent as the status, so a
     * label's position in its array is the code it sends.
     */
    private void addAlerDialog(String title, final String[] strings, final String type) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(null);
        builder.setTitle(title);
        builder.setSingleChoiceItems(strings, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, final int which) {
                // All four label arrays hold four entries, so every index lands in one of these
                // cases and the list always closes.
                switch (which) {
                    case 0:
                        dialogInterface.dismiss();
                        break;
                    case 1:
                        dialogInterface.dismiss();
                        break;
                    case 2:
                        dialogInterface.dismiss();
                        break;
                    case 3:
                        dialogInterface.dismiss();
                        break;
                }
                // Example: tapping 有效到场 at index 1 in the daofang list asks for confirmation, and
                // confirming calls addChose(1, "daofang").
                if (which != 0) {
                    new com.gardatra.project.zsld.widget.AlertDialog(DaiBanShengHeActivity.this).builder().setTitle("您选择的是")
                            .setMsg(strings[which])
                            .setPositiveButton("确定",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            addChose(which, type);
                                        }
                                    })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                }
            }
        }).show();
    }

    /**
     * Sends the choice as a GET with path segments appended to Configs.DEAL_STATUS. For example,
     * id 42, type daofang and status 1 give DEAL_STATUS + "id/42/type/daofang/status/1". A result
     * of 1 calls doChoseSucess; any other result shows the server's "sys" text.
     */
    private void addChose(final int status, final String type) {
        RequestListener mRequestListener = new RequestListener() {
            @Override
            public void requestSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    JLog.e(response);
                    JSONObject mJSONObject = null;
                    try {
                        mJSONObject = new JSONObject(response);
                        int result = mJSONObject.getInt("result");
                        // sys is read before result is checked, so a response without "sys" throws
                        // JSONException and skips doChoseSucess even when result is 1.
                        String sys = mJSONObject.getString("sys");
                        if (result == 1) {
                            doChoseSucess(status, type);
                        } else {
                            ToastUtils.showLong(DaiBanShengHeActivity.this, sys);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(DaiBanShengHeActivity.this, VolleyErrorHelper.getMessage(e, DaiBanShengHeActivity.this));
            }
        };
        IRequest.get(DaiBanShengHeActivity.this, Configs.DEAL_STATUS + "id/" + id + "/type/" + type + "/status/" + status, mRequestListener);
    }

    /**
     * Starts a refetch through adddata and meanwhile restyles the chosen step straight from the
     * local choice. The label comes from that step's array at index which, and the row is made
     * unclickable. The connector pair is colored only when which is 1, and goumai has no pair.
     * When the refetch arrives, yanzhengBuzou styles the rows again from the server's values.
     */
    private void doChoseSucess(final int which, String type) {
        ToastUtils.showLong(DaiBanShengHeActivity.this,"确认回复成功，请勿重复发送");
        adddata(id);
        switch (type) {
            case "yuyue":
                tvYuyue.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_huangse3));
                tvYuyue.setTextColor(getResources().getColor(R.color.bai));
                if (which == 1) {
                    vV1.setBackgroundColor(getResources().getColor(R.color.theme_color));
                    vV2.setBackgroundColor(getResources().getColor(R.color.theme_color));
                }
                // setClickable(false) blocks further taps although the listener stays attached. A
                // later setOnClickListener call in yanzhengBuzou, made if the refetch still
                // reports status 0 with flag 1, makes the view clickable again.
                textYuyue.setClickable(false);
                tvQuren1.setText("已确认");
                textYuyue.setText(baobei[which]);
                tvQuren1.setTextColor(Color.parseColor("#666666"));
                textYuyue.setTextColor(Color.parseColor("#666666"));
                rlYuyue.setBackgroundColor(Color.parseColor("#e67817"));
                break;
            case "daofang":
                tvDaofang.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_huangse3));
                tvDaofang.setTextColor(getResources().getColor(R.color.bai));
                if (which == 1) {
                    vV3.setBackgroundColor(getResources().getColor(R.color.theme_color));
                    vV4.setBackgroundColor(getResources().getColor(R.color.theme_color));
                }
                textDaofang.setClickable(false);
                tvQuren2.setText("已确认");
                textDaofang.setText(daochang[which]);
                tvQuren2.setTextColor(Color.parseColor("#666666"));
                textDaofang.setTextColor(Color.parseColor("#666666"));
                rlDaofang.setBackgroundColor(Color.parseColor("#e67817"));
                break;
            case "rengou":
                if (which == 1) {
                    vV5.setBackgroundColor(getResources().getColor(R.color.theme_color));
                    vV6.setBackgroundColor(getResources().getColor(R.color.theme_color));
                }
                tvRengou.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_huangse3));
                tvRengou.setTextColor(getResources().getColor(R.color.bai));
                textRengou.setClickable(false);
                tvChakan.setText("已确认");
                textRengou.setText(rengou[which]);
                tvChakan.setTextColor(Color.parseColor("#666666"));
                textRengou.setTextColor(Color.parseColor("#666666"));
                rlRengou.setBackgroundColor(Color.parseColor("#e67817"));
                break;
            case "goumai_status":
                tvGoumai.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_huangse3));
                tvGoumai.setTextColor(getResources().getColor(R.color.bai));
                textGoumai.setClickable(false);
                tvQuren4.setText("已确认");
                textGoumai.setText(goumai[which]);
                textGoumai.setTextColor(Color.parseColor("#666666"));
                tvQuren4.setTextColor(Color.parseColor("#666666"));
                rlGoumai.setBackgroundColor(Color.parseColor("#e67817"));
                break;
        }
        tvYuyue.setPadding(pxh, pxl, pxh, pxl);
        tvDaofang.setPadding(pxh, pxl, pxh, pxl);
        tvRengou.setPadding(pxh, pxl, pxh, pxl);
        tvGoumai.setPadding(pxh, pxmin, pxh, pxmin);
    }

    /**
     * A RESULT_OK under request code 0 turns the submit link into an unclickable 待审核 label, and
     * any other result leaves the link unchanged. Nothing is refetched here, so the label stays
     * this way until adddata runs again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                tvChakan.setClickable(false);
                tvChakan.setText("待审核");
                tvChakan.setTextColor(Color.parseColor("#e67817"));
            }
        }
    }
}
