// Stand-in for the hosted search service (its search REST API): searches the catalog's records with query text, filters, facets and paging, and answers query suggestions.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Algolia implements ShopServer.Area {
    /** Attributes counted when the query asks for every facet ("*"). */
    private static final String[] FACETS = {"brand", "hirerarchical_category.lvl0", "hirerarchical_category.lvl1",
            "percent_off", "has_free_shipping", "fulfillment", "review_rating", "sale_price", "sellers.id", "store_pickup"};

    private final Catalog catalog;

    Algolia(Catalog catalog) {
        this.catalog = catalog;
    }

    @Override
    public Res handle(Req req) {
        if (!req.host.contains("algolia")) return null;
        Matcher m;
        // Events are neither checked nor kept, and the answer is always the same OK, unlike the
        // insights service, which records events for analytics.
        if (req.host.startsWith("insights.") && req.is("POST", "/1/events")) {
            return Res.json(Json.obj("status", 200, "message", "OK"));
        }
        if (req.is("POST", "/1/indexes/\\*/queries")) {
            JsonArray results = new JsonArray();
            for (JsonElement r : Json.arrOf(req.obj(), "requests")) {
                JsonObject request = r.getAsJsonObject();
                results.add(search(Json.str(request, "indexName"), params(request)));
            }
            return Res.json(Json.obj("results", results));
        }
        if ((m = req.match("POST", "/1/indexes/([^/]+)/query")) != null) {
            return Res.json(search(Req.decode(m.group(1)), params(req.obj())));
        }
        if ((m = req.match("GET", "/1/indexes/([^/]+)")) != null && !m.group(1).equals("*")) {
            JsonObject p = new JsonObject();
            req.query.forEach((k, v) -> p.addProperty(k, v.get(0)));
            return Res.json(search(Req.decode(m.group(1)), p));
        }
        if ((m = req.match("GET", "/1/indexes/([^/]+)/([^/]+)")) != null) {
            Catalog.Product p = catalog.product(Req.decode(m.group(2)));
            if (p == null) return Res.json(404, Json.obj("message", "ObjectID does not exist", "status", 404));
            return Res.json(catalog.record(p));
        }
        return Res.json(404, Json.obj("message", "Not found", "status", 404));
    }

    /** The query parameters of a request: its "params" (url-encoded text or an object), else the object itself. */
    private static JsonObject params(JsonObject request) {
        JsonElement p = request.get("params");
        JsonObject out = new JsonObject();
        if (p != null && p.isJsonPrimitive()) {
            Req.parseForm(p.getAsString()).forEach((k, v) -> out.addProperty(k, v.get(0)));
        } else if (p != null && p.isJsonObject()) {
            p.getAsJsonObject().entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        } else {
            request.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        }
        return out;
    }

    private JsonObject search(String index, JsonObject params) {
        String query = Json.str(params, "query");
        int hitsPerPage = Math.max(0, Math.min(1000, Json.integer(params, "hitsPerPage", 20)));
        int page = Math.max(0, Json.integer(params, "page", 0));

        List<JsonObject> records = new ArrayList<>();
        // Suggestion records are rebuilt from the catalog's product counts on each search here,
        // whereas the hosted service reads them from a stored suggestions index.
        if (index.endsWith("_query_suggestions")) {
            for (JsonObject s : suggestions()) {
                if (Catalog.matches(Catalog.fold(Json.str(s, "query")), query)) records.add(s);
            }
            records.sort(Comparator.comparingInt((JsonObject s) -> -Json.integer(s, "popularity", 0)));
        } else {
            Predicate<JsonObject> filter = filter(params);
            for (Catalog.Product p : catalog.products) {
                JsonObject r = catalog.record(p);
                if (Catalog.matches(Catalog.searchText(p), query) && filter.test(r)) records.add(r);
            }
            // The sort order is picked from the index name's suffix in this stub, whereas the
            // hosted service ranks each index, replicas included, by that index's stored ranking
            // settings.
            if (index.endsWith("_price_asc")) {
                records.sort(Comparator.comparingDouble(r -> Json.num(r, "sale_price", 0)));
            } else if (index.endsWith("_price_desc")) {
                records.sort(Comparator.comparingDouble((JsonObject r) -> Json.num(r, "sale_price", 0)).reversed());
            } else {
                String q = Catalog.fold(query);
                records.sort(Comparator.comparingInt((JsonObject r) -> q.isEmpty() || !Catalog.matches(Catalog.fold(Json.str(r, "title")), q) ? 1 : 0)
                        .thenComparingInt(r -> Json.integer(r, "stock", 0) > 0 ? 0 : 1)
                        .thenComparingInt(r -> -Json.integer(r, "total_reviews", 0)));
            }
        }

        JsonArray hits = new JsonArray();
        records.stream().skip((long) page * hitsPerPage).limit(hitsPerPage).forEach(hits::add);
        // exhaustiveNbHits, exhaustiveFacetsCount and processingTimeMS are fixed values here.
        // nbPages is not capped by the index's pagination limit as it is on the hosted service.
        JsonObject res = Json.obj("hits", hits, "nbHits", records.size(), "page", page,
                "nbPages", hitsPerPage == 0 ? 0 : (records.size() + hitsPerPage - 1) / hitsPerPage,
                "hitsPerPage", hitsPerPage, "exhaustiveNbHits", true, "exhaustiveFacetsCount", true,
                "query", query, "params", toParams(params), "processingTimeMS", 1, "index", index);
        if (Json.bool(params, "clickAnalytics", false)) res.addProperty("queryID", UUID.randomUUID().toString().replace("-", ""));

        List<String> facets = list(params.get("facets"));
        if (facets.contains("*")) facets = List.of(FACETS);
        if (!facets.isEmpty() && !index.endsWith("_query_suggestions")) {
            JsonObject counts = new JsonObject();
            JsonObject stats = new JsonObject();
            for (String attr : facets) {
                Map<String, Integer> c = new TreeMap<>();
                double min = Double.MAX_VALUE, max = -Double.MAX_VALUE, sum = 0;
                boolean numeric = true;
                int n = 0;
                for (JsonObject r : records) {
                    for (JsonElement v : values(r, attr)) {
                        String key = facetText(v);
                        c.merge(key, 1, Integer::sum);
                        if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
                            double d = v.getAsDouble();
                            min = Math.min(min, d);
                            max = Math.max(max, d);
                            sum += d;
                            n++;
                        } else numeric = false;
                    }
                }
                JsonObject values = new JsonObject();
                c.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
                        .limit(Json.integer(params, "maxValuesPerFacet", 100))
                        .forEach(e -> values.addProperty(e.getKey(), e.getValue()));
                counts.add(attr, values);
                if (numeric && n > 0) stats.add(attr, Json.obj("min", min, "max", max, "avg", sum / n, "sum", sum));
            }
            res.add("facets", counts);
            if (stats.size() > 0) res.add("facets_stats", stats);
        }
        return res;
    }

    private static String toParams(JsonObject params) {
        StringBuilder sb = new StringBuilder();
        params.entrySet().forEach(e -> sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                .append(ShopApi.enc(e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString())));
        return sb.toString();
    }

    /** The suggestion records: departments, categories, brands and brand with category, by how many products they hold. */
    private List<JsonObject> suggestions() {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Catalog.Product p : catalog.products) {
            for (String s : new String[]{p.cat.name, p.cat.dept.name, p.brand, p.cat.name + " " + p.brand}) {
                counts.merge(s.toLowerCase(), 1, Integer::sum);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        counts.forEach((q, n) -> out.add(Json.obj("objectID", Catalog.seo(q), "query", q, "popularity", n,
                "nb_words", q.split(" ").length)));
        return out;
    }

    // ---- values and filters ----

    /** The values of an attribute path ("a.b") in a record; arrays give each element. */
    static List<JsonElement> values(JsonObject record, String attr) {
        List<JsonElement> current = new ArrayList<>();
        current.add(record);
        for (String part : attr.split("\\.")) {
            List<JsonElement> next = new ArrayList<>();
            for (JsonElement e : current) {
                if (e.isJsonObject() && e.getAsJsonObject().has(part)) next.add(e.getAsJsonObject().get(part));
            }
            current = new ArrayList<>();
            for (JsonElement e : next) {
                if (e.isJsonArray()) e.getAsJsonArray().forEach(current::add);
                else current.add(e);
            }
        }
        current.removeIf(JsonElement::isJsonNull);
        return current;
    }

    private static String facetText(JsonElement v) {
        if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
            double d = v.getAsDouble();
            return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
        }
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    private static boolean sameFacet(JsonElement v, String wanted) {
        String have = facetText(v);
        if (have.equalsIgnoreCase(wanted)) return true;
        if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
            try {
                return Double.parseDouble(wanted) == v.getAsDouble();
            } catch (NumberFormatException no) {
                return false;
            }
        }
        return Catalog.seo(have).equals(Catalog.seo(wanted)) && !Catalog.seo(have).isEmpty();
    }

    /** The record test of a query's filters, facetFilters and numericFilters. */
    private static Predicate<JsonObject> filter(JsonObject params) {
        Predicate<JsonObject> test = r -> true;
        String filters = Json.str(params, "filters").trim();
        if (!filters.isEmpty()) test = test.and(new FilterParser(filters).parse());
        for (String kind : new String[]{"facetFilters", "numericFilters"}) {
            JsonElement f = params.get(kind);
            if (f == null || f.isJsonNull()) continue;
            if (f.isJsonPrimitive()) {
                String s = f.getAsString().trim();
                if (s.isEmpty()) continue;
                f = s.startsWith("[") ? Json.parse(s) : Json.arr((Object[]) s.split(","));
            }
            boolean numeric = kind.equals("numericFilters");
            for (JsonElement and : f.getAsJsonArray()) {
                if (and.isJsonArray()) {
                    Predicate<JsonObject> any = r -> false;
                    for (JsonElement or : and.getAsJsonArray()) any = any.or(single(or.getAsString(), numeric));
                    test = test.and(any);
                } else {
                    test = test.and(single(and.getAsString(), numeric));
                }
            }
        }
        return test;
    }

    private static Predicate<JsonObject> single(String filter, boolean numeric) {
        String f = filter.trim();
        if (numeric) return new FilterParser(f).parse();
        boolean not = f.startsWith("-");
        if (not) f = f.substring(1);
        int colon = f.indexOf(':');
        // A facet filter with no colon is ignored in this stub and matches every record, while the
        // hosted service answers such a filter with an error.
        if (colon < 0) return r -> true;
        String attr = unquote(f.substring(0, colon));
        String value = unquote(f.substring(colon + 1));
        Predicate<JsonObject> p = r -> values(r, attr).stream().anyMatch(v -> sameFacet(v, value));
        return not ? p.negate() : p;
    }

    private static String unquote(String s) {
        s = s.trim();
        if (s.length() >= 2 && (s.startsWith("\"") || s.startsWith("'")) && s.endsWith(s.substring(0, 1))) {
            s = s.substring(1, s.length() - 1).replace("\\\"", "\"");
        }
        return s;
    }

    /** The filters syntax: OR, AND, NOT, parentheses, attr:value, attr:min TO max, attr op number. */
    private static final class FilterParser {
        private static final Pattern TOKEN = Pattern.compile(
                "\\s*(\"(?:[^\"\\\\]|\\\\.)*\"|'(?:[^'\\\\]|\\\\.)*'|<=|>=|!=|[()<>=:]|[^\\s()<>=:!\"']+)");
        private final List<String> tokens = new ArrayList<>();
        private int pos;

        FilterParser(String text) {
            Matcher m = TOKEN.matcher(text);
            while (m.lookingAt()) {
                tokens.add(m.group(1));
                m.region(m.end(), text.length());
            }
        }

        Predicate<JsonObject> parse() {
            Predicate<JsonObject> p = or();
            // Filter text that does not parse to its end matches no record here, whereas the
            // hosted service rejects the query with an error.
            return pos == tokens.size() ? p : r -> false;
        }

        private String peek() {
            return pos < tokens.size() ? tokens.get(pos) : "";
        }

        private Predicate<JsonObject> or() {
            Predicate<JsonObject> p = and();
            while (peek().equalsIgnoreCase("OR")) {
                pos++;
                p = p.or(and());
            }
            return p;
        }

        private Predicate<JsonObject> and() {
            Predicate<JsonObject> p = unary();
            while (peek().equalsIgnoreCase("AND")) {
                pos++;
                p = p.and(unary());
            }
            return p;
        }

        private Predicate<JsonObject> unary() {
            String t = peek();
            if (t.equalsIgnoreCase("NOT")) {
                pos++;
                return unary().negate();
            }
            if (t.equals("(")) {
                pos++;
                Predicate<JsonObject> p = or();
                if (peek().equals(")")) pos++;
                return p;
            }
            return atom();
        }

        private Predicate<JsonObject> atom() {
            String attr = unquote(tokens.get(pos++));
            String op = peek();
            pos++;
            String value = unquote(pos < tokens.size() ? tokens.get(pos++) : "");
            if (op.equals(":")) {
                if (peek().equalsIgnoreCase("TO")) {
                    pos++;
                    double lo = Double.parseDouble(value), hi = Double.parseDouble(unquote(tokens.get(pos++)));
                    return r -> values(r, attr).stream().anyMatch(v -> number(v) >= lo && number(v) <= hi);
                }
                String want = value;
                // A _tags filter matches no record in this stub, unlike the hosted service, which
                // matches records whose _tags hold the value.
                if (attr.equals("_tags")) return r -> false;
                return r -> values(r, attr).stream().anyMatch(v -> sameFacet(v, want));
            }
            double n = Double.parseDouble(value);
            switch (op) {
                case "<": return r -> values(r, attr).stream().anyMatch(v -> number(v) < n);
                case "<=": return r -> values(r, attr).stream().anyMatch(v -> number(v) <= n);
                case ">": return r -> values(r, attr).stream().anyMatch(v -> number(v) > n);
                case ">=": return r -> values(r, attr).stream().anyMatch(v -> number(v) >= n);
                case "!=": return r -> values(r, attr).stream().noneMatch(v -> number(v) == n);
                default: return r -> values(r, attr).stream().anyMatch(v -> number(v) == n);
            }
        }

        private static double number(JsonElement v) {
            try {
                return v.getAsDouble();
            } catch (RuntimeException no) {
                return Double.NaN;
            }
        }
    }

    private static List<String> list(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonPrimitive()) {
            String s = e.getAsString().trim();
            if (s.startsWith("[")) e = Json.parse(s);
            else {
                for (String x : s.split(",")) if (!x.isBlank()) out.add(x.trim());
                return out;
            }
        }
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        Set<String> unique = new LinkedHashSet<>(out);
        return new ArrayList<>(unique);
    }
}
