// Stand-in for the Pgyer crash-report SDK (not served by any registry reachable here): only the members this app calls.
package com.pgyersdk.crash;

import android.content.Context;

/** No crash-report service here: register and unregister do nothing. */
public final class PgyCrashManager {
    private PgyCrashManager() {
    }

    public static void register(Context context) {
    }

    public static void unregister() {
    }
}
