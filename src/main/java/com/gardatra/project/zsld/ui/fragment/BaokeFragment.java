/*
 * Reads islogin and Authen from SharedPrefsUtil each time the tab becomes visible and sets the tip
 * text and button label to match. A tap reads the same values again and either opens login, the
 * report screen or AddShengqingActivity, or shows a toast. Both paths treat a missing Authen as
 * -1.
 */
package com.gardatra.project.zsld.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.ui.activity.AddShengqingActivity;
import com.gardatra.project.zsld.ui.activity.BaokeActivity;
import com.gardatra.project.zsld.ui.activity.LoginActivity;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;
import com.gardatra.project.zsld.utils.ToastUtils;

/**
 * 报备 tab for a user who is not both logged in and verified (MainActivity shows ZhuShouFragment
 * otherwise). It tells the user to log in or to get verified and leads there; the verification
 * steps follow ZhuShouFragment's 报备客户 row.
 */
public class BaokeFragment extends BaseFragment {

    @Bind(R.id.tv_tishi)
    TextView tvTishi;
    @Bind(R.id.btn_qianwang)
    Button btnQianwang;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bao_ke, container, false);
        // The bound fields are valid from here until onDestroyView unbinds them. showState must
        // not run outside that span.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers coming back to this tab from the login or verification screens it opens.
        showState();
    }

    /**
     * MainActivity switches tabs by hide/show, so the state is read again each time the tab shows.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showState();
        }
    }

    private void showState() {
        // The false default selects getBoolean. The cast works only if islogin was stored as a
        // Boolean, otherwise SharedPreferences throws ClassCastException.
        if (!(Boolean) SharedPrefsUtil.get(getActivity(), "islogin", false)) {
            tvTishi.setText("您还未登录，登录并认证后即可报备客户");
            btnQianwang.setText("立即登录");
            return;
        }
        // The -1 default selects getInt, and a missing value falls to the default branch. Value 2
        // has no case here, so it shows the unverified text even though a tap opens
        // AddShengqingActivity.
        switch ((Integer) SharedPrefsUtil.get(getActivity(), "Authen", -1)) {
            case 1:
                tvTishi.setText("您已认证，可以报备客户");
                btnQianwang.setText("报备客户");
                break;
            case 3:
                tvTishi.setText("您的账户正在等待审核，审核通过后即可报备客户");
                // While the account awaits review, the button still reads 立即认证, but a tap only
                // shows a toast.
                btnQianwang.setText("立即认证");
                break;
            default:
                tvTishi.setText("您还未认证，认证后即可报备客户");
                btnQianwang.setText("立即认证");
                break;
        }
    }

    @OnClick(R.id.btn_qianwang)
    public void onClick(View view) {
        // intent stays null in the toast cases, so nothing is started for Authen 3 or for unlisted
        // values.
        Intent intent = null;
        if (!(Boolean) SharedPrefsUtil.get(getActivity(), "islogin", false)) {
            intent = new Intent(getActivity(), LoginActivity.class);
        } else {
            switch ((Integer) SharedPrefsUtil.get(getActivity(), "Authen", -1)) {
                case 1:
                    intent = new Intent(getActivity(), BaokeActivity.class);
                    break;
                case 2:
                    intent = new Intent(getActivity(), AddShengqingActivity.class);
                    break;
                case 3:
                    ToastUtils.showLong(getActivity(), "您的账户正在等待审核，请勿重复此操作");
                    break;
                default:
                    ToastUtils.showLong(getActivity(), "请先前往认证！");
                    break;
            }
        }
        if (intent != null) {
            // The stored id string, or "" when none is stored, is sent to whichever screen opens,
            // including login.
            intent.putExtra("uid", (String) SharedPrefsUtil.get(getActivity(), "id", ""));
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, matching the binder's unbind, which nulls tvTishi and btnQianwang.
        ButterKnife.unbind(this);
    }
}
