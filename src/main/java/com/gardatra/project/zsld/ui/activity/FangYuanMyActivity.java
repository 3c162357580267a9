/*
 * Hosts two fragments in fl_fangyuan and swaps between them, hiding one and showing the other,
 * whenever the radio group's checked button changes. onCreate first looks up each fragment by its
 * class-name tag, so after a restart the instances restored by the FragmentManager are reused
 * instead of being added a second time. Only the first tab's fragment is added up front; the other
 * is added on its first selection. A title-bar button opens UploadFYOneActivity.
 */
package com.gardatra.project.zsld.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.ui.activity.uploadfy.UploadFYOneActivity;
import com.gardatra.project.zsld.ui.fragment.FangYuanKuFragment;
import com.gardatra.project.zsld.ui.fragment.ShangJiaFangYuanFragment;

/**
 * 我的房源: the user's own listings in two tabs, 上架房源 (ShangJiaFangYuanFragment) and 房源库
 * (FangYuanKuFragment), switched like FangYuanGLActivity's. The title's 发布 starts the new-listing
 * flow (uploadfy), whose last step comes back here.
 */
public class FangYuanMyActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.rdg_fangyuan)
    RadioGroup rdgFangyuan;

    private ShangJiaFangYuanFragment mShangJiaFangYuanFragment;
    private FangYuanKuFragment mFangYuanKuFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fang_yuan_my);
        ButterKnife.bind(this);
        setTitleName("我的房源");
        back();
        setRightName("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FangYuanMyActivity.this, UploadFYOneActivity.class));
            }
        });
        // The tags are the class names, the same tags used when adding, so these lookups find
        // fragments restored with the activity's saved state.
        mShangJiaFangYuanFragment = (ShangJiaFangYuanFragment) getSupportFragmentManager().findFragmentByTag(ShangJiaFangYuanFragment.class.getName());
        mFangYuanKuFragment = (FangYuanKuFragment) getSupportFragmentManager().findFragmentByTag(FangYuanKuFragment.class.getName());
        if (mFangYuanKuFragment == null) {
            mFangYuanKuFragment = new FangYuanKuFragment();
        }
        // ShangJiaFangYuanFragment is added only when none was restored; the other fragment is
        // only created here and stays unattached until its tab is picked.
        if (mShangJiaFangYuanFragment == null) {
            mShangJiaFangYuanFragment = new ShangJiaFangYuanFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fangyuan, mShangJiaFangYuanFragment, ShangJiaFangYuanFragment.class.getName()).commit();
        }
        rdgFangyuan.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than rbtn_fangyuanku selects ShangJiaFangYuanFragment, and hide is
        // always the other one of the pair.
        Fragment show = checkedId == R.id.rbtn_fangyuanku ? mFangYuanKuFragment : mShangJiaFangYuanFragment;
        Fragment hide = show == mFangYuanKuFragment ? mShangJiaFangYuanFragment : mFangYuanKuFragment;
        if (show.isAdded()) {
            getSupportFragmentManager().beginTransaction().hide(hide).show(show).commitAllowingStateLoss();
        } else {
            // On first selection the fragment is added with its class name as tag, the same tag
            // onCreate looks for after a restart.
            getSupportFragmentManager().beginTransaction().hide(hide).add(R.id.fl_fangyuan, show, show.getClass().getName()).commitAllowingStateLoss();
        }
    }
}
