/*
 * Robolectric tests of MainActivity's user tab, opened through Host.mainTab after Host.backendUrl
 * runs before each test. The first test writes a 3 MiB file into the app cache's images folder. It
 * expects the tv_huancun label to read 3.xxMB, then expects 0B and the file gone after a click on
 * rl_huancun. The second test expects no dialog either at start-up or after tapping rl_jiancha,
 * and no started activity.
 */
package com.gardatra.project.zsld.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.gardatra.project.zsld.Host;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The me tab's cache and update rows. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentSettingsTest {

    @Before
    public void backend() {
        Host.backendUrl();
    }

    @Test
    public void cacheSizeIsShownThenClearedToZero() throws Exception {
        // The file sits in a subfolder of getCacheDir, so the size assertion needs the label to
        // count files nested below the cache root.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.png"))) {
            // 3 * 1024 * 1024 = 3145728 zero bytes. The regex accepts any two decimals after 3, so
            // 3.00MB passes while 3.0MB or 2.99MB fails.
            out.write(new byte[3 * 1024 * 1024]);
        }
        MainActivity main = Host.mainTab(R.id.rdb_user);
        TextView size = (TextView) main.findViewById(R.id.tv_huancun);
        // The actual label text is the failure message, so a mismatch shows what was displayed.
        assertTrue(size.getText().toString(), size.getText().toString().matches("3\\.\\d\\dMB"));
        // The assertions follow the click with no wait, so the label and the file must both change
        // before performClick returns.
        main.findViewById(R.id.rl_huancun).performClick();
        assertEquals("0B", size.getText().toString());
        assertFalse(new File(dir, "a.png").exists());
    }

    @Test
    public void updateChecksFindNoUpdateAndShowNothing() {
        // MainActivity checks at its start, the me tab on a tap.
        MainActivity main = Host.mainTab(R.id.rdb_user);
        // Checked before the tap as well, so a dialog left by the start-up check already fails
        // here.
        assertNull(ShadowDialog.getLatestDialog());
        Host.tap(main.findViewById(R.id.rl_jiancha));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
