/*
 * Robolectric tests that pay a credit balance through the app's screens, driven by a CreditFlow.
 * Each test signs a user in, grants and accepts a credit and buys an order on it, so the account
 * owes something. It then goes from the account's "Pagar" button to an amount and a way to pay.
 * Results are checked on screen and also against the services, by calling the same endpoints the
 * app calls with the signed-in token. toSavedCards holds the route that the card tests share.
 * Waits go through CreditFlow.until or reach, which idle the main looper and start each screen the
 * app opens; the profiling test builds its screen by hand, so that work stays pending.
 */
package com.melvirel.claroshop

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textfield.TextInputLayout
import com.melvirel.claroshop.models.ModelCreditCard
import com.melvirel.claroshop.models.ModelCreditoAccountData
import com.melvirel.claroshop.models.ModelCreditoPayment
import com.melvirel.claroshop.models.ModelCreditoPaymentPlan
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.caja.formasPago.tc.CajaTarjetaCreditoAddActivity
import com.melvirel.claroshop.ui.caja.formasPago.tc.CajaTarjetaCreditoDireccionAddActivity
import com.melvirel.claroshop.ui.credito.pagarCredito.pagos.CreditoTarjetasCreditoActivity
import com.melvirel.claroshop.ui.credito.pagarCredito.pagos.tc.creditoAgregarTarjetas.CreditoDireccionesListActivity
import com.melvirel.claroshop.ui.credito.pagarCredito.pagos.tc.creditoPagarConTarjetas.PagarTarjetaCreditoActivity
import com.melvirel.claroshop.ui.credito.pagarCredito.pagos.tc.creditoPagarConTarjetas.PagoExitosoActivity
import android.widget.TextView
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.ui.credito.usuarioConCredito.CreditoActivity
import com.melvirel.claroshop.ui.credito.pagarCredito.pagos.CreditoPagoSpeiActivity
import com.melvirel.claroshop.ui.credito.pagarCredito.pagos.CreditoPagoTiendaActivity
import com.melvirel.claroshop.ui.credito.pagarCredito.seleccionarMonto.SeleccionarFormaPagoActivity
import com.melvirel.claroshop.ui.credito.pagarCredito.seleccionarMonto.SeleccionarMontoPagarActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 38: paying the credit, an amount of one's choice, with a saved card or by SPEI to the account's interbank number or at a store. */
@RunWith(AppRunner::class)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowIncodeWelcomeInitProvider::class],
    instrumentedPackages = [INCODE_INIT_PROVIDER]
)
class CreditPaymentTest {

    /** Signs [email] in with a credit bought on and a saved card, and goes from the account's "Pagar" with [amount] to its cards. */
    private fun toSavedCards(flow: CreditFlow, email: String, amount: String): Activity {
        // The order matters: buyOnCredit pays with a credit that grantCredit has granted and
        // accepted, and savedCard files the card under the idUser that signIn left in the
        // preferences.
        flow.signIn(email)
        flow.grantCredit(accept = true)
        flow.buyOnCredit(flow.unpaidOrder())
        flow.savedCard()
        RouterCredito.goCreditoMiddleware(flow.current)
        val account = flow.reach(CreditoActivity::class.java)
        // The account screen writes account_number into the preferences once it has loaded.
        // Waiting for it means "Pagar" is tapped on a loaded account.
        flow.until("the account loaded") { flow.prefs.getStringPrefVal("account_number").isNotEmpty() }
        Shop.tap(account, "Pagar")
        val choice = flow.reach(SeleccionarMontoPagarActivity::class.java)
        // The other-amount option has to be chosen before edOtherPay is typed into. Without it,
        // the pay button sees no amount (see the "cantidad mínima" check below).
        flow.click(choice.findViewById(R.id.lyOtherPay))
        choice.creditView<EditText>(R.id.edOtherPay).setText(amount)
        flow.click(choice.findViewById(R.id.btnPayAdvance))
        val cards = flow.reach(CreditoTarjetasCreditoActivity::class.java)
        // The pager goes past one page only once a card is listed next to its other page. With the
        // single card from savedCard, the count is 2.
        flow.until("the saved card shown") { (cards.creditView<ViewPager2>(R.id.viewpager).adapter?.itemCount ?: 0) > 1 }
        return cards
    }

    /**
     * SPEI and store payments need no saved card, so this test repeats the route to the amount
     * screen by hand instead of calling toSavedCards.
     */
    @Test
    fun anAmountOfOnesChoiceIsPaidBySpeiOrAtAStore() {
        val flow = CreditFlow()
        flow.signIn("hugo.pago@shop.example")
        flow.grantCredit(accept = true)
        flow.buyOnCredit(flow.unpaidOrder())

        RouterCredito.goCreditoMiddleware(flow.current)
        val account = flow.reach(CreditoActivity::class.java)
        flow.until("the account loaded") { flow.prefs.getStringPrefVal("account_number").isNotEmpty() }
        Shop.tap(account, "Pagar")
        val amount = flow.reach(SeleccionarMontoPagarActivity::class.java)
        // Paying with no amount chosen must be refused by a dialog. dialogTexts reads only the
        // dialogs of the screen on top.
        flow.click(amount.findViewById(R.id.btnPayAdvance))
        assertTrue("nothing to pay is refused", flow.dialogTexts().any { it.contains("cantidad mínima") })

        flow.click(amount.findViewById(R.id.lyOtherPay))
        amount.creditView<EditText>(R.id.edOtherPay).setText("150")
        flow.click(amount.findViewById(R.id.btnPayAdvance))
        val ways = flow.reach(SeleccionarFormaPagoActivity::class.java)
        // The amount typed as "150" must come back formatted with two decimals on the way-to-pay
        // screen.
        assertTrue(ways.creditView<TextView>(R.id.tvAmountToPay).text.contains("150.00"))

        flow.click(ways.findViewById(R.id.tvTitleSpei))
        val spei = flow.reach(CreditoPagoSpeiActivity::class.java)
        // The wait ends once the shown CLABE has 18 characters, the length of that interbank
        // number.
        flow.until("the CLABE shown") { spei.creditView<TextView>(R.id.clabe).text.length == 18 }
        // The test asks the services for the SPEI account of the same account_number and expects
        // the screen to show exactly that account.
        val given = flow.call("POST", "https://api.shop.example/t1pagos/v2/cards/spei-account",
            """{"account_number":"${flow.prefs.getStringPrefVal("account_number")}"}""").second["data"].asJsonObject["account"].asString
        assertEquals(given, spei.creditView<TextView>(R.id.clabe).text.toString())

        // This clicks a view on the way-to-pay screen, which is still held even though the SPEI
        // screen is on top. reach then follows the store screen that it starts.
        flow.click(ways.findViewById(R.id.tvTitleStore))
        val store = flow.reach(CreditoPagoTiendaActivity::class.java)
        assertEquals("the card's number to pay at the store", flow.prefs.getStringPrefVal("card_number"),
            store.creditView<TextView>(R.id.clabe).text.toString())
    }

    /**
     * Pays 200 with the card that savedCard stored. The CVV typed is the cvv2 that card was saved
     * with.
     */
    @Test
    fun anAmountIsPaidWithASavedCard() {
        val flow = CreditFlow()
        val cards = toSavedCards(flow, "irma.tarjeta@shop.example", "200")
        flow.click(cards.findViewById(R.id.btn_comenzar))
        val pay = flow.reach(PagarTarjetaCreditoActivity::class.java)
        requireNotNull(pay.creditView<TextInputLayout>(R.id.tilCvv).editText).setText("123")
        flow.click(pay.findViewById(R.id.btnPay))
        flow.reach(PagoExitosoActivity::class.java)

        // card_ending and no_internet are the preferences that grantCredit set. The movement must
        // be an "Abono" of exactly 200.0, which a double compares exactly.
        val movements = flow.call("GET", "https://api.shop.example/credito-sears/v1/cards/${flow.prefs.getStringPrefVal("card_ending")}" +
            "/movements?NoInternet=${flow.prefs.getStringPrefVal("no_internet")}").second["movimientos"].asJsonArray
        assertTrue("the payment on the account", movements.any { it.asJsonObject["descripcion"].asString == "Abono" && it.asJsonObject["importe"].asDouble == 200.0 })
    }

    /**
     * The pay screen is built and only created, outside CreditFlow, so its pending main-looper
     * work, such as the device profiling, has not run when Pagar is first tapped. The intent it is
     * built from is the one the cards screen queued; since no until ran after the click, it has
     * not been consumed. performClick here does not idle, unlike flow.click.
     */
    @Test
    fun aCardPaymentTappedBeforeTheDeviceProfilingEndsCarriesItsSession() {
        val flow = CreditFlow()
        val cards = toSavedCards(flow, "ivan.perfil@shop.example", "200")
        flow.click(cards.findViewById(R.id.btn_comenzar))
        // the CVV typed and Pagar tapped at once, while the screen's device profiling still runs
        val pay = Robolectric.buildActivity(PagarTarjetaCreditoActivity::class.java, shadowOf(flow.app).nextStartedActivity).create().get()
        val payment = pay.intent.getSerializableExtra("modelPaymentCredit") as ModelCreditoPayment
        requireNotNull(pay.creditView<TextInputLayout>(R.id.tilCvv).editText).setText("123")
        pay.creditView<View>(R.id.btnPay).performClick()
        // sentEarly is the fingerprint on the payment read from the screen's intent right after
        // the first tap. The second tap, made after the looper has run, must leave that value
        // unchanged.
        val sentEarly = payment.device_fingerprint
        // once the profiling has ended
        shadowOf(Looper.getMainLooper()).idle()
        pay.creditView<View>(R.id.btnPay).performClick()
        assertEquals("the device fingerprint of the early tap", payment.device_fingerprint, sentEarly)
    }

    /**
     * Opens the credit's billing-address form directly, with a card and a payment whose plan
     * amount is 200.0. The user signed in here has no gateway client, and the test expects saving
     * the address to reach the cards screen.
     */
    @Test
    fun anotherCardsNewAddressRegistersAUserTheGatewayDoesNotKnowAndGoesOnToTheCards() {
        val flow = CreditFlow()
        flow.signIn("karla.direccion@shop.example")
        // the card's new billing address, as the credit's address list opens it, for a user with no gateway client yet
        Router.goTarjetaCreditoDireccionAdd(flow.current, 0,
            ModelCreditCard("KARLA DIRECCION", "5555555555554444", "321", "12", "35"),
            ModelCreditoPayment(ModelCreditoAccountData(payment_plans = arrayListOf(ModelCreditoPaymentPlan(amount = 200.0)))))
        val form = flow.reach(CajaTarjetaCreditoDireccionAddActivity::class.java)
        form.creditView<EditText>(R.id.ed_cp).setText("06700")
        // The municipality is filled only after the postal code is resolved. Until then the colony
        // list is not there to pick from.
        flow.until("the postal code's colonies") { form.creditView<EditText>(R.id.ed_municipio).text.isNotEmpty() }
        flow.click(form.findViewById(R.id.ed_colonia)); flow.pick(0)
        form.creditView<EditText>(R.id.ed_calle).setText("Orizaba")
        form.creditView<EditText>(R.id.ed_numero_exterior).setText("15")
        flow.click(form.findViewById(R.id.btn_pay))
        // seen records the top screen's class name at each check that until makes. The assert then
        // fails if the general error page was one of them.
        val seen = mutableListOf<String>()
        flow.until("the cards") { seen += it.javaClass.simpleName; it is CreditoTarjetasCreditoActivity }
        assertFalse("the general error page opened as well: $seen", "GeneralErrorActivity" in seen)
    }

    @Test
    fun anAmountIsPaidWithAnotherCard() {
        val flow = CreditFlow()
        val cards = toSavedCards(flow, "jorge.otratarjeta@shop.example", "250")
        // The add-card button goes first to the way-to-pay choice, and from there to the card
        // form.
        flow.click(cards.findViewById(R.id.btnAddCar))

        val ways = flow.reach(SeleccionarFormaPagoActivity::class.java)
        flow.click(ways.findViewById(R.id.tvTitleCards))
        val add = flow.reach(CajaTarjetaCreditoAddActivity::class.java)
        add.creditView<EditText>(R.id.ed_num_tarjeta).setText("5555555555554444")
        add.creditView<EditText>(R.id.ed_nombre).setText("JORGE OTRA TARJETA")
        // Both are positions in the month and year list dialogs, picked through CreditFlow.pick.
        flow.click(add.findViewById(R.id.ed_mes)); flow.pick(11)
        flow.click(add.findViewById(R.id.ed_anio)); flow.pick(3)
        add.creditView<EditText>(R.id.ed_cvv).setText("321")
        Shop.tap(add, "Continuar")
        val addresses = flow.reach(CreditoDireccionesListActivity::class.java)
        flow.until("the addresses") { addresses.findViewById<View>(R.id.chb_select_address) != null }
        flow.click(addresses.findViewById(R.id.chb_select_address))
        // "Elegir dirección" is waited for after the checkbox is ticked, before it is tapped.
        flow.until("the address picked") { Shop.textView(addresses, "Elegir dirección") != null }
        Shop.tap(addresses, "Elegir dirección")

        // The identity check makes the wait end on a newly started cards screen, not on the
        // earlier instance.
        val again = flow.until("the cards again") { it is CreditoTarjetasCreditoActivity && it !== cards }
        val pager = again.creditView<ViewPager2>(R.id.viewpager)
        // Two cards plus the pager's other page make the count 3, so more than 2 means both cards
        // are listed.
        flow.until("both cards shown") { (pager.adapter?.itemCount ?: 0) > 2 }
        // The test expects page 1 to be the new card: it types that card's CVV 321 and then looks
        // for a movement ending in 4444.
        pager.currentItem = 1
        flow.click(again.findViewById(R.id.btn_comenzar))
        val pay = flow.reach(PagarTarjetaCreditoActivity::class.java)
        requireNotNull(pay.creditView<TextInputLayout>(R.id.tilCvv).editText).setText("321")
        flow.click(pay.findViewById(R.id.btnPay))
        flow.reach(PagoExitosoActivity::class.java)

        val movements = flow.call("GET", "https://api.shop.example/credito-sears/v1/cards/${flow.prefs.getStringPrefVal("card_ending")}" +
            "/movements?NoInternet=${flow.prefs.getStringPrefVal("no_internet")}").second["movimientos"].asJsonArray
        assertTrue("paid with the other card", movements.any { it.asJsonObject["transaction_description"].asString.endsWith("4444") &&
            it.asJsonObject["importe"].asDouble == 250.0 })
    }
}
