// The stand-in for the app's backend, dynamics (动态) area: the theme filter, a dynamic's detail, likes,
// reports and the publisher's profile, from the state in Backend.db. (The theme tree and following a
// dynamic are answered by Projects' getsearch and follow.)
package backend;

import backend.Backend.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Map;

import static backend.Backend.data;
import static backend.Backend.reply;
import static backend.Backend.str;

final class Dynamics {

    private final Backend b;
    private final Actions a;

    Dynamics(Backend b, Actions a) {
        this.b = b;
        this.a = a;
    }

    /** The theme_type filter: absent or "0" passes all; a theme's id in the tree 514, or its name, picks that theme. */
    static boolean theme(Actions a, Req r, JsonObject d) {
        String v = r.p("theme_type");
        if (v.isEmpty() || v.equals("0")) return true;
        JsonElement t = a.sub("search", "514");
        if (t != null) {
            for (JsonElement e : t.getAsJsonObject().getAsJsonObject("search0").getAsJsonArray("children")) {
                if (v.equals(str(e.getAsJsonObject(), "id"))) v = str(e.getAsJsonObject(), "type_name");
            }
        }
        return v.equals(str(d, "theme_type"));
    }


    /** The detail of dynamic id (infomation: HTML, or the video's URL for type 3; infomation1, fabulous, uuid, hid); a new one for a dynamic that has none. */
    private JsonObject details(String id) {
        if (!b.db.has("dynamic_details")) b.db.add("dynamic_details", new JsonObject());
        JsonObject all = b.db.getAsJsonObject("dynamic_details");
        if (!all.has(id)) all.add(id, new JsonObject());
        return all.getAsJsonObject(id);
    }

    /** Param id. data = the dynamic with its detail. */
    JsonObject detail(Req r) {
        JsonObject d = b.find("dynamics", r.p("id"));
        if (d == null) return reply(2, "动态详情为空");
        JsonObject o = d.deepCopy();
        for (Map.Entry<String, JsonElement> e : details(r.p("id")).entrySet()) o.add(e.getKey(), e.getValue().deepCopy());
        if (!o.has("fabulous")) o.addProperty("fabulous", "0");
        return data(o, "动态详情为空");
    }

    /** Params id, user_id (absent for a guest). One more like on the dynamic. */
    JsonObject praise(Req r) {
        if (b.find("dynamics", r.p("id")) == null) return reply(0, "点赞的动态不存在");
        JsonObject d = details(r.p("id"));
        int n = d.has("fabulous") ? Integer.parseInt(str(d, "fabulous")) : 0;
        d.addProperty("fabulous", String.valueOf(n + 1));
        return reply(1, "点赞成功");
    }

    /** Params id, user_id, type (the reason, 1 to 8), content, contact; kept in complaints. */
    JsonObject report(Req r) {
        if (b.find("dynamics", r.p("id")) == null) return reply(0, "举报的动态不存在");
        JsonObject c = new JsonObject();
        for (String k : new String[]{"id", "user_id", "type", "content", "contact"}) c.addProperty(k, r.p(k));
        if (!b.db.has("complaints")) b.db.add("complaints", new JsonArray());
        b.db.getAsJsonArray("complaints").add(c);
        return reply(1, "举报成功");
    }

    /**
     * Param id = the publisher (a user). header = name, content (intro), img_url and the counts of their
     * dynamic (type 1), article (2) and display (3) posts; data = those posts, with one full image URL and
     * add_time in epoch seconds.
     */
    JsonObject publisher(Req r) {
        JsonObject u = b.find("users", r.p("id"));
        if (u == null) return reply(2, "用户信息为空");
        int[] counts = new int[4];
        JsonArray posts = new JsonArray();
        for (JsonObject d : a.rows("dynamics", d -> r.p("id").equals(str(details(str(d, "id")), "uuid")))) {
            counts[Integer.parseInt(str(d, "type"))]++;
            JsonElement img = d.get("product_img");
            String url = img == null ? "" : img.isJsonArray() ? img.getAsJsonArray().size() == 0 ? "" : img.getAsJsonArray().get(0).getAsString() : img.getAsString();
            d.addProperty("product_img", url.isEmpty() || url.startsWith("{base}") ? url : "{base}" + url);
            d.addProperty("add_time", String.valueOf(LocalDate.parse(str(d, "add_time")).atTime(12, 0).toEpochSecond(ZoneOffset.UTC)));
            posts.add(d);
        }
        JsonObject h = new JsonObject();
        h.addProperty("name", str(u, "real_name").isEmpty() ? str(u, "nick_name") : str(u, "real_name"));
        h.addProperty("content", str(u, "intro"));
        h.addProperty("img_url", str(u, "img_url"));
        h.addProperty("dynamic", String.valueOf(counts[1]));
        h.addProperty("article", String.valueOf(counts[2]));
        h.addProperty("display", String.valueOf(counts[3]));
        JsonObject o = reply(1, "获取成功");
        o.add("header", h);
        o.add("data", posts);
        return o;
    }
}
