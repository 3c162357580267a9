/*
 * Exercises a member's report tab: the hub menu, the prompt shown to unverified members, the
 * report form with its project picker, masked phone field and time wheels, the My reports list
 * with filters, search and paging, and the detail and subscription screens. Each test picks a
 * member by a fixed phone number, and which menu entries, records and stages it sees come from the
 * backend's data for that account. Writes made in a test are checked by reading them back, either
 * by launching the screen again or by asking the backend directly through get(). file() is static
 * and package-visible, so other tests can use it to file a report through the real form.
 */
package com.gardatra.project.zsld.ui.activity;

import static com.gardatra.project.zsld.Host.click;
import static com.gardatra.project.zsld.Host.find;
import static com.gardatra.project.zsld.Host.reportTab;
import static com.gardatra.project.zsld.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gardatra.project.zsld.Host;
import com.gardatra.project.zsld.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The customer report (报备) jobs, from the report tab of a logged-in member. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {

    @Before
    public void backend() {
        // The base URL is fetched here for every test and also in get().
        Host.backendUrl();
    }

    /** The screen class the activity started last, or null. */
    private static Class<?> started(Activity screen) throws ClassNotFoundException {
        // Pops the next queued intent, so each click should be followed by exactly one call.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // Returns null when nothing was started; an intent without a component would throw here
        // instead.
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    /** The first text of each list row, footer left out. */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        // Footers are counted in getCount and left out; header views are assumed absent.
        for (int i = 0; i < list.getCount() - list.getFooterViewsCount(); i++) {
            rows.add(Host.texts(list.getAdapter().getView(i, null, list)).get(0));
        }
        return rows;
    }

    private static void search(Activity screen, String text) {
        EditText box = (EditText) screen.findViewById(R.id.et_search);
        // Setting the text alone is not enough; the next line fires the keyboard's search action,
        // which is what reaches the screen's editor-action listener.
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle();
    }

    /** The backend's reply to a GET of the app's URL. */
    static JsonObject get(String path) throws Exception {
        // A plain GET on the base URL plus path, closed by try-with-resources.
        try (InputStream in = new URL(Host.backendUrl() + path).openStream()) {
            // Throws if the reply is not a JSON object.
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void hubOpensTheScreensOfTheMembersFlags() throws Exception {
        // This member's flags give five menu entries.
        MainActivity main = reportTab("13800000001");
        GridView menu = (GridView) main.findViewById(R.id.gvMenu);
        List<String> names = new ArrayList<>();
        List<Class<?>> screens = new ArrayList<>();
        for (int i = 0; i < menu.getCount(); i++) {
            // Each cell is built from the adapter, its first text recorded, then clicked, so names
            // and screens stay index-aligned; a cell that starts nothing adds null.
            View cell = menu.getAdapter().getView(i, null, menu);
            names.add(Host.texts(cell).get(0));
            click(cell);
            screens.add(started(main));
        }
        assertEquals(Arrays.asList("伙伴加入", "房源管理", "公司日报", "楼盘汇报", "报备对接"), names);
        assertEquals(Arrays.asList(DaiBanShiWuActivity.class, FangYuanGLActivity.class, GSYejiRibaoActivity.class,
                LouPanHuiBaoActivity.class, DaiBan_SWActivity.class), screens);
        ImageView icon = (ImageView) menu.getAdapter().getView(0, null, menu).findViewById(R.id.iv_icon);
        // The icon is checked by the drawable resource it was created from, not by pixels.
        assertEquals(R.drawable.ic_menu_huoban, shadowOf(icon.getDrawable()).getCreatedFromResId());

        int[] rows = {R.id.llt_baobeikehu, R.id.llt_wodebaobei, R.id.llt_wodechegnjiao, R.id.llt_wodekehuben, R.id.llt_team, R.id.llt_tuiguang};
        List<Class<?>> opened = new ArrayList<>();
        for (int row : rows) {
            // Each row starts one screen, read back immediately so the next click does not see a
            // stale intent.
            click(main.findViewById(row));
            opened.add(started(main));
        }
        assertEquals(Arrays.asList(BaokeActivity.class, MainBaobeiActivity.class, MainChenjiaoActivity.class,
                MainKuhuBenActivity.class, MainTeamActivity.class, TuiGuangActivity.class), opened);
    }

    @Test
    public void aMemberNotYetVerifiedGetsThePromptOrTheApplication() throws Exception {
        // A member not yet verified sees the prompt, and its button only shows a toast.
        MainActivity main = reportTab("13800000002");
        assertEquals("您还未认证，认证后即可报备客户", text(main, R.id.tv_tishi));
        click(main.findViewById(R.id.btn_qianwang));
        assertEquals("请先前往认证！", ShadowToast.getTextOfLatestToast());
        assertNull(started(main));

        // A different unverified account is taken to the application form instead.
        MainActivity applicant = reportTab("13800000902");
        click(applicant.findViewById(R.id.btn_qianwang));
        assertEquals(AddShengqingActivity.class, started(applicant));
    }

    /** The form's masked phone field, typed into digit by digit. */
    private static EditText typePhone(BaokeActivity form, String digits) {
        // The field is a container whose first child is the EditText that takes input.
        EditText phone = (EditText) ((ViewGroup) form.findViewById(R.id.et_phone)).getChildAt(0);
        for (char c : digits.toCharArray()) {
            // Appended one character at a time so the field reacts to each keystroke; "1385678"
            // ends up shown as "138****5678".
            phone.append(String.valueOf(c));
        }
        return phone;
    }

    /** Picks a visit time a year ahead on the form's time wheels. */
    private static void visitNextYear(BaokeActivity form) {
        click(form.findViewById(R.id.et_time));
        Dialog wheels = ShadowDialog.getLatestDialog();
        // The year wheel is found from the confirm label: two parents up, that view's second
        // child, then its first child, so the dialog's nesting must stay as it is.
        NumberPicker year = (NumberPicker) ((ViewGroup) ((ViewGroup) find(wheels.getWindow().getDecorView(), TextView.class, "确定").getParent().getParent()).getChildAt(1)).getChildAt(0);
        // NumberPicker.setValue does not call the value-change listener; the new year takes effect
        // through the confirm click below.
        year.setValue(year.getValue() + 1);
        find(wheels.getWindow().getDecorView(), TextView.class, "确定").performClick();
    }

    /** The member files a report of that customer on the first project, through the report tab's form. */
    static void file(String phone, String customer) throws Exception {
        // Visit time is set a year ahead so it passes the form's one-hour-ahead check.
        MainActivity main = reportTab(phone);
        click(main.findViewById(R.id.llt_baobeikehu));
        BaokeActivity form = (BaokeActivity) Host.next(main);
        ((ListView) Host.open(form, R.id.rl_loupan).findViewById(R.id.listview)).performItemClick(null, 0, 0);
        typePhone(form, "1385678");
        ((EditText) form.findViewById(R.id.et_name)).setText(customer);
        ((EditText) form.findViewById(R.id.et_num)).setText("1");
        visitNextYear(form);
        // A report is always filed with one visitor and the first project.
        Host.tap(form.findViewById(R.id.btn_tijiao));
        assertEquals("提交报备信息成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportACustomerThenFindItInMyReports() throws Exception {
        MainActivity main = reportTab("13800000001");
        click(main.findViewById(R.id.llt_baobeikehu));
        BaokeActivity form = (BaokeActivity) Host.next(main);
        // Submitting the empty form is stopped at the name first.
        click(form.findViewById(R.id.btn_tijiao));
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());

        Activity picker = Host.open(form, R.id.rl_loupan);
        ListView projects = (ListView) picker.findViewById(R.id.listview);
        List<String> sorted = new ArrayList<>();
        // All texts of each row are collected, so a row that starts a letter group gives its
        // letter first: row 0 gives "B" then "滨湖春晓".
        for (int i = 0; i < projects.getCount(); i++) {
            sorted.addAll(Host.texts(projects.getAdapter().getView(i, null, projects)));
        }
        assertEquals(Arrays.asList("B", "滨湖春晓", "滨湖世纪城", "F", "翡翠湖畔花园", "J", "镜湖新都", "鸠江商业广场", "Z", "政务中心商铺"), sorted);
        search(picker, "滨湖");
        // After "滨湖", only the B group's two projects are left.
        assertEquals(Arrays.asList("B", "滨湖春晓", "滨湖世纪城"), Host.texts(projects));
        // Position 0 is the first project row, not a separate letter row.
        projects.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        assertEquals("滨湖春晓", text(form, R.id.text_loupan));

        EditText phone = typePhone(form, "1385678");
        assertEquals("138****5678", phone.getText().toString());
        ((EditText) form.findViewById(R.id.et_name)).setText("周报备");
        ((EditText) form.findViewById(R.id.et_num)).setText("3");
        ((RadioButton) form.findViewById(R.id.rbtn_women)).setChecked(true);
        click(form.findViewById(R.id.et_time));
        Dialog wheels = ShadowDialog.getLatestDialog();
        find(wheels.getWindow().getDecorView(), TextView.class, "确定").performClick();
        // Confirming the wheels unchanged is rejected as less than an hour ahead.
        assertEquals("您选择的时间应该大于当前时间1个小时", ShadowToast.getTextOfLatestToast());
        visitNextYear(form);
        // The shown visit time is kept to compare with what the backend stored.
        String visit = text(form, R.id.et_time);
        Host.tap(form.findViewById(R.id.btn_tijiao));
        assertEquals("提交报备信息成功", ShadowToast.getTextOfLatestToast());

        // Reads the report back from the backend by user 2 and the URL-encoded customer name,
        // taking the first record.
        JsonObject stored = get("reported/getMyreported/sign/S/uid/2/search/" + URLEncoder.encode("周报备", "UTF-8")).getAsJsonArray("data").get(0).getAsJsonObject();
        // Checks the stored sex "0" for the women's radio, the phone kept masked, three visitors,
        // housing id "2" for 滨湖春晓, and the visit time exactly as shown.
        assertEquals(Arrays.asList("0", "138****5678", "3", "2", visit),
                Arrays.asList(stored.get("sex").getAsString(), stored.get("phone").getAsString(), stored.get("number").getAsString(),
                        stored.get("housing_id").getAsString(), stored.get("visit_time").getAsString()));

        // The form is cleared: its visit time shows a hint, which is no visit time.
        for (int field : new int[]{R.id.et_name, R.id.et_num}) {
            ((EditText) form.findViewById(field)).setText("3");
        }
        // The masked text is set directly so the phone passes the checks.
        phone.setText("138****5678");
        click(form.findViewById(R.id.btn_tijiao));
        // With the name, count and phone filled, the time is the only empty field left, so this
        // toast shows the form cleared it after the submit.
        assertEquals("预约时间不能为空", ShadowToast.getTextOfLatestToast());

        Activity mine = Host.open(form, R.id.tv_baobei);
        // The new report is the first row of My reports.
        assertEquals("客户：周报备", rows((ListView) mine.findViewById(R.id.lv_baobei)).get(0));
    }

    @Test
    public void myReportsFilterSearchAndLoadMore() throws Exception {
        Activity mine = Host.fromHub("13800000901", R.id.llt_wodebaobei);
        ListView list = (ListView) mine.findViewById(R.id.lv_baobei);
        // Pages hold ten rows.
        assertEquals(10, rows(list).size());
        assertEquals("客户：孙先生", rows(list).get(0));

        ((RadioButton) mine.findViewById(R.id.rdb_isover)).setChecked(true);
        Host.settle();
        // Only three of this member's reports are finished.
        assertEquals(Arrays.asList("客户：赵先生", "客户：王客户10", "客户：王客户9"), rows(list));

        ((RadioButton) mine.findViewById(R.id.rdb_all)).setChecked(true);
        Host.settle();
        search(mine, "王客户");
        assertEquals(10, rows(list).size());
        Host.tap(mine.findViewById(R.id.llt_jiazai));
        // Eleven "王客户" reports, so the second page adds one, "王客户1", at index 10.
        assertEquals(11, rows(list).size());
        assertEquals("客户：王客户1", rows(list).get(10));
        Host.tap(mine.findViewById(R.id.llt_jiazai));
        // A third load adds nothing and the footer switches to its final text.
        assertEquals(11, rows(list).size());
        assertEquals("已全部加载", text(mine, R.id.tv_jiazai));

        // Position 10 is "王客户1"; the detail intent carries record id "901" and the member's uid
        // "901".
        list.performItemClick(null, 10, 0);
        Intent detail = shadowOf(mine).getNextStartedActivity();
        assertEquals(CJKHxiangqingActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Arrays.asList("报备客户详情", "901", "901"),
                Arrays.asList(detail.getStringExtra("title"), detail.getStringExtra("id"), detail.getStringExtra("uid")));
    }

    @Test
    public void myReportsFooterOffersMoreOnceAPageArrives() throws Exception {
        Activity mine = Host.fromHub("13800000901", R.id.llt_wodebaobei);
        search(mine, "王客户");
        Host.tap(mine.findViewById(R.id.llt_jiazai));
        // Once a page arrives, the footer offers more again and its spinner is hidden.
        assertEquals("加载更多", text(mine, R.id.tv_jiazai));
        assertEquals(View.GONE, mine.findViewById(R.id.pb_jiazai).getVisibility());
        Host.tap(mine.findViewById(R.id.llt_jiazai));
        assertEquals("已全部加载", text(mine, R.id.tv_jiazai));
        ((RadioButton) mine.findViewById(R.id.rdb_ing)).setChecked(true);
        Host.settle();
        // Switching filter resets the footer to offering more.
        assertEquals("加载更多", text(mine, R.id.tv_jiazai));
    }

    /** The detail screen as My reports opens it. */
    private static CJKHxiangqingActivity detail(String id) {
        // Builds the same extras My reports passes, so the detail can be launched on its own.
        Intent intent = new Intent().putExtra("title", "报备客户详情").putExtra("id", id).putExtra("uid", "901");
        CJKHxiangqingActivity screen = Host.launch(CJKHxiangqingActivity.class, intent);
        Host.settle();
        return screen;
    }

    @Test
    public void requestingAStageMovesItToWaiting() throws Exception {
        Host.login("13800000901", "123456");
        CJKHxiangqingActivity screen = detail("901");
        assertEquals(Arrays.asList("客户：王客户1", "报备楼盘：滨湖春晓"), Arrays.asList(text(screen, R.id.tv_name), text(screen, R.id.tv_loupan)));
        // Asking for the first stage turns its label into the applied state.
        Host.tap(screen.findViewById(R.id.tv_quren1));
        assertEquals("申请成功", text(screen, R.id.tv_quren1));
        // A freshly launched detail shows the same, so the request reached the backend.
        assertEquals("申请成功", text(detail("901"), R.id.tv_quren1));

        // The purchase stage is asked for as "goumai_status".
        screen = detail("914");
        // Record 914's fourth stage is requested the same way.
        Host.tap(screen.findViewById(R.id.tv_quren4));
        assertEquals("申请成功", text(detail("914"), R.id.tv_quren4));
    }

    @Test
    public void subscriptionApplicationFromTheReviewAndItsView() throws Exception {
        Host.login("13800000001", "123456");
        Intent review = new Intent().putExtra("title", "事务审核").putExtra("id", "912").putExtra("uid", "2");
        DaiBanShengHeActivity reviewer = Host.launch(DaiBanShengHeActivity.class, review);
        Host.settle();
        // Record 912 has no subscription yet, so the review offers to submit one.
        assertEquals("提交申请", text(reviewer, R.id.tv_lijishenqing));
        click(reviewer.findViewById(R.id.tv_lijishenqing));
        Activity form = Host.next(reviewer);
        // The form arrives filled with the report's project.
        assertEquals("滨湖春晓", text(form, R.id.et_xiangmu));
        click(form.findViewById(R.id.btn_tijiao));
        // The first missing field reported is the subscription time.
        assertEquals("认购时间不能为空", ShadowToast.getTextOfLatestToast());
        int[] fields = {R.id.et_time, R.id.et_name, R.id.et_phone, R.id.et_city, R.id.et_fangnum, R.id.et_jine, R.id.et_mianji, R.id.et_danjia, R.id.et_beizhu};
        String[] values = {"2017-06-01", "李女士", "13700000912", "合肥", "5-801", "1200000", "90", "13300", "按揭"};
        // Fills each field id with the value at the same index.
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }
        click(form.findViewById(R.id.rl_jiesuan));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Host.tap(form.findViewById(R.id.btn_tijiao));
        assertTrue(form.isFinishing());
        // The form's result is passed back by hand through the intent that started it for a
        // result, and the reviewer refreshes its label from it.
        shadowOf(reviewer).receiveResult(shadowOf(reviewer).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        assertEquals("待审核", text(reviewer, R.id.tv_lijishenqing));

        // The submitted subscription is read back in its own view screen.
        Activity view = Host.launch(RenGouXiangQingActivity.class, new Intent().putExtra("id", "912").putExtra("uid", "2"));
        Host.settle();
        assertEquals(Arrays.asList("5-801", "1200000", "13300", "已结算"),
                Arrays.asList(text(view, R.id.et_fangnum), text(view, R.id.et_jine), text(view, R.id.et_danjia), text(view, R.id.text_jiesuanzhuangtai)));
    }

    @Test
    public void theDetailOpensTheSubscriptionOfAValidPurchase() throws Exception {
        Host.login("13800000901", "123456");
        CJKHxiangqingActivity screen = detail("913");
        // Record 913's valid purchase stage links to its subscription view.
        Activity view = Host.open(screen, R.id.tv_shengqing3);
        assertEquals(Arrays.asList("赵先生", "3-1202", "已结算"),
                Arrays.asList(text(view, R.id.et_name), text(view, R.id.et_fangnum), text(view, R.id.text_jiesuanzhuangtai)));
    }
}
