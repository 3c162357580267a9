package com.gardatra.project.zsld.widget;

import android.content.Context;
import android.view.View;

/**
 * An AlertDialog that shows a view of the caller's as its message. Its positive button leaves
 * closing to the caller, who checks the view's input first.
 */
public class DialogUtils extends AlertDialog {

    public DialogUtils(Context context) {
        super(context);
        dismissOnPositive = false;
    }

    public DialogUtils setMsgView(View view) {
        body.addView(view, body.getChildCount() - 1);
        return this;
    }
}
