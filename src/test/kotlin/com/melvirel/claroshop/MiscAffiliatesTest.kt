/*
 * Checks, through the app's screens and the shop's cart API, that two kinds of shared link put
 * products into the signed-in buyer's cart. A vendor user fills its own cart, and that cart's id
 * becomes an affiliate link that a new buyer follows into CarritoActivity. The access token the
 * app stored for the buyer is then used by cartOf to read the cart. A second link carries base64
 * JSON naming one more product, and the cart must then hold both. The steps share the buyer's
 * session, so their order matters.
 */
package com.melvirel.claroshop

import com.melvirel.claroshop.ui.SplashActivity
import com.melvirel.claroshop.ui.carrito.CarritoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.util.Base64

@RunWith(AppRunner::class)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowIncodeWelcomeInitProvider::class],
    instrumentedPackages = [INCODE_INIT_PROVIDER]
)
class MiscAffiliatesTest {

    /**
     * Reads a cart as a map from product id to cart_quantity, e.g. products [{id 700105,
     * cart_quantity 2}] give {700105=2}; associate keeps the later entry if an id appears twice.
     */
    private fun cartOf(token: String): Map<String, Int> =
        MiscTestSupport.call("GET", "https://api.shop.example/cart/api/v1", token = token).asJsonObject["data"]
            .asJsonObject["products"].asJsonArray.associate { it.asJsonObject["id"].asString to it.asJsonObject["cart_quantity"].asInt }

    @Test
    fun aVendorsLinkAndALiveStreamsLinkFillTheBuyersCart() {
        // a vendor's cart, shared by its link
        val vendorToken = MiscTestSupport.token(MiscTestSupport.newUser("vendedor"))
        // The vendor's cart id from user-info is both the cart to fill and the path segment of the
        // affiliate link.
        val vendorCart = MiscTestSupport.call("GET", "https://api.shop.example/app/v1/user-info", token = vendorToken)
            .asJsonObject["data"].asJsonObject["cart_id"].asString
        // Puts two units of 700105 into that cart, the exact content the buyer's cart is expected
        // to hold afterwards.
        MiscTestSupport.call("POST", "https://api.shop.example/app/v1/cart/$vendorCart",
            """{"id":"$vendorCart","products":[{"id_cs":"700105","children_sku":"0","quantity":2}]}""")

        // the buyer opens it, signs in and lands in their cart holding the vendor's products
        val buyer = MiscTestSupport.newUser("comprador")
        // The new buyer is passed as user, so the sign-in along the way uses that account.
        val cart = MiscTestSupport.follow(MiscTestSupport.appLink("https://www.tienda.example/afiliados/$vendorCart"), user = buyer) {
            it is CarritoActivity
        }
        assertEquals(CarritoActivity::class.java, cart.javaClass)
        // The token saved for the buyer's sign-in, so cartOf reads the buyer's cart, not the
        // vendor's.
        val token = SplashActivity.preferencesManager.getStringPrefVal("access_token")
        assertEquals(mapOf("700105" to 2), cartOf(token))

        // a live stream's link names its products (base64 JSON); they join the same cart
        val hash = Base64.getEncoder().encodeToString(
            """{"products":[{"product_id":"700106","children_sku":null,"quantity":"1","id_cart":"live-7"}]}""".toByteArray())
        // No user is passed because the buyer is already signed in; the predicate asks for a
        // different cart screen (!== cart), so the one already open doesn't count.
        val again = MiscTestSupport.follow(MiscTestSupport.appLink("https://www.tienda.example/livestream/$hash")) {
            it is CarritoActivity && it !== cart
        }
        assertEquals(CarritoActivity::class.java, again.javaClass)
        // 700105 keeps its 2 units and 700106 joins with 1, so the second link adds to the cart
        // instead of replacing it.
        assertEquals(mapOf("700105" to 2, "700106" to 1), cartOf(token))
    }
}
