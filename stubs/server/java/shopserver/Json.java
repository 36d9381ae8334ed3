// Stand-in for the shop's web services: small helpers to build and read JSON with Gson.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;

final class Json {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private Json() {
    }

    /** An object from key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(el(item));
        return a;
    }

    static JsonArray list(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(el(item));
        return a;
    }

    /** A JSON value of a Java one; whole doubles become integers (12.0 is written 12). */
    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 1e15) return new JsonPrimitive((long) d);
            // Fractional values are rounded to two decimals here, whereas Gson on its own would
            // write every digit of the double.
            return new JsonPrimitive(Math.round(d * 100) / 100.0);
        }
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            ((Map<?, ?>) v).forEach((k, x) -> o.add(String.valueOf(k), el(x)));
            return o;
        }
        if (v instanceof Collection) return list((Collection<?>) v);
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonElement parse(String text) {
        return JsonParser.parseString(text);
    }

    static byte[] bytes(JsonElement e) {
        return GSON.toJson(e).getBytes(StandardCharsets.UTF_8);
    }

    static String str(JsonObject o, String key) {
        return str(o, key, "");
    }

    static String str(JsonObject o, String key, String def) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return def;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String key, double def) {
        String s = str(o, key, "").trim();
        if (s.isEmpty()) return def;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException bad) {
            return def;
        }
    }

    static int integer(JsonObject o, String key, int def) {
        return (int) num(o, key, def);
    }

    static boolean bool(JsonObject o, String key, boolean def) {
        String s = str(o, key, "").trim().toLowerCase();
        if (s.isEmpty()) return def;
        // Unlike Gson's getAsBoolean, which takes only "true" as true, this also takes "1" and
        // "si" as true, and any other non-empty text gives false rather than the default.
        return s.equals("true") || s.equals("1") || s.equals("si");
    }

    static JsonObject objOf(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray arrOf(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
