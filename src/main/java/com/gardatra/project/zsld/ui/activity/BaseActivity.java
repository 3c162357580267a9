package com.gardatra.project.zsld.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.gardatra.project.zsld.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

/**
 * The screens' common base: the title bar of layout_title, the shake of an invalid field, runtime
 * permissions, and the EventBus registration of the screens that have @Subscribe methods.
 */
public class BaseActivity extends FragmentActivity {

    private static final int PERMISSION_REQUEST = 1;

    /** Set once the screen is destroyed, so late replies can be dropped. */
    protected boolean isDestory;

    private Runnable permissionGranted;

    private Runnable permissionDenied;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // This screen has no @Subscribe method.
        }
    }

    protected void setTitleName(String title) {
        TextView titleText = (TextView) findViewById(R.id.textview_title);
        titleText.setText("" + title);
    }

    /** Shows the title bar's back button, which closes the screen. */
    protected void back() {
        View back = findViewById(R.id.imageview_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void setRightName(String name, View.OnClickListener listener) {
        TextView right = (TextView) findViewById(R.id.textview_right);
        right.setText(name);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(listener);
    }

    /** Plays the shared shake animation that marks an invalid input. */
    public void translate(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.myanim));
    }

    /**
     * Runs granted when the permission is held or given, denied when it is refused; either may be
     * null.
     */
    protected void requestPermission(String permission, Runnable granted, Runnable denied) {
        if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            run(granted);
        } else {
            permissionGranted = granted;
            permissionDenied = denied;
            ActivityCompat.requestPermissions(this, new String[]{permission}, PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST) {
            boolean ok = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            run(ok ? permissionGranted : permissionDenied);
            permissionGranted = null;
            permissionDenied = null;
        }
    }

    private static void run(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    protected void onDestroy() {
        isDestory = true;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
