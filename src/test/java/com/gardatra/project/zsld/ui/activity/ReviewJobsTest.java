/*
 * Drives the reviewer's approval jobs in Robolectric against the test backend, then checks each
 * result from a second angle: a reopened list, a relaunched screen, another member's view or a
 * direct backend read. Each test starts from a menu screen reached as account 13800001201, or from
 * a screen launched with uid and id extras. It then acts through three helpers: rows reads a
 * list's first texts, open taps a row by that text, and decide picks a stage outcome in the
 * dialog. Every test changes backend data, so each one works on its own seeded rows.
 */
package com.gardatra.project.zsld.ui.activity;

import static com.gardatra.project.zsld.Host.click;
import static com.gardatra.project.zsld.Host.find;
import static com.gardatra.project.zsld.Host.fromMenu;
import static com.gardatra.project.zsld.Host.opened;
import static com.gardatra.project.zsld.Host.returnTo;
import static com.gardatra.project.zsld.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gardatra.project.zsld.Host;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.ui.fragment.GerenZhongxinFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The managers' review jobs, as the seeded reviewer 1201 (13800001201) does them. */
@RunWith(RobolectricTestRunner.class)
public class ReviewJobsTest {

    /**
     * Runs before every test, so each test starts after Host.backendUrl has been called.
     */
    @Before
    public void backend() {
        Host.backendUrl();
    }

    /** The first text of each row. */
    private static List<String> rows(Activity screen, int list) {
        ListView view = (ListView) screen.findViewById(list);
        List<String> rows = new ArrayList<>();
        // Each row view is built from the adapter rather than read from the visible children, so
        // rows below the fold are counted as well. A null adapter, as before the list is filled,
        // ends the loop at once and gives an empty list.
        for (int i = 0; view.getAdapter() != null && i < view.getCount(); i++) {
            // Only the first text found in the row is kept, so a row with no text makes get(0)
            // throw.
            rows.add(Host.texts(view.getAdapter().getView(i, null, view)).get(0));
        }
        return rows;
    }

    /** Taps the row that shows this first text and opens the screen that it started. */
    private static Activity open(Activity screen, int list, String row) throws Exception {
        ((ListView) screen.findViewById(list)).performItemClick(null, rows(screen, list).indexOf(row), 0);
        // The row must be present: for a missing text indexOf gives -1, and that is the position
        // that gets clicked.
        return opened(screen);
    }

    /** On the review screen: taps the stage, picks the outcome and confirms it. */
    private static void decide(Activity review, int stage, int outcome) {
        // The tap on the stage opens a single-choice list, and outcome is a list position. So the
        // 1 and 3 passed in the tests are positions, not stored status values.
        click(review.findViewById(stage));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, outcome, outcome);
        // The 确定 button is found by its text in whichever dialog is latest after the item click,
        // and tapping it sends the choice.
        Host.tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定"));
    }

    @Test
    public void approvingAMemberVerifiesTheApplicantAndMovesTheRequest() throws Exception {
        Activity requests = fromMenu("13800001201", "伙伴加入");
        // The pending tab lists the waiting applicant but not the one already reviewed.
        assertTrue(rows(requests, R.id.lv_kehu).contains("陈申请"));
        assertFalse(rows(requests, R.id.lv_kehu).contains("吴已审"));
        Activity application = open(requests, R.id.lv_kehu, "陈申请");
        // tv_shangji joins the referrer's phone and name with four spaces.
        assertEquals(Arrays.asList("陈申请", "/男", "ZS1202", "13800001201    周经理"), Arrays.asList(text(application, R.id.tv_name),
                text(application, R.id.tv_sex), text(application, R.id.tv_yaoqingma), text(application, R.id.tv_shangji)));
        Host.tap(application.findViewById(R.id.tv_tongguo));
        // Approval closes the application screen on its own.
        assertTrue(application.isFinishing());
        returnTo(requests, application);
        // Back on the list, the approved row has left the pending tab.
        assertFalse(rows(requests, R.id.lv_kehu).contains("陈申请"));

        ((RadioButton) requests.findViewById(R.id.tv_yi)).setChecked(true);
        Host.settle();
        // The reviewed tab, tv_yi, now holds both the approved row and the row reviewed earlier.
        assertTrue(rows(requests, R.id.lv_kehu).containsAll(Arrays.asList("陈申请", "吴已审")));
        // The approval reaches the applicant: member 1202's personal centre now shows 认证用户.
        assertTrue(Host.texts(GerenZhongxinFragmentTest.personalCentre("1202").findViewById(android.R.id.content)).contains("认证用户"));
    }

    @Test
    public void rejectingAMemberNamesTheApplicantAndLetsThemApplyAgain() throws Exception {
        Activity requests = fromMenu("13800001201", "伙伴加入");
        Activity application = open(requests, R.id.lv_kehu, "林申请");
        Host.tap(application.findViewById(R.id.tv_butongguo));
        // Rejection is confirmed with a toast, and the row leaves the pending list.
        assertEquals("已拒绝该申请", ShadowToast.getTextOfLatestToast());
        returnTo(requests, application);
        assertFalse(rows(requests, R.id.lv_kehu).contains("林申请"));
        // The screen is still at hand, so approve is tapped on the handled application. The
        // backend refuses it, which shows that no application can be decided twice.
        Host.tap(application.findViewById(R.id.tv_tongguo));
        assertEquals("该申请不存在或已处理", ShadowToast.getTextOfLatestToast());

        // Member 1203's avatar starts AddShengqingActivity, the apply screen.
        Intent apply = GerenZhongxinFragmentTest.tap(GerenZhongxinFragmentTest.personalCentre("1203"), R.id.iv_touxiang);
        assertEquals(AddShengqingActivity.class.getName(), apply.getComponent().getClassName());
        // Only the applicant's referrer sees the application.
        Host.launch(HuiYuanShengheActivity.class, new Intent().putExtra("id", "1202").putExtra("uid", "2"));
        Host.settle();
        // Asked for with uid 2, which is not the referrer, the application comes back empty.
        assertEquals("申请信息为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void partnerJoinApprovalAddsThePartnerAndRejectionDropsTheApplication() throws Exception {
        // The partner application is opened with the reviewer's uid and application id 1201.
        Activity application = Host.launch(BaoBeiChaXunActivity.class, new Intent().putExtra("uid", "1201").putExtra("id", "1201"));
        Host.settle();
        assertEquals(Arrays.asList("何伙伴", "男", "he1206@example.com", "申请成为您的伙伴，共同推广合肥楼盘"), Arrays.asList(text(application, R.id.tv_name),
                text(application, R.id.tv_sex), text(application, R.id.tv_email), text(application, R.id.tv_shenqingshixiang)));
        Host.tap(application.findViewById(R.id.tv_tongguo));
        // Approval hands RESULT_OK back to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(application).getResultCode());

        Activity rejected = Host.launch(BaoBeiChaXunActivity.class, new Intent().putExtra("uid", "1201").putExtra("id", "1202"));
        Host.settle();
        Host.tap(rejected.findViewById(R.id.tv_butongguo));
        // Rejection of application 1202 closes its screen.
        assertTrue(rejected.isFinishing());
        Host.launch(BaoBeiChaXunActivity.class, new Intent().putExtra("uid", "1201").putExtra("id", "1202"));
        Host.settle();
        // Relaunching the rejected application finds nothing, so rejection drops it.
        assertEquals("申请信息为空", ShadowToast.getTextOfLatestToast());

        Activity partners = Host.launch(MainHuobanActivity.class, new Intent().putExtra("uid", "1201"));
        Host.settle();
        // Only the approved partner appears in the reviewer's partner list.
        assertEquals(Arrays.asList("何伙伴"), rows(partners, R.id.lv_mainhuoban));
    }

    @Test
    public void dockingAReportStageShowsTheOutcomeToTheAgent() throws Exception {
        Activity inbox = fromMenu("13800001201", "报备对接");
        // The waiting counter before the decision, which must fall by one afterwards.
        int waiting = Integer.parseInt(text(inbox, R.id.tv_msgnum1));
        // The reviewer's city: the report on a project in another city waits elsewhere.
        assertTrue(rows(inbox, R.id.lv_baobei).containsAll(Arrays.asList("客户：审核客户甲", "客户：审核客户乙")));
        assertFalse(rows(inbox, R.id.lv_baobei).contains("客户：审核客户丙"));
        Activity review = open(inbox, R.id.lv_baobei, "客户：审核客户甲");
        decide(review, R.id.text_yuyue, 1);
        assertEquals("确认回复成功，请勿重复发送", ShadowToast.getTextOfLatestToast());
        // Position 1 on the yuyue stage shows as 有效报备 on the review screen at once.
        assertEquals("有效报备", text(review, R.id.text_yuyue));
        review.finish();
        returnTo(inbox, review);
        assertEquals(String.valueOf(waiting - 1), text(inbox, R.id.tv_msgnum1));
        // The decided report has left the inbox.
        assertFalse(rows(inbox, R.id.lv_baobei).contains("客户：审核客户甲"));

        Activity agent = Host.launch(CJKHxiangqingActivity.class, new Intent().putExtra("id", "1201").putExtra("uid", "1205"));
        Host.settle();
        // The agent, uid 1205, sees the same outcome on report 1201.
        assertEquals("有效报备", text(agent, R.id.text_yuyue));
    }

    @Test
    public void anOutcomeButValidClosesTheReportAndAValidPurchaseFinishesIt() throws Exception {
        Activity inbox = fromMenu("13800001201", "报备对接");
        // Position 3 on the yuyue stage of the second report.
        decide(open(inbox, R.id.lv_baobei, "客户：审核客户乙"), R.id.text_yuyue, 3);
        ((RadioButton) inbox.findViewById(R.id.rb_goumai)).setChecked(true);
        Host.settle();
        // The purchase report is found after switching the inbox to the rb_goumai tab.
        Activity purchase = open(inbox, R.id.lv_baobei, "客户：审核客户丁");
        decide(purchase, R.id.text_goumai, 1);
        assertEquals("有效购买", text(purchase, R.id.text_goumai));

        // ReportJobsTest.get reads the backend directly, so these lines check stored status
        // values, not screen text.
        assertEquals("3", ReportJobsTest.get("reported/get_reported_detail/sign/S/id/1202").getAsJsonObject("data").get("status").getAsString());
        assertEquals("2", ReportJobsTest.get("reported/get_reported_detail/sign/S/id/1204").getAsJsonObject("data").get("status").getAsString());
        // A second decision on the same yuyue stage is refused by the backend.
        assertEquals("该步骤已审核", ReportJobsTest.get("reported/deal_status/sign/S/id/1202/type/yuyue/status/1").get("sys").getAsString());
        Activity agent = Host.launch(CJKHxiangqingActivity.class, new Intent().putExtra("id", "1202").putExtra("uid", "1205"));
        Host.settle();
        // The agent sees the closing outcome on report 1202.
        assertEquals("无效报备", text(agent, R.id.text_yuyue));
    }
}
