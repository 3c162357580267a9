/*
 * Drives the project screens under Robolectric, starting from the home tab and checking texts,
 * toasts and started activities against the backend. Helpers build list rows straight from each
 * adapter and click them, so a test reads and taps rows without relying on the list's laid-out
 * children. Started screens come back through Robolectric's queue of started intents, read in the
 * order they were started, which is why home() drains whatever startup queued. Share requests are
 * caught by swapping MainActivity.api for an IWXAPI that appends to the shared list, so that swap
 * has to happen before any share is chosen. After each test the main looper is idled.
 */
package com.gardatra.project.zsld.ui.activity;

import static com.gardatra.project.zsld.Host.click;
import static com.gardatra.project.zsld.Host.open;
import static com.gardatra.project.zsld.Host.opened;
import static com.gardatra.project.zsld.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gardatra.project.zsld.Host;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The project (楼盘) jobs, from the home tab as the app starts them, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {

    /** The share requests handed to WeChat. */
    private final List<SendMessageToWX.Req> shared = new ArrayList<>();

    @Before
    public void backend() {
        // Called before every test with its result dropped; the same call supplies the backend's
        // base URL in ReportJobsTest.get.
        Host.backendUrl();
    }

    @After
    public void runWhatIsPosted() {
        // Runs whatever is still queued on the main looper, so work a test posted late does not
        // stay pending when the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home tab; what earlier screens (the login's permission request) started is dropped. */
    private static MainActivity home() {
        // Launched with a null intent, as the app would start it.
        MainActivity main = Host.launch(MainActivity.class, null);
        Host.settle();
        // Each call pops one queued intent, so the empty loop drains the queue; without it a later
        // opened() or getNextStartedActivity would return an intent from startup instead of the
        // one the test caused.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // dropped
        }
        return main;
    }

    private static View row(AbsListView list, int position) {
        // A new row view from the adapter with nothing to recycle, not one of the list's children,
        // so it does not depend on the list having been laid out.
        return list.getAdapter().getView(position, null, list);
    }

    private static void tap(AbsListView list, int position) {
        // The position is passed as both position and id, so a listener reading either gets the
        // same number.
        list.performItemClick(row(list, position), position, position);
        Host.settle();
    }

    /** The first text of each row, footers left out. */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        // Footers are counted in getCount, so they are subtracted; this assumes the list has no
        // header views. With three projects and one footer, getCount is 4 and rows 0 to 2 are
        // read.
        for (int i = 0; i < list.getCount() - list.getFooterViewsCount(); i++) {
            // Fails with an index error if a row shows no text.
            names.add(Host.texts(row(list, i)).get(0));
        }
        return names;
    }

    /** The number that the click hands to the dialer. */
    private static String dialled(Activity screen, View view) {
        click(view);
        // The click must start the dialer as the very next started activity; if nothing was
        // started, dial is null and the next line throws.
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The result is the intent's data URI, such as "tel:13900000001"; the tests compare it
        // exactly, so any space stored with the number must be gone by the time it reaches the
        // intent.
        return dial.getData().toString();
    }

    /** Picks the item of the share dialog that is showing. */
    private static void choose(int item) {
        // Casts to the support AlertDialog; in these tests item 0 is sent to the timeline scene
        // and item 1 to a friend's session.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Same row-building approach as row(), applied to the dialog's list.
        items.performItemClick(row(items, item), item, item);
    }

    /** Stands in for WeChat's app behind the WeChat stand-in's api, keeping what is shared. */
    private void recordShares() {
        // Writes the static MainActivity.api, so it has to run before a share is triggered.
        MainActivity.api = new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Any request that is not a SendMessageToWX.Req fails with a ClassCastException;
                // add returns true, which is reported back as a successful send.
                return shared.add((SendMessageToWX.Req) req);
            }
        };
    }

    @Test
    public void followWhileLoggedOutAsksToLogIn() throws Exception {
        MainActivity main = home();
        // The follow icon of the first home row, tapped while no one is logged in.
        click(row((ListView) main.findViewById(R.id.lv_fangyuan), 0).findViewById(R.id.iv_guanzhu));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // The follows entry is expected to start no screen for a guest.
        assertNull(open(main, R.id.rl_wodeguanzhu));
    }

    @Test
    public void followFromTheHomeListShowsInMyFollowsWhereItIsUndone() throws Exception {
        // Logged in before home() so the home tab starts with this member.
        Host.login("13800000701", "123456");
        MainActivity main = home();
        Host.tap(row((ListView) main.findViewById(R.id.lv_fangyuan), 0).findViewById(R.id.iv_guanzhu));
        assertEquals("已经关注", ShadowToast.getTextOfLatestToast());

        Activity follows = open(main, R.id.rl_wodeguanzhu);
        assertEquals("我的关注", text(follows, R.id.textview_title));
        ListView list = (ListView) follows.findViewById(R.id.lv_search);
        // Only the project followed from the first home row is listed.
        assertEquals(Arrays.asList("翡翠湖畔花园"), names(list));
        Host.tap(row(list, 0).findViewById(R.id.iv_guanzhu));
        assertEquals("已经取消关注", ShadowToast.getTextOfLatestToast());
        // Undoing removes the row from the adapter at once.
        assertEquals(0, list.getAdapter().getCount());

        // The followed dynamics, undone through DYNAMIC.
        ((RadioButton) follows.findViewById(R.id.btn_dongtai)).setChecked(true);
        Host.settle();
        // The list is looked up again after switching to the dynamics tab, not reused from before
        // the switch.
        list = (ListView) follows.findViewById(R.id.lv_search);
        assertTrue(Host.texts(row(list, 0)).contains("镜湖新都交房公告"));
        Host.tap(row(list, 0).findViewById(R.id.iv_guanzhu));
        // The dynamic's toast differs from the project's "已经取消关注".
        assertEquals("取消关注", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void districtsAndTheCityChoiceListTheirProjects() throws Exception {
        MainActivity main = home();
        // The cell inside the second child of the district row; it opens that district's own list.
        click(((ViewGroup) main.findViewById(R.id.rl_city)).getChildAt(1).findViewById(R.id.tv_city1));
        Activity district = opened(main);
        assertEquals("包河区", text(district, R.id.textview_title));
        assertEquals(Arrays.asList("滨湖春晓"), names((ListView) district.findViewById(R.id.lv_search)));

        Activity cities = open(main, R.id.tv_zhanname);
        ListView list = (ListView) cities.findViewById(R.id.lv_city);
        assertEquals(Arrays.asList("合肥", "芜湖", "六安"), names(list));
        // Picking the second city finishes the picker, and the home tab's city name, district row
        // and project list all follow the choice.
        tap(list, 1);
        assertTrue(cities.isFinishing());
        assertEquals("芜湖", text(main, R.id.tv_zhanname));
        assertEquals(Arrays.asList("镜湖区", "鸠江区"), Host.texts(main.findViewById(R.id.rl_city)));
        assertEquals(Arrays.asList("镜湖新都", "鸠江商业广场"), names((ListView) main.findViewById(R.id.lv_fangyuan)));

        Activity more = open(main, R.id.rl_gengduo);
        // Cell 1 of the "more" grid is the second district of the chosen city, the same order as
        // the home row shows.
        tap((AbsListView) more.findViewById(R.id.gv_quyu), 1);
        district = opened(more);
        assertEquals("鸠江区", text(district, R.id.textview_title));
        assertEquals(Arrays.asList("鸠江商业广场"), names((ListView) district.findViewById(R.id.lv_search)));
    }

    @Test
    public void searchByChipsAndByKeyword() throws Exception {
        Activity search = open(home(), R.id.iv_search);
        // The district chip's text is read from rdb_dongtai.
        assertEquals("包河区", text(search, R.id.rdb_dongtai));
        ((RadioButton) search.findViewById(R.id.rdb_loupan)).setChecked(true);
        // Selects the second feature chip before searching by chips.
        tap((AbsListView) search.findViewById(R.id.gv_tese), 1);
        Activity results = open(search, R.id.btn_search);
        assertEquals(Arrays.asList("翡翠湖畔花园"), names((ListView) results.findViewById(R.id.lv_search)));

        ((EditText) search.findViewById(R.id.et_search)).setText("春晓");
        // A keyword search is started from tv_search on the same search screen, not from
        // btn_search.
        results = open(search, R.id.tv_search);
        assertEquals(Arrays.asList("滨湖春晓"), names((ListView) results.findViewById(R.id.lv_search)));
    }

    @Test
    public void searchWithoutMatchShowsTheEmptyMessage() throws Exception {
        Activity search = open(home(), R.id.iv_search);
        ((EditText) search.findViewById(R.id.et_search)).setText("无此楼盘");
        Activity results = open(search, R.id.tv_search);
        assertEquals("楼盘信息为空", ShadowToast.getTextOfLatestToast());
        // With no match no adapter is set at all, so names() could not be used here; it would
        // throw.
        assertNull(((ListView) results.findViewById(R.id.lv_search)).getAdapter());
    }

    @Test
    public void projectDetailShowsPicturesMapRulesAndDynamicsAndShares() throws Exception {
        // This account sees the rules; compare the guest tests, which see none of the member-only
        // screens.
        Host.login("13800000001", "123456");
        MainActivity main = home();
        // Installed before the detail opens, so the share below is caught.
        recordShares();
        tap((ListView) main.findViewById(R.id.lv_fangyuan), 0);
        Activity detail = opened(main);
        assertEquals("翡翠湖畔花园", text(detail, R.id.tv_xiaoquname));
        assertEquals("区域：蜀山区", text(detail, R.id.tv_quyu));
        assertEquals("地铁房 精装修", text(detail, R.id.tv_tese));
        assertEquals("翡翠湖畔花园二期开盘", Host.texts(row((ListView) detail.findViewById(R.id.lv_dongtai), 0)).get(0));

        // Pictures: a page opens the full-screen gallery over both pictures.
        ViewGroup pages = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.rpv_xiangqing)).getChildAt(0);
        // The first page of the pager's inner view opens the gallery at picture 1 of 2.
        click(pages.getChildAt(0));
        Activity gallery = opened(detail);
        assertEquals("1/2", text(gallery, R.id.tv_shuzi));

        // The map, with the marker at the project's position.
        ViewGroup map = (ViewGroup) detail.findViewById(R.id.mp_loction);
        // In tests the map's first child is a TextView whose text carries the marker's
        // coordinates.
        assertTrue(((TextView) map.getChildAt(0)).getText().toString().contains("标记 31.8206, 117.2272"));
        click(map.getChildAt(0));
        Activity bigMap = opened(detail);
        assertTrue(Host.texts(bigMap.findViewById(R.id.map)).get(0).contains("标记 31.8206, 117.2272"));

        // Rules, for a verified user, with dialling; the supervisor's number is stored with a trailing space.
        Activity rules = open(detail, R.id.rl_guize);
        assertEquals("成交总价的1.5%，签约后30日内结算", text(rules, R.id.tv_yongjin));
        // The click on each contact field hands its number to the dialer.
        assertEquals("tel:13900000001", dialled(rules, rules.findViewById(R.id.tv_duijie)));
        assertEquals("tel:13900000002", dialled(rules, rules.findViewById(R.id.tv_zhuguan)));

        // Share to a WeChat friend: the link is the project's wap page.
        click(detail.findViewById(R.id.iv_fenxiang));
        // Item 1 sends to a friend's session; see choose().
        choose(1);
        assertEquals(SendMessageToWX.Req.WXSceneSession, shared.get(0).scene);
        assertEquals("翡翠湖畔花园", shared.get(0).message.title);
        String link = shared.get(0).message.mediaObject.webpageUrl;
        // The shared link is the detail page URL from Configs followed by the project id "1".
        assertEquals(Configs.GETHOUSINGDETAIL + "1", link);
        // The link is fetched for real and the page body checked for the project's heading;
        // readAllBytes needs Java 9 or later.
        try (InputStream page = new URL(link).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h2>翡翠湖畔花园</h2>"));
        }
    }

    @Test
    public void introductionAndAdvisersOpenByIntent() throws Exception {
        recordShares();
        // Opened straight by intent with only the "hid" extra, not from the home tab.
        Activity intro = Host.launch(XiangmuJieshaoActivity.class, new Intent().putExtra("hid", "1"));
        Host.settle();
        assertEquals("翡翠湖畔花园", text(intro, R.id.tv_xiangmuname));
        // The HTML comes from the WebView's last loadDataWithBaseURL call; had it been loaded
        // another way, the shadow would have no such call and this would fail.
        String page = shadowOf((WebView) intro.findViewById(R.id.wv_xiangqing)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("项目占地约120亩"));
        click(intro.findViewById(R.id.iv_fenxiang));
        // Item 0 sends to the timeline scene.
        choose(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, shared.get(0).scene);
        assertEquals("http://newhouse.example/wap/getHintroduct/hid/1", shared.get(0).message.mediaObject.webpageUrl);

        // The advisers list takes a "uid" extra.
        Activity advisers = Host.launch(ZiXunGuwenActivity.class, new Intent().putExtra("uid", "2"));
        Host.settle();
        ListView list = (ListView) advisers.findViewById(R.id.lv_guwenxinxi);
        assertEquals(Arrays.asList("陈顾问", "电话：13900000011"), Host.texts(row(list, 0)));
        // Tapping a row dials that adviser's number straight away, with no settle step.
        list.performItemClick(row(list, 1), 1, 1);
        assertEquals("tel:13900000012", shadowOf(advisers).getNextStartedActivity().getData().toString());
    }

    @Test
    public void companyProjectsLeadToTheirDetailAndRewardRules() throws Exception {
        Host.login("13800000001", "123456");
        // Logged in, yet the square still hides the rules below.
        Activity square = open(home(), R.id.tv_louchu);
        // From the square the rules stay hidden, even for a verified user.
        tap((ListView) square.findViewById(R.id.listview), 0);
        assertEquals(View.GONE, opened(square).findViewById(R.id.rl_guize).getVisibility());
        // Logged in, so the right title action opens the company's own projects.
        Activity company = open(square, R.id.textview_right);
        assertEquals(Arrays.asList("庐阳工程·锦绣苑", "高新工程·云谷中心"), names((ListView) company.findViewById(R.id.listview)));
        tap((ListView) company.findViewById(R.id.listview), 0);
        Activity detail = opened(company);
        // Opened from a company, the area label has a different prefix than from the home list.
        assertEquals("所处区域：蜀山区", text(detail, R.id.tv_quyu));
        Activity rules = open(detail, R.id.rl_guize);
        // The rules screen gets a different title on this path.
        assertEquals("项目奖励规则", text(rules, R.id.textview_title));
        assertEquals("每套奖励5000元", text(rules, R.id.tv_yongjin));
        // The contact's number is stored after a leading space.
        assertEquals("tel:13900000021", dialled(rules, rules.findViewById(R.id.tv_duijie)));
    }

    @Test
    public void squareProjectsPageToTheirEndAndAskGuestsToLogIn() throws Exception {
        Activity square = open(home(), R.id.tv_louchu);
        ListView list = (ListView) square.findViewById(R.id.listview);
        assertEquals(Arrays.asList("庐阳工程·锦绣苑", "高新工程·云谷中心", "镜湖工程·东方城"), names(list));
        // The backend has nothing past the first three, so loading more only shows a toast and the
        // footer's final text.
        Host.tap(square.findViewById(R.id.llt_jiazai));
        assertEquals("暂无更多楼盘信息", ShadowToast.getTextOfLatestToast());
        assertEquals("已全部加载", text(square, R.id.tv_jiazai));
        // The row count stays at three after the empty load.
        assertEquals(3, list.getCount() - list.getFooterViewsCount());

        // For a guest the right title action starts nothing and asks them to log in instead.
        assertNull(open(square, R.id.textview_right));
        assertEquals("您还没登录", ShadowToast.getTextOfLatestToast());
    }
}
