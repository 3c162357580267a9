/*
 * Robolectric tests of the manager's report screens. A project list leads to a project's report,
 * whose day rows open one day's detail with report, visit and deal tabs; the company daily report
 * opens the same day screen. Each test reads the shown texts through Host and the local figures,
 * rows and tab helpers, and compares them with the seeded reports. Expected dates come from
 * LocalDate.now(), so they follow the clock of the run.
 */
package com.gardatra.project.zsld.ui.activity;

import static com.gardatra.project.zsld.Host.fromMenu;
import static com.gardatra.project.zsld.Host.opened;
import static com.gardatra.project.zsld.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.gardatra.project.zsld.Host;
import com.gardatra.project.zsld.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The business report jobs of the seeded manager 13800001301 (company 汇报示例置业, manager of
 * 鸠江商业广场). Its seeded reports: today three by its company's agent (two visited, one of them a
 * deal) and one by another company's agent (visited), and forty days ago one visited deal.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessReportsTest {

    /**
     * Read once per class load in ISO yyyy-MM-dd form, the same form the screens print in the
     * expected rows.
     */
    private static final String TODAY = LocalDate.now().toString();

    @Before
    public void backend() {
        // Runs before every test, ahead of any screen being launched.
        Host.backendUrl();
    }

    /** The figures: visits and deals of all time, this month, this week. */
    private static List<String> figures(Activity screen) {
        List<String> l = new ArrayList<>();
        // The ids come in visit/deal pairs: all time, this month, this week. With the seeding, all
        // time is 3 visits today plus the old one, so 4, and 1 deal today plus the old one, so 2;
        // month and week leave out the forty-day-old report, giving 3 and 1.
        for (int id : new int[]{R.id.tv_fangwen, R.id.tv_chengjiao, R.id.tv_fangwen1, R.id.tv_chengjiao1, R.id.tv_fangwen2, R.id.tv_chengjiao2}) {
            l.add(text(screen, id));
        }
        return l;
    }

    /** The texts of each list row, footer left out. */
    private static List<List<String>> rows(Activity screen, int id) {
        ListView list = (ListView) screen.findViewById(id);
        List<List<String>> rows = new ArrayList<>();
        // Footers come after the data rows, so subtracting their count leaves exactly the rows at
        // indices 0 to n-1.
        for (int i = 0; i < list.getCount() - list.getFooterViewsCount(); i++) {
            // A null convertView makes the adapter build a fresh row view whose texts are then
            // collected.
            rows.add(Host.texts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    /** The day screen's tab captions, then its rows' numbers. */
    private static List<String> tab(Activity day, int tab) {
        ((RadioButton) day.findViewById(tab)).setChecked(true);
        // Checking a tab reloads the list, so the looper must run before the captions and rows are
        // read.
        Host.settle();
        List<String> l = new ArrayList<>(Arrays.asList(text(day, R.id.tv_baobei), text(day, R.id.tv_daofang), text(day, R.id.tv_chengjiao)));
        for (List<String> row : rows(day, R.id.lv_listview)) {
            // The first text of a row is its number.
            l.add(row.get(0));
        }
        return l;
    }

    @Test
    public void projectReportsThenTheProjectsDaysThenOneDay() throws Exception {
        Activity projects = fromMenu("13800001301", "楼盘汇报");
        assertEquals(Arrays.asList(Arrays.asList("鸠江商业广场", "时间：2017-05-01")), rows(projects, R.id.lv_loupan));
        ((ListView) projects.findViewById(R.id.lv_loupan)).performItemClick(null, 0, 0);
        Activity report = opened(projects);
        assertEquals("鸠江商业广场", text(report, R.id.tv_loupan));
        assertEquals(Arrays.asList("4", "2", "3", "1", "3", "1"), figures(report));
        // Today's row counts visits from both companies' agents (2 + 1 = 3), of which one is a
        // deal.
        assertEquals(Arrays.asList(TODAY, "到访：3", "成交：1"), rows(report, R.id.lv_yewuhuibao).get(0));
        assertEquals(Arrays.asList(LocalDate.now().minusDays(40).toString(), "到访：1", "成交：1"), rows(report, R.id.lv_yewuhuibao).get(1));
        // With both days already shown, loading more finds nothing, toasts, relabels the footer
        // and keeps two rows.
        Host.tap(report.findViewById(R.id.llt_jiazai));
        assertEquals("没有更多汇报了", ShadowToast.getTextOfLatestToast());
        assertEquals("已全部加载", text(report, R.id.tv_jiazai));
        assertEquals(2, rows(report, R.id.lv_yewuhuibao).size());

        ((ListView) report.findViewById(R.id.lv_yewuhuibao)).performItemClick(null, 0, 0);
        Activity day = opened(report);
        assertEquals(Arrays.asList("鸠江商业广场", TODAY), Arrays.asList(text(day, R.id.tv_loupan), text(day, R.id.tv_time)));
        assertEquals(Arrays.asList("编号：1301", "客户：陈先生", "电话：139****1301", "业务员：孙置业", "公司：汇报示例置业",
                "报备时间：" + TODAY + " 09:00", "到访时间：" + TODAY + "  15:00", "到访确认：有效到场", "成交确认：已成交"), rows(day, R.id.lv_listview).get(0));
        // The report tab lists every report of the day; the visit tab drops the one that was never
        // visited, and the deal tab keeps only the single deal.
        assertEquals(Arrays.asList("报备(4)", "到访(3)", "成交(1)", "编号：1301", "编号：1302", "编号：1303", "编号：1305"), tab(day, R.id.tv_baobei));
        assertEquals(Arrays.asList("报备(4)", "到访(3)", "成交(1)", "编号：1301", "编号：1302", "编号：1305"), tab(day, R.id.tv_daofang));
        assertEquals(Arrays.asList("报备(4)", "到访(3)", "成交(1)", "编号：1301"), tab(day, R.id.tv_chengjiao));
    }

    @Test
    public void companyDailyReportThenOneDay() throws Exception {
        Activity report = fromMenu("13800001301", "公司日报");
        assertEquals("汇报示例置业", text(report, R.id.tv_loupan));
        // Only this company's agents count here: 2 visits today plus the old one make 3, and 1
        // deal today plus the old one make 2; month and week are 2 and 1.
        assertEquals(Arrays.asList("3", "2", "2", "1", "2", "1"), figures(report));
        assertEquals(Arrays.asList(TODAY, "到访：2", "成交：1"), rows(report, R.id.lv_yewuhuibao).get(0));
        assertEquals(Arrays.asList(LocalDate.now().minusDays(40).toString(), "到访：1", "成交：1"), rows(report, R.id.lv_yewuhuibao).get(1));

        ((ListView) report.findViewById(R.id.lv_yewuhuibao)).performItemClick(null, 0, 0);
        Activity day = opened(report);
        assertEquals(Arrays.asList("汇报示例置业", TODAY), Arrays.asList(text(day, R.id.tv_loupan), text(day, R.id.tv_time)));
        assertEquals(Arrays.asList("报备(3)", "到访(2)", "成交(1)", "编号：1301", "编号：1302"), tab(day, R.id.tv_daofang));
        assertEquals(Arrays.asList("报备(3)", "到访(2)", "成交(1)", "编号：1301"), tab(day, R.id.tv_chengjiao));
        // Rows in the company view also name the linked project.
        assertTrue(rows(day, R.id.lv_listview).get(0).contains("联动楼盘：鸠江商业广场"));
    }

    @Test
    public void aDayWithoutReportsAndAProjectOfAnotherManager() throws Exception {
        // Yesterday has no seeded report, so the day screen toasts and hides its list.
        Intent yesterday = new Intent().putExtra("uid", "1301").putExtra("add_time", LocalDate.now().minusDays(1).toString());
        Activity day = Host.launch(GsYejiribaoXqActivity.class, yesterday);
        Host.settle();
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, day.findViewById(R.id.lv_listview).getVisibility());

        // Project id "1" is not one this manager runs, so the report is refused and every figure
        // stays at zero.
        Activity report = Host.launch(YeWuHuiBaoActivity.class, new Intent().putExtra("uid", "1301").putExtra("nid", "1"));
        Host.settle();
        assertEquals("无权查看该汇报", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("0", "0", "0", "0", "0", "0"), figures(report));
    }
}
