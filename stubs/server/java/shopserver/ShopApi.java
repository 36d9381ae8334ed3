// Stand-in for the shop's catalog services: configuration, home feed, departments, catalog search, product detail and video pages, delivery dates, postal codes, reviews, stores and the assistant chat.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.stream.Collectors;

final class ShopApi implements ShopServer.Area {
    private static final Locale ES = new Locale("es", "MX");

    private final Catalog catalog;
    /** Assistant chat sessions by session hash: thread id and history rows. */
    private final Map<String, JsonObject> chats = new ConcurrentHashMap<>();

    ShopApi(Catalog catalog) {
        this.catalog = catalog;
    }

    @Override
    public Res handle(Req req) {
        Matcher m;
        if (req.is("GET", "/management/configuration")) {
            synchronized (catalog.settings) {
                return Res.json(Json.obj("data", catalog.settings.deepCopy()));
            }
        }
        // The back office's part (from this machine): settings that the configuration hands out from now on, e.g. the
        // app versions that must update (app_version_force) or that are down for maintenance (app_version_down)
        if (req.is("PUT", "/__shop-server/settings")) {
            synchronized (catalog.settings) {
                req.obj().entrySet().forEach(e -> catalog.settings.add(e.getKey(), e.getValue()));
                return Res.json(Json.obj("data", catalog.settings.deepCopy()));
            }
        }
        if (req.is("GET", "/management/v2/home-app")) return Res.json(Json.obj("data", home()));
        if (req.is("GET", "/app/ApiRest/Categorias")) return Res.json(Json.obj("data", departments()));
        if (req.is("GET", "/anteater/search")) return Res.json(search(req));
        if ((m = req.match("GET", "/app/v1/product/([^/]+)")) != null) return product(m.group(1));
        if (req.is("GET", "/videos/telmex\\.html")) return videoPage("Compra a meses con tu recibo Telmex", Catalog.banner("video", "telmex"), "Crédito Telmex");
        if ((m = req.match("GET", "/videos/([^/]+)\\.html")) != null) return video(catalog.product(m.group(1)));
        if (req.is("POST", "/shipping/v1/delivery")) return delivery(req.obj());
        if ((m = req.match("GET", "/shipping/v1/zoning/([^/]*)")) != null) return zoning(m.group(1));
        if (req.is("GET", "/staticJson/producto.json")) return Res.json(sizeGuides());
        if (req.is("GET", "/sellers/v1/subsidiaries")) return subsidiaries(req.q("sku"));
        if (req.is("GET", "/app/v1/shop")) return Res.json(Json.obj("data", officialStores()));
        if ((m = req.match("GET", "/yotpo/v1/widget/[^/]+/products/([^/]+)/reviews.json")) != null) {
            return reviews(m.group(1), req);
        }
        if (req.host.startsWith("chat-api.") && req.is("POST", "/dev/start")) return chatStart(req.obj());
        if (req.host.startsWith("chat-api.") && req.is("POST", "/dev/chat")) return chatMessage(req.obj());
        return null;
    }

    // ---- home ----

    private JsonObject home() {
        List<Catalog.Product> inStock = catalog.products.stream().filter(p -> catalog.stock(p) > 0).collect(Collectors.toList());
        JsonArray widgets = new JsonArray();

        JsonArray sliders = new JsonArray();
        for (Catalog.Dept d : catalog.depts) {
            sliders.add(Json.obj("id", d.id, "image", Catalog.banner("dept", d.id), "name", d.name,
                    "link", "/resultados/?categories=" + enc(d.name), "linkWeb", ""));
        }
        widgets.add(widget("sliders", "default", sliders));

        // the app leaves out the first quick access entry
        JsonArray quick = Json.arr(Json.obj("id", "0", "image", "https://static.example/discovery_icons/off/ParaTi.png",
                "name", "Para ti", "link", "/", "linkWeb", ""));
        for (Catalog.Dept d : catalog.depts) {
            quick.add(Json.obj("id", d.id, "image", "https://static.example/discovery_icons/off/" + d.icon + ".png",
                    "name", d.name, "link", "/resultados/?categories=" + enc(d.name), "linkWeb", ""));
        }
        widgets.add(widget("quickAccess", "default", quick));

        inStock.stream().max(Comparator.comparingInt(p -> p.discount))
                .ifPresent(p -> widgets.add(widget("bombshellProduct", "default",
                        Json.arr(Json.obj("product", catalog.item(p))))));

        JsonArray offers = new JsonArray();
        inStock.stream().sorted(Comparator.comparingInt((Catalog.Product p) -> -p.discount)).limit(8)
                .forEach(p -> offers.add(catalog.item(p)));
        widgets.add(widget("carousels", "b", Json.arr(Json.obj("name", "Ofertas del día", "products", offers))));

        JsonArray promos = new JsonArray();
        catalog.cats.values().stream()
                .sorted(Comparator.comparingInt((Catalog.Cat c) -> -maxDiscount(c)))
                .limit(3)
                .forEach(c -> promos.add(Json.obj("id", c.id, "image", Catalog.banner("cat", c.id),
                        "name", c.name + " hasta " + maxDiscount(c) + "% de descuento",
                        "link", "/resultados/?query=" + enc(c.name), "linkWeb", "")));
        widgets.add(widget("promotionAnnouncement", "a", promos));

        JsonArray reviewed = new JsonArray();
        inStock.stream().sorted(Comparator.comparingInt((Catalog.Product p) -> -p.reviews.size())
                        .thenComparingDouble(p -> -Catalog.score(p))).limit(6)
                .forEach(p -> reviewed.add(catalog.item(p)));
        widgets.add(widget("carousels", "a", Json.arr(Json.obj("name", "Lo mejor calificado", "products", reviewed))));

        JsonArray shops = new JsonArray();
        for (JsonObject s : catalog.sellers.values()) {
            boolean selling = inStock.stream().anyMatch(p -> p.seller == s);
            shops.add(Json.obj("status", selling, "external_id", Json.integer(s, "id", 0),
                    "logo", Catalog.sellerLogo(s), "name", Json.str(s, "name")));
        }
        widgets.add(widget("shops", "default", shops));
        return Json.obj("id", "home-app", "homeItems", widgets);
    }

    private static JsonObject widget(String type, String style, JsonArray items) {
        return Json.obj("type", type, "visible", true, "style", style, "items", items);
    }

    private int maxDiscount(Catalog.Cat c) {
        return catalog.products.stream().filter(p -> p.cat == c).mapToInt(p -> p.discount).max().orElse(0);
    }

    // ---- departments ----

    private JsonArray departments() {
        JsonArray out = new JsonArray();
        for (Catalog.Dept d : catalog.depts) {
            JsonArray sub = new JsonArray();
            for (Catalog.Cat c : d.cats) {
                sub.add(Json.obj("id_cat", c.id, "nombre", c.name, "icon", Catalog.banner("cat", c.id),
                        "visible", 1, "subcat", new JsonArray()));
            }
            out.add(Json.obj("id_cat", d.id, "nombre", d.name,
                    "icon", "https://static.example/discovery_icons/off/" + d.icon + ".png", "visible", 1, "estatus", 1, "subcat", sub));
        }
        return out;
    }

    // ---- catalog search (the search appliance's JSON answer) ----

    /**
     * The products in stock that q's words find, of the department or category that requiredobjects names
     * ("categories->id:ID") that meet requiredfields, by sale price where sort asks ("meta:sale_price:A|D:Y"), from
     * start, num of them: RES holds their count (M), each one's name/value fields
     * (R, none when nothing is found) and the counts that the filters read (PARM).
     */
    private JsonObject search(Req req) {
        String category = req.q("requiredobjects").replaceFirst("^categories->id:", "");
        List<Catalog.Product> found = catalog.products.stream()
                .filter(p -> catalog.stock(p) > 0 && Catalog.matches(Catalog.searchText(p), req.q("q")))
                .filter(p -> category.isEmpty() || p.cat.id.equals(category) || p.cat.dept.id.equals(category))
                .filter(p -> required(fields(p), req.q("requiredfields")))
                .sorted(Comparator.comparingDouble((Catalog.Product p) -> req.q("sort").contains(":sale_price:")
                        ? (req.q("sort").contains(":D:") ? -1 : 1) * Catalog.salePrice(p) : 0))
                .collect(Collectors.toList());
        int start = Math.max(0, Json.integer(Json.obj("v", req.q("start")), "v", 0));
        int num = Math.max(1, Json.integer(Json.obj("v", req.q("num")), "v", 10));
        JsonArray rows = new JsonArray();
        found.stream().skip(start).limit(num).forEach(p -> rows.add(Json.obj("MT", fields(p))));
        JsonObject res = Json.obj("M", String.valueOf(found.size()), "PARM", Json.obj("PMT", Json.arr(
                facet("breadcrumbs", found, p -> p.cat.id + "|" + p.cat.name + "|" + p.cat.dept.name),
                facet("marcas", found, p -> p.brand),
                facet("discount", found, p -> String.valueOf(p.discount)),
                facet("review", found, p -> String.valueOf((int) Math.round(Catalog.score(p)))),
                facet("fulfillment", found, p -> p.express ? "1" : "0"),
                Json.obj("DN", "sale_precio", "PV", Json.obj(
                        "MIN", found.stream().mapToDouble(Catalog::salePrice).min().orElse(0),
                        "MAX", found.stream().mapToDouble(Catalog::salePrice).max().orElse(0))))));
        if (rows.size() > 0) res.add("R", rows);
        return Json.obj("GSP", Json.obj("Q", req.q("q"), "RES", res));
    }

    /** Whether fields meet all of required's conditions ("."), each one of its choices ("(a|b)"): name:value, name>=n, name<=n. */
    private static boolean required(JsonArray fields, String required) {
        for (String all : required.split("\\.")) {
            boolean any = all.isEmpty();
            for (String c : all.replaceAll("[()]", "").split("\\|")) {
                Matcher m = java.util.regex.Pattern.compile("(\\w+)(:|>=|<=)(.*)").matcher(c);
                for (JsonElement f : fields) {
                    if (!m.matches() || !Json.str(f.getAsJsonObject(), "N").equals(m.group(1))) continue;
                    double v = Json.num(f.getAsJsonObject(), "V", 0), n = Json.num(Json.obj("n", m.group(3)), "n", 0);
                    any |= m.group(2).equals(">=") ? v >= n : m.group(2).equals("<=") ? v <= n
                            : like(Json.str(f.getAsJsonObject(), "V")).equals(like(m.group(3)));
                }
            }
            if (!any) return false;
        }
        return true;
    }

    /** A value as the app's filter labels write it (separators as spaces), without case or accents. */
    private static String like(String s) {
        return Catalog.fold(s).replaceAll("[\\s\\-()]", " ").trim();
    }

    /** A product's fields; the card price is the most months without interest while a month is 100 or more. */
    private JsonArray fields(Catalog.Product p) {
        double sale = Catalog.salePrice(p);
        int months = 0;
        for (int m : new int[]{3, 6, 9, 12}) if (sale / m >= 100) months = m;
        Object[] nv = {"id", p.id, "title", p.title, "store", Json.str(p.seller, "name"), "store_logo", Catalog.sellerLogo(p.seller),
                "price", Catalog.money(p.price), "sale_price", Catalog.money(sale), "discount", String.valueOf(p.discount),
                "review", String.valueOf(Catalog.score(p)), "total_review", String.valueOf(p.reviews.size()),
                "cyr", p.pickup ? "1" : "0", "shipping_price", catalog.freeShipping(p) ? "1" : "0", "fulfillment", p.express ? "1" : "0",
                "attribute_marca", p.brand, "categories", Json.arr(p.cat.dept.name, p.cat.name), "link_thumbnail", Catalog.thumbnail(p, 1),
                "credit_card_price", months == 0 ? "0" : Catalog.money(sale / months), "credit_card_months", String.valueOf(months),
                "ean", p.ean};
        JsonArray out = new JsonArray();
        for (int i = 0; i < nv.length; i += 2) out.add(Json.obj("N", nv[i], "V", nv[i + 1]));
        return out;
    }

    /** How many of the products have each value (V, count C); breadcrumbs as their categories (id, name, padre: its department's name). */
    private static JsonObject facet(String name, List<Catalog.Product> products, java.util.function.Function<Catalog.Product, String> value) {
        Map<String, Long> counts = products.stream().collect(Collectors.groupingBy(value, java.util.LinkedHashMap::new, Collectors.counting()));
        JsonArray pv = new JsonArray();
        counts.forEach((v, c) -> {
            String[] cat = v.split("\\|");
            pv.add(name.equals("breadcrumbs") ? Json.obj("id", cat[0], "name", cat[1], "padre", cat[2], "C", c) : Json.obj("V", v, "C", c));
        });
        return Json.obj("DN", name, "PV", pv);
    }

    // ---- product ----

    /** A product's video page (the detail's video button opens it): the video's title over a player showing the product's first picture. */
    private static Res video(Catalog.Product p) {
        if (p == null || p.video.isEmpty()) return Res.html(404, "<!DOCTYPE html><html><body><p>El video no existe</p></body></html>");
        return videoPage(p.video, Catalog.image(p, 1), p.title);
    }

    /** A video page: its title over a player showing the poster, then a caption (the Telmex credit's video, setting video_telmex, is one too). */
    private static Res videoPage(String title, String poster, String caption) {
        return Res.html(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><video controls width=\"100%\" poster=\"" + poster + "\"></video><p>" + caption + "</p></body></html>");
    }

    private Res product(String id) {
        Catalog.Product p = catalog.product(id);
        if (p == null) throw Res.fail(404, "Producto no encontrado");
        return Res.json(Json.obj("data", catalog.detail(p)));
    }

    /** The delivery date for a product (or one of its variants) to a postal code. */
    private Res delivery(JsonObject body) {
        Catalog.Product p = catalog.product(Json.str(body, "id"));
        String cp = Json.str(body, "cp");
        if (p == null) throw Res.fail(404, "Producto no encontrado");
        JsonObject zone = catalog.postalCode(cp);
        if (zone == null) throw Res.fail(404, "El código postal no existe");
        Catalog.Variant v = catalog.variant(p, Json.str(body, "sku"));
        if (catalog.stock(p, v) <= 0) throw Res.fail(409, "Producto agotado");
        boolean local = Json.integer(zone, "c_estado", 0) == 9;
        int days = p.express && local ? 1 : p.express ? 2 : local ? 3 : 5;
        LocalDate date = businessDays(LocalDate.now(), days);
        String when = date.getDayOfWeek().getDisplayName(TextStyle.FULL, ES) + " " + date.getDayOfMonth()
                + " de " + date.getMonth().getDisplayName(TextStyle.FULL, ES);
        String text = (catalog.freeShipping(p) ? "Envío gratis, llega el " : "Llega el ") + "<b>" + when + "</b>";
        return Res.json(Json.obj("shipping", Json.obj("date_text", text, "date", date.toString(),
                "type", p.express && local ? "super_express" : p.express ? "express" : "standard",
                "days", days, "cp", cp, "is_free", catalog.freeShipping(p))));
    }

    static LocalDate businessDays(LocalDate from, int days) {
        LocalDate d = from;
        while (days > 0) {
            d = d.plusDays(1);
            if (d.getDayOfWeek() != DayOfWeek.SUNDAY) days--;
        }
        return d;
    }

    private Res zoning(String cp) {
        JsonObject zone = catalog.postalCode(cp);
        if (zone == null) return Res.json(404, Json.obj("status", false, "error", "El código postal no existe"));
        return Res.json(Json.obj("status", true, "error", "", "c_estado", Json.integer(zone, "c_estado", 0),
                "estado", Json.str(zone, "estado"), "municipio", Json.str(zone, "municipio"),
                "ciudad", Json.str(zone, "ciudad"), "colonias", Json.arrOf(zone, "colonias"), "cp", cp));
    }

    /** The stores; with a sku, the open ones where that product (or variant) can be picked up. */
    private Res subsidiaries(String sku) {
        JsonArray stores = new JsonArray();
        if (sku.isEmpty()) return Res.json(Json.obj("data", catalog.subsidiaries));
        Catalog.Product p = catalog.product(sku.replaceAll("-\\d+$", ""));
        if (p == null || !p.pickup || catalog.stock(p, catalog.variant(p, sku)) <= 0) {
            throw Res.fail(404, "Ninguna tienda tiene este producto");
        }
        for (JsonElement e : catalog.subsidiaries) {
            if (Json.bool(e.getAsJsonObject(), "status", false)) stores.add(e);
        }
        return Res.json(Json.obj("data", stores));
    }

    /** The official stores (the catalog's sellers) by their initial; a store is open while it sells something in stock. */
    private JsonObject officialStores() {
        JsonObject byInitial = new JsonObject();
        List<JsonObject> sellers = new ArrayList<>(catalog.sellers.values());
        sellers.sort(Comparator.comparing((JsonObject s) -> Catalog.fold(Json.str(s, "name"))));
        for (JsonObject s : sellers) {
            String initial = Json.str(s, "name").substring(0, 1).toUpperCase(ES);
            if (!byInitial.has(initial)) byInitial.add(initial, new JsonArray());
            boolean open = catalog.products.stream().anyMatch(p -> p.seller == s && catalog.stock(p) > 0);
            byInitial.getAsJsonArray(initial).add(Json.obj("id", Json.integer(s, "id", 0), "name", Json.str(s, "name"),
                    "logo", Catalog.sellerLogo(s), "status", open, "corner", false));
        }
        return byInitial;
    }

    /**
     * The size guide: the shoe sizes (Mexican, numeric) that the catalog's shoes come in, with their
     * US and European equivalents and foot length; the category it applies to is the shoes' one.
     */
    private JsonArray sizeGuides() {
        java.util.TreeSet<Double> sizes = new java.util.TreeSet<>();
        String category = "";
        for (Catalog.Product p : catalog.products) {
            for (Catalog.Variant v : p.variants) {
                if (p.hasSizes && v.size.matches("\\d+(\\.5)?")) {
                    sizes.add(Double.parseDouble(v.size));
                    category = p.cat.id;
                }
            }
        }
        JsonArray men = new JsonArray(), women = new JsonArray();
        int id = 0;
        for (double mx : sizes) {
            id++;
            men.add(Json.obj("id", id, "mx", fmt(mx), "us", fmt(mx - 18), "eu", fmt(mx + 15), "largo", fmt(mx) + " cm"));
            women.add(Json.obj("id", id, "mx", fmt(mx), "us", fmt(mx - 16.5), "eu", fmt(mx + 15), "largo", fmt(mx) + " cm"));
        }
        return Json.arr(Json.obj("guiaTallasCategoriaPadre", Json.integer(Json.obj("v", catalog.cats.containsKey(category)
                        ? catalog.cats.get(category).dept.id : "0"), "v", 0),
                "guiaTallasCategoriaHijoCaballero", category, "guiaTallasCategoriaHijoDama", category,
                "guiaTallasCategoriaHijoNino", "", "guiaTallasCategoriaHijoNina", "", "SKUservicioTecnico", new JsonArray(),
                "tallasHombre", men, "tallasMujer", women, "tallasNino", new JsonArray(), "tallasNina", new JsonArray()));
    }

    private static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    // ---- reviews (the review widget's API) ----

    private Res reviews(String id, Req req) {
        Catalog.Product p = catalog.product(id);
        if (p == null) throw Res.fail(404, "Producto no encontrado");
        List<JsonObject> list = new ArrayList<>();
        int n = 0;
        for (JsonElement e : p.reviews) {
            JsonObject r = Catalog.review(e.getAsJsonObject());
            r.addProperty("id", Integer.parseInt(p.id) * 10 + (++n));
            r.addProperty("content", Json.str(r, "commentary"));
            r.add("user", Json.obj("display_name", Json.str(r, "nickname")));
            r.addProperty("votes_up", 0);
            r.addProperty("votes_down", 0);
            r.addProperty("verified_buyer", true);
            r.add("images_data", new JsonArray());
            list.add(r);
        }
        String sort = req.q("sort", "date");
        Comparator<JsonObject> by = sort.startsWith("votes")
                ? Comparator.comparingInt(r -> Json.integer(r, sort, 0))
                : Comparator.comparing(r -> Json.str(r, "created_at"));
        list.sort(req.q("direction", "desc").equals("asc") ? by : by.reversed());
        int perPage = Math.max(1, Json.integer(Json.obj("v", req.q("per_page")), "v", 150));
        int page = Math.max(1, Json.integer(Json.obj("v", req.q("page")), "v", 1));
        JsonArray reviews = new JsonArray();
        list.stream().skip((long) (page - 1) * perPage).limit(perPage).forEach(reviews::add);
        return Res.json(Json.obj("status", Json.obj("code", 200, "message", "OK"),
                "response", Json.obj("bottomline", Catalog.bottomline(p),
                        "pagination", Json.obj("page", page, "per_page", perPage, "total", p.reviews.size()),
                        "reviews", reviews)));
    }

    // ---- assistant chat: a plain stand-in that looks the message's words up in the catalog ----

    private Res chatStart(JsonObject body) {
        String hash = Json.str(body, "session_hash");
        if (hash.isEmpty()) throw Res.fail(400, "session_hash requerido");
        JsonObject chat = chats.computeIfAbsent(hash, h -> Json.obj("thread_id", "thread_" + UUID.randomUUID(),
                "history", new JsonArray()));
        JsonArray topics = new JsonArray();
        String page = Json.str(body, "page");
        Catalog.Product p = catalog.product(Json.str(body, "idProducto"));
        if (p != null) {
            topics.add("¿Cuándo llega " + p.title + "?");
            topics.add("¿Qué garantía tiene?");
        }
        for (Catalog.Dept d : catalog.depts) topics.add("Busco " + Catalog.fold(d.cats.get(0).name));
        JsonArray history = Json.arrOf(chat, "history");
        return Res.json(Json.obj("thread_id", Json.str(chat, "thread_id"), "temas_interes", topics,
                "historyData", history.size() == 0 ? "" : history.toString(),
                "estatus de conversacion", history.size() == 0 ? "nueva" : "activa",
                "session_hash", hash, "page", page));
    }

    private Res chatMessage(JsonObject body) {
        JsonObject chat = chats.get(Json.str(body, "session_hash"));
        if (chat == null || !Json.str(chat, "thread_id").equals(Json.str(body, "thread_id"))) {
            throw Res.fail(404, "La conversación no existe");
        }
        String message = Json.str(body, "message");
        Catalog.Product current = catalog.product(Json.str(body, "id_producto"));
        JsonArray found = new JsonArray();
        String words = Catalog.fold(message).replaceAll("\\b(busco|quiero|un|una|unos|unas|de|para|el|la|los|las|me|ayudas?|a|buscar|producto)\\b", " ");
        if (!words.isBlank()) {
            for (Catalog.Product p : catalog.products) {
                if (catalog.stock(p) > 0 && Catalog.matches(Catalog.searchText(p), words) && found.size() < 6) {
                    found.add(catalog.record(p));
                }
            }
        }
        String reply;
        if (found.size() > 0) {
            reply = "Encontré " + found.size() + (found.size() == 1 ? " producto" : " productos") + " para ti.";
        } else if (current != null && Catalog.fold(message).contains("garantia")) {
            reply = current.title + " tiene " + Json.str(current.warranty, "manufacturer", "12 meses") + " de garantía del fabricante.";
        } else if (current != null && Catalog.fold(message).contains("llega")) {
            reply = "Escribe tu código postal en la ficha del producto y te digo la fecha de entrega.";
        } else {
            reply = "No encontré productos con esas palabras. ¿Me dices qué buscas?";
        }
        JsonArray history = Json.arrOf(chat, "history");
        String id = Json.str(chat, "thread_id") + "-" + (history.size() + 1);
        history.add(Json.obj("MessageID", id, "MessageContent", message, "Response", reply,
                "JsonCarrousel", found.size() == 0 ? "null" : found.toString()));
        return Res.json(Json.obj("response", reply, "limit", 0, "products_suggestion", found,
                "thread_id", Json.str(chat, "thread_id"), "MessageID", id));
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }
}
