/*
 * Stores the account's values in one private preferences file. put picks the typed setter from the
 * value's runtime type, and get picks the getter from the default's type. A key must therefore be
 * read with a default of the same type it was written with.
 */
package com.gardatra.project.zsld.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The account's stored values, read and written by the type of the default or of the value.
 */
public class SharedPrefsUtil {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Strings and any other types, null included, are stored as String.valueOf text, so
            // null becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        // commit writes synchronously; its success result is not checked.
        editor.commit();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // The default must be a String or null here, otherwise the cast throws ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }

    public static void clear(Context context) {
        // Removes every key in the file, including islogin, Authen and id, which BaokeFragment
        // reads.
        prefs(context).edit().clear().commit();
    }
}
