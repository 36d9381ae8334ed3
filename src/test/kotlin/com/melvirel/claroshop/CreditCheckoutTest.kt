/*
 * Pays an unpaid order with credit by routing the link checkout/{order} through
 * RouterAction.validateUrl. The second plan is picked, the phone code is confirmed, and the order
 * number must show on the success screen while one 3-month movement appears on the card. A second
 * test checks that a plan beyond the credit left is refused and the months screen stays open. A
 * third starts the success screen directly with a payment whose installments text has no ** marks.
 */
package com.melvirel.claroshop

import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.models.ModelDataPayment
import com.melvirel.claroshop.models.ModelTemplatePayment
import com.melvirel.claroshop.router.RouterAction
import com.melvirel.claroshop.ui.credito.checkout.CheckoutMensualidadesActivity
import com.melvirel.claroshop.ui.credito.checkout.CheckoutSuccessPayActivity
import com.melvirel.claroshop.ui.credito.checkout.otpCheckout.CheckoutCodeConfirmationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Job 39: an order of the shop paid with credit from the link checkout/{order}, in months, with the code sent to the phone. */
@RunWith(AppRunner::class)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowIncodeWelcomeInitProvider::class],
    instrumentedPackages = [INCODE_INIT_PROVIDER]
)
class CreditCheckoutTest {

    @Test
    fun theOrderOfTheLinkIsPaidInMonthsWithTheCodeSentToThePhone() {
        val flow = CreditFlow()
        flow.signIn("fabiola.checkout@shop.example")
        flow.grantCredit(accept = true)
        val order = flow.unpaidOrder()

        RouterAction.validateUrl(flow.current, "https://www.shop.example/checkout/$order", null, flow.prefs)
        val months = flow.reach(CheckoutMensualidadesActivity::class.java)
        val plans = months.creditView<RecyclerView>(R.id.recyclerView)
        // Both the adapter and the laid-out rows must exceed one, so getChildAt(1), the second
        // plan, exists.
        flow.until("the months offered") { (plans.adapter?.itemCount ?: 0) > 1 && plans.childCount > 1 }
        flow.click(plans.getChildAt(1))
        val sent = flow.messageCount()
        flow.click(months.findViewById(R.id.btnPayNow))

        val otp = flow.reach(CheckoutCodeConfirmationActivity::class.java)
        flow.typeCode(otp, flow.codeAfter(sent))
        val done = flow.reach(CheckoutSuccessPayActivity::class.java)
        flow.settle()
        // The texts are also the assertion message, so a failure prints what was shown.
        assertTrue(flow.texts(done).toString(), flow.texts(done).any { it.contains(order) })

        // Exactly one movement must be in 3 months. card_ending and no_internet are read from
        // prefs to build the path, and a movement without "mensualidades" makes asInt throw.
        assertEquals("a 3-month purchase on the account", 1, flow.call("GET", "https://api.shop.example/credito-sears/v1/cards/" +
            "${flow.prefs.getStringPrefVal("card_ending")}/movements?NoInternet=${flow.prefs.getStringPrefVal("no_internet")}")
            .second["movimientos"].asJsonArray.count { it.asJsonObject["mensualidades"].asInt == 3 })
    }

    @Test
    fun aPlanBeyondTheCreditLeftIsNotPaid() {
        val flow = CreditFlow()
        flow.signIn("gabriel.insuficiente@shop.example")
        // Income "2" and product 700103 are used so that the first plan exceeds the credit left.
        flow.grantCredit(accept = true, income = "2")
        val order = flow.unpaidOrder("700103")

        RouterAction.validateUrl(flow.current, "https://www.shop.example/checkout/$order", null, flow.prefs)
        val months = flow.reach(CheckoutMensualidadesActivity::class.java)
        val plans = months.creditView<RecyclerView>(R.id.recyclerView)
        flow.until("the months offered") { plans.childCount > 0 }
        flow.click(plans.getChildAt(0))
        flow.click(months.findViewById(R.id.btnPayNow))
        flow.until("the plan refused") { flow.dialogTexts().any { it.contains("Crédito insuficiente") } }
        // assertEquals compares the instances, so after the refusal the current screen must still
        // be this months activity.
        assertEquals(months, flow.current)
    }

    @Test
    fun aPaymentWhoseInstallmentsTextHasNoBoldPartIsShown() {
        val flow = CreditFlow()
        // The installments text carries no ** marks, while the external id does, so only the id
        // has a bold part.
        val payment = ModelDataPayment(ModelTemplatePayment(title = "¡Pago exitoso!", installmenst = "Pago en una exhibición",
            externalID = "**A1B2C3**", buttonUrl = "https://www.shop.example/", store = "Tienda"), success = true)
        val done = flow.start(CheckoutSuccessPayActivity::class.java) {
            putExtra("responsePayment", payment)
            putExtra("nameStore", "Tienda")
        }
        flow.settle()
        // The installments text must still be shown at the start of some text.
        assertTrue(flow.texts(done).toString(), flow.texts(done).any { it.startsWith("Pago en una exhibición") })
    }
}
