// Stand-in for Android-PickerView's TimePickerView (not served by any registry reachable here): only the members this app calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/** A bottom dialog with year / month / day / hour / minute wheels; confirm reports the Date. */
public class TimePickerView extends BasePickerView {
    public enum Type {ALL}

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Calendar time = Calendar.getInstance();
    private boolean cyclic;
    private OnTimeSelectListener listener;
    private NumberPicker year, month, day, hour, minute;

    /**
     * The type is ignored and all five wheels always show, whereas the library's other types leave
     * some of them out.
     */
    public TimePickerView(Context context, Type type) {
        super(context);
    }

    public void setTime(Date date) {
        time.setTime(date == null ? new Date() : date);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected View createPickers() {
        LinearLayout row = new LinearLayout(context);
        year = wheel(row, 1900, 2100, time.get(Calendar.YEAR));
        month = wheel(row, 1, 12, time.get(Calendar.MONTH) + 1);
        day = wheel(row, 1, time.getActualMaximum(Calendar.DAY_OF_MONTH), time.get(Calendar.DAY_OF_MONTH));
        hour = wheel(row, 0, 23, time.get(Calendar.HOUR_OF_DAY));
        minute = wheel(row, 0, 59, time.get(Calendar.MINUTE));
        NumberPicker.OnValueChangeListener fixDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(year.getValue(), month.getValue() - 1, 1);
                day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        year.setOnValueChangedListener(fixDays);
        month.setOnValueChangedListener(fixDays);
        return row;
    }

    private NumberPicker wheel(LinearLayout row, int min, int max, int value) {
        NumberPicker p = new NumberPicker(context);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setValue(value);
        p.setWrapSelectorWheel(cyclic);
        row.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    @Override
    protected void onConfirm() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, day.getValue(), hour.getValue(), minute.getValue());
        time.setTime(c.getTime());
        if (listener != null) listener.onTimeSelect(c.getTime());
    }
}
