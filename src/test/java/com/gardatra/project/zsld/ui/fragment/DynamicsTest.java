/*
 * Exercises the dynamics tab through its screens: following, search by keyword and by theme,
 * article and video details, likes, sharing, the publisher profile and reporting. feed builds a
 * new main screen on each call, so calling it again rereads the backend; the tests use this to
 * prove that a change was stored. open and searchAndOpen reach detail screens, while followIcon
 * and titles read state without rendering text.
 */
package com.gardatra.project.zsld.ui.fragment;

import static com.gardatra.project.zsld.Host.opened;
import static com.gardatra.project.zsld.Host.tap;
import static com.gardatra.project.zsld.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.gardatra.project.zsld.Host;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.ui.activity.AfterSearch1Activity;
import com.gardatra.project.zsld.ui.activity.ReportActivity;
import com.gardatra.project.zsld.ui.activity.UUInfoActivity;
import com.gardatra.project.zsld.ui.activity.XiangQingActivity;
import com.gardatra.project.zsld.ui.adapter.AdapterDongtai;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The dynamics (动态) jobs, from the main screen's dynamics tab. Account 13800000801 is seeded for them. */
@RunWith(RobolectricTestRunner.class)
public class DynamicsTest {

    @Before
    public void backend() {
        Host.backendUrl();
    }

    /** The dynamics tab's view in a new main screen. */
    private static View feed() {
        // Each call makes a new main screen, so the feed it returns has freshly loaded data.
        return Host.fragment(Host.mainTab(R.id.rdb_dongtai), ZixunFragment.class).getView();
    }

    /** Opens the row'th item of the current tab's list. */
    private static Activity open(View feed, int row) throws ClassNotFoundException {
        ListView list = (ListView) feed.findViewById(R.id.lv_fangyuan);
        // getChildAt(row) needs the row to be laid out on screen; the click passes that child as
        // well as its position.
        list.performItemClick(list.getChildAt(row), row, row);
        return opened((Activity) feed.getContext());
    }

    private static int followIcon(View feed, int row) {
        ImageView icon = (ImageView) ((ListView) feed.findViewById(R.id.lv_fangyuan)).getChildAt(row).findViewById(R.id.iv_guanzhu);
        // Reads which drawable resource the icon was made from, so the follow state is checked
        // without comparing images.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static List<String> titles(Activity screen, int list) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's data field directly, so titles come from the loaded data in adapter
        // order, not from rendered views.
        for (Map<String, String> row : ((AdapterDongtai) ((ListView) screen.findViewById(list)).getAdapter()).data) {
            titles.add(row.get("title"));
        }
        return titles;
    }

    @Test
    public void feedShowsBannersAndPostsAndFollowsForAMember() throws Exception {
        View guest = feed();
        assertTrue(Host.texts(guest).containsAll(List.of("五月楼市动态速览", "购房政策解读", "翡翠湖畔花园二期开盘", "镜湖新都交房公告")));
        tap(((ListView) guest.findViewById(R.id.lv_fangyuan)).getChildAt(0).findViewById(R.id.iv_guanzhu));
        // A guest's follow tap is refused and asks for login.
        assertEquals("请您先登录", ShadowToast.getTextOfLatestToast());

        Host.login("13800000801", "123456");
        View feed = feed();
        // The account follows the second post (seeded) and not the first.
        assertEquals(R.drawable.guanzhu, followIcon(feed, 0));
        assertEquals(R.drawable.guanzhu_bai, followIcon(feed, 1));
        tap(((ListView) feed.findViewById(R.id.lv_fangyuan)).getChildAt(0).findViewById(R.id.iv_guanzhu));
        // The tap on the first post follows it.
        assertEquals("已经关注", ShadowToast.getTextOfLatestToast());
        // A fresh feed shows the followed icon, so the follow was stored and not only drawn.
        assertEquals(R.drawable.guanzhu_bai, followIcon(feed(), 0));
        // A second tap on the same row of the older feed undoes the follow.
        tap(((ListView) feed.findViewById(R.id.lv_fangyuan)).getChildAt(0).findViewById(R.id.iv_guanzhu));
        assertEquals("已经取消关注", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.guanzhu, followIcon(feed(), 0));
    }

    @Test
    public void searchFindsByKeywordAndByThemeInTimeOrder() throws Exception {
        View feed = feed();
        tap(feed.findViewById(R.id.iv_search));
        Activity search = opened((Activity) feed.getContext());
        tap(search.findViewById(R.id.tv_search));
        // An empty keyword is refused before any search is made.
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.et_search)).setText("春晓");
        tap(search.findViewById(R.id.tv_search));
        // The keyword search lists its results on a new screen.
        assertEquals(List.of("滨湖春晓样板间视频"), titles(opened(search), R.id.lv_search));

        GridView themes = (GridView) search.findViewById(R.id.gv_zhuti);
        // The third theme tile is checked by its text before it is picked.
        assertEquals("政策解读", Host.texts(themes.getChildAt(2)).get(0));
        themes.performItemClick(themes.getChildAt(2), 2, 2);
        ((RadioButton) search.findViewById(R.id.rdb_time_z)).setChecked(true);
        // btn_search, unlike tv_search, runs the theme search with the time order chosen above.
        tap(search.findViewById(R.id.btn_search));
        Activity results = opened(search);
        assertTrue(results instanceof AfterSearch1Activity);
        // The two posts for the picked theme come back in the order that rdb_time_z chooses.
        assertEquals(List.of("二手房交易税费说明", "公积金贷款新政解读"), titles(results, R.id.lv_search));
    }

    @Test
    public void articleDetailCountsALikeSharesAndLeadsToItsProject() throws Exception {
        Activity detail = open(feed(), 0);
        assertEquals("翡翠湖畔花园二期开盘", text(detail, R.id.tv_zhuti));
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.wv_tupian)).getLastLoadDataWithBaseURL().data.contains("二期于本周六开盘"));
        // The like count before the tap, which must grow by one.
        int likes = Integer.parseInt(text(detail, R.id.praiseTv));
        tap(detail.findViewById(R.id.praiseTv));
        assertEquals(String.valueOf(likes + 1), text(detail, R.id.praiseTv));
        Activity again = open(feed(), 0);
        // A detail reopened from a fresh feed shows the raised count, so the like was stored.
        assertEquals(String.valueOf(likes + 1), text(again, R.id.praiseTv));

        tap(detail.findViewById(R.id.shareWxTv));
        // Sharing needs WeChat, which is not installed here.
        assertEquals("没有安装微信,请安装微信客户端后分享！", ShadowToast.getTextOfLatestToast());
        tap(detail.findViewById(R.id.tv_xiangmu));
        Intent project = shadowOf(detail).getNextStartedActivity();
        assertEquals(XiangQingActivity.class.getName(), project.getComponent().getClassName());
        // The project link starts XiangQingActivity with the article's project id, 1.
        assertEquals("1", project.getStringExtra("id"));
    }

    @Test
    public void videoDetailPlaysAndLeadsToThePublisherProfile() throws Exception {
        View feed = feed();
        // rl_wodeguanzhu2, the tile the profile labels 视频, switches the list to videos, so row 0
        // is a video.
        tap(feed.findViewById(R.id.rl_wodeguanzhu2));
        Activity video = open(feed, 0);
        assertEquals("滨湖春晓样板间视频", text(video, R.id.tv_zhuti));
        assertEquals(View.VISIBLE, video.findViewById(R.id.nice_video_player).getVisibility());
        // A video detail shows the player and hides the web view used for articles.
        assertEquals(View.GONE, video.findViewById(R.id.wv_tupian).getVisibility());

        tap(video.findViewById(R.id.tv_xiangmu));
        // On a video, tv_xiangmu opens the publisher's profile rather than a project.
        Activity profile = opened(video);
        assertTrue(profile instanceof UUInfoActivity);
        assertEquals("安居资讯编辑部", text(profile, R.id.tv_name));
        assertTrue(text(profile, R.id.tv_content).startsWith("简介：本地楼市资讯编辑团队"));
        // Each profile counter shows its label and number on two lines.
        assertEquals("动态\n2", text(profile, R.id.tv_dongtai));
        assertEquals("文章\n2", text(profile, R.id.tv_mendian));
        assertEquals("视频\n1", text(profile, R.id.rl_wodeguanzhu2));
        assertEquals(List.of("翡翠湖畔花园二期开盘", "镜湖新都交房公告"), titles(profile, R.id.lv_fangyuan));
        tap(profile.findViewById(R.id.tv_mendian));
        // tv_mendian, the 文章 tile, switches the profile list to the publisher's articles.
        assertEquals(List.of("公积金贷款新政解读", "二手房交易税费说明"), titles(profile, R.id.lv_fangyuan));
    }

    /** Searches the dynamics for keyword and opens the first result's detail. */
    private static Activity searchAndOpen(String keyword) throws ClassNotFoundException {
        View feed = feed();
        tap(feed.findViewById(R.id.iv_search));
        Activity search = opened((Activity) feed.getContext());
        ((EditText) search.findViewById(R.id.et_search)).setText(keyword);
        tap(search.findViewById(R.id.tv_search));
        Activity results = opened(search);
        ListView list = (ListView) results.findViewById(R.id.lv_search);
        // The first result is opened by clicking position 0 with its laid-out child.
        list.performItemClick(list.getChildAt(0), 0, 0);
        return opened(results);
    }

    @Test
    public void detailOpenedWithoutATypeTakesTheItemsOwn() throws Exception {
        Activity video = searchAndOpen("春晓");
        // The item found by 春晓 opens as a video: player shown, web view hidden.
        assertEquals(View.VISIBLE, video.findViewById(R.id.nice_video_player).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.wv_tupian).getVisibility());

        Activity article = searchAndOpen("税费");
        assertEquals("二手房交易税费说明", text(article, R.id.tv_zhuti));
        tap(article.findViewById(R.id.tv_xiangmu));
        // The article found by 税费 leads to the publisher profile from tv_xiangmu, as the video
        // did.
        assertTrue(opened(article) instanceof UUInfoActivity);
    }

    @Test
    public void reportNeedsADescriptionAndSendsTheChosenReason() throws Exception {
        Activity detail = open(feed(), 0);
        tap(detail.findViewById(R.id.reportTv));
        Activity report = opened(detail);
        assertTrue(report instanceof ReportActivity);
        tap(report.findViewById(R.id.submitBtn));
        // Submitting without a reason is refused first.
        assertEquals("请选择一个内容进行举报", ShadowToast.getTextOfLatestToast());
        ((RadioButton) report.findViewById(R.id.PlagiarismRb)).setChecked(true);
        ((EditText) report.findViewById(R.id.contacTypeEd)).setText("13800000801");
        tap(report.findViewById(R.id.submitBtn));
        // With a reason and a contact but no description, the report is still refused.
        assertEquals("请输入问题或建议", ShadowToast.getTextOfLatestToast());

        ((EditText) report.findViewById(R.id.moreEd)).setText("整段抄袭他人文章");
        tap(report.findViewById(R.id.submitBtn));
        Dialog done = ShadowDialog.getLatestDialog();
        // A complete report shows a dialog, whose second text confirms the submission.
        assertTrue(done.isShowing());
        assertTrue(Host.texts(done.getWindow().getDecorView()).get(1).startsWith("您的反馈已经提交成功"));
        // 抄袭 is reason 8, not 内容过时's 7.
        assertTrue(ShadowLog.getLogsForTag("gong").get(0).msg.contains("/type/8/content/"));
    }
}
