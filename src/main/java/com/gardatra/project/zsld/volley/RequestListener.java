package com.gardatra.project.zsld.volley;

import com.android.volley.VolleyError;

/**
 * This callback receives the raw response string. RequestJsonListener receives a parsed object
 * instead.
 */
public interface RequestListener {

	/**
	 * 当获取到服务端响应数据之后会触发该方法
	 * 
	 * @param response
	 */
	public void requestSuccess(String response);

	/**
	 * 当获取到服务端发生异常之后会触发该方法
	 * 
	 * @param error
	 */
	public void requestError(VolleyError error);
}
