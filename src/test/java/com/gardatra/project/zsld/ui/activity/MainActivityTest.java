/*
 * Checks which fragment MainActivity shows for each bottom tab, and that the rdb_baoke tab picks
 * its fragment from the "islogin" and "inlogin" preferences. Each check ticks a RadioButton, lets
 * Host.settle run, then takes the class of the first added, unhidden fragment.
 */
package com.gardatra.project.zsld.ui.activity;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import com.gardatra.project.zsld.Host;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.ui.fragment.BaokeFragment;
import com.gardatra.project.zsld.ui.fragment.LoginFragment;
import com.gardatra.project.zsld.ui.fragment.ZhuShouFragment;
import com.gardatra.project.zsld.ui.fragment.ZixunFragment;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void backend() {
        Host.backendUrl();
    }

    /** The tab's fragment that is shown after checking the tab. */
    private static Class<?> tab(MainActivity main, int tab) {
        ((RadioButton) main.findViewById(tab)).setChecked(true);
        Host.settle();
        // Fragments the manager keeps but hides for other tabs are skipped, and so are null
        // entries in its list.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f != null && f.isAdded() && !f.isHidden()) {
                return f.getClass();
            }
        }
        // Null means no fragment was showing, and it fails the assertEquals against any expected
        // class.
        return null;
    }

    @Test
    public void reportTabFollowsTheLoginState() {
        MainActivity guest = Host.launch(MainActivity.class, null);
        assertEquals(ZixunFragment.class, tab(guest, R.id.rdb_dongtai));
        assertEquals(BaokeFragment.class, tab(guest, R.id.rdb_baoke));
        assertEquals(LoginFragment.class, tab(guest, R.id.rdb_user));

        // Logged in but not yet confirmed as a member (inlogin unset): still the plain report page.
        SharedPrefsUtil.put(RuntimeEnvironment.getApplication(), "islogin", true);
        // A new activity is launched after each preference write, so each assertion sees the
        // values stored at that launch.
        MainActivity unconfirmed = Host.launch(MainActivity.class, null);
        assertEquals(BaokeFragment.class, tab(unconfirmed, R.id.rdb_baoke));

        SharedPrefsUtil.put(RuntimeEnvironment.getApplication(), "inlogin", true);
        MainActivity member = Host.launch(MainActivity.class, null);
        // With both "islogin" and "inlogin" true, the same tab yields ZhuShouFragment instead of
        // BaokeFragment.
        assertEquals(ZhuShouFragment.class, tab(member, R.id.rdb_baoke));
    }
}
