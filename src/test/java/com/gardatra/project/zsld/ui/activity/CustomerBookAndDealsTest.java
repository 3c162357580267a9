/*
 * Robolectric tests of an agent's customer book, its add-customer form, a customer's detail and
 * the agent's deals screen. Some tests enter through the hub with a seeded phone, others launch an
 * activity directly with a "uid" extra. The helpers read list rows by their first text, tap a row
 * by that text, and fill the form by picking items from the dialogs that each form row opens.
 * add() submits the whole form and hands the result back to the book, so later reads see the
 * refreshed list.
 */
package com.gardatra.project.zsld.ui.activity;

import static com.gardatra.project.zsld.Host.click;
import static com.gardatra.project.zsld.Host.fromHub;
import static com.gardatra.project.zsld.Host.open;
import static com.gardatra.project.zsld.Host.opened;
import static com.gardatra.project.zsld.Host.returnTo;
import static com.gardatra.project.zsld.Host.tap;
import static com.gardatra.project.zsld.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.gardatra.project.zsld.Host;
import com.gardatra.project.zsld.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class CustomerBookAndDealsTest {

    @Before
    public void backend() {
        Host.backendUrl();
    }

    /** Each shown row's first text (the customer's name). */
    private static List<String> names(Activity screen, int list) {
        ListView lv = (ListView) screen.findViewById(list);
        List<String> names = new ArrayList<>();
        // The loop ends at once when the list is not visible or has no adapter, so such a list
        // reads as empty.
        for (int i = 0; lv.getVisibility() == View.VISIBLE && lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            names.add(Host.texts(lv.getAdapter().getView(i, null, lv)).get(0));
        }
        return names;
    }

    private static void tapRow(Activity screen, int list, String name) {
        ListView lv = (ListView) screen.findViewById(list);
        // The name must be among the shown rows for the position to be valid.
        int position = names(screen, list).indexOf(name);
        // A freshly built row view is passed as the clicked view, and the position also serves as
        // the id.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
    }

    /** Taps the row and the dialog's item, letting the looper run after the debounced tap. */
    private static void choose(Activity screen, int row, int which) {
        // The row's dialog is the latest one shown, and its item at index which is picked.
        click(screen.findViewById(row));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
    }

    private static AddYixiangKehuActivity form(String name, String phone) {
        // Launched directly for agent uid "2" rather than through the book.
        AddYixiangKehuActivity add = Host.launch(AddYixiangKehuActivity.class, new Intent().putExtra("uid", "2"));
        Host.settle();
        ((EditText) add.findViewById(R.id.etusername)).setText(name);
        ((EditText) add.findViewById(R.id.et_phone)).setText(phone);
        return add;
    }

    /** Adds a customer of that name and phone through the book's form, back to the book. */
    private static void add(Activity book, String name, String phone) throws Exception {
        // open taps the book's add row and returns the form it starts.
        Activity add = open(book, R.id.rl_addhuoban);
        ((EditText) add.findViewById(R.id.etusername)).setText(name);
        ((EditText) add.findViewById(R.id.et_phone)).setText(phone);
        // Each index picks one option; the detail check later reads them back as gender index 0,
        // area index 1, purpose index 2 and layout index 2.
        choose(add, R.id.rl_sex, 0);
        choose(add, R.id.rl_quyu, 1);
        choose(add, R.id.rl_mudi, 2);
        choose(add, R.id.rl_huxing, 2);
        ((EditText) add.findViewById(R.id.et_loupan)).setText("滨湖世纪城");
        ((EditText) add.findViewById(R.id.et_beizhu)).setText("想要三房");
        tap(add.findViewById(R.id.btn_tijiao));
        // The form must finish with RESULT_OK for returnTo to make the book reload.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        returnTo(book, add);
    }

    @Test
    public void bookShowsTheAgentsCustomersAndTheirCount() throws Exception {
        Activity book = fromHub("13800000001", R.id.llt_wodekehuben);
        assertEquals(MainKuhuBenActivity.class, book.getClass());
        List<String> names = names(book, R.id.lv_kehuben);
        assertTrue(names.containsAll(Arrays.asList("王先生", "李女士")));
        // The count label is the number of rows with a suffix.
        assertEquals(names.size() + "个", text(book, R.id.tv_number));
    }

    @Test
    public void bookOfAnAgentWithoutCustomersShowsNone() {
        // Agent uid "3" has no customers, so the count reads zero and a toast says the list is
        // empty.
        Activity book = Host.launch(MainKuhuBenActivity.class, new Intent().putExtra("uid", "3"));
        Host.settle();
        assertEquals("0个", text(book, R.id.tv_number));
        assertEquals("联系人信息为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addedCustomerJoinsTheBook() throws Exception {
        Activity book = fromHub("13800000001", R.id.llt_wodekehuben);
        // The count is taken first so the check holds whatever number of customers the agent
        // already has.
        int before = names(book, R.id.lv_kehuben).size();
        add(book, "陈先生", "13911111099");
        List<String> names = names(book, R.id.lv_kehuben);
        assertEquals(before + 1, names.size());
        assertEquals(names.size() + "个", text(book, R.id.tv_number));

        tapRow(book, R.id.lv_kehuben, "陈先生");
        Activity detail = opened(book);
        assertEquals(Arrays.asList("陈先生", "男", "13911111099", "包河区", "改善", "大户型", "滨湖世纪城", "想要三房"),
                Arrays.asList(text(detail, R.id.tv_name), text(detail, R.id.tv_sex), text(detail, R.id.tv_phone), text(detail, R.id.quyu),
                        text(detail, R.id.tv_mudi), text(detail, R.id.tv_huxing), text(detail, R.id.tv_loupan), text(detail, R.id.tv_beizhu)));
    }

    @Test
    public void formRefusesABadPhoneAndAnUnchosenField() {
        // A seven-digit phone is refused before any other field is checked.
        AddYixiangKehuActivity add = form("陈先生", "1391111");
        click(add.findViewById(R.id.btn_tijiao));
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.et_phone)).setText("13911111098");
        choose(add, R.id.rl_sex, 1);
        // The region was never chosen, so the submit stops at that check.
        add.findViewById(R.id.btn_tijiao).performClick();
        assertEquals("请选择您的意向区域", ShadowToast.getTextOfLatestToast());
        // After the looper runs the form is still open, so neither refusal finished it.
        Host.settle();
        assertFalse(add.isFinishing());
    }

    @Test
    public void formStampsTheTimeOnA24HourClock() {
        TimeZone zone = TimeZone.getDefault();
        try {
            // A zone where it is now afternoon, so a 12-hour clock would show the wrong hour.
            int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
            // The offset floorMod(15 - utcHour + 12, 24) - 12 lies in -12..11 and puts local time
            // at 15:00; for utcHour 20 it gives 7 - 12 = -5, "GMT-5", and 20 - 5 = 15; for utcHour
            // 3 it gives 0 - 12, "GMT-12", 15:00 the day before.
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", Math.floorMod(15 - utcHour + 12, 24) - 12)));
            long now = System.currentTimeMillis();
            String shown = text(form("", ""), R.id.tv_time);
            // HH parses a 24-hour value, so a 12-hour display of 15:00 would parse as 03 and land
            // twelve hours off.
            long stamped = new SimpleDateFormat("yyyy-MM-dd    HH:mm:ss").parse(shown).getTime();
            // Within a minute of the time taken before the form opened.
            assertTrue(shown, Math.abs(stamped - now) < 60_000);
        } catch (java.text.ParseException e) {
            throw new AssertionError(e);
        } finally {
            // Restores the process-wide default zone for the tests that follow.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void customerDetailDials() throws Exception {
        Activity book = Host.launch(MainKuhuBenActivity.class, new Intent().putExtra("uid", "2"));
        Host.settle();
        tapRow(book, R.id.lv_kehuben, "王先生");
        // Host.next returns the activity started from the book; the looper then runs so the detail
        // loads.
        Activity detail = Host.next(book);
        assertEquals(KehuXiangqingActivity.class, detail.getClass());
        Host.settle();
        assertEquals(Arrays.asList("王先生", "男", "13911111001", "蜀山区", "自住", "中户型", "翡翠湖畔花园", "周末看房"),
                Arrays.asList(text(detail, R.id.tv_name), text(detail, R.id.tv_sex), text(detail, R.id.tv_phone), text(detail, R.id.quyu),
                        text(detail, R.id.tv_mudi), text(detail, R.id.tv_huxing), text(detail, R.id.tv_loupan), text(detail, R.id.tv_beizhu)));
        // Tapping the phone starts a dial intent with a tel: URI and places no call.
        detail.findViewById(R.id.tv_phone).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13911111001", dial.getDataString());
    }

    @Test
    public void dealsBySettlementAbnormalAndSearchOpenADeal() throws Exception {
        Activity deals = fromHub("13800000001", R.id.llt_wodechegnjiao);
        assertEquals(MainChenjiaoActivity.class, deals.getClass());
        // The profile's counts, handed on by the hub: four reports reached a valid visit, and all four are deals.
        assertEquals(Arrays.asList("4", "4"), Arrays.asList(text(deals, R.id.tv_daikan), text(deals, R.id.tv_chengjiao)));
        // The default tab shows three deals in the order the server returns them.
        assertEquals(Arrays.asList("客户：赵女士", "客户：钱先生", "客户：孙女士"), names(deals, R.id.lv_kehu));

        ((RadioButton) deals.findViewById(R.id.rdb_yijiesuan)).setChecked(true);
        // Each settlement tab reloads the list, so the looper runs before reading it.
        Host.settle();
        assertEquals(Arrays.asList("客户：钱先生"), names(deals, R.id.lv_kehu));
        ((RadioButton) deals.findViewById(R.id.rdb_yichang)).setChecked(true);
        Host.settle();
        assertEquals(Arrays.asList("客户：周先生"), names(deals, R.id.lv_kehu));
        ((RadioButton) deals.findViewById(R.id.rdb_daijiesuan)).setChecked(true);
        Host.settle();
        assertEquals(Arrays.asList("客户：赵女士", "客户：孙女士"), names(deals, R.id.lv_kehu));

        EditText search = (EditText) deals.findViewById(R.id.et_search);
        search.setText("孙");
        // The IME search action starts the search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle();
        assertEquals(Arrays.asList("客户：孙女士"), names(deals, R.id.lv_kehu));

        tapRow(deals, R.id.lv_kehu, "客户：孙女士");
        // Only the started intent is checked; the detail is then launched by hand with the same
        // intent.
        Intent open = shadowOf(deals).getNextStartedActivity();
        assertEquals(CJKHxiangqingActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(Arrays.asList("成交客户详情", "2", "1023"),
                Arrays.asList(open.getStringExtra("title"), open.getStringExtra("uid"), open.getStringExtra("id")));
        // A deal is the agent's report: its detail shows the customer.
        Activity detail = Host.launch(CJKHxiangqingActivity.class, open);
        Host.settle();
        assertTrue(text(detail, R.id.tv_name).contains("孙女士"));
    }

    @Test
    public void dealsHeaderCountsTheCustomerBook() throws Exception {
        // The deals header figure is read, a customer is added through the same agent's book, and
        // the hub is reopened, so the figure must rise by exactly one.
        int before = Integer.parseInt(text(fromHub("13800001113", R.id.llt_wodechegnjiao), R.id.tv_yixiang));
        add(fromHub("13800001113", R.id.llt_wodekehuben), "吕先生", "13911111097");
        assertEquals(String.valueOf(before + 1), text(fromHub("13800001113", R.id.llt_wodechegnjiao), R.id.tv_yixiang));
    }

    @Test
    public void dealSearchNeedsTextAndHidesTheListWhenNothingMatches() {
        Activity deals = Host.launch(MainChenjiaoActivity.class, new Intent().putExtra("uid", "2"));
        Host.settle();
        EditText search = (EditText) deals.findViewById(R.id.et_search);
        // An empty box is refused with a toast before any request is made.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        search.setText("无此人");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle();
        assertEquals("客户信息为空", ShadowToast.getTextOfLatestToast());
        // With no match the list is hidden as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, deals.findViewById(R.id.lv_kehu).getVisibility());
    }
}
