/*
 * Shows one customer record and its four stages, yuyue, daofang, rengou and goumai, and lets the
 * user apply for a stage. onCreate posts the id and uid from the launching Intent to
 * Configs.REPORTED. On result 1, dodataSuccess fills the text fields, yanzhengZhuangTai marks the
 * overall status, and yanzhengBuzou styles each stage row, opening a stage only once the one
 * before it is confirmed. Apply labels registered with this activity reach onClick, which posts
 * the stage type to Configs.APPLY through addChose, and doChoseSucess then restyles that row. id,
 * uid and the padding sizes set in onCreate are shared by all these steps.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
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
import com.gardatra.project.zsld.bean.RenZheng;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.utils.AotherLoginUtile;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.utils.UIHelper;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.volley.RequestParams;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CJKHxiangqingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * tvGuishu through tvLoupan show fields of the REPORTED reply's data object. Their text is set
     * only in dodataSuccess.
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
    /**
     * tvQuren1, tvQuren2, tvLijishenqing and tvQuren4 are the apply labels for yuyue, daofang,
     * rengou and goumai. tvShengqing3 takes the place of tvQuren4 when it should open
     * RenGouXiangQingActivity instead.
     */
    @Bind(R.id.tv_quren1)
    TextView tvQuren1;
    @Bind(R.id.tv_quren2)
    TextView tvQuren2;
    @Bind(R.id.tv_shengqing3)
    TextView tvShengqing3;
    /**
     * These are the result captions and row containers for each stage, set only when that stage
     * has a final status of 1, 2 or 3.
     */
    @Bind(R.id.text_yuyue)
    TextView textYuyue;
    @Bind(R.id.text_daofang)
    TextView textDaofang;
    @Bind(R.id.text_rengou)
    TextView textRengou;
    @Bind(R.id.text_goumai)
    TextView textGoumai;
    @Bind(R.id.tv_quren4)
    TextView tvQuren4;
    @Bind(R.id.tv_lijishenqing)
    TextView tvLijishenqing;
    @Bind(R.id.rl_yuyue)
    LinearLayout rlYuyue;
    @Bind(R.id.rl_daofang)
    LinearLayout rlDaofang;
    @Bind(R.id.rl_rengou)
    LinearLayout rlRengou;
    @Bind(R.id.rl_goumai)
    LinearLayout rlGoumai;
    @Bind(R.id.tv_mainphone)
    TextView tvMainphone;
    /**
     * These marks are checked cumulatively by yanzhengZhuangTai: a higher status also checks every
     * earlier button.
     */
    @Bind(R.id.rbtn_jinxingzhong)
    RadioButton rbtnJinxingzhong;
    @Bind(R.id.rbtn_yiwancheng)
    RadioButton rbtnYiwancheng;
    @Bind(R.id.rbtn_yiguanbi)
    RadioButton rbtnYiguanbi;
    /**
     * These are the stage buttons, together with tvYuyue. Both yanzhengBuzou and doChoseSucess
     * restyle them and pad them again after each restyle.
     */
    @Bind(R.id.tv_daofang)
    TextView tvDaofang;
    @Bind(R.id.tv_rengou)
    TextView tvRengou;
    @Bind(R.id.tv_goumai)
    TextView tvGoumai;
    @Bind(R.id.v_jingxing)
    View vJingxing;
    @Bind(R.id.v_guanbi)
    View vGuanbi;
    @Bind(R.id.tv_yuyue)
    TextView tvYuyue;
    /**
     * Connector lines are coloured in pairs: vV1 and vV2 when yuyue is confirmed, vV3 and vV4 for
     * daofang, and vV5 and vV6 for rengou.
     */
    @Bind(R.id.v_v1)
    View vV1;
    @Bind(R.id.v_v2)
    View vV2;
    @Bind(R.id.v_v3)
    View vV3;
    @Bind(R.id.v_v4)
    View vV4;
    @Bind(R.id.v_v5)
    View vV5;
    @Bind(R.id.v_v6)
    View vV6;
    /**
     * id and uid come from Intent extras and are sent with every REPORTED and APPLY request. They
     * are also passed on to RenGouXiangQingActivity, and a missing extra leaves the field null.
     */
    private String id;
    private String uid;
    /**
     * Read from shared preferences with an empty-string default, not from the server reply. It is
     * shown in tvMainphone and dialled on tap.
     */
    private String mainphone;
    /**
     * These are pixel sizes converted from 8, 10 and 15 dp. pxh is the horizontal padding of all
     * four stage buttons, pxl is the vertical padding of tvYuyue, tvDaofang and tvRengou, and
     * pxmin is the vertical padding of tvGoumai.
     */
    private int pxmin;
    private int pxh;
    private int pxl;

    /**
     * The caller is expected to supply the title, id and uid extras. The detail request starts
     * before the padding sizes are computed; those sizes are read only when a reply is handled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cjkhxiangqing);
        // Binding must follow setContentView, because the binder looks views up in the inflated
        // layout and every later step reads those fields.
        ButterKnife.bind(CJKHxiangqingActivity.this);
        back();
        String title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        uid = getIntent().getStringExtra("uid");
        mainphone = (String) SharedPrefsUtil.get(this, "mainphone", "");
        setTitleName(title);
        adddata(id);
        pxmin = UIHelper.dp2px(this, 8.0F);
        pxh = UIHelper.dp2px(this, 10.0F);
        pxl = UIHelper.dp2px(this, 15.0F);
    }

    /**
     * Fetches the record from Configs.REPORTED and dispatches on the integer result: 0 and 2 only
     * show a toast, 1 renders the screen, and any other value causes nothing beyond the showdiolg
     * call. The parameter shadows the id field, while uid is read from the field.
     */
    private void adddata(String id) {
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                // A null or empty body is ignored without any toast.
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        // getInt and getString throw JSONException when result or label is
                        // missing, so such a reply skips every branch below and is only printed by
                        // printStackTrace.
                        int result = mJSONObject.getInt("result");
                        String label = mJSONObject.getString("label");
                        // showdiolg receives the label before result is checked, so it runs for
                        // every well-formed reply, whatever the result.
                        AotherLoginUtile.showdiolg(CJKHxiangqingActivity.this, label);
                        if (result == 0) {
                            ToastUtils.showLong(CJKHxiangqingActivity.this, "客户详情获取失败");
                        } else if (result == 1) {
                            CJKHxiangqingActivity.this.dodataSuccess(json);
                        } else if (result == 2) {
                            ToastUtils.showLong(CJKHxiangqingActivity.this, "客户详情信息为空");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                // Network and server failures become toast text through VolleyErrorHelper, and the
                // views keep their inflated state.
                ToastUtils.showLong(CJKHxiangqingActivity.this, VolleyErrorHelper.getMessage(e, CJKHxiangqingActivity.this));

            }
        };
        RequestParams pram = new RequestParams();
        pram.put("id", id);
        pram.put("uid", uid);

        IRequest.post(this, Configs.REPORTED, pram, l);
    }

    /**
     * Reads the data object of the reply into a string map and copies its fields to the header
     * views. It then parses ten numeric fields and hands them to the status and stage renderers.
     */
    private void dodataSuccess(String json) {
        HashMap<String, String> data = CommonUtils.parseMaps("data",json);
        // Appending an empty string turns a missing key into the text "null" instead of throwing,
        // so an absent name shows as "客户：null".
        String salesman_id = data.get("salesman_id")+"";
        tvGuishu.setText(salesman_id);
        // The dial target is mainphone from preferences. ACTION_DIAL opens the dialer with the
        // number filled in and leaves placing the call to the user.
        tvMainphone.setText(mainphone);
        tvMainphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("android.intent.action.DIAL");
                Uri data = Uri.parse("tel:" + mainphone);
                intent.setData(data);
                startActivity(intent);
            }
        });
        String customer_name = data.get("customer_name")+"";
        tvName.setText("客户：" + customer_name);
        String phone = data.get("phone")+"";
        tvPhone.setText("电话：" + phone);

        String number =data.get("number")+"";
        tvNum.setText("人数：" + number);
        String add_time = data.get("add_time")+"";
        tvTime.setText("报备时间：" + add_time);
        String visit_time = data.get("visit_time")+"";
        tvTime2.setText("到访时间：" + visit_time);
        String housing_name = data.get("product_name")+"";
        tvLoupan.setText("报备楼盘：" + housing_name);
        // Unlike the text fields, each of these ten values must be present and hold a decimal
        // integer. Integer.parseInt throws NumberFormatException on null or non-numeric text, and
        // the JSONException handler in adddata does not cover it.
        int status = Integer.parseInt(data.get("status"));
        int yuyuestatus =Integer.parseInt( data.get("yuyue_status"));
        int daofangstatus = Integer.parseInt(data.get("daofang_status"));
        int rengou_status = Integer.parseInt(data.get("rengou_status"));
        int goumai_status = Integer.parseInt(data.get("goumai_status"));
        int yuyue = Integer.parseInt(data.get("yuyue"));
        int daofang =Integer.parseInt( data.get("daofang"));
        int rengou = Integer.parseInt(data.get("rengou"));
        int goumai = Integer.parseInt(data.get("goumai"));
        int rgsq = Integer.parseInt(data.get("rgsq"));
        // For example, status 2 checks the first two marks. yuyue_status 1 with daofang_status 0
        // fills the yuyue row and leaves the rengou and goumai rows untouched.
        yanzhengZhuangTai(status);
        yanzhengBuzou(yuyuestatus, daofangstatus, rengou_status, goumai_status, yuyue, daofang, rengou, goumai, rgsq);
    }

    /**
     * Styles the stage rows as a cascade: each stage's switch runs only when the stage before it
     * has status 1, though rengou at 1 or 2 opens goumai. Status 0 shows the applied look if the
     * stage's flag is 1; otherwise it wires the label to onClick. Statuses 1 to 3 give final
     * captions, and any other value leaves the row as inflated. Trace: with statuses 1,1,2,0,
     * goumai 0 and rgsq 1, the yuyue, daofang and rengou rows are filled, the rgsq block is
     * skipped because goumai_status is 0, and tvQuren4 is wired.
     */
    private void yanzhengBuzou(int yuyuestatus, int daofangstatus, int rengou_status, int goumai_status, int yuyue, int daofang, int rengou, int goumai, int rgsq) {
        switch (yuyuestatus) {
            // When yuyue is 1 no listener is registered, so tvQuren1 cannot send a second
            // application from here.
            case 0:
                //预约未确认

                if (yuyue == 1) {
                    //已申请预约
                    tvYuyue.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_baidi_huangbian));
                    tvYuyue.setTextColor(getResources().getColor(R.color.theme_color));
                    tvQuren1.setText("申请成功");

                } else {
                    //预约未申请
                    tvQuren1.setOnClickListener(this);
                }
                break;
            // Only status 1 also colours the connector pair. Statuses 2 and 3 differ from it only
            // in the caption.
            case 1:
                //预约已确认
                tvYuyue.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_huangse3));
                tvYuyue.setTextColor(getResources().getColor(R.color.bai));
                vV1.setBackgroundColor(getResources().getColor(R.color.theme_color));
                vV2.setBackgroundColor(getResources().getColor(R.color.theme_color));
                tvQuren1.setText("已申请");
                tvQuren1.setTextColor(Color.parseColor("#666666"));
                textYuyue.setText("有效报备");
                textYuyue.setTextColor(Color.parseColor("#e67817"));
                rlYuyue.setBackgroundColor(Color.parseColor("#e67817"));
                break;
            case 2:
                //预约过期失效
                tvYuyue.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_huangse3));
                tvYuyue.setTextColor(getResources().getColor(R.color.bai));
                tvQuren1.setText("已申请");
                tvQuren1.setTextColor(Color.parseColor("#666666"));
                textYuyue.setText("过期失效");
                textYuyue.setTextColor(Color.parseColor("#e67817"));
                rlYuyue.setBackgroundColor(Color.parseColor("#e67817"));
                break;
            case 3:
                //预约无效
                tvYuyue.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_huangse3));
                tvYuyue.setTextColor(getResources().getColor(R.color.bai));
                tvQuren1.setText("已申请");
                tvQuren1.setTextColor(Color.parseColor("#666666"));
                textYuyue.setText("无效报备");
                textYuyue.setTextColor(Color.parseColor("#e67817"));
                rlYuyue.setBackgroundColor(Color.parseColor("#e67817"));
                break;

        }
        // daofang is evaluated only after yuyue is confirmed. With yuyue_status 0, 2 or 3, the
        // daofang, rengou and goumai rows keep their inflated look and get no listener.
        if (yuyuestatus == 1) {
            //预约已完成
            switch (daofangstatus) {
                case 0:
                    //到访状态未确认
                    if (daofang == 1) {
                        tvDaofang.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_baidi_huangbian));
                        tvDaofang.setTextColor(getResources().getColor(R.color.theme_color));
                        tvQuren2.setText("申请成功");

                    } else {
                        tvQuren2.setOnClickListener(this);
                    }
                    break;
                case 1: //到访状态正确
                    vV3.setBackgroundColor(getResources().getColor(R.color.theme_color));
                    vV4.setBackgroundColor(getResources().getColor(R.color.theme_color));
                    tvDaofang.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_huangse3));
                    tvDaofang.setTextColor(getResources().getColor(R.color.bai));
                    tvQuren2.setText("已申请");
                    tvQuren2.setTextColor(Color.parseColor("#666666"));
                    textDaofang.setText("有效到场");
                    textDaofang.setTextColor(Color.parseColor("#e67817"));
                    rlDaofang.setBackgroundColor(Color.parseColor("#e67817"));
                    break;
                case 2:
                    //到访过期
                    tvDaofang.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_huangse3));
                    tvDaofang.setTextColor(getResources().getColor(R.color.bai));
                    tvQuren2.setText("已申请");
                    tvQuren2.setTextColor(Color.parseColor("#666666"));
                    textDaofang.setText("过期失效");
                    textDaofang.setTextColor(Color.parseColor("#e67817"));
                    rlDaofang.setBackgroundColor(Color.parseColor("#e67817"));
                    break;
                case 3:
                    //到访无效
                    tvDaofang.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_huangse3));
                    tvDaofang.setTextColor(getResources().getColor(R.color.bai));
                    tvQuren2.setText("已申请");
                    tvQuren2.setTextColor(Color.parseColor("#666666"));
                    textDaofang.setText("无效到场");
                    textDaofang.setTextColor(Color.parseColor("#e67817"));
                    rlDaofang.setBackgroundColor(Color.parseColor("#e67817"));

                    break;

            }
            // The same gate applies to rengou: only daofang_status 1 opens it.
            if (daofangstatus == 1) {
                //到访有效
                switch (rengou_status) {
                    case 0:
                        //认购未申请
                        if (rengou == 1) {
                            //已申请认购
                            tvRengou.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_baidi_huangbian));
                            tvRengou.setTextColor(getResources().getColor(R.color.theme_color));
                            tvLijishenqing.setText("申请成功");
                        } else {
                            tvLijishenqing.setOnClickListener(this);
                        }
                        break;
                    case 1:
                        //认购成功
                        vV5.setBackgroundColor(getResources().getColor(R.color.theme_color));
                        vV6.setBackgroundColor(getResources().getColor(R.color.theme_color));
                        tvRengou.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_huangse3));
                        tvRengou.setTextColor(getResources().getColor(R.color.bai));
                        tvLijishenqing.setText("已申请");
                        textRengou.setText("有效认购");
                        tvLijishenqing.setTextColor(Color.parseColor("#666666"));
                        textRengou.setTextColor(Color.parseColor("#e67817"));
                        rlRengou.setBackgroundColor(Color.parseColor("#e67817"));

                        break;
                    case 2:
                        //认购过期
                        tvRengou.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_huangse3));
                        tvRengou.setTextColor(getResources().getColor(R.color.bai));
                        tvLijishenqing.setText("已申请");
                        textRengou.setText("过期认购");
                        tvLijishenqing.setTextColor(Color.parseColor("#666666"));
                        textRengou.setTextColor(Color.parseColor("#e67817"));
                        rlRengou.setBackgroundColor(Color.parseColor("#e67817"));

                        break;
                    case 3:
                        //认购无效
                        tvRengou.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_huangse3));
                        tvRengou.setTextColor(getResources().getColor(R.color.bai));
                        tvLijishenqing.setText("已申请");
                        textRengou.setText("无效认购");
                        tvLijishenqing.setTextColor(Color.parseColor("#666666"));
                        textRengou.setTextColor(Color.parseColor("#e67817"));
                        rlRengou.setBackgroundColor(Color.parseColor("#e67817"));

                        break;

                }
                // goumai opens when rengou_status is 1 or 2; status 0 or 3 leaves it closed.
                if (rengou_status == 1 || rengou_status == 2) {
                    //认购已成功或者认购过期
                    if (rgsq == 1 && goumai_status != 0 ) {
                        //认购申请已成功


                        tvQuren4.setVisibility(View.GONE);
                        tvShengqing3.setVisibility(View.VISIBLE);
                        tvShengqing3.setOnClickListener(this);

                    }
                    // Cases 2 and 3 still write text to tvQuren4, which stays visible unless the
                    // rgsq block above hid it.
                    switch (goumai_status) {
                        case 0:
                            //购买状态未申请
                            if (goumai == 1) {
                                //已申请购买
                                tvGoumai.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_baidi_huangbian));
                                tvGoumai.setTextColor(getResources().getColor(R.color.theme_color));
                                tvQuren4.setText("申请成功");

                            } else {
                                tvQuren4.setOnClickListener(this);
                            }
                            break;
                        case 1:
                            //购买成功
                            tvGoumai.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_huangse3));
                            tvGoumai.setTextColor(getResources().getColor(R.color.bai));
                            tvQuren4.setText("已申请");
                            textGoumai.setText("有效购买");
                            tvQuren4.setVisibility(View.GONE);
                            tvShengqing3.setVisibility(View.VISIBLE);
                            tvShengqing3.setOnClickListener(this);
                            tvQuren4.setTextColor(Color.parseColor("#666666"));
                            textGoumai.setTextColor(Color.parseColor("#e67817"));
                            rlGoumai.setBackgroundColor(Color.parseColor("#e67817"));
                            break;
                        case 2:
                            //购买无效

                            tvGoumai.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_huangse3));
                            tvGoumai.setTextColor(getResources().getColor(R.color.bai));
                            tvQuren4.setText("已申请");
                            textGoumai.setText("无效购买");

                            tvQuren4.setTextColor(Color.parseColor("#666666"));
                            textGoumai.setTextColor(Color.parseColor("#e67817"));
                            rlGoumai.setBackgroundColor(Color.parseColor("#e67817"));
                            break;
                        case 3:
                            //过期失效

                            tvGoumai.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_huangse3));
                            tvGoumai.setTextColor(getResources().getColor(R.color.bai));
                            tvQuren4.setText("已申请");
                            textGoumai.setText("过期失效");

                            tvQuren4.setTextColor(Color.parseColor("#666666"));
                            textGoumai.setTextColor(Color.parseColor("#e67817"));
                            rlGoumai.setBackgroundColor(Color.parseColor("#e67817"));
                            break;

                    }
                }
            }
        }



//设置按钮大小
        tvYuyue.setPadding(pxh,pxl,pxh,pxl);
        // setBackground can replace a view's padding with the background drawable's own padding.
        // That is why tvYuyue and the other three stage buttons are padded again after every
        // restyle, with tvGoumai getting the smaller pxmin vertically.
        tvDaofang.setPadding(pxh,pxl,pxh,pxl);
        tvRengou.setPadding(pxh,pxl,pxh,pxl);
        tvGoumai.setPadding(pxh,pxmin,pxh,pxmin);
    }

    /**
     * Marks the overall status cumulatively: 1 checks the first mark and its connector, and 2 adds
     * the second mark and connector. 3 adds the third mark but colours no further connector, and
     * other values change nothing.
     */
    private void yanzhengZhuangTai(int status) {
        switch (status) {
            // Status 0 shows a toast and calls back(); dodataSuccess still goes on into
            // yanzhengBuzou afterwards.
            case 0:
                ToastUtils.showLong(this,"未申请到访，请先提交申请");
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
     * Only labels that yanzhengBuzou registered with this activity arrive here. Each maps to one
     * APPLY type string, except tvShengqing3, which opens RenGouXiangQingActivity with the same id
     * and uid.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_quren1:
                //确认预约
                addChose("yuyue");
                break;
            case R.id.tv_quren2:
                //确认到访
                addChose("daofang");
                break;
            case R.id.tv_lijishenqing:
                //立即申请
                addChose("rengou");
                break;
            case R.id.tv_shengqing3:
                //认购申请
                Intent intent = new Intent(this, RenGouXiangQingActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("uid", uid);
                startActivity(intent);

                break;
            // The goumai stage sends the string "goumai_status", and doChoseSucess matches that
            // exact string, so the two must change together.
            case R.id.tv_quren4:
                //确认购买
                addChose("goumai_status");
                break;
        }
    }

    /**
     * Posts uid, id and the stage type to Configs.APPLY. type is final so the listener can pass it
     * to doChoseSucess, which restyles only that stage. On any result other than 1, the server's
     * sys text is shown instead.
     */
    private void addChose(final String type) {
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    JLog.e(json);
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        // sys and label are both required. If either is missing, getString throws
                        // JSONException, and neither showdiolg nor the toast runs.
                        String sys = mJSONObject.getString("sys");
                        String label =  mJSONObject.getString("label");
                        AotherLoginUtile.showdiolg(CJKHxiangqingActivity.this,label);
                        if (result == 1) {
                            CJKHxiangqingActivity.this.doChoseSucess(type);

                        } else {
                            ToastUtils.showLong(CJKHxiangqingActivity.this, sys);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(CJKHxiangqingActivity.this, VolleyErrorHelper.getMessage(e, CJKHxiangqingActivity.this));

            }
        };
        RequestParams pram = new RequestParams();
        pram.put("uid", uid);
        pram.put("id", id);
        pram.put("type", type);

        IRequest.post(this, Configs.APPLY, pram, l);
    }

    /**
     * Posts a RenZheng event on the default EventBus and gives the chosen stage button the applied
     * look that yanzhengBuzou uses for a status-0 stage whose flag is 1. It also stops its label
     * from taking further clicks. A type string that matches no case gets only the toast, the
     * event and the padding.
     */
    private void doChoseSucess(String type) {
        ToastUtils.showLong(this, "确认回复成功，请勿重复发送");
        EventBus.getDefault().post(new RenZheng());
        switch (type) {
            case "yuyue":
                // setClickable(false) keeps the label from firing onClick again, so the same stage
                // is not posted twice from this screen.
                tvQuren1.setClickable(false);
                tvQuren1.setText("申请成功");
                tvQuren1.setTextColor(Color.parseColor("#e67817"));
                tvYuyue.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_baidi_huangbian));
                tvYuyue.setTextColor(getResources().getColor(R.color.theme_color));
                break;
            case "daofang":
                tvQuren2.setClickable(false);
                tvQuren2.setText("申请成功");
                tvQuren2.setTextColor(Color.parseColor("#e67817"));
                tvDaofang.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_baidi_huangbian));
                tvDaofang.setTextColor(getResources().getColor(R.color.theme_color));

                break;
            case "goumai_status":
                tvGoumai.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_baidi_huangbian));
                tvGoumai.setTextColor(getResources().getColor(R.color.theme_color));
                tvQuren4.setClickable(false);
                tvQuren4.setText("申请成功");
                tvQuren4.setTextColor(Color.parseColor("#e67817"));

                break;
            case "rengou":
                tvRengou.setBackground(getResources().getDrawable(R.drawable.yuanjiao_btn_baidi_huangbian));
                tvRengou.setTextColor(getResources().getColor(R.color.theme_color));
                tvLijishenqing.setClickable(false);
                tvLijishenqing.setText("申请成功");
                tvLijishenqing.setTextColor(Color.parseColor("#e67817"));
                break;
        }
        //设置按钮大小
        tvYuyue.setPadding(pxh,pxl,pxh,pxl);
        // The buttons are padded again after the background swap, as in yanzhengBuzou.
        tvDaofang.setPadding(pxh,pxl,pxh,pxl);
        tvRengou.setPadding(pxh,pxl,pxh,pxl);
        tvGoumai.setPadding(pxh,pxmin,pxh,pxmin);
    }

}
