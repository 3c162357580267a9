/*
 * Lets the user pick a housing project from a server list, sorted by pinyin, with an A–Z side
 * index and a search box. addloupandata fetches every project or, when search is set, only the
 * matching ones. A reply whose result is 1 goes to doloupandataSuccess, which builds the name
 * array, the sorted PersonBean list and the adapter. Tapping a row stores the project name and its
 * id in shared preferences, posts a Baobei event and closes the activity.
 */
package com.gardatra.project.zsld.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.jude.rollviewpager.SideBar;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.bean.Baobei;
import com.gardatra.project.zsld.bean.PersonBean;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.adapter.SortAdapter;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.PinyinComparator;
import com.gardatra.project.zsld.utils.PinyinUtils;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择楼盘
 */
public class ChoseLouPanActivity extends BaseActivity {

    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.dialog)
    TextView dialog;
    @Bind(R.id.sidebar)
    SideBar sidebar;
    @Bind(R.id.et_search)
    EditText etSearch;
    private String[] loupan;
    private List<PersonBean> data;
    private SortAdapter sortadapter;
    private List<Map<String,String>> loupandata;
    /**
     * search stays null until the user submits non-empty text, and addloupandata reads it to
     * choose the URL.
     */
    private String search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_lou_pan);
        ButterKnife.bind(this);
        setTitleName(" ");
        back();

        initdata();
        addloupandata();
    }

    private void initdata() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty value after trim becomes null, so the full list is requested. Otherwise
                // the list is filtered by the typed text.
                search = etSearch.getText().toString().trim();
                if (search.isEmpty()){
                    search = null;
                }
                addloupandata();

                // Returning false leaves the editor action unconsumed, so the keyboard's default
                // handling still runs.
                return false;
            }
        });
    }

    private void addloupandata() {
        RequestListener l=new RequestListener() {
            @Override
            public void requestSuccess(String json) {
                if (!TextUtils.isEmpty(json)){
                    JLog.e(json);
                    try {
                        JSONObject jsonObject=new JSONObject(json);
                        int result=jsonObject.getInt("result");
                        // A result of 0 shows a failure toast, 1 shows the list, and any other
                        // value shows an empty-list toast. A body that is not JSON, or that lacks
                        // "result", is only logged.
                        if (result==0){
                            ToastUtils.showLong(ChoseLouPanActivity.this,"楼盘获取失败");
                        }else if (result==1){
                            doloupandataSuccess(json);
                        }else {
                            ToastUtils.showLong(ChoseLouPanActivity.this,"楼盘信息为空");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtils.showLong(ChoseLouPanActivity.this, VolleyErrorHelper.getMessage(e, ChoseLouPanActivity.this));

            }
        };
        String Url;
        // Example: search "abc" gives GET_ALL_HOUSING + "/name/abc". Uri.encode percent-encodes
        // spaces, slashes and non-ASCII text, so the name stays a single path segment.
        if (search!=null){
            Url=Configs.GET_ALL_HOUSING+"/name/"+Uri.encode(search);
        }else {
            Url=Configs.GET_ALL_HOUSING;
        }
        IRequest.get(this, Url, l);
    }

    private void doloupandataSuccess(String json) {
        List<Map<String,String>> parsed = CommonUtils.parseListKeyMaps("data", json);
        // An empty parsed list leaves the previous loupandata, adapter and listeners in place, so
        // a search with no matches keeps showing the last results.
        if (parsed.size()!=0){
            loupandata = parsed;
            loupan=new String[loupandata.size()];
            for (int i = 0; i <loupandata.size(); i++) {
                loupan[i]=loupandata.get(i).get("product_name");
            }
            // While a letter on the side bar is being touched, that letter is shown in the dialog
            // text view.
            sidebar.setTextView(dialog);
            //设置右侧触摸监听
            sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

                @Override
                public void onTouchingLetterChanged(String s) {
                    //该字母首次出现的位置
                    int position = sortadapter.getPositionForSelection(s.charAt(0));
                    // A position of -1 means no row starts with that letter, and the list is left
                    // where it is.
                    if (position != -1) {
                        listview.setSelection(position);
                    }

                }
            });
            // Sorting happens before the adapter is built, so row positions follow pinyin order
            // rather than server order. That is why the click handler maps a row back to its id by
            // name.
            data = getData(loupan);
            //按照字母排序
            Collections.sort(data, new PinyinComparator());
            sortadapter = new SortAdapter(this, data);
            listview.setAdapter(sortadapter);
            //点击楼盘名称
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //将楼盘和楼盘的id存入键值
                    SharedPrefsUtil.put(ChoseLouPanActivity.this, "loupan", data.get(position).getName());
                    String baobei_id =null;
                    // The id is found by comparing names with the server list. If names repeat,
                    // the last match wins. If none matches, only the name has been stored and the
                    // activity stays open.
                    for (int i = 0; i <loupandata.size(); i++) {
                        if (loupandata.get(i).get("product_name").equals(data.get(position).getName())){
                            baobei_id=loupandata.get(i).get("id");
                        }
                    }
                    if (baobei_id!=null){
                        SharedPrefsUtil.put(ChoseLouPanActivity.this,"baobei_id",baobei_id);
                        // 通知已选择楼盘
                        EventBus.getDefault().post(new Baobei());
                        finish();
                    }

                }
            });
        }

    }

    /**
     * For each name, gets its full pinyin and upper-cases the first character. A letter A–Z
     * becomes the section key, and anything else falls under "#". Example: pinyin "ming..." gets
     * section "M", while pinyin starting with "1" goes to "#".
     */
    private List<PersonBean> getData(String[] data) {
        List<PersonBean> listarray = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            String pinyin = PinyinUtils.getPingYin(data[i]);
            String Fpinyin = pinyin.substring(0, 1).toUpperCase();
            PersonBean person = new PersonBean();
            person.setName(data[i]);
            person.setPinYin(pinyin);
            if (Fpinyin.matches("[A-Z]")) {
                person.setFirstPinYin(Fpinyin);
            } else {
                person.setFirstPinYin("#");
            }
            listarray.add(person);
        }
        return listarray;
    }
}
