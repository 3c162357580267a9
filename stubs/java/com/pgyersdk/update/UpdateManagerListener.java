// Stand-in for the Pgyer update SDK (not served by any registry reachable here): only the members this app calls.
package com.pgyersdk.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pgyersdk.javabean.AppBean;

import org.json.JSONObject;

/** Told by PgyUpdateManager.register whether a newer version exists. */
public abstract class UpdateManagerListener {
    public abstract void onUpdateAvailable(String result);

    public abstract void onNoUpdateAvailable();

    /** Reads the download URL out of the JSON text handed to onUpdateAvailable. */
    public static AppBean getAppBeanFromString(String result) {
        try {
            return new AppBean(new JSONObject(result).optString("downloadURL"));
        } catch (Exception e) {
            return new AppBean("");
        }
    }

    /** Hands the download URL to whatever app opens web links. */
    public static void startDownloadTask(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
