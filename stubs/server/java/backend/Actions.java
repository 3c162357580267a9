// The stand-in for the app's backend, which can't be had: one small handler per action, computed
// from the state in Backend.db and the request. Add an action with one more line in register(); the
// handlers of one area of the app may live in a class of their own beside this one.
package backend;

import backend.Backend.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.Backend.data;
import static backend.Backend.page;
import static backend.Backend.reply;
import static backend.Backend.str;

final class Actions {

    private final Backend b;

    Actions(Backend b) {
        this.b = b;
    }

    /** Key: the action, or "module/action" where modules share an action name; lower case. */
    void register(Map<String, Backend.Action> t) {
        t.put("startpage", r -> data(sub("startpage", r.p("imgcode")), "启动页广告为空"));
        t.put("getbanner", r -> data(b.arr("banners"), "首页广告信息为空"));
        t.put("newinterface/getbanner", r -> data(b.arr("zixun_banners"), "资讯广告信息为空"));
        t.put("getcity", this::getcity);
        t.put("getarea", r -> data(b.find("cities", r.p("areaid")) == null ? null : b.find("cities", r.p("areaid")).get("areas"), "区域信息为空"));
        t.put("gethousing", this::gethousing);
        t.put("getdynamic", this::getdynamic);
        t.put("app/personal", this::personal);
        t.put("name", r -> reply(b.find("users", r.p("uid")) == null ? 0 : 1, b.find("users", r.p("uid")) == null ? "用户不存在" : "获取成功"));
        t.put("intentional", r -> data(sub("intentional", r.p("id")), "暂无数据"));
        t.put("user_login", this::login);
        // settings, information pages and the personal centre (issue 17)
        Settings settings = new Settings(b);
        t.put("settings", settings::settings);
        t.put("signout", settings::signout);
        t.put("installation", r -> data(sub("installation", r.p("imgcode")), "推广信息为空"));
        // dynamics (动态)
        Dynamics dynamics = new Dynamics(b, this);
        t.put("getdynamicdetail", dynamics::detail);
        t.put("fabulous", dynamics::praise);
        t.put("complaint", dynamics::report);
        t.put("newinterface/personal", dynamics::publisher);
        // accounts (issue 6)
        Accounts accounts = new Accounts(b);
        t.put("verify", accounts::verify);
        t.put("codetwo", accounts::smsToRegister);
        t.put("register", accounts::register);
        t.put("eject_name", accounts::referrerName);
        t.put("authentication", accounts::apply);
        t.put("company_type", this::getcity);
        t.put("register_company", accounts::registerCompany);
        t.put("forgetpass", accounts::forgotPassword);
        t.put("modifypass", accounts::changePassword);
        t.put("account", accounts::account);
        t.put("modification", accounts::avatar);
        // customer book and deals
        Customers customers = new Customers(b, this);
        t.put("client", customers::client);
        t.put("input", customers::input);
        t.put("details", customers::details);
        t.put("customer", customers::customer);
        t.put("abnormal", customers::abnormal);
        // customer reports (报备)
        Reports reports = new Reports(b, this);
        t.put("get_all_housing", reports::allHousing);
        t.put("myreported", reports::add);
        t.put("getmyreported", reports::mine);
        t.put("get_reported_detail", reports::detail);
        t.put("apply", reports::apply);
        t.put("deal_rengou_apply", reports::applySubscription);
        t.put("subscription", reports::subscription);
        // projects (楼盘): follows, district, search, detail, rules, introduction, advisers, company projects
        Projects p = new Projects(b, this);
        t.put("attention", r -> p.follow(r, "follow_housing", "housing"));
        t.put("dynamic", r -> p.follow(r, "follow_dynamic", "dynamics"));
        t.put("follow", p::followed);
        t.put("screen", r -> p.district(r, t.get("gethousing")));
        t.put("getsearch", p::search);
        t.put("gethousingdetail", p::detail);
        t.put("wap/gethousingdetail", p::wap);
        t.put("gethrule", p::rule);
        t.put("gethintroduct", p::introduction);
        t.put("adviser", p::advisers);
        t.put("company_gethousing", p::company);
        t.put("company_gethousingdetail", p::detail);
        // Partners and team (issue 11)
        Team team = new Team(b, this);
        t.put("list_partners", team::listPartners);
        t.put("add_partners", team::addPartners);
        t.put("detail_partners", team::detailPartners);
        t.put("myteam", team::myteam);
        t.put("team/members", team::members);
        // Notices and feedback (issue 14)
        Notices notices = new Notices(b, this, team);
        t.put("app/subordinate", notices::subordinate);
        t.put("app/feedback", notices::feedback);
        t.put("app/view", notices::view);
        t.put("app/send", notices::send);
        t.put("app/viewdetails", notices::viewdetails);
        t.put("app/senddetails", notices::senddetails);
        t.put("app/notification", notices::notification);
        t.put("app/notificationsee", notices::notificationsee);
        t.put("app/notificationdetails", notices::notificationdetails);
        // Second-hand listings (issue 15)
        Listings listings = new Listings(b, this, accounts);
        t.put("housing_types", listings::types);
        t.put("housing_list", listings::list);
        t.put("housing_management", listings::management);
        t.put("housing_man_examine", listings::examine);
        t.put("housing_off", listings::off);
        t.put("my_housing_details", r -> listings.details(r, false));
        t.put("housing_man_details", r -> listings.details(r, true));
        // Reviews for managers (issue 12): member applications, partner joins, report docking
        t.put("examine", accounts::examine);
        t.put("examinexq", accounts::examineDetail);
        t.put("audit", r -> accounts.decide(r, "1"));
        t.put("auditbt", r -> accounts.decide(r, "2"));
        t.put("shubxq", team::application);
        t.put("hbshshenghe", r -> team.decide(r, true));
        t.put("hbshshanchu", r -> team.decide(r, false));
        t.put("reportstate", reports::state);
        t.put("preparation", reports::preparation);
        t.put("deal_status", reports::decide);
        // Business reports: project reports and the company daily report (issue 13)
        BusinessReports business = new BusinessReports(b, this);
        t.put("manager_list", business::projects);
        t.put("manager", business::project);
        t.put("managerdetails", business::projectDay);
        t.put("report", business::company);
        t.put("reportdetails", business::companyDay);
        // My listings: upload and edit, library, publish request, delete (issue 16)
        t.put("housing_type", listings::uploadTypes);
        t.put("housing_add", listings::add);
        t.put("my_housing_list", listings::mine);
        t.put("housing_button", listings::publish);
        t.put("housing_del", listings::delete);
    }

    /** db[key][id], e.g. startpage["19"]. */
    JsonElement sub(String key, String id) {
        JsonElement e = b.db.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject().get(id) : null;
    }

    /** Copies of the rows of db[key] that pass the test. */
    List<JsonObject> rows(String key, Predicate<JsonObject> test) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : b.arr(key)) if (test.test(e.getAsJsonObject())) l.add(e.getAsJsonObject().deepCopy());
        return l;
    }

    /** A filter param passes when absent or "0" (不限), else when the row's value equals it. */
    static boolean is(Req r, String param, JsonObject row, String key) {
        String v = r.p(param);
        return v.isEmpty() || v.equals("0") || v.equals(str(row, key));
    }

    static boolean has(JsonObject row, String key, String text) {
        return str(row, key).contains(text);
    }

    /** "1" when the user's list (e.g. follow_housing) holds the id, else "0". */
    static String follows(JsonObject user, String list, String id) {
        return user != null && user.has(list) && user.getAsJsonArray(list).toString().contains("\"" + id + "\"") ? "1" : "0";
    }

    private JsonObject getcity(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject c : rows("cities", c -> true)) {
            c.remove("areas");
            a.add(c);
        }
        return data(a, "城市信息为空");
    }

    /** Params: id (city), area (district, or the city id), property, features, product_name, user_id, page, size. */
    private JsonObject gethousing(Req r) {
        String uid = r.p("user_id");
        JsonObject user = b.find("users", uid);
        List<JsonObject> l = rows("housing", h -> is(r, "id", h, "city_id") && (is(r, "area", h, "area_id") || is(r, "area", h, "city_id"))
                && is(r, "property", h, "property") && has(h, "product_name", r.p("product_name"))
                && (r.p("features").isEmpty() || r.p("features").equals("0") || has(h, "features", "\"" + r.p("features") + "\"")));
        for (JsonObject h : l) {
            // attion only for a logged-in caller: the app reads its absence as "not logged in".
            if (!uid.isEmpty()) h.addProperty("attion", follows(user, "follow_housing", str(h, "id")));
        }
        return data(page(l, r), "暂无更多楼盘信息");
    }

    /** Params: type (1 news, 2 articles, 3 videos), product_name, theme_type, add_time (asc or desc: the order), user_id, page, size. */
    private JsonObject getdynamic(Req r) {
        JsonObject user = b.find("users", r.p("user_id"));
        List<JsonObject> l = rows("dynamics", d -> is(r, "type", d, "type") && Dynamics.theme(this, r, d)
                && (has(d, "title", r.p("product_name")) || has(d, "product_name", r.p("product_name"))));
        if (r.p("add_time").equals("asc")) l.sort(Comparator.comparing(d -> str(d, "add_time")));
        if (r.p("add_time").equals("desc")) l.sort(Comparator.comparing((JsonObject d) -> str(d, "add_time")).reversed());
        for (JsonObject d : l) d.addProperty("attion", follows(user, "follow_dynamic", str(d, "id")));
        return data(page(l, r), "暂无更多资讯");
    }

    /**
     * Param id = the user's id. data = the profile, with its counts: customer = the customer book,
     * reported = the reports that reached a valid visit, reporteds = the deals. The label is that user's.
     */
    private JsonObject personal(Req r) {
        JsonObject u = b.find("users", r.p("id"));
        JsonObject o;
        if (u == null) {
            o = reply(2, "个人信息为空");
        } else {
            JsonObject d = u.deepCopy();
            for (String k : new String[]{"pwd", "label", "user_phone", "follow_housing", "follow_dynamic"}) d.remove(k);
            JsonObject n = Team.figures(rows("reports", row -> r.p("id").equals(str(row, "uid"))), LocalDate.MIN);
            for (String k : new String[]{"reported", "reporteds"}) d.addProperty(k, str(n, k));
            d.addProperty("customer", String.valueOf(rows("customers", c -> r.p("id").equals(str(c, "uid"))).size()));
            o = data(d, "个人信息为空");
        }
        o.addProperty("label", b.label(r.p("id")));
        return o;
    }

    /** Params user_phone, pwd (plain; stored as its MD5 hex), label (the device id, kept for later replies). */
    private JsonObject login(Req r) {
        JsonObject u = null;
        for (JsonElement e : b.arr("users")) if (r.p("user_phone").equals(str(e.getAsJsonObject(), "user_phone"))) u = e.getAsJsonObject();
        if (u == null || !md5(r.p("pwd")).equals(str(u, "pwd"))) return reply(2, "账号或者密码错误");
        u.addProperty("label", r.p("label"));
        b.lastLabel = r.p("label");
        JsonObject sys = new JsonObject();
        for (String k : new String[]{"id", "Authen", "management", "real_name"}) sys.addProperty(k, str(u, k));
        JsonObject o = reply(1, "");
        o.add("sys", sys);
        o.addProperty("label", r.p("label"));
        return o;
    }

    static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
