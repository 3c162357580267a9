// The stand-in backend's second-hand listings (房源): the filter types, the square and company lists,
// a listing's detail, and the managers' review and take-down; the owner's upload, edit, library,
// publish request and delete. Each listing is one row of db "listings": owner user_id, state
// (stored in the library, submitted, published, rejected, off) with its reason, scope ("1" company,
// "2" company and square), the *_id choices (db "listing_types" and "cities"), the detail fields,
// picture_one and picture (URLs).
package backend;

import backend.Backend.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Actions.is;
import static backend.Backend.data;
import static backend.Backend.page;
import static backend.Backend.reply;
import static backend.Backend.str;

final class Listings {

    /** The take-down reasons by type, as the owner's and the manager's dialogs list them. */
    private static final String[] OWNER_REASONS = {"房源已成交", "房源信息有误", "其他因素"};
    private static final String[] MANAGER_REASONS = {"内容不规范", "房源已成交", "房源重置", "无效房源", "其他因素"};
    private static final String[] NAMED = {"upload_type", "city", "location", "property_type", "floor_interval", "housing_type"};
    private static final String[] DETAILS = {"housing_unit", "add_time", "house_age", "wuguan_company", "development_company", "management_fee"};
    /** The upload form's fields that are stored as they come. */
    private static final String[] FIELDS = {"cell_name", "acreage", "price", "housing_unit", "building_location", "house_age", "management_fee",
            "wuguan_company", "development_company", "address", "recommendation", "recommendation_details"};

    private final Backend b;
    private final Actions a;
    private final Accounts accounts;

    Listings(Backend b, Actions a, Accounts accounts) {
        this.b = b;
        this.a = a;
        this.accounts = accounts;
    }

    /** data: cities (districts in parent_id), layouts, total prices; more: property types, floors, unit prices, times. */
    JsonObject types(Req r) {
        JsonObject o = reply(1, "获取成功");
        o.add("data", groups("城市", cities(), "户型", types("layouts"), "总价", types("total_prices")));
        o.add("more", groups("物业类型", types("property_types"), "楼层区间", types("floors"), "单价", types("unit_prices"), "时间", types("times")));
        return o;
    }

    /** HOUSING_TYPE, read by position: upload types, cities (districts in parent_id), property types, floors, layouts. */
    JsonObject uploadTypes(Req r) {
        JsonObject o = reply(1, "获取成功");
        o.add("data", groups("上传类型", types("upload_types"), "城市", cities(), "物业类型", types("property_types"), "楼层区间", types("floors"), "户型", types("layouts")));
        return o;
    }

    /** The caller's (user_id) listings: type 1 those published (上架房源), else all of them (房源库). */
    JsonObject mine(Req r) {
        boolean listed = r.p("type").equals("1");
        return data(page(views(a.rows("listings", h -> str(h, "user_id").equals(r.p("user_id")) && (!listed || state(h, "published")))), r), "暂无更多房源");
    }

    /**
     * A new listing of uid, or with id a change to the caller's own. status 1 or 2 submits it for
     * review to that scope, another keeps it in the library. Files: picture_one (the cover) and
     * picture1..picture{picture_one_num}; a change keeps the pictures it doesn't send.
     */
    JsonObject add(Req r) {
        JsonObject h = r.p("id").isEmpty() ? null : own(r.p("uid"), r.p("id"));
        if (h == null && !r.p("id").isEmpty() || b.find("users", r.p("uid")) == null) return reply(0, "该房源无法保存");
        if (h == null) {
            h = new JsonObject();
            h.addProperty("id", "" + b.nextId("listings", 1));
            h.addProperty("user_id", r.p("uid"));
            h.addProperty("add_time", LocalDate.now().toString());
            h.addProperty("picture_one", "");
            h.add("picture", new JsonArray());
            b.arr("listings").add(h);
        }
        for (String k : NAMED) if (r.p.containsKey(k)) h.addProperty(k + "_id", r.p(k));
        for (String k : FIELDS) if (r.p.containsKey(k)) h.addProperty(k, r.p(k));
        if (r.files.containsKey("picture_one")) h.addProperty("picture_one", accounts.upload(r.p("uid"), r.files.get("picture_one")));
        if (r.p.containsKey("picture_one_num")) {
            JsonArray pictures = new JsonArray();
            for (int i = 1; i <= r.i("picture_one_num", 0); i++) {
                if (r.files.containsKey("picture" + i)) pictures.add(accounts.upload(r.p("uid"), r.files.get("picture" + i)));
            }
            h.add("picture", pictures);
        }
        boolean submit = r.p("status").equals("1") || r.p("status").equals("2");
        submit(h, submit ? r.p("status") : null);
        return reply(1, submit ? "提交成功，请等待审核" : "已保存到房源库");
    }

    /** The owner (user_id) asks to publish a listing that isn't: type 1 to the company, 2 to the company and the square. */
    JsonObject publish(Req r) {
        JsonObject h = own(r.p("user_id"), r.p("id"));
        if (h == null || state(h, "published")) return reply(0, "该房源无法发布");
        if (!r.p("type").equals("1") && !r.p("type").equals("2")) return reply(0, "请选择发布位置");
        submit(h, r.p("type"));
        return reply(1, "提交成功，请等待审核");
    }

    /** The owner (user_id) deletes the listing. */
    JsonObject delete(Req r) {
        JsonObject h = own(r.p("user_id"), r.p("id"));
        if (h == null) return reply(0, "该房源无法删除");
        b.arr("listings").remove(h);
        return reply(1, "删除成功");
    }

    /** Params uid, type (1 the caller's company, 2 the square), name, city, housing_type, property_type, floor_interval, housing_unit, housing_price, add_time, page, size. */
    JsonObject list(Req r) {
        JsonObject me = b.find("users", r.p("uid"));
        String type = r.p("type");
        List<JsonObject> l = a.rows("listings", h -> state(h, "published")
                && (type.equals("2") ? str(h, "scope").equals("2") : type.equals("1") && sameCompany(me, h))
                && (Actions.has(h, "cell_name", r.p("name")) || Actions.has(h, "recommendation", r.p("name")))
                && (is(r, "city", h, "city_id") || is(r, "city", h, "location_id")) && is(r, "housing_type", h, "housing_type_id")
                && is(r, "property_type", h, "property_type_id") && is(r, "floor_interval", h, "floor_interval_id")
                && inRange(r.p("housing_unit"), h) && inRange(r.p("housing_price"), h) && recent(r.p("add_time"), h));
        return data(page(views(l), r), "暂无更多房源");
    }

    /** A manager's listings of the company: type 1 those submitted for review, type 2 the published. */
    JsonObject management(Req r) {
        JsonObject me = manager(r.p("uid"));
        if (me == null) return reply(0, "您没有房源管理权限");
        String state = r.p("type").equals("2") ? "published" : "submitted";
        return data(page(views(a.rows("listings", h -> state(h, state) && sameCompany(me, h))), r), "暂无更多房源");
    }

    /** Review of a submitted listing: type 1 publishes it, type 2 rejects it with the reason content. */
    JsonObject examine(Req r) {
        JsonObject h = b.find("listings", r.p("id"));
        if (h == null || !state(h, "submitted") || !sameCompany(manager(r.p("uid")), h)) return reply(0, "该房源无法审核");
        boolean pass = r.p("type").equals("1");
        if (!pass && (!r.p("type").equals("2") || r.p("content").isEmpty())) return reply(0, "请选择审核结果和理由");
        h.addProperty("state", pass ? "published" : "rejected");
        h.addProperty("reason", pass ? "" : r.p("content"));
        return reply(1, pass ? "审核通过，房源已发布" : "已驳回该房源");
    }

    /** Takes a published listing down, by its owner or a manager of its company; type picks the reason. */
    JsonObject off(Req r) {
        JsonObject h = b.find("listings", r.p("id"));
        boolean own = h != null && r.p("uid").equals(str(h, "user_id"));
        if (h == null || !state(h, "published") || !own && !sameCompany(manager(r.p("uid")), h)) return reply(0, "该房源无法下架");
        String[] reasons = own ? OWNER_REASONS : MANAGER_REASONS;
        int type = r.i("type", 0);
        if (type < 1 || type > reasons.length) return reply(0, "请选择下架理由");
        h.addProperty("state", "off");
        h.addProperty("reason", reasons[type - 1]);
        return reply(1, "房源已下架");
    }

    /** One listing: for MY_HOUSING_DETAILS a published one or the caller's own; for HOUSING_MAN_DETAILS one of the managed company. */
    JsonObject details(Req r, boolean manage) {
        JsonObject h = b.find("listings", r.p("id"));
        boolean shown = h != null && (manage ? sameCompany(manager(r.p("uid")), h) : state(h, "published") || r.p("uid").equals(str(h, "user_id")));
        return shown ? data(view(h), "") : reply(2, "房源不存在");
    }

    /** The row as the screens read it: names of the chosen ids, the owner's name, company and phone, status, content and details. */
    JsonObject view(JsonObject h) {
        JsonObject v = h.deepCopy();
        JsonObject owner = b.find("users", str(h, "user_id"));
        for (String k : new String[]{"real_name", "company_name", "cell_phone"}) v.addProperty(k, str(owner, k));
        for (String k : NAMED) v.addProperty(k, name(str(h, k + "_id")));
        v.addProperty("type_name", name(str(h, "location_id")));
        v.addProperty("status", state(h, "published") ? "1" : "0");
        v.addProperty("content", str(h, "reason"));
        JsonObject d = new JsonObject();
        for (String k : DETAILS) d.addProperty(k, str(h, k));
        v.add("details", d);
        return v;
    }

    /** Newest first. */
    List<JsonObject> views(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject h) -> str(h, "add_time")).reversed());
        rows.replaceAll(this::view);
        return rows;
    }

    static boolean state(JsonObject h, String state) {
        return str(h, "state").equals(state);
    }

    private JsonObject manager(String uid) {
        JsonObject u = b.find("users", uid);
        return str(u, "management").equals("1") ? u : null;
    }

    /** Submitted for review to the scope, or with none kept in the library; an old reason goes. */
    private static void submit(JsonObject h, String scope) {
        h.addProperty("state", scope == null ? "stored" : "submitted");
        if (scope != null) h.addProperty("scope", scope);
        h.addProperty("reason", "");
    }

    /** The listing id when uid owns it, else null. */
    private JsonObject own(String uid, String id) {
        JsonObject h = b.find("listings", id);
        return h != null && uid.equals(str(h, "user_id")) ? h : null;
    }

    private boolean sameCompany(JsonObject user, JsonObject h) {
        String company = str(user, "company_name");
        return !company.isEmpty() && company.equals(str(b.find("users", str(h, "user_id")), "company_name"));
    }

    /** The cities, each with its districts in parent_id. */
    private JsonArray cities() {
        JsonArray cities = new JsonArray();
        for (JsonObject c : a.rows("cities", c -> true)) {
            c.add("parent_id", c.remove("areas"));
            cities.add(c);
        }
        return cities;
    }

    private JsonArray types(String key) {
        JsonElement e = a.sub("listing_types", key);
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    /** The type option with this id (db "listing_types"), or null. */
    private JsonObject option(String id) {
        for (Map.Entry<String, JsonElement> e : b.db.getAsJsonObject("listing_types").entrySet()) {
            for (JsonElement o : e.getValue().getAsJsonArray()) if (str(o.getAsJsonObject(), "id").equals(id)) return o.getAsJsonObject();
        }
        return null;
    }

    /** The type_name of a type option, city or district. */
    private String name(String id) {
        JsonObject o = option(id);
        for (JsonElement c : b.arr("cities")) {
            if (o == null && str(c.getAsJsonObject(), "id").equals(id)) o = c.getAsJsonObject();
            for (JsonElement d : c.getAsJsonObject().getAsJsonArray("areas")) if (o == null && str(d.getAsJsonObject(), "id").equals(id)) o = d.getAsJsonObject();
        }
        return str(o, "type_name");
    }

    /** No range chosen, or the row's field (price in 万, housing_unit in 元/㎡) lies in [min, max). */
    private boolean inRange(String id, JsonObject h) {
        if (id.isEmpty()) return true;
        JsonObject o = option(id);
        if (o == null || !o.has("field")) return false;
        Matcher m = Pattern.compile("^\\s*(\\d+(\\.\\d+)?)").matcher(str(h, str(o, "field")));
        double v = m.find() ? Double.parseDouble(m.group(1)) : -1;
        return v >= (o.has("min") ? o.get("min").getAsDouble() : 0) && (!o.has("max") || v < o.get("max").getAsDouble());
    }

    /** No time chosen, or the row was added within the option's days. */
    private boolean recent(String id, JsonObject h) {
        if (id.isEmpty()) return true;
        JsonObject o = option(id);
        String added = str(h, "add_time");
        return o != null && o.has("days") && added.length() >= 10
                && !LocalDate.parse(added.substring(0, 10)).isBefore(LocalDate.now().minusDays(o.get("days").getAsLong()));
    }

    /** [{type_name, parent_id: items}, ...] from name, items pairs. */
    private static JsonArray groups(Object... nameItems) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < nameItems.length; i += 2) {
            JsonObject g = new JsonObject();
            g.addProperty("type_name", (String) nameItems[i]);
            g.add("parent_id", (JsonElement) nameItems[i + 1]);
            a.add(g);
        }
        return a;
    }
}
