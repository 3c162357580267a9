/*
 * Covers the partner list, the add-partner form with its contacts picker, the multi-select contact
 * chooser and the team screens, each launched against the seeded backend. It also supplies the
 * rows, click and texts helpers that NoticesAndFeedbackTest reuses: rows renders every adapter
 * item through getView and joins its texts with "|", so assertions match whole rows. The Contacts
 * provider answers the picker's queries with one fixed contact, so the form's number cleanup can
 * be checked. The team tests compare weekly, monthly and total figures and the member count for
 * each position.
 */
package com.gardatra.project.zsld.ui.activity;

import static com.gardatra.project.zsld.Host.fromHub;
import static com.gardatra.project.zsld.Host.returnTo;
import static com.gardatra.project.zsld.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.RadioButton;

import com.gardatra.project.zsld.Host;
import com.gardatra.project.zsld.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PartnersAndTeamTest {

    @Before
    public void backend() {
        Host.backendUrl();
    }

    /** The texts of each row (or grid cell) of the list, joined by "|". */
    static List<String> rows(AbsListView list) {
        List<String> rows = new ArrayList<>();
        // Each item is built by getView without a recycled view, so rows that are off screen are
        // included too; a null adapter gives an empty list.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.add(String.join("|", Host.texts(list.getAdapter().getView(i, null, list))));
        }
        return rows;
    }

    static void click(AbsListView list, String text) {
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                // The click gets a freshly built view and passes the index as both the position
                // and the id.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        // A missing row fails and lists every row.
        throw new AssertionError(text + " not in " + rows);
    }

    static List<String> texts(Activity screen, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) texts.add(text(screen, id));
        return texts;
    }

    /** Logs in and opens the partner list, which nothing in the app starts, by intent with the account's uid. */
    static MainHuobanActivity partners(String phone, String uid) {
        // Every login in this file uses the same password.
        Host.login(phone, "123456");
        MainHuobanActivity partners = Host.launch(MainHuobanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainHuobanActivity.class).putExtra("uid", uid));
        // Settling lets the list load before callers read it.
        Host.settle();
        return partners;
    }

    @Test
    public void partnersListOpensAPartnerWithDialling() throws Exception {
        MainHuobanActivity partners = partners("13800000001", "2");
        AbsListView list = (AbsListView) partners.findViewById(R.id.lv_mainhuoban);
        List<String> rows = rows(list);
        // The count label is the number of rows followed by 个.
        assertEquals(rows.size() + "个", text(partners, R.id.tv_huobannum));
        assertTrue(rows.toString(), rows.contains("周女士|电话：13900001122|公司：示例房产经纪公司"));

        click(list, "周女士");
        Activity partner = Host.opened(partners);
        // The detail fields in order are title, name, sex, phone, time and registration state.
        assertEquals(Arrays.asList("伙伴资料", "周女士", "女", "13900001122", "2026-06-12 15:30:00", "未注册"), texts(partner,
                R.id.textview_title, R.id.tv_username, R.id.tv_sex, R.id.tv_phone, R.id.tv_time, R.id.tv_zhucezhuangtai));
        partner.findViewById(R.id.tv_phone).performClick();
        Intent dial = shadowOf(partner).getNextStartedActivity();
        // Tapping the phone only starts ACTION_DIAL with a tel: URI; it places no call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001122", dial.getDataString());

        // A partner whose phone has an account shows as registered, a man with the men avatar.
        click(list, "赵顾问");
        partner = Host.opened(partners);
        assertEquals("男", text(partner, R.id.tv_sex));
        assertEquals("已注册", text(partner, R.id.tv_zhucezhuangtai));
    }

    /** Answers the contact picker's queries: one contact with a spaced, dashed number. */
    public static class Contacts extends Host.Provider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Phone data queries return the number only when the selection is exactly the
            // CONTACT_ID column followed by " = 7", and an empty cursor otherwise; every other URI
            // gets the single contact with id 7.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                // The number holds a space and a dash, so the form must strip them to show eleven
                // digits.
                if ((ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = 7").equals(selection)) c.addRow(new Object[]{"137 0000-1234"});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            c.addRow(new Object[]{"7", "孙女士"});
            return c;
        }
    }

    @Test
    public void addingAPartnerTypedOrFromTheContactsListsIt() throws Exception {
        MainHuobanActivity partners = partners("13800001113", "1113");
        AbsListView list = (AbsListView) partners.findViewById(R.id.lv_mainhuoban);
        int before = rows(list).size();

        partners.findViewById(R.id.rl_addhuoban).performClick();
        // Host.next is given the list screen after the add row is clicked, and the form it gives
        // back is filled in by hand.
        Activity add = Host.next(partners);
        ((EditText) add.findViewById(R.id.etusername)).setText("钱先生");
        ((EditText) add.findViewById(R.id.et_phone)).setText("1370000123");
        Host.tap(add.findViewById(R.id.btn_tijiao));
        // A ten-digit number is refused with a toast and the form stays open; the eleven-digit one
        // afterwards is accepted.
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.et_phone)).setText("13700004321");
        Host.tap(add.findViewById(R.id.btn_tijiao));
        returnTo(partners, add);
        assertTrue(rows(list).toString(), rows(list).contains("钱先生|电话：13700004321|公司：示例房产经纪公司"));

        // From the contacts: the picked contact's name and number, separators stripped; a woman.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        partners.findViewById(R.id.rl_addhuoban).performClick();
        add = Host.next(partners);
        Host.tap(add.findViewById(R.id.iv_tongxunlu));
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked URI ends in id 7, which the provider's contact row carries.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("孙女士", text(add, R.id.etusername));
        assertEquals("13700001234", text(add, R.id.et_phone));
        ((RadioButton) add.findViewById(R.id.rbtn_women)).setChecked(true);
        Host.tap(add.findViewById(R.id.btn_tijiao));
        returnTo(partners, add);
        List<String> rows = rows(list);
        // Two partners were added, so both the row count and the count label grew by two.
        assertEquals(before + 2, rows.size());
        assertEquals(rows.size() + "个", text(partners, R.id.tv_huobannum));
        click(list, "孙女士");
        Activity partner = Host.opened(partners);
        assertEquals("女", text(partner, R.id.tv_sex));
    }

    @Test
    public void contactChooserTicksRowsAndSelectsAll() {
        // The chooser gets the names as a String array extra and needs no backend.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoseFrendActivity.class)
                .putExtra("data", new String[]{"王主管", "李顾问", "赵顾问"});
        ChoseFrendActivity chooser = Host.launch(ChoseFrendActivity.class, intent);
        AbsListView list = (AbsListView) chooser.findViewById(R.id.lv_lianxiren);
        // Select-all ticks every row, then clicking row 0 unticks it, so the result holds the
        // other two: names each followed by a comma, and positions 1 and 2.
        Host.tap(chooser.findViewById(R.id.cb_quanxuan));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Host.tap(chooser.findViewById(R.id.tv_queding));
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        Intent result = shadowOf(chooser).getResultIntent();
        assertEquals("李顾问,赵顾问,", result.getStringExtra("xuanzhongdata"));
        assertEquals(Arrays.asList(1, 2), result.getIntegerArrayListExtra("xuanzhongid"));
    }

    @Test
    public void myTeamShowsPositionsFiguresAndMembersWithDialling() throws Exception {
        Activity team = fromHub("13800001111", R.id.llt_team);
        // A team of one member at one position; the grid row shows the count and the position
        // name.
        assertEquals("1个", text(team, R.id.tv_allnum));
        AbsListView grid = (AbsListView) team.findViewById(R.id.gv_team);
        assertEquals(Arrays.asList("1|置业顾问"), rows(grid));
        // One member: a report of today, and an old one with a valid visit and a deal; this week's and this month's
        // figures hold today's report alone.
        int[] ids = {R.id.tv_baobei_zhou, R.id.tv_daofang_zhou, R.id.tv_chengjiao_zhou, R.id.tv_baobei_yue, R.id.tv_daofang_yue,
                R.id.tv_chengjiao_yue, R.id.tv_baobei_all, R.id.tv_daofang_all, R.id.tv_chengjiao_all};
        // Read as reports, visits and deals for the week, then the month, then all time. The older
        // report adds its visit and deal only to the totals, giving 1,0,0 / 1,0,0 / 2,1,1.
        assertEquals(Arrays.asList("1", "0", "0", "1", "0", "0", "2", "1", "1"), texts(team, ids));
        // This member's report flag is "0": no company report row.
        assertEquals(View.GONE, team.findViewById(R.id.rl_yejiribao).getVisibility());

        click(grid, "置业顾问");
        Activity members = Host.opened(team);
        assertEquals("置业顾问", text(members, R.id.textview_title));
        AbsListView list = (AbsListView) members.findViewById(R.id.lv_mainhuoban);
        assertEquals(Arrays.asList("李顾问|电话：13800001112"), rows(list));
        // Clicking a member row starts dialling directly instead of opening a profile.
        click(list, "李顾问");
        Intent dial = shadowOf(members).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800001112", dial.getDataString());
    }

    @Test
    public void aReportFiledThroughTheAppCountsInTheSuperiorsTeam() throws Exception {
        int[] filed = {R.id.tv_baobei_zhou, R.id.tv_baobei_yue, R.id.tv_baobei_all};
        List<String> before = texts(fromHub("13800000001", R.id.llt_team), filed);
        // The weekly, monthly and total report counts must each grow by exactly one, so the week
        // and month must both include the moment of filing.
        ReportJobsTest.file("13800001113", "团队报备");
        List<String> after = texts(fromHub("13800000001", R.id.llt_team), filed);
        for (int k = 0; k < filed.length; k++) {
            assertEquals(Integer.parseInt(before.get(k)) + 1, Integer.parseInt(after.get(k)));
        }
    }

    @Test
    public void aManagersTeamCountsEveryoneBelowAndOffersTheCompanyReport() throws Exception {
        Activity team = fromHub("13800000001", R.id.llt_team);
        List<String> positions = rows((AbsListView) team.findViewById(R.id.gv_team));
        assertTrue(positions.toString(), positions.containsAll(Arrays.asList("1|销售主管", "2|置业顾问")));
        int members = 0;
        // The total is the sum of the leading count on each grid row; with just the rows 1 and 2
        // shown, 1 + 2 = 3 and the label must read "3个".
        for (String p : positions) members += Integer.parseInt(p.split("\\|")[0]);
        assertEquals(members + "个", text(team, R.id.tv_allnum));
        assertEquals(View.VISIBLE, team.findViewById(R.id.rl_yejiribao).getVisibility());
        team.findViewById(R.id.tv_gsyejiribao).performClick();
        Intent report = shadowOf(team).getNextStartedActivity();
        assertEquals(GSYejiRibaoActivity.class.getName(), report.getComponent().getClassName());
        // The company report screen receives this manager's uid, "2".
        assertEquals("2", report.getStringExtra("uid"));
    }

    @Test
    public void noTeamAndAnEmptyPositionShowTheAppsMessages() {
        Host.login("13800001112", "123456");
        Activity team = Host.launch(MainTeamActivity.class, new Intent().putExtra("uid", "1112"));
        Host.settle();
        assertEquals("暂无团队成员", ShadowToast.getTextOfLatestToast());
        // With no members the grid's adapter stays null, and a toast explains why.
        assertEquals(null, ((AbsListView) team.findViewById(R.id.gv_team)).getAdapter());

        Host.launch(ZhiWeiXiangqingActivity.class, new Intent().putExtra("uid", "1111").putExtra("id", "1101").putExtra("title", "销售主管"));
        Host.settle();
        // A position with no members shows a toast instead of a list.
        assertEquals("职位信息为空", ShadowToast.getTextOfLatestToast());
    }
}
