/*
 * builder() must run before any setter or show. It creates the dialog and a vertical body of
 * title, message and button row, which the setters fill in. Title and message stay hidden until
 * set. Each button call appends a button to the right-aligned row in call order. The click handler
 * runs the caller's listener and then may close the dialog.
 */
package com.gardatra.project.zsld.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardatra.project.zsld.utils.DensityUtils;

/**
 * A builder-style dialog: title, message and up to two buttons. A button runs its listener, then
 * closes the dialog.
 */
public class AlertDialog {

    protected final Context context;

    protected Dialog dialog;

    /**
     * body is protected so subclasses can insert views into it. The button row is always its last
     * child.
     */
    protected LinearLayout body;

    private TextView title;

    private TextView msg;

    private LinearLayout buttons;

    /** Whether the positive button closes the dialog after its listener. */
    protected boolean dismissOnPositive = true;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        int pad = DensityUtils.dp2px(context, 16);
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setBackgroundColor(Color.WHITE);
        // The bottom padding is half the rest. With 16dp at density 2, that is 32px on three sides
        // and 16px below the buttons.
        body.setPadding(pad, pad, pad, pad / 2);
        title = text(18, Color.parseColor("#333333"));
        msg = text(15, Color.parseColor("#555555"));
        buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        body.addView(title);
        body.addView(msg);
        body.addView(buttons);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content is 280dp wide and as tall as its children.
        dialog.setContentView(body, new ViewGroup.LayoutParams(DensityUtils.dp2px(context, 280), ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    private TextView text(int sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setPadding(0, 0, 0, DensityUtils.dp2px(context, 12));
        // GONE rather than INVISIBLE, so an unset title or message takes no space.
        view.setVisibility(View.GONE);
        return view;
    }

    public AlertDialog setTitle(String text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String text) {
        msg.setText(text);
        msg.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        // dismissOnPositive is read when the button is made. A subclass must set it before this
        // call, for example in its constructor.
        return button(text, listener, dismissOnPositive);
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return button(text, listener, true);
    }

    private AlertDialog button(String text, final View.OnClickListener listener, final boolean dismiss) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(Color.parseColor("#E8A317"));
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed. The button then only closes the dialog, or, as a
                // positive button with dismissOnPositive false, does nothing.
                if (listener != null) {
                    listener.onClick(v);
                }
                if (dismiss) {
                    dismiss();
                }
            }
        });
        buttons.addView(button);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // Only a showing dialog is dismissed, so a second call, or one before show, does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
