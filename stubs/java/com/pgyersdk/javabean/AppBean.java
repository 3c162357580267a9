// Stand-in for the Pgyer update SDK (not served by any registry reachable here): only the members this app calls.
package com.pgyersdk.javabean;

/** Details of a newer app version. */
public class AppBean {
    private final String downloadURL;

    public AppBean(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}
