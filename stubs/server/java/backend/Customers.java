// Part of the stand-in for the app's backend: the customer book (db "customers", one row per
// prospective customer as AddYixiangKehuActivity posts it, with the agent's uid) and the deals: the
// agent's reports (db "reports", see Reports) that carry a subscription, whose status is the
// settlement, "0" 待结算, "1" 已结算 or "2" 异常.
package backend;

import backend.Backend.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Predicate;

import static backend.Backend.data;
import static backend.Backend.reply;
import static backend.Backend.str;

final class Customers {

    private final Backend b;
    private final Actions a;

    Customers(Backend b, Actions a) {
        this.b = b;
        this.a = a;
    }

    /** Param uid. data = the agent's customers as the book and detail show them; number = their count. */
    JsonObject client(Req r) {
        JsonArray l = new JsonArray();
        for (JsonObject c : a.rows("customers", c -> str(c, "uid").equals(r.p("uid")))) l.add(view(c));
        JsonObject o = data(l, "联系人信息为空");
        o.addProperty("number", l.size());
        return o;
    }

    /** Params id (the agent), name, tel, sex, region_id, objective, apartment, text, properties, addtime. */
    JsonObject input(Req r) {
        if (b.find("users", r.p("id")) == null) return reply(0, "用户不存在");
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(b.nextId("customers", 1001)));
        c.addProperty("uid", r.p("id"));
        for (String k : new String[]{"name", "tel", "sex", "region_id", "objective", "apartment", "text", "properties", "addtime"}) c.addProperty(k, r.p(k));
        if (!b.db.has("customers")) b.db.add("customers", new JsonArray());
        b.db.getAsJsonArray("customers").add(c);
        return reply(1, "提交成功");
    }

    /** Param id (the customer). data = the keys KehuXiangqingActivity reads, spelt as it spells them. */
    JsonObject details(Req r) {
        JsonObject c = b.find("customers", r.p("id"));
        return c == null ? reply(2, "客户详情为空") : data(view(c), "客户详情为空");
    }

    /** Params uid, search (customer name, phone or project), status (settlement "0" or "1"; absent: both). */
    JsonObject customer(Req r) {
        String status = r.p("status");
        return deals(r, d -> !settlement(d).equals("2") && (status.isEmpty() || status.equals(settlement(d)))
                && (Actions.has(d, "customer_name", r.p("search")) || Actions.has(d, "phone", r.p("search")) || Actions.has(d, "product_name", r.p("search"))));
    }

    /** Param uid: the agent's abnormal deals. */
    JsonObject abnormal(Req r) {
        return deals(r, d -> settlement(d).equals("2"));
    }

    private static String settlement(JsonObject report) {
        return str(report.getAsJsonObject("subscription"), "status");
    }

    /** The agent's reports that reached a subscription and pass the test, with their project's name. */
    private JsonObject deals(Req r, Predicate<JsonObject> test) {
        JsonArray l = new JsonArray();
        for (JsonObject d : a.rows("reports", d -> str(d, "uid").equals(r.p("uid")) && d.has("subscription"))) {
            d.addProperty("product_name", str(b.find("housing", str(d, "housing_id")), "product_name"));
            if (test.test(d)) l.add(d);
        }
        return data(l, "客户信息为空");
    }

    /** A customer row with its codes turned into the texts that the screens show. */
    private JsonObject view(JsonObject c) {
        JsonObject v = new JsonObject();
        v.addProperty("id", str(c, "id"));
        v.addProperty("name", str(c, "name"));
        v.addProperty("sex", str(c, "sex").equals("1") ? "男" : "女");
        v.addProperty("tel", str(c, "tel"));
        v.addProperty("type_name", area(str(c, "region_id")));
        v.addProperty("objecrive", purpose(str(c, "objective")));
        v.addProperty("apartment", str(c, "apartment"));
        v.addProperty("product_name", str(c, "properties"));
        v.addProperty("text", str(c, "text"));
        v.addProperty("add_time", str(c, "addtime"));
        return v;
    }

    private String area(String id) {
        for (JsonElement city : b.arr("cities")) {
            for (JsonElement e : city.getAsJsonObject().getAsJsonArray("areas")) if (id.equals(str(e.getAsJsonObject(), "id"))) return str(e.getAsJsonObject(), "type_name");
        }
        return "";
    }

    private String purpose(String id) {
        JsonElement l = a.sub("intentional", "521");
        if (l != null) for (JsonElement e : l.getAsJsonArray()) if (id.equals(str(e.getAsJsonObject(), "id"))) return str(e.getAsJsonObject(), "type_name");
        return "";
    }
}
