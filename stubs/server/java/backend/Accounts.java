// The stand-in for the app's backend, which can't be had: the account actions (register, identity
// application, company application, passwords, account info, sign out). It is also the SMS service's
// stand-in: a code "sent" to a phone is kept in Backend.sent, where the phone's owner reads it.
package backend;

import backend.Backend.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.SecureRandom;
import java.util.Random;

import javax.imageio.ImageIO;

import static backend.Backend.data;
import static backend.Backend.now;
import static backend.Backend.reply;
import static backend.Backend.str;

/**
 * An identity application (AUTHEN) is kept on the account row: real_name, idcard, sex,
 * recommend_phone, recommend_name, img_url, apply_time, and its state in Authen (2 may apply,
 * 3 waiting for review, 1 verified). The referrer (recommend_phone) reviews it: approval makes the
 * applicant verified and the referrer's subordinate (boss), rejection lets them apply again; either way
 * examiner keeps the reviewer's id. A company application (REGISTER_COMPANY) is a row of db.companies
 * with state "0" (waiting for review).
 */
final class Accounts {

    /** The segments a to g of each digit 0-9, bit 0 = a (top) ... bit 6 = g (middle). */
    private static final int[] DIGITS = {0x3f, 0x06, 0x5b, 0x4f, 0x66, 0x6d, 0x7d, 0x07, 0x7f, 0x6f};
    /** x, y, width, height of the segments a to g in a 14 x 32 digit. */
    private static final int[][] SEGMENTS = {{0, 0, 14, 3}, {11, 0, 3, 16}, {11, 16, 3, 16}, {0, 29, 14, 3}, {0, 16, 3, 16}, {0, 0, 3, 16}, {0, 15, 14, 3}};

    private final Backend b;
    private final Random random = new SecureRandom();
    private int uploads;

    Accounts(Backend b) {
        this.b = b;
    }

    /** The account whose user_phone is phone, or null. */
    JsonObject byPhone(String phone) {
        for (JsonElement e : b.arr("users")) if (phone.equals(str(e.getAsJsonObject(), "user_phone"))) return e.getAsJsonObject();
        return null;
    }

    /** "Sends" a new code of n digits to the phone: kept where its owner reads it, and shown on the console. */
    private String send(String kind, String phone, int n) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < n; i++) digits.append(random.nextInt(10));
        String code = digits.toString();
        b.sent.put(kind + ":" + phone, code);
        System.out.println("backend: " + kind + " code for " + phone + ": " + code);
        return code;
    }

    /** Keeps the file among the uploads; its URL (a new one each time, so no cache shows the old). */
    String upload(String owner, byte[] bytes) {
        String path = "uploads/u/" + owner + "-" + (++uploads) + ".jpg";
        b.uploads.put(path, bytes);
        return "{base}" + path;
    }

    /** Why the image code (and, with sms, the SMS code) sent to the phone doesn't match, or null. */
    private String wrongCodes(Req r, boolean sms) {
        String phone = r.p("phone");
        if (!r.p("codes").equals(b.sent("verify", phone))) return "图形验证码错误";
        if (sms && !r.p("scode").equals(b.sent("sms", phone))) return "短信验证码错误";
        return null;
    }

    /** VERIFY, param phone: a new 4-digit image code for the phone, drawn into the PNG reply. */
    JsonObject verify(Req r) {
        String code = send("verify", r.p("phone"), 4);
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0x1f3a93));
        for (int i = 0; i < code.length(); i++) {
            for (int s = 0; s < 7; s++) {
                int[] q = SEGMENTS[s];
                if ((DIGITS[code.charAt(i) - '0'] >> s & 1) != 0) g.fillRect(12 + 22 * i + q[0], 4 + q[1], q[2], q[3]);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        r.image = out.toByteArray();
        return reply(1, "");
    }

    /** MOBILE_REGISTER, params phone, codes (image code): sends a 6-digit SMS code to a phone not yet registered. */
    JsonObject smsToRegister(Req r) {
        String wrong = wrongCodes(r, false);
        if (wrong == null && byPhone(r.p("phone")) != null) wrong = "该手机号已注册";
        if (wrong != null) return reply(0, wrong);
        send("sms", r.p("phone"), 6);
        return reply(1, "验证码已发送");
    }

    /** REGISTER, params phone, codes, scode, companyname, invit: a new account (Authen 2) without a password yet. */
    JsonObject register(Req r) {
        String phone = r.p("phone"), wrong = wrongCodes(r, true);
        if (wrong == null && byPhone(phone) != null) wrong = "该手机号已注册";
        if (wrong != null) return reply(0, wrong);
        b.sent.remove("sms:" + phone);
        long id = b.nextId("users", 10000);
        JsonObject u = new JsonObject();
        for (String k : "real_name nick_name img_url profession city idcard label pwd".split(" ")) u.addProperty(k, "");
        for (String k : "management business report1 hbsh partner feedback agency report".split(" ")) u.addProperty(k, "0");
        u.addProperty("id", "" + id);
        u.addProperty("user_phone", phone);
        u.addProperty("cell_phone", phone);
        u.addProperty("company_name", r.p("companyname"));
        u.addProperty("invit", r.p("invit"));
        u.addProperty("Authen", "2");
        u.addProperty("one", "1");
        u.addProperty("gs", "1");
        u.add("follow_housing", new JsonArray());
        u.add("follow_dynamic", new JsonArray());
        b.db.getAsJsonArray("users").add(u);
        JsonObject d = new JsonObject();
        d.addProperty("uid", "" + id);
        d.addProperty("type", "1");
        JsonObject o = reply(1, "注册成功");
        o.add("data", d);
        return o;
    }

    /** A verified member with that phone, who may recommend an applicant; or null. */
    private JsonObject referrer(String phone) {
        JsonObject u = byPhone(phone);
        return u != null && str(u, "Authen").equals("1") ? u : null;
    }

    /** EJECT_NAME, param phone: the referrer's name in sys. */
    JsonObject referrerName(Req r) {
        JsonObject u = referrer(r.p("phone"));
        return u == null ? reply(0, "推荐人不存在") : reply(1, str(u, "real_name"));
    }

    /** AUTHEN, params uid, name, idcardno, sex, phone (referrer), pwd, twopwd (MD5 hex), file img. */
    JsonObject apply(Req r) {
        JsonObject u = b.find("users", r.p("uid")), ref = referrer(r.p("phone"));
        if (u == null) return reply(0, "用户不存在");
        if (str(u, "Authen").equals("1")) return reply(0, "您已通过认证");
        if (str(u, "Authen").equals("3")) return reply(0, "您的账户正在等待审核，请勿重复此操作");
        if (ref == null) return reply(0, "推荐人不存在");
        if (r.p("name").isEmpty() || r.p("idcardno").isEmpty()) return reply(0, "请填写姓名和身份证号");
        if (r.p("pwd").isEmpty() || !r.p("pwd").equals(r.p("twopwd"))) return reply(0, "两次密码不一致");
        u.addProperty("real_name", r.p("name"));
        u.addProperty("idcard", r.p("idcardno"));
        u.addProperty("sex", r.p("sex"));
        u.addProperty("recommend_phone", r.p("phone"));
        u.addProperty("recommend_name", str(ref, "real_name"));
        u.addProperty("pwd", r.p("pwd"));
        u.addProperty("apply_time", now());
        u.addProperty("Authen", "3");
        if (r.files.containsKey("img")) u.addProperty("img_url", upload(r.p("uid"), r.files.get("img")));
        return reply(1, "提交成功");
    }

    /** ACCOUNT, param uid: the account's details, "" for those it lacks. */
    JsonObject account(Req r) {
        JsonObject u = b.find("users", r.p("uid"));
        if (u == null) return reply(2, "账户信息为空");
        JsonObject d = u.deepCopy();
        for (String k : new String[]{"pwd", "label", "follow_housing", "follow_dynamic"}) d.remove(k);
        for (String k : "idcard user_name user_email real_name company_name address position img_url position_name boss type_name invit affiliated".split(" ")) {
            if (!d.has(k)) d.addProperty(k, "");
        }
        return data(d, "账户信息为空");
    }

    /** MODIFICATION, param uid, file imghead: the new avatar. */
    JsonObject avatar(Req r) {
        JsonObject u = b.find("users", r.p("uid"));
        if (u == null) return reply(0, "用户不存在");
        if (!r.files.containsKey("imghead")) return reply(2, "上传内容为空");
        u.addProperty("img_url", upload(r.p("uid"), r.files.get("imghead")));
        return reply(1, "上传成功");
    }

    /** MODIFYPASS, params id, dopass (old), txtpwd, twopwd (new, twice): all MD5 hex. */
    JsonObject changePassword(Req r) {
        JsonObject u = b.find("users", r.p("id"));
        if (u == null || !r.p("dopass").equals(str(u, "pwd"))) return reply(0, "原密码错误");
        if (r.p("txtpwd").isEmpty() || !r.p("txtpwd").equals(r.p("twopwd"))) return reply(0, "两次密码不一致");
        u.addProperty("pwd", r.p("txtpwd"));
        return reply(1, "修改成功");
    }

    /**
     * FORGETPASS. With send: params phone, codes; sends an SMS code, also in the reply's code. Else:
     * params phone, codes, scode, txtpwd and dopwd (the new password twice, MD5 hex).
     */
    JsonObject forgotPassword(Req r) {
        JsonObject u = byPhone(r.p("phone")), o;
        String wrong = wrongCodes(r, !r.p("send").equals("1"));
        if (u == null) {
            o = reply(0, "手机号错误");
        } else if (wrong != null) {
            o = reply(2, wrong);
        } else if (r.p("send").equals("1")) {
            o = reply(1, "验证码已发送");
            o.addProperty("code", send("sms", r.p("phone"), 6));
        } else if (r.p("txtpwd").isEmpty() || !r.p("txtpwd").equals(r.p("dopwd"))) {
            o = reply(2, "两次密码不一致");
        } else {
            b.sent.remove("sms:" + r.p("phone"));
            u.addProperty("pwd", r.p("txtpwd"));
            o = reply(1, "密码修改成功");
        }
        if (!o.has("code")) o.addProperty("code", "");
        return o;
    }

    /** REGISTER_COMPANY: city, company_name, company, license_number, access_name, access_phone, name, phone, file license_img. */
    JsonObject registerCompany(Req r) {
        String[] keys = "city company_name company license_number access_name access_phone name phone".split(" ");
        JsonObject c = new JsonObject();
        for (String k : keys) {
            if (r.p(k).isEmpty()) return reply(0, "请填写完整的申请信息");
            c.addProperty(k, r.p(k));
        }
        if (!r.files.containsKey("license_img")) return reply(0, "请上传营业执照图片");
        c.addProperty("id", "" + (b.arr("companies").size() + 1));
        c.addProperty("license_img", upload("company", r.files.get("license_img")));
        c.addProperty("add_time", now());
        c.addProperty("state", "0");
        b.db.getAsJsonArray("companies").add(c);
        return reply(1, "提交成功，请等待审核");
    }

    /** The account uid if its identity application names the reviewer as its referrer, else null. */
    private JsonObject applicant(String uid, String reviewer) {
        JsonObject u = b.find("users", uid), boss = b.find("users", reviewer);
        return u != null && boss != null && str(u, "recommend_phone").equals(str(boss, "user_phone")) ? u : null;
    }

    /** EXAMINE, params uid (the reviewer), type (0 waiting, 1 decided by the reviewer): the applicants, uid = the account. */
    JsonObject examine(Req r) {
        boolean decided = r.p("type").equals("1");
        JsonArray l = new JsonArray();
        for (JsonElement e : b.arr("users")) {
            JsonObject u = e.getAsJsonObject();
            if (decided ? !r.p("uid").equals(str(u, "examiner")) : !str(u, "Authen").equals("3") || applicant(str(u, "id"), r.p("uid")) == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("uid", str(u, "id"));
            row.addProperty("name", str(u, "real_name"));
            row.addProperty("cell_phone", str(u, "cell_phone"));
            row.addProperty("company_name", str(u, "company_name"));
            l.add(row);
        }
        return data(l, decided ? "暂无已处理的申请" : "暂无待处理的申请");
    }

    /** EXAMINEXQ, params uid (the reviewer), id (the applicant): the application as the reviewer sees it. */
    JsonObject examineDetail(Req r) {
        JsonObject u = applicant(r.p("id"), r.p("uid"));
        if (u == null) return reply(2, "申请信息为空");
        JsonObject d = new JsonObject();
        for (String k : "cell_phone invit company_name idcard recommend_phone recommend_name img_url".split(" ")) d.addProperty(k, str(u, k));
        d.addProperty("name", str(u, "real_name"));
        d.addProperty("sex", str(u, "sex").equals("2") ? "女" : "男");
        d.addProperty("position_name", str(b.find("positions", str(u, "position_id")), "position_name"));
        return data(d, "申请信息为空");
    }

    /** AUDIT (authen 1) and AUDITBT (authen 2), params uid (the applicant), boss (the reviewer): the decision. */
    JsonObject decide(Req r, String authen) {
        JsonObject u = applicant(r.p("uid"), r.p("boss"));
        if (u == null || !str(u, "Authen").equals("3")) return reply(0, "该申请不存在或已处理");
        u.addProperty("Authen", authen);
        u.addProperty("examiner", r.p("boss"));
        if (authen.equals("1")) u.addProperty("boss", r.p("boss"));
        return reply(1, authen.equals("1") ? "审核通过" : "已拒绝该申请");
    }
}
