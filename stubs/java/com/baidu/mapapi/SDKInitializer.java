// Stand-in for the Baidu map SDK (not served by any registry reachable here): only the members this app calls.
package com.baidu.mapapi;

import android.content.Context;

/** Nothing to set up for the stand-in map. */
public final class SDKInitializer {
    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }
}
