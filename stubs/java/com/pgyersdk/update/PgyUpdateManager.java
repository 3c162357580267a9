// Stand-in for the Pgyer update SDK (not served by any registry reachable here): only the members this app calls.
package com.pgyersdk.update;

import android.content.Context;

/** No update service here: every check answers "no update available". */
public final class PgyUpdateManager {
    private PgyUpdateManager() {
    }

    public static void register(Context context, UpdateManagerListener listener) {
        if (listener != null) listener.onNoUpdateAvailable();
    }
}
