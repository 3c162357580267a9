/*
 * Project search screen that loads area, features and property choice lists for the saved cityid,
 * shows them as radio buttons and two grids, and opens AfterSearchActivity with the chosen ids or
 * with typed text. onCreate reads the uid extra and the city id, then initdata sends a GET whose
 * success handler passes the data object to doaddSearchSuccess, which fills list, list1 and list2,
 * builds the adapters and calls init to attach them. The indexes click1, click2 and click3 are
 * written by the radio and grid listeners and by onViewClicked, and read by onClick. Every
 * launched intent carries the received uid.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.bean.Baobei;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.adapter.AdapterSearch_tese;
import com.gardatra.project.zsld.ui.adapter.AdapterSearch_wuye;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//项目搜索
public class SearchActivity extends BaseActivity {

    @Bind(R.id. gv_wuye )
    GridView gvWuye ;
    @Bind(R.id. gv_tese )
    GridView gvTese ;
    @Bind(R.id. et_search )
    EditText etSearch ;
    @Bind(R.id. rdb_buxian )
    RadioButton rdbBuxian ;
    @Bind(R.id. rdb_loupan )
    RadioButton rdbLoupan ;
    @Bind(R.id. rdb_dongtai )
    RadioButton rdbDongtai ;
    @Bind(R.id. rdb_baoke )
    RadioButton rdbBaoke ;
    @Bind(R.id. rdb_user )
    RadioButton rdbUser ;
    @Bind(R.id.rdg_main)
    RadioGroup rdgMain;
    // 特色搜索适配器
    private AdapterSearch_tese adapterSearchtese;
    // 物业搜索适配器
    private AdapterSearch_wuye adapterSearchwuye;
    /**
     * Rows parsed from search0; row i supplies the text of the i-th radio button in rdgMain, and
     * its id is read back through click1.
     */
    private List<Map<String, String>> list = null;
    private List<Map<String, String>> list1 = null;
    private List<Map<String, String>> list2 = null;
    private String areaid;
    //点击物业
    private int click3;
    //点击特色
    private int click2;
    //点击地区
    private int click1;
    private String uid;


    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search );
        ButterKnife.bind( this );
        setTitleName( "项目搜索" );
        back();
        uid = getIntent().getStringExtra( "uid" );
        //获取城市id
        areaid=(String) SharedPrefsUtil.get(SearchActivity.this,"cityid", "");

        if (TextUtils.isEmpty(areaid)){
            areaid="503";
        }
        //请求数据
        initdata();


        adddataView();
        //点击事件
        rdgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
             public void onCheckedChanged(RadioGroup group, int checkedId) {
                 switch (checkedId) {
                case R.id.rdb_buxian:// 不限
                 click1 = 0;
                              break;
                case R.id.rdb_loupan:

                                click1 = 1;
                                break;
                case R.id.rdb_dongtai:

                                click1 = 2;
                                break;
                case R.id.rdb_baoke:
                              click1=3;
                 break;
                case R.id.rdb_user:
                              click1 = 4;
                 break;

            }
            }  } );
    }
    private void adddataView() {



    }


    //获取地区，特色，物业信息
    private void initdata () {
        //创建请求监听
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess ( String result ) {
                if (!TextUtils.isEmpty( result )) {
                    JLog.e(result);
                    try {
                        JSONObject mJSONObject = new JSONObject( result );
                        // data is read before result is checked, so a response without data throws
                        // JSONException, which is caught and printed, and no toast appears even
                        // when result is 0.
                        int resul = mJSONObject.getInt( "result" );
                        String data = mJSONObject.getString( "data" );

                        // Only result 1 leads to parsing; 0 and every other value end in a toast.
                        if (resul == 0) {
                            ToastUtils.showLong( SearchActivity.this, "搜索信息获取失败" );
                        } else if (resul == 1) {

                            doaddSearchSuccess(data);
                        }else {
                            ToastUtils.showLong( SearchActivity.this, "暂无搜索信息" );
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
            @Override
            public void requestError ( VolleyError error ) {
                ToastUtils.showLong( SearchActivity.this, VolleyErrorHelper.getMessage( error, SearchActivity.this ) );


            }
        };
        //访问网络 获取信息
        JLog.e(areaid+"a");
        // The path ends in the area id, for example search/508/city/503 when no city was saved;
        // the reply arrives in listener.
        IRequest.get( this, Configs.SEARCH +"search/508/city/"+areaid, listener );

    }
//解析查出的信息
    private void doaddSearchSuccess(String data){


        // All three keys must be present: a missing one makes getString throw before any list is
        // assigned, so all three keep their earlier values.
        try {
            JSONObject mJSONObject = new JSONObject(data);
            String search0=mJSONObject.getString("search0");
            String search1=mJSONObject.getString("search1");
            String search2=mJSONObject.getString("search2");
             //地区搜索
                 list = CommonUtils.parseListKeyMaps( "children",search0);
            //特色搜索
                 list1 = CommonUtils.parseListKeyMaps( "children", search1 );
            //物业搜索
                 list2 = CommonUtils.parseListKeyMaps( "children", search2 );
            // The two adapters are built only when the search0 list is non-null; otherwise they
            // stay null and init gives both grids a null adapter.
            if (list!=null){
                if (list1!=null) {
                    adapterSearchtese = new AdapterSearch_tese(this, list1);
                }
                if (list2!=null) {
                    adapterSearchwuye = new AdapterSearch_wuye(this, list2);
                }
            }



        } catch (JSONException e) {
            e.printStackTrace();
        }
        // init runs after the try, so the grids get their adapters and listeners even after a
        // JSONException.
        init();

    }
//初始化View
    private void init () {
        gvTese.setAdapter(adapterSearchtese);
        gvWuye.setAdapter(adapterSearchwuye);
        //设置地区数据
        for (int i=0;list!=null && i<list.size();i++){
            switch (i){
                case 1:
                    rdbLoupan.setText(""+list.get(i).get("type_name"));
                    break;
                case 2:
                    rdbDongtai.setText(""+list.get(i).get("type_name"));
                    break;
                case 3:
                    rdbBaoke.setText(""+list.get(i).get("type_name"));
                    break;
                case 4:
                    rdbUser.setText(""+list.get(i).get("type_name"));
                    break;
            }
        }

//点击特色
      gvTese.setOnItemClickListener( new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick ( AdapterView<?> parent, View view, int position, long id ) {
              // This runs only when the grid shows rows, and those come from adapterSearchtese, so
              // the adapter is non-null here; it records the position for its own state, and
              // click2 keeps it for onClick.
              adapterSearchtese.setClick( position );
              click2 = position;
          }
      } );
     //点击物业
      gvWuye.setOnItemClickListener( new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick ( AdapterView<?> parent, View view, int position, long id ) {
               // Same pattern as the features grid, with the position kept in click3.
               adapterSearchwuye.setClick( position );
               click3 = position;
          }
      } );






    }

//跳转搜索
    @OnClick({R.id.btn_search, R.id.tv_search})
    public void onClick(View view) {
        // Stays null when the typed text is empty, and a null intent skips the launch below.
        Intent intent=null;
        switch (view.getId()) {
            case R.id.btn_search://地区
                intent = new Intent( SearchActivity.this, AfterSearchActivity.class );
                // The size check drops the area extra when the checked index has no row, for
                // example click1 3 with only three rows parsed.
                if (list!=null && click1<list.size()) {
                    String quyu=list.get(click1).get("id");
                    intent.putExtra( "area",quyu );
                }
                //特色
                if (list1!=null) {
                    String teseid=list1.get(click2).get("id");
                    intent.putExtra( "features",teseid );
                }
                //物业
                if (list2!=null){
                    String wuyeid=list2.get( click3 ).get( "id" );
                    intent.putExtra( "property",wuyeid );
                }

                break;
            case R.id.tv_search://项目名称

                String neirong = "" + etSearch.getText().toString().trim();
                if (TextUtils.isEmpty( neirong )) {
                    translate(etSearch);
                    ToastUtils.showLong( SearchActivity.this, "搜索内容不能为空" );

                } else {
                    intent=new Intent( SearchActivity.this, AfterSearchActivity.class );
                    intent.putExtra( "product_name", "" + etSearch.getText().toString().trim() );
                }
                break;

        }

        // Added after the switch, so both search paths pass uid on, even when the starting intent
        // had none.
        if (intent!=null) {
            intent.putExtra( "uid",uid );
            startActivity( intent );
        }

    }

    /**
     * Any posted Baobei event closes this screen, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventToLogin ( Baobei mBaobei ) {
        finish();
    }

    /**
     * Sets all three selections back to index 0, in the adapters and in the click fields, and
     * clears the text. Checking rdbBuxian also fires the radio group listener, which sets click1
     * to 0 as well.
     */
    @OnClick(R.id.tv_fasong)
    public void onViewClicked() {
        //重置搜索栏目
        rdbBuxian.setChecked( true );
        click1=0;
        // The adapters stay null until a successful response, so these checks let a reset run
        // before loading finishes.
        if (adapterSearchtese!=null) {
            adapterSearchtese.setClick( 0 );
        }
        click2=0;
        if (adapterSearchwuye!=null) {
            adapterSearchwuye.setClick( 0 );
        }
        click3=0;
        etSearch.setText( "" );
    }

}
