// The stand-in backend's team area: partners and the team. A user row may name its superior ("boss", a
// user id) and its position ("position_id", a row of "positions"); a user's team is everyone below them.
// Partners are rows of "partners" owned by a user ("uid"). The team's figures are counted from the members'
// reports as BusinessReports counts them: reports filed, visits made valid and deals. A partner-join application is a
// row of "partner_applications": the user it asks to join (uid), the applicant (a user id), statement, addtime;
// the decision removes it, and approval makes the applicant one of uid's partners.
package backend;

import backend.Backend.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static backend.Backend.data;
import static backend.Backend.now;
import static backend.Backend.reply;
import static backend.Backend.str;

final class Team {

    private static final String[] FIGURES = {"customer", "reported", "reporteds"};

    private final Backend b;
    private final Actions a;

    Team(Backend b, Actions a) {
        this.b = b;
        this.a = a;
    }

    /** The user rows below uid, superior before subordinate. */
    List<JsonObject> team(String uid) {
        List<JsonObject> l = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        seen.add(uid);
        for (int k = -1; k < l.size(); k++) {
            String boss = k < 0 ? uid : str(l.get(k), "id");
            for (JsonElement e : b.arr("users")) {
                JsonObject u = e.getAsJsonObject();
                if (boss.equals(str(u, "boss")) && seen.add(str(u, "id"))) l.add(u);
            }
        }
        return l;
    }

    /** Appends the row to db[key] under the next free id. */
    void insert(String key, JsonObject row) {
        row.addProperty("id", String.valueOf(b.nextId(key, 1)));
        if (!b.db.has(key)) b.db.add(key, new JsonArray());
        b.db.getAsJsonArray(key).add(row);
    }

    /** Param uid. count (text) and data = the user's partners. */
    JsonObject listPartners(Req r) {
        JsonArray l = new JsonArray();
        for (JsonObject p : a.rows("partners", p -> r.p("uid").equals(str(p, "uid")))) l.add(p);
        JsonObject o = data(l, "暂无伙伴");
        o.addProperty("count", String.valueOf(l.size()));
        return o;
    }

    /** Params uid, partner_name, phone, sex (1 man, 0 woman). */
    JsonObject addPartners(Req r) {
        JsonObject owner = b.find("users", r.p("uid"));
        if (owner == null) return reply(0, "用户不存在");
        if (r.p("partner_name").isEmpty() || !r.p("phone").matches("1\\d{10}")) return reply(2, "请填写伙伴的姓名和正确的手机号");
        JsonObject p = new JsonObject();
        p.addProperty("uid", r.p("uid"));
        for (String k : new String[]{"partner_name", "phone"}) p.addProperty(k, r.p(k));
        p.addProperty("sex", r.p("sex").equals("0") ? "0" : "1");
        p.addProperty("company_name", str(owner, "company_name"));
        p.addProperty("add_time", now());
        insert("partners", p);
        return reply(1, "添加成功");
    }

    /** Params uid, id. authent tells whether the partner's phone has an account. */
    JsonObject detailPartners(Req r) {
        List<JsonObject> l = a.rows("partners", p -> r.p("uid").equals(str(p, "uid")) && r.p("id").equals(str(p, "id")));
        if (l.isEmpty()) return reply(2, "伙伴资料为空");
        JsonObject p = l.get(0);
        boolean registered = false;
        for (JsonElement e : b.arr("users")) registered |= str(p, "phone").equals(str(e.getAsJsonObject(), "user_phone"));
        p.addProperty("authent", registered ? "已注册" : "未注册");
        return data(p, "伙伴资料为空");
    }

    /** Param id = the user. count, data = positions held in the team with their counts; c, y, z = all, month, week figures. */
    JsonObject myteam(Req r) {
        String uid = r.p("id");
        List<JsonObject> team = team(uid);
        Set<String> ids = new HashSet<>();
        for (JsonObject u : team) ids.add(str(u, "id"));
        JsonArray positions = new JsonArray();
        for (JsonObject p : a.rows("positions", p -> true)) {
            int n = 0;
            for (JsonObject u : team) if (str(p, "id").equals(str(u, "position_id"))) n++;
            p.addProperty("count", String.valueOf(n));
            if (n > 0) positions.add(p);
        }
        JsonObject o = team.isEmpty() ? reply(2, "暂无团队成员") : data(positions, "暂无团队成员");
        o.addProperty("count", String.valueOf(team.size()));
        o.addProperty("label", b.label(uid));
        LocalDate[] since = periods();
        List<JsonObject> reports = a.rows("reports", row -> ids.contains(str(row, "uid")));
        o.add("c", figures(reports, since[0]));
        o.add("y", figures(reports, since[1]));
        o.add("z", figures(reports, since[2]));
        return o;
    }

    /** The first day of each period that figures are counted over: all time, this month, this week. */
    static LocalDate[] periods() {
        LocalDate today = LocalDate.now();
        return new LocalDate[]{LocalDate.MIN, today.withDayOfMonth(1), today.with(DayOfWeek.MONDAY)};
    }

    /** customer = the reports filed, reported = the visits made valid, reporteds = the deals, since the day. */
    static JsonObject figures(List<JsonObject> reports, LocalDate since) {
        JsonObject n = count(BusinessReports.events(reports), BusinessReports.STAGES, since), o = new JsonObject();
        for (int k = 0; k < FIGURES.length; k++) o.addProperty(FIGURES[k], str(n, BusinessReports.STAGES[k]));
        return o;
    }

    /** The dated records (type, add_time) since the day, counted for each of the types. */
    static JsonObject count(List<JsonObject> records, String[] types, LocalDate since) {
        int[] n = new int[types.length];
        for (JsonObject rec : records) {
            if (LocalDate.parse(str(rec, "add_time").substring(0, 10)).isBefore(since)) continue;
            for (int k = 0; k < n.length; k++) if (types[k].equals(str(rec, "type"))) n[k]++;
        }
        JsonObject o = new JsonObject();
        for (int k = 0; k < n.length; k++) o.addProperty(types[k], String.valueOf(n[k]));
        return o;
    }

    /** Params uid, id = a position. data = the members of uid's team in that position. */
    JsonObject members(Req r) {
        JsonArray l = new JsonArray();
        for (JsonObject u : team(r.p("uid"))) {
            if (!r.p("id").equals(str(u, "position_id"))) continue;
            JsonObject m = new JsonObject();
            m.addProperty("id", str(u, "id"));
            m.addProperty("real_name", str(u, "real_name"));
            m.addProperty("phone", str(u, "cell_phone"));
            l.add(m);
        }
        return data(l, "职位信息为空");
    }

    /** SHUBXQ, params uid, id: uid's partner-join application with the applicant's details. */
    JsonObject application(Req r) {
        JsonObject p = b.find("partner_applications", r.p("id"));
        if (p == null || !r.p("uid").equals(str(p, "uid"))) return reply(2, "申请信息为空");
        JsonObject u = b.find("users", str(p, "applicant")), d = new JsonObject();
        for (String k : "real_name invit company_name profession user_phone user_email".split(" ")) d.addProperty(k, str(u, k));
        d.addProperty("sex", str(u, "sex").equals("2") ? "女" : "男");
        d.addProperty("statement", str(p, "statement"));
        d.addProperty("addtime", str(p, "addtime"));
        return data(d, "申请信息为空");
    }

    /** HBSHSHENGHE (approve) and HBSHSHANCHU, param id: the decision on a partner-join application. */
    JsonObject decide(Req r, boolean approve) {
        JsonObject p = b.find("partner_applications", r.p("id"));
        if (p == null) return reply(0, "该申请不存在或已处理");
        b.arr("partner_applications").remove(p);
        if (!approve) return reply(1, "已删除该申请");
        JsonObject u = b.find("users", str(p, "applicant")), partner = new JsonObject();
        partner.addProperty("uid", str(p, "uid"));
        partner.addProperty("partner_name", str(u, "real_name"));
        partner.addProperty("phone", str(u, "user_phone"));
        partner.addProperty("sex", str(u, "sex").equals("2") ? "0" : "1");
        partner.addProperty("company_name", str(u, "company_name"));
        partner.addProperty("add_time", now());
        insert("partners", partner);
        return reply(1, "审核通过");
    }
}
