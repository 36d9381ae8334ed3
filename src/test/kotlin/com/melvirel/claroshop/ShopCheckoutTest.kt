/*
 * Tests the main checkout path, from the cart through the delivery addresses to a cash payment and
 * its order. It also covers adding an address from the address list and a checkout that is ended
 * from another device. addressList prepares a signed-in user with the address "Casa" and one
 * product, then opens the address list; the first two tests start there. The cash test builds its
 * own cart of two, then checks the server's summary of the order and that the cart is empty.
 */
package com.melvirel.claroshop

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListView
import androidx.test.platform.app.InstrumentationRegistry
import com.melvirel.claroshop.ui.caja.CajaConfirmarPagoActivity
import com.melvirel.claroshop.ui.caja.CajaSesionCloseActivity
import com.melvirel.claroshop.ui.caja.CajaThankYouPageActivity
import com.melvirel.claroshop.ui.caja.formasPago.CajaFormasPagoActivity
import com.melvirel.claroshop.ui.caja.formasPago.CajaFormasPagoGuardadasActivity
import com.melvirel.claroshop.ui.carrito.CarritoActivity
import com.melvirel.claroshop.ui.miCuenta.direcciones.CrearDireccionActivity
import com.melvirel.claroshop.ui.miCuenta.direcciones.DireccionesEntregaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(AppRunner::class)
@Config(
    qualifiers = SHOP_SCREEN,
    shadows = [ShadowIncodeWelcomeInitProvider::class],
    instrumentedPackages = [INCODE_INIT_PROVIDER]
)
class ShopCheckoutTest {

    /** Signs [email] in with the address "Casa" and a product in the cart, and opens the checkout's address list. */
    private fun addressList(email: String): Activity {
        val home = Shop.signIn(email)
        Shop.addAddress("Casa")
        return Shop.toAddresses(home, 1)
    }

    @Test
    fun theAddCardOfTheAddressListOpensTheFormAndTheNewAddressIsListed() {
        val addresses = addressList("agregar-dir@shop.example")
        val form = Shop.after(addresses, done = { it is CrearDireccionActivity }) { Shop.tap(addresses, "Agregar dirección") }
        Shop.view<EditText>(form, R.id.ed_nombre).setText("Taller")
        Shop.view<EditText>(form, R.id.ed_cp).setText("06700")
        // The state field is filled by the postal code lookup, so once it has text the place list
        // can be opened.
        assertTrue("postal code looked up", Shop.idleUntil { Shop.view<EditText>(form, R.id.ed_estado).text.isNotEmpty() })
        Shop.view<View>(form, R.id.ed_s_colonia).performClick()
        // The list itself is passed as the clicked view, with position 0 and id 0, which picks the
        // first place.
        requireNotNull(ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.listView)).let { it.performItemClick(it, 0, 0) }
        Shop.view<EditText>(form, R.id.ed_calle).setText("Durango")
        Shop.view<EditText>(form, R.id.ed_numero_exterior).setText("20")
        Shop.view<EditText>(form, R.id.ed_telefono).setText("5512345678")
        // saved, it is the delivery address and the checkout goes on to the payment
        val payment = Shop.after(form, done = { it is CajaFormasPagoGuardadasActivity }) { Shop.tap(form, "Agregar dirección") }

        // back on the list (Android resumes it), the new address is there
        payment.onBackPressed()
        // The list is resumed by hand, as Android would do on return, so that its reload runs and
        // shows the new address.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(addresses)
        assertTrue("Taller listed", Shop.idleUntil { Shop.textView(addresses, "Taller") != null })
    }

    @Test
    fun aCheckoutClosedElsewhereLeadsBackToTheCart() {
        val addresses = addressList("sesion-cerrada@shop.example")
        // a checkout started on another device ends this one
        Shop.server("https://csapi.shop.example/caja/api/inicio-caja")
        val closed = Shop.after(addresses, done = { it is CajaSesionCloseActivity }) { Shop.tap(addresses, "Enviar") }
        val cart = Shop.after(closed, done = { it is CarritoActivity && Shop.textView(it, "Cafetera de goteo") != null }) {
            Shop.tap(closed, "Ir al carrito")
        }
        assertTrue("the cart with its product", cart is CarritoActivity && Shop.textView(cart, "Cafetera de goteo") != null)
    }

    @Test
    fun aSignedInUserPaysTheCartInCashAndGetsTheOrder() {
        val home = Shop.signIn("caja@shop.example")
        Shop.addAddress("Casa")
        Shop.addAddress("Oficina")
        // Two coffee makers at $679.15 each make the $1,358.30 that the confirm screen must show.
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
        val payment = Shop.after(addresses, done = { it is CajaFormasPagoActivity && Shop.textView(it, "Pago en oxxo") != null && Shop.textView(it, "Total (") != null }) {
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
        // The whole summary is kept as a string, so each failed assertion below prints it.
        val order = Shop.server("https://csapi.shop.example/pcl/order-summary/$number", "POST", "{}").toString()
        assertTrue(order, order.contains("Cafetera de goteo 12 tazas"))
        assertTrue("sent to the address tapped: $order", order.contains("\"entregar\":\"Oficina\""))
        // After the order the server's cart holds no products.
        assertEquals(0, Shop.server(Shop.CART).getJSONObject("data").getJSONArray("products").length())
    }
}
