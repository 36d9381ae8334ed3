// Stand-in for the shop's web services: one request as the handlers read it (host, path, query, body, bearer token).
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Req {
    final String method;
    final String host;
    /** Decoded path without a trailing slash ("/" for the root). */
    final String path;
    final Map<String, List<String>> query;
    final byte[] body;
    private final HttpExchange exchange;
    private JsonElement json;

    Req(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        method = exchange.getRequestMethod().toUpperCase();
        String h = exchange.getRequestHeaders().getFirst("Host");
        if (h == null) h = "";
        host = h.replaceAll(":\\d+$", "").toLowerCase();
        String p = exchange.getRequestURI().getPath();
        if (p == null || p.isEmpty()) p = "/";
        p = p.replaceAll("/{2,}", "/");
        if (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        path = p;
        query = parseForm(exchange.getRequestURI().getRawQuery());
        body = exchange.getRequestBody().readAllBytes();
    }

    static Map<String, List<String>> parseForm(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            map.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return map;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException bad) {
            return s;
        }
    }

    String q(String name) {
        return q(name, "");
    }

    String q(String name, String def) {
        List<String> v = query.get(name);
        return v == null || v.isEmpty() ? def : v.get(0);
    }

    String header(String name) {
        String v = exchange.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body as JSON; an empty or unreadable body is JSON null. */
    JsonElement json() {
        if (json == null) {
            try {
                String t = text().trim();
                json = t.isEmpty() ? JsonNull.INSTANCE : Json.parse(t);
            } catch (RuntimeException bad) {
                json = JsonNull.INSTANCE;
            }
        }
        return json;
    }

    /** The body as a JSON object; anything else is an empty object. */
    JsonObject obj() {
        JsonElement j = json();
        return j.isJsonObject() ? j.getAsJsonObject() : new JsonObject();
    }

    /** The body as a url-encoded form. */
    Map<String, String> form() {
        Map<String, String> m = new LinkedHashMap<>();
        parseForm(text()).forEach((k, v) -> m.put(k, v.get(0)));
        return m;
    }

    /** The token of the authorization header, with or without the "Bearer " prefix. */
    String bearer() {
        String a = header("authorization").trim();
        if (a.regionMatches(true, 0, "Bearer ", 0, 7)) a = a.substring(7).trim();
        return a;
    }

    /** The path's groups when the method is one of methods ("GET|POST") and the path matches regex. */
    Matcher match(String methods, String regex) {
        if (!method.matches(methods)) return null;
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    boolean is(String methods, String regex) {
        return match(methods, regex) != null;
    }
}
