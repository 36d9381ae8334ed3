/*
 * Runs RouterCredito.validateStateCredito from different users' states and checks where it leads.
 * A user without credit reaches the landing and then the application start. A user with a line
 * reaches the account. A blocked user reaches a refusal notice. A visitor is sent to the realm's
 * login page and, after signing in, comes back to a new landing. Each user runs in a CreditFlow,
 * and every step waits with reach or until.
 */
package com.melvirel.claroshop

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsService
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.ui.credito.notificaciones.NotificacionesCreditoActivity
import com.melvirel.claroshop.ui.credito.solicitudcredito.LandingSolicitudCreditoActivity
import com.melvirel.claroshop.ui.credito.usuarioConCredito.CreditoActivity
import com.melvirel.claroshop.ui.credito.usuarioSincredito.CreditoValidateStatusActivity
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.AntesDeEmpezarctivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 34: the credit menu's router sends each user where their credit stands. */
@RunWith(AppRunner::class)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowIncodeWelcomeInitProvider::class],
    instrumentedPackages = [INCODE_INIT_PROVIDER]
)
class CreditEntryTest {

    @Test
    fun aUserWithoutCreditIsLedThroughTheStatusCheckToTheApplication() {
        val flow = CreditFlow()
        flow.signIn("ana.sincredito@shop.example")

        // With no line, the router opens the status check first, which then leads to the landing.
        RouterCredito.validateStateCredito(flow.current, flow.prefs)
        flow.reach(CreditoValidateStatusActivity::class.java)
        val landing = flow.reach(LandingSolicitudCreditoActivity::class.java)
        flow.click(landing.findViewById(R.id.cv_init_request))

        val start = flow.reach(AntesDeEmpezarctivity::class.java)
        // The greeting must begin with the user's first name, "Ana".
        assertTrue(start.creditView<TextView>(R.id.tv_antes_de_empezar).text.startsWith("Ana"))
    }

    @Test
    fun aUserWithALineGoesToTheAccountAndABlockedOneIsToldWhy() {
        val flow = CreditFlow()
        // The value signIn returns is kept so the second sign-in can be told apart through the
        // idUser pref.
        val beto = flow.signIn("beto.concredito@shop.example")
        flow.grantCredit(accept = true)
        RouterCredito.validateStateCredito(flow.current, flow.prefs)
        flow.reach(CreditoActivity::class.java)

        val blocked = CreditFlow()
        blocked.signIn("carla.bloqueada@shop.example")
        // Beto's session already meets the sign-in's wait: go on once Carla's account has taken its place
        blocked.until("Carla signed in") { blocked.prefs.getStringPrefVal("idUser") != beto }
        val id = blocked.prefs.getStringPrefVal("idUser")
        // The request-block call is made with the user id read from prefs.
        blocked.call("POST", "https://api.shop.example/sol-claro/solicitudes-claro/v1/request-block?externalId=$id", "{}")
        RouterCredito.validateStateCredito(blocked.current, blocked.prefs)
        blocked.reach(CreditoValidateStatusActivity::class.java)
        val refusal = blocked.reach(NotificacionesCreditoActivity::class.java)
        // The refusal is confirmed by a text containing "no podemos continuar".
        blocked.until("the refusal shown") { blocked.texts(refusal).any { it.contains("no podemos continuar") } }
    }

    @Test
    fun aVisitorSignsInFromTheLandingAndComesBackToTheCreditRouter() {
        val flow = CreditFlow()
        // no browser on this host offers custom tabs: binding to one fails, as on a phone without it
        shadowOf(flow.app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        // The router is called from a bare Activity before any sign-in, so it treats the user as a
        // visitor.
        RouterCredito.validateStateCredito(Robolectric.buildActivity(Activity::class.java).setup().get(), flow.prefs)
        val landing = flow.reach(LandingSolicitudCreditoActivity::class.java)
        flow.click(landing.findViewById(R.id.btn_login))
        // orEmpty covers intents without data. The login page is recognised by the OpenID Connect
        // auth path.
        flow.until("the realm's login page opened") { flow.external.any { it.dataString.orEmpty().contains("/protocol/openid-connect/auth") } }

        flow.signIn("hector.visitante@shop.example", fromAScreen = true)
        // back through the credit router (no credit yet: the status check sends the user to the landing again, signed in)
        val again = flow.until("the landing again") { it is LandingSolicitudCreditoActivity && it !== landing }
        // After sign-in the landing hides its login button.
        assertTrue(!again.creditView<View>(R.id.btn_login).isShown)
        flow.click(again.findViewById(R.id.cv_init_request))
        flow.reach(AntesDeEmpezarctivity::class.java)
    }
}
