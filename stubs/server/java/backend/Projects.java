// The stand-in backend's project (楼盘) actions: follows, district and search results, a project's
// detail, rules, introduction and wap page, the advisers, and the company projects. A project's
// detail is its housing row (or company_housing row) with its housing_detail entry laid over it.
package backend;

import backend.Backend.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Map;

import static backend.Backend.data;
import static backend.Backend.page;
import static backend.Backend.reply;
import static backend.Backend.str;

final class Projects {

    private final Backend b;
    private final Actions a;

    Projects(Backend b, Actions a) {
        this.b = b;
        this.a = a;
    }

    /** Params uid, pid, status (1 follow, 2 unfollow). Reply attion: 1 when followed now, else 0. */
    JsonObject follow(Req r, String list, String rows) {
        JsonObject u = b.find("users", r.p("uid"));
        String id = r.p("pid");
        boolean on = r.p("status").equals("1");
        JsonObject o = u == null || b.find(rows, id) == null ? reply(0, "关注失败") : reply(1, on ? "关注成功" : "取消关注成功");
        if (u != null && b.find(rows, id) != null) {
            if (!u.has(list)) u.add(list, new JsonArray());
            u.getAsJsonArray(list).remove(new JsonPrimitive(id));
            if (on) u.getAsJsonArray(list).add(id);
        }
        o.addProperty("attion", o.get("result").getAsInt() == 1 && on ? 1 : 0);
        return o;
    }

    /** Params uid, type (0 projects, 1 dynamics): the rows that the user follows. */
    JsonObject followed(Req r) {
        JsonObject u = b.find("users", r.p("uid"));
        boolean dynamics = r.p("type").equals("1");
        String list = dynamics ? "follow_dynamic" : "follow_housing";
        JsonArray l = new JsonArray();
        for (JsonObject x : a.rows(dynamics ? "dynamics" : "housing", x -> Actions.follows(u, list, str(x, "id")).equals("1"))) {
            x.addProperty("attion", "1");
            l.add(x);
        }
        return data(l, "关注信息为空");
    }

    /** Params id (a district), user_id: the district's projects, as GETHOUSING answers them. */
    JsonObject district(Req r, Backend.Action housing) {
        r.p.put("area", r.p("id"));
        r.p.remove("id");
        return housing.run(r);
    }

    /** Params search (the option set, e.g. 508), city: the option set, with the city's districts after 不限 as search0. */
    JsonObject search(Req r) {
        JsonElement set = a.sub("search", r.p("search"));
        JsonObject d = set == null ? null : set.getAsJsonObject().deepCopy();
        JsonObject city = b.find("cities", r.p("city"));
        if (d != null && city != null) {
            JsonArray areas = new JsonArray();
            JsonObject any = new JsonObject();
            any.addProperty("id", "0");
            any.addProperty("type_name", "不限");
            areas.add(any);
            areas.addAll(city.getAsJsonArray("areas"));
            JsonObject search0 = new JsonObject();
            search0.add("children", areas);
            d.add("search0", search0);
        }
        return data(d, "暂无搜索信息");
    }

    /** Param id: a project of housing or of company_housing, as its detail. */
    JsonObject detail(Req r) {
        JsonObject h = project(r.p("id"));
        return data(h == null ? null : detail(h), "详细信息为空");
    }

    /** Param hid: the project's rules. */
    JsonObject rule(Req r) {
        JsonObject h = project(r.p("hid"));
        return data(h == null ? null : detail(h).get("rule"), "项目联动信息为空");
    }

    /** Param hid: the project's name and its introduction page. */
    JsonObject introduction(Req r) {
        JsonObject h = project(r.p("hid"));
        JsonObject d = null;
        if (h != null) {
            d = new JsonObject();
            d.addProperty("product_name", str(h, "product_name"));
            d.addProperty("introduce", html(detail(h)));
        }
        return data(d, "项目介绍为空");
    }

    /** The wap page of a project (param id), the link that a share carries. */
    JsonObject wap(Req r) {
        JsonObject h = project(r.p("id"));
        return Backend.html(h == null ? "<html><body>楼盘不存在</body></html>" : html(detail(h)));
    }

    /** Param uid: the advisers, for a known user. */
    JsonObject advisers(Req r) {
        return data(b.find("users", r.p("uid")) == null ? null : b.arr("advisers"), "顾问信息为空");
    }

    /** Params user_id, type (1 every company's projects, 2 the user's company's), page, size. */
    JsonObject company(Req r) {
        JsonObject u = b.find("users", r.p("user_id"));
        String company = u == null ? "" : str(u, "company_name");
        List<JsonObject> l = a.rows("company_housing", h -> !r.p("type").equals("2") || !company.isEmpty() && company.equals(str(h, "company_name")));
        return data(page(l, r), "暂无更多楼盘信息");
    }

    private JsonObject project(String id) {
        JsonObject h = b.find("housing", id);
        return h != null ? h : b.find("company_housing", id);
    }

    /** The row with its housing_detail laid over, its district's name, its features as text and its dynamics. */
    private JsonObject detail(JsonObject h) {
        JsonObject d = h.deepCopy();
        JsonElement more = a.sub("housing_detail", str(h, "id"));
        if (more != null) {
            for (Map.Entry<String, JsonElement> e : more.getAsJsonObject().entrySet()) d.add(e.getKey(), e.getValue().deepCopy());
        }
        JsonObject city = b.find("cities", str(h, "city_id"));
        if (city != null) {
            for (JsonElement e : city.getAsJsonArray("areas")) {
                if (str(e.getAsJsonObject(), "id").equals(str(h, "area_id"))) d.addProperty("area", str(e.getAsJsonObject(), "type_name"));
            }
        }
        StringBuilder features = new StringBuilder();
        for (JsonElement e : h.has("features") ? h.getAsJsonArray("features") : new JsonArray()) {
            features.append(features.length() > 0 ? " " : "").append(str(e.getAsJsonObject(), "type_name"));
        }
        d.addProperty("features", features.toString());
        JsonArray dongtai = new JsonArray();
        for (JsonObject x : a.rows("dynamics", x -> str(x, "product_name").equals(str(h, "product_name")))) dongtai.add(x);
        d.add("dongtai", dongtai);
        return d;
    }

    /** The project's page: name, price, address, introduction and pictures. */
    private static String html(JsonObject d) {
        StringBuilder s = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(str(d, "product_name"))
                .append("</title></head><body><h2>").append(str(d, "product_name")).append("</h2><p>均价：").append(str(d, "average_price"))
                .append("</p><p>地址：").append(str(d, "address")).append("</p><p>").append(str(d, "introduce")).append("</p>");
        for (JsonElement e : d.has("product_img") ? d.getAsJsonArray("product_img") : new JsonArray()) {
            s.append("<img width=\"100%\" src=\"{base}").append(str(e.getAsJsonObject(), "img")).append("\">");
        }
        return s.append("</body></html>").toString();
    }
}
