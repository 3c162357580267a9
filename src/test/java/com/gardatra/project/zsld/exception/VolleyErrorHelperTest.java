/*
 * Checks which user-facing message VolleyErrorHelper.getMessage picks for each kind of Volley
 * error, under Robolectric so the app's string resources resolve through a real application
 * Context.
 */
package com.gardatra.project.zsld.exception;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.gardatra.project.zsld.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class VolleyErrorHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void messagesByErrorKind() {
        assertEquals(context.getString(R.string.generic_server_down), VolleyErrorHelper.getMessage(new TimeoutError(), context));
        assertEquals(context.getString(R.string.no_internet), VolleyErrorHelper.getMessage(new NoConnectionError(), context));
        // Any object that is not a known Volley error is expected to fall back to the generic
        // error text.
        assertEquals(context.getString(R.string.generic_error), VolleyErrorHelper.getMessage("not an error", context));
    }

    @Test
    public void serverErrorShowsTheBodysErrorText() {
        byte[] body = "{\"error\":\"token expired\"}".getBytes(StandardCharsets.UTF_8);
        // A 401 response whose JSON body has an "error" field is expected to show that field's
        // text as is.
        ServerError error = new ServerError(new NetworkResponse(401, body, Collections.<String, String>emptyMap(), false));
        assertEquals("token expired", VolleyErrorHelper.getMessage(error, context));

        // The same body with status 500 is expected to give the server-down text instead, so the
        // status decides whether the body's text is used.
        ServerError down = new ServerError(new NetworkResponse(500, body, Collections.<String, String>emptyMap(), false));
        assertEquals(context.getString(R.string.generic_server_down), VolleyErrorHelper.getMessage(down, context));
    }
}
