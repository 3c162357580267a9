// Stand-in for the SVProgressHUD progress overlay (not served by any registry reachable here): only the members this app calls.
package com.bigkoo.svprogresshud;

import android.content.Context;

/** The app only creates the overlay (BaseFragment) and never shows it, so creating is all there is. */
public class SVProgressHUD {
    private final Context context;

    public SVProgressHUD(Context context) {
        this.context = context;
    }
}
