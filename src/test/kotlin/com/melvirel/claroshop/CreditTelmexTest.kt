/*
 * A Robolectric test of the phone company's credit through CreditFlow: the user signs in to the
 * shop, then validates the line with a phone and password. It answers three questions and checks
 * the limit and available credit that the questionnaire produces.
 */
package com.melvirel.claroshop

import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.miCuenta.telmex.DatosTelmexActivity
import com.melvirel.claroshop.ui.miCuenta.telmex.FormularioCreditoTelmexActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Job 40: the phone company's credit line, signed in with the line, set by its questionnaire. */
@RunWith(AppRunner::class)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowIncodeWelcomeInitProvider::class],
    instrumentedPackages = [INCODE_INIT_PROVIDER]
)
class CreditTelmexTest {

    @Test
    fun theLineSignsInAnswersTheQuestionsAndShowsItsCredit() {
        val flow = CreditFlow()
        flow.signIn("ivan.telmex@shop.example")

        Router.goCreditoTelmex(flow.current, flow.prefs)
        val login = flow.reach(DatosTelmexActivity::class.java)
        // The form's phone field must be shown before anything is typed into it.
        flow.until("the sign-in form") { login.creditView<EditText>(R.id.ed_telefono).isShown }
        login.creditView<EditText>(R.id.ed_telefono).setText("5544332211")
        login.creditView<EditText>(R.id.ed_password).setText("contrasena1")
        flow.click(login.findViewById(R.id.btn_validar))

        val form = flow.reach(FormularioCreditoTelmexActivity::class.java)
        val questions = form.creditView<android.view.ViewGroup>(R.id.ly_form)
        // Exactly three question rows are expected before answering.
        flow.until("the questions") { questions.childCount == 3 }
        for (i in 0 until questions.childCount) {
            // The first row gets "no" and every later row gets "yes".
            flow.click(questions.getChildAt(i).findViewById<RadioButton>(if (i == 0) R.id.radio_no else R.id.radio_si))
        }
        flow.click(form.findViewById(R.id.btn_continuar))
        // two answers yes: $1,500 and $1,500 for each yes
        flow.until("the line's credit") { form.creditView<TextView>(R.id.tv_credito_limite).text.contains("4,500") }
        assertTrue(form.creditView<TextView>(R.id.tv_credito_disponible).text.contains("4,500"))
    }
}
