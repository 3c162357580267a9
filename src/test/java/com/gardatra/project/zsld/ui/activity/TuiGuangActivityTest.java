/*
 * Checks that the promotion screen opens, with its image loaded, from two places: the report tab's
 * assistant hub and the personal centre. The promotion helper taps a tile, takes the started
 * intent, launches it as a new screen and returns that screen for further taps.
 */
package com.gardatra.project.zsld.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.gardatra.project.zsld.Host;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.ui.fragment.GerenZhongxinFragmentTest;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TuiGuangActivityTest {

    @Before
    public void backend() {
        Host.backendUrl();
    }

    private static Activity promotion(Activity from, int tile) {
        from.findViewById(tile).performClick();
        // The screen's own start, passing over the permission requests that the hub makes.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Intents without a component are skipped. If none with a component was started,
        // getNextStartedActivity gives null and the loop throws.
        while (intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertEquals(TuiGuangActivity.class.getName(), intent.getComponent().getClassName());
        Activity promotion = Host.launch(TuiGuangActivity.class, intent);
        Host.settle();
        // The image must be set once loading has settled.
        assertNotNull(((ImageView) promotion.findViewById(R.id.iv_tuiguang)).getDrawable());
        return promotion;
    }

    @Test
    public void assistantHubAndPersonalCentreOpenThePromotionImage() {
        MainActivity main = Host.reportTab("13800000001");
        Activity promotion = promotion(main, R.id.llt_tuiguang);
        // Sharing goes to WeChat, which is not there.
        promotion.findViewById(R.id.btn_haoyou).performClick();
        assertEquals("没有安装微信,请安装微信客户端后分享！", ShadowToast.getTextOfLatestToast());

        // The second route opens the personal centre of whichever member id the app has stored.
        promotion(GerenZhongxinFragmentTest.personalCentre((String) SharedPrefsUtil.get(RuntimeEnvironment.getApplication(), "id", "")), R.id.ll_tuiguang);
    }
}
