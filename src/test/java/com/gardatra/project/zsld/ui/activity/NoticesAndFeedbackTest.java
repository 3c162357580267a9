/*
 * Tests TongzhiFankuiActivity, the inbox reached from the hub row llt_fankui, against the seeded
 * backend. Radio buttons switch between received and sent notices and received and sent feedback,
 * shown in two separate lists. A send is refused with a toast when recipients, subject or body is
 * empty. Recipients are checked before the subject, and a valid send finishes the writing screen.
 * Messages sent from another account straight to the backend show up after reading a message and
 * coming back, which proves the inbox reloads on return.
 */
package com.gardatra.project.zsld.ui.activity;

import static com.gardatra.project.zsld.Host.fromHub;
import static com.gardatra.project.zsld.Host.open;
import static com.gardatra.project.zsld.Host.opened;
import static com.gardatra.project.zsld.Host.returnTo;
import static com.gardatra.project.zsld.Host.text;
import static com.gardatra.project.zsld.ui.activity.PartnersAndTeamTest.click;
import static com.gardatra.project.zsld.ui.activity.PartnersAndTeamTest.rows;
import static com.gardatra.project.zsld.ui.activity.PartnersAndTeamTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;

import com.gardatra.project.zsld.Host;
import com.gardatra.project.zsld.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NoticesAndFeedbackTest {

    @Before
    public void backend() {
        Host.backendUrl();
    }

    /** Opens the message of the list's row that holds the text. */
    private static Activity read(Activity inbox, int list, String row) throws Exception {
        // click finds the first row containing the text and performs an item click on it, and
        // opened gives back the activity that click started.
        click((AbsListView) inbox.findViewById(list), row);
        return opened(inbox);
    }

    /** Leaves the message by its back button, as the user does. */
    private static void back(Activity inbox, Activity message) {
        // Leaving by the screen's own back button and then returnTo is what lets the reload after
        // reading be observed.
        tap(message, R.id.imageview_back);
        returnTo(inbox, message);
    }

    private static void tap(Activity screen, int id) {
        Host.tap(screen.findViewById(id));
    }

    private static List<String> notices(Activity inbox) {
        // Notices fill lv_listview and feedback fills lv_listview1; the notice list is hidden
        // while feedback shows.
        return rows((AbsListView) inbox.findViewById(R.id.lv_listview));
    }

    private static List<String> feedback(Activity inbox) {
        return rows((AbsListView) inbox.findViewById(R.id.lv_listview1));
    }

    private static String has(List<String> rows, String text) {
        // Gives back the whole first matching row so callers can assert on it; a miss fails and
        // lists every row.
        for (String row : rows) if (row.contains(text)) return row;
        throw new AssertionError(text + " not in " + rows);
    }

    private static void write(Activity screen, String subject, String message) {
        ((EditText) screen.findViewById(R.id.et_zhuti)).setText(subject);
        ((EditText) screen.findViewById(R.id.et_msg)).setText(message);
        // Sends with whatever the two fields hold; recipients are left to the chooser or to what
        // the screen filled in itself.
        tap(screen, R.id.tv_fasong);
    }

    /** Another account's request straight to the backend, while this device shows a screen. */
    private static void elsewhere(String path, String... params) throws Exception {
        // Builds "path?k=v&" from name and value pairs, URL-encoding each value as UTF-8, with a
        // trailing "&". For example ("a","1","b","x y") gives "path?a=1&b=x+y&".
        StringBuilder url = new StringBuilder(Host.backendUrl() + path + "?");
        for (int i = 0; i < params.length; i += 2) {
            url.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8.name())).append('&');
        }
        try (InputStream in = new URL(url.toString()).openStream()) {
            // The request counts as done when the reply contains a "result" key; its value is not
            // checked.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"result\""));
        }
    }

    @Test
    public void inboxShowsNoticesAndFeedbackReceivedAndSent() throws Exception {
        Activity inbox = fromHub("13800001111", R.id.llt_fankui);
        // A received notice row joins the subject, the send time label and the body.
        assertEquals("周一例会通知|发送时间：2026-07-06 18:00:00|周一上午九点在公司会议室开例会，请准时参加。", has(notices(inbox), "周一例会通知"));
        tap(inbox, R.id.rbtn_fankui);
        has(notices(inbox), "小组周报提醒");
        tap(inbox, R.id.rbtn_fankui1);
        // The feedback tabs hide the notice list.
        assertEquals(View.GONE, inbox.findViewById(R.id.lv_listview).getVisibility());
        has(feedback(inbox), "申请看房用车");
        tap(inbox, R.id.rbtn_fafankui);
        has(feedback(inbox), "本周客户跟进情况");
    }

    @Test
    public void aNoticeToChosenSubordinatesReachesThemAlone() throws Exception {
        Activity inbox = fromHub("13800000001", R.id.llt_fankui);
        Activity write = open(inbox, R.id.tv_new);
        write(write, "", "");
        assertEquals("收件人不能为空", ShadowToast.getTextOfLatestToast());

        // Recipients come from the chooser: ticking a row and confirming fills etusername with the
        // names, each followed by a comma.
        Activity chooser = open(write, R.id.iv_lianxiren);
        click((AbsListView) chooser.findViewById(R.id.lv_lianxiren), "赵顾问");
        tap(chooser, R.id.tv_queding);
        returnTo(write, chooser);
        assertEquals("赵顾问,", text(write, R.id.etusername));
        write(write, "", "本周六开放日，请带客户到场。");
        assertEquals("主题不能为空", ShadowToast.getTextOfLatestToast());
        // A refused send keeps the screen open, and the valid send after it finishes the screen.
        assertFalse(write.isFinishing());
        write(write, "开放日安排", "本周六开放日，请带客户到场。");
        returnTo(inbox, write);
        tap(inbox, R.id.rbtn_fankui);
        has(notices(inbox), "开放日安排");

        // Logging in as the ticked recipient shows the notice; the account checked next does not
        // get it.
        inbox = fromHub("13800001113", R.id.llt_fankui);
        // Only the first 11 characters are compared, because the send time after the label varies.
        assertEquals("开放日安排|发送时间：", has(notices(inbox), "开放日安排").substring(0, 11));
        inbox = fromHub("13800001111", R.id.llt_fankui);
        assertFalse(notices(inbox).toString().contains("开放日安排"));
    }

    @Test
    public void feedbackToTheSuperiorReachesThem() throws Exception {
        Activity inbox = fromHub("13800001112", R.id.llt_fankui);
        tap(inbox, R.id.rbtn_fankui1);
        Activity write = open(inbox, R.id.tv_new);
        // For feedback the screen fills in the writer's superior as recipient, so only the subject
        // and body are typed.
        assertEquals("王主管", text(write, R.id.etusername));
        write(write, "带看 滨湖/政务区", "");
        assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast());
        // A body with a question mark, a percent sign and spaces reaches the superior's received
        // tab unchanged, as endsWith checks.
        write(write, "带看 滨湖/政务区", "客户想看两个盘？50% 首付");
        returnTo(inbox, write);
        tap(inbox, R.id.rbtn_fafankui);
        has(feedback(inbox), "带看 滨湖/政务区|发送时间：");

        inbox = fromHub("13800001111", R.id.llt_fankui);
        tap(inbox, R.id.rbtn_fankui1);
        assertTrue(has(feedback(inbox), "带看 滨湖/政务区").endsWith("|客户想看两个盘？50% 首付"));
    }

    @Test
    public void readingANoticeOrFeedbackThenBackReloadsTheInbox() throws Exception {
        Activity inbox = fromHub("13800001113", R.id.llt_fankui);
        Activity notice = read(inbox, R.id.lv_listview, "周一例会通知");
        assertEquals(Arrays.asList("通知详情", "周一例会通知", "发件人：张经纪", "收件人：王主管、赵顾问", "周一上午九点在公司会议室开例会，请准时参加。"),
                texts(notice, R.id.textview_title, R.id.tv_title, R.id.tv_email_name, R.id.tv_shoujianren, R.id.tv_neirong));
        // While the notice is open, another account sends one to this account through the backend;
        // it only shows because coming back reloads the list.
        elsewhere("App/feedback/sign/YOUR_API_SIGN/uid/2", "name", "1113,", "sender", "张经纪", "contact", "补充：例会改到十点", "msg", "时间顺延一小时。");
        back(inbox, notice);
        has(notices(inbox), "补充：例会改到十点");

        inbox = fromHub("13800001111", R.id.llt_fankui);
        tap(inbox, R.id.rbtn_fankui1);
        Activity reply = read(inbox, R.id.lv_listview1, "申请看房用车");
        // The feedback title shows with a trailing space.
        assertEquals(Arrays.asList("反馈详情", "申请看房用车 ", "反馈人：李顾问", "收件人：王主管", "周六带客户看滨湖春晓，需要公司用车。"),
                texts(reply, R.id.textview_title, R.id.tv_title, R.id.tv_email_name, R.id.tv_shoujianren, R.id.tv_neirong));
        // The same holds for feedback: a reply sent while reading appears after going back.
        elsewhere("App/notification/sign/YOUR_API_SIGN/uid/1112/type/2", "name", "1111", "sender", "李顾问", "contact", "用车已落实", "msg", "谢谢主管。");
        back(inbox, reply);
        has(feedback(inbox), "用车已落实");
    }

    @Test
    public void theSentTabKeepsItsListAfterReadingAndAfterSwitchingTabs() throws Exception {
        Activity inbox = fromHub("13800001111", R.id.llt_fankui);
        tap(inbox, R.id.rbtn_fankui);
        Activity notice = read(inbox, R.id.lv_listview, "小组周报提醒");
        assertEquals("收件人：李顾问", text(notice, R.id.tv_shoujianren));
        back(inbox, notice);
        // After reading a sent notice and returning, the inbox stays on the sent notices instead
        // of the received ones, and switching to feedback and back keeps them.
        assertFalse(notices(inbox).toString().contains("周一例会通知"));
        tap(inbox, R.id.rbtn_fankui1);
        tap(inbox, R.id.rbtn_tongzhi1);
        has(notices(inbox), "小组周报提醒");
        assertFalse(notices(inbox).toString().contains("周一例会通知"));
    }

    @Test
    public void noNoticesNoSuperiorAndNoSubordinatesShowTheAppsMessages() throws Exception {
        // Each screen is launched by intent for an account with nothing of its kind, and
        // Host.settle runs before the toast is read.
        Host.login("13800000002", "123456");
        Activity inbox = Host.launch(TongzhiFankuiActivity.class, new Intent().putExtra("uid", "3"));
        Host.settle();
        assertEquals("暂无收到的通知", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, inbox.findViewById(R.id.lv_listview).getVisibility());

        Host.login("13800000001", "123456");
        Host.launch(NewFankuiActivity.class, new Intent().putExtra("uid", "2"));
        Host.settle();
        assertEquals("您还没有上级", ShadowToast.getTextOfLatestToast());

        Host.login("13800001112", "123456");
        Activity write = Host.launch(NewActivity.class, new Intent().putExtra("uid", "1112"));
        Host.settle();
        // The writing screen toasts at launch when the contact list is empty, and tapping the
        // chooser icon toasts again instead of opening the chooser.
        assertEquals("联系人信息为空", ShadowToast.getTextOfLatestToast());
        tap(write, R.id.iv_lianxiren);
        assertEquals("您的联系人为空", ShadowToast.getTextOfLatestToast());
    }
}
