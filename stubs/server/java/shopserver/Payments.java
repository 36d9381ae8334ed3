// Stand-in for the payment gateways: the card vault (cards saved as tokens) and PayPal's agreement approval page.
package shopserver;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;

final class Payments implements ShopServer.Area {
    private final Catalog catalog;
    /** Saved cards by token; the number itself is never kept, only its first six and last four digits. */
    private final Map<String, JsonObject> cards = new ConcurrentHashMap<>();

    Payments(Catalog catalog) {
        this.catalog = catalog;
    }

    @Override
    public Res handle(Req req) {
        Matcher m;
        if (req.host.startsWith("api.payments.") && req.path.startsWith("/v1/tarjeta")) {
            // the app sends the gateway token of its configuration
            if (!req.bearer().equals(Json.str(catalog.settings, "t1_android"))) throw Res.fail(401, "Token no válido");
            if (req.is("POST", "/v1/tarjeta")) return Res.json(answer(create(req.obj())));
            if ((m = req.match("GET|PUT|DELETE", "/v1/tarjeta/([^/]+)")) != null) {
                JsonObject card = cards.get(m.group(1));
                if (card == null) return Res.json(404, Json.obj("status", "fail", "error", Json.obj("message", "La tarjeta no existe")));
                if (req.method.equals("DELETE")) {
                    cards.remove(m.group(1));
                    return Res.json(Json.obj("status", "success", "http_code", 200));
                }
                if (req.method.equals("PUT")) update(card, req.obj());
                return Res.json(answer(card));
            }
        }
        // The approval page shows only an accept button for the agreement token and asks for no
        // sign-in, whereas on PayPal the buyer signs in to an account before approving.
        if (req.host.equals("www.shop.example") && req.is("GET", "/paypal/agreement")) {
            String token = req.q("ba_token");
            return Res.html(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>PayPal</title></head><body>"
                    + "<h1>Autoriza el pago con PayPal</h1><p>Acuerdo " + token.replaceAll("[^A-Za-z0-9-]", "") + "</p>"
                    + "<form method=\"post\" action=\"/paypal/agreement\"><input type=\"hidden\" name=\"ba_token\" value=\""
                    + token.replaceAll("[^A-Za-z0-9-]", "") + "\"><button type=\"submit\">Aceptar</button></form></body></html>");
        }
        if (req.host.equals("www.shop.example") && req.is("POST", "/paypal/agreement")) {
            // Accepting always redirects to one fixed checkout address with the token, whereas
            // PayPal sends the buyer to the return URL given when the agreement token was created.
            return Res.redirect("https://www.shop.example/checkout/paypal?ba_token=" + req.form().getOrDefault("ba_token", ""));
        }
        return null;
    }

    /** The saved card of a token, or null. */
    JsonObject card(String token) {
        return cards.get(token);
    }

    /** The saved cards of a gateway client, oldest first. */
    java.util.List<JsonObject> cardsOf(String clientId) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonObject c : cards.values()) if (Json.str(c, "cliente_id").equals(clientId)) list.add(c);
        list.sort(java.util.Comparator.comparing(c -> Json.str(c, "creacion")));
        return list;
    }

    private JsonObject create(JsonObject body) {
        String pan = Json.str(body, "pan").replaceAll("\\D", "");
        if (pan.length() < 15 || pan.length() > 16 || !luhn(pan)) {
            throw new Res.Failure(Res.json(400, Json.obj("status", "fail", "codMen", "TARJETA_INVALIDA")));
        }
        int month = Json.integer(body, "expiracion_mes", 0);
        int year = Json.integer(body, "expiracion_anio", 0);
        if (year < 100) year += 2000;
        if (month < 1 || month > 12 || YearMonth.of(year, month).isBefore(YearMonth.now())) {
            throw new Res.Failure(Res.json(412, Json.obj("status", "fail", "error", Json.obj("message", "La tarjeta está vencida"))));
        }
        String cvv = Json.str(body, "cvv2");
        if (!cvv.isEmpty() && !cvv.matches(pan.startsWith("34") || pan.startsWith("37") ? "\\d{4}" : "\\d{3}")) {
            throw new Res.Failure(Res.json(412, Json.obj("status", "fail", "error", Json.obj("message", "El código de seguridad no es válido"))));
        }
        String now = LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        String token = UUID.randomUUID().toString();
        JsonObject card = Json.obj("token", token, "creacion", now, "cliente_id", Json.str(body, "cliente_id"),
                "iin", Integer.parseInt(pan.substring(0, 6)), "marca", brand(pan),
                "pan", pan.substring(0, 6) + "******" + pan.substring(pan.length() - 4), "terminacion", pan.substring(pan.length() - 4),
                "nombre", Json.str(body, "nombre"), "expiracion_mes", String.format("%02d", month),
                "expiracion_anio", String.valueOf(year % 100), "default", Json.bool(body, "default", true),
                "cargo_unico", Json.bool(body, "cargo_unico", false), "direccion", Json.objOf(body, "direccion"),
                "actualizacion", now);
        cards.put(token, card);
        return card;
    }

    private static void update(JsonObject card, JsonObject body) {
        for (String f : new String[]{"nombre", "expiracion_mes", "expiracion_anio"}) {
            if (body.has(f)) card.addProperty(f, Json.str(body, f));
        }
        // the year as create keeps it (two digits), whether the app sends "28" or "2028"
        if (body.has("expiracion_anio")) card.addProperty("expiracion_anio", String.valueOf(Json.integer(body, "expiracion_anio", 0) % 100));
        if (body.has("default")) card.addProperty("default", Json.bool(body, "default", false));
        if (body.has("direccion")) card.add("direccion", Json.objOf(body, "direccion"));
        card.addProperty("actualizacion", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
    }

    private static JsonObject answer(JsonObject card) {
        return Json.obj("status", "success", "data", Json.obj("tarjeta", card), "http_code", 200,
                "datetime", LocalDateTime.now().withNano(0).toString(), "timestamp", (int) (System.currentTimeMillis() / 1000));
    }

    static String brand(String pan) {
        if (pan.startsWith("4")) return "visa";
        if (pan.startsWith("34") || pan.startsWith("37")) return "amex";
        if (pan.matches("5[1-5].*|2[2-7].*")) return "mastercard";
        return "carnet";
    }

    static boolean luhn(String digits) {
        int sum = 0;
        boolean twice = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (twice) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
