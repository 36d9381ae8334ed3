// Stand-in for the shop's order services: the signed-in user's orders (placed through the checkout) with their filters, pages and summaries, the first orders screens' list and order detail with their help's view of an order, and a store's notice of a cash payment (back office).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

final class OrdersApi implements ShopServer.Area {
    static final int PAGE_SIZE = 10;
    /** Days after delivery to ask for a return. */
    static final int RETURN_DAYS = 30;
    static final String PENDING = "Pendiente de pago";
    static final String PREPARING = "Preparando tu producto";
    static final String CANCELED = "Cancelado";
    static final String SHIPPED = "En camino";
    static final String DELIVERED = "Entregado";
    static final String RETURNING = "En proceso de devolución";
    static final String REFUNDING = "Reembolso en proceso";
    /** The courier stand-in's clock: a paid order's parcel moves one step (collected, delivered) every this many seconds. */
    static final long SHIP_SECONDS = Long.getLong("shopserver.shipSeconds", 30);
    /** Couriers: id, name (the shop's own couriers, whose tracking the app reads: ids 1 and 14). */
    static final Object[][] COURIERS = {{1, "Paquetería Express"}, {14, "Envíos Nacionales"}};
    /** Reasons offered for cancelling an order and for returning a product: id, text, whether a comment is asked. */
    static final Object[][] CANCEL_REASONS = {
            {1, "Ya no lo necesito", false}, {2, "Encontré un mejor precio", false},
            {3, "Me equivoqué de producto", false}, {4, "Otro motivo", true}};
    static final Object[][] RETURN_REASONS = {
            {11, "El producto llegó dañado", true}, {12, "No es lo que pedí", false},
            {13, "No me quedó", false}, {14, "Otro motivo", true}};

    private final Catalog catalog;
    private final State state;

    OrdersApi(Catalog catalog, State state) {
        this.catalog = catalog;
        this.state = state;
    }

    @Override
    public Res handle(Req req) {
        if (req.is("POST", "/auth/oauth/client_credentials/access_token")) return helpToken(req.form());
        if (req.is("GET", "/reasonsCancellation/(cancel|return)")) {
            helpUser(req);
            JsonArray reasons = new JsonArray();
            for (Object[] r : req.path.endsWith("cancel") ? CANCEL_REASONS : RETURN_REASONS) {
                reasons.add(Json.obj("id", r[0], "reason", r[1], "hasComment", r[2]));
            }
            return Res.json(Json.obj("success", true, "json", Json.obj("reasons", reasons)));
        }
        if (req.is("POST|PUT", "/(initCancel|updateCancel|cancelComplete|cancel)")) {
            State.User u = helpUser(req);
            synchronized (u) {
                return cancel(u, req.path.substring(1), req.obj());
            }
        }
        if (req.is("GET", "/app/v1/orders")) {
            State.User u = state.requireUser(req);
            synchronized (u) {
                return ordersV1(u, Math.max(1, Integer.parseInt(req.q("page", "1"))), req.q("max_days"));
            }
        }
        Matcher one = req.match("GET", "/app/v1/orders/([^/]+)");
        if (one != null) {
            State.User u = state.requireUser(req);
            synchronized (u) {
                return orderV1(u, one.group(1));
            }
        }
        if (req.is("POST", "/PostOrderDetail")) {
            State.User u = helpUser(req);
            synchronized (u) {
                return helpDetail(u, req.obj());
            }
        }
        // The back office's part (from this machine): a store's notice that a cash order was paid, naming the order or its reference
        if (req.is("POST", "/__shop-server/cash-payment")) return cashPayment(Json.str(req.obj(), "reference"));
        if (!req.path.startsWith("/pcl/")) return null;
        Matcher m;
        State.User u = state.requireUser(req);
        synchronized (u) {
            if ((m = req.match("GET", "/pcl/order-data/filters-by-client/([^/]+)")) != null) {
                owner(u, m.group(1));
                return Res.json(filters(u));
            }
            if ((m = req.match("POST", "/pcl/order-data/([^/]+)")) != null) {
                owner(u, m.group(1));
                return Res.json(page(u, req.obj()));
            }
            if ((m = req.match("POST", "/pcl/order-summary/([^/]+)")) != null) {
                for (JsonObject order : u.orders) {
                    if (Json.str(order, "numPedido").equals(m.group(1))) {
                        JsonObject o = order(order);
                        long line = (long) Json.num(Json.objOf(req.obj(), "filter_by"), "order_product_id", 0);
                        if (line != 0) {
                            JsonArray only = new JsonArray();
                            for (JsonElement p : Json.arrOf(o, "productos")) {
                                if (Long.parseLong(Json.str(p.getAsJsonObject(), "id")) == line) only.add(p);
                            }
                            o.add("productos", only);
                        }
                        return Res.json(Json.obj("code", 200, "state", true, "TotalRegistros", 1, "TotalRegistrosPagina", 1,
                                "data", Json.arr(o)));
                    }
                }
                return Res.json(404, Json.obj("code", 404, "state", false, "message", "El pedido no existe", "data", new JsonArray()));
            }
        }
        return null;
    }

    // ---- cancelling: a token of the help service (client credentials of the user id), then the steps ----

    private Res helpToken(Map<String, String> form) {
        State.User u = state.byId(form.getOrDefault("client_id", ""));
        // Any non-empty client_secret is accepted, and the user is found by client_id alone,
        // unlike an OAuth 2.0 token endpoint for the client credentials grant, which authenticates
        // the client before it issues a token.
        if (!"client_credentials".equals(form.get("grant_type")) || u == null || form.getOrDefault("client_secret", "").isEmpty()) {
            return Res.json(401, Json.obj("error", "invalid_client", "error_description", "Cliente no válido"));
        }
        long now = System.currentTimeMillis() / 1000;
        String token = state.sign(Json.obj("sub", u.id, "typ", "Help", "iat", now, "exp", now + 3600));
        return Res.json(Json.obj("access_token", token, "token_type", "Bearer", "expires_in", 3600));
    }

    State.User helpUser(Req req) {
        JsonObject payload = state.verify(req.bearer());
        State.User u = payload == null || !"Help".equals(Json.str(payload, "typ")) ? null : state.byId(Json.str(payload, "sub"));
        if (u == null) throw Res.fail(401, "Token no válido o vencido");
        return u;
    }

    /** initCancel opens a request, updateCancel changes its reason, cancelComplete cancels the order, cancel one product. */
    private Res cancel(State.User u, String step, JsonObject body) {
        if (step.equals("updateCancel")) {
            for (JsonObject order : u.orders) {
                for (JsonElement e : Json.arrOf(order, "solicitudes")) {
                    JsonObject request = e.getAsJsonObject();
                    if (Json.str(request, "id").equals(Json.str(body, "id"))) {
                        request.addProperty("idMotivo", Json.integer(body, "reason", 0));
                        request.addProperty("detalle", Json.str(body, "reasonCancelDetail"));
                        return Res.json(Json.obj("success", true, "message", "Solicitud actualizada"));
                    }
                }
            }
            return Res.json(Json.obj("success", false, "message", "La solicitud no existe"));
        }
        JsonObject order = null;
        for (JsonObject o : u.orders) if (Json.str(o, "numPedido").equals(Json.str(body, "orderNumber"))) order = o;
        if (order == null) return Res.json(Json.obj("success", false, "message", "El pedido no existe"));
        if (!step.equals("initCancel") && !Json.str(body, "userId", u.id).equals(u.id)) {
            return Res.json(Json.obj("success", false, "message", "El pedido no es de este cliente"));
        }
        if (Json.bool(order, "cancelado", false)) return Res.json(Json.obj("success", false, "message", "El pedido ya está cancelado"));
        int reason = Json.integer(body, "reason", 0);
        boolean known = false;
        JsonObject asked = line(order, Json.str(body, "relationId"));
        // the first orders screens send no type: their request on a delivered line is its return
        String type = body.has("type") ? Json.str(body, "type") : asked != null && lineStatus(order, asked).equals(DELIVERED) ? "devolucion" : "";
        boolean giveBack = step.equals("initCancel") && type.equals("devolucion");
        for (Object[] r : giveBack ? RETURN_REASONS : CANCEL_REASONS) known |= (int) r[0] == reason;
        known |= giveBack && reason == 111; // the parcel did not come or came empty (its own sheet, not a listed reason)
        if (!known) return Res.json(Json.obj("success", false, "message", "Elige un motivo"));
        switch (step) {
            case "initCancel": {
                if (giveBack) {
                    JsonObject line = line(order, Json.str(body, "relationId"));
                    if (line == null || !lineStatus(order, line).equals(DELIVERED)) {
                        return Res.json(Json.obj("success", false, "message", "El producto no se ha entregado o ya tiene una solicitud"));
                    }
                    if (LocalDateTime.now().isAfter(stepAt(order, 2).plusDays(RETURN_DAYS))) {
                        return Res.json(Json.obj("success", false, "message", "Pasó el plazo para devolver este producto"));
                    }
                    String now = LocalDateTime.now().withNano(0).toString().replace('T', ' ');
                    line.add("devolucion", Json.obj("motivo", reason, "detalle", Json.str(body, "reasonCancelDetail"), "fecha", now,
                            "historial", Json.arr(Json.obj("estatus", "Solicitud de devolución", "fecha", now, "activo", true,
                                    "motivo", Json.str(body, "reasonCancelDetail"), "mensaje", null))));
                    if (line.has("evidencias")) Json.objOf(line, "devolucion").add("evidencias", line.remove("evidencias"));
                    if (line.has("cuenta")) Json.objOf(line, "devolucion").add("cuenta", line.remove("cuenta"));
                }
                if (!order.has("solicitudes")) order.add("solicitudes", new JsonArray());
                JsonObject request = Json.obj("id", Integer.parseInt(state.newId()), "pedido", Json.str(order, "numPedido"),
                        "idRelacion", Json.str(body, "relationId"), "idMotivo", reason, "detalle", Json.str(body, "reasonCancelDetail"),
                        "tipo", type);
                order.getAsJsonArray("solicitudes").add(request);
                return Res.json(Json.obj("success", true, "message", "Solicitud registrada", "Datos", Json.arr(request)));
            }
            case "cancelComplete": {
                for (JsonElement e : Json.arrOf(order, "productos")) giveBack(e.getAsJsonObject());
                order.addProperty("cancelado", true);
                order.addProperty("motivo", Json.str(body, "reasonCancelDetail"));
                return Res.json(Json.obj("success", true, "message", "Tu pedido fue cancelado"));
            }
            default: {
                // one product of the order: relationId is the product's id in the order summary
                JsonArray products = Json.arrOf(order, "productos");
                String prefix = Json.str(order, "numPedido").substring(1);
                for (int i = 0; i < products.size(); i++) {
                    JsonObject line = products.get(i).getAsJsonObject();
                    if (!(prefix + (i + 1)).equals(Json.str(body, "relationId")) || Json.bool(line, "cancelado", false)) continue;
                    giveBack(line);
                    line.addProperty("cancelado", true);
                    boolean all = true;
                    for (JsonElement p : products) all &= Json.bool(p.getAsJsonObject(), "cancelado", false);
                    if (all) order.addProperty("cancelado", true);
                    return Res.json(Json.obj("success", true, "message", "El producto fue cancelado"));
                }
                return Res.json(Json.obj("success", false, "message", "El producto no está en el pedido"));
            }
        }
    }

    /** The line of an order named by its relation id (the order number without its first digit, then the line's place). */
    static JsonObject line(JsonObject order, String relationId) {
        JsonArray products = Json.arrOf(order, "productos");
        String prefix = Json.str(order, "numPedido").substring(1);
        for (int i = 0; i < products.size(); i++) {
            if ((prefix + (i + 1)).equals(relationId)) return products.get(i).getAsJsonObject();
        }
        return null;
    }

    private void giveBack(JsonObject line) {
        if (Json.bool(line, "cancelado", false)) return;
        Catalog.Product p = catalog.product(Json.str(line, "idProducto"));
        if (p != null) catalog.take(p, catalog.variant(p, Json.str(line, "sku")), -Json.integer(line, "cantidad", 1));
    }

    private static void owner(State.User u, String email) {
        if (!Req.decode(email).trim().equalsIgnoreCase(u.email)) throw Res.fail(403, "El correo no es el de la sesión");
    }

    private static String status(JsonObject order) {
        if (Json.bool(order, "cancelado", false)) return CANCELED;
        if (!Json.bool(order, "pagado", false)) return PENDING;
        // the order as its least advanced line that is not cancelled
        String least = null;
        for (JsonElement e : Json.arrOf(order, "productos")) {
            String s = lineStatus(order, e.getAsJsonObject());
            if (s.equals(CANCELED)) continue;
            if (least == null || statusId(s) < statusId(least)) least = s;
        }
        return least == null ? CANCELED : least;
    }

    /** When the order was paid (placed paid, or paid later), or null. */
    static LocalDateTime paidAt(JsonObject order) {
        if (!Json.bool(order, "pagado", false)) return null;
        return LocalDateTime.parse(Json.str(order, "pagadoEn", Json.str(order, "fecha")).replace(' ', 'T'));
    }

    /** 0 preparing, 1 collected by the courier (in transit), 2 delivered. */
    static int shipStep(JsonObject order) {
        LocalDateTime paid = paidAt(order);
        if (paid == null) return -1;
        long seconds = java.time.Duration.between(paid, LocalDateTime.now()).getSeconds();
        return (int) Math.min(2, Math.max(0, seconds / Math.max(1, SHIP_SECONDS)));
    }

    /** When the courier's step came (0 paid, 1 collected, 2 delivered). */
    static LocalDateTime stepAt(JsonObject order, int step) {
        return paidAt(order).plusSeconds(step * SHIP_SECONDS);
    }

    static String lineStatus(JsonObject order, JsonObject line) {
        if (Json.bool(line, "cancelado", false) || Json.bool(order, "cancelado", false)) return CANCELED;
        if (!Json.bool(order, "pagado", false)) return PENDING;
        JsonObject ret = Json.objOf(line, "devolucion");
        if (ret.size() > 0) return Json.bool(ret, "reembolso", false) ? REFUNDING : RETURNING;
        return new String[]{PREPARING, SHIPPED, DELIVERED}[shipStep(order)];
    }

    static int statusId(String status) {
        switch (status) {
            case PENDING: return 1;
            case PREPARING: return 2;
            case SHIPPED: return 3;
            case DELIVERED: return 4;
            case RETURNING: return 5;
            case REFUNDING: return 6;
            default: return 9;
        }
    }

    static String kind(JsonObject order) {
        switch (status(order)) {
            case CANCELED: return "canceled";
            case PENDING: return "pending";
            case DELIVERED: return "delivered";
            case RETURNING:
            case REFUNDING: return "returns";
            default: return "transit";
        }
    }

    /** The courier guide of an order's parcel (one per order), once collected. */
    static String guide(JsonObject order) {
        return "7" + Json.str(order, "numPedido") + "01";
    }

    static Object[] courier(JsonObject order) {
        return COURIERS[Math.floorMod(Json.str(order, "numPedido").hashCode(), COURIERS.length)];
    }

    /** The statuses and date ranges that the user's orders have. */
    private static JsonObject filters(State.User u) {
        Map<String, String> statuses = new LinkedHashMap<>();
        statuses.put("all", "Todos");
        List<Integer> years = new ArrayList<>();
        for (JsonObject order : u.orders) {
            statuses.put(kind(order), status(order));
            int year = Integer.parseInt(Json.str(order, "fecha").substring(0, 4));
            if (!years.contains(year)) years.add(year);
        }
        JsonArray status = new JsonArray();
        if (!u.orders.isEmpty()) statuses.forEach((id, name) -> status.add(Json.obj("id", id, "name", name)));
        JsonArray dates = new JsonArray();
        if (!u.orders.isEmpty()) {
            LocalDate today = LocalDate.now();
            dates.add(Json.obj("name", "Últimos 30 días", "start_date", today.minusDays(30).toString(), "end_date", today.toString()));
            for (int year : years) {
                dates.add(Json.obj("name", String.valueOf(year), "start_date", year + "-01-01", "end_date", year + "-12-31"));
            }
        }
        return Json.obj("date", dates, "status", status);
    }

    /** One page of orders, newest first, filtered by number, product text, status and dates. */
    private JsonObject page(State.User u, JsonObject body) {
        JsonObject f = Json.objOf(body, "filter_by");
        long number = (long) Json.num(f, "order_number", 0);
        String text = Catalog.fold(Json.str(f, "search_bar")).trim();
        String status = Json.str(f, "status", "all");
        String start = Json.str(f, "start_date"), end = Json.str(f, "end_date");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : u.orders) {
            if (number != 0 && !Json.str(order, "numPedido").equals(String.valueOf(number))) continue;
            String kind = kind(order);
            if (!status.equals("all") && !status.equals(kind)) continue;
            String day = Json.str(order, "fecha").substring(0, 10);
            if (!start.isEmpty() && day.compareTo(start) < 0 || !end.isEmpty() && day.compareTo(end) > 0) continue;
            if (!text.isEmpty()) {
                boolean any = false;
                for (JsonElement p : Json.arrOf(order, "productos")) {
                    any |= Catalog.fold(Json.str(p.getAsJsonObject(), "nombre")).contains(text);
                }
                if (!any && !Json.str(order, "numPedido").contains(text)) continue;
            }
            found.add(order);
        }
        int page = Math.max(1, Json.integer(body, "pag", 1));
        int pages = (found.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        JsonArray list = new JsonArray();
        found.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).forEach(o -> list.add(order(o)));
        if (list.size() == 0) {
            return Json.obj("code", 404, "state", false, "TotalRegistros", found.size(), "TotalRegistrosPagina", 0,
                    "TamanoPagina", PAGE_SIZE, "Pagina", page, "TotalPaginas", pages, "Respuesta", null);
        }
        return Json.obj("code", 200, "state", true, "TotalRegistros", found.size(), "TotalRegistrosPagina", list.size(),
                "TamanoPagina", PAGE_SIZE, "Pagina", page, "TotalPaginas", pages, "Respuesta", list);
    }

    /** A page of the orders of the last maxDays days (all when empty), as the first orders screen reads them; 404 when none. */
    private static Res ordersV1(State.User u, int page, String maxDays) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : u.orders) {
            LocalDate day = LocalDate.parse(Json.str(order, "fecha").substring(0, 10));
            if (maxDays.isEmpty() || !day.isBefore(LocalDate.now().minusDays(Long.parseLong(maxDays)))) found.add(order);
        }
        JsonArray data = new JsonArray();
        found.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).forEach(order -> data.add(summaryV1(order)));
        if (data.size() == 0) return Res.json(404, Json.obj("status", false, "message", "No tienes pedidos", "data", data));
        return Res.json(Json.obj("pagination", Json.obj("page", page, "total_pages", Math.max(1, (found.size() + PAGE_SIZE - 1) / PAGE_SIZE),
                "total", found.size()), "data", data));
    }

    /** An order as the first orders screens read it: its status, way to pay and products. */
    private static JsonObject summaryV1(JsonObject order) {
        String status = status(order);
        JsonArray products = new JsonArray();
        int n = 0;
        for (JsonElement e : Json.arrOf(order, "productos")) {
            JsonObject l = e.getAsJsonObject();
            int step = shipStep(order);
            Object[] courier = courier(order);
            products.add(Json.obj("id", Json.str(l, "idProducto"), "related_product_id", Json.str(order, "numPedido").substring(1) + (++n),
                    "name", Json.str(l, "nombre"), "status", lineStatus(order, l), "price", Json.num(l, "precio", 0),
                    "total", Json.num(l, "precio", 0) * Json.integer(l, "cantidad", 1), "quantity", Json.integer(l, "cantidad", 1),
                    "images", Json.arr(Json.obj("url", Json.str(l, "foto"))),
                    "tracking", Json.obj("code", step >= 1 ? guide(order) : null, "company_id", step >= 1 ? courier[0] : null,
                            "company_name", step >= 1 ? courier[1] : null, "tracking_link", null),
                    "delivery_date", Json.obj("delivery_date", step >= 2 ? stepAt(order, 2).toLocalDate().format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")) : null,
                            "estimated_delivery_date", ShopApi.businessDays(LocalDate.parse(Json.str(order, "fecha").substring(0, 10)), 5).toString(),
                            "estimated_delivery_date_info", "", "is_returnable", step >= 2),
                    "shop", Json.obj("idTienda", Json.str(l, "idTienda"), "name", Json.str(l, "tienda"))));
        }
        return Json.obj("order_number", Json.str(order, "numPedido"), "status", Json.obj("id", statusId(status), "name", status),
                "payment_method", Json.obj("id", Json.integer(order, "idFormaPago", 0), "name", Json.str(order, "nombreFormaPago")),
                "products", products);
    }

    /** One order of the user as the first order detail reads it (under "0": the order with its amounts and address); 404 when none. */
    private static Res orderV1(State.User u, String number) {
        for (JsonObject order : u.orders) {
            if (!Json.str(order, "numPedido").equals(number)) continue;
            JsonObject o = summaryV1(order);
            o.addProperty("buy_date", Json.str(order, "fecha"));
            o.addProperty("sub_total", Json.num(order, "subtotal", 0));
            o.addProperty("shipping", Json.num(order, "totalEnvio", 0));
            o.addProperty("total", Json.num(order, "totalVenta", 0));
            o.addProperty("address", address(Json.objOf(order, "direccion")));
            o.addProperty("deliery_to", Json.str(Json.objOf(order, "direccion"), "nombre"));
            return Res.json(Json.obj("data", Json.obj("0", o)));
        }
        return Res.json(404, Json.obj("status", false, "message", "El pedido no existe"));
    }

    /** The help service's view of an order's products (the first orders screen's help): what each may have (delivered how long ago, return rules). */
    private static Res helpDetail(State.User u, JsonObject body) {
        for (JsonObject order : u.orders) {
            if (!Json.str(order, "numPedido").equals(Json.str(body, "orderNumber"))) continue;
            JsonArray lines = Json.arrOf(order, "productos"), products = new JsonArray();
            int step = shipStep(order);
            for (int i = 0; i < lines.size(); i++) {
                JsonObject l = lines.get(i).getAsJsonObject();
                products.add(Json.obj("relationId", Json.str(order, "numPedido").substring(1) + (i + 1), "name", Json.str(l, "nombre"),
                        "originStore", Json.integer(l, "idTienda", 0), "externalStore", 0, "shipmentLabel", step >= 1 ? guide(order) : "",
                        "courier", step >= 1 ? courier(order)[1] : "", "shipmentStatus", lineStatus(order, l),
                        "elapsedTime", step >= 2 ? java.time.temporal.ChronoUnit.DAYS.between(stepAt(order, 2).toLocalDate(), LocalDate.now()) : 0,
                        "validations", Json.obj("customerWhiteList", false, "category", true, "productType", "smallticket",
                                "shippingLabelType", "automatica")));
            }
            return Res.json(Json.obj("success", true, "message", "", "detail", Json.arr(Json.obj("name", "Pedido " + Json.str(order, "numPedido"), "products", products))));
        }
        return Res.json(Json.obj("success", false, "message", "El pedido no existe", "detail", new JsonArray()));
    }

    /** A store's notice of a cash payment: the unpaid cash order of that number or reference is paid now (the courier's clock starts). */
    private Res cashPayment(String reference) {
        for (State.User u : state.users()) {
            synchronized (u) {
                for (JsonObject o : u.orders) {
                    boolean named = reference.equals(Json.str(o, "numPedido")) || reference.equals(Json.str(o, "referencia"))
                            || reference.equals(Json.str(o, "codigoBarras"));
                    if (!named || !(o.has("referencia") || o.has("codigoBarras")) || Json.bool(o, "pagado", false) || Json.bool(o, "cancelado", false)) continue;
                    o.addProperty("pagado", true);
                    o.addProperty("pagadoEn", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
                    o.addProperty("estatus", "2");
                    return Res.json(Json.obj("numPedido", Json.str(o, "numPedido"), "pagado", true));
                }
            }
        }
        return Res.json(404, Json.obj("message", "No hay un pedido por pagar en efectivo con esa referencia"));
    }

    /** PayPal's monthly payment in months, with its rate (none up to 3 months, then 1 % a month). */
    static double paypalMonthly(double total, int months) {
        double rate = months <= 3 ? 0 : 0.01 * months;
        return Math.round(total * (1 + rate) / Math.max(1, months) * 100) / 100.0;
    }

    /** An address on one line, as the order screens show it. */
    static String address(JsonObject a) {
        return (Json.str(a, "calle") + " " + Json.str(a, "numeroExterior") + ", " + Json.str(a, "colonia") + ", C.P. "
                + Json.str(a, "codigoPostal") + ", " + Json.str(a, "ciudad") + ", " + Json.str(a, "estado")).trim();
    }

    /** An order as the order screens read it. */
    JsonObject order(JsonObject order) {
        boolean paid = Json.bool(order, "pagado", false);
        String status = status(order);
        JsonObject a = Json.objOf(order, "direccion");
        String date = Json.str(order, "fecha");
        String eta = ShopApi.businessDays(LocalDate.parse(date.substring(0, 10)), 5).toString();
        JsonArray products = new JsonArray();
        int n = 0, units = 0;
        for (JsonElement e : Json.arrOf(order, "productos")) {
            JsonObject l = e.getAsJsonObject();
            int quantity = Json.integer(l, "cantidad", 1);
            units += quantity;
            String lineStatus = lineStatus(order, l);
            int step = shipStep(order);
            JsonArray history = Json.arr(Json.obj("estatus", "Pedido recibido", "fecha", date, "estatus_id", 1, "tipo", "pedido"));
            if (paid) history.add(Json.obj("estatus", "Pago confirmado", "fecha", stepAt(order, 0).toString().replace('T', ' '), "estatus_id", 2, "tipo", "pago"));
            if (step >= 1) history.add(Json.obj("estatus", SHIPPED, "fecha", stepAt(order, 1).toString().replace('T', ' '), "estatus_id", 3, "tipo", "envio"));
            if (step >= 2) history.add(Json.obj("estatus", DELIVERED, "fecha", stepAt(order, 2).toString().replace('T', ' '), "estatus_id", 4, "tipo", "envio"));
            String delivered = step >= 2 ? stepAt(order, 2).toString().replace('T', ' ') : "";
            JsonObject ret = Json.objOf(l, "devolucion");
            JsonArray returns = new JsonArray();
            for (JsonElement h : Json.arrOf(ret, "historial")) returns.add(h);
            Object[] courier = courier(order);
            products.add(Json.obj("id", Json.str(order, "numPedido").substring(1) + (++n),
                    "id_relacion_pedidos", Json.str(order, "numPedido").substring(1) + n,
                    "id_producto_axii", Json.str(l, "idProducto"), "sku", Json.str(l, "sku"), "sku_padre", Json.str(l, "idProducto"),
                    "sku_hijo", Json.str(l, "sku"), "ean", "", "nombreProducto", Json.str(l, "nombre"), "cantidad", quantity,
                    "precio", Json.num(l, "precio", 0), "total", Json.num(l, "precio", 0) * quantity,
                    "metodoentrega", Json.str(order, "sucursal").isEmpty() ? "Envío a domicilio" : "Recoger en tienda", "tienda", Json.str(l, "tienda"), "idTienda", Json.str(l, "idTienda"),
                    "guia", step >= 1 ? guide(order) : "", "mensajeria", step >= 1 ? courier[1] : "", "idCompania", step >= 1 ? courier[0] : 0,
                    "t1envios", Json.bool(catalog.sellers.get(Json.str(l, "idTienda")), "t1envios", false) ? 1 : 0, "EstatusProducto", lineStatus, "IdEstatusProducto", statusId(lineStatus),
                    "FechaEstimadaEntrega", eta, "FechaEstimadaEntregaMsj", "Llega a más tardar el " + eta,
                    "fecha_entrega", delivered, "fecha_entrega_texto", delivered.isEmpty() ? "" : delivered.substring(0, 10),
                    "url_imagen", Json.str(l, "foto"), "nuevo_estatus", lineStatus, "historial_estatus", history,
                    "historial_devolucion", returns, "fecha_estatus", date, "fecha_estatus_texto", date.substring(0, 10),
                    "guia_devolucion", Json.str(ret, "guia"), "url_guia_devolucion", Json.str(ret, "urlGuia"),
                    "fecha_limite_devolucion", delivered.isEmpty() ? "" : LocalDate.parse(delivered.substring(0, 10)).plusDays(RETURN_DAYS).format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")),
                    "evidencias_registradas", Json.arrOf(ret, "evidencias").size(), "codigo_barras", Json.str(ret, "codigo"),
                    "tienda_externa", "0", "categoria_admitida", 1,
                    "tipo_producto", "smallticket", "tipo_guia_envio", "automatica", "descuento", "0", "return_type", Json.str(ret, "tipo", "0")));
        }
        String address = address(a);
        return Json.obj("num_pedido", Json.str(order, "numPedido"), "countPedidos", "1", "fechaCompra", date,
                "meses", Json.integer(order, "mensualidades", 1), "idEstatus", statusId(status), "estatus_axii", status,
                "entregar", Json.str(a, "nombre"), "direccion", address, "telefono", Json.str(a, "telefono"),
                "formaDePago", Json.str(order, "nombreFormaPago"), "idFormaPago", Json.integer(order, "idFormaPago", 0),
                "descuento", Catalog.money(Json.num(order, "descuento", 0)), "cupon", Json.str(order, "cupon"),
                "subtotal", Catalog.money(Json.num(order, "subtotal", 0)), "total_envio", Catalog.money(Json.num(order, "totalEnvio", 0)),
                "total", Catalog.money(Json.num(order, "totalVenta", 0)),
                "referencia_pago", Json.str(order, "referencia", Json.str(order, "codigoBarras")),
                "fecha_limite_pago", paid ? "" : LocalDate.parse(date.substring(0, 10)).plusDays(2).toString(),
                "total_productos", units, "banco", "", "estatus_texto", status, "imagen_metodo_pago", "",
                "nuevo_estatus", status, "productos", products, "motivo_pedido", Json.str(order, "motivo"),
                "monto_mensual", Json.integer(order, "idFormaPago", 0) == 5 ? paypalMonthly(Json.num(order, "totalVenta", 0), Json.integer(order, "mensualidades", 1))
                        : Json.num(order, "totalVenta", 0) / Math.max(1, Json.integer(order, "mensualidades", 1)),
                "tarjeta_terminacion", Json.str(order, "tarjetaDigitos"), "cancelado_por", Json.bool(order, "cancelado", false) ? "cliente" : "", "pagado", paid ? 1 : 0,
                "cancelado_mismo_dia", false, "rechazado_mismo_dia", 0, "cancelado_tiempo_excedido", "");
    }
}
