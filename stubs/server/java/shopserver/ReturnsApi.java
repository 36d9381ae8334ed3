// Stand-in for the shop's after-sale services: returns and refunds of delivered products (help settings, couriers, banks, evidence, return guides and store codes, refund forms), the courier's tracking and buying an order's products again.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;

final class ReturnsApi implements ShopServer.Area {
    /** Banks a refund can go to: the first three digits of their interbank accounts, and name. */
    static final String[][] BANKS = {{"002", "BANAMEX"}, {"012", "BBVA MEXICO"}, {"014", "SANTANDER"}, {"021", "HSBC"},
            {"036", "INBURSA"}, {"072", "BANORTE"}, {"127", "AZTECA"}, {"137", "BANCOPPEL"}, {"646", "STP"}};
    static final int TYPE_COURIER = 0, TYPE_STORE = 1, TYPE_REFUND = 2;
    /** Products under this price are refunded and kept (the help screens ask for no return under it). */
    static final double MIN_RETURN_PRICE = 200;

    private final Catalog catalog;
    private final State state;
    private final OrdersApi orders;

    ReturnsApi(Catalog catalog, State state, OrdersApi orders) {
        this.catalog = catalog;
        this.state = state;
        this.orders = orders;
    }

    @Override
    public Res handle(Req req) {
        Matcher m;
        if ((m = req.match("GET", "/pcl/tracking_interno/([^/]+)/([^/]+)")) != null) {
            return Res.json(Json.obj("original", tracking(m.group(2), m.group(1))));
        }
        if ((m = req.match("GET", "/webhook-maestro/query/detail-guia/([^/]+)")) != null) return Res.json(tracking(m.group(1), null));
        if ((m = req.match("GET|HEAD", "/devoluciones/([A-Za-z0-9]+)\\.pdf")) != null) return document(m.group(1));
        if (req.is("POST", "/products/v1/all")) {
            State.User u = state.requireUser(req);
            synchronized (u) {
                return Res.json(Json.obj("data", products(u, req.json())));
            }
        }
        if (req.is("GET", "/getBanks")) {
            orders.helpUser(req);
            JsonArray banks = new JsonArray();
            for (String[] b : BANKS) banks.add(b[1]);
            return Res.json(Json.obj("success", true, "values", Json.obj("banks", banks)));
        }
        if (req.is("GET", "/getSettingsApp")) {
            orders.helpUser(req);
            return Res.json(Json.obj("success", true, "values", Json.obj("settings", Json.arr(
                    setting(5, "important", "Antes de pedir tu devolución", "Tienes " + OrdersApi.RETURN_DAYS
                                    + " días desde la entrega para pedirla.", "El producto debe estar completo, con sus accesorios y empaque.",
                            "Te reembolsamos por el mismo medio de pago; si pagaste en efectivo, a tu cuenta bancaria."),
                    // the first orders screens' last step of a store return (its body is the first two texts, then the time left)
                    setting(6, "terminated", "¿Qué sigue?", "Entrega el producto en la tienda con tu código",
                            "Cuando lo recibamos, tu reembolso quedará en proceso", "Tienes " + OrdersApi.RETURN_DAYS + " días para entregarlo."),
                    setting(9, "terminated_v2", "¿Qué sigue?", "Entrega el producto en la tienda con tu código en los próximos "
                                    + OrdersApi.RETURN_DAYS + " días.",
                            "Cuando lo recibamos, te avisaremos y tu reembolso quedará en proceso.")))));
        }
        if (req.is("GET", "/getSettingsAppByType/couriers")) {
            orders.helpUser(req);
            JsonArray couriers = new JsonArray();
            for (Object[] c : OrdersApi.COURIERS) couriers.add(Json.obj("id", c[0], "activa", true, "mensajeria", c[1]));
            boolean stores = false;
            for (JsonElement e : catalog.subsidiaries) stores |= Json.bool(e.getAsJsonObject(), "status", false);
            return Res.json(Json.obj("success", true, "values", Json.obj("settings", Json.arr(Json.obj("id", 8, "type", "couriers",
                    "values", Json.obj("mensajerias", couriers, "devolucion_tienda", Json.obj("sears", stores, "sanborns", stores)))))));
        }
        if (req.is("POST", "/(saveEvidence|returnType|refund|checkRefundForm)")) {
            State.User u = orders.helpUser(req);
            synchronized (u) {
                JsonObject body = req.obj();
                JsonObject[] found = line(u, Json.str(body, "relationId"));
                if (found == null) return Res.json(Json.obj("success", false, "message", "El producto no está en tus pedidos"));
                JsonObject order = found[0], line = found[1];
                JsonObject ret = Json.objOf(line, "devolucion");
                // photos of a parcel that came empty or damaged, and a cash refund's bank account, come before its return: they wait on the line for it
                if (req.path.equals("/saveEvidence")) return evidence(ret.size() == 0 ? line : ret, body);
                if (req.path.equals("/checkRefundForm")) return refundForm(ret.size() == 0 ? line : ret, body);
                // a delivered product under the help's minimum price stays with the user: its refund opens its return
                if (ret.size() == 0 && req.path.equals("/refund") && keeps(order, line, Json.integer(body, "reason", 0))) {
                    line.add("devolucion", ret = Json.obj("motivo", Json.integer(body, "reason", 0), "fecha", now()));
                    if (line.has("cuenta")) ret.add("cuenta", line.remove("cuenta"));
                    history(ret, "Solicitud de devolución");
                }
                if (ret.size() == 0) return Res.json(Json.obj("success", false, "message", "Primero pide la devolución del producto"));
                switch (req.path) {
                    case "/returnType": return returnType(order, ret, body);
                    default: return refund(u, order, line, ret, body);
                }
            }
        }
        return null;
    }

    /** Whether delivered line [line] may be refunded and kept: under the minimum price, in time, for a listed reason. */
    private static boolean keeps(JsonObject order, JsonObject line, int reason) {
        boolean listed = false;
        for (Object[] r : OrdersApi.RETURN_REASONS) listed |= (int) r[0] == reason;
        return listed && Json.num(line, "precio", 0) < MIN_RETURN_PRICE && OrdersApi.lineStatus(order, line).equals(OrdersApi.DELIVERED)
                && !LocalDateTime.now().isAfter(OrdersApi.stepAt(order, 2).plusDays(OrdersApi.RETURN_DAYS));
    }

    private static JsonObject setting(int id, String type, String title, String... texts) {
        JsonArray details = new JsonArray();
        for (String t : texts) details.add(Json.obj("text", t));
        return Json.obj("id", id, "type", type, "values", Json.obj("title", title, "details", details));
    }

    /** The user's order and line of a relation id, or null. */
    private static JsonObject[] line(State.User u, String relationId) {
        for (JsonObject order : u.orders) {
            JsonObject line = OrdersApi.line(order, relationId);
            if (line != null) return new JsonObject[]{order, line};
        }
        return null;
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    private static void history(JsonObject ret, String status) {
        if (!ret.has("historial")) ret.add("historial", new JsonArray());
        for (JsonElement h : ret.getAsJsonArray("historial")) h.getAsJsonObject().addProperty("activo", false);
        ret.getAsJsonArray("historial").add(Json.obj("estatus", status, "fecha", now(), "activo", true,
                "motivo", Json.str(ret, "detalle"), "mensaje", null));
    }

    /** A photo of the product (base64 JPEG or PNG) kept with the return (or the line, until its return is asked). */
    private static Res evidence(JsonObject ret, JsonObject body) {
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(Json.str(body, "file").replaceAll("^data:[^,]*,", ""));
        } catch (IllegalArgumentException bad) {
            image = new byte[0];
        }
        boolean jpeg = image.length > 3 && (image[0] & 0xff) == 0xff && (image[1] & 0xff) == 0xd8;
        boolean png = image.length > 8 && (image[0] & 0xff) == 0x89 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G';
        if (!jpeg && !png) return Res.json(Json.obj("success", false, "message", "La foto no es una imagen JPEG o PNG"));
        if (!ret.has("evidencias")) ret.add("evidencias", new JsonArray());
        ret.getAsJsonArray("evidencias").add(Json.obj("orientacion", Json.str(body, "orientation"), "bytes", image.length, "fecha", now()));
        return Res.json(Json.obj("success", true, "message", "Foto recibida"));
    }

    /** How the product comes back: 0 by courier (a guide), 1 at a store (a code), 2 not yet (a refund on the photos, or a guide sent later by mail). */
    private Res returnType(JsonObject order, JsonObject ret, JsonObject body) {
        int type = Json.integer(body, "type", -1);
        String number = Json.str(order, "numPedido");
        JsonObject out = Json.obj("success", true, "message", "", "label_refund_store", "", "url_shipping_guide", "", "salescheck", "");
        switch (type) {
            case TYPE_COURIER: {
                // the first orders screens' home pickup names no courier: the shop's first one picks it up
                int courier = Json.integer(body, "idCourier", (int) OrdersApi.COURIERS[0][0]);
                Object[] chosen = null;
                for (Object[] c : OrdersApi.COURIERS) if ((int) c[0] == courier) chosen = c;
                if (chosen == null) return Res.json(Json.obj("success", false, "message", "Elige una paquetería"));
                String guide = "8" + number + Json.str(body, "relationId").substring(Json.str(body, "relationId").length() - 1) + courier;
                ret.addProperty("guia", guide);
                ret.addProperty("mensajeria", (String) chosen[1]);
                ret.addProperty("urlGuia", "https://files.shop.example/devoluciones/" + guide + ".pdf");
                out.addProperty("url_shipping_guide", Json.str(ret, "urlGuia"));
                out.addProperty("message", "Imprime tu guía y entrega el paquete a " + chosen[1]);
                history(ret, "Guía de devolución generada");
                break;
            }
            case TYPE_STORE: {
                String code = storeCode(number, Json.str(body, "relationId"));
                ret.addProperty("codigo", code);
                out.addProperty("salescheck", code);
                out.addProperty("label_refund_store", "https://files.shop.example/devoluciones/" + code + ".pdf");
                out.addProperty("message", "Presenta tu código en la tienda");
                history(ret, "Código para devolver en tienda generado");
                break;
            }
            case TYPE_REFUND:
                // without photos (the first orders screens' marketplace and big products) the guide or pickup comes by mail
                boolean photos = Json.arrOf(ret, "evidencias").size() > 0;
                out.addProperty("message", photos ? "Revisaremos tus fotos" : "Te enviaremos tu guía de devolución por correo");
                history(ret, photos ? "Evidencias en revisión" : "Guía de devolución en preparación");
                break;
            default:
                return Res.json(Json.obj("success", false, "message", "Tipo de devolución no válido"));
        }
        ret.addProperty("tipo", String.valueOf(type));
        return Res.json(out);
    }

    /** A 13-digit code for a store return, with a check digit. */
    static String storeCode(String order, String relationId) {
        String base = (order + relationId.substring(Math.max(0, relationId.length() - 4)) + "000000000000").substring(0, 12);
        int sum = 0;
        for (int i = 0; i < 12; i++) sum += (base.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        return base + (10 - sum % 10) % 10;
    }

    /** The refund of a returned product: to the card, PayPal or credit it was paid with; cash payments need a bank account. */
    private Res refund(State.User u, JsonObject order, JsonObject line, JsonObject ret, JsonObject body) {
        if (!Json.str(body, "userId", u.id).equals(u.id)) return Res.json(Json.obj("success", false, "message", "El pedido no es de este cliente"));
        int method = Json.integer(order, "idFormaPago", 0);
        boolean cash = method == 1389 || method == 4450;
        ret.addProperty("monto", Json.num(line, "precio", 0) * Json.integer(line, "cantidad", 1));
        if (cash && !ret.has("cuenta")) {
            ret.addProperty("reembolsoPendiente", true);
            history(ret, "Esperando tus datos bancarios");
        } else {
            ret.addProperty("reembolso", true);
            if (method == Integer.parseInt(CreditApi.METHOD_ID) && u.credit != null && u.credit.cardNumber != null) {
                u.credit.movements.add(Json.obj("fecha", LocalDate.now().toString(), "tipo", "abono",
                        "descripcion", "Reembolso del pedido " + Json.str(order, "numPedido"), "importe", Json.num(ret, "monto", 0), "mensualidades", 1));
            }
            history(ret, "Reembolso en proceso");
        }
        JsonArray requests = new JsonArray();
        for (JsonElement e : Json.arrOf(order, "solicitudes")) {
            if (Json.str(e.getAsJsonObject(), "idRelacion").equals(Json.str(body, "relationId"))) requests.add(e);
        }
        return Res.json(Json.obj("success", true, "message", cash && !Json.bool(ret, "reembolso", false)
                ? "Escribe la cuenta bancaria para tu reembolso" : "Tu reembolso está en proceso", "Datos", requests));
    }

    /** The bank account of a cash refund: an 18-digit interbank account of the bank named, with its check digit. */
    private static Res refundForm(JsonObject ret, JsonObject body) {
        String clabe = Json.str(body, "clabe").replaceAll("\\s", "");
        String bank = Catalog.fold(Json.str(body, "bankName")).toUpperCase().trim();
        String fail = null;
        if (!clabe.matches("\\d{18}") || !clabeOk(clabe)) fail = "La CLABE no es válida";
        else {
            String code = null;
            for (String[] b : BANKS) if (b[1].equals(bank)) code = b[0];
            if (code == null || !clabe.startsWith(code)) fail = "La CLABE no es del banco elegido";
        }
        if (fail == null && Json.str(body, "fullName").isBlank()) fail = "Escribe el nombre del titular";
        if (fail == null && !Json.str(body, "rfc").toUpperCase().matches("[A-ZÑ&]{3,4}\\d{6}[A-Z0-9]{0,3}")) fail = "El RFC no es válido";
        if (fail == null && !Json.str(body, "curp").isEmpty() && !Json.str(body, "curp").toUpperCase().matches("[A-Z]{4}\\d{6}[HM][A-Z]{5}[A-Z0-9]\\d")) fail = "La CURP no es válida";
        if (fail != null) return Res.json(Json.obj("success", false, "message", fail));
        ret.add("cuenta", Json.obj("clabe", clabe, "banco", bank, "titular", Json.str(body, "fullName"), "rfc", Json.str(body, "rfc").toUpperCase()));
        if (Json.bool(ret, "reembolsoPendiente", false)) {
            ret.remove("reembolsoPendiente");
            ret.addProperty("reembolso", true);
            history(ret, "Reembolso en proceso");
        }
        return Res.json(Json.obj("success", true, "message", "Datos bancarios guardados"));
    }

    static boolean clabeOk(String clabe) {
        int[] w = {3, 7, 1};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (clabe.charAt(i) - '0') * w[i % 3] % 10;
        return (10 - sum % 10) % 10 == clabe.charAt(17) - '0';
    }

    /** A return guide or store code as a one-page PDF. */
    private Res document(String id) {
        for (State.User u : state.users()) {
            synchronized (u) {
                for (JsonObject order : u.orders) {
                    for (JsonElement e : Json.arrOf(order, "productos")) {
                        JsonObject ret = Json.objOf(e.getAsJsonObject(), "devolucion");
                        if (!id.equals(Json.str(ret, "guia")) && !id.equals(Json.str(ret, "codigo"))) continue;
                        JsonObject a = Json.objOf(order, "direccion");
                        List<String> lines = new ArrayList<>();
                        boolean guide = id.equals(Json.str(ret, "guia"));
                        lines.add(guide ? "Guia de devolucion " + id + " - " + Json.str(ret, "mensajeria") : "Devolucion en tienda - codigo " + id);
                        lines.add("Pedido " + Json.str(order, "numPedido") + ": " + Json.str(e.getAsJsonObject(), "nombre"));
                        lines.add("Remitente: " + Json.str(a, "nombre") + ", " + Json.str(a, "calle") + " " + Json.str(a, "numeroExterior")
                                + ", C.P. " + Json.str(a, "codigoPostal"));
                        if (guide) lines.add("Destino: Centro de devoluciones de la tienda");
                        else lines.add("Presenta este codigo en cualquier tienda antes de " + LocalDate.now().plusDays(OrdersApi.RETURN_DAYS));
                        Res r = new Res(200, "application/pdf", CreditApi.pdf(lines));
                        r.headers.put("Content-Disposition", "attachment; filename=\"" + id + ".pdf\"");
                        return r;
                    }
                }
            }
        }
        return Res.json(404, Json.obj("success", false, "message", "El documento no existe"));
    }

    /** The courier's events for a guide (of that courier, when given), newest first: collected, then delivered, on the courier stand-in's clock. */
    private JsonObject tracking(String guide, String courierId) {
        for (State.User u : state.users()) {
            synchronized (u) {
                for (JsonObject order : u.orders) {
                    if (!OrdersApi.guide(order).equals(guide) || OrdersApi.shipStep(order) < 1 || Json.bool(order, "cancelado", false)) continue;
                    Object[] courier = OrdersApi.courier(order);
                    if (courierId != null && !courierId.equals(String.valueOf(courier[0]))) break;
                    String eta = ShopApi.businessDays(OrdersApi.paidAt(order).toLocalDate(), 5).toString();
                    JsonArray details = new JsonArray();
                    String[][] steps = {{"RC", "Recolectado", "Recolección"}, {"EN", "Entregado", "Entrega"}};
                    for (int s = OrdersApi.shipStep(order); s >= 1; s--) {
                        LocalDateTime at = OrdersApi.stepAt(order, s);
                        details.add(Json.obj("id_seller", Json.integer(Json.arrOf(order, "productos").get(0).getAsJsonObject(), "idTienda", 0),
                                "codigo", steps[s - 1][0], "descripcion", steps[s - 1][1], "familia_interna", steps[s - 1][2],
                                "familia_generica", steps[s - 1][2], "guia", guide, "fecha", at.toLocalDate().format(java.time.format.DateTimeFormatter.ofPattern("MM-dd-yyyy")),
                                "fecha_estimada", eta, "id_mensajeria", courier[0], "hora", at.toLocalTime().withNano(0).toString()));
                    }
                    return Json.obj("success", true, "message", "Guía " + guide + " de " + courier[1], "error", "", "details", details);
                }
            }
        }
        return Json.obj("success", false, "message", "La guía no existe", "error", "Guía no encontrada", "details", new JsonArray());
    }

    /** Products to buy again: [{id, tienda}], each id a product or a line of the user's orders. */
    private JsonArray products(State.User u, JsonElement body) {
        JsonArray out = new JsonArray();
        if (!body.isJsonArray()) return out;
        for (JsonElement e : body.getAsJsonArray()) {
            String id = Json.str(e.getAsJsonObject(), "id");
            Catalog.Product p = catalog.product(id);
            if (p == null) {
                JsonObject[] found = line(u, id);
                if (found != null) p = catalog.product(Json.str(found[1], "idProducto"));
            }
            if (p == null) continue;
            JsonArray colours = new JsonArray();
            java.util.Map<String, JsonArray> byColour = new java.util.LinkedHashMap<>();
            for (Catalog.Variant v : p.variants) {
                byColour.computeIfAbsent(v.color, k -> new JsonArray()).add(Json.obj("talla", v.size, "stock", v.stock, "sku", v.sku, "status", v.stock > 0));
            }
            byColour.forEach((colour, sizes) -> colours.add(Json.obj("color", colour, "sizes", sizes)));
            int stock = catalog.stock(p);
            out.add(Json.obj("id", Long.parseLong(p.id), "name", p.title, "sku", p.id, "stock", stock, "status", stock > 0,
                    "foto", Catalog.thumbnail(p, 1), "price", Catalog.salePrice(p), "size_color", colours, "discount", p.discount));
        }
        return out;
    }
}
