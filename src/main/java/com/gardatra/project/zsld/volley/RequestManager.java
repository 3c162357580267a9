package com.gardatra.project.zsld.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the one Volley queue of the app. Requests are tagged with the Context that sent them.
 */
public class RequestManager {

    private static RequestQueue mRequestQueue;

    static synchronized void add(Context context, Request<?> request) {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        request.setTag(context);
        mRequestQueue.add(request);
    }

    public static void cancelAll(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }
}
