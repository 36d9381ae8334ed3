// Stand-in for the shop's web services: the catalog of catalog.json (departments, products, sellers, postal codes) and its views in the shapes the app reads.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Catalog {
    static final String IMAGES = "https://resources.shop.example";

    final JsonObject settings;
    final List<Dept> depts = new ArrayList<>();
    final Map<String, Cat> cats = new LinkedHashMap<>();
    final List<Product> products = new ArrayList<>();
    final Map<String, Product> byId = new LinkedHashMap<>();
    final Map<String, JsonObject> sellers = new LinkedHashMap<>();
    final JsonArray postal;
    final JsonArray subsidiaries;

    static final class Dept {
        String id, name, icon;
        final List<Cat> cats = new ArrayList<>();
    }

    static final class Cat {
        String id, name;
        Dept dept;
    }

    static final class Variant {
        String sku, color, size;
        int stock;
    }

    static final class Product {
        String id, title, brand, description, ean, video;
        Cat cat;
        double price;
        int discount, images;
        int stock; // products without colours
        boolean express, pickup;
        JsonObject seller, specs, warranty;
        JsonArray reviews;
        final List<String> colors = new ArrayList<>();
        final List<Variant> variants = new ArrayList<>();
        boolean hasSizes;
    }

    private Catalog(JsonObject root) {
        settings = Json.objOf(root, "settings");
        postal = Json.arrOf(root, "postal");
        subsidiaries = Json.arrOf(root, "subsidiaries");
        for (JsonElement e : Json.arrOf(root, "sellers")) {
            JsonObject s = e.getAsJsonObject();
            sellers.put(Json.str(s, "id"), s);
        }
        for (JsonElement e : Json.arrOf(root, "departments")) {
            JsonObject d = e.getAsJsonObject();
            Dept dept = new Dept();
            dept.id = Json.str(d, "id");
            dept.name = Json.str(d, "name");
            dept.icon = Json.str(d, "icon");
            for (JsonElement c : Json.arrOf(d, "categories")) {
                Cat cat = new Cat();
                cat.id = Json.str(c.getAsJsonObject(), "id");
                cat.name = Json.str(c.getAsJsonObject(), "name");
                cat.dept = dept;
                dept.cats.add(cat);
                cats.put(cat.id, cat);
            }
            depts.add(dept);
        }
        for (JsonElement e : Json.arrOf(root, "products")) {
            JsonObject o = e.getAsJsonObject();
            Product p = new Product();
            p.id = Json.str(o, "id");
            p.title = Json.str(o, "title");
            p.brand = Json.str(o, "brand");
            p.description = Json.str(o, "description");
            p.ean = Json.str(o, "ean");
            p.video = Json.str(o, "video");
            p.cat = cats.get(Json.str(o, "category"));
            p.price = Json.num(o, "price", 0);
            p.discount = Json.integer(o, "discount", 0);
            p.images = Json.integer(o, "images", 1);
            p.stock = Json.integer(o, "stock", 0);
            p.express = Json.bool(o, "express", false);
            p.pickup = Json.bool(o, "pickup", false);
            p.seller = sellers.get(Json.str(o, "seller"));
            p.specs = Json.objOf(o, "specs");
            p.warranty = Json.objOf(o, "warranty");
            p.reviews = Json.arrOf(o, "reviews");
            int n = 0;
            for (JsonElement ce : Json.arrOf(o, "colors")) {
                JsonObject c = ce.getAsJsonObject();
                String color = Json.str(c, "color");
                p.colors.add(color);
                if (c.has("sizes")) {
                    p.hasSizes = true;
                    for (JsonElement se : Json.arrOf(c, "sizes")) {
                        Variant v = new Variant();
                        v.sku = p.id + "-" + (++n);
                        v.color = color;
                        v.size = Json.str(se.getAsJsonObject(), "size");
                        v.stock = Json.integer(se.getAsJsonObject(), "stock", 0);
                        p.variants.add(v);
                    }
                } else {
                    Variant v = new Variant();
                    v.sku = p.id + "-" + (++n);
                    v.color = color;
                    v.size = "";
                    v.stock = Json.integer(c, "stock", 0);
                    p.variants.add(v);
                }
            }
            products.add(p);
            byId.put(p.id, p);
        }
    }

    static Catalog load(Path file) throws IOException {
        return new Catalog(Json.parse(Files.readString(file)).getAsJsonObject());
    }

    Product product(String id) {
        return byId.get(id);
    }

    /** The variant with this sku, or null (also for "0" or an empty sku). */
    Variant variant(Product p, String sku) {
        for (Variant v : p.variants) if (v.sku.equals(sku)) return v;
        return null;
    }

    double minShipping() {
        return Json.num(settings, "min_shipping_price", 299);
    }

    // ---- prices and stock ----

    static double salePrice(Product p) {
        return Math.round(p.price * (100 - p.discount)) / 100.0;
    }

    synchronized int stock(Product p) {
        if (p.variants.isEmpty()) return p.stock;
        int sum = 0;
        for (Variant v : p.variants) sum += v.stock;
        return sum;
    }

    synchronized int stock(Product p, Variant v) {
        return v == null ? stock(p) : v.stock;
    }

    /** Takes quantity units out of stock (a negative quantity puts them back); false when there are not enough. */
    synchronized boolean take(Product p, Variant v, int quantity) {
        if (stock(p, v) < quantity) return false;
        if (v != null) v.stock -= quantity;
        else if (p.variants.isEmpty()) p.stock -= quantity;
        else p.variants.stream().filter(x -> x.stock >= quantity).findFirst().ifPresent(x -> x.stock -= quantity);
        return true;
    }

    boolean freeShipping(Product p) {
        return salePrice(p) >= minShipping();
    }

    static double score(Product p) {
        if (p.reviews.size() == 0) return 0;
        double sum = 0;
        for (JsonElement r : p.reviews) sum += Json.num(r.getAsJsonObject(), "score", 0);
        return Math.round(sum / p.reviews.size() * 10) / 10.0;
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    // ---- images ----

    static String image(Product p, int n) {
        return IMAGES + "/products/" + p.id + "/" + n + ".png";
    }

    static String thumbnail(Product p, int n) {
        return IMAGES + "/products/" + p.id + "/" + n + "-thumb.png";
    }

    JsonArray images(Product p) {
        JsonArray a = new JsonArray();
        for (int i = 1; i <= Math.max(1, p.images); i++) a.add(Json.obj("url", image(p, i), "thumbnail", thumbnail(p, i)));
        return a;
    }

    static String banner(String kind, String id) {
        return IMAGES + "/banners/" + kind + "-" + id + ".png";
    }

    static String sellerLogo(JsonObject seller) {
        return IMAGES + "/stores/" + Json.str(seller, "id") + ".png";
    }

    // ---- views ----

    /** Department and category, as the product models' categories list. */
    JsonArray categories(Product p) {
        return Json.arr(
                Json.obj("id", p.cat.dept.id, "name", p.cat.dept.name, "seo", seo(p.cat.dept.name), "path_length", 1),
                Json.obj("id", p.cat.id, "name", p.cat.name, "seo", seo(p.cat.name), "path_length", 2));
    }

    JsonObject store(Product p) {
        return Json.obj("id", Json.integer(p.seller, "id", 0), "name", Json.str(p.seller, "name"), "logo", sellerLogo(p.seller));
    }

    /** The size_color list: each colour with its sizes (size, variant, stock) or its own stock. */
    synchronized JsonArray sizeColor(Product p) {
        JsonArray out = new JsonArray();
        for (String color : p.colors) {
            JsonObject c = Json.obj("color", color);
            JsonArray sizes = new JsonArray();
            int stock = 0;
            String sku = "";
            for (Variant v : p.variants) {
                if (!v.color.equals(color)) continue;
                stock += v.stock;
                sku = v.sku;
                if (p.hasSizes) sizes.add(Json.obj("size", v.size, "variant", v.sku, "stock", v.stock));
            }
            if (p.hasSizes) c.add("sizes", sizes);
            else {
                c.addProperty("stock", stock);
                c.addProperty("variant", sku);
            }
            out.add(c);
        }
        return out;
    }

    /** Monthly payments with the shop's credit: 3, 6, 12 and 18 months, with no interest up to 6. */
    JsonArray creditMonths(Product p) {
        JsonArray a = new JsonArray();
        double sale = salePrice(p);
        if (sale < Json.num(settings, "min_cs", 300)) return a;
        for (int m : new int[]{3, 6, 12, 18}) {
            double total = m <= 6 ? sale : sale * (1 + 0.012 * m);
            a.add(Json.obj("month", m, "price", money(total / m)));
        }
        return a;
    }

    /** Card promotions (the card payment method, 4468): months without interest while a month is 100 or more. */
    JsonArray paymentMethods(Product p) {
        double sale = salePrice(p);
        JsonArray months = new JsonArray();
        for (int m : new int[]{3, 6, 9, 12}) {
            if (sale / m < 100) break;
            months.add(Json.obj("months", String.valueOf(m), "price", money(sale / m)));
        }
        if (months.size() == 0) return new JsonArray();
        return Json.arr(Json.obj("id", "4468", "name", "Tarjeta de crédito o débito", "url_logo", IMAGES + "/assets/cards.png",
                "promotion", Json.arr(Json.obj("monthly_payments", months))));
    }

    JsonObject features(Product p) {
        return Json.obj("cyr", p.pickup, "digital", false, "super_express", p.express,
                "fulfillment", p.express ? Json.obj("warehouse", "CDMX", "active", true) : null,
                "is_store_only", false, "cex", null);
    }

    /** A product as the lists read it (home carousels, wish list, search by id). */
    JsonObject item(Product p) {
        return Json.obj("id", p.id, "title", p.title, "images", images(p),
                "price", p.price, "sale_price", salePrice(p), "discount", p.discount,
                "stock", stock(p), "status", true, "super_express", p.express,
                "reviews", Json.obj("score", score(p), "total_reviews", p.reviews.size()),
                "features", features(p), "shipping", Json.obj("is_free", freeShipping(p)),
                "payment_methods", paymentMethods(p), "store", store(p), "brand", p.brand,
                "categories", categories(p), "ean", p.ean, "sku", p.id, "cs_months", creditMonths(p),
                "size_color", sizeColor(p));
    }

    /** A product as the detail screen reads it. */
    JsonObject detail(Product p) {
        JsonObject d = item(p);
        JsonArray commentaries = new JsonArray();
        for (JsonElement r : p.reviews) commentaries.add(review(r.getAsJsonObject()));
        JsonObject reviews = bottomline(p);
        reviews.add("commentaries", commentaries);
        d.add("reviews", reviews);
        d.addProperty("description", p.description);
        d.addProperty("cyr", p.pickup);
        d.add("warrantyDetails", Json.arr(
                Json.obj("manufacturer", Json.obj("time", Json.str(p.warranty, "manufacturer", "12 meses"))),
                Json.obj("seller", Json.obj("time", Json.str(p.warranty, "seller", "30 días")))));
        d.add("attributes", p.specs);
        d.add("videos", p.video.isEmpty() ? new JsonArray() : Json.arr(Json.obj("url", IMAGES + "/videos/" + p.id + ".html")));
        d.add("telmex_months", new JsonArray());
        return d;
    }

    static JsonObject review(JsonObject r) {
        return Json.obj("title", Json.str(r, "title"), "commentary", Json.str(r, "text"),
                "score", Json.integer(r, "score", 0), "created_at", Json.str(r, "date"),
                "nickname", Json.str(r, "name"));
    }

    /** Average, count and how many reviews give each number of stars. */
    static JsonObject bottomline(Product p) {
        JsonObject stars = new JsonObject();
        for (int s = 5; s >= 1; s--) {
            int count = 0;
            for (JsonElement r : p.reviews) if (Json.integer(r.getAsJsonObject(), "score", 0) == s) count++;
            stars.addProperty("star_" + s, count);
        }
        return Json.obj("score", score(p), "total_reviews", p.reviews.size(), "stars", stars);
    }

    /** A product as its search record (the fields the search screens and filters read). */
    JsonObject record(Product p) {
        JsonArray photos = new JsonArray();
        for (int i = 1; i <= Math.max(1, p.images); i++) {
            photos.add(Json.obj("id", String.valueOf(i), "source", image(p, i), "thumbnail", thumbnail(p, i)));
        }
        JsonObject categories = Json.obj(p.cat.dept.id, p.cat.dept.name, p.cat.id, p.cat.name);
        return Json.obj("objectID", p.id, "title", p.title, "brand", p.brand,
                "price", p.price, "sale_price", salePrice(p), "percent_off", p.discount,
                "photos", photos, "review_rating", (int) Math.round(score(p)), "total_reviews", p.reviews.size(),
                "has_free_shipping", freeShipping(p), "store_pickup", p.pickup, "super_express", p.express,
                "fulfillment", p.express, "ccs_months", creditMonths(p),
                "hirerarchical_category", Json.obj("lvl0", p.cat.dept.name, "lvl1", p.cat.dept.name + " > " + p.cat.name),
                "categories", categories, "sellers", Json.obj("id", Json.str(p.seller, "id"), "name", Json.str(p.seller, "name")),
                "stock", stock(p), "description", stripTags(p.description));
    }

    // ---- text ----

    static String seo(String s) {
        return fold(s).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }

    /** Lower case without accents, for matching. */
    static String fold(String s) {
        return Normalizer.normalize(s == null ? "" : s, Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    static String stripTags(String s) {
        return s.replaceAll("<[^>]*>", "").trim();
    }

    /** The words a product is found by. */
    static String searchText(Product p) {
        return fold(p.title + " " + p.brand + " " + p.cat.name + " " + p.cat.dept.name + " " + String.join(" ", p.colors));
    }

    /** True when every word of the query starts a word of the text (the last one may be a prefix). */
    static boolean matches(String text, String query) {
        String q = fold(query).trim();
        if (q.isEmpty()) return true;
        String[] words = text.split("[^a-z0-9]+");
        for (String w : q.split("[^a-z0-9]+")) {
            if (w.isEmpty()) continue;
            boolean found = false;
            for (String t : words) {
                if (t.startsWith(w) || (w.length() > 3 && w.endsWith("s") && t.startsWith(w.substring(0, w.length() - 1)))) {
                    found = true;
                    break;
                }
            }
            if (!found) return false;
        }
        return true;
    }

    /** Postal code data for a five-digit code, or null when no range holds it. */
    JsonObject postalCode(String cp) {
        if (cp == null || !cp.matches("\\d{5}")) return null;
        for (JsonElement e : postal) {
            JsonObject r = e.getAsJsonObject();
            if (cp.compareTo(Json.str(r, "from")) >= 0 && cp.compareTo(Json.str(r, "to")) <= 0) return r;
        }
        return null;
    }
}
