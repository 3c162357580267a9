/*
 * Exercises MainSheZhiActivity, the settings screen reached from the personal centre. Its rows
 * start activities that carry fixed "id" extras or the member's uid. The cache row empties the
 * size it reports, and the update row does nothing. Log-out either clears the stored login or,
 * when the backend refuses it, keeps the account and shows a toast. Taps go through the shared tap
 * helper, which returns the intent a tap started, or null when none was started.
 */
package com.gardatra.project.zsld.ui.activity;

import static com.gardatra.project.zsld.Host.text;
import static com.gardatra.project.zsld.ui.fragment.GerenZhongxinFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.gardatra.project.zsld.Host;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.ui.fragment.GerenZhongxinFragmentTest;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainSheZhiActivityTest {

    @Before
    public void backend() {
        Host.backendUrl();
    }

    /** The settings screen, opened from the personal centre of the member uid. */
    private static Activity settings(String uid) throws Exception {
        // The centre is opened first, so the settings screen gets its uid the way the app passes
        // it; Host.open is given that screen and the ll_shezhi row.
        Activity centre = GerenZhongxinFragmentTest.personalCentre(uid);
        return Host.open(centre, R.id.ll_shezhi);
    }

    @Test
    public void settingsOpenPagesClearTheCacheCheckForUpdatesAndLogOut() throws Exception {
        // A 4096-byte file in the cache directory makes tv_huancun show more than "0B" before
        // clearing, so the before and after check can tell clearing apart from an empty cache.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached"))) {
            out.write(new byte[4096]);
        }
        // islogin is set before opening, so the log-out at the end has a stored login to clear.
        SharedPrefsUtil.put(RuntimeEnvironment.getApplication(), "islogin", true);
        Activity settings = settings("1701");
        assertEquals(MainSheZhiActivity.class, settings.getClass());
        assertEquals("我的设置", text(settings, R.id.textview_title));

        Intent guide = tap(settings, R.id.rl_shiyong);
        assertEquals(UserGuideActivity.class.getName(), guide.getComponent().getClassName());
        // The guide, business and agreement rows each pass a fixed page id, while the account row
        // passes the uid given to the centre.
        assertEquals("527", guide.getStringExtra("id"));
        Intent business = tap(settings, R.id.rl_shangwu);
        assertEquals(HeZuoActivity.class.getName(), business.getComponent().getClassName());
        assertEquals("528", business.getStringExtra("id"));
        assertEquals("530", tap(settings, R.id.rl_xieyi).getStringExtra("id"));
        Intent password = tap(settings, R.id.rl_zhanghu);
        assertEquals(Change_Password_Activity.class.getName(), password.getComponent().getClassName());
        assertEquals("1701", password.getStringExtra("uid"));

        TextView cache = (TextView) settings.findViewById(R.id.tv_huancun);
        assertNotEquals("0B", cache.getText().toString());
        tap(settings, R.id.rl_huancun);
        assertEquals("0B", cache.getText().toString());

        // No update service: the check shows nothing and starts nothing.
        assertNull(tap(settings, R.id.rl_jiancha));
        assertNull(ShadowDialog.getLatestDialog());

        // Log-out for uid 1701 succeeds: the screen finishes, islogin reads false and "id" falls
        // back to the empty default.
        tap(settings, R.id.btn_saveback);
        assertTrue(settings.isFinishing());
        assertFalse((Boolean) SharedPrefsUtil.get(RuntimeEnvironment.getApplication(), "islogin", false));
        assertEquals("", SharedPrefsUtil.get(RuntimeEnvironment.getApplication(), "id", ""));
    }

    @Test
    public void refusedLogOutKeepsTheAccount() throws Exception {
        // Launched directly with uid "1799", and the same value is stored under "id" so that the
        // test can show it survives the refused log-out.
        Intent intent = new Intent().putExtra("uid", "1799");
        SharedPrefsUtil.put(RuntimeEnvironment.getApplication(), "id", "1799");
        Activity settings = Host.launch(MainSheZhiActivity.class, intent);
        Host.settle();
        tap(settings, R.id.btn_saveback);
        // The backend refuses this uid's log-out, so only the failure toast appears, the screen
        // stays open and the stored id is kept.
        assertEquals("退出失败", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isFinishing());
        assertEquals("1799", SharedPrefsUtil.get(RuntimeEnvironment.getApplication(), "id", ""));
    }
}
