/*
 * Compares a stored IMEI preference with the given one; when they differ it clears all saved
 * preferences, posts a BeExit event and returns true.
 */
package com.gardatra.project.zsld.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jiongbull.jlog.JLog;
import com.gardatra.project.zsld.bean.BeExit;

import de.greenrobot.event.EventBus;

public class AotherLoginUtile {

    /**
     * 检查设备是否唯一，已保存的IMEI与传入的不同时清除本地数据并发送退出事件
     *
     * @param context
     * @param IMEI_new
     */
    public static boolean showdiolg(Context context, String IMEI_new) {
        String IMEI_old = (String) SharedPrefsUtil.get(context, "IMEI", "");
        JLog.e(IMEI_old + "IMEI" + IMEI_new);

        // With no stored value there is nothing to compare, so the result is false; otherwise
        // equals is called on IMEI_new, so it must be non-null.
        if (!TextUtils.isEmpty(IMEI_old)) {
            if (!IMEI_new.equals(IMEI_old)) {
                SharedPrefsUtil.clear(context);
                EventBus.getDefault().post(new BeExit());
                return true;
            }
        }

        return false;
    }
}
