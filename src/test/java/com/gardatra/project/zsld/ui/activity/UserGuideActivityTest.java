/*
 * Checks that the rows on the me tab and the links on the registration screen open information
 * pages with the right class, title and HTML, and that an unknown page id loads nothing. The opens
 * helper does the work for each row. It opens the page, checks its class and title, then inspects
 * the HTML last loaded into the web view.
 */
package com.gardatra.project.zsld.ui.activity;

import static com.gardatra.project.zsld.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.gardatra.project.zsld.Host;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class UserGuideActivityTest {

    @Before
    public void backend() {
        Host.backendUrl();
    }

    /** Taps the row and checks that the page it opens has the title and shows its HTML. */
    private static void opens(Activity screen, int row, Class<?> type, String title) throws Exception {
        Activity page = Host.open(screen, row);
        // The class is compared exactly, so a subclass of the expected page fails.
        assertEquals(type, page.getClass());
        assertEquals(title, text(page, R.id.textview_title));
        // Only the last loadDataWithBaseURL call is looked at; if nothing was loaded this is null
        // and the next line throws.
        ShadowWebView.LoadDataWithBaseURL html = shadowOf((WebView) page.findViewById(R.id.wv_webview)).getLastLoadDataWithBaseURL();
        assertEquals(Configs.BASE_URL, html.baseUrl);
        // The loaded HTML is the failure message, so a mismatch shows what was actually loaded.
        assertTrue(html.data, html.data.contains("<h3>" + title + "</h3>"));
        Host.settle();
    }

    @Test
    public void meTabRowsOpenTheInformationPages() throws Exception {
        MainActivity main = Host.mainTab(R.id.rdb_user);
        opens(main, R.id.rl_shiyong, UserGuideActivity.class, "使用指南");
        opens(main, R.id.rl_shangwu, HeZuoActivity.class, "商务合作");
        opens(main, R.id.rl_aboutapp, UserGuideActivity.class, "关于APP");
        opens(main, R.id.rl_xieyi, UserGuideActivity.class, "用户协议");
    }

    @Test
    public void registrationOpensTheAgreementAndCooperationPages() throws Exception {
        // Registration is launched with a null intent.
        ZhuCeActivity register = Host.launch(ZhuCeActivity.class, null);
        Host.settle();
        opens(register, R.id.tv_xieyi, UserGuideActivity.class, "用户协议");
        opens(register, R.id.tv_shangwuhezuo, HeZuoActivity.class, "商务合作");
    }

    @Test
    public void missingPageSaysSoAndLoadsNothing() {
        // Id 1799 is used as a page that does not exist: the screen shows 信息为空 and loads no HTML
        // at all.
        Activity page = Host.launch(UserGuideActivity.class, new Intent().putExtra("title", "使用指南").putExtra("id", "1799"));
        Host.settle();
        assertEquals("信息为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((WebView) page.findViewById(R.id.wv_webview)).getLastLoadDataWithBaseURL());
    }
}
