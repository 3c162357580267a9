/*
 * builder() must run before any other call. It creates a bottom-pinned, full-width dialog whose
 * vertical list holds only the cancel row. setTitle puts a grey row on top. Each addSheetItem
 * inserts its row just above cancel, so cancel stays last.
 */
package com.gardatra.project.zsld.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardatra.project.zsld.utils.DensityUtils;

/**
 * A sheet of choices at the bottom of the screen. A choice tells its listener its place, counted
 * from 1, then closes the sheet.
 */
public class ActionSheetDialog {

    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;

    private Dialog dialog;

    private LinearLayout sheet;

    /**
     * This counts the choices added so far and numbers each new one. The title is not counted.
     */
    private int items;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(sheet);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The cancel row closes the dialog and calls no listener.
        TextView cancel = item("取消", "#333333");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sheet.addView(cancel);
        return this;
    }

    private TextView item(String text, String color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(17);
        view.setGravity(Gravity.CENTER);
        // Each row is at least 48dp tall, with 17sp centred text in a colour parsed from a hex
        // string.
        view.setMinHeight(DensityUtils.dp2px(context, 48));
        return view;
    }

    public ActionSheetDialog setTitle(String title) {
        // Index 0 puts the title above everything. A second call stacks another row above the
        // first.
        sheet.addView(item(title, "#888888"), 0);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /** Adds a choice above the cancel line. */
    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Choices are numbered 1, 2, 3 in call order. A null colour falls back to Blue.
        final int which = ++items;
        TextView view = item(text, color == null ? SheetItemColor.Blue.color : color.color);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(which);
                dialog.dismiss();
            }
        });
        // Cancel is always the last child, so inserting at childCount - 1 keeps it below every
        // choice.
        sheet.addView(view, sheet.getChildCount() - 1);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
