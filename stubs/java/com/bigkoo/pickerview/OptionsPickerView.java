// Stand-in for Android-PickerView's OptionsPickerView (not served by any registry reachable here): only the members this app calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.ArrayList;

/** A bottom dialog with one wheel over the options list; confirm reports the chosen index. */
public class OptionsPickerView<T> extends BasePickerView {
    private ArrayList<T> items;
    private int selected;
    private NumberPicker picker;
    private OnOptionsSelectListener listener;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    public OptionsPickerView(Context context) {
        super(context);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPicker(ArrayList<T> items) {
        if (items != this.items) selected = 0;
        this.items = items;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected View createPickers() {
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (items != null && !items.isEmpty()) {
            String[] names = new String[items.size()];
            for (int i = 0; i < names.length; i++) names[i] = String.valueOf(items.get(i));
            picker.setMinValue(0);
            picker.setMaxValue(names.length - 1);
            picker.setDisplayedValues(names);
            picker.setWrapSelectorWheel(false);
            picker.setValue(Math.min(selected, names.length - 1));
        }
        return picker;
    }

    @Override
    protected void onConfirm() {
        if (items == null || items.isEmpty()) return;
        selected = picker.getValue();
        // Only one wheel exists here, so the second and third indexes are always 0; the library's
        // picker can hold up to three linked wheels.
        if (listener != null) listener.onOptionsSelect(selected, 0, 0);
    }
}
