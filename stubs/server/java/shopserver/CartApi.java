// Stand-in for the shop's cart and checkout services: each user's cart, the checkout session (address, payment, coupon) and the orders it places.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;

final class CartApi implements ShopServer.Area {
    private final Catalog catalog;
    private final State state;
    private final Payments payments;
    private final MesaApi mesa;

    CartApi(Catalog catalog, State state, Payments payments, MesaApi mesa) {
        this.catalog = catalog;
        this.state = state;
        this.payments = payments;
        this.mesa = mesa;
    }

    @Override
    public Res handle(Req req) {
        Matcher m;
        if ((m = req.match("GET", "/app/v1/cart-counter/([^/]+)")) != null) {
            State.User u = state.byCart(m.group(1));
            if (u == null) throw Res.fail(404, "El carrito no existe");
            synchronized (u) {
                return Res.json(Json.obj("data", Json.obj("cart", Json.obj("id", u.cartId, "total_items", items(u)))));
            }
        }
        if (req.path.equals("/cart/api/v1")) return cart(req);
        if (req.path.startsWith("/caja/api/")) return caja(req);
        return null;
    }

    // ---- cart ----

    private Res cart(Req req) {
        State.User u = state.requireUser(req);
        synchronized (u) {
            switch (req.method) {
                case "GET":
                    return Res.json(Json.obj("data", cartData(u)));
                case "POST":
                    for (JsonElement e : Json.arrOf(req.obj(), "products")) add(u, e.getAsJsonObject());
                    return Res.json(201, Json.obj("data", cartData(u)));
                case "PATCH":
                    for (JsonElement e : Json.arrOf(req.obj(), "products")) {
                        JsonObject line = e.getAsJsonObject();
                        State.CartLine l = find(u, Json.str(line, "csId"), Json.str(line, "childrenSku"));
                        if (l == null) throw Res.fail(404, "El producto no está en el carrito");
                        int quantity = Json.integer(line, "quantity", l.quantity);
                        if (quantity <= 0) u.cart.remove(l);
                        else if (quantity > catalog.stock(l.product, l.variant)) throw Res.fail(409, "No hay piezas suficientes");
                        else l.quantity = quantity;
                    }
                    return Res.json(201, Json.obj("data", cartData(u)));
                case "PUT":
                case "DELETE":
                    for (JsonElement e : Json.arrOf(req.obj(), "products")) {
                        JsonObject line = e.getAsJsonObject();
                        State.CartLine l = find(u, Json.str(line, "csId"), Json.str(line, "childrenSku"));
                        if (l != null) u.cart.remove(l);
                    }
                    return Res.json(Json.obj("data", cartData(u)));
                default:
                    throw Res.fail(405, "Método no permitido");
            }
        }
    }

    /** Adds a line {csId, childrenSku, quantity}; the line added last comes first in the cart. */
    void add(State.User u, JsonObject line) {
        Catalog.Product p = catalog.product(Json.str(line, "csId"));
        if (p == null) throw Res.fail(404, "Producto no encontrado");
        int quantity = Math.max(1, Json.integer(line, "quantity", 1));
        Catalog.Variant v = variantFor(p, Json.str(line, "childrenSku"));
        if (!p.variants.isEmpty() && v == null) throw Res.fail(400, "Selecciona un color o talla");
        State.CartLine l = find(u, p.id, v == null ? "0" : v.sku);
        int wanted = quantity + (l == null ? 0 : l.quantity);
        if (wanted > catalog.stock(p, v)) throw Res.fail(409, "Producto agotado");
        if (l == null) l = new State.CartLine(p, v, 0);
        u.cart.remove(l);
        l.quantity = wanted;
        u.cart.add(0, l);
    }

    /** The variant a sku names; without one ("0"), the product's only variant or its colour with most stock. */
    Catalog.Variant variantFor(Catalog.Product p, String sku) {
        Catalog.Variant v = catalog.variant(p, sku);
        if (v != null || p.variants.isEmpty()) return v;
        if (p.hasSizes && p.variants.size() > 1) return null;
        Catalog.Variant best = null;
        for (Catalog.Variant x : p.variants) if (best == null || x.stock > best.stock) best = x;
        return best;
    }

    private static State.CartLine find(State.User u, String id, String sku) {
        for (State.CartLine l : u.cart) {
            if (!l.product.id.equals(id)) continue;
            if (sku.isEmpty() || sku.equals("0") || l.variant == null || l.variant.sku.equals(sku)) return l;
        }
        return null;
    }

    static int items(State.User u) {
        int n = 0;
        for (State.CartLine l : u.cart) n += l.quantity;
        return n;
    }

    double total(State.User u) {
        return total(u.cart);
    }

    static double total(List<State.CartLine> lines) {
        double t = 0;
        for (State.CartLine l : lines) t += Catalog.salePrice(l.product) * l.quantity;
        return Math.round(t * 100) / 100.0;
    }

    /** What the checkout buys: the pick-up product, else the cart. */
    static List<State.CartLine> lines(State.User u) {
        return u.pickup != null ? u.pickup : u.cart;
    }

    /** One cart line as the cart screen reads it. */
    JsonObject line(State.CartLine l) {
        Catalog.Product p = l.product;
        JsonObject o = Json.obj("id", p.id, "title", p.title, "brand", p.brand, "price", p.price,
                "sale_price", Catalog.salePrice(p), "discount", p.discount, "cart_quantity", l.quantity,
                "status", true, "stock", catalog.stock(p, l.variant), "images", catalog.images(p),
                "categories", catalog.categories(p), "shipping", Json.obj("is_free", catalog.freeShipping(p)),
                "features", catalog.features(p), "is_digital", false, "sku", l.variant == null ? p.id : l.variant.sku,
                "store", catalog.store(p));
        o.add("selectedSize", l.variant == null ? null : Json.obj("color", l.variant.color, "size", l.variant.size,
                "variant", l.variant.sku, "stock", l.variant.stock));
        return o;
    }

    JsonObject cartData(State.User u) {
        JsonArray products = new JsonArray();
        for (State.CartLine l : u.cart) products.add(line(l));
        double total = total(u);
        return Json.obj("id", u.cartId, "owner", u.cartId, "products", products, "totalPrice", total,
                "totalItems", items(u), "isFreeShipping", total >= catalog.minShipping());
    }

    // ---- checkout ("caja"): opened by inicio-caja, which hands out the csc-key that its calls carry ----

    /** Payment methods offered: id, name, logo, and the name shown on the order. */
    static final String[][] METHODS = {
            {"4468", "Tarjeta de crédito o débito", "assets/formas-pago/tarjetas.png"},
            {"5", "PayPal", "assets/formas-pago/paypal.png"},
            {"1389", "Pago en efectivo", "assets/formas-pago/efectivo.png"},
            {"4450", "Pago en tienda", "assets/formas-pago/tienda.png"},
            {"3912", "Tarjeta Sears", "assets/formas-pago/sears.png"},
            {"4384", "Tarjeta Sanborns", "assets/formas-pago/sanborns.png"},
            {CreditApi.METHOD_ID, CreditApi.METHOD_NAME, "assets/formas-pago/credito.png"},
            {"3360", "Monedero", "assets/formas-pago/monedero.png"},
            {"3158", "Recibo Telmex", "assets/formas-pago/telmex.png"},
    };
    /** The phone company's line for purchases when its questionnaire set none (its sign-in is a plain stand-in). */
    static final double PHONE_LINE = 6000;
    /** Months offered with the department-store cards and with credit: months, rate over the price. */
    static final int[] STORE_MONTHS = {1, 3, 6, 12};

    private Res caja(Req req) {
        if (req.is("POST", "/caja/api/click-recoge")) return clickAndCollect(req.obj());
        if (req.is("POST", "/caja/api/inicio/mesa-regalos")) return giftCheckout(req.obj());
        State.User u = state.requireUser(req);
        synchronized (u) {
            if (req.is("GET", "/caja/api/inicio-caja")) return startCheckout(u);
            // a code to the user's phone needs no checkout under way (accepting the credit from home sends one too)
            if (req.is("GET", "/caja/api/sms-notification")) {
                State.Code code = state.sendCode(u, req.q("via", "sms"));
                return Res.json(Json.obj("data", Json.obj("key", code.key, "mobile", u.phone, "phoneExists", false, "status", true)));
            }
            JsonObject co = u.checkout;
            if (!Json.str(co, "key").equals(req.header("csc-key")) || Json.str(co, "key").isEmpty()) {
                throw Res.fail(401, "La sesión de compra terminó");
            }
            Matcher m;
            if (req.is("GET|POST", "/caja/api/detalle-compra")) return Res.json(detail(u));
            if (req.is("POST", "/caja/api/tarjetas")) return storeCard(u, req.obj());
            if (req.is("GET", "/caja/api/promociones")) return Res.json(promotions(u));
            if (req.is("POST", "/caja/api/promociones")) return setPromotion(u, req.obj());
            if (req.is("POST", "/caja/api/forma-pago/monedero-sears")) {
                String number = Json.str(req.obj(), "number").replaceAll("\\D", "");
                double balance = mesa.walletBalance(number);
                if (balance < 0) return Res.json(404, Json.obj("status", false, "message", "El monedero no existe"));
                if (balance < Json.num(detail(u), "total", 0)) {
                    return Res.json(409, Json.obj("status", false, "message", "El saldo del monedero es de $" + Catalog.money(balance)));
                }
                co.addProperty("idFormaDePago", "3360");
                co.addProperty("monedero", number);
                co.addProperty("mensualidades", "1");
                co.remove("tarjeta");
                return Res.json(Json.obj("status", true, "saldo", balance));
            }
            if ((m = req.match("GET", "/caja/api/telmex/([^/]+)")) != null) {
                // tipo 1: a line of 10 digits, which signs in with its password; else the form
                return Res.json(Json.obj("status", true, "tipo", m.group(1).replaceAll("\\D", "").length() == 10 ? 1 : 0));
            }
            if (req.is("POST", "/caja/api/telmex")) {
                JsonObject b = req.obj();
                String phone = Json.str(b, "telefono").replaceAll("\\D", "");
                if (Json.integer(b, "action", 1) == 2) {
                    // action 2: the registration form of a line that has no password yet (its holder and address)
                    if (phone.length() < 10 || Json.str(b, "nombre").isEmpty() || catalog.postalCode(Json.str(b, "codigoPostal")) == null) {
                        return Res.json(Json.obj("status", false, "error", "Revisa los datos del formulario"));
                    }
                } else if (phone.length() != 10 || Json.str(b, "contrasena").length() < 6) {
                    return Res.json(Json.obj("status", false, "error", "El teléfono o la contraseña no son correctos"));
                }
                if (u.telmex == null || !Json.str(u.telmex, "phone").equals(phone)) u.telmex = Json.obj("phone", phone);
                co.addProperty("idFormaDePago", "3158");
                co.addProperty("telefono", phone);
                co.addProperty("mensualidades", "1");
                co.remove("tarjeta");
                return Res.json(Json.obj("status", true));
            }
            if (req.is("GET", "/caja/api/telmex-mensualidades")) return Res.json(Json.obj("data", phoneMonths(u)));
            if (req.is("POST", "/caja/api/telmex-mensualidades")) {
                String months = Json.str(req.obj(), "id", "1");
                boolean offered = false;
                for (JsonElement e : phoneMonths(u)) offered |= Json.str(e.getAsJsonObject(), "mensualidad").equals(months);
                if (!offered) throw Res.fail(400, "Plazo no disponible");
                co.addProperty("mensualidades", months);
                return Res.json(Json.obj("status", true));
            }
            if (req.is("POST", "/caja/api/formas-de-pago/credito-tienda")) {
                JsonObject b = req.obj();
                switch (state.checkCode(u, Json.str(b, "key"), Json.str(b, "code"))) {
                    case "ok":
                        break;
                    case "wrong":
                        return Res.json(400, Json.obj("metadata", Json.obj("message", "El código no es correcto")));
                    default:
                        return Res.json(409, Json.obj("metadata", Json.obj("message", "El código venció, pide uno nuevo")));
                }
                u.phoneVerified = true;
                if (u.credit == null || u.credit.cardNumber == null || !u.credit.accepted) {
                    return Res.json(409, Json.obj("metadata", Json.obj("message", "No tienes Crédito ClaroShop activo")));
                }
                co.addProperty("idFormaDePago", CreditApi.METHOD_ID);
                co.remove("tarjeta");
                if (!co.has("mensualidades")) co.addProperty("mensualidades", "1");
                return Res.json(Json.obj("status", true));
            }
            if (req.is("GET", "/caja/api/multipedido")) return Res.json(multipedido(u));
            if (req.is("POST", "/caja/api/multipedido")) return setMultipedido(u, req.obj());
            if (req.is("POST", "/caja/api/direccion/facturacion")) {
                JsonObject billing = req.obj();
                if (catalog.postalCode(Json.str(billing, "codigoPostal")) == null) throw Res.fail(400, "El código postal no existe");
                co.add("facturacion", billing);
                return Res.json(Json.obj("status", true));
            }
            if (req.path.startsWith("/caja/api/direcciones") || req.path.startsWith("/caja/api/direccion/")) {
                return addresses(u, req);
            }
            if (req.is("GET", "/caja/api/formas-de-pago")) {
                JsonArray list = new JsonArray();
                for (String[] method : METHODS) list.add(Json.obj("idFormadePago", method[0], "formadePago", method[1], "logo", method[2]));
                return Res.json(Json.obj("data", list));
            }
            if (req.is("POST", "/caja/api/formas-de-pago")) {
                String id = Json.str(req.obj(), "idFormaDePago");
                if (method(id) == null) throw Res.fail(400, "Forma de pago no disponible");
                co.addProperty("idFormaDePago", id);
                co.addProperty("mensualidades", "1");
                co.remove("tarjeta");
                return Res.json(Json.obj("status", true, "id", Integer.parseInt(id)));
            }
            if (req.is("GET", "/caja/api/tarjetas")) {
                if (req.q("autorizacion").equals("1")) {
                    // links the gateway's cards to the checkout: each saved card as the gateway now holds it (an edit)
                    for (JsonObject card : u.cards) {
                        JsonObject vault = payments.card(Json.str(card, "token"));
                        if (vault == null) continue;
                        String[] name = Json.str(vault, "nombre").trim().split("\\s+", 2);
                        card.addProperty("nombre", name[0]);
                        card.addProperty("apellido", name.length > 1 ? name[1] : "");
                        card.addProperty("anio", Json.integer(vault, "expiracion_anio", 0));
                        card.addProperty("mes", Json.integer(vault, "expiracion_mes", 0));
                    }
                    return Res.json(Json.obj("status", true, "message", "Tarjetas vinculadas", "data", Json.list(u.cards)));
                }
                return Res.json(Json.obj("data", Json.list(u.cards)));
            }
            if ((m = req.match("GET|DELETE", "/caja/api/tarjetas/([^/]+)")) != null && !m.group(1).equals("estatus")) {
                JsonObject card = card(u, m.group(1));
                if (card == null) throw Res.fail(404, "Tarjeta no encontrada");
                if (req.method.equals("DELETE")) {
                    u.cards.remove(card);
                    return Res.json(Json.obj("status", true));
                }
                return Res.json(card);
            }
            if (req.is("POST", "/caja/api/tarjetas/estatus")) return cardStatus(u, req.obj());
            if (req.is("POST", "/caja/api/cliente")) {
                u.gatewayClient = true;
                return Res.json(Json.obj("status", true, "data", Json.obj("clienteT1", "cli-" + u.id)));
            }
            if (req.is("POST", "/caja/api/tarjetaPagos")) {
                // a card of the gateway's vault, kept among the user's payment methods
                JsonObject t = req.obj();
                JsonObject vault = payments.card(Json.str(t, "token"));
                if (vault == null || !Json.str(vault, "cliente_id").equals("cli-" + u.id)) throw Res.fail(404, "La tarjeta no existe");
                JsonObject card = card(u, Json.str(vault, "token"));
                if (card == null) {
                    String[] name = Json.str(vault, "nombre").trim().split("\\s+", 2);
                    card = Json.obj("id", state.newId(), "idFormaPago", "4468", "nombre", name[0],
                            "apellido", name.length > 1 ? name[1] : "", "tipo", Json.str(vault, "marca"),
                            "token", Json.str(vault, "token"), "digitos", Json.str(vault, "terminacion"),
                            "anio", Json.integer(vault, "expiracion_anio", 0), "mes", Json.integer(vault, "expiracion_mes", 0),
                            "predet", u.cards.isEmpty() ? "1" : "0");
                    u.cards.add(card);
                }
                return Res.json(Json.obj("status", true, "id", Json.str(card, "id")));
            }
            if ((m = req.match("GET|DELETE", "/caja/api/cupon/([^/]+)")) != null) return coupon(u, Req.decode(m.group(1)), req.method);
            if (req.is("GET", "/caja/api/paypal/billing-agreement")) {
                String agreement = Json.str(Json.objOf(co, "paypal"), "agreement");
                if (!Json.str(paypalAgreements(u), "id").isEmpty()) agreement = Json.str(paypalAgreements(u), "id");
                if (!agreement.isEmpty()) {
                    return Res.json(Json.obj("status", true, "data", Json.obj("id_billing_agreement", agreement)));
                }
                String token = "BA-" + UUID.randomUUID().toString().replace("-", "").substring(0, 17).toUpperCase();
                return Res.json(Json.obj("status", false, "data", Json.obj("token", token, "links", Json.arr(
                        Json.obj("href", "https://www.shop.example/paypal/agreement?ba_token=" + token, "rel", "approval_url", "method", "REDIRECT")))));
            }
            if (req.is("POST", "/caja/api/paypal/billing-agreement")) {
                String token = Json.str(req.obj(), "token_id").replaceAll("&.*", "");
                if (token.isEmpty()) return Res.json(Json.obj("status", false, "message", "Falta el token del acuerdo"));
                JsonObject agreement = paypalAgreements(u);
                agreement.addProperty("id", "B-" + token.replace("BA-", ""));
                return Res.json(Json.obj("status", true, "data", Json.obj("id_billing_agreement", Json.str(agreement, "id"))));
            }
            if ((m = req.match("GET", "/caja/api/paypal/monthly-payment/([^/]+)")) != null) {
                if (!m.group(1).equals(Json.str(paypalAgreements(u), "id"))) throw Res.fail(404, "Acuerdo de PayPal no encontrado");
                JsonArray months = new JsonArray();
                double total = Json.num(detail(u), "total", 0);
                for (int n : new int[]{1, 3, 6, 12}) {
                    if (n > 1 && total / n < 100) break;
                    months.add(Json.obj("months", n, "payment", OrdersApi.paypalMonthly(total, n),
                            "discount", 0, "discount_percentage", 0));
                }
                return Res.json(Json.obj("status", true, "data", Json.obj("monthly_payments", months)));
            }
            if (req.is("POST", "/caja/api/paypal/monthly-payment")) {
                JsonObject body = req.obj();
                if (!Json.str(body, "idBillingAgreement").equals(Json.str(paypalAgreements(u), "id"))) {
                    throw Res.fail(400, "Acuerdo de PayPal no válido");
                }
                co.addProperty("idFormaDePago", "5");
                co.addProperty("mensualidades", String.valueOf(Json.integer(body, "months", 1)));
                return Res.json(Json.obj("status", true));
            }
            if (req.is("GET", "/caja/api/sucursales")) {
                JsonArray list = new JsonArray();
                for (JsonElement e : catalog.subsidiaries) {
                    if (Json.bool(e.getAsJsonObject(), "status", false)) list.add(storeView(e.getAsJsonObject()));
                }
                return Res.json(list);
            }
            if ((m = req.match("GET", "/caja/api/sucursales/([^/]+)")) != null) {
                JsonObject store = store(m.group(1));
                if (store == null) throw Res.fail(404, "La tienda no existe");
                return Res.json(storeView(store));
            }
            if (req.is("POST", "/caja/api/sucursales")) {
                JsonObject store = store(Json.str(req.obj(), "id"));
                if (store == null || !Json.bool(store, "status", false)) throw Res.fail(404, "La tienda no está disponible");
                co.addProperty("sucursal", Json.str(store, "id"));
                return Res.json(Json.obj("status", true, "data", storeView(store)));
            }
            if (req.is("GET", "/caja/api/mensualidades")) return Res.json(Json.obj("data", monthlyPayments(u)));
            if (req.is("POST", "/caja/api/mensualidades")) {
                String months = Json.str(req.obj(), "id", "1");
                boolean offered = false;
                for (JsonElement e : monthlyPayments(u)) offered |= Json.str(e.getAsJsonObject(), "mensualidad").equals(months);
                if (!offered) throw Res.fail(400, "Plazo no disponible");
                co.addProperty("mensualidades", months);
                return Res.json(Json.obj("status", true));
            }
            if ((m = req.match("POST", "/caja/api/(payu|pago-tienda|paypal/payment|credito-pagos|pago-departamental|telmex-payment)")) != null) {
                return pay(u, m.group(1), req.obj());
            }
            if ((m = req.match("GET", "/caja/api/(payu|pago-tienda|paypal/payment|credito-pagos|pago-departamental|telmex-payment)/([^/]+)")) != null) {
                for (JsonObject order : u.orders) {
                    if (Json.str(order, "deviceFinger").equals(m.group(2))) return Res.json(thankYou(order));
                }
                throw Res.fail(404, "Pedido no encontrado");
            }
            return null;
        }
    }

    private JsonObject store(String id) {
        for (JsonElement e : catalog.subsidiaries) if (Json.str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** A store as the pick-up screens read it. */
    private static JsonObject storeView(JsonObject s) {
        JsonObject phone = Json.objOf(s, "phone");
        return Json.obj("id", Json.str(s, "id"), "nombre", Json.str(s, "name"), "tienda", Json.str(s, "name"),
                "direccion", Json.str(s, "street") + " " + Json.str(s, "number") + ", " + Json.str(s, "suburb") + ", C.P. "
                        + Json.str(s, "zip_code") + ", " + Json.str(s, "province") + ", " + Json.str(s, "state"),
                "horario", Json.str(s, "schedule"), "lada", Json.str(phone, "lada"),
                "telefono", "(" + Json.str(phone, "lada") + ") " + Json.str(phone, "number"));
    }

    /**
     * Pick up in store: a checkout of one product (body: token, cliente, producto, skuHijo,
     * sucursal) apart from the cart; its csc-key comes back in the header as with inicio-caja.
     */
    private Res clickAndCollect(JsonObject body) {
        JsonObject token = state.verify(Json.str(body, "token"));
        State.User u = token == null ? null : state.byId(Json.str(token, "sub"));
        if (u == null || !Json.str(body, "cliente").equals(u.id)) throw Res.fail(401, "Token no válido o vencido");
        Catalog.Product p = catalog.product(Json.str(body, "producto"));
        if (p == null) throw Res.fail(404, "Producto no encontrado");
        Catalog.Variant v = variantFor(p, Json.str(body, "skuHijo"));
        JsonObject store = store(Json.str(body, "sucursal"));
        if (!p.pickup || store == null || !Json.bool(store, "status", false)) throw Res.fail(409, "No se puede recoger en esta tienda");
        if (catalog.stock(p, v) <= 0) throw Res.fail(409, "Producto agotado");
        synchronized (u) {
            for (String k : new ArrayList<>(u.checkout.keySet())) u.checkout.remove(k);
            u.pickup = new ArrayList<>(List.of(new State.CartLine(p, v, 1)));
            String key = UUID.randomUUID().toString();
            u.checkout.addProperty("key", key);
            u.checkout.addProperty("sucursal", Json.str(store, "id"));
            Res r = Res.json(Json.obj("status", true, "data", Json.obj("total", total(u.pickup))));
            r.headers.put("csc-key", key);
            return r;
        }
    }

    /**
     * A guest's gift cart of a registry: a checkout of its lines apart from the cart (body:
     * customer_sears_id, cart_id, gift_table_id); its csc-key comes back in the header.
     */
    private Res giftCheckout(JsonObject body) {
        State.User u = state.byId(Json.str(body, "customer_sears_id"));
        if (u == null) throw Res.fail(401, "El cliente no existe");
        List<State.CartLine> lines = mesa.checkoutLines(u, body);
        for (State.CartLine l : lines) {
            if (l.quantity > catalog.stock(l.product, l.variant)) throw Res.fail(409, "Producto agotado: " + l.product.title);
        }
        synchronized (u) {
            for (String k : new ArrayList<>(u.checkout.keySet())) u.checkout.remove(k);
            u.pickup = lines;
            String key = UUID.randomUUID().toString();
            u.checkout.addProperty("key", key);
            u.checkout.addProperty("mesa", Json.str(body, "gift_table_id"));
            u.checkout.addProperty("mesaCarrito", Json.str(body, "cart_id"));
            u.checkout.addProperty("mensajeMesa", Json.str(body, "gift_table_message"));
            Res r = Res.json(Json.obj("status", true, "data", Json.obj("total", total(lines), "mesaRegalos", Json.str(body, "gift_table_id"))));
            r.headers.put("csc-key", key);
            return r;
        }
    }

    static String[] method(String id) {
        for (String[] method : METHODS) if (method[0].equals(id)) return method;
        return null;
    }

    private Res startCheckout(State.User u) {
        if (u.cart.isEmpty()) throw Res.fail(404, "El carrito está vacío");
        for (State.CartLine l : u.cart) {
            if (l.quantity > catalog.stock(l.product, l.variant)) throw Res.fail(409, "Producto agotado: " + l.product.title);
        }
        u.pickup = null;
        for (String k : new ArrayList<>(u.checkout.keySet())) u.checkout.remove(k);
        String key = UUID.randomUUID().toString();
        u.checkout.addProperty("key", key);
        if (!u.addresses.isEmpty()) u.checkout.addProperty("idDireccion", Json.str(u.addresses.get(0), "id"));
        Res r = Res.json(Json.obj("status", true, "data", Json.obj("idCarrito", u.cartId, "totalItems", items(u), "total", total(u))));
        r.headers.put("csc-key", key);
        return r;
    }

    /** The purchase summary: lines, subtotal, shipping, coupon discount and total. */
    JsonObject detail(State.User u) {
        JsonArray productos = new JsonArray();
        for (State.CartLine l : lines(u)) {
            Catalog.Product p = l.product;
            String size = l.variant == null ? "" : (l.variant.size.isEmpty() ? l.variant.color : l.variant.size + " / " + l.variant.color);
            productos.add(Json.obj("id", p.id, "nombre", p.title, "talla", size, "cantidad", l.quantity,
                    "precio_venta", Catalog.salePrice(p), "precio_lista", p.price, "precio_aplica", 1,
                    "url_foto", Catalog.thumbnail(p, 1), "promociones", new JsonArray(), "mensualidad", "",
                    "mensualidades", "", "meses", 1, "widget", 1, "digital", false));
        }
        double subtotal = total(lines(u));
        double discount = Math.min(subtotal, Json.num(u.checkout, "descuento", 0));
        boolean freeShipping = subtotal >= catalog.minShipping() || u.pickup != null;
        double shipping = freeShipping ? 0 : Json.num(catalog.settings, "shipping_cost", 99);
        return Json.obj("subtotal", subtotal, "costoEnvio", shipping, "descuentoCupon", discount,
                "total", Math.round((subtotal - discount + shipping) * 100) / 100.0,
                "primera_compra", u.orders.isEmpty(), "primera_compra_porcentaje", 0, "productos", productos);
    }

    private JsonObject multipedido(State.User u) {
        JsonObject co = u.checkout;
        String[] method = method(Json.str(co, "idFormaDePago"));
        JsonObject card = Json.objOf(co, "tarjeta");
        return Json.obj("formaDePago", card.size() > 0 ? Json.str(card, "id") : method == null ? "" : method[1],
                "idCliente", u.id, "nombre", (u.name + " " + u.lastName).trim(),
                "idDireccion", Json.str(co, "idDireccion"), "idFormaDePago", Json.str(co, "idFormaDePago"),
                "mensualidades", Json.str(co, "mensualidades", "1"), "sucursal", Json.str(co, "sucursal"),
                "mesaRegalos", co.has("mesa") ? 1 : 0, "total", Json.num(detail(u), "total", 0),
                "primera_compra", u.orders.isEmpty(), "primera_compra_porcentaje", 0,
                "creditoClaroshop", creditView(u));
    }

    /** Months to pay on the phone bill: 1, 3, 6, 12 and 18, with no interest, while the line's balance reaches. */
    private JsonArray phoneMonths(State.User u) {
        double total = Json.num(detail(u), "total", 0);
        double left = u.telmex == null ? 0 : Json.num(u.telmex, "limit", PHONE_LINE) - Json.num(u.telmex, "spent", 0);
        JsonArray list = new JsonArray();
        if (total > left) return list;
        for (int n : new int[]{1, 3, 6, 12, 18}) {
            if (n > 1 && total / n < 100) break;
            list.add(Json.obj("mensualidad", String.valueOf(n), "pago", Math.round(total / n * 100) / 100.0));
        }
        return list;
    }

    /** The user's credit as the payment screens read it: mobile is null until the phone is confirmed. */
    private static JsonObject creditView(State.User u) {
        CreditApi.Credit c = u.credit;
        boolean account = c != null && c.cardNumber != null;
        return Json.obj("credit_available", account ? CreditApi.available(c) : 0, "account_number", account ? c.accountNumber : "",
                "new_user", !account || !c.accepted, "mobile", u.phoneVerified ? u.phone : null, "email_validated", true,
                "email", u.email, "internet_number", account ? c.noInternet : "", "type", account && c.accepted ? 3 : account ? 1 : 0);
    }

    /** A department-store card (Sears: 13 digits, Sanborns: 12) kept among the user's payment methods. */
    private Res storeCard(State.User u, JsonObject body) {
        String number = Json.str(body, "numero").replaceAll("\\D", "");
        String type = Json.str(body, "tipo");
        JsonObject old = body.has("id") ? card(u, Json.str(body, "id")) : null;
        if (old == null && !(type.equals("sears") && number.length() == 13 || type.equals("sanborns") && number.length() == 12)) {
            return Res.json(Json.obj("status", false, "message", "El número de tarjeta no es válido"));
        }
        String[] name = Json.str(body, "nombre").trim().split("\\s+", 2);
        if (name[0].isEmpty()) return Res.json(Json.obj("status", false, "message", "Escribe el nombre del titular"));
        JsonObject card = old != null ? old : Json.obj("id", state.newId(), "idFormaPago", type.equals("sears") ? "3912" : "4384",
                "tipo", type, "token", "", "digitos", number.substring(number.length() - 4), "anio", 0, "mes", 0,
                "predet", u.cards.isEmpty() ? "1" : "0");
        card.addProperty("nombre", name[0]);
        card.addProperty("apellido", name.length > 1 ? name[1] : "");
        if (old == null) u.cards.add(card);
        return Res.json(Json.obj("status", true, "id", Json.str(card, "id")));
    }

    /** Months with the chosen department-store card, or with credit: pp (plan), sec (sequence), meses, mensualidad. */
    private JsonObject promotions(State.User u) {
        JsonObject co = u.checkout;
        String method = Json.str(co, "idFormaDePago");
        boolean store = method.matches("3912|4384");
        double total = Json.num(detail(u), "total", 0);
        JsonArray datos = new JsonArray();
        int seq = 0;
        for (int n : store ? STORE_MONTHS : CreditApi.MONTHS) {
            double withRate = store ? total : CreditApi.withRate(total, n);
            if (!store && u.credit != null && withRate > CreditApi.available(u.credit)) continue;
            if (n > 1 && withRate / n < 100) break;
            datos.add(Json.obj("pp", n == 1 ? 0 : n <= 6 ? 1 : 2, "sec", ++seq, "meses", n, "mensualidad", Math.round(withRate / n * 100) / 100.0));
        }
        String id = store ? method : CreditApi.METHOD_ID;
        return Json.obj("promocion", Json.arr(Json.obj("idFormaPago", id, "nombre", store ? method(id)[1] : CreditApi.METHOD_NAME, "datos", datos)),
                "firstShop", u.orders.isEmpty(), "firstShopDiscount", "0");
    }

    private Res setPromotion(State.User u, JsonObject body) {
        String id = Json.str(body, "idFormaPago");
        int months = Json.integer(body, "meses", 1);
        boolean offered = false;
        for (JsonElement e : Json.arrOf(promotions(u), "promocion")) {
            JsonObject p = e.getAsJsonObject();
            if (!Json.str(p, "idFormaPago").equals(id)) continue;
            for (JsonElement d : Json.arrOf(p, "datos")) offered |= Json.integer(d.getAsJsonObject(), "meses", 0) == months;
        }
        if (!offered) return Res.json(400, Json.obj("status", false, "message", "Plazo no disponible"));
        if (!id.matches("3912|4384")) u.checkout.remove("tarjeta");
        u.checkout.addProperty("idFormaDePago", id);
        u.checkout.addProperty("mensualidades", String.valueOf(months));
        return Res.json(Json.obj("status", true));
    }

    /** Cash payments chosen on the payment screen: formaPago 1 pays at a convenience store, 11 at a shop. */
    private Res setMultipedido(State.User u, JsonObject body) {
        String id;
        switch (Json.integer(body, "formaPago", 0)) {
            case 1: id = "1389"; break;
            case 11: id = "4450"; break;
            default: throw Res.fail(400, "Forma de pago no válida");
        }
        u.checkout.addProperty("idFormaDePago", id);
        u.checkout.addProperty("mensualidades", "1");
        u.checkout.remove("tarjeta");
        return Res.json(Json.obj("status", true, "idFormaDePago", id));
    }

    // ---- checkout addresses (the user's address book, shared with the account's) ----

    private Res addresses(State.User u, Req req) {
        Matcher m;
        if (req.is("GET", "/caja/api/direcciones")) return Res.json(Json.obj("data", Json.list(u.addresses)));
        if ((m = req.match("GET", "/caja/api/direcciones/([^/]+)")) != null) return Res.json(AccountApi.address(u, m.group(1)));
        if (req.is("POST", "/caja/api/direcciones")) {
            JsonObject a = AccountApi.saveAddress(catalog, state, u, req.obj(), null);
            return Res.json(Json.obj("status", true, "id", Json.str(a, "id"), "data", a));
        }
        if (req.is("PUT", "/caja/api/direcciones")) {
            JsonObject a = AccountApi.saveAddress(catalog, state, u, req.obj(), req.q("id"));
            return Res.json(Json.obj("status", true, "id", Json.str(a, "id"), "data", a));
        }
        if ((m = req.match("DELETE", "/caja/api/direcciones/([^/]+)")) != null) {
            u.addresses.remove(AccountApi.address(u, m.group(1)));
            if (Json.str(u.checkout, "idDireccion").equals(m.group(1))) u.checkout.remove("idDireccion");
            return Res.json(Json.obj("status", true));
        }
        if (req.is("POST", "/caja/api/direccion/predeterminada")) {
            JsonObject a = AccountApi.address(u, Json.str(req.obj(), "id"));
            u.addresses.remove(a);
            u.addresses.add(0, a);
            return Res.json(Json.obj("status", true));
        }
        if (req.is("POST", "/caja/api/direccion/envio")) {
            JsonObject a = AccountApi.address(u, Json.str(req.obj(), "id"));
            u.checkout.addProperty("idDireccion", Json.str(a, "id"));
            u.checkout.remove("sucursal");
            return Res.json(Json.obj("status", true, "data", a));
        }
        return null;
    }

    // ---- cards, coupons, installments ----

    private static JsonObject card(State.User u, String id) {
        for (JsonObject c : u.cards) if (Json.str(c, "id").equals(id) || Json.str(c, "token").equals(id)) return c;
        return null;
    }

    /** action 2 picks the card for this purchase; 1 makes it the default one. */
    private Res cardStatus(State.User u, JsonObject body) {
        JsonObject card = card(u, Json.str(body, "id"));
        if (card == null) throw Res.fail(404, "Tarjeta no encontrada");
        int action = Json.integer(body, "action", 2);
        if (action == 1) {
            for (JsonObject c : u.cards) c.addProperty("predet", c == card ? "1" : "0");
        } else {
            u.checkout.addProperty("idFormaDePago", Json.str(card, "idFormaPago"));
            u.checkout.add("tarjeta", card);
            u.checkout.addProperty("mensualidades", "1");
        }
        return Res.json(Json.obj("status", true));
    }

    private JsonArray monthlyPayments(State.User u) {
        double total = Json.num(detail(u), "total", 0);
        JsonArray list = new JsonArray();
        for (int n : new int[]{1, 3, 6, 9, 12}) {
            if (n > 1 && total / n < 100) break;
            list.add(Json.obj("mensualidad", String.valueOf(n), "pago", Math.round(total / n * 100) / 100.0));
        }
        return list;
    }

    /** Coupons of the catalog's settings: {code, percent | amount, min}. */
    private Res coupon(State.User u, String code, String method) {
        if (method.equals("DELETE")) {
            u.checkout.remove("cupon");
            u.checkout.remove("descuento");
            return Res.json(Json.obj("status", true, "message", "Cupón eliminado"));
        }
        double subtotal = total(lines(u));
        for (JsonElement e : Json.arrOf(catalog.settings, "coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (!Json.str(c, "code").equalsIgnoreCase(code)) continue;
            if (subtotal < Json.num(c, "min", 0)) {
                return Res.json(Json.obj("status", false, "message",
                        "Este cupón aplica en compras desde $" + Catalog.money(Json.num(c, "min", 0))));
            }
            double discount = c.has("percent") ? subtotal * Json.num(c, "percent", 0) / 100 : Json.num(c, "amount", 0);
            discount = Math.round(Math.min(discount, subtotal) * 100) / 100.0;
            u.checkout.addProperty("cupon", Json.str(c, "code"));
            u.checkout.addProperty("descuento", discount);
            return Res.json(Json.obj("status", true, "importe", discount, "cupon", Json.str(c, "code")));
        }
        return Res.json(Json.obj("status", false, "message", "El cupón no existe o ya no está vigente"));
    }

    private static JsonObject paypalAgreements(State.User u) {
        if (!u.checkout.has("paypal")) u.checkout.add("paypal", new JsonObject());
        return u.checkout.getAsJsonObject("paypal");
    }

    // ---- paying: the order is placed, stock taken and the cart emptied ----

    private Res pay(State.User u, String service, JsonObject body) {
        JsonObject co = u.checkout;
        String method = Json.str(co, "idFormaDePago");
        String wanted;
        switch (service) {
            case "payu": wanted = "1389"; break;
            case "pago-tienda": wanted = "4450"; break;
            case "paypal/payment": wanted = "5"; break;
            case "credito-pagos": wanted = "4468"; break;
            case "pago-departamental": wanted = "3912|4384|3360|" + CreditApi.METHOD_ID; break;
            case "telmex-payment": wanted = "3158"; break;
            default: wanted = "-";
        }
        if (!method.matches(wanted)) {
            return Res.json(Json.obj("status", false, "message", "Elige otra forma de pago para esta compra.", "action", "formas-pago"));
        }
        List<State.CartLine> lines = lines(u);
        if (lines.isEmpty()) return Res.json(Json.obj("status", false, "message", "Tu carrito está vacío.", "action", "home"));
        JsonObject address = null;
        for (JsonObject a : u.addresses) if (Json.str(a, "id").equals(Json.str(co, "idDireccion"))) address = a;
        JsonObject store = store(Json.str(co, "sucursal"));
        if (store != null) {
            address = Json.obj("nombre", Json.str(store, "name"), "calle", Json.str(store, "street"),
                    "numeroExterior", Json.str(store, "number"), "colonia", Json.str(store, "suburb"),
                    "codigoPostal", Json.str(store, "zip_code"), "ciudad", Json.str(store, "province"),
                    "estado", Json.str(store, "state"), "telefono", Json.str(Json.objOf(store, "phone"), "number"));
        }
        if (co.has("mesa")) address = mesa.shipTo(Json.str(co, "mesa"));
        if (address == null) {
            return Res.json(Json.obj("status", false, "message", "Elige una dirección de envío.", "action", "direcciones"));
        }
        if (service.equals("credito-pagos")) {
            JsonObject card = Json.objOf(co, "tarjeta");
            JsonObject vault = payments.card(Json.str(card, "token"));
            if (card.size() == 0 || vault == null) {
                return Res.json(Json.obj("status", false, "message", "Elige una tarjeta.", "action", "formas-pago"));
            }
            int year = 2000 + Json.integer(vault, "expiracion_anio", 0);
            if (java.time.YearMonth.of(year, Json.integer(vault, "expiracion_mes", 1)).isBefore(java.time.YearMonth.now())) {
                return Res.json(Json.obj("status", false, "message", "Tu tarjeta está vencida.", "action", "formas-pago"));
            }
        }
        if (method.matches("3912|4384")) {
            JsonObject card = Json.objOf(co, "tarjeta");
            if (card.size() == 0) return Res.json(Json.obj("status", false, "message", "Elige una tarjeta.", "action", "formas-pago"));
            if (body.has("nip") && !Json.str(body, "nip").matches("\\d{3,4}")) {
                return Res.json(Json.obj("status", false, "message", "El NIP no es válido.", "action", "formas-pago"));
            }
        }
        if (service.equals("paypal/payment") && !Json.str(body, "id_billing_agreement").equals(Json.str(paypalAgreements(u), "id"))) {
            return Res.json(Json.obj("status", false, "message", "El acuerdo de PayPal no es válido.", "action", "formas-pago"));
        }
        for (State.CartLine l : lines) {
            if (l.quantity > catalog.stock(l.product, l.variant)) {
                return Res.json(Json.obj("status", false, "message", "Ya no hay piezas suficientes de " + l.product.title + ".", "action", "carrito"));
            }
        }
        JsonObject summary = detail(u);
        if (method.equals(CreditApi.METHOD_ID)) {
            int months = Integer.parseInt(Json.str(co, "mensualidades", "1"));
            try {
                CreditApi.charge(u.credit, CreditApi.withRate(Json.num(summary, "total", 0), months), "Compra en la tienda", months);
            } catch (Res.Failure f) {
                return Res.json(Json.obj("status", false, "message", "Tu crédito disponible no alcanza para esta compra.", "action", "formas-pago"));
            }
        }
        if (method.equals("3158")) {
            double left = Json.num(u.telmex, "limit", PHONE_LINE) - Json.num(u.telmex, "spent", 0);
            if (u.telmex == null || !Json.str(u.telmex, "phone").equals(Json.str(co, "telefono")) || Json.num(summary, "total", 0) > left) {
                return Res.json(Json.obj("status", false, "message", "Tu línea no tiene saldo para esta compra.", "action", "formas-pago"));
            }
            u.telmex.addProperty("spent", Json.num(u.telmex, "spent", 0) + Json.num(summary, "total", 0));
        }
        if (method.equals("3360") && !mesa.spendWallet(Json.str(co, "monedero"), Json.num(summary, "total", 0))) {
            return Res.json(Json.obj("status", false, "message", "El saldo de tu monedero no alcanza para esta compra.", "action", "formas-pago"));
        }
        JsonArray bought = new JsonArray();
        for (State.CartLine l : lines) {
            catalog.take(l.product, l.variant, l.quantity);
            bought.add(Json.obj("idProducto", l.product.id, "sku", l.variant == null ? l.product.id : l.variant.sku,
                    "nombre", l.product.title, "cantidad", l.quantity, "precio", Catalog.salePrice(l.product),
                    "precioLista", l.product.price, "foto", Catalog.thumbnail(l.product, 1),
                    "color", l.variant == null ? "" : l.variant.color, "talla", l.variant == null ? "" : l.variant.size,
                    "marca", l.product.brand, "categoria", l.product.cat.name, "idTienda", Json.str(l.product.seller, "id"),
                    "tienda", Json.str(l.product.seller, "name")));
        }
        String[] m = method(method);
        boolean paid = method.matches("5|4468|3912|4384|3360|3158|" + CreditApi.METHOD_ID);
        JsonObject order = Json.obj("numPedido", "8" + String.format("%07d", Long.parseLong(state.newId())),
                "deviceFinger", Json.str(body, "deviceFinger", UUID.randomUUID().toString()),
                "fecha", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '),
                "estatus", paid ? "2" : "0", "pagado", paid, "idFormaPago", Integer.parseInt(method), "nombreFormaPago", m[1],
                "mensualidades", Json.str(co, "mensualidades", "1"), "subtotal", Json.num(summary, "subtotal", 0),
                "totalEnvio", Json.num(summary, "costoEnvio", 0), "descuento", Json.num(summary, "descuentoCupon", 0),
                "totalVenta", Json.num(summary, "total", 0), "cupon", Json.str(co, "cupon"),
                "direccion", address.deepCopy(), "productos", bought, "sucursal", store == null ? "" : Json.str(store, "id"));
        if (method.equals("1389")) order.addProperty("referencia", reference(order, 14));
        if (method.equals("4450")) order.addProperty("codigoBarras", reference(order, 12));
        if (method.matches("4468|3912|4384")) {
            JsonObject card = Json.objOf(co, "tarjeta");
            order.addProperty("tarjetaTipo", Json.str(card, "tipo"));
            order.addProperty("tarjetaDigitos", Json.str(card, "digitos"));
        }
        if (co.has("mesa")) order.addProperty("mesaRegalos", Json.str(co, "mesa"));
        u.orders.add(0, order);
        if (co.has("mesa")) mesa.received(Json.str(co, "mesa"), Json.str(co, "mesaCarrito"), order);
        if (u.pickup != null) u.pickup = null;
        else u.cart.clear();
        co.addProperty("pedido", Json.str(order, "numPedido"));
        return Res.json(Json.obj("status", true, "numPedido", Json.str(order, "numPedido"), "message", "Pedido registrado"));
    }

    /** A payment reference made from the order number and amount, with a check digit. */
    private static String reference(JsonObject order, int length) {
        String base = Json.str(order, "numPedido") + String.format("%08d", Math.round(Json.num(order, "totalVenta", 0) * 100));
        base = base.length() > length - 1 ? base.substring(0, length - 1) : String.format("%-" + (length - 1) + "s", base).replace(' ', '0');
        int sum = 0;
        for (int i = 0; i < base.length(); i++) sum += (base.charAt(i) - '0') * (i % 2 == 0 ? 3 : 1);
        return base + (10 - sum % 10) % 10;
    }

    /** The order as the thank-you page reads it. */
    static JsonObject thankYou(JsonObject order) {
        JsonObject a = Json.objOf(order, "direccion");
        JsonArray productos = new JsonArray();
        JsonArray google = new JsonArray();
        for (JsonElement e : Json.arrOf(order, "productos")) {
            JsonObject l = e.getAsJsonObject();
            productos.add(Json.obj("idProducto", Json.str(l, "idProducto"), "nombre", Json.str(l, "nombre"),
                    "cantidad", Json.integer(l, "cantidad", 1), "precio", Json.num(l, "precio", 0), "foto", Json.str(l, "foto")));
            google.add(Json.obj("id", Json.str(l, "idProducto"), "name", Json.str(l, "nombre"), "brand", Json.str(l, "marca"),
                    "category", Json.str(l, "categoria"), "price", Json.num(l, "precio", 0), "quantity", Json.integer(l, "cantidad", 1)));
        }
        JsonObject typ = Json.obj("direccion", Json.obj("ciudad", Json.str(a, "ciudad"), "colonia", Json.str(a, "colonia"),
                        "cp", Json.str(a, "codigoPostal"), "numeroExterior", Json.str(a, "numeroExterior"),
                        "estado", Json.str(a, "estado"), "direccion", Json.str(a, "calle")),
                "pedido", Json.obj("numPedido", Json.str(order, "numPedido"), "estatus", Json.str(order, "estatus"),
                        "totalVenta", Json.num(order, "totalVenta", 0), "totalEnvio", Json.num(order, "totalEnvio", 0)),
                "productos", productos, "nombreFormaPago", Json.str(order, "nombreFormaPago"),
                "formaPago", Json.obj("id", Json.integer(order, "idFormaPago", 0)), "google", Json.obj("productos", google));
        for (String k : new String[]{"referencia", "codigoBarras", "tarjetaTipo", "tarjetaDigitos"}) {
            if (order.has(k)) typ.addProperty(k, Json.str(order, k));
        }
        return typ;
    }
}
