/*
 * Shows the contact names from the "data" string-array extra as a checkable list and returns the
 * chosen ones to the caller. Row taps and the select-all checkbox both write to the selection map
 * that MyLianxiAdapter exposes statically, keyed by row position. The confirm view reads that same
 * map back, joins the chosen names and positions, and finishes with RESULT_OK. initdate must run
 * after ButterKnife.bind, because it uses the bound views.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.ui.adapter.MyLianxiAdapter;
import com.gardatra.project.zsld.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ChoseFrendActivity extends BaseActivity {

    @Bind(R.id.cb_quanxuan)
    CheckBox cbQuanxuan;
    @Bind(R.id.lv_lianxiren)
    ListView lvLianxiren;
    @Bind(R.id.tv_queding)
    TextView tvQueding;

    private String[] data;
    private MyLianxiAdapter mAdapter;
    private ArrayList<String> list;
    private String alldata;
    private boolean quanxuan = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_frend);
        ButterKnife.bind(this);
        back();

        setTitleName("选择联系人");
        // A missing extra leaves data null, and initdate then builds an empty list instead of
        // failing.
        data = getIntent().getStringArrayExtra("data");
        initdate();
    }

    private void initdate() {
        list = new ArrayList<>();
        if (data != null) {
            // 获取数据
            for (int i = 0; i < data.length; i++) {
                list.add(data[i]);
            }
        }
        mAdapter = new MyLianxiAdapter(list, this);
        lvLianxiren.setAdapter(mAdapter);
        lvLianxiren.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // 获取Holder
                MyLianxiAdapter.ViewHolder holder = (MyLianxiAdapter.ViewHolder) view.getTag();
                // The row's own CheckBox is toggled through its holder for immediate feedback. Its
                // new state is then copied into the shared map, which is what onClick reads.
                holder.cb.toggle();
                // 将CheckBox的选中状况记录下来
                MyLianxiAdapter.getIsSelected().put(position, holder.cb.isChecked());
            }
        });
        cbQuanxuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the click listener runs, the checkbox has already switched state, so
                // isChecked gives the new value. Every position from 0 to list.size()-1 gets that
                // value, and notifyDataSetChanged redraws the visible rows.
                if (cbQuanxuan.isChecked()) {
                    for (int i = 0; i < list.size(); i++) {

                        MyLianxiAdapter.getIsSelected().put(i, true);// 将CheckBox都设置成选中状态
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {

                        MyLianxiAdapter.getIsSelected().put(i, false);// 将CheckBox都设置成未选中状态
                    }
                }
                mAdapter.notifyDataSetChanged();// 最后通知适配器更新
            }
        });
    }

    @OnClick(R.id.tv_queding)
    public void onClick() {

        // Keys 0 to size-1 are read in order, and each key is used as a list index. Example: names
        // {A,B,C} with positions 0 and 2 selected give "A,C," with a trailing comma, and ids
        // [0,2].
        StringBuilder sb = new StringBuilder();
        HashMap<Integer, Boolean> xuanzhongdata = MyLianxiAdapter.getIsSelected();
        ArrayList<Integer> arrayList = new ArrayList<>();
        if (xuanzhongdata != null) {
            for (int i = 0; i < xuanzhongdata.size(); i++) {
                if (xuanzhongdata.get(i)) {
                    sb.append(list.get(i) + ",");
                    arrayList.add(i);
                }
            }
        }

        ToastUtils.showLong(this, "您选择了" + sb.toString());
        Intent intent = new Intent();
        // The joined names go under "xuanzhongdata" and the chosen positions under "xuanzhongid"
        // for the caller's onActivityResult.
        intent.putExtra("xuanzhongdata", "" + sb.toString());
        intent.putIntegerArrayListExtra("xuanzhongid",arrayList);
        setResult(RESULT_OK, intent);
        finish();
    }
}
