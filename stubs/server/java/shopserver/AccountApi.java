// Stand-in for the shop's account services: the signed-in user's data (and deleting the account), address book, wish list, push registration and recently viewed products.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

final class AccountApi implements ShopServer.Area {
    /** Address fields, as the address screens send and read them. */
    static final String[] ADDRESS_FIELDS = {"nombre", "pais", "estado", "ciudad", "colonia", "calle", "codigoPostal",
            "numeroExterior", "numeroInterior", "telefono", "entreCalles", "referencias", "municipio", "accesibilidad",
            "direccion"};

    private final Catalog catalog;
    private final State state;
    /** When each user added each product to the wish list. */
    private final Map<String, String> addedAt = new LinkedHashMap<>();

    AccountApi(Catalog catalog, State state) {
        this.catalog = catalog;
        this.state = state;
    }

    @Override
    public Res handle(Req req) {
        Matcher m;
        if (req.is("GET", "/app/v1/user-info")) {
            State.User u = state.requireUser(req);
            return Res.json(Json.obj("data", Json.obj("id", u.id, "name", u.name, "last_name", u.lastName,
                    "second_last_name", u.secondLastName, "gender", u.gender, "birthday", u.birthday,
                    "email", u.email, "phone", u.phone, "session_token", u.sessionToken,
                    "idCarrito", u.cartId, "cart_id", u.cartId)));
        }
        if (req.is("POST", "/app/v1/delete-account")) {
            State.User u = state.requireUser(req);
            if (!Json.str(req.obj(), "email").trim().equalsIgnoreCase(u.email)) throw Res.fail(400, "El correo no es el de la sesión");
            state.remove(u);
            return Res.json(Json.obj("metadata", Json.obj("is_error", false, "http_status", 200,
                    "time", System.currentTimeMillis() / 1000, "message", "Tu cuenta fue eliminada. Te echaremos de menos."),
                    "data", Json.obj("id", u.id)));
        }
        if (req.is("POST", "/app/v1/push-notification")) {
            state.requireUser(req);
            if (Json.str(req.obj(), "firebase_token").isEmpty()) throw Res.fail(400, "firebase_token requerido");
            return Res.json(Json.obj("status", true, "message", "Token registrado"));
        }
        if (req.path.startsWith("/app/v1/address") || req.path.startsWith("/app/v1/default-address")) {
            State.User u = state.requireUser(req);
            synchronized (u) {
                return addresses(u, req);
            }
        }
        if (req.path.equals("/app/v1/wish-list")) {
            State.User u = state.requireUser(req);
            synchronized (u) {
                return wishList(u, req);
            }
        }
        if (req.path.equals("/pixel-tracking/api/v1")) {
            State.User u = state.requireUser(req);
            synchronized (u) {
                if (req.method.equals("POST")) {
                    Catalog.Product p = catalog.product(Json.str(req.obj(), "productId"));
                    if (p == null) throw Res.fail(404, "Producto no encontrado");
                    u.viewed.remove(p.id);
                    u.viewed.add(p.id);
                    return Res.json(Json.obj("status", true, "data", Json.obj("productId", p.id)));
                }
                List<String> ids = new ArrayList<>(u.viewed);
                Collections.reverse(ids);
                JsonArray data = new JsonArray();
                for (String id : ids) data.add(catalog.item(catalog.product(id)));
                return Res.json(Json.obj("data", data));
            }
        }
        return null;
    }

    // ---- addresses ----

    private Res addresses(State.User u, Req req) {
        Matcher m;
        if (req.is("GET", "/app/v1/address")) return Res.json(Json.obj("data", Json.obj("address", Json.list(u.addresses))));
        if ((m = req.match("GET", "/app/v1/address/([^/]+)")) != null) {
            return Res.json(Json.obj("data", Json.obj("address", address(u, m.group(1)))));
        }
        if (req.is("POST", "/app/v1/address")) {
            JsonObject a = saveAddress(catalog, state, u, req.obj(), null);
            return Res.json(201, Json.obj("status", true, "id", Json.str(a, "id"), "data", Json.obj("address", a)));
        }
        if ((m = req.match("PUT", "/app/v1/address/([^/]+)")) != null) {
            JsonObject a = saveAddress(catalog, state, u, req.obj(), m.group(1));
            return Res.json(Json.obj("status", true, "id", Json.str(a, "id"), "data", Json.obj("address", a)));
        }
        if ((m = req.match("DELETE", "/app/v1/address/([^/]+)")) != null) {
            u.addresses.remove(address(u, m.group(1)));
            return Res.json(Json.obj("status", true, "message", "Dirección eliminada"));
        }
        if ((m = req.match("PUT", "/app/v1/default-address/([^/]+)")) != null) {
            JsonObject a = address(u, m.group(1));
            u.addresses.remove(a);
            u.addresses.add(0, a);
            return Res.json(Json.obj("status", true, "message", "Dirección predeterminada"));
        }
        return null;
    }

    /** The user's address with this id; a 404 answer when there is none. */
    static JsonObject address(State.User u, String id) {
        for (JsonObject a : u.addresses) if (Json.str(a, "id").equals(id)) return a;
        throw Res.fail(404, "La dirección no existe");
    }

    /**
     * Adds (id null) or replaces an address from the fields of body; the postal code must exist and
     * fills the state, city and municipality that are left empty. The first address is the default.
     */
    static JsonObject saveAddress(Catalog catalog, State state, State.User u, JsonObject body, String id) {
        JsonObject old = id == null ? null : address(u, id);
        String cp = Json.str(body, "codigoPostal").trim();
        JsonObject zone = catalog.postalCode(cp);
        if (zone == null) throw Res.fail(400, "El código postal no existe");
        if (Json.str(body, "nombre").isBlank() || Json.str(body, "calle").isBlank()) {
            throw Res.fail(400, "Escribe el nombre y la calle");
        }
        JsonObject a = Json.obj("id", old == null ? state.newId() : id);
        for (String f : ADDRESS_FIELDS) a.addProperty(f, Json.str(body, f).trim());
        if (Json.str(a, "pais").isEmpty()) a.addProperty("pais", "México");
        for (String f : new String[]{"estado", "ciudad", "municipio"}) {
            if (Json.str(a, f).isEmpty()) a.addProperty(f, Json.str(zone, f));
        }
        if (Json.str(a, "direccion").isEmpty()) a.addProperty("direccion", Json.str(a, "calle"));
        a.addProperty("accesibilidad", Json.bool(body, "accesibilidad", false) ? "1" : "0");
        a.addProperty("codigoEstado", String.valueOf(Json.integer(zone, "c_estado", 0)));
        if (old == null) u.addresses.add(a);
        else u.addresses.set(u.addresses.indexOf(old), a);
        return a;
    }

    // ---- wish list ----

    private Res wishList(State.User u, Req req) {
        switch (req.method) {
            case "GET": {
                if (u.wishlist.isEmpty()) return Res.json(Json.obj("data", Json.obj("products", null, "total", 0)));
                List<String> ids = new ArrayList<>(u.wishlist);
                Collections.reverse(ids);
                JsonArray products = new JsonArray();
                for (String id : ids) {
                    JsonObject item = catalog.item(catalog.product(id));
                    item.addProperty("added_at", addedAt.getOrDefault(u.id + "/" + id, ""));
                    products.add(item);
                }
                return Res.json(Json.obj("data", Json.obj("products", products, "total", products.size())));
            }
            case "POST":
            case "DELETE": {
                JsonArray ids = Json.arrOf(req.obj(), "products");
                if (ids.size() == 0) throw Res.fail(400, "products requerido");
                for (JsonElement e : ids) {
                    String id = e.getAsString();
                    if (catalog.product(id) == null) throw Res.fail(404, "Producto no encontrado: " + id);
                    if (req.method.equals("POST")) {
                        u.wishlist.remove(id);
                        u.wishlist.add(id);
                        addedAt.put(u.id + "/" + id, LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                    } else {
                        u.wishlist.remove(id);
                    }
                }
                return Res.json(Json.obj("status", true, "data", Json.obj("products", AccountApi.ids(u.wishlist))));
            }
            default:
                throw Res.fail(405, "Método no permitido");
        }
    }

    static JsonArray ids(Iterable<String> ids) {
        JsonArray a = new JsonArray();
        ids.forEach(a::add);
        return a;
    }
}
