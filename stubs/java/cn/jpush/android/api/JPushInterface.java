// Stand-in for the JPush push SDK (not served by any registry reachable here): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;

/** No push service here: init and debug mode do nothing, setAlias reports "not available". */
public final class JPushInterface {
    /** Result code given to TagAliasCallback when the push service is not available. */
    private static final int NOT_AVAILABLE = -1;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (callback != null) callback.gotResult(NOT_AVAILABLE, alias, null);
    }
}
