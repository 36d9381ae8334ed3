package com.melvirel.claroshop

import android.view.View
import android.widget.CompoundButton
import com.melvirel.claroshop.ui.caja.CajaConfirmarPagoActivity
import com.melvirel.claroshop.ui.caja.CajaThankYouPageActivity
import com.melvirel.claroshop.ui.caja.formasPago.CajaFormasPagoActivity
import com.melvirel.claroshop.ui.carrito.CarritoActivity
import com.melvirel.claroshop.ui.miCuenta.direcciones.DireccionesEntregaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppRunner::class)
@Config(
    qualifiers = SHOP_SCREEN,
    shadows = [ShadowIncodeWelcomeInitProvider::class],
    instrumentedPackages = [INCODE_INIT_PROVIDER]
)
class ShopCheckoutTest {

    @Test
    fun aSignedInUserPaysTheCartInCashAndGetsTheOrder() {
        val home = Shop.signIn("caja@shop.example")
        Shop.addAddress("Casa")
        Shop.addAddress("Oficina")
        Shop.server(Shop.CART, "POST", """{"products":[{"csId":"700303","childrenSku":"0","quantity":2}]}""")

        // the bottom bar's bag, "Comprar", the second address and its "Enviar", a way to pay, then "Finalizar compra"
        val cart = Shop.after(home, done = { it is CarritoActivity && Shop.textView(it, "Cafetera de goteo") != null }) {
            Shop.tap(home, "Carrito")
        }
        val addresses = Shop.after(cart, done = { it is DireccionesEntregaActivity && Shop.textView(it, "Oficina") != null }) {
            Shop.view<View>(cart, R.id.btn_comprar).performClick()
        }
        Shop.tap(addresses, "Oficina")
        // the chosen row's buttons show once the list is bound again
        assertTrue("Oficina chosen", Shop.idleUntil { (Shop.textView(addresses, "Casa") as? CompoundButton)?.isChecked == false })
        val payment = Shop.after(addresses, done = { it is CajaFormasPagoActivity && Shop.textView(it, "Pago en oxxo") != null }) {
            Shop.tap(addresses, "Enviar")
        }
        val confirm = Shop.after(payment, done = { it is CajaConfirmarPagoActivity && Shop.textView(it, "Cafetera de goteo") != null }) {
            Shop.tap(payment, "Pago en oxxo")
        }
        assertTrue("the order's total", Shop.textView(confirm, "$1,358.30") != null)
        val thanks = Shop.after(confirm, done = { it is CajaThankYouPageActivity && Shop.textView(it, "Pedido No.") != null }) {
            Shop.tap(confirm, "Finalizar compra")
        }

        // the order the thank-you page names holds the cart's product, and the cart is empty
        val number = Shop.textView(thanks, "Pedido No.")!!.text.toString().substringAfter("No.").trim()
        assertTrue("the cash reference", Shop.textView(thanks, "Captura esta pantalla") != null)
        val order = Shop.server("https://csapi.shop.example/pcl/order-summary/$number", "POST", "{}").toString()
        assertTrue(order, order.contains("Cafetera de goteo 12 tazas"))
        assertTrue("sent to the address tapped: $order", order.contains("\"entregar\":\"Oficina\""))
        assertEquals(0, Shop.server(Shop.CART).getJSONObject("data").getJSONArray("products").length())
    }
}
