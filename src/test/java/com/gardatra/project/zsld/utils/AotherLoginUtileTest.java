/*
 * Robolectric tests of AotherLoginUtile.showdiolg against the device label stored under the "IMEI"
 * preference. Each test registers this instance on the default EventBus beforehand, unregisters it
 * afterwards, and counts received BeExit events in exits. A differing label must return true,
 * clear "id" and "IMEI" and post exactly one BeExit. A matching label, or no stored label, must
 * return false and keep "id".
 */
package com.gardatra.project.zsld.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.gardatra.project.zsld.bean.BeExit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

@RunWith(RobolectricTestRunner.class)
public class AotherLoginUtileTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Starts at 0 in every test, since JUnit builds a new instance for each test method.
     */
    private int exits;

    @Subscribe
    public void onEvent(BeExit event) {
        exits++;
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // Without this, the default bus would keep delivering events from later tests to this
        // instance.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void anotherDeviceLabelLogsOut() {
        SharedPrefsUtil.put(context, "IMEI", "device-1");
        SharedPrefsUtil.put(context, "id", "7");

        assertTrue(AotherLoginUtile.showdiolg(context, "device-2"));

        assertEquals("", SharedPrefsUtil.get(context, "id", ""));
        assertEquals("", SharedPrefsUtil.get(context, "IMEI", ""));
        assertEquals(1, exits);
    }

    @Test
    public void sameDeviceOrNoStoredDeviceStaysLoggedIn() {
        // Nothing has been stored yet in this test, so even a new label must not log out.
        assertFalse(AotherLoginUtile.showdiolg(context, "device-2"));

        SharedPrefsUtil.put(context, "IMEI", "device-1");
        SharedPrefsUtil.put(context, "id", "7");
        assertFalse(AotherLoginUtile.showdiolg(context, "device-1"));

        assertEquals("7", SharedPrefsUtil.get(context, "id", ""));
        assertEquals(0, exits);
    }
}
