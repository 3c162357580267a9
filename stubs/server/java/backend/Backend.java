// The stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 that
// answers the app's URLs from in-memory state seeded from stubs/server/data.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * URL = BASE_URL + module/action [/sign/XXX] [/key/value...]. Params are those path pairs merged
 * with the query, form and multipart fields. The action (or "module/action" where two modules share
 * an action name, both lower case) picks the handler in {@link Actions}. Other paths are files
 * under stubs/server/files/. The folder is the system property backend.dir, default stubs/server.
 */
public class Backend {

    /** One request: the action's params (files: their names here, bytes in files) and base URL. */
    public static class Req {
        public String module = "", action = "", base;
        public final Map<String, String> p = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        /** Set by an action whose reply is a PNG image rather than JSON. */
        byte[] image;

        /** The trimmed param, "" when absent. */
        public String p(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        public int i(String key, int def) {
            try {
                return Integer.parseInt(p(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public interface Action {
        JsonObject run(Req r);
    }

    final Map<String, Action> table = new HashMap<>();
    /** Files the app uploaded, by path (e.g. uploads/u/601-1.jpg); served like those under files/. */
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** What the backend sent to a phone, by kind and phone (e.g. "sms:13900006001"): the image and SMS codes. */
    final Map<String, String> sent = new ConcurrentHashMap<>();
    JsonObject db;
    Path files;
    private HttpServer server;

    public static Backend start(int port) {
        try {
            Backend b = new Backend();
            Path dir = Paths.get(System.getProperty("backend.dir", "stubs/server")).toAbsolutePath().normalize();
            b.files = dir.resolve("files");
            b.db = new JsonParser().parse(new String(Files.readAllBytes(dir.resolve("data.json")), UTF_8)).getAsJsonObject();
            new Actions(b).register(b.table);
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            b.server.createContext("/", b::handle);
            b.server.start();
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The code of that kind ("verify" image code, "sms") last sent to the phone, as its owner reads it; null if none. */
    public String sent(String kind, String phone) {
        return sent.get(kind + ":" + phone);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    /** The raw path of the last request, which tests read to see what went in the URL. */
    public volatile String lastPath = "";

    private void handle(HttpExchange ex) throws IOException {
        lastPath = ex.getRequestURI().getRawPath();
        try {
            List<String> segs = new ArrayList<>();
            for (String s : ex.getRequestURI().getRawPath().split("/")) {
                s = URLDecoder.decode(s, UTF_8).trim();
                if (!s.isEmpty()) segs.add(s);
            }
            byte[] upload = uploads.get(String.join("/", segs));
            if (upload != null) {
                send(ex, 200, "image/jpeg", upload);
                return;
            }
            Path f = files.resolve(String.join("/", segs)).normalize();
            if (f.startsWith(files) && Files.isRegularFile(f)) {
                String n = f.toString();
                send(ex, 200, n.endsWith(".png") ? "image/png" : n.endsWith(".html") || !f.getFileName().toString().contains(".") ? "text/html; charset=utf-8"
                        : n.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream", Files.readAllBytes(f));
                return;
            }
            Req r = parse(ex, segs);
            Action a = table.get((r.module + "/" + r.action).toLowerCase());
            if (a == null) a = table.get(r.action.toLowerCase());
            JsonObject o;
            if (a == null) {
                o = new JsonObject();
                o.addProperty("error", "unknown action " + r.action);
            } else {
                o = a.run(r);
                if (r.image != null) {
                    send(ex, 200, "image/png", r.image);
                    return;
                }
                if (o.has(HTML)) {
                    send(ex, 200, "text/html; charset=utf-8", o.get(HTML).getAsString().replace("{base}", r.base).getBytes(UTF_8));
                    return;
                }
                if (!o.has("label")) o.addProperty("label", label(r.p("uid").isEmpty() ? r.p("user_id") : r.p("uid")));
            }
            send(ex, a == null ? 404 : 200, "application/json; charset=utf-8", o.toString().replace("{base}", r.base).getBytes(UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject o = new JsonObject();
            o.addProperty("error", e.toString());
            send(ex, 500, "application/json; charset=utf-8", o.toString().getBytes(UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** module/action, the sign segment skipped, then key/value pairs, query, form or multipart. */
    private Req parse(HttpExchange ex, List<String> segs) throws IOException {
        Req r = new Req();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = host == null ? baseUrl() : "http://" + host + "/";
        int sign = -1;
        for (int k = 1; k < segs.size() && sign < 0; k++) if (segs.get(k).equalsIgnoreCase("sign")) sign = k;
        int rest = sign > 0 ? sign + 2 : Math.min(2, segs.size());
        int act = sign > 0 ? sign - 1 : rest - 1;
        if (act >= 0) {
            r.action = segs.get(act);
            r.module = String.join("/", segs.subList(0, act));
        }
        for (int k = rest; k < segs.size(); k += 2) r.p.put(segs.get(k), k + 1 < segs.size() ? segs.get(k + 1) : "");
        form(r, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/form-data") && m.find()) {
            for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + m.group(1)))) {
                int h = part.indexOf("\r\n\r\n");
                String name = attr(part, "name"), file = attr(part, "filename");
                if (h < 0 || name == null) continue;
                String v = part.substring(h + 4);
                byte[] bytes = (v.endsWith("\r\n") ? v.substring(0, v.length() - 2) : v).getBytes(ISO_8859_1);
                if (file != null) r.files.put(name, bytes);
                r.p.put(name, file != null ? file : new String(bytes, UTF_8));
            }
        } else {
            form(r, new String(body, UTF_8));
        }
        return r;
    }

    private static String attr(String part, String key) {
        Matcher m = Pattern.compile("(?i)(?<![a-z])" + key + "=\"([^\"]*)\"").matcher(part.substring(0, Math.max(0, part.indexOf("\r\n\r\n"))));
        return m.find() ? new String(m.group(1).getBytes(ISO_8859_1), UTF_8) : null;
    }

    private static void form(Req r, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            String[] a = kv.split("=", 2);
            if (!a[0].isEmpty()) r.p.put(URLDecoder.decode(a[0], UTF_8), a.length > 1 ? URLDecoder.decode(a[1], UTF_8) : "");
        }
    }

    // ---- state helpers for the handlers ----

    JsonArray arr(String key) {
        JsonElement e = db.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The row of the array db[key] whose "id" is id, or null. */
    JsonObject find(String key, String id) {
        for (JsonElement e : arr(key)) if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    /** The id for a new row of db[key]: one above the highest numeric id there, and at least least. */
    long nextId(String key, long least) {
        long id = least;
        for (JsonElement e : arr(key)) {
            try {
                id = Math.max(id, Long.parseLong(str(e.getAsJsonObject(), "id")) + 1);
            } catch (NumberFormatException ignored) {
                // not a numeric id
            }
        }
        return id;
    }

    /** The label of the last login, for requests that name no account. */
    String lastLabel = "";

    /** The label the account sent at its last login (else its seeded one); for no account, lastLabel. */
    String label(String uid) {
        JsonObject u = find("users", uid);
        return u == null ? lastLabel : str(u, "label");
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The key that marks a reply as a page (no JSON reply has a key with a leading space). */
    private static final String HTML = " html";

    /** A page that is sent as HTML, not JSON. */
    static JsonObject html(String page) {
        JsonObject o = new JsonObject();
        o.addProperty(HTML, page);
        return o;
    }

    /** The time now, as the backend stores times (yyyy-MM-dd HH:mm:ss). */
    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** result + sys (a Chinese message). */
    static JsonObject reply(int result, String sys) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("sys", sys);
        return o;
    }

    /** result 1 with data, or result 2 with the empty message when there is none. */
    static JsonObject data(JsonElement data, String empty) {
        if (data == null || data.isJsonNull() || data.isJsonArray() && data.getAsJsonArray().size() == 0) return reply(2, empty);
        JsonObject o = reply(1, "获取成功");
        o.add("data", data);
        return o;
    }

    /** The page'th (from 1) slice of size rows (params page, size; default 1 and 10). */
    static JsonArray page(List<JsonObject> rows, Req r) {
        int size = Math.max(1, r.i("size", 10)), from = (Math.max(1, r.i("page", 1)) - 1) * size;
        JsonArray a = new JsonArray();
        for (int k = from; k < Math.min(rows.size(), from + size); k++) a.add(rows.get(k));
        return a;
    }
}
