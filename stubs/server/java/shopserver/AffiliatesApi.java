// Stand-in for the shop's affiliate and live-stream services: a vendor's shared cart (its hash names the vendor's cart) copied into the buyer's cart, and the referrals of live-stream links.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

final class AffiliatesApi implements ShopServer.Area {
    private final State state;
    private final CartApi carts;
    /** Referrals: who bought through which vendor or live stream, newest last. */
    private final List<JsonObject> referrals = new ArrayList<>();

    AffiliatesApi(State state, CartApi carts) {
        this.state = state;
        this.carts = carts;
    }

    @Override
    public Res handle(Req req) {
        Matcher m;
        if (req.is("POST", "/vendedores-afiliados/v1/tag")) {
            State.User buyer = state.requireUser(req);
            JsonObject body = req.obj();
            State.User vendor = state.byCart(Json.str(body, "vendor_hash_cart"));
            if (vendor == null) return Res.json(404, Json.obj("status", false, "message", "El enlace del vendedor no es válido"));
            if (!Json.str(body, "user_email").equalsIgnoreCase(buyer.email)) return Res.json(403, Json.obj("status", false, "message", "El correo no es el de la sesión"));
            JsonArray products = new JsonArray();
            synchronized (vendor) {
                for (State.CartLine l : vendor.cart) {
                    products.add(Json.obj("product_id", l.product.id, "children_sku", l.variant == null ? null : l.variant.sku, "quantity", l.quantity));
                }
            }
            synchronized (referrals) {
                referrals.add(Json.obj("vendor", vendor.id, "buyer", buyer.id, "source", "afiliados", "fecha", LocalDateTime.now().withNano(0).toString()));
            }
            return Res.json(Json.obj("status", true, "data", Json.obj("vendor", vendor.name, "products", products)));
        }
        if ((m = req.match("POST", "/app/v1/cart/([^/]+)(/cp/[^/]+)?")) != null) {
            // the products {id_cs, children_sku, quantity} go into the cart named in the path
            State.User u = state.byCart(m.group(1));
            if (u == null || !Json.str(req.obj(), "id", m.group(1)).equals(m.group(1))) throw Res.fail(404, "El carrito no existe");
            synchronized (u) {
                for (JsonElement e : Json.arrOf(req.obj(), "products")) {
                    JsonObject p = e.getAsJsonObject();
                    carts.add(u, Json.obj("csId", Json.str(p, "id_cs"), "childrenSku", Json.str(p, "children_sku", "0"), "quantity", Json.integer(p, "quantity", 1)));
                }
                return Res.json(201, Json.obj("data", carts.cartData(u)));
            }
        }
        if (req.is("POST", "/live/v1/carrito")) {
            JsonObject body = req.obj();
            State.User u = state.byId(Json.str(body, "user_id"));
            if (u == null || !Json.str(body, "email").equalsIgnoreCase(u.email)) return Res.json(404, Json.obj("status", false, "message", "El cliente no existe"));
            JsonObject referral = Json.obj("buyer", u.id, "source", Json.str(body, "source"), "store", Json.integer(body, "tienda_id", 0),
                    "products", Json.arrOf(body, "products"), "fecha", LocalDateTime.now().withNano(0).toString());
            synchronized (referrals) {
                referrals.add(referral);
            }
            return Res.json(Json.obj("status", true, "data", referral));
        }
        return null;
    }
}
