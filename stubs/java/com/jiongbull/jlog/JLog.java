// Stand-in for the JLog logging library (not served by any registry reachable here): only the members this app calls.
package com.jiongbull.jlog;

import android.content.Context;
import android.util.Log;

/** Logs to android.util.Log under the tag "JLog" while debug is on. */
public final class JLog {
    private static final String TAG = "JLog";
    private static boolean debug = true;

    private JLog() {
    }

    public static Settings init(Context context) {
        return new Settings();
    }

    public static void e(String msg) {
        if (debug) Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (debug) Log.e(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        if (debug) Log.i(TAG, String.valueOf(msg));
    }

    /** Returned by init: switches logging on or off; writing to a file is not supported here. */
    public static final class Settings {
        public Settings setDebug(boolean on) {
            debug = on;
            return this;
        }

        public Settings writeToFile(boolean on) {
            return this;
        }
    }
}
