/*
 * Hosts two listing screens as fragments in one container and switches between them with a radio
 * group. onCreate shows the company and operator names, reuses any fragments the manager restored,
 * and adds the first fragment if needed. Each later tab change hides both managed fragments and
 * then shows or adds the chosen one.
 */
package com.gardatra.project.zsld.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.ui.fragment.FangYuanShenBiFragment;
import com.gardatra.project.zsld.ui.fragment.FangYuanShenGLFragment;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;

import java.util.List;

/**
 * 房源管理
 */
public class FangYuanGLActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.tv_msg)
    TextView tv_msg;

    private RadioGroup mGadioGroup;
    private FragmentManager fragmentManager;
    private FangYuanShenBiFragment mFangYuanShenBiFragment;
    private FangYuanShenGLFragment mFangYuanShenGLFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fang_yuan_gl);
        ButterKnife.bind(this);
        setTitleName("房源管理");
        back();

        tv_msg.setText((String) SharedPrefsUtil.get(this, "company_name", "")
                + "  |  操作者：" + (String) SharedPrefsUtil.get(this, "user_name", ""));

        fragmentManager = getSupportFragmentManager();
        mGadioGroup = (RadioGroup) findViewById(R.id.rdg_main);
        mGadioGroup.setOnCheckedChangeListener(this);
        mFangYuanShenBiFragment = new FangYuanShenBiFragment();
        mFangYuanShenGLFragment = new FangYuanShenGLFragment();
        // After recreation the manager already holds the earlier fragments, so those instances
        // replace the fresh ones. Adding the fresh ones as well would stack duplicates in the
        // container.
        List<Fragment> restored = fragmentManager.getFragments();
        if (restored != null) {
            for (Fragment f : restored) {
                if (f instanceof FangYuanShenBiFragment) mFangYuanShenBiFragment = (FangYuanShenBiFragment) f;
                else if (f instanceof FangYuanShenGLFragment) mFangYuanShenGLFragment = (FangYuanShenGLFragment) f;
            }
        }
        // Only the first tab's fragment is added up front, unless it was restored. The second is
        // added the first time its tab is chosen.
        if (!mFangYuanShenBiFragment.isAdded())
            fragmentManager.beginTransaction().add(R.id.center_layout, mFangYuanShenBiFragment).commit();
    }

    /**
     * Hides every managed fragment the manager holds, the target included, then shows the target
     * if it is present or adds it if not. State loss is allowed so that a tab change after state
     * was saved does not throw.
     */
    private void showFrag(Fragment mTo) {
        List<Fragment> frags = fragmentManager.getFragments();
        for (Fragment f : frags) {
            if (f == mFangYuanShenBiFragment || f == mFangYuanShenGLFragment)
                fragmentManager.beginTransaction().hide(f).commitAllowingStateLoss();
        }
        if (frags.contains(mTo)) {
            fragmentManager.beginTransaction().show(mTo).commitAllowingStateLoss();
        } else if (!mTo.isAdded()) {
            fragmentManager.beginTransaction().add(R.id.center_layout, mTo).commitAllowingStateLoss();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the two tabs are ignored.
        switch (checkedId) {
            case R.id.shangjiafangyuan://上架房源
                showFrag(mFangYuanShenBiFragment);
                break;
            case R.id.fangyuanku://房源库
                showFrag(mFangYuanShenGLFragment);
                break;
            default:
                break;
        }
    }
}
