// Part of the stand-in for the app's backend: the business reports, counted from the stored reports
// (db "reports", see Reports). A report counts as reported (baobei) on its add_time's day, as a visit
// (daofang) on its visit_time's day once the visit stage is valid (daofang_status "1"), and as a deal
// (chengjiao) on its subscription's day once it has one (see Customers). A project's report is for
// the manager of the project (db "project_managers": uid, nid = the project, add_time); the company's
// covers the reports of the agents whose company_name is the user's.
package backend;

import backend.Backend.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static backend.Backend.data;
import static backend.Backend.page;
import static backend.Backend.reply;
import static backend.Backend.str;

final class BusinessReports {

    static final String[] STAGES = {"baobei", "daofang", "chengjiao"};
    private static final String[] FIGURES = {"daofang", "chengjiao"};
    private static final String[] PERIODS = {"total", "month", "weeks"};
    private static final String[] VISIT = {"未确认", "有效到场", "过期失效", "无效到场"};

    private final Backend b;
    private final Actions a;

    BusinessReports(Backend b, Actions a) {
        this.b = b;
        this.a = a;
        // Seeded reports may give their age in days, so that they stay this week's whenever the backend starts.
        for (JsonElement e : b.arr("reports")) {
            JsonObject r = e.getAsJsonObject();
            if (!r.has("days_ago")) continue;
            String day = LocalDate.now().minusDays(r.remove("days_ago").getAsLong()).toString();
            r.addProperty("add_time", day + " 09:00:00");
            r.addProperty("visit_time", day + "  15:00");
            if (r.has("subscription")) r.getAsJsonObject("subscription").addProperty("time", day);
        }
    }

    /** Param uid: the projects the user manages, nid = the project. */
    JsonObject projects(Req r) {
        List<JsonObject> l = a.rows("project_managers", m -> r.p("uid").equals(str(m, "uid")));
        for (JsonObject m : l) m.addProperty("product_name", str(b.find("housing", str(m, "nid")), "product_name"));
        return data(page(l, r), "暂无负责的楼盘");
    }

    /** Params uid, nid, page: the project's figures and its days. */
    JsonObject project(Req r) {
        return days(r, str(b.find("housing", r.p("nid")), "product_name"), managed(r));
    }

    /** Params uid, nid, time (the day), status (1 reported, 2 visited, 3 deals): that day's reports of the project. */
    JsonObject projectDay(Req r) {
        return day(r, str(b.find("housing", r.p("nid")), "product_name"), managed(r));
    }

    /** Params uid, page: the figures and days of the user's company. */
    JsonObject company(Req r) {
        return days(r, company(r.p("uid")), companyReports(r.p("uid")));
    }

    /** Params uid, time, status: that day's reports of the user's company. */
    JsonObject companyDay(Req r) {
        return day(r, company(r.p("uid")), companyReports(r.p("uid")));
    }

    /** The reports of project nid, or null when uid does not manage it. */
    private List<JsonObject> managed(Req r) {
        if (a.rows("project_managers", m -> r.p("uid").equals(str(m, "uid")) && r.p("nid").equals(str(m, "nid"))).isEmpty()) return null;
        return a.rows("reports", row -> r.p("nid").equals(str(row, "housing_id")));
    }

    private String company(String uid) {
        return str(b.find("users", uid), "company_name");
    }

    /** The reports of the agents of the user's company, or null when the user has none. */
    private List<JsonObject> companyReports(String uid) {
        String company = company(uid);
        if (company.isEmpty()) return null;
        return a.rows("reports", row -> company.equals(company(str(row, "uid"))));
    }

    /** name, the visits and deals of all time, this month and this week, and data = the days, newest first. */
    private JsonObject days(Req r, String name, List<JsonObject> reports) {
        JsonObject o;
        if (reports == null) {
            o = reply(0, "无权查看该汇报");
        } else {
            List<JsonObject> events = events(reports);
            Map<String, List<JsonObject>> byDay = new TreeMap<>(Comparator.reverseOrder());
            for (JsonObject e : events) byDay.computeIfAbsent(str(e, "add_time"), k -> new ArrayList<>()).add(e);
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> d : byDay.entrySet()) {
                JsonObject row = Team.count(d.getValue(), FIGURES, LocalDate.MIN);
                row.addProperty("add_time", d.getKey());
                rows.add(row);
            }
            o = data(page(rows, r), "没有更多汇报了");
            LocalDate[] since = Team.periods();
            for (int k = 0; k < PERIODS.length; k++) o.add(PERIODS[k], Team.count(events, FIGURES, since[k]));
        }
        o.addProperty("name", name);
        return o;
    }

    /** header = the day's counts (the visits as yuyue, where the screens read them); data = the reports of the status's kind. */
    private JsonObject day(Req r, String name, List<JsonObject> reports) {
        int status = r.i("status", 0);
        if (reports == null) return reply(0, "无权查看该汇报");
        if (status < 1 || status > STAGES.length) return reply(0, "类型错误");
        List<JsonObject> events = events(reports);
        events.removeIf(e -> !r.p("time").equals(str(e, "add_time")));
        JsonArray l = new JsonArray();
        for (JsonObject e : events) if (STAGES[status - 1].equals(str(e, "type"))) l.add(view(e.getAsJsonObject("report")));
        JsonObject counts = Team.count(events, STAGES, LocalDate.MIN);
        JsonObject header = new JsonObject();
        header.addProperty("product_name", name);
        header.addProperty("time", r.p("time"));
        header.addProperty("baobei", str(counts, "baobei"));
        header.addProperty("yuyue", str(counts, "daofang"));
        header.addProperty("chengjiao", str(counts, "chengjiao"));
        JsonObject o = data(l, "暂无数据");
        o.add("header", header);
        return o;
    }

    /** Each report's dated stages: type (baobei, daofang or chengjiao), add_time (the day) and the report. */
    static List<JsonObject> events(List<JsonObject> reports) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject row : reports) {
            String added = str(row, "add_time");
            l.add(event("baobei", added, row));
            if ("1".equals(str(row, "daofang_status"))) l.add(event("daofang", day(str(row, "visit_time"), added), row));
            if (row.has("subscription")) l.add(event("chengjiao", day(str(row.getAsJsonObject("subscription"), "time"), added), row));
        }
        return l;
    }

    private static JsonObject event(String type, String day, JsonObject report) {
        JsonObject e = new JsonObject();
        e.addProperty("type", type);
        e.addProperty("add_time", day.substring(0, 10));
        e.add("report", report);
        return e;
    }

    /** The time when it begins with a date, else the fallback. */
    private static String day(String time, String fallback) {
        return time.matches("\\d{4}-\\d{2}-\\d{2}.*") ? time : fallback;
    }

    /** A report as the day's lists show it: number = the report's id, add_time in unix seconds, texts for the outcomes. */
    private JsonObject view(JsonObject row) {
        JsonObject agent = b.find("users", str(row, "uid"));
        JsonObject v = new JsonObject();
        v.addProperty("number", str(row, "id"));
        v.addProperty("add_time", String.valueOf(LocalDateTime.parse(str(row, "add_time"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                .atZone(ZoneId.systemDefault()).toEpochSecond()));
        for (String k : new String[]{"visit_time", "customer_name", "phone"}) v.addProperty(k, str(row, k));
        v.addProperty("real_name", str(agent, "real_name"));
        v.addProperty("company_name", str(agent, "company_name"));
        v.addProperty("product_name", str(b.find("housing", str(row, "housing_id")), "product_name"));
        String visit = str(row, "daofang_status");
        v.addProperty("daofang_status", visit.matches("[0-3]") ? VISIT[Integer.parseInt(visit)] : visit);
        v.addProperty("status", row.has("subscription") ? "已成交" : "未成交");
        return v;
    }
}
