package com.gardatra.project.zsld;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gardatra.project.zsld.ui.activity.LoginActivity;
import com.gardatra.project.zsld.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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

    /**
     * Creates and shows the activity that the screen started last, or null when it started none; the
     * requests that name no screen class (permission requests) are passed over.
     */
    public static Activity next(Activity screen) throws ClassNotFoundException {
        Intent intent = null;
        // Robolectric hands the started intents back newest first.
        for (Intent i = shadowOf(screen).getNextStartedActivity(); i != null; i = shadowOf(screen).getNextStartedActivity()) {
            intent = intent == null && i.getComponent() != null ? i : intent;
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

    /** The text of the screen's TextView of that id. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Types the text into the screen's EditText of that id. */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The first view under root of this type (and, when text is given, a TextView showing just that text), or null. */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || root instanceof TextView && ((TextView) root).getText().toString().equals(text))) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view, then runs the main looper (ButterKnife's clicks stay off until it runs). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and waits for the backend's replies. */
    public static void tap(View view) {
        view.performClick();
        settle();
    }

    /** Taps the TextView under root that shows this text and waits for the backend's replies. */
    public static void tap(View root, String text) {
        tap(find(root, TextView.class, text));
    }

    /** Shows the screen that this one started last (see next) once its replies are in; null when it started none. */
    public static Activity opened(Activity screen) throws ClassNotFoundException {
        Activity next = next(screen);
        settle();
        return next;
    }

    /** Clicks the view and shows the screen that the click started (see opened). */
    public static Activity open(Activity screen, View view) throws ClassNotFoundException {
        click(view);
        return opened(screen);
    }

    /** Clicks the screen's view of that id and shows the screen that the click started (see opened). */
    public static Activity open(Activity screen, int id) throws ClassNotFoundException {
        return open(screen, screen.findViewById(id));
    }

    /** Hands the finished screen's result back to the screen that started it, as the system does, and waits for the replies. */
    public static void returnTo(Activity caller, Activity done) {
        assertTrue(done.isFinishing());
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        settle();
    }

    /** MainActivity on the tab of that radio button, once the tab's replies are in. */
    public static MainActivity mainTab(int tab) {
        MainActivity main = launch(MainActivity.class, null);
        ((RadioButton) main.findViewById(tab)).setChecked(true);
        settle();
        return main;
    }

    /**
     * Logs the member in (password 123456) and shows MainActivity on the report tab (rdb_baoke); what
     * the login started is dropped, so that the started screens are the tab's own.
     */
    public static MainActivity reportTab(String phone) {
        login(phone, "123456");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the login screen's permission request
        }
        return mainTab(R.id.rdb_baoke);
    }

    /** The member's report tab, then the screen that its row (or other view) of that id opens. */
    public static Activity fromHub(String phone, int row) throws ClassNotFoundException {
        return open(reportTab(phone), row);
    }

    /** The member's report tab, then the screen that the entry of its menu (gvMenu) with this name opens. */
    public static Activity fromMenu(String phone, String entry) throws ClassNotFoundException {
        MainActivity main = reportTab(phone);
        GridView menu = (GridView) main.findViewById(R.id.gvMenu);
        for (int i = 0; i < menu.getCount(); i++) {
            View cell = menu.getAdapter().getView(i, null, menu);
            if (texts(cell).contains(entry)) {
                click(cell);
            }
        }
        return opened(main);
    }

    /** The screen's fragment of that type, or null. */
    public static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The texts of each data row of the list (its headers and footers left out), each row's joined by spaces. */
    public static List<String> rows(ListView list) {
        ListAdapter adapter = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(String.join(" ", texts(adapter.getView(i, null, list))));
        }
        return rows;
    }

    /** Taps the status label (tv_type) of the listing row that shows the text; returns the dialog that it opens. */
    public static View status(ListView list, String text) {
        List<String> rows = rows(list);
        int row = rows.indexOf(rows.stream().filter(s -> s.contains(text)).findFirst().orElse(""));
        ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(row, null, list).findViewById(R.id.tv_type).performClick();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** A content provider that only answers queries, standing in for another app's or the system's. */
    public abstract static class Provider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
