package com.melvirel.claroshop

import android.widget.TextView
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.ui.credito.aceptarCredito.AceptarCreditoCSActivity
import com.melvirel.claroshop.ui.credito.usuarioConCredito.CreditoActivity
import com.melvirel.claroshop.ui.home.HomeActivity
import com.melvirel.claroshop.ui.otp.OtpCodeConfirmationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Job 36: a granted line is accepted with the code sent to the phone. */
@RunWith(AppRunner::class)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowIncodeWelcomeInitProvider::class],
    instrumentedPackages = [INCODE_INIT_PROVIDER]
)
class CreditAcceptOfferTest {

    @Test
    fun theOfferIsAcceptedWithThePhoneCodeAndTheAccountOpens() {
        val flow = CreditFlow()
        flow.signIn("elena.oferta@shop.example")
        flow.grantCredit(accept = false)
        // the next sign-in reads the account: the line offered is what is available
        flow.signIn("elena.oferta@shop.example")
        // the first sign-in already meets the sign-in's wait: go on once this one has ended at home
        flow.reach(HomeActivity::class.java)
        flow.until("the offer's line read") { flow.prefs.getDoublePrefVal("credit_available") > 0 }

        RouterCredito.goAceptarCredito(flow.current, 20)
        val offer = flow.reach(AceptarCreditoCSActivity::class.java)
        assertTrue(offer.creditView<TextView>(R.id.tv_credito).text.contains("15,000"))
        val sent = flow.messageCount()
        flow.click(offer.findViewById(R.id.btn))
        val otp = flow.reach(OtpCodeConfirmationActivity::class.java)
        val code = flow.codeAfter(sent)
        assertEquals("one code sent, one code screen", listOf(sent + 1, otp), listOf(flow.messageCount(), flow.current))

        flow.typeCode(otp, code)
        flow.until("the offer accepted") { flow.call("GET", "https://api.shop.example/app/v1/claroshop-credit").first == 200 }
        val account = flow.reach(CreditoActivity::class.java)
        flow.until("the credit available shown") { account.creditView<TextView>(R.id.tvCreditAvailable).text.contains("15,000") }
        assertTrue(flow.prefs.getBooleanPrefVal("credit_accept"))
    }
}
