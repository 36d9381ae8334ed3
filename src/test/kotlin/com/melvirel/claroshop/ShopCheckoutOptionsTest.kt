package com.melvirel.claroshop

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import com.google.android.material.textfield.TextInputLayout
import com.melvirel.claroshop.ui.caja.formasPago.CajaFormasPagoActivity
import com.melvirel.claroshop.ui.caja.formasPago.cupon.CajaCuponActivity
import com.melvirel.claroshop.ui.caja.formasPago.tc.CajaMensualidadesActivity
import com.melvirel.claroshop.ui.caja.formasPago.tc.CajaTarjetaCreditoAddActivity
import com.melvirel.claroshop.ui.caja.formasPago.tc.CajaTarjetaCreditoDireccionActivity
import com.melvirel.claroshop.ui.caja.CajaConfirmarPagoActivity
import com.melvirel.claroshop.ui.caja.CajaThankYouPageActivity
import com.melvirel.claroshop.ui.caja.recogeTienda.CajaRecogeTiendaActivity
import com.melvirel.claroshop.ui.carrito.CarritoActivity
import com.melvirel.claroshop.ui.detalle.DetalleRecogeTiendaActivity
import com.melvirel.claroshop.ui.miCuenta.direcciones.DireccionesEntregaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The checkout's other ways: a coupon, a card with months, PayPal, the phone bill, picking up in a store. */
@RunWith(AppRunner::class)
@Config(
    qualifiers = SHOP_SCREEN,
    shadows = [ShadowIncodeWelcomeInitProvider::class],
    instrumentedPackages = [INCODE_INIT_PROVIDER]
)
class ShopCheckoutOptionsTest {

    /** Signs [email] in with two coffee makers in the cart ($1,358.30) and goes to the checkout's ways to pay. */
    private fun toPayment(email: String): Activity {
        val home = Shop.signIn(email)
        Shop.addAddress("Casa")
        Shop.server(Shop.CART, "POST", """{"products":[{"csId":"700303","childrenSku":"0","quantity":2}]}""")
        val cart = Shop.after(home, done = { it is CarritoActivity && Shop.textView(it, "Cafetera de goteo") != null }) {
            Shop.tap(home, "Carrito")
        }
        val addresses = Shop.after(cart, done = { it is DireccionesEntregaActivity && Shop.textView(it, "Casa") != null }) {
            Shop.view<View>(cart, R.id.btn_comprar).performClick()
        }
        Shop.tap(addresses, "Casa")
        return Shop.after(addresses, done = { it is CajaFormasPagoActivity && Shop.textView(it, "Pago en oxxo") != null }) {
            Shop.view<View>(addresses, R.id.btn_enviar).performClick()
        }
    }

    @Test
    fun aCouponTakesItsShareOffTheTotal() {
        val payment = toPayment("cupon@shop.example")
        val coupon = Shop.after(payment, done = { it is CajaCuponActivity }) { Shop.tap(payment, "Tengo un cupón:") }
        Shop.view<TextInputLayout>(coupon, R.id.txt_input_cupon).editText?.setText("BIENVENIDA10")
        Shop.tap(coupon, "Aplicar cupón")
        assertTrue("the coupon's amount", Shop.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(R.id.txt_message)?.text?.contains("135.83") == true })
        requireNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_aceptar)).performClick()
        Shop.returnResult(payment, coupon)
        // 10% off $1,358.30
        assertTrue(AppStart.visibleTexts(payment).toString(), Shop.idleUntil { Shop.textView(payment, "$1,222.47") != null })
    }

    @Test
    fun pickingUpInAStoreBuysTheDetailsProductForThatStore() {
        Shop.signIn("tienda@shop.example")
        val detail = Shop.detail("700303", "Cafetera de goteo 12 tazas")
        val stores = Shop.after(detail, done = { it is DetalleRecogeTiendaActivity && Shop.textView(it, "Sucursal Del Valle") != null }) {
            Shop.view<View>(detail, R.id.recoger_tienda).performClick()
        }
        // the chosen store shows its "Recoger" button, which opens the pick-up checkout for it
        Shop.tap(stores, "Sucursal Del Valle")
        assertTrue("Recoger", Shop.idleUntil { Shop.textView(stores, "Recoger") != null })
        val pickUp = Shop.after(stores, done = { it is CajaRecogeTiendaActivity && Shop.textView(it, "Sucursal Del Valle") != null }) {
            Shop.tap(stores, "Recoger")
        }
        Shop.view<View>(pickUp, R.id.cardViewTienda).performClick()
        val payment = Shop.after(pickUp, done = { it is CajaFormasPagoActivity && Shop.textView(it, "Pago en oxxo") != null }) {
            Shop.view<View>(pickUp, R.id.continuar).performClick()
        }
        val confirm = Shop.after(payment, done = { it is CajaConfirmarPagoActivity && Shop.textView(it, "Cafetera de goteo") != null }) {
            Shop.tap(payment, "Pago en oxxo")
        }
        val thanks = Shop.after(confirm, done = { it is CajaThankYouPageActivity && Shop.textView(it, "Pedido No.") != null }) {
            Shop.tap(confirm, "Finalizar compra")
        }

        val number = Shop.textView(thanks, "Pedido No.")!!.text.toString().substringAfter("No.").trim()
        val order = Shop.server("https://csapi.shop.example/pcl/order-summary/$number", "POST", "{}").getJSONArray("data").getJSONObject(0)
        assertEquals("Sucursal Del Valle", order.getString("entregar"))
        assertEquals("Recoger en tienda", order.getJSONArray("productos").getJSONObject(0).getString("metodoentrega"))
        assertEquals("679.15", order.getString("total"))
    }

    @Test
    fun aNewCardWithItsBillingAddressPaysInThreeMonths() {
        val payment = toPayment("tarjeta@shop.example")
        val add = Shop.after(payment, done = { it is CajaTarjetaCreditoAddActivity }) { Shop.tap(payment, "Tarjeta de crédito o débito") }
        Shop.view<EditText>(add, R.id.ed_num_tarjeta).setText("4111111111111111")
        Shop.view<EditText>(add, R.id.ed_nombre).setText("Ana Torres")
        Shop.view<EditText>(add, R.id.ed_cvv).setText("123")
        Shop.view<View>(add, R.id.ed_mes).performClick()
        pick(dialogList(), 11)
        Shop.view<View>(add, R.id.ed_anio).performClick()
        pick(dialogList(), 2)
        val billing = Shop.after(add, done = { it is CajaTarjetaCreditoDireccionActivity && Shop.textView(it, "Orizaba 15") != null }) {
            Shop.tap(add, "Continuar")
        }
        // the shipping address is the card's too; then 3 months of $452.77, the CVV, and the order
        Shop.view<CheckBox>(billing, R.id.checkBox).isChecked = true
        val months = Shop.after(billing, done = { it is CajaMensualidadesActivity && Shop.textView(it, "3x $452.77MXN") != null }) {
            Shop.tap(billing, "Aceptar")
        }
        val confirm = Shop.after(months, done = { it is CajaConfirmarPagoActivity && Shop.textView(it, "Cafetera de goteo") != null }) {
            pick(Shop.view(months, R.id.listView), 1)
        }
        Shop.view<EditText>(confirm, R.id.ed_nip).setText("123")
        val thanks = Shop.after(confirm, done = { it is CajaThankYouPageActivity && Shop.textView(it, "Pedido No.") != null }) {
            Shop.tap(confirm, "Finalizar compra")
        }
        assertTrue(Shop.textView(thanks, "Terminación 1111") != null)
        val number = Shop.textView(thanks, "Pedido No.")!!.text.toString().substringAfter("No.").trim()
        val order = Shop.server("https://csapi.shop.example/pcl/order-summary/$number", "POST", "{}").getJSONArray("data").getJSONObject(0)
        assertEquals(4468, order.getInt("idFormaPago"))
        assertEquals(3, order.getInt("meses"))
        assertEquals("Preparando tu producto", order.getString("estatus_axii"))
    }

    private fun dialogList(): ListView = requireNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.listView))

    /** Taps row [position] of [list]. */
    private fun pick(list: ListView, position: Int) {
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        Shop.idleUntil(300) { false }
    }
}
