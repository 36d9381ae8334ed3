// Stand-in for the shop's web services: one answer (status, type, body, headers).
package shopserver;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Res {
    final int status;
    final String type;
    final byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();

    Res(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    static Res json(JsonElement body) {
        return json(200, body);
    }

    static Res json(int status, JsonElement body) {
        return new Res(status, "application/json; charset=utf-8", Json.bytes(body));
    }

    static Res text(int status, String body) {
        return new Res(status, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static Res html(int status, String body) {
        return new Res(status, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static Res empty(int status) {
        return new Res(status, null, new byte[0]);
    }

    static Res redirect(String location) {
        Res r = new Res(302, "text/plain; charset=utf-8", new byte[0]);
        r.headers.put("Location", location);
        return r;
    }

    /** An error answer thrown from deep inside a handler. */
    static Failure fail(int status, String message) {
        return new Failure(json(status, Json.obj("status", false, "code", status, "error", message, "message", message)));
    }

    static final class Failure extends RuntimeException {
        final Res res;

        Failure(Res res) {
            super(null, null, false, false);
            this.res = res;
        }
    }
}
