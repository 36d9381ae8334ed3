/*
 * Robolectric tests that drive the app through account tasks with an AccountFlow, then check the
 * outcome both on screen and by calling the shop server with the stored access token. Each test
 * moves through screens by clicking shown text or view ids, and waits with until or reach. These
 * step the main looper and open every screen the app starts. Signing in answers the realm's login
 * form through browserSignIn. Screens named in flow.hold are not opened; their intents collect in
 * flow.held, so a test can check the extras the app hands to them.
 */
package com.melvirel.claroshop

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.google.gson.JsonObject
import com.melvirel.claroshop.functionsMain.MainFunctions
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterLogin
import com.melvirel.claroshop.ui.login.AuthenticatedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Base64

/** The account jobs: sign-in, my account and settings, deleting the account, addresses, wish list and recently viewed. */
@RunWith(AppRunner::class)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowIncodeWelcomeInitProvider::class],
    instrumentedPackages = [INCODE_INIT_PROVIDER]
)
class AccountTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own flow, its own list of
     * opened screens and its own random email.
     */
    private val flow = AccountFlow()

    @Test
    fun signsInThroughTheRealmShowsTheUserAndSignsOutFromSettings() {
        flow.signIn()
        assertTrue(flow.texts(flow.top).toString(), flow.shows("¡Hola, Ana!") && flow.shows(flow.email))
        // call sends the stored access_token as a Bearer header, and first is the HTTP status, so
        // 200 means the server accepts the token the app stored.
        assertEquals("the app's token is the realm's", 200, flow.call("GET", "app/v1/user-info").first)

        flow.click("Ajustes")
        flow.reach("AjustesActivity")
        flow.click("Cerrar sesión")
        flow.click("Aceptar")
        flow.reach("HomeActivity")
        assertEquals("", flow.prefs.getStringPrefVal("access_token"))
    }

    @Test
    fun aSignInLinkThatTheOpenedSignInDidNotAskForSignsNoOneIn() {
        // the user opens the sign-in (its page stays open in the browser)...
        val home = flow.home()
        // Lets home's startup work and any screens it starts run before the sign-in is opened by
        // hand.
        flow.step()
        flow.open(Intent(flow.app, AuthenticatedActivity::class.java).putExtra("url", Router.returnSsoUrl()))
        // Takes the next started intent off the queue, so the browser tab this sign-in opens is
        // never followed and its page stays unanswered.
        shadowOf(flow.app).nextStartedActivity
        // ...and the app is sent a sign-in link that another login page gave
        Router.goSSOLogin(home, false, flow.browserSignIn(Router.returnSsoUrl()))
        flow.reach("AuthenticatedActivity")
        // until throws an AssertionError after 5 s without a token, and runCatching turns that
        // into the failure the test expects.
        val signedIn = runCatching { flow.until("a token", 5_000) { flow.prefs.getStringPrefVal("access_token").isNotEmpty() } }
        assertTrue("signed in with a code that this sign-in did not ask for", signedIn.isFailure)
    }

    @Test
    fun theLoginPromptOfALiveStreamLinkSignsInAndGoesOnWithTheLink() {
        // The live stream screen is only recorded in held, so reaching it shows that the app went
        // on after the sign-in.
        flow.hold += "LiveStreamMidlewareActivity"
        val hash = Base64.getEncoder().encodeToString(
            """{"products":[{"product_id":"700104","id_cart":"","tag":"live1"}]}""".toByteArray())
        Router.goLiveStreamMiddleware(flow.home(), hash, flow.prefs, RouterLogin.VIEW_COMING_LIVESTREAM)
        flow.reach("SolicitarLoginActivity")
        flow.click("Iniciar sesión")
        flow.until("signed in") { flow.held.isNotEmpty() }
        // The intent the app went on with carries the same Base64 hash of the products JSON that
        // was passed into the router.
        assertEquals(hash, flow.held.last().getStringExtra("hash"))
        assertEquals(200, flow.call("GET", "app/v1/user-info").first)
    }

    @Test
    fun deletesTheAccountAtTheServerThenSignsOut() {
        flow.signIn()
        flow.click("Ajustes")
        flow.reach("AjustesActivity")
        flow.click("Eliminar cuenta")
        flow.reach("EliminarCuentaActivity")
        flow.click("Eliminar")
        flow.click("Aceptar")
        flow.reach("EliminarCuentaSuccessActivity")
        // The token is still stored at this point, so 401 shows that the server no longer knows
        // the user.
        assertEquals("the account is gone", 401, flow.call("GET", "app/v1/user-info").first)

        flow.click("Aceptar")
        flow.reach("HomeActivity")
        assertEquals("", flow.prefs.getStringPrefVal("access_token"))
    }

    @Test
    fun addsAnAddressWithItsPostalCodesColonyAndListsIt() {
        flow.signIn()
        flow.click("Mis direcciones")
        flow.reach("CrearDireccionActivity")
        flow.type(R.id.ed_nombre, "Casa Centro")
        flow.type(R.id.ed_cp, "06000")
        // If the field is missing, ?.text.toString() gives "null", which never matches, so the
        // loop keeps waiting until the lookup fills in the state.
        flow.until("postal code looked up") { it.findViewById<EditText>(R.id.ed_estado)?.text.toString() == "Ciudad de México" }
        flow.clickId(R.id.ed_s_colonia)
        flow.click("Roma Norte")
        flow.type(R.id.ed_calle, "Av. Juárez")
        flow.type(R.id.ed_numero_exterior, "10")
        flow.type(R.id.ed_telefono, "5512345678")
        flow.click("Agregar dirección")
        flow.reach("MiCuentaActivity")
        // The body is data.address; second!! fails if the server sent an empty body.
        val saved = flow.call("GET", "app/v1/address").second!!.asJsonObject["data"].asJsonObject["address"].asJsonArray
        assertEquals(1, saved.size())
        assertEquals("Roma Norte", saved[0].asJsonObject["colonia"].asString)

        flow.click("Mis direcciones")
        flow.until("the address listed") { it.javaClass.simpleName == "DireccionesEntregaActivity" && flow.shows("Casa Centro") }
    }

    @Test
    fun aSavedAddressIsPickedForDeliveryFromHomesDeliveryRow() {
        flow.signIn()
        Shop.addAddress("Oficina Roma")
        val home = flow.home()
        // Clicks on home itself rather than on top, because the test then waits on home's own
        // delivery row.
        home.findViewById<View>(R.id.c_envio)!!.performClick()
        flow.click("Oficina Roma")
        flow.until("home's delivery row names it") { Shop.textView(home, "Enviar a Oficina - CP 06700") != null }
    }

    @Test
    fun wishListShowsTheSavedProductAndRemovesIt() {
        flow.signIn()
        // saved from a product's page: the body that the product screen sends
        flow.call("POST", "app/v1/wish-list", MainFunctions.getObjProductWishList("700102", flow.prefs))
        flow.click("Lista de deseos")
        flow.until("the wish list") { it.javaClass.simpleName == "WishListActivity" && flow.shows("Smartphone Nova Lite 64 GB") }
        flow.clickId(R.id.eliminar)
        flow.click("Si, eliminar")
        flow.until("the product removed") { !flow.shows("Smartphone Nova Lite 64 GB") }
        val left = flow.call("GET", "app/v1/wish-list").second!!.asJsonObject["data"].asJsonObject
        assertEquals(0, left["total"].asInt)
    }

    @Test
    fun recentlyViewedListsTheProductOpened() {
        flow.signIn()
        Router.goDetalle(flow.top, "700103")
        flow.until("the product page records the visit") {
            // Waits until the tracking endpoint returns at least one record.
            flow.call("GET", "pixel-tracking/api/v1").second!!.asJsonObject["data"].asJsonArray.size() > 0
        }
        Router.goHistorialUltimoVisto(flow.top)
        flow.until("recently viewed") {
            it.javaClass.simpleName == "HistorialUltimoVistoActivity" && flow.shows("Smartphone Orbe Pro 256 GB")
        }
    }

    @Test
    fun confirmsThePhoneWithTheCodeSentToIt() {
        flow.signIn()
        // The ID scan screen is held, not opened; its intent shows where the confirmed code leads.
        flow.hold += "EscanearID"
        com.melvirel.claroshop.router.RouterCredito.goOtp(flow.top)
        flow.reach("OtpCodeConfirmationActivity")
        // the code's time runs once the screen holds the key of the code sent
        val code = flow.until("a code sent") { flow.shows("Reenviar código en") && lastCode() != null }.let { lastCode()!! }
        val digits = listOf(R.id.etDigit1, R.id.etDigit2, R.id.etDigit3, R.id.etDigit4, R.id.etDigit5, R.id.etDigit6)
        // Digit i of the code goes into field i, so the code needs at least six characters.
        digits.forEachIndexed { i, id -> flow.type(id, code[i].toString()) }
        // the phone confirmed, the credit application goes on to the ID scan (the credit part's) with it
        flow.until("the code accepted") { flow.held.isNotEmpty() }
        assertEquals(phone(), flow.held.last().getStringExtra("telefono"))
    }

    /**
     * Reads data.phone from user-info with the current token.
     */
    private fun phone() = flow.call("GET", "app/v1/user-info").second!!.asJsonObject["data"].asJsonObject["phone"].asString

    /** The newest code that the SMS stand-in sent to the user's phone. */
    private fun lastCode(): String? {
        val phone = phone()
        // Returns the code of the last message whose to matches the phone, or null if there is
        // none.
        return flow.call("GET", "__shop-server/messages").second!!.asJsonObject["messages"].asJsonArray
            .map { it as JsonObject }.lastOrNull { it["to"].asString == phone }?.get("code")?.asString
    }
}
