// Part of the stand-in for the app's backend: customer reports (报备). Each report is one row of
// db["reports"]: the agent (uid), the customer (customer_name, sex, phone, number), the project
// (housing_id), add_time and visit_time, the overall status (1 in progress, 2 finished, 3 closed),
// each stage's outcome (yuyue_status, daofang_status, rengou_status, goumai_status: 0 waiting for
// review, then the reviewer's choice) and request flag (yuyue, daofang, rengou, goumai: "1" once the
// agent asked for the stage's confirmation), rgsq ("1" once a subscription application is filed),
// rengou_submit_status, and the application itself under "subscription". A reviewer (report docking)
// sees the reports on the projects of a city whose stage was asked for and waits for review, the stages
// before it valid. The reviewer's outcome (1 valid; 2 and 3: expired and invalid, for goumai invalid and
// expired) ends the report at any outcome but valid (status 3), and with a valid purchase (status 2).
package backend;

import backend.Backend.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static backend.Backend.data;
import static backend.Backend.now;
import static backend.Backend.page;
import static backend.Backend.reply;
import static backend.Backend.str;

final class Reports {

    private static final String[] STAGES = {"yuyue", "daofang", "rengou", "goumai"};
    private static final String[] SUBSCRIPTION = {"time", "name", "phone", "city", "project", "hous_num", "money", "area", "free", "remarks", "status"};
    private static final String[] SETTLEMENT = {"未结算", "已结算", "结算异常"};

    private final Backend b;
    private final Actions a;

    Reports(Backend b, Actions a) {
        this.b = b;
        this.a = a;
    }

    /** Param name (optional): the projects whose name holds it, {id, product_name} each. */
    JsonObject allHousing(Req r) {
        JsonArray l = new JsonArray();
        for (JsonObject h : a.rows("housing", h -> Actions.has(h, "product_name", r.p("name")))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", str(h, "id"));
            o.addProperty("product_name", str(h, "product_name"));
            l.add(o);
        }
        return data(l, "楼盘信息为空");
    }

    /** Params uid, customer_name, sex, phone (masked as the app sends it), number, housing_id, visit_time. */
    JsonObject add(Req r) {
        JsonObject user = b.find("users", r.p("uid"));
        if (user == null || !"1".equals(str(user, "Authen"))) return reply(0, "请先成为认证会员");
        if (b.find("housing", r.p("housing_id")) == null) return reply(0, "请选择楼盘");
        for (String k : new String[]{"customer_name", "phone", "number", "visit_time"}) {
            if (r.p(k).isEmpty()) return reply(0, "报备信息不完整");
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(b.nextId("reports", 1)));
        for (String k : new String[]{"uid", "customer_name", "sex", "phone", "number", "housing_id", "visit_time"}) row.addProperty(k, r.p(k));
        row.addProperty("add_time", now());
        row.addProperty("status", "1");
        for (String s : STAGES) {
            row.addProperty(s + "_status", "0");
            row.addProperty(s, "0");
        }
        row.addProperty("rgsq", "0");
        row.addProperty("rengou_submit_status", "0");
        b.db.getAsJsonArray("reports").add(row);
        return reply(1, "报备成功");
    }

    /** Params uid, status (0 all), search (customer, phone or project), page, size; newest first. */
    JsonObject mine(Req r) {
        String q = r.p("search");
        List<JsonObject> l = a.rows("reports", row -> r.p("uid").equals(str(row, "uid")) && Actions.is(r, "status", row, "status"));
        l.replaceAll(this::shown);
        l.removeIf(row -> !(Actions.has(row, "customer_name", q) || Actions.has(row, "phone", q) || Actions.has(row, "product_name", q)));
        Collections.reverse(l);
        return data(page(l, r), "报备列表信息为空");
    }

    /** Params id, uid (the agent or a reviewer): the report with its project's name and its agent. */
    JsonObject detail(Req r) {
        JsonObject row = b.find("reports", r.p("id"));
        return row == null ? reply(2, "客户详情信息为空") : data(shown(row.deepCopy()), "客户详情信息为空");
    }

    /** Params uid, id, type (yuyue, daofang, rengou or goumai_status): asks for the stage's confirmation. */
    JsonObject apply(Req r) {
        JsonObject row = b.find("reports", r.p("id"));
        String stage = r.p("type").replace("_status", "");
        if (row == null || !r.p("uid").equals(str(row, "uid"))) return reply(0, "报备不存在");
        if (!row.has(stage) || !row.has(stage + "_status")) return reply(0, "申请类型错误");
        if (!"0".equals(str(row, stage + "_status"))) return reply(0, "该步骤已审核");
        row.addProperty(stage, "1");
        return reply(1, "申请成功");
    }

    /** Params id (the report), uid, and the application's fields: files the subscription application. */
    JsonObject applySubscription(Req r) {
        JsonObject row = b.find("reports", r.p("id"));
        if (row == null) return reply(0, "报备不存在");
        JsonObject s = new JsonObject();
        for (String k : SUBSCRIPTION) s.addProperty(k, r.p(k));
        s.addProperty("uid", r.p("uid"));
        row.add("subscription", s);
        row.addProperty("rgsq", "1");
        return reply(1, "提交申请成功");
    }

    /** Params id (the report), uid: its subscription application, the settlement status by name. */
    JsonObject subscription(Req r) {
        JsonObject row = b.find("reports", r.p("id"));
        if (row == null || !row.has("subscription")) return reply(2, "审核信息为空");
        JsonObject s = row.getAsJsonObject("subscription").deepCopy();
        if (str(s, "status").matches("[0-2]")) s.addProperty("status", SETTLEMENT[Integer.parseInt(str(s, "status"))]);
        return data(s, "审核信息为空");
    }

    /** Params city (its id or name; any when empty) and the stage: the reports waiting for review in it. */
    private List<JsonObject> waiting(Req r, String stage) {
        int k = Arrays.asList(STAGES).indexOf(stage);
        String city = r.p("city");
        return a.rows("reports", row -> {
            JsonObject h = b.find("housing", str(row, "housing_id"));
            boolean inCity = city.isEmpty() || city.equals(str(h, "city_id")) || city.equals(str(b.find("cities", str(h, "city_id")), "type_name"));
            return inCity && k >= 0 && "1".equals(str(row, stage)) && "0".equals(str(row, stage + "_status"))
                    && (k == 0 || "1".equals(str(row, STAGES[k - 1] + "_status")));
        });
    }

    /** REPORTSTATE, params uid, city: how many reports wait in each stage. */
    JsonObject state(Req r) {
        JsonObject counts = new JsonObject();
        for (String s : STAGES) counts.addProperty(s, String.valueOf(waiting(r, s).size()));
        return data(counts, "");
    }

    /** PREPARATION, params uid, city, type (yuyue, daofang, rengou or goumai_status): the reports waiting in it, newest first; xq = the report. */
    JsonObject preparation(Req r) {
        List<JsonObject> l = waiting(r, r.p("type").replace("_status", ""));
        Collections.reverse(l);
        JsonArray rows = new JsonArray();
        for (JsonObject row : l) {
            row.addProperty("xq", str(row, "id"));
            rows.add(shown(row));
        }
        return data(rows, "待办事务为空");
    }

    /** DEAL_STATUS, params id, type (as in apply), status (1 to 3): the reviewer's outcome of the stage. */
    JsonObject decide(Req r) {
        JsonObject row = b.find("reports", r.p("id"));
        String stage = r.p("type").replace("_status", "");
        if (row == null || !Arrays.asList(STAGES).contains(stage)) return reply(0, "报备不存在");
        if (!r.p("status").matches("[1-3]")) return reply(0, "请选择审核结果");
        if (!"0".equals(str(row, stage + "_status"))) return reply(0, "该步骤已审核");
        row.addProperty(stage + "_status", r.p("status"));
        if (!r.p("status").equals("1")) row.addProperty("status", "3");
        else if (stage.equals("goumai")) row.addProperty("status", "2");
        return reply(1, "审核成功");
    }

    /** The row as the screens read it: the project's name, and the agent's name and phone. */
    private JsonObject shown(JsonObject row) {
        JsonObject agent = b.find("users", str(row, "uid"));
        row.addProperty("product_name", str(b.find("housing", str(row, "housing_id")), "product_name"));
        row.addProperty("salesman_id", str(agent, "real_name"));
        row.addProperty("cell_phone", str(agent, "cell_phone"));
        row.remove("subscription");
        return row;
    }
}
