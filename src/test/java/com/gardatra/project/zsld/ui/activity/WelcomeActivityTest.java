/*
 * Walks the launch path. The splash leads to the guide on the first launch and straight to the
 * main screen on the second, where the district bar and the default city's project list are
 * checked. afterSplash launches the splash, advances the main looper three seconds and returns the
 * screen started next. The order within the test matters: the second launch skips the guide only
 * after the guide button was pressed in the first.
 */
package com.gardatra.project.zsld.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import com.gardatra.project.zsld.Host;
import com.gardatra.project.zsld.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void backend() {
        Host.backendUrl();
    }

    private static Activity afterSplash() throws Exception {
        Activity splash = Host.launch(WelcomeActivity.class, null);
        Host.settle();
        // Advancing the looper's clock three seconds runs the tasks the splash posted with delays
        // up to that long, without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return Host.next(splash);
    }

    @Test
    public void launcherLeadsThroughTheGuideOnceThenToTheHomeTab() throws Exception {
        Activity guide = afterSplash();
        assertEquals(QiDongActivity.class, guide.getClass());
        guide.findViewById(R.id.btn_qidong).performClick();
        assertEquals(MainActivity.class, Host.next(guide).getClass());

        Activity main = afterSplash();
        assertEquals(MainActivity.class, main.getClass());
        Host.settle();
        List<String> districts = Host.texts(main.findViewById(R.id.rl_city));
        assertEquals(Arrays.asList("蜀山区", "包河区", "政务区", "滨湖新区"), districts);
        // The first city label must have been laid out with a width.
        assertTrue(main.findViewById(R.id.tv_city1).getWidth() > 0);
        // The default city's projects, in the backend's order.
        ListView projects = (ListView) main.findViewById(R.id.lv_fangyuan);
        List<String> names = new ArrayList<>();
        // Footer rows are left out of the count, so only the project rows are read.
        for (int i = 0; i < projects.getCount() - projects.getFooterViewsCount(); i++) {
            names.add(Host.texts(projects.getAdapter().getView(i, null, projects)).get(0));
        }
        assertEquals(Arrays.asList("翡翠湖畔花园", "滨湖春晓", "政务中心商铺", "滨湖世纪城"), names);
    }
}
