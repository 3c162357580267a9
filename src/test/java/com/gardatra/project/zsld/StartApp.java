package com.gardatra.project.zsld;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.gardatra.project.zsld.ui.activity.QiDongActivity;
import com.gardatra.project.zsld.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The start: the backend replacement, then the launcher twice (a first launch and the next),
 * following each screen it leads to. Prints what each screen shows and saves its screenshot
 * under target/screens. Run by the README's start command; not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend: " + Host.backendUrl());
        for (String launch : new String[]{"first", "next"}) {
            Activity screen = Host.launch(WelcomeActivity.class, null);
            for (int step = 1; screen != null; step++) {
                Host.settle();
                String name = launch + "-" + step + "-" + screen.getClass().getSimpleName();
                System.out.println(name + ": " + Host.texts(screen.getWindow().getDecorView()) + " -> " + Host.screenshot(screen, name));
                if (screen instanceof QiDongActivity) {
                    // The user's part: swipe to the guide's last page and tap its button.
                    ViewPager pages = (ViewPager) screen.findViewById(R.id.vp_qidong);
                    pages.setCurrentItem(pages.getAdapter().getCount() - 1);
                    screen.findViewById(R.id.btn_qidong).performClick();
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                screen = Host.next(screen);
            }
        }
    }
}
