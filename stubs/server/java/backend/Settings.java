// The stand-in backend's part for issue 17's area: the information pages, whose HTML lies in the
// files of stubs/server/pages/ (one NAME.html per page id), and signing out.
package backend;

import backend.Backend.Req;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import static backend.Backend.reply;
import static java.nio.charset.StandardCharsets.UTF_8;

final class Settings {

    private final Backend b;

    Settings(Backend b) {
        this.b = b;
    }

    /** Param id: the page. data = its HTML, "" with result 2 when there is no such page. */
    JsonObject settings(Req r) {
        Path page = b.files.resolveSibling("pages").resolve(r.p("id") + ".html");
        try {
            String html = r.p("id").matches("\\d+") && Files.isRegularFile(page) ? new String(Files.readAllBytes(page), UTF_8) : "";
            JsonObject o = html.isEmpty() ? reply(2, "信息为空") : reply(1, "获取成功");
            o.addProperty("data", html);
            return o;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Param uid. Ends the account's session: the device label of its last login is dropped. */
    JsonObject signout(Req r) {
        JsonObject u = b.find("users", r.p("uid"));
        if (u == null) return reply(0, "退出失败");
        u.addProperty("label", "");
        return reply(1, "退出成功");
    }
}
