/*
 * Takes the checkout through each alternative way to pay and checks the order that results. Most
 * tests start from toPayment, which signs in, adds an address, runs an optional setup hook and
 * stops on the payment screen once it shows the total. The card tests share payInThreeMonths, and
 * saveCard stores a card by calling the same endpoints the card form uses. Most flows end by
 * reading the order number off the thank-you page and fetching that order's summary, so the
 * payment method, months and totals they assert come from the server rather than the screen. The
 * helpers dialogList and pick drive the pickers that dialogs and month lists show.
 */
package com.melvirel.claroshop

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import com.google.android.material.textfield.TextInputLayout
import com.melvirel.claroshop.ui.caja.CajaConfirmarPagoActivity
import com.melvirel.claroshop.ui.caja.CajaThankYouPageActivity
import com.melvirel.claroshop.ui.caja.formasPago.CajaFormasPagoActivity
import com.melvirel.claroshop.ui.caja.formasPago.CajaFormasPagoGuardadasActivity
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.caja.formasPago.cupon.CajaCuponActivity
import com.melvirel.claroshop.ui.caja.monedero.CajaMonederoActivity
import com.melvirel.claroshop.ui.caja.formasPago.tarjetaSears.CajaTarjetaSearsAddActivity
import com.melvirel.claroshop.ui.caja.formasPago.tc.CajaMensualidadesActivity
import com.melvirel.claroshop.ui.caja.formasPago.tc.CajaTarjetaCreditoAddActivity
import com.melvirel.claroshop.ui.caja.formasPago.tc.CajaTarjetaCreditoDireccionActivity
import com.melvirel.claroshop.ui.caja.formasPago.tc.CajaTarjetaCreditoEditarActivity
import com.melvirel.claroshop.ui.caja.paypal.CajaPaypalActivity
import com.melvirel.claroshop.ui.caja.paypal.CajaPaypalMesesActivity
import com.melvirel.claroshop.ui.caja.promocionesSears.CajaPromocionesSearsActivity
import com.melvirel.claroshop.ui.caja.recogeTienda.CajaRecogeTiendaActivity
import com.melvirel.claroshop.ui.caja.telmex.CajaTelmexActivity
import com.melvirel.claroshop.ui.caja.telmex.CajaTelmexFormularioActivity
import com.melvirel.claroshop.ui.carrito.CarritoActivity
import com.melvirel.claroshop.ui.detalle.DetalleRecogeTiendaActivity
import com.melvirel.claroshop.ui.miCuenta.direcciones.DireccionesEntregaActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The checkout's other ways: a coupon, a Sears card, a gift registry's wallet, picking up in a store, a card with months (then saved, or edited), PayPal, the phone bill (a line signed in or registered). */
@RunWith(AppRunner::class)
@Config(
    qualifiers = SHOP_SCREEN,
    shadows = [ShadowIncodeWelcomeInitProvider::class],
    instrumentedPackages = [INCODE_INIT_PROVIDER]
)
class ShopCheckoutOptionsTest {

    /** Signs [email] in with two coffee makers in the cart ($1,358.30) and goes to the checkout's ways to pay. */
    private fun toPayment(email: String, before: () -> Unit = {}): Activity {
        val home = Shop.signIn(email)
        Shop.addAddress("Casa")
        // The hook runs after sign-in and after the address is added, so it can read the user's id
        // and tokens from prefs. It also runs before the checkout opens, so whatever it sets up on
        // the server is already in place when the payment screen loads.
        before()
        val addresses = Shop.toAddresses(home, 2)
        Shop.tap(addresses, "Casa")
        // a way to pay is tapped once the purchase detail is in too, as the loading dialog over the screen keeps a user waiting
        return Shop.after(addresses, done = { it is CajaFormasPagoActivity && Shop.textView(it, "Pago en oxxo") != null && Shop.textView(it, "Total (") != null }) {
            Shop.view<View>(addresses, R.id.btn_enviar).performClick()
        }
    }

    @Test
    fun aCouponTakesItsShareOffTheTotal() {
        val payment = toPayment("cupon@shop.example")
        val coupon = Shop.after(payment, done = { it is CajaCuponActivity }) { Shop.tap(payment, "Tengo un cupón:") }
        Shop.view<TextInputLayout>(coupon, R.id.txt_input_cupon).editText?.setText("BIENVENIDA10")
        Shop.tap(coupon, "Aplicar cupón")
        // 10% of $1,358.30 is $135.83, so the confirming dialog must name that amount before the
        // test goes on.
        assertTrue("the coupon's amount", Shop.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(R.id.txt_message)?.text?.contains("135.83") == true })
        // requireNotNull turns a missing dialog button into a clear failure instead of a null
        // click.
        requireNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_aceptar)).performClick()
        // The coupon screen's result is handed back to the payment screen, which then shows
        // $1,358.30 − $135.83 = $1,222.47.
        Shop.returnResult(payment, coupon)
        // 10% off $1,358.30
        assertTrue(AppStart.visibleTexts(payment).toString(), Shop.idleUntil { Shop.textView(payment, "$1,222.47") != null })
    }

    @Test
    fun aSearsCardPaysInItsMonths() {
        val payment = toPayment("sears@shop.example")
        val add = Shop.after(payment, done = { it is CajaTarjetaSearsAddActivity }) { Shop.tap(payment, "Tarjeta Sears") }
        Shop.view<EditText>(add, R.id.ed_num_tarjeta).setText("0112345678901")
        Shop.view<EditText>(add, R.id.ed_nombre).setText("Ana Torres")
        // $1,358.30 split over 6 months is 226.383, shown rounded as $226.38, so this row is the
        // six-month plan for the two coffee makers.
        val plans = Shop.after(add, done = { it is CajaPromocionesSearsActivity && Shop.textView(it, "6 pagos mensuales de $226.38 MXN") != null }) {
            Shop.tap(add, "Continuar")
        }
        val confirm = Shop.after(plans, done = { it is CajaConfirmarPagoActivity && Shop.textView(it, "Cafetera de goteo") != null }) {
            Shop.tap(plans, "6 pagos mensuales de $226.38 MXN")
        }
        val thanks = Shop.after(confirm, done = { it is CajaThankYouPageActivity && Shop.textView(it, "Pedido No.") != null }) {
            Shop.tap(confirm, "Finalizar compra")
        }
        // The thank-you page names the card by the last four digits of the number typed above.
        assertTrue(Shop.textView(thanks, "Terminación 8901") != null)
        // The order number is whatever follows "No." on that label, trimmed of spaces; the summary
        // endpoint takes it in its path and returns the order as the first item of data.
        val number = Shop.textView(thanks, "Pedido No.")!!.text.toString().substringAfter("No.").trim()
        val order = Shop.server("https://csapi.shop.example/pcl/order-summary/$number", "POST", "{}").getJSONArray("data").getJSONObject(0)
        assertEquals("Tarjeta Sears", order.getString("formaDePago"))
        assertEquals(6, order.getInt("meses"))
    }

    @Test
    fun aVirtualRegistrysWalletPaysWithWhatItsGiftsCredited() {
        // The hook below fills this in, so it holds the registry's wallet only after toPayment
        // returns.
        var wallet = JSONObject()
        val payment = toPayment("monedero@shop.example") {
            // the user's virtual registry, and three coffee makers given to it ($2,037.45 into its wallet)
            val registry = Shop.server("https://api.shop.example/gift-table/v1/gift-table", "POST", """{"customer":{"id":"${Shop.prefs.getStringPrefVal("idUser")}"},
                "event":{"id":"5"},"plan_id":"2","guest_range_id":"1","event_date":"${LocalDate.now().plusMonths(2)}",
                "celebrate_labels":[{"label_id":"8","name":"Eva","last_name":"Soto","is_responsable":true}],"gift_table":{"name":"Cumple de Eva"}}""")
                .getJSONObject("data")
            // The registry's id, taken from the creation response, keys the gift list, the
            // registry's cart and the payment below.
            val id = registry.getString("id")
            // Adds product 700303 three times to the registry's gifts, using the signed-in user's
            // access token.
            MiscTestSupport.call("PATCH", "https://api.shop.example/gift-table/v1/gift-table/$id", """{"gifts":[{"product_id":"700303","quantity":3}]}""",
                Shop.prefs.getStringPrefVal("access_token"))
            // A registry cart for three of those gifts is what payGifts pays for, paid as a guest
            // would.
            val cart = Shop.server("https://api.shop.example/gift-table/v1/gift-table/$id/carts", "POST",
                """{"customer_sears_id":"${Shop.prefs.getStringPrefVal("idUser")}","product_sears_id":"700303","quantity":3}""")
                .getJSONObject("data").getString("cart_id")
            // Paying the gifts credits the registry's wallet with 3 × $679.15 = $2,037.45.
            AccountFlow().payGifts(id, cart)
            // The wallet is taken from the creation response, so its code and id are known before
            // any payment is made.
            wallet = registry.getJSONObject("wallet")
        }
        val form = Shop.after(payment, done = { it is CajaMonederoActivity }) { Shop.tap(payment, "Monedero") }
        // The payment type field opens a dialog list, and row 1 of that list is picked.
        Shop.view<TextInputLayout>(form, R.id.txt_input_tipo_pago).editText!!.performClick()
        pick(dialogList(), 1)
        // The wallet's code from the registry is what the form takes to charge that wallet.
        Shop.view<TextInputLayout>(form, R.id.txt_input_monedero).editText!!.setText(wallet.getString("wallet_code"))
        val confirm = Shop.after(form, done = { it is CajaConfirmarPagoActivity && Shop.textView(it, "Cafetera de goteo") != null }) {
            Shop.tap(form, "Continuar")
        }
        val thanks = Shop.after(confirm, done = { it is CajaThankYouPageActivity && Shop.textView(it, "Pedido No.") != null }) {
            Shop.tap(confirm, "Finalizar compra")
        }
        val number = Shop.textView(thanks, "Pedido No.")!!.text.toString().substringAfter("No.").trim()
        val order = Shop.server("https://csapi.shop.example/pcl/order-summary/$number", "POST", "{}").getJSONArray("data").getJSONObject(0)
        assertEquals("Monedero", order.getString("formaDePago"))
        // The wallet's balance is read back by its numeric id, which is a different field from the
        // code typed into the form.
        val left = Shop.server("https://api.shop.example/gift-table/v1/electronic-wallet/${wallet.getInt("wallet_id")}").getJSONObject("data")
        // $2,037.45 credited − $1,358.30 paid = $679.15 left in the wallet.
        assertEquals(679.15, left.getDouble("current_amount"), 0.001)
    }

    @Test
    fun pickingUpInAStoreBuysTheDetailsProductForThatStore() {
        // No address or cart is set up here: the purchase is the detail page's product alone,
        // bought for pick-up.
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
        // Tapping the store's card selects it before "continuar" goes on to the payment.
        Shop.view<View>(pickUp, R.id.cardViewTienda).performClick()
        val payment = Shop.after(pickUp, done = { it is CajaFormasPagoActivity && Shop.textView(it, "Pago en oxxo") != null && Shop.textView(it, "Total (") != null }) {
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
        // The total is a single coffee maker, $679.15, and the summary holds it as a string.
        assertEquals("679.15", order.getString("total"))
    }

    @Test
    fun aNewCardPaysInThreeMonthsAndTheNextCheckoutOffersItSaved() {
        val payment = toPayment("tarjeta@shop.example")
        val add = Shop.after(payment, done = { it is CajaTarjetaCreditoAddActivity }) { Shop.tap(payment, "Tarjeta de crédito o débito") }
        Shop.view<EditText>(add, R.id.ed_num_tarjeta).setText("4111111111111111")
        Shop.view<EditText>(add, R.id.ed_nombre).setText("Ana Torres")
        Shop.view<EditText>(add, R.id.ed_cvv).setText("123")
        // The month and year fields open dialog lists, and pick chooses a row of each by its
        // index.
        Shop.view<View>(add, R.id.ed_mes).performClick()
        pick(dialogList(), 11)
        Shop.view<View>(add, R.id.ed_anio).performClick()
        pick(dialogList(), 2)
        val billing = Shop.after(add, done = { it is CajaTarjetaCreditoDireccionActivity && Shop.textView(it, "Orizaba 15") != null }) {
            Shop.tap(add, "Continuar")
        }
        val thanks = payInThreeMonths(billing)
        assertTrue(Shop.textView(thanks, "Terminación 1111") != null)
        val number = Shop.textView(thanks, "Pedido No.")!!.text.toString().substringAfter("No.").trim()
        val order = Shop.server("https://csapi.shop.example/pcl/order-summary/$number", "POST", "{}").getJSONArray("data").getJSONObject(0)
        // The order records the way to pay by this id as well as by the months.
        assertEquals(4468, order.getInt("idFormaPago"))
        assertEquals(3, order.getInt("meses"))
        assertEquals("Preparando tu producto", order.getString("estatus_axii"))

        // the next checkout offers the saved card
        Shop.server(Shop.CART, "POST", """{"products":[{"csId":"700303","childrenSku":"0","quantity":1}]}""")
        val cart = Shop.after(thanks, done = { it is CarritoActivity && Shop.textView(it, "Cafetera de goteo") != null }) {
            // The cart is opened from the thank-you page through the router, not from a tab.
            Router.goCarrito(thanks)
        }
        val addresses = Shop.after(cart, done = { it is DireccionesEntregaActivity && Shop.textView(it, "Casa") != null }) {
            Shop.view<View>(cart, R.id.btn_comprar).performClick()
        }
        Shop.tap(addresses, "Casa")
        // With a card saved, the checkout opens the saved ways to pay instead of the plain list.
        val saved = Shop.after(addresses, done = { it is CajaFormasPagoGuardadasActivity && Shop.textView(it, "Terminación **** 1111") != null }) {
            Shop.view<View>(addresses, R.id.btn_enviar).performClick()
        }
        // The first visible view with the radio id is the top saved card's selector.
        Shop.shown(saved.window.decorView, View::class.java).first { it.id == R.id.radio }.performClick()
        // One coffee maker paid in one payment is listed as "1x $679.15MXN".
        val inOne = Shop.after(saved, done = { it is CajaMensualidadesActivity && Shop.textView(it, "1x $679.15MXN") != null }) {
            Shop.shown(saved.window.decorView, View::class.java).first { it.id == R.id.btn_enviar }.performClick()
        }
        val confirmSaved = Shop.after(inOne, done = { it is CajaConfirmarPagoActivity && Shop.textView(it, "Cafetera de goteo") != null }) {
            // Row 0 of the months list is the single payment.
            pick(Shop.view(inOne, R.id.listView), 0)
        }
        // The saved card still asks for its CVV on the confirm screen.
        Shop.view<EditText>(confirmSaved, R.id.ed_nip).setText("123")
        val thanksSaved = Shop.after(confirmSaved, done = { it is CajaThankYouPageActivity && Shop.textView(it, "Pedido No.") != null }) {
            Shop.tap(confirmSaved, "Finalizar compra")
        }
        assertTrue(Shop.textView(thanksSaved, "Terminación 1111") != null)
    }

    @Test
    fun aSavedCardEditedToANewDatePays() {
        val home = Shop.signIn("tarjeta-editada@shop.example")
        Shop.addAddress("Casa")
        val addresses = Shop.toAddresses(home, 2)
        // The card is saved while the address list is open and before "Casa" is tapped, so it
        // exists by the time the ways to pay load.
        saveCard("5555555555554444", "Ana Torres Ruiz")
        Shop.tap(addresses, "Casa")
        val saved = Shop.after(addresses, done = { it is CajaFormasPagoGuardadasActivity && Shop.textView(it, "Terminación **** 4444") != null }) {
            Shop.view<View>(addresses, R.id.btn_enviar).performClick()
        }
        val edit = Shop.after(saved, done = { it is CajaTarjetaCreditoEditarActivity && Shop.textView(it, "Ana Torres Ruiz") != null }) {
            Shop.tap(saved, "Editar")
        }
        // its date three years on, then paid in 3 months
        Shop.view<View>(edit, R.id.ed_anio).performClick()
        pick(dialogList(), 3)
        val billing = Shop.after(edit, done = { it is CajaTarjetaCreditoDireccionActivity && Shop.textView(it, "Orizaba 15") != null }) {
            Shop.tap(edit, "Continuar")
        }
        val thanks = payInThreeMonths(billing)
        assertTrue(Shop.textView(thanks, "Terminación 4444") != null)
        // the saved card holds its new date
        val csc = mapOf("csc-key" to Shop.prefs.getStringPrefVal("csc-key"))
        // single() fails when there is not exactly one card, so this also shows that the edit
        // changed the stored card and did not add a second one.
        val card = AccountFlow().call("GET", "caja/api/tarjetas", headers = csc).second!!.asJsonObject["data"].asJsonArray.single().asJsonObject
        // The card keeps its year in two digits, so a year ending in 26 plus three is expected as
        // 29.
        assertEquals((LocalDate.now().year + 3) % 100, card["anio"].asInt)
    }

    @Test
    fun aSavedCardKeptWithItsDateGoesOnAndOneWhoseYearHasPassedIsRefused() {
        val home = Shop.signIn("tarjeta-vencida@shop.example")
        Shop.addAddress("Casa")
        val addresses = Shop.toAddresses(home, 2)
        // The gateway token is kept so that the same stored card can be changed directly below.
        val token = saveCard("5555555555554444", "Ana Torres Ruiz")
        Shop.tap(addresses, "Casa")
        val saved = Shop.after(addresses, done = { it is CajaFormasPagoGuardadasActivity && Shop.textView(it, "Terminación **** 4444") != null }) {
            Shop.view<View>(addresses, R.id.btn_enviar).performClick()
        }
        // its own date (kept in two digits) is left as it is: the edit goes on to the billing address
        val edit = Shop.after(saved, done = { it is CajaTarjetaCreditoEditarActivity && Shop.textView(it, "Ana Torres Ruiz") != null }) {
            Shop.tap(saved, "Editar")
        }
        Shop.after(edit, done = { it is CajaTarjetaCreditoDireccionActivity && Shop.textView(it, "Orizaba 15") != null }) {
            Shop.tap(edit, "Continuar")
        }.let { assertTrue("billing address", it is CajaTarjetaCreditoDireccionActivity) }
        // the same card, its year last year: the edit refuses the date and goes nowhere
        AccountFlow().call("PUT", "https://api.payments.example/v1/tarjeta/$token",
            JSONObject(mapOf("expiracion_anio" to "${LocalDate.now().year - 1}")), mapOf("authorization" to "Bearer ${Shop.prefs.getTokenT1()}"))
        // The check it !== edit makes the wait skip the earlier edit screen, so a fresh screen
        // opens and reads the date just changed.
        val expired = Shop.after(saved, done = { it is CajaTarjetaCreditoEditarActivity && it !== edit && Shop.textView(it, "Ana Torres Ruiz") != null }) {
            Shop.tap(saved, "Editar")
        }
        Shop.tap(expired, "Continuar")
        // The refusal shows as an error on the month field.
        assertTrue("the date refused", Shop.idleUntil { Shop.view<TextInputLayout>(expired, R.id.txt_input_mes).error?.toString() == "El mes es incorrecto" })
        // No started activity means "Continuar" went nowhere.
        assertEquals(null, shadowOf(expired).nextStartedActivity)
    }

    @Test
    fun payPalApprovedOnItsPageBringsTheBuyerBackToPayInMonths() {
        val payment = toPayment("paypal@shop.example")
        val paypal = Shop.after(payment, done = { it is CajaPaypalActivity }) { Shop.tap(payment, "PayPal") }
        // the buyer approves on PayPal's page (the stand-in's form), which sends the browser back to the shop
        val web = Shop.view<WebView>(paypal, R.id.webView)
        // The agreement token is whatever follows "ba_token=" in the URL the WebView last loaded.
        val token = shadowOf(web).lastLoadedUrl.substringAfter("ba_token=")
        val approval = URL("https://www.shop.example/paypal/agreement").openConnection() as HttpURLConnection
        // With redirects turned off, the approval's redirect is not followed, and its Location
        // header can be read as the URL back to the shop.
        approval.instanceFollowRedirects = false
        approval.requestMethod = "POST"
        approval.doOutput = true
        // The token is sent as the form body of the approval POST.
        approval.outputStream.use { it.write("ba_token=$token".toByteArray()) }
        val back = approval.getHeaderField("Location")
        // 3 × $452.77 = $1,358.31, which is the two coffee makers' $1,358.30 split in three and
        // rounded.
        val months = Shop.after(paypal, done = { it is CajaPaypalMesesActivity && Shop.textView(it, "3 Pagos mensuales de $452.77") != null }) {
            // Handing the redirect URL to the WebView's client acts as if the browser had
            // navigated back, and the app catches that to open the months screen.
            shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, back)
        }
        val confirm = Shop.after(months, done = { it is CajaConfirmarPagoActivity && Shop.textView(it, "Pago con Paypal") != null }) {
            Shop.tap(months, "3 Pagos mensuales de $452.77")
        }
        val thanks = Shop.after(confirm, done = { it is CajaThankYouPageActivity && Shop.textView(it, "Pedido No.") != null }) {
            Shop.tap(confirm, "Finalizar compra")
        }

        val number = Shop.textView(thanks, "Pedido No.")!!.text.toString().substringAfter("No.").trim()
        val order = Shop.server("https://csapi.shop.example/pcl/order-summary/$number", "POST", "{}").getJSONArray("data").getJSONObject(0)
        assertEquals("PayPal", order.getString("formaDePago"))
        assertEquals(3, order.getInt("meses"))
    }

    @Test
    fun thePhoneBillPaysInMonthsOnceItsLineSignsIn() {
        val payment = toPayment("telmex@shop.example")
        val telmex = Shop.after(payment, done = { it is CajaTelmexActivity }) { Shop.tap(payment, "Recibo Telmex") }
        // the line first, then its password
        Shop.view<EditText>(telmex, R.id.ed_telefono).setText("5512345678")
        Shop.tap(telmex, "Continuar")
        assertTrue("the password", Shop.idleUntil { Shop.view<View>(telmex, R.id.ed_password).isShown })
        Shop.view<EditText>(telmex, R.id.ed_password).setText("secreto123")
        val months = Shop.after(telmex, done = { it is CajaMensualidadesActivity && Shop.textView(it, "3x $452.77MXN") != null }) {
            Shop.tap(telmex, "Continuar")
        }
        val confirm = Shop.after(months, done = { it is CajaConfirmarPagoActivity && Shop.textView(it, "Cafetera de goteo") != null }) {
            // Row 1 of this months list is the plan that the order then records as 3 months.
            pick(Shop.view(months, R.id.listView), 1)
        }
        val thanks = Shop.after(confirm, done = { it is CajaThankYouPageActivity && Shop.textView(it, "Pedido No.") != null }) {
            Shop.tap(confirm, "Finalizar compra")
        }

        val number = Shop.textView(thanks, "Pedido No.")!!.text.toString().substringAfter("No.").trim()
        val order = Shop.server("https://csapi.shop.example/pcl/order-summary/$number", "POST", "{}").getJSONArray("data").getJSONObject(0)
        assertEquals("Recibo Telmex", order.getString("formaDePago"))
        assertEquals(3, order.getInt("meses"))
    }

    @Test
    fun aPhoneLineWithNoPasswordRegistersItsHolderThenPaysInMonths() {
        val payment = toPayment("telmex-registro@shop.example")
        val telmex = Shop.after(payment, done = { it is CajaTelmexActivity }) { Shop.tap(payment, "Recibo Telmex") }
        // a line that the phone company's check does not know opens the holder's form
        Shop.view<EditText>(telmex, R.id.ed_telefono).setText("55123456789")
        val form = Shop.after(telmex, done = { it is CajaTelmexFormularioActivity }) { Shop.tap(telmex, "Continuar") }
        Shop.view<EditText>(form, R.id.ed_nombre).setText("Ana Torres")
        // The postal code starts a lookup of its places, and the wait below ends once the form is
        // ready to submit.
        Shop.view<EditText>(form, R.id.ed_cp).setText("06700")
        assertTrue("the postal code's places", Shop.idleUntil { Shop.textView(form, "Agregar dirección") != null })
        Shop.view<View>(form, R.id.ed_scolonia).performClick()
        // The first place from the lookup's list is picked.
        pick(dialogList(), 0)
        Shop.view<EditText>(form, R.id.ed_calle).setText("Orizaba")
        Shop.view<EditText>(form, R.id.ed_numero_exterior).setText("15")
        val months = Shop.after(form, done = { it is CajaMensualidadesActivity && Shop.textView(it, "3x $452.77MXN") != null }) {
            Shop.tap(form, "Agregar dirección")
        }
        val confirm = Shop.after(months, done = { it is CajaConfirmarPagoActivity && Shop.textView(it, "Cafetera de goteo") != null }) {
            pick(Shop.view(months, R.id.listView), 1)
        }
        val thanks = Shop.after(confirm, done = { it is CajaThankYouPageActivity && Shop.textView(it, "Pedido No.") != null }) {
            Shop.tap(confirm, "Finalizar compra")
        }
        val number = Shop.textView(thanks, "Pedido No.")!!.text.toString().substringAfter("No.").trim()
        val order = Shop.server("https://csapi.shop.example/pcl/order-summary/$number", "POST", "{}").getJSONArray("data").getJSONObject(0)
        assertEquals("Recibo Telmex", order.getString("formaDePago"))
        assertEquals(3, order.getInt("meses"))
    }

    /** Saves card [pan] as the card form does: the gateway keeps it for the checkout's client, then the checkout links it. */
    private fun saveCard(pan: String, name: String): String {
        val flow = AccountFlow()
        val csc = mapOf("csc-key" to Shop.prefs.getStringPrefVal("csc-key"))
        // The checkout's client id for this user is what the gateway stores the card under.
        val client = flow.call("POST", "caja/api/cliente", "{}", csc).second!!.asJsonObject["data"].asJsonObject["clienteT1"].asString
        // The card expires in December of next year, so it is valid when it is saved.
        val card = JSONObject(mapOf("pan" to pan, "nombre" to name, "expiracion_mes" to "12",
            "expiracion_anio" to "${LocalDate.now().year + 1}", "cvv2" to "123", "cliente_id" to client))
        // The gateway returns a token for the stored card, which the checkout then links and the
        // caller may use to change the card.
        val token = flow.call("POST", "https://api.payments.example/v1/tarjeta", card, mapOf("authorization" to "Bearer ${Shop.prefs.getTokenT1()}"))
            .second!!.asJsonObject["data"].asJsonObject["tarjeta"].asJsonObject["token"].asString
        // Linking the token with the checkout is what makes the card show among the saved ways to
        // pay.
        flow.call("POST", "caja/api/tarjetaPagos", JSONObject(mapOf("token" to token)), csc)
        return token
    }

    /** From a card's billing screen: the shipping address as the card's, 3 months of $452.77, the CVV, and the order's thank-you page. */
    private fun payInThreeMonths(billing: Activity): Activity {
        // Ticking the box makes the card's billing address the shipping address.
        Shop.view<CheckBox>(billing, R.id.checkBox).isChecked = true
        val months = Shop.after(billing, done = { it is CajaMensualidadesActivity && Shop.textView(it, "3x $452.77MXN") != null }) {
            Shop.tap(billing, "Aceptar")
        }
        val confirm = Shop.after(months, done = { it is CajaConfirmarPagoActivity && Shop.textView(it, "Cafetera de goteo") != null }) {
            pick(Shop.view(months, R.id.listView), 1)
        }
        // The card's CVV is typed on the confirm screen before "Finalizar compra".
        Shop.view<EditText>(confirm, R.id.ed_nip).setText("123")
        return Shop.after(confirm, done = { it is CajaThankYouPageActivity && Shop.textView(it, "Pedido No.") != null }) {
            Shop.tap(confirm, "Finalizar compra")
        }
    }

    /**
     * Only the most recently shown dialog is searched, and requireNotNull fails if it has no list.
     */
    private fun dialogList(): ListView = requireNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.listView))

    /** Taps row [position] of [list]. */
    private fun pick(list: ListView, position: Int) {
        // getView with no view to reuse builds a fresh row, so the click carries a real row view
        // together with its position and its id.
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        // The condition never holds, so the wait runs its full length and lets the click's queued
        // work finish.
        Shop.idleUntil(300) { false }
    }
}
