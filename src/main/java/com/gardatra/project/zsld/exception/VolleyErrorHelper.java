/*
 * Turns a Volley failure into a message string for the user. getMessage sorts the error by type
 * and picks a string resource for timeouts, network failures and anything unrecognised. Server and
 * auth failures go to handleServerError, which may pull an "error" field out of the response body.
 */
package com.gardatra.project.zsld.exception;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gardatra.project.zsld.R;

import java.util.Map;

public class VolleyErrorHelper {

    /**
     * 根据异常返回用户显示的响应的错误消息。
     *
     * @param error
     * @param context
     * @return
     */
    public static String getMessage(Object error, Context context) {

        // Timeouts are tested first and share the server-down text rather than the no-internet
        // one.
        if (error instanceof TimeoutError) {
            return context.getResources().getString(R.string.generic_server_down);
        } else if (isServerProblem(error)) {
            return handleServerError(error, context);
        } if (isNetworkProblem(error)) {
            return context.getResources().getString(R.string.no_internet);
        }
        return context.getResources().getString(R.string.generic_error);
    }

    /**
     * 确定是否为网络错误。
     *
     * @param error
     * @return
     */
    private static boolean isNetworkProblem(Object error) {
        return (error instanceof NetworkError) || (error instanceof NoConnectionError);
    }

    /**
     * 确定是否为服务器错误。
     *
     * @param error
     * @return
     */
    private static boolean isServerProblem(Object error) {
        return (error instanceof ServerError) || (error instanceof AuthFailureError);
    }

    /**
     * 处理服务器错误，解析从服务器可用的错误消息
     *
     * @param err
     * @param context
     * @return
     */
    private static String handleServerError(Object err, Context context) {
        // The cast holds because this method is reached only after isServerProblem matched a
        // VolleyError subclass.
        VolleyError error = (VolleyError) err;

        NetworkResponse response = error.networkResponse;

        String result = null;
        if (response != null) {
            switch (response.statusCode) {
                case 404:
                case 422:
                case 401:
                    // For 404, 422 and 401 the body is read as a flat JSON string map, e.g.
                    // {"error":"bad token"} yields "bad token". The break inside the if leaves the
                    // switch at once and skips the fallback below.
                    try {
                        String value = new String(response.data);
                        Map<String, String> result2 = new Gson().fromJson(value, new TypeToken<Map<String, String>>() {
                        }.getType());
                        if (result2 != null && result2.containsKey("error")) {
                            result = result2.get("error");
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached when the body lacks an "error" key or parsing throws; it falls back
                    // to the exception's own message, which can be null.
                    result = error.getMessage();
                    break;
                default:
                    result = context.getResources().getString(R.string.generic_server_down);
                    break;
            }
        } else {
            // A server error that carries no NetworkResponse gets the generic text.
            result = context.getResources().getString(R.string.generic_error);
        }
         return result;
    }
}
