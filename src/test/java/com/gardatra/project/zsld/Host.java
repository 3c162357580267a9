package com.gardatra.project.zsld;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gardatra.project.zsld.ui.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;

/**
 * The host's part under Robolectric: the backend replacement, the looper and clock, and the
 * activities that a screen starts.
 */
public final class Host {

    private static Backend backend;

    private Host() {
    }

    /** The application of the test that last called backendUrl(). */
    private static Application app;

    /**
     * Starts the backend replacement once and points the app at it, before Configs loads. The first
     * call in each test (a new Application) also resets what the library classes keep in statics
     * from earlier tests: the default EventBus, to which earlier tests' screens stay subscribed
     * (LoginFragment never unregisters) and would answer this test's events, and ButterKnife's click
     * gate, which stays shut when a test ended before the looper post that opens it again.
     */
    public static synchronized String backendUrl() {
        if (app != RuntimeEnvironment.getApplication()) {
            app = RuntimeEnvironment.getApplication();
            try {
                Field bus = EventBus.class.getDeclaredField("defaultInstance");
                bus.setAccessible(true);
                bus.set(null, null);
                Field gate = DebouncingOnClickListener.class.getDeclaredField("enabled");
                gate.setAccessible(true);
                gate.set(null, true);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("zsld.base_url", backend.baseUrl());
        }
        return backend.baseUrl();
    }

    /** Runs the main looper and its clock for a second, while the backend's replies arrive. */
    public static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Creates and shows the activity. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs in through LoginActivity's own form (the me tab's login row opens it) and waits for the reply. */
    public static void login(String phone, String password) {
        LoginActivity screen = launch(LoginActivity.class, null);
        ((EditText) screen.findViewById(R.id.et_username)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        screen.findViewById(R.id.btn_denglu).performClick();
        settle();
    }

    /** Creates and shows the activity that the screen started last, or null when it started none. */
    public static Activity next(Activity screen) throws ClassNotFoundException {
        Intent intent = null;
        // Robolectric hands the started intents back newest first.
        for (Intent i = shadowOf(screen).getNextStartedActivity(); i != null; i = shadowOf(screen).getNextStartedActivity()) {
            intent = intent == null ? i : intent;
        }
        if (intent == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return launch(type, intent);
    }

    /** The texts of the shown TextViews, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Draws the screen into target/screens/NAME.png. */
    public static File screenshot(Activity screen, String name) throws IOException {
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The backend replacement, started if need be (e.g. to read the codes it sent to a phone). */
    public static Backend backend() {
        backendUrl();
        return backend;
    }
}
