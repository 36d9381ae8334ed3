/*
 * Checks which screen each shop link starts by building the app's link entry with it and reading
 * the next activity Robolectric recorded as started. screen turns that intent into a short name
 * and adds the viewComing number when the sign-in screen is told where to go next. Each loop first
 * drains the record of started activities, so a screen from an earlier case isn't read as the
 * current one's. The last test calls HomeRouter.goToLink directly with the home feed's JSON shape
 * instead of a link.
 */
package com.melvirel.claroshop

import android.content.Intent
import com.melvirel.claroshop.MiscTestSupport.app
import com.melvirel.claroshop.home.HomeRouter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppRunner::class)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowIncodeWelcomeInitProvider::class],
    instrumentedPackages = [INCODE_INIT_PROVIDER]
)
class MiscDeepLinksTest {

    /** The screen a started intent opens; the sign-in screen with the place it goes on to afterwards. */
    private fun screen(intent: Intent?): String {
        // No intent or no component gives "none"; otherwise only the text after the last dot is
        // kept, e.g. ".ui.carrito.CarritoActivity" gives "CarritoActivity".
        val name = intent?.component?.shortClassName?.substringAfterLast('.') ?: return "none"
        // Only AuthenticatedActivity gets the suffix, and only when viewComing is present:
        // viewComing 5 gives "AuthenticatedActivity/5", while a missing extra leaves the plain
        // name rather than "/0".
        return if (intent.hasExtra("viewComing") && name == "AuthenticatedActivity") "$name/${intent.getIntExtra("viewComing", 0)}" else name
    }

    @Test
    fun aLinkOfTheShopOpensTheScreenItsPathNames() {
        // signed out: the links that need a user go to the sign-in, which then goes on to their screen
        val families = linkedMapOf(
            "authenticated#state=1&code=x" to "AuthenticatedActivity",
            "tienda/3496" to "BuscadorResultadosAlgoliaActivity",
            "afiliados/abc123" to "AuthenticatedActivity/8",
            "cat/celulares?id=1001" to "BuscadorResultadosAlgoliaActivity",
            "cat/celulares" to "HomeActivity",
            "resultados?query=nova" to "BuscadorResultadosAlgoliaActivity",
            "producto/700101" to "DetalleProductoActivity",
            "credito" to "WebActivity",
            "livestream/eyJ9?x=1" to "SolicitarLoginActivity",
            "referidos/r-42" to "SolicitarLoginActivity",
            "carrito" to "AuthenticatedActivity/5",
            "Mesa-de-Regalos/77/boda" to "AuthenticatedActivity/16",
            "checkout/77001?store_id=9" to "AuthenticatedActivity/17",
            "mi-cuenta" to "AuthenticatedActivity/19",
            "mi-cuenta/listadeseos" to "AuthenticatedActivity/4",
            "mi-cuenta/mis-pedidos" to "AuthenticatedActivity/18",
            "credito-claroshop?promo=P1&id_referido=R1" to "LandingSolicitudCreditoActivity",
            "home" to "HomeActivity",
            "c/promociones" to "WebActivity",
            "" to "HomeActivity",
            "no-existe/1" to "HomeActivity"
        )
        // Paths of one family can differ in ways that change the result: cat/celulares with
        // ?id=1001 goes to search results, without it goes home, and an empty or unknown path also
        // goes home. The linked map runs the cases in the order written.
        for ((path, expected) in families) {
            // Each read of nextStartedActivity takes one entry off Robolectric's record, so the
            // empty loop body is enough to drain what earlier cases started.
            while (shadowOf(app).nextStartedActivity != null) Unit
            MiscTestSupport.build(MiscTestSupport.appLink("https://www.tienda.example/$path"))
            // A predicate that is never true makes this wait use its whole 2_000 budget, giving
            // routing that happens later time to start its screen.
            MiscTestSupport.idleUntil(2_000) { false }
            // Only the first screen started after draining is checked, so anything that screen
            // goes on to open isn't part of the result.
            assertEquals("link /$path", expected, screen(shadowOf(app).nextStartedActivity))
        }
    }

    @Test
    fun aLinkMissingItsIdGoesHome() {
        // These paths carry an id in the other test (tienda/3496, afiliados/abc123,
        // producto/700101) and must fall back to home when it is left off.
        for (path in listOf("tienda", "afiliados", "producto")) {
            while (shadowOf(app).nextStartedActivity != null) Unit
            MiscTestSupport.build(MiscTestSupport.appLink("https://www.tienda.example/$path"))
            MiscTestSupport.idleUntil(2_000) { false }
            assertEquals("link /$path", "HomeActivity", screen(shadowOf(app).nextStartedActivity))
        }
    }

    @Test
    fun aLinkOfTheHomeFeedWithoutItsPageOpensTheCartOrGoesHome() {
        // signed out: the feed's links of the old home, naming a section but not its page
        val links = linkedMapOf(
            "carrito" to "AuthenticatedActivity",
            "mi-cuenta" to "HomeActivity",
            "p" to "HomeActivity",
            "categoria" to "HomeActivity",
            "resultados" to "HomeActivity",
            "amp/producto" to "HomeActivity"
        )
        // The leading slash is added here as in the feed's link field; only carrito reaches the
        // sign-in, here with no viewComing, and the rest, mi-cuenta included, go home.
        for ((link, expected) in links) {
            while (shadowOf(app).nextStartedActivity != null) Unit
            // There is no idle wait here, unlike the link tests; the started intent is read right
            // after the call.
            HomeRouter(app).goToLink(JSONObject().put("link", "/$link"))
            assertEquals("link /$link", expected, screen(shadowOf(app).nextStartedActivity))
        }
    }
}
