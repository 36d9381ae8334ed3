// Stand-in for the shop's order services: the signed-in user's orders (placed through the checkout) with their filters, pages and summaries.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

final class OrdersApi implements ShopServer.Area {
    static final int PAGE_SIZE = 10;
    static final String PENDING = "Pendiente de pago";
    static final String PREPARING = "Preparando tu producto";

    private final State state;

    OrdersApi(State state) {
        this.state = state;
    }

    @Override
    public Res handle(Req req) {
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
                                if (Json.str(p.getAsJsonObject(), "id").equals(String.valueOf(line))) only.add(p);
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

    private static void owner(State.User u, String email) {
        if (!Req.decode(email).trim().equalsIgnoreCase(u.email)) throw Res.fail(403, "El correo no es el de la sesión");
    }

    private static String status(JsonObject order) {
        return Json.bool(order, "pagado", false) ? PREPARING : PENDING;
    }

    /** The statuses and date ranges that the user's orders have. */
    private static JsonObject filters(State.User u) {
        Map<String, String> statuses = new LinkedHashMap<>();
        statuses.put("all", "Todos");
        List<Integer> years = new ArrayList<>();
        for (JsonObject order : u.orders) {
            statuses.put(Json.bool(order, "pagado", false) ? "transit" : "pending", status(order));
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
    private static JsonObject page(State.User u, JsonObject body) {
        JsonObject f = Json.objOf(body, "filter_by");
        long number = (long) Json.num(f, "order_number", 0);
        String text = Catalog.fold(Json.str(f, "search_bar")).trim();
        String status = Json.str(f, "status", "all");
        String start = Json.str(f, "start_date"), end = Json.str(f, "end_date");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : u.orders) {
            if (number != 0 && !Json.str(order, "numPedido").equals(String.valueOf(number))) continue;
            boolean paid = Json.bool(order, "pagado", false);
            if (status.equals("pending") && paid || status.equals("transit") && !paid
                    || status.matches("delivered|return|canceled")) continue;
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

    /** An order as the order screens read it. */
    static JsonObject order(JsonObject order) {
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
            JsonArray history = Json.arr(Json.obj("estatus", "Pedido recibido", "fecha", date, "estatus_id", 1, "tipo", "pedido"));
            if (paid) history.add(Json.obj("estatus", "Pago confirmado", "fecha", date, "estatus_id", 2, "tipo", "pago"));
            products.add(Json.obj("id", Json.str(order, "numPedido").substring(1) + (++n),
                    "id_relacion_pedidos", Json.str(order, "numPedido").substring(1) + n,
                    "id_producto_axii", Json.str(l, "idProducto"), "sku", Json.str(l, "sku"), "sku_padre", Json.str(l, "idProducto"),
                    "sku_hijo", Json.str(l, "sku"), "ean", "", "nombreProducto", Json.str(l, "nombre"), "cantidad", quantity,
                    "precio", Json.num(l, "precio", 0), "total", Json.num(l, "precio", 0) * quantity,
                    "metodoentrega", Json.str(order, "sucursal").isEmpty() ? "Envío a domicilio" : "Recoger en tienda", "tienda", Json.str(l, "tienda"), "idTienda", Json.str(l, "idTienda"),
                    "guia", "", "mensajeria", "", "EstatusProducto", status, "IdEstatusProducto", paid ? 2 : 1,
                    "FechaEstimadaEntrega", eta, "FechaEstimadaEntregaMsj", "Llega a más tardar el " + eta,
                    "url_imagen", Json.str(l, "foto"), "nuevo_estatus", status, "historial_estatus", history,
                    "historial_devolucion", new JsonArray(), "fecha_estatus", date, "fecha_estatus_texto", date.substring(0, 10),
                    "tipo_producto", "fisico", "descuento", "0", "return_type", "0"));
        }
        String address = (Json.str(a, "calle") + " " + Json.str(a, "numeroExterior") + ", " + Json.str(a, "colonia") + ", C.P. "
                + Json.str(a, "codigoPostal") + ", " + Json.str(a, "ciudad") + ", " + Json.str(a, "estado")).trim();
        return Json.obj("num_pedido", Json.str(order, "numPedido"), "countPedidos", "1", "fechaCompra", date,
                "meses", Json.integer(order, "mensualidades", 1), "idEstatus", paid ? 2 : 1, "estatus_axii", status,
                "entregar", Json.str(a, "nombre"), "direccion", address, "telefono", Json.str(a, "telefono"),
                "formaDePago", Json.str(order, "nombreFormaPago"), "idFormaPago", Json.integer(order, "idFormaPago", 0),
                "descuento", Catalog.money(Json.num(order, "descuento", 0)), "cupon", Json.str(order, "cupon"),
                "subtotal", Catalog.money(Json.num(order, "subtotal", 0)), "total_envio", Catalog.money(Json.num(order, "totalEnvio", 0)),
                "total", Catalog.money(Json.num(order, "totalVenta", 0)),
                "referencia_pago", Json.str(order, "referencia", Json.str(order, "codigoBarras")),
                "fecha_limite_pago", paid ? "" : LocalDate.parse(date.substring(0, 10)).plusDays(2).toString(),
                "total_productos", units, "banco", "", "estatus_texto", status, "imagen_metodo_pago", "",
                "nuevo_estatus", status, "productos", products, "motivo_pedido", "",
                "monto_mensual", Json.num(order, "totalVenta", 0) / Math.max(1, Json.integer(order, "mensualidades", 1)),
                "tarjeta_terminacion", Json.str(order, "tarjetaDigitos"), "cancelado_por", "", "pagado", paid ? 1 : 0,
                "cancelado_mismo_dia", false, "rechazado_mismo_dia", 0, "cancelado_tiempo_excedido", "");
    }
}
