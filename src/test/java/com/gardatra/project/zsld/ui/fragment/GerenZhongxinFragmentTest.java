package com.gardatra.project.zsld.ui.fragment;

import static com.gardatra.project.zsld.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.gardatra.project.zsld.Host;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.ui.activity.AddShengqingActivity;
import com.gardatra.project.zsld.ui.activity.MainChenjiaoActivity;
import com.gardatra.project.zsld.ui.activity.MainKuhuBenActivity;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * MainActivity creates the personal centre but never shows it, so it is shown here in a plain
 * screen, as the member whose id the app has stored.
 */
@RunWith(RobolectricTestRunner.class)
public class GerenZhongxinFragmentTest {

    @Before
    public void backend() {
        Host.backendUrl();
    }

    /** The personal centre of the member uid, shown and loaded. */
    public static FragmentActivity personalCentre(String uid) {
        SharedPrefsUtil.put(RuntimeEnvironment.getApplication(), "id", uid);
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GerenZhongxinFragment()).commit();
        screen.getSupportFragmentManager().executePendingTransactions();
        Host.settle();
        return screen;
    }

    /** The intent of the screen that the tap on view started, or null. */
    public static Intent tap(Activity screen, int view) {
        Host.tap(screen.findViewById(view));
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void verifiedMemberSeesProfileCountersAndTiles() throws Exception {
        FragmentActivity screen = personalCentre("2");
        List<String> texts = Host.texts(screen.findViewById(android.R.id.content));
        for (String shown : new String[]{"认证用户", "姓名：张经纪", "会员号：13800000001", "角色：经纪人", "所属公司：示例房产经纪公司"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // The customer book (two seeded) grows with the tests that add to it; four reports reached a valid visit, all four deals.
        assertTrue(Integer.parseInt(text(screen, R.id.tv_yixiang)) >= 2);
        assertEquals("4", text(screen, R.id.tv_daikan));
        assertEquals("4", text(screen, R.id.tv_chengjiao));
        // business "1" and one "0": the manager's and the tasks' tiles.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_jingli).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_renwu).getVisibility());

        Intent book = tap(screen, R.id.ll_kehu);
        assertEquals(MainKuhuBenActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("2", book.getStringExtra("uid"));
        // The deals screen shows the counters that the personal centre hands on.
        screen.findViewById(R.id.ll_chenjiao).performClick();
        Activity deals = Host.next(screen);
        assertEquals(MainChenjiaoActivity.class, deals.getClass());
        assertEquals(text(screen, R.id.tv_yixiang), text(deals, R.id.tv_yixiang));
        assertEquals("4", text(deals, R.id.tv_chengjiao));
    }

    @Test
    public void tilesAndAvatarFollowTheCertification() {
        FragmentActivity plain = personalCentre("3");
        assertTrue(Host.texts(plain.findViewById(android.R.id.content)).contains("普通用户"));
        assertEquals(View.GONE, plain.findViewById(R.id.ll_renwu).getVisibility());
        assertNull(tap(plain, R.id.ll_kehu));
        assertEquals("请点击用户头像认证！", ShadowToast.getTextOfLatestToast());
        assertNull(tap(plain, R.id.iv_touxiang));

        Intent apply = tap(personalCentre("1702"), R.id.iv_touxiang);
        assertEquals(AddShengqingActivity.class.getName(), apply.getComponent().getClassName());
        assertNull(tap(personalCentre("1703"), R.id.iv_touxiang));
        assertEquals("您的账户正在等待审核，请勿重复此操作", ShadowToast.getTextOfLatestToast());
    }
}
