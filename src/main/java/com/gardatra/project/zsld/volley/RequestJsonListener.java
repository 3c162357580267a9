/*
 * Callback for a Volley request that delivers a typed object T, or a VolleyError.
 */
package com.gardatra.project.zsld.volley;

import com.android.volley.VolleyError;

public interface RequestJsonListener<T> {

    /**
     * 当获取到服务端响应数据之后会触发该方法
     *
     * @param object
     */
    public void requestSuccess(T object);

    /**
     * 当获取到服务端发生异常之后会触发该方法
     *
     * @param error
     */
    public void requestError(VolleyError error);
}
