/*
 * Shows a text message as an Android toast that stays up for the long duration.
 */
package com.gardatra.project.zsld.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
