// Stand-in for the shop's gift registry services: events and plans, registries (create, gifts, messages, cancel, search), guests' gift carts, gifts received, the registry's wallet, reviews, and the product lookups the registry screens make.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;

final class MesaApi implements ShopServer.Area {
    /** Kinds of event: group id, group name, then events as {id, name, labels of the people celebrated}. */
    static final Object[][] EVENTS = {
            {"1", "Bodas", new String[][]{{"1", "Boda", "1:Novia", "2:Novio"}, {"2", "Aniversario", "3:Esposa", "4:Esposo"}}},
            {"2", "Bebés", new String[][]{{"3", "Baby shower", "5:Mamá", "6:Papá"}, {"4", "Bautizo", "7:Bebé"}}},
            {"3", "Celebraciones", new String[][]{{"5", "Cumpleaños", "8:Festejado"}, {"6", "Graduación", "9:Graduado"},
                    {"7", "Otro evento", "10:Festejado"}}}};
    static final String[][] RANGES = {{"1", "1", "50"}, {"2", "51", "100"}, {"3", "101", "200"}, {"4", "201", "500"}};
    /** Plans: 1 the gifts are delivered, 2 virtual (each gift becomes money in the registry's wallet). */
    static final String[][] PLANS = {{"1", "Lo quiero"}, {"2", "Virtual"}};
    /** Registry status as the app reads it (it offers searching and cancelling "open" ones). */
    static final String ACTIVE = "open", CANCELLED = "cancelled";

    private final Catalog catalog;
    private final State state;
    private final List<JsonObject> reviews = new ArrayList<>();

    MesaApi(Catalog catalog, State state) {
        this.catalog = catalog;
        this.state = state;
    }

    @Override
    public Res handle(Req req) {
        Matcher m;
        if (req.is("GET", "/products/v1/products")) return Res.json(Json.obj("data", products(req)));
        if ((m = req.match("GET|HEAD", "/mesa_regalos/contratos/(PLAN_[A-Z_]+)\\.pdf")) != null) {
            String plan = m.group(1).equals("PLAN_VIRTUAL") ? PLANS[1][1] : PLANS[0][1];
            return new Res(200, "application/pdf", CreditApi.pdf(List.of("Contrato de mesa de regalos - plan " + plan,
                    plan.equals("Virtual") ? "Cada regalo que te den se abona a tu monedero de la mesa."
                            : "Los regalos que te den se envian a la direccion de tu mesa.",
                    "La mesa se puede cancelar mientras no tenga regalos recibidos.")));
        }
        if (!req.path.startsWith("/gift-table/v1/")) return null;
        synchronized (state.giftTables) {
            return registry(req);
        }
    }

    private Res registry(Req req) {
        Matcher m;
        if (req.is("GET", "/gift-table/v1/event")) return Res.json(Json.obj("data", events()));
        if (req.is("GET", "/gift-table/v1/guest-range")) {
            JsonArray a = new JsonArray();
            for (String[] r : RANGES) a.add(Json.obj("id", r[0], "minimum", r[1], "maximum", r[2]));
            return Res.json(Json.obj("data", a));
        }
        if (req.is("GET", "/gift-table/v1/gift-table")) return Res.json(Json.obj("data", search(req)));
        if (req.is("POST", "/gift-table/v1/gift-table")) return create(req.obj());
        if ((m = req.match("GET", "/gift-table/v1/gift-table/(\\d+)")) != null) return Res.json(Json.obj("data", detail(table(m.group(1)))));
        if ((m = req.match("PATCH", "/gift-table/v1/gift-table/(\\d+)")) != null) return update(table(m.group(1)), req);
        if ((m = req.match("DELETE", "/gift-table/v1/gift-table/(\\d+)/products")) != null) {
            JsonObject t = owned(table(m.group(1)), req);
            JsonArray gifts = t.getAsJsonArray("gifts");
            for (int i = 0; i < gifts.size(); i++) {
                if (Json.str(gifts.get(i).getAsJsonObject(), "product_id").equals(req.q("product_id"))) {
                    if (Json.integer(gifts.get(i).getAsJsonObject(), "quantity_for_gift", 0) > 0) {
                        return Res.json(409, Json.obj("message", "Este regalo ya tiene compras"));
                    }
                    gifts.remove(i);
                    return Res.json(Json.obj("data", detail(t)));
                }
            }
            return Res.json(404, Json.obj("message", "El regalo no está en la mesa"));
        }
        if ((m = req.match("PATCH", "/gift-table/v1/gift-table/(\\d+)/cancel")) != null) {
            JsonObject t = owned(table(m.group(1)), req);
            if (t.getAsJsonArray("orders").size() > 0) return Res.json(409, Json.obj("message", "La mesa ya tiene regalos recibidos"));
            t.addProperty("status", CANCELLED);
            t.addProperty("cancel_reason", Json.str(req.obj(), "reason"));
            t.addProperty("contact", Json.bool(req.obj(), "contact_check", false));
            return Res.json(Json.obj("data", detail(t)));
        }
        if ((m = req.match("GET", "/gift-table/v1/gift-table/(\\d+)/orders")) != null) {
            JsonObject t = table(m.group(1));
            return Res.json(Json.obj("data", Json.obj("id", Json.integer(t, "id", 0), "name", Json.str(t, "name"), "orders", t.get("orders"))));
        }
        if ((m = req.match("GET", "/gift-table/v1/electronic-wallet/(\\d+)")) != null) {
            for (JsonObject t : state.giftTables.values()) {
                JsonObject w = Json.objOf(t, "wallet");
                if (Json.str(w, "wallet_id").equals(m.group(1))) {
                    // received (the gifts) and what is left after the purchases paid with it
                    double received = 0, left = 0;
                    for (JsonElement e : Json.arrOf(w, "transactions")) {
                        double amount = Json.num(e.getAsJsonObject(), "amount", 0);
                        left += amount;
                        if (amount > 0) received += amount;
                    }
                    return Res.json(Json.obj("data", Json.obj("wallet_id", Json.integer(w, "wallet_id", 0), "wallet_code", Json.str(w, "wallet_code"),
                            "total_amount", received, "current_amount", Math.round(left * 100) / 100.0, "transactions", w.get("transactions"))));
                }
            }
            return Res.json(404, Json.obj("message", "El monedero no existe"));
        }
        if ((m = req.match("GET", "/gift-table/v1/configuration-recommendation-dynamic/([^/]+)")) != null) {
            // the catalog's categories with most products, turned by the event
            List<Catalog.Cat> cats = new ArrayList<>(catalog.cats.values());
            cats.sort(Comparator.comparingLong((Catalog.Cat c) -> -catalog.products.stream().filter(p -> p.cat == c).count()));
            JsonArray conf = new JsonArray();
            int from = Math.floorMod(m.group(1).hashCode(), Math.max(1, cats.size()));
            for (int i = 0; i < Math.min(3, cats.size()); i++) {
                Catalog.Cat c = cats.get((from + i) % cats.size());
                conf.add(Json.obj("category_sears_id", c.id, "category_name", c.name));
            }
            return Res.json(Json.obj("data", Json.obj("event_id", m.group(1), "configurations", conf)));
        }
        if (req.is("GET", "/gift-table/v1/review")) return Res.json(Json.obj("data", reviews()));
        if (req.is("POST", "/gift-table/v1/review")) {
            JsonObject b = req.obj();
            int rating = Json.integer(b, "rating", 0);
            if (rating < 1 || rating > 5 || Json.str(b, "title").isBlank()) return Res.json(400, Json.obj("message", "Califica de 1 a 5 y escribe un título"));
            JsonObject r = Json.obj("id", Integer.parseInt(state.newId()), "rating", rating, "title", Json.str(b, "title"),
                    "review", Json.str(b, "review"), "customer_name", Json.str(b, "customer_name"),
                    "date_created", LocalDate.now().toString(), "recommendation", Json.str(b, "rating_recommendation"));
            reviews.add(0, r);
            return Res.json(201, Json.obj("data", r));
        }
        // guests' carts
        if (req.is("GET", "/gift-table/v1/gift-table-cart")) {
            JsonObject cart = openCart(req.q("customer_sears_id"), req.q("gifttable_id"));
            if (cart == null) return Res.json(404, Json.obj("message", "No hay carrito", "data", new JsonArray()));
            return Res.json(Json.obj("data", Json.arr(cartView(cart))));
        }
        if ((m = req.match("GET", "/gift-table/v1/gift-table-cart/([^/]+)")) != null) return Res.json(Json.obj("data", cartView(cart(m.group(1)))));
        if ((m = req.match("POST", "/gift-table/v1/gift-table/(\\d+)/carts")) != null) {
            JsonObject t = table(m.group(1));
            JsonObject b = req.obj();
            State.User guest = state.byId(Json.str(b, "customer_sears_id"));
            if (guest == null) return Res.json(400, Json.obj("message", "El cliente no existe"));
            JsonObject cart = openCart(guest.id, Json.str(t, "id"));
            if (cart == null) {
                cart = Json.obj("cart_id", "mr" + state.newId(), "gifttable_id", Json.str(t, "id"), "customer", guest.id,
                        "email", guest.email, "products", new JsonArray(), "open", true);
                state.giftCarts.put(Json.str(cart, "cart_id"), cart);
            }
            addToCart(t, cart, b);
            return Res.json(201, Json.obj("data", cartView(cart)));
        }
        if ((m = req.match("PATCH", "/gift-table/v1/gift-table-cart/([^/]+)")) != null) {
            JsonObject cart = cart(m.group(1));
            addToCart(table(Json.str(cart, "gifttable_id")), cart, req.obj());
            return Res.json(Json.obj("data", cartView(cart)));
        }
        if ((m = req.match("PUT", "/gift-table/v1/gift-table-cart/([^/]+)")) != null) {
            JsonObject cart = cart(m.group(1));
            JsonObject b = req.obj();
            if (Json.str(b, "guest_name").isBlank()) return Res.json(400, Json.obj("message", "Escribe tu nombre"));
            for (String k : new String[]{"guest_name", "congrats_message", "congrats_to_celebrated_id"}) cart.addProperty(k, Json.str(b, k));
            return Res.json(Json.obj("data", cartView(cart)));
        }
        if ((m = req.match("DELETE", "/gift-table/v1/gift-table-cart/([^/]+)")) != null) {
            JsonObject cart = cart(m.group(1));
            JsonArray products = cart.getAsJsonArray("products");
            for (int i = products.size() - 1; i >= 0; i--) {
                JsonObject p = products.get(i).getAsJsonObject();
                if (Json.str(p, "product_sears_id").equals(req.q("product_sears_id"))
                        && (req.q("variant_sears_id").isEmpty() || Json.str(p, "variant_sears_id").equals(req.q("variant_sears_id")))) {
                    products.remove(i);
                }
            }
            return Res.json(Json.obj("data", cartView(cart)));
        }
        return null;
    }

    // ---- events and registries ----

    private static JsonArray events() {
        JsonArray groups = new JsonArray();
        for (Object[] g : EVENTS) {
            JsonArray events = new JsonArray();
            for (String[] e : (String[][]) g[2]) {
                JsonArray labels = new JsonArray();
                for (int i = 2; i < e.length; i++) labels.add(Json.obj("id", e[i].split(":")[0], "name", e[i].split(":")[1]));
                events.add(Json.obj("id", e[0], "name", e[1], "image", "https://static.example/mesa_regalos/eventos/" + e[0] + ".png", "labels", labels));
            }
            groups.add(Json.obj("id", g[0], "name", g[1], "events", events));
        }
        return groups;
    }

    /** The event {id, name, labels} of an id, or null. */
    private static String[] event(String id) {
        for (Object[] g : EVENTS) for (String[] e : (String[][]) g[2]) if (e[0].equals(id)) return e;
        return null;
    }

    private static String labelName(String[] event, String labelId) {
        for (int i = 2; i < event.length; i++) if (event[i].startsWith(labelId + ":")) return event[i].split(":")[1];
        return "Festejado";
    }

    private JsonObject table(String id) {
        JsonObject t = state.giftTables.get(id);
        if (t == null) throw new Res.Failure(Res.json(404, Json.obj("message", "La mesa no existe")));
        return t;
    }

    /** The registry when the request's bearer token is its owner's; a 403 answer otherwise. */
    private JsonObject owned(JsonObject t, Req req) {
        JsonObject payload = state.verify(req.bearer());
        if (payload == null || !Json.str(payload, "sub").equals(Json.str(t, "owner"))) {
            throw new Res.Failure(Res.json(403, Json.obj("message", "La mesa no es de este cliente")));
        }
        return t;
    }

    private Res create(JsonObject b) {
        State.User u = state.byId(Json.str(Json.objOf(b, "customer"), "id"));
        String[] event = event(Json.str(Json.objOf(b, "event"), "id"));
        String plan = Json.str(b, "plan_id");
        String range = Json.str(b, "guest_range_id");
        LocalDate date = null;
        try {
            date = LocalDate.parse(Json.str(b, "event_date").replace("-", "").replace("/", ""), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException bad) {
            // checked below
        }
        String fail = u == null ? "El cliente no existe" : event == null ? "Elige un evento"
                : !plan.matches("[12]") ? "Elige un plan" : date == null || date.isBefore(LocalDate.now()) ? "La fecha del evento debe ser futura"
                : !range.matches("[1-4]") ? "Elige el número de invitados" : Json.arrOf(b, "celebrate_labels").size() == 0 ? "Escribe quién celebra" : null;
        if (fail != null) return Res.json(400, Json.obj("message", fail));
        JsonArray labels = new JsonArray();
        for (JsonElement e : Json.arrOf(b, "celebrate_labels")) {
            JsonObject p = e.getAsJsonObject();
            labels.add(Json.obj("label_id", Json.str(p, "label_id"), "name", (Json.str(p, "name") + " " + Json.str(p, "last_name")).trim(),
                    "is_responsable", Json.bool(p, "is_responsable", false)));
        }
        String id = state.newId();
        JsonObject thanks = Json.objOf(b, "thanks_message");
        JsonObject t = Json.obj("id", id, "owner", u.id, "email", u.email, "name", Json.str(Json.objOf(b, "gift_table"), "name"),
                "date", date.toString(), "event_id", event[0], "other_event", Json.str(Json.objOf(b, "event"), "other_event"),
                "plan_id", plan, "guest_range_id", range, "celebrate_labels", labels, "address", b.get("address"),
                "welcome_message", "¡Gracias por acompañarnos en este día tan especial!",
                "thanks_message", Json.obj("type_id", Json.integer(thanks, "type_id", 2), "message", Json.str(thanks, "message", "¡Gracias por tu regalo!")),
                "status", ACTIVE, "created", LocalDate.now().toString(), "gifts", new JsonArray(), "orders", new JsonArray(),
                "wallet", Json.obj("wallet_id", Integer.parseInt(id), "wallet_code", walletCode(id), "transactions", new JsonArray()));
        state.giftTables.put(id, t);
        return Res.json(201, Json.obj("data", detail(t)));
    }

    /** A 16-digit wallet code made from the registry id, with a check digit (a wallet's prefix 1501, as the checkout reads it). */
    static String walletCode(String id) {
        String base = "1501" + String.format("%011d", Long.parseLong(id) * 7919 % 100_000_000_000L);
        for (int d = 0; d < 10; d++) if (Payments.luhn(base + d)) return base + d;
        return base + "0";
    }

    private JsonObject summary(JsonObject t) {
        String[] event = event(Json.str(t, "event_id"));
        String eventName = Json.str(t, "other_event").isEmpty() ? event[1] : Json.str(t, "other_event");
        JsonArray labels = new JsonArray();
        for (JsonElement e : Json.arrOf(t, "celebrate_labels")) {
            JsonObject p = e.getAsJsonObject();
            labels.add(Json.obj("label", Json.obj("id", Json.str(p, "label_id"), "name", labelName(event, Json.str(p, "label_id")),
                    "value", Json.str(p, "name")), "is_responsable", Json.bool(p, "is_responsable", false)));
        }
        return Json.obj("id", Json.integer(t, "id", 0), "name", Json.str(t, "name"), "date", Json.str(t, "date"), "event_name", eventName,
                "status", Json.str(t, "status"), "celebrate_labels", labels);
    }

    private JsonObject detail(JsonObject t) {
        JsonObject d = summary(t);
        String[] event = event(Json.str(t, "event_id"));
        String[] plan = PLANS[Json.str(t, "plan_id").equals("2") ? 1 : 0];
        String[] range = RANGES[Integer.parseInt(Json.str(t, "guest_range_id")) - 1];
        double received = 0;
        for (JsonElement e : Json.arrOf(t, "orders")) received += Json.num(e.getAsJsonObject(), "total_paid", 0);
        // the plan that delivers gifts gives the owners a coupon of 10 % of what they received, from $1,000 on
        boolean bonus = plan[0].equals("1");
        d.add("type", Json.obj("id", event[0], "name", event[1]));
        d.add("plan", Json.obj("id", plan[0], "name", plan[1]));
        d.add("guest_range", Json.obj("id", range[0], "minimum", range[1], "maximum", range[2]));
        d.addProperty("welcome_message", Json.str(t, "welcome_message"));
        d.add("thanks_message", t.get("thanks_message"));
        d.addProperty("applyBonification", bonus);
        d.add("coupon", bonus && received >= 1000 ? Json.el("MESA" + Json.str(t, "id") + "-" + Math.round(received * 0.1)) : null);
        d.add("gifts", t.get("gifts"));
        d.add("address", t.get("address"));
        d.add("wallet", Json.obj("wallet_id", Json.integer(Json.objOf(t, "wallet"), "wallet_id", 0), "wallet_code", Json.str(Json.objOf(t, "wallet"), "wallet_code")));
        d.addProperty("showing_purchased_products", true);
        return d;
    }

    /** The owner's registries (customer_sears_id), else active registries by number, name celebrated, date and event. */
    private JsonArray search(Req req) {
        JsonArray out = new JsonArray();
        String owner = req.q("customer_sears_id");
        String name = Catalog.fold(req.q("celebrate_name")).trim();
        String date = req.q("gifttable_date").replace("/", "-");
        for (JsonObject t : state.giftTables.values()) {
            if (!owner.isEmpty()) {
                if (Json.str(t, "owner").equals(owner)) out.add(summary(t));
                continue;
            }
            if (!Json.str(t, "status").equals(ACTIVE)) continue;
            if (!req.q("gifttable_id").isEmpty() && !Json.str(t, "id").equals(req.q("gifttable_id"))) continue;
            if (!req.q("type_id").isEmpty() && !Json.str(t, "event_id").equals(req.q("type_id"))) continue;
            if (!date.isEmpty() && !Json.str(t, "date").equals(date) && !Json.str(t, "date").replace("-", "").equals(date.replace("-", ""))) continue;
            if (!name.isEmpty()) {
                boolean any = false;
                for (JsonElement e : Json.arrOf(t, "celebrate_labels")) any |= Catalog.fold(Json.str(e.getAsJsonObject(), "name")).contains(name);
                if (!any) continue;
            }
            out.add(summary(t));
        }
        return out;
    }

    /** {gifts: [{product_id, quantity, ean, sku, children_sku, variant_id}]} sets how many of each gift are wished; {gift_table: {...}} the messages. */
    private Res update(JsonObject t, Req req) {
        owned(t, req);
        if (!Json.str(t, "status").equals(ACTIVE)) return Res.json(409, Json.obj("message", "La mesa está cancelada"));
        JsonObject b = req.obj();
        for (JsonElement e : Json.arrOf(b, "gifts")) {
            if (!e.isJsonObject()) continue;
            JsonObject g = e.getAsJsonObject();
            Catalog.Product p = catalog.product(Json.str(g, "product_id"));
            if (p == null) return Res.json(404, Json.obj("message", "Producto no encontrado"));
            int quantity = Json.integer(g, "quantity", 1);
            JsonObject gift = null;
            for (JsonElement x : t.getAsJsonArray("gifts")) {
                JsonObject y = x.getAsJsonObject();
                if (Json.str(y, "product_id").equals(p.id) && Json.str(y, "variant_id").equals(Json.str(g, "variant_id"))) gift = y;
            }
            if (gift == null) {
                // a gift without a variant has no child sku (null), as the guests' screen reads it
                String child = Json.str(g, "children_sku");
                gift = Json.obj("product_id", p.id, "amount", 0, "quantity_for_gift", 0, "ean", p.ean, "sku", p.id,
                        "children_sku", child.isEmpty() || child.equals("0") ? null : child, "variant_id", Json.str(g, "variant_id"));
                t.getAsJsonArray("gifts").add(gift);
            }
            gift.addProperty("amount", Math.max(quantity, Json.integer(gift, "quantity_for_gift", 0)));
        }
        JsonObject gt = Json.objOf(b, "gift_table");
        if (gt.has("welcome_message")) t.addProperty("welcome_message", Json.str(gt, "welcome_message"));
        if (gt.has("name")) t.addProperty("name", Json.str(gt, "name"));
        if (gt.has("thanks_message")) t.add("thanks_message", Json.objOf(gt, "thanks_message"));
        return Res.json(Json.obj("data", detail(t)));
    }

    // ---- guests' carts ----

    private JsonObject cart(String id) {
        JsonObject c = state.giftCarts.get(id);
        if (c == null || !Json.bool(c, "open", false)) throw new Res.Failure(Res.json(404, Json.obj("message", "El carrito no existe")));
        return c;
    }

    private JsonObject openCart(String customer, String table) {
        for (JsonObject c : state.giftCarts.values()) {
            if (Json.bool(c, "open", false) && Json.str(c, "customer").equals(customer) && Json.str(c, "gifttable_id").equals(table)) return c;
        }
        return null;
    }

    /** One more unit of a gift of the registry, while the registry still wishes for it and there is stock. */
    private void addToCart(JsonObject t, JsonObject cart, JsonObject b) {
        if (!Json.str(t, "status").equals(ACTIVE)) throw new Res.Failure(Res.json(409, Json.obj("message", "La mesa está cancelada")));
        String id = Json.str(b, "product_sears_id");
        Catalog.Product p = catalog.product(id);
        JsonObject gift = null;
        for (JsonElement e : t.getAsJsonArray("gifts")) if (Json.str(e.getAsJsonObject(), "product_id").equals(id)) gift = e.getAsJsonObject();
        if (p == null || gift == null) throw new Res.Failure(Res.json(404, Json.obj("message", "El regalo no está en la mesa")));
        String variant = Json.str(b, "variant_sears_id");
        JsonObject line = null;
        for (JsonElement e : cart.getAsJsonArray("products")) {
            JsonObject l = e.getAsJsonObject();
            if (Json.str(l, "product_sears_id").equals(id) && Json.str(l, "variant_sears_id").equals(variant)) line = l;
        }
        int quantity = Math.max(1, Json.integer(b, "quantity", 1)) + (line == null ? 0 : Json.integer(line, "quantity", 0));
        int left = Json.integer(gift, "amount", 0) - Json.integer(gift, "quantity_for_gift", 0);
        if (quantity > left) throw new Res.Failure(Res.json(409, Json.obj("message", "Ya le regalaron todas las piezas que pidieron")));
        if (quantity > catalog.stock(p, variant(p, b))) throw new Res.Failure(Res.json(409, Json.obj("message", "Producto agotado")));
        if (line == null) {
            line = Json.obj("product_sears_id", id, "variant_sears_id", variant, "ean", p.ean, "sku", p.id,
                    "children_sku_sears", Json.str(b, "children_sku_sears", "0"), "division_sears_id", Json.integer(b, "division_sears_id", 0),
                    "is_market_place", false, "quantity", 0, "quantity_required", Json.integer(gift, "amount", 0),
                    "category_sears_ids", Json.arr(Integer.parseInt(p.cat.id.replaceAll("\\D", "0"))));
            cart.getAsJsonArray("products").add(line);
        }
        line.addProperty("quantity", quantity);
    }

    /** The variant of a cart line: its children sku, else its variant id (product id × 100 + place). */
    private Catalog.Variant variant(Catalog.Product p, JsonObject b) {
        Catalog.Variant v = catalog.variant(p, Json.str(b, "children_sku_sears", Json.str(b, "children_sku")));
        if (v != null) return v;
        String id = Json.str(b, "variant_sears_id", Json.str(b, "variant_id"));
        for (int i = 0; i < p.variants.size(); i++) if (String.valueOf(Long.parseLong(p.id) * 100 + i + 1).equals(id)) return p.variants.get(i);
        return null;
    }

    private JsonObject cartView(JsonObject cart) {
        double total = 0;
        for (JsonElement e : cart.getAsJsonArray("products")) {
            JsonObject l = e.getAsJsonObject();
            Catalog.Product p = catalog.product(Json.str(l, "product_sears_id"));
            if (p != null) total += Catalog.salePrice(p) * Json.integer(l, "quantity", 1);
        }
        return Json.obj("cart_id", Json.str(cart, "cart_id"), "gifttable_id", Json.str(cart, "gifttable_id"),
                "customer_sears_id", Json.str(cart, "customer"), "products", cart.get("products"), "total", Math.round(total * 100) / 100.0,
                "guest_name", Json.str(cart, "guest_name"), "congrats_message", Json.str(cart, "congrats_message"));
    }

    /**
     * The checkout of a guest's gift cart (caja/api/inicio/mesa-regalos): the cart's lines become
     * the checkout's, shipped to the registry's address or its owner's.
     */
    List<State.CartLine> checkoutLines(State.User guest, JsonObject body) {
        synchronized (state.giftTables) {
            JsonObject cart = cart(Json.str(body, "cart_id"));
            if (!Json.str(cart, "customer").equals(guest.id) || !Json.str(cart, "gifttable_id").equals(Json.str(body, "gift_table_id"))) {
                throw new Res.Failure(Res.json(400, Json.obj("message", "El carrito no es de este cliente")));
            }
            List<State.CartLine> lines = new ArrayList<>();
            for (JsonElement e : cart.getAsJsonArray("products")) {
                JsonObject l = e.getAsJsonObject();
                Catalog.Product p = catalog.product(Json.str(l, "product_sears_id"));
                if (p != null) lines.add(new State.CartLine(p, variant(p, l), Json.integer(l, "quantity", 1)));
            }
            if (lines.isEmpty()) throw new Res.Failure(Res.json(400, Json.obj("message", "El carrito está vacío")));
            return lines;
        }
    }

    /** Where a registry's gifts go: its own address, else its owner's first; nowhere (an empty address) for a virtual one. */
    JsonObject shipTo(String tableId) {
        synchronized (state.giftTables) {
            JsonObject t = table(tableId);
            if (Json.str(t, "plan_id").equals("2")) return new JsonObject();
            JsonObject a = Json.objOf(t, "address");
            if (a.size() > 0 && !Json.str(a, "street").isEmpty()) {
                return Json.obj("nombre", Json.str(a, "name"), "calle", Json.str(a, "street"), "numeroExterior", Json.str(a, "number"),
                        "colonia", Json.str(a, "suburb"), "codigoPostal", Json.str(a, "zip_code"), "ciudad", Json.str(a, "city"),
                        "estado", Json.str(a, "state"), "telefono", Json.str(a, "phone"));
            }
            State.User owner = state.byId(Json.str(t, "owner"));
            return owner == null || owner.addresses.isEmpty() ? null : owner.addresses.get(0).deepCopy();
        }
    }

    /** A paid gift order: the registry counts the gifts, lists the order and, on the virtual plan, credits its wallet. */
    void received(String tableId, String cartId, JsonObject order) {
        synchronized (state.giftTables) {
            JsonObject t = table(tableId);
            JsonObject cart = state.giftCarts.get(cartId);
            JsonArray products = new JsonArray();
            for (JsonElement e : Json.arrOf(order, "productos")) {
                JsonObject l = e.getAsJsonObject();
                for (JsonElement g : t.getAsJsonArray("gifts")) {
                    JsonObject gift = g.getAsJsonObject();
                    if (Json.str(gift, "product_id").equals(Json.str(l, "idProducto"))) {
                        gift.addProperty("quantity_for_gift", Json.integer(gift, "quantity_for_gift", 0) + Json.integer(l, "cantidad", 1));
                        break;
                    }
                }
                products.add(Json.obj("product_sears_id", Json.str(l, "idProducto"), "quantity", Json.integer(l, "cantidad", 1),
                        "ean", "", "sku", Json.str(l, "idProducto"), "children_sku_sears", Json.str(l, "sku"), "variant_sears_id", null,
                        "unit_price", Json.num(l, "precio", 0)));
            }
            String now = LocalDateTime.now().withNano(0).toString().replace('T', ' ');
            t.getAsJsonArray("orders").add(Json.obj("order_id", Json.str(order, "numPedido"), "guest_name", cart == null ? "" : Json.str(cart, "guest_name"),
                    "congrats_message", cart == null ? "" : Json.str(cart, "congrats_message"), "sales_check", Json.str(order, "numPedido"),
                    "payment_date", now, "order_status", Json.bool(order, "pagado", false) ? "Pagado" : "Pendiente de pago",
                    "total_paid", Json.num(order, "totalVenta", 0), "products", products));
            if (Json.str(t, "plan_id").equals("2") && Json.bool(order, "pagado", false)) {
                Json.objOf(t, "wallet").getAsJsonArray("transactions").add(Json.obj("transaction_date", now,
                        "description", "Regalo de " + (cart == null ? "un invitado" : Json.str(cart, "guest_name")), "amount", Json.num(order, "subtotal", 0)));
            }
            if (cart != null) cart.addProperty("open", false);
        }
    }

    // ---- a registry's wallet as a way to pay (its code is the wallet number) ----

    /** What is left in the wallet of this code, or -1 when no registry has it. */
    double walletBalance(String code) {
        synchronized (state.giftTables) {
            for (JsonObject t : state.giftTables.values()) {
                JsonObject w = Json.objOf(t, "wallet");
                if (!Json.str(w, "wallet_code").equals(code)) continue;
                double total = 0;
                for (JsonElement e : Json.arrOf(w, "transactions")) total += Json.num(e.getAsJsonObject(), "amount", 0);
                return Math.round(total * 100) / 100.0;
            }
            return -1;
        }
    }

    /** Takes an amount out of the wallet; false when it does not reach. */
    boolean spendWallet(String code, double amount) {
        synchronized (state.giftTables) {
            if (walletBalance(code) + 0.005 < amount) return false;
            for (JsonObject t : state.giftTables.values()) {
                JsonObject w = Json.objOf(t, "wallet");
                if (!Json.str(w, "wallet_code").equals(code)) continue;
                w.getAsJsonArray("transactions").add(Json.obj("transaction_date", LocalDateTime.now().withNano(0).toString().replace('T', ' '),
                        "description", "Compra en la tienda", "amount", -amount));
                return true;
            }
            return false;
        }
    }

    // ---- reviews and products ----

    private JsonObject reviews() {
        JsonArray items = new JsonArray();
        int[] counts = new int[6];
        double sum = 0;
        for (JsonObject r : reviews) {
            items.add(r);
            counts[Json.integer(r, "rating", 0)]++;
            sum += Json.integer(r, "rating", 0);
        }
        return Json.obj("items", items, "stats", Json.obj("score", reviews.isEmpty() ? 0 : Math.round(sum / reviews.size() * 10) / 10.0,
                "total_review", reviews.size(), "rating_1", counts[1], "rating_2", counts[2], "rating_3", counts[3], "rating_4", counts[4], "rating_5", counts[5]));
    }

    /** Products by id list (filter_by[id]=a,b) or by seller and sku. */
    private JsonArray products(Req req) {
        List<Catalog.Product> found = new ArrayList<>();
        String ids = req.q("filter_by[id]");
        if (!ids.isEmpty()) {
            for (String id : ids.split(",")) {
                Catalog.Product p = catalog.product(id.trim());
                if (p != null) found.add(p);
            }
        } else {
            String sku = req.q("filter_by[sku]");
            for (Catalog.Product p : catalog.products) {
                if (sku.isEmpty() || !(p.id.equals(sku) || p.ean.equals(sku) || p.variants.stream().anyMatch(v -> v.sku.equals(sku)))) continue;
                // a seller the catalog does not have (the app names the department store's) filters nothing
                String seller = req.q("filter_by[seller_id]");
                if (catalog.sellers.containsKey(seller) && !seller.equals(Json.str(p.seller, "id"))) continue;
                found.add(p);
            }
        }
        JsonArray out = new JsonArray();
        for (Catalog.Product p : found) {
            JsonArray pictures = new JsonArray();
            for (JsonElement e : catalog.images(p)) {
                pictures.add(Json.obj("source", Json.str(e.getAsJsonObject(), "url"), "thumbnail", Json.str(e.getAsJsonObject(), "thumbnail")));
            }
            JsonArray variations = new JsonArray();
            for (int i = 0; i < p.variants.size(); i++) {
                Catalog.Variant v = p.variants.get(i);
                variations.add(Json.obj("id", Long.parseLong(p.id) * 100 + i + 1, "sku", v.sku, "color", v.color, "size", v.size, "stock", v.stock));
            }
            out.add(Json.obj("id", p.id, "title", p.title, "description", p.description, "pictures", pictures, "stock", catalog.stock(p),
                    "is_active", catalog.stock(p) > 0, "sku", p.id, "ean", p.ean, "childrenSku", "0",
                    "pricing", Json.obj("sales_price", Catalog.money(Catalog.salePrice(p)), "list_price", Catalog.money(p.price),
                            "percentage_discount", String.valueOf(p.discount)),
                    "brand", p.brand, "cyr", p.pickup, "super_express", p.express, "store", catalog.store(p),
                    "reviews", Json.obj("score", Catalog.score(p), "total_reviews", p.reviews.size()), "features", catalog.features(p),
                    "shipping", Json.obj("is_free", catalog.freeShipping(p)), "payment_methods", catalog.paymentMethods(p),
                    "variations", variations, "warrantyDetails", new JsonArray(), "categories", catalog.categories(p)));
        }
        return out;
    }
}
