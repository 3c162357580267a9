/*
 * Gives subclasses a progress HUD built in onCreate, a title setter, and an animation that
 * BaokeLoginFragment plays on invalid fields. It also gives one- and two-button alert dialogs that
 * use a no-op listener in place of any null handler.
 */
package com.gardatra.project.zsld.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.widget.AlertDialog;

public class BaseFragment extends Fragment {
    protected SVProgressHUD mSVProgressHUD;
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSVProgressHUD = new SVProgressHUD(getActivity());
    }

    protected void setTitleName(View view, String title) {
        TextView titleText = (TextView) view.findViewById(R.id.textview_title);
        // The layout passed in must contain textview_title; the "" prefix makes a null title show
        // as the text "null".
        titleText.setText(""+title);
    }

    public void translate(View view) {
        // Loads R.anim.myanim afresh on each call and plays it on the given view.
        Animation translateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.myanim);
        view.startAnimation(translateAnimation);
    }
    /**
     * No-op listener used in place of a null button handler.
     */
    private View.OnClickListener moren = new View.OnClickListener() {
        @Override public void onClick(View v) {
        }
    };
    /**
     * The single "确定" button goes in the negative slot, with no title set.
     */
    protected void showDialog(boolean isCancelable, String msg, View.OnClickListener queding) {
        new AlertDialog(getActivity())
                .builder()
                .setMsg(msg)
                .setCancelable(isCancelable)
                .setNegativeButton("确定", queding == null ? moren : queding)
                .show();
    }

    /**
     * Two-button variant with a fixed title; either null handler falls back to moren.
     */
    protected void showDialog(boolean isCancelable, String msg, View.OnClickListener queding, View.OnClickListener quxiao) {
        new AlertDialog(getActivity()).builder()
                .setTitle("温馨提示")
                .setMsg(msg).setCancelable(isCancelable)
                .setPositiveButton("确认", queding == null ? moren : queding)
                .setNegativeButton("取消", quxiao == null ? moren : quxiao)
                .show();
    }
}
