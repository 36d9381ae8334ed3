/*
 * Checks the credit account screens that RouterCredito.goCreditoMiddleware opens for a user whose
 * line has been granted and accepted. The screens are the amount left after a credit purchase, the
 * movements list, a month's statement download, adding the most recently viewed product to the
 * cart, and the overdue screen after the credit clock moves back 55 days. A CreditFlow carries
 * each test: signIn and grantCredit set up the account, call reads or changes server state, and
 * reach, click and until move through the screens.
 */
package com.melvirel.claroshop

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.ui.carrito.CarritoActivity
import com.melvirel.claroshop.ui.credito.usuarioConCredito.CreditoActivity
import com.melvirel.claroshop.ui.credito.usuarioConCredito.CreditoVencidoActivity
import com.melvirel.claroshop.ui.credito.usuarioConCredito.resumen.AccountStatementsActivity
import com.melvirel.claroshop.ui.credito.usuarioConCredito.resumen.ResumeCreditActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.util.UUID

/** Job 37: the credit account's summary, its movements and its statements. */
@RunWith(AppRunner::class)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowIncodeWelcomeInitProvider::class],
    instrumentedPackages = [INCODE_INIT_PROVIDER]
)
class CreditAccountTest {

    @Test
    fun theAccountShowsWhatIsLeftItsPurchasesAndTheMonthsStatement() {
        val flow = CreditFlow()
        flow.signIn("gloria.cuenta@shop.example")
        flow.grantCredit(accept = true)
        val order = flow.unpaidOrder()
        // The purchase on credit should lower the available amount below the granted line.
        flow.buyOnCredit(order)

        RouterCredito.goCreditoMiddleware(flow.current)
        val account = flow.reach(CreditoActivity::class.java)
        // The text must be non-empty and must no longer show 15,000, the line as granted, so an
        // unchanged figure fails.
        flow.until("the credit left shown") {
            account.creditView<TextView>(R.id.tvCreditAvailable).text.let { it.isNotEmpty() && !it.contains("15,000") }
        }

        flow.click(account.findViewById(R.id.idFABMovements))
        val movements = flow.reach(ResumeCreditActivity::class.java)
        // The purchase is found by its order id inside any text of the movements screen.
        flow.until("the purchase listed") { flow.texts(movements).any { it.contains(order) } }

        // Both floating buttons are clicked on the account activity itself, which stays in the
        // flow behind the screens it opens.
        flow.click(account.findViewById(R.id.idFABStatements))
        val statements = flow.reach(AccountStatementsActivity::class.java)
        val months = statements.creditView<RecyclerView>(R.id.rvDatas)
        // childCount counts laid-out rows, so once it is above 0, getChildAt(0) is the first month
        // shown.
        flow.until("the months listed") { months.childCount > 0 }
        flow.click(months.getChildAt(0).findViewById(R.id.ly_root))
        // Opening a month reaches ResumeCreditActivity again. The download control is looked up on
        // that new instance.
        val month = flow.reach(ResumeCreditActivity::class.java)
        flow.click(month.findViewById(R.id.lyDownload))
        // Only an ACTION_VIEW intent with type application/pdf counts. A matching URI without that
        // type does not.
        flow.until("the statement opened") { flow.external.any { i -> i.action == Intent.ACTION_VIEW && i.type == "application/pdf" } }
        assertTrue(flow.dialogTexts().isEmpty())
    }

    @Test
    fun theAccountAddsTheNewestViewedProductToTheCart() {
        val flow = CreditFlow()
        // The random eight-character suffix makes the address differ on every run.
        flow.signIn("gloria.visto-${UUID.randomUUID().toString().take(8)}@shop.example")
        flow.grantCredit(accept = true)
        // Product 700303 is recorded as viewed before the account screen loads.
        flow.call("POST", "https://api.shop.example/pixel-tracking/api/v1", """{"productId":"700303"}""")

        RouterCredito.goCreditoMiddleware(flow.current)
        val account = flow.reach(CreditoActivity::class.java)
        flow.until("the viewed product offered") { account.creditView<View>(R.id.btnAddCarrito).isShown }
        flow.click(account.findViewById(R.id.btnAddCarrito))
        flow.reach(CarritoActivity::class.java)
        // The response body is turned into text so the product id can be searched in it. The body
        // also serves as the assertion message.
        val cart = flow.call("GET", "https://csapi.shop.example/cart/api/v1?hidrate=true").second.toString()
        assertTrue(cart, cart.contains("700303"))
    }

    @Test
    fun aPurchaseUnpaidPastItsPaymentDayOpensTheOverdueAccount() {
        val flow = CreditFlow()
        flow.signIn("rosa.vencida-${UUID.randomUUID().toString().take(8)}@shop.example")
        flow.grantCredit(accept = true)
        flow.buyOnCredit(flow.unpaidOrder())
        // the back office moves the credit's clock back 55 days: a cut bills the purchase and its payment day passes
        flow.call("POST", "https://api.shop.example/__shop-server/credit-clock", """{"noInternet":"${flow.prefs.getStringPrefVal("no_internet")}","days":55}""")

        RouterCredito.goCreditoMiddleware(flow.current)
        val overdue = flow.reach(CreditoVencidoActivity::class.java)
        // A text starting "Pago vencido el" is what marks the payment as overdue.
        flow.until("the payment overdue") { flow.texts(overdue).any { it.startsWith("Pago vencido el") } }
    }
}
