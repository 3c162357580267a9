/*
 * Search screen that loads one list of theme choices, shows it in gvZhuti, and opens
 * AfterSearch1Activity either with the chosen theme id and sort order or with typed text. onCreate
 * reads the uid extra and calls initdata, whose GET reply reaches doaddSearchSuccess; that parses
 * search0 into list, builds the adapter and calls init to attach it and the item listener. The
 * grid position click1 and the sort string time are set by listeners and read by onClick, which
 * also handles the reset button tv_fasong.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.jiongbull.jlog.JLog;
import com.jude.rollviewpager.hintview.NoScrollGridView;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.bean.Baobei;
import com.gardatra.project.zsld.exception.VolleyErrorHelper;
import com.gardatra.project.zsld.ui.adapter.AdapterSearch;
import com.gardatra.project.zsld.utils.CommonUtils;
import com.gardatra.project.zsld.utils.ToastUtils;
import com.gardatra.project.zsld.volley.IRequest;
import com.gardatra.project.zsld.volley.RequestListener;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchDongtaiActivity extends BaseActivity {

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind( R.id.gv_zhuti )
    NoScrollGridView gvZhuti;
    @Bind(R.id.rdb_neirong)
    RadioButton rdbNeirong;
    @Bind(R.id.rdb_time_a)
    RadioButton rdbTimeA;
    @Bind(R.id.rdb_time_z)
    RadioButton rdbTimeZ;
    @Bind(R.id.rdg_main)
    RadioGroup rdgMain;

    private AdapterSearch adapterSearch;
    private List<Map<String, String>> list = null;
    /**
     * Grid position of the chosen theme; it stays 0 until a row is tapped, so btn_search uses the
     * first row by default.
     */
    private int click1 = 0;//点击主题
    private String uid;
    /**
     * Sort order sent as add_time: desc, asc, or empty to send none.
     */
    private String time = "";
    @Bind(R.id.v_fenge1)
    View vFenge1;


    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search__dongtai_ );
        ButterKnife.bind( this );
        setTitleName( "动态搜索" );
        back();
        uid = getIntent().getStringExtra( "uid" );

        //请求数据
        initdata();
        //点击事件
        rdgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged ( RadioGroup group, int checkedId ) {
                // rdb_time_a selects desc and rdb_time_z asc. Any other id, rdb_neirong included,
                // falls to default and leaves time as it was, so only the reset in onClick empties
                // it.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rdb_time_a:
                        time = "desc";
                        break;
                    case R.id.rdb_time_z:
                        time = "asc";
                        break;
                    default:
                        break;
                }
            }
        } );

    }



    //获取动态搜索信息
    private void initdata () {
        //创建请求监听
        RequestListener listener = new RequestListener() {
            @Override
            public void requestSuccess ( String result ) {
                if (!TextUtils.isEmpty( result )) {
                    JLog.e(result);
                    try {
                        JSONObject mJSONObject = new JSONObject( result );
                        int resul = mJSONObject.getInt( "result" );
                        String data = mJSONObject.getString( "data" );

                        // Only result 1 leads to parsing; 0 and 2 show toasts, and any other value
                        // does nothing.
                        if (resul == 0) {
                            ToastUtils.showLong( SearchDongtaiActivity.this, "动态搜索信息获取失败" );
                        } else if (resul == 1) {
                            doaddSearchSuccess(data);
                        }else if (resul == 2) {
                            ToastUtils.showLong( SearchDongtaiActivity.this, "暂无动态搜索信息" );
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
            @Override
            public void requestError ( VolleyError error ) {
                ToastUtils.showLong( SearchDongtaiActivity.this, VolleyErrorHelper.getMessage( error, SearchDongtaiActivity.this ) );


            }
        };

        // Unlike the project search, this path carries no city id.
        IRequest.get( this, Configs.SEARCH + "search/514", listener );

    }

    //    解析查出的信息
    private void doaddSearchSuccess ( String data ) {


        try {
            JSONObject mJSONObject = new JSONObject( data );
            String search0 = mJSONObject.getString( "search0" );
            //主题搜索
            list = CommonUtils.parseListKeyMaps( "children", search0 );
            // The adapter is created only for a non-empty list; otherwise gvZhuti gets a null
            // adapter and shows no rows.
            if (list != null) {
                if (list.size()!=0) {
                    adapterSearch = new AdapterSearch( this, list );
                }
            }
            // init sits inside the try, so a parse failure leaves the grid with no adapter and no
            // item listener.
            init();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //    初始化View
    private void init () {
        gvZhuti.setAdapter( adapterSearch );


        gvZhuti.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick ( AdapterView<?> parent, View view, int position, long id ) {
                // The grid only shows rows when adapterSearch exists, so it is non-null here; the
                // position is kept in click1 for onClick.
                adapterSearch.setClick( position );
                click1 = position;
            }
        } );


    }

    @OnClick({R.id.tv_search, R.id.btn_search,R.id.tv_fasong})
    public void onClick(View view) {
        Intent  intent = null;
        switch (view.getId()) {
            case R.id.btn_search://地区
                // A missing or empty list skips the launch, since there is no theme id to send.
                if (list == null || list.isEmpty()) {
                    break;
                }
                // Concatenation turns a missing id into the text null. Example: with rdb_time_z
                // checked and row 2 tapped, the intent carries row 2's id as theme_type and asc as
                // add_time.
                String quyu =  "" + list.get( click1 ).get( "id" );
                intent = new Intent( SearchDongtaiActivity.this, AfterSearch1Activity.class );
                intent.putExtra( "theme_type", quyu );
                if (!TextUtils.isEmpty(time)){
                    intent.putExtra( "add_time",time );
                }

                break;
            case R.id.tv_search://关键字
                String neirong = "" + etSearch.getText().toString().trim();
                if (TextUtils.isEmpty( neirong )) {
                    translate( etSearch );
                    ToastUtils.showLong( SearchDongtaiActivity.this, "搜索内容不能为空" );

                } else {
                    intent = new Intent( SearchDongtaiActivity.this, AfterSearch1Activity.class );
                    intent.putExtra( "product_name", "" + etSearch.getText().toString().trim() );
                }
                break;
            // The reset returns time, the radio group and the grid choice to their defaults and
            // launches nothing, because intent stays null.
            case R.id.tv_fasong:
                time = "";
                rdbNeirong.setChecked( true );
                if (adapterSearch != null) {
                    adapterSearch.setClick( 0 );
                }
                click1 = 0;
                break;
        }
        if (intent!=null) {
            intent.putExtra( "uid",uid );
            startActivity( intent );
        }

    }

    /**
     * Any posted Baobei event finishes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void OnEventToLogin ( Baobei mBaobei ) {
        finish();
    }
}
