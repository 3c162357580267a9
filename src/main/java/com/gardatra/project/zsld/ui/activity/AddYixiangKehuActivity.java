/*
 * Lets the user record a prospective customer and submit it to the server. onCreate stamps the
 * time and starts two GET requests, one for the areas of the stored city and one for purchase
 * purposes; each reply fills a label array that lines up with the list of maps it came from.
 * Picker dialogs keep the chosen index in quyu or mudi. yanzheng checks the fields in order and
 * maps those indices back to ids for the POST, and a success returns RESULT_OK to the caller and
 * closes the screen. A contacts icon can fill in name and phone.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.utils.ValidateUtil;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;
import com.gardatra.project.zsld.volley.RequestParams;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddYixiangKehuActivity extends BaseActivity {

    @Bind(R.id.etusername)
    EditText etusername;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_beizhu)
    EditText etBeizhu;
    @Bind(R.id.text_sex)
    TextView textSex;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.text_quyu)
    TextView textQuyu;
    @Bind(R.id.text_mudi)
    TextView textMudi;
    @Bind(R.id.text_huxing)
    TextView textHuxing;
    @Bind(R.id.rl_sex)
    RelativeLayout rlSex;
    @Bind(R.id.rl_quyu)
    RelativeLayout rlQuyu;
    @Bind(R.id.rl_mudi)
    RelativeLayout rlMudi;
    @Bind(R.id.rl_huxing)
    RelativeLayout rlHuxing;
    @Bind(R.id.et_loupan)
    EditText etLoupan;

    /**
     * Reused by every picker; each chooser replaces it with a new builder.
     */
    private AlertDialog.Builder builder;
    /**
     * Labels for the purpose picker, index-aligned with Mdata; null until the purpose request
     * returns a non-empty list.
     */
    private String[] mudidata;
    /**
     * Labels for the area picker, index-aligned with quyudata in the same way.
     */
    private String[] areadata;
    /**
     * Position in quyudata chosen in the area picker; it starts at 0, and yanzheng reads it only
     * after the area label has left its placeholder.
     */
    private int quyu;
    private int mudi;
    private String uid;
    private List<Map<String, String>> quyudata;
    private List<Map<String, String>> Mdata;
    private String areaid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_yixiang_kehu);
        ButterKnife.bind(this);
        setTitleName("录入意向客户");
        back();

        // getStringExtra gives null when the caller sent no "uid"; the value is only used at
        // submission, as the "id" parameter.
        uid = getIntent().getStringExtra("uid");
        // Same pattern, four spaces included, as the addtime that yanzheng sends, but that value
        // is taken again at submit time, so the two can differ.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd    HH:mm:ss");
        String date = sDateFormat.format(new Date());
        tvTime.setText(date);

        // The stored city id is read as a String with "" as default; an empty or null value falls
        // back to the fixed id 503, so the area request always carries an id.
        areaid = (String) SharedPrefsUtil.get(this, "cityid", "");
        if (TextUtils.isEmpty(areaid)) {
            areaid = "503";
        }
        // The requests are only started here; each picker has labels only once its reply has been
        // handled.
        addQuYuData();

        addMudiData();

    }

    /**
     * Fetches the purpose list. The reply's result picks the outcome: 1 parses the list, 0 reports
     * a load failure and any other value reports an empty list. An empty body is ignored and a
     * malformed one only prints a stack trace, leaving mudidata unchanged.
     */
    private void addMudiData() {
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if(!TextUtils.isEmpty(json)){
                    JLog.e(json);
                    try {
                        JSONObject object=new JSONObject(json);
                        int result = object.getInt("result");
                        if(result==0){
                            ToastUtils.showLong(AddYixiangKehuActivity.this,"楼盘获取失败");
                        }else if(result==1){
                            doMudiSuccess(json);
                        }else{
                            ToastUtils.showLong(AddYixiangKehuActivity.this,"楼盘信息为空");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(AddYixiangKehuActivity.this, VolleyErrorHelper.getMessage(e, AddYixiangKehuActivity.this));
            }
        };
        IRequest.get(this, Configs.INTENTIONAL+"/id/521",l);
    }

    /**
     * Keeps the parsed rows in Mdata and copies each row's type_name into mudidata at the same
     * index, so a picker position can later be turned back into that row's id. A null or empty
     * list leaves mudidata as it was.
     */
    private void doMudiSuccess(String json) {
        Mdata = CommonUtils.parseListKeyMaps("data", json);
        if (Mdata != null && Mdata.size() != 0) {
            mudidata = new String[Mdata.size()];
            for (int i = 0; i < Mdata.size(); i++) {
                mudidata[i] = Mdata.get(i).get("type_name");
            }
        }
    }

    /**
     * Fetches the areas of city areaid. Only result 1 parses the list; any other value shows the
     * server's sys text. sys is read before result is tested, so the reply must carry it even on
     * success, or the JSONException skips parsing.
     */
    private void addQuYuData() {
        RequestListener l = new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if(!TextUtils.isEmpty(json)){
                    try {
                        JSONObject mJSONObject = new JSONObject(json);
                        int result = mJSONObject.getInt("result");
                        String sys = mJSONObject.getString("sys");
                        if(result==1){
                            doQuyuDataSuccess(json);
                        }else{
                            ToastUtils.showLong(AddYixiangKehuActivity.this,sys);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(AddYixiangKehuActivity.this, VolleyErrorHelper.getMessage(e, AddYixiangKehuActivity.this));
            }
        };
        IRequest.get(this, Configs.GETAREA + "areaid/" + areaid, l);
    }

    /**
     * Same layout as doMudiSuccess: areadata[i] is the type_name of quyudata row i.
     */
    private void doQuyuDataSuccess(String json) {
        quyudata = CommonUtils.parseListKeyMaps("data", json);
        if (quyudata != null && quyudata.size() != 0) {
            areadata = new String[quyudata.size()];
            for (int i = 0; i < quyudata.size(); i++) {
                areadata[i] = quyudata.get(i).get("type_name");
            }
        }
    }


    /**
     * Position 0 is only preselected; nothing is written until a row is tapped. The tapped label
     * replaces the placeholder that yanzheng tests for, and the color change marks the field as
     * filled.
     */
    private void chosesex() {
        builder = new AlertDialog.Builder(AddYixiangKehuActivity.this);
        builder.setIcon(null);
        builder.setTitle("请选择您的性别");
        final String sex[] = {"男", "女"};
        builder.setSingleChoiceItems(sex, 0,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                textSex.setText("男");
                                textSex.setTextColor(Color.parseColor("#5c5c5c"));
                                dialog.dismiss();
                                break;
                            case 1:
                                textSex.setText("女");
                                textSex.setTextColor(Color.parseColor("#5c5c5c"));
                                dialog.dismiss();
                                break;

                            default:
                                break;
                        }
                    }
                }).show();
    }

    /**
     * One handler for every clickable view; each id listed here needs a case below to have any
     * effect.
     */
    @OnClick({R.id.iv_tongxunlu, R.id.rl_sex, R.id.btn_tijiao, R.id.rl_quyu, R.id.rl_mudi, R.id.rl_huxing})
    public void onClick(View view) {
        switch (view.getId()) {
                case R.id.iv_tongxunlu:
                    // Request code 0 is not checked on return; onActivityResult treats any OK
                    // result as a picked contact.
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent, 0);
                break;
            case R.id.rl_sex:
                chosesex();
                break;
            case R.id.btn_tijiao:
                yanzheng();
                break;
            case R.id.rl_quyu:
                chosequyu();
                break;
            case R.id.rl_mudi:
                chosemudi();
                break;
            case R.id.rl_huxing:
                chosehuxing();
                break;
            default:
                break;
        }
    }


    /**
     * The four house types are fixed, and the chosen label text itself is submitted as apartment,
     * not an index. Color change and dismiss run after the switch, so they happen for any tapped
     * row.
     */
    private void chosehuxing() {
        builder = new AlertDialog.Builder(AddYixiangKehuActivity.this);
        builder.setIcon(null);
        builder.setTitle("请选择意向户型");
        final String huxingdata[] = {"小户型", "中户型", "大户型", "其他"};
        builder.setSingleChoiceItems(huxingdata, 0,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                textHuxing.setText("小户型");
                                break;
                            case 1:
                                textHuxing.setText("中户型");
                                break;
                            case 2:
                                textHuxing.setText("大户型");
                                break;
                            case 3:
                                textHuxing.setText("其他");
                                break;
                            default:
                                break;
                        }
                        textHuxing.setTextColor(Color.parseColor("#5c5c5c"));
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Shows mudidata and records the tapped position in mudi; mudidata supplies both the dialog
     * rows and the label, so it must be loaded before this opens.
     */
    private void chosemudi() {
        builder = new AlertDialog.Builder(AddYixiangKehuActivity.this);
        builder.setIcon(null);
        builder.setTitle("请选择购买目的");
        builder.setSingleChoiceItems(mudidata, 0,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mudi = which;
                        textMudi.setText(mudidata[which]);
                        textMudi.setTextColor(Color.parseColor("#5c5c5c"));
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Same pattern for areas. Tapping the third row, for example, sets quyu to 2, and yanzheng
     * later sends quyudata.get(2).get("id") as region_id.
     */
    private void chosequyu() {
        builder = new AlertDialog.Builder(AddYixiangKehuActivity.this);
        builder.setIcon(null);
        builder.setTitle("请选择意向区域");
        builder.setSingleChoiceItems(areadata, 0,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        quyu = which;
                        textQuyu.setText(areadata[which]);
                        textQuyu.setTextColor(Color.parseColor("#5c5c5c"));
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Checks fields top to bottom and stops at the first failure, passing its view to translate
     * and showing a message. Pickers are tested by comparing their label with the placeholder
     * text, so the layout's placeholders must match these strings exactly. Parameters are built
     * and posted only when every check passes.
     */
    private void yanzheng() {
        String name = etusername.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String sex = textSex.getText().toString().trim();
        String quy = textQuyu.getText().toString().trim();
        String mudis = textMudi.getText().toString().trim();
        String huxing = textHuxing.getText().toString().trim();
        String text = etBeizhu.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            translate(etusername);
            ToastUtils.showLong(this, "姓名不能为空");
        } else if (!ValidateUtil
                .validatePhoneNum(phone)) {
            translate(etPhone);
            ToastUtils.showLong(this, "请输入正确的电话号码");
        } else if (sex.equals("请选择客户性别")) {
            translate(rlSex);
            ToastUtils.showLong(this, "请选择您的性别");
        } else if (quy.equals("请选择")) {
            translate(rlQuyu);
            ToastUtils.showLong(this, "请选择您的意向区域");
        } else if (mudis.equals("请选择")) {
            translate(rlMudi);
            ToastUtils.showLong(this, "请选择您购房目的");
        } else if (huxing.equals("请选择")) {
            translate(rlHuxing);
            ToastUtils.showLong(this, "请选择您的意向户型");
        } else {

            RequestParams p = new RequestParams();
            p.put("id", uid);
            p.put("name", name);
            p.put("tel", phone);
            // 男 is sent as sex 1 and every other label as 0.
            if (sex.equals("男")) {
                p.put("sex", "1");
            } else {
                p.put("sex", "0");
            }
            // The stored picker positions index the same lists the labels came from, turning each
            // choice back into its server id.
            p.put("region_id", quyudata.get(quyu).get("id"));
            p.put("objective", Mdata.get(mudi).get("id"));
            p.put("apartment", huxing);
            p.put("text", text);
            // Concatenating with "" turns the Editable into a String; unlike the other text
            // fields, this one is not trimmed and may be empty.
            p.put("properties", etLoupan.getText()+"");
            p.put("addtime", new SimpleDateFormat("yyyy-MM-dd    HH:mm:ss").format(new Date()));
            AddShuju(p);

        }
    }

    /**
     * Posts the form. Only result 1 leads to doSendSuccess. Other codes and network errors show a
     * message, and an unparsable reply only prints a stack trace; the screen stays open with its
     * input, so the user can submit again.
     */
    private void AddShuju(RequestParams p) {
        RequestListener l=new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if(!TextUtils.isEmpty(json)){
                    JLog.e(json);
                    try {
                        JSONObject objects=new JSONObject(json);
                        int result = objects.getInt("result");
                        if(result==0){
                            ToastUtils.showLong(AddYixiangKehuActivity.this,"区域信息获取失败");
                        }else if(result==1){
                            ToastUtils.showLong(AddYixiangKehuActivity.this,"提交成功");
                            doSendSuccess();
                        }else{
                            ToastUtils.showLong(AddYixiangKehuActivity.this,"区域信息为空");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(AddYixiangKehuActivity.this, VolleyErrorHelper.getMessage(e, AddYixiangKehuActivity.this));
            }
        };
        IRequest.post(this, Configs.INPUT,p,l);
    }

    /**
     * Tells the caller the customer was added, with RESULT_OK and the extra "YXkehu" set to "ok",
     * then closes; this toast follows the one shown in AddShuju.
     */
    private void doSendSuccess() {
        ToastUtils.showLong(this, "提交意向客户数据成功");
        Intent intent = new Intent();
        intent.putExtra("YXkehu", "ok");
        setResult(RESULT_OK, intent);
        this.finish();
    }


    /**
     * Only resultCode is checked, so any OK result is read as a contact uri. Name and contact id
     * come from the first row of the picked contact, and a second query lists that contact's phone
     * rows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ContentResolver reContentResolverol = getContentResolver();
            Uri contactData = data.getData();
            // managedQuery hands this cursor to the activity to manage, so unlike the phone cursor
            // it is not closed here.
            @SuppressWarnings("deprecation")
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
            String username = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String contactId = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = reContentResolverol.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = "
                            + contactId, null, null);
            // Each phone row overwrites etPhone, so with several numbers the last one listed
            // remains. Spaces and dashes are stripped first, e.g. "12 34-56" becomes "123456".
            while (phone.moveToNext()) {
                String usernumber = phone
                        .getString(phone
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                usernumber = usernumber.replaceAll(" ", "");
                usernumber = usernumber.replaceAll("-", "");
                etPhone.setText("" + usernumber);
            }
            phone.close();
            // The name is set only after all phone rows have been read.
            etusername.setText("" + username);
        }
    }

}
