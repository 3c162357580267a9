// Stand-in for the Baidu map SDK (not served by any registry reachable here): only the members this app calls.
package com.baidu.mapapi.map;

/** A marker icon, kept as its drawable resource id. */
public class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
