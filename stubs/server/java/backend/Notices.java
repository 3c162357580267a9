// The stand-in backend's notices and feedback, over the team of Team: a user sends notices to members
// of their team ("notices": uid = the sender, to = the recipients' ids) and feedback to their superior
// ("feedbacks": uid = the sender, to = the superior's id). Lists come newest first.
package backend;

import backend.Backend.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import static backend.Backend.data;
import static backend.Backend.now;
import static backend.Backend.reply;
import static backend.Backend.str;

final class Notices {

    private final Backend b;
    private final Actions a;
    private final Team team;

    Notices(Backend b, Actions a, Team team) {
        this.b = b;
        this.a = a;
        this.team = team;
    }

    private JsonArray newestFirst(String key, Predicate<JsonObject> test) {
        List<JsonObject> l = a.rows(key, test);
        Collections.reverse(l);
        JsonArray out = new JsonArray();
        for (JsonObject o : l) out.add(o);
        return out;
    }

    private static boolean to(JsonObject row, String uid) {
        return Actions.follows(row, "to", uid).equals("1");
    }

    /** The message row of db[key] with the id that passes the test, with the sender's name, account and avatar. */
    private JsonObject detail(String key, String id, Predicate<JsonObject> test) {
        List<JsonObject> l = a.rows(key, m -> id.equals(str(m, "id")) && test.test(m));
        if (l.isEmpty()) return null;
        JsonObject m = l.get(0);
        JsonObject sender = b.find("users", str(m, "uid"));
        m.addProperty("real_name", str(sender, "real_name"));
        m.addProperty("user_name", str(sender, "user_phone"));
        m.addProperty("img_url", str(sender, "img_url"));
        return m;
    }

    /** Param uid. data = the members of the user's team: name, and boss = the member's id. */
    JsonObject subordinate(Req r) {
        JsonArray l = new JsonArray();
        for (JsonObject u : team.team(r.p("uid"))) {
            JsonObject m = new JsonObject();
            m.addProperty("name", str(u, "real_name"));
            m.addProperty("boss", str(u, "id"));
            l.add(m);
        }
        return data(l, "联系人信息为空");
    }

    /** Params uid = the sender, name = recipient ids joined by commas, sender, contact (the subject), msg. */
    JsonObject feedback(Req r) {
        Set<String> members = new HashSet<>();
        for (JsonObject u : team.team(r.p("uid"))) members.add(str(u, "id"));
        JsonArray to = new JsonArray();
        for (String id : r.p("name").split(",")) if (members.contains(id.trim())) to.add(id.trim());
        if (to.size() == 0) return reply(2, "收件人不能为空");
        if (r.p("contact").isEmpty() || r.p("msg").isEmpty()) return reply(2, "主题和内容不能为空");
        JsonObject n = message(r);
        n.add("to", to);
        team.insert("notices", n);
        return reply(1, "发送成功");
    }

    private static JsonObject message(Req r) {
        JsonObject m = new JsonObject();
        for (String k : new String[]{"uid", "sender", "contact", "msg"}) m.addProperty(k, r.p(k));
        m.addProperty("add_time", now());
        return m;
    }

    /** Param uid. The notices the user received. */
    JsonObject view(Req r) {
        return data(newestFirst("notices", n -> to(n, r.p("uid"))), "暂无收到的通知");
    }

    /** Param uid. The notices the user sent. */
    JsonObject send(Req r) {
        return data(newestFirst("notices", n -> r.p("uid").equals(str(n, "uid"))), "暂无发出的通知");
    }

    /** Params id, uid = a recipient. */
    JsonObject viewdetails(Req r) {
        return noticeDetail(detail("notices", r.p("id"), n -> to(n, r.p("uid"))));
    }

    /** Param id. */
    JsonObject senddetails(Req r) {
        return noticeDetail(detail("notices", r.p("id"), n -> true));
    }

    /** name = the recipients' names. */
    private JsonObject noticeDetail(JsonObject n) {
        if (n == null) return reply(2, "详情信息为空");
        List<String> names = new ArrayList<>();
        for (JsonElement id : n.getAsJsonArray("to")) names.add(str(b.find("users", id.getAsString()), "real_name"));
        n.addProperty("name", String.join("、", names));
        return data(n, "详情信息为空");
    }

    /** Params uid, type: 1 = the superior (real_name, boss = id); 2 = send feedback (name = the superior's id, sender, contact, msg), result 3. */
    JsonObject notification(Req r) {
        JsonObject boss = b.find("users", str(b.find("users", r.p("uid")), "boss"));
        if (boss == null) return reply(2, "您还没有上级");
        if (r.p("type").equals("1")) {
            JsonObject d = new JsonObject();
            d.addProperty("real_name", str(boss, "real_name"));
            d.addProperty("boss", str(boss, "id"));
            return data(d, "您还没有上级");
        }
        if (!r.p("name").equals(str(boss, "id"))) return reply(2, "只能向上级反馈");
        if (r.p("contact").isEmpty() || r.p("msg").isEmpty()) return reply(2, "主题和内容不能为空");
        JsonObject f = message(r);
        f.addProperty("to", r.p("name"));
        team.insert("feedbacks", f);
        return reply(3, "反馈成功");
    }

    /** Params uid, type: 2 = the feedback the user received, 1 = sent. */
    JsonObject notificationsee(Req r) {
        String party = r.p("type").equals("1") ? "uid" : "to";
        return data(newestFirst("feedbacks", f -> r.p("uid").equals(str(f, party))), "暂无反馈");
    }

    /** Params id, uid, type as in notificationsee. name = the recipient's name, real_names = the sender's. */
    JsonObject notificationdetails(Req r) {
        String party = r.p("type").equals("1") ? "uid" : "to";
        JsonObject f = detail("feedbacks", r.p("id"), m -> r.p("uid").equals(str(m, party)));
        if (f == null) return reply(2, "反馈详情为空");
        f.addProperty("real_names", str(f, "real_name"));
        f.addProperty("name", str(b.find("users", str(f, "to")), "real_name"));
        return data(f, "反馈详情为空");
    }
}
