// Stand-in for the GridPasswordView widget (not served by any registry reachable here): only the members this app calls.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A fixed-length input: a LinearLayout holding one EditText. The length is 11, the phone number
 * the app's screens take. Input starts hidden; togglePasswordVisibility shows it.
 */
public class GridPasswordView extends LinearLayout {
    public interface OnPasswordChangedListener {
        void onTextChanged(String psw, boolean isDel);

        void onInputFinish(String psw);
    }

    /**
     * The length is fixed here and no layout attribute is read, unlike the library, which takes
     * the number of boxes from the view's XML attributes.
     */
    private static final int LENGTH = 11;
    private final EditText edit;
    private OnPasswordChangedListener listener;
    private boolean visible;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        edit = new EditText(context);
        edit.setSingleLine(true);
        edit.setFilters(new InputFilter[] {new InputFilter.LengthFilter(LENGTH)});
        edit.addTextChangedListener(new TextWatcher() {
            private int before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int b, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) return;
                String psw = s.toString();
                listener.onTextChanged(psw, psw.length() < before);
                if (psw.length() == LENGTH && edit.getText().toString().equals(psw)) {
                    listener.onInputFinish(psw);
                }
            }
        });
        applyVisibility();
        addView(edit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    public void setPassword(String password) {
        edit.setText(password);
        edit.setSelection(edit.length());
    }

    public String getPassWord() {
        return edit.getText().toString();
    }

    public void clearPassword() {
        edit.setText("");
    }

    public void setPasswordType(PasswordType type) {
        // Only NUMBER changes the input type in this stub; the library's PasswordType also has
        // text kinds, which change how input is taken and shown.
        if (type == PasswordType.NUMBER) edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        applyVisibility();
    }

    public void togglePasswordVisibility() {
        visible = !visible;
        applyVisibility();
    }

    private void applyVisibility() {
        edit.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        edit.setSelection(edit.length());
    }
}
