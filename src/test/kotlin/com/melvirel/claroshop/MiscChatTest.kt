/*
 * Exercises the shopping assistant chat screen that Router.goToWebChatClara opens. Both tests
 * launch that route from a bare Activity and wait until the chat's default-question list has
 * items, taken as the sign the chat is ready. The first types a question, sends it and waits for
 * the assistant's reply text. The second signs a new user in through MiCuentaActivity first, then
 * gives the chat's helper an add-to-cart link and polls the cart API with the stored access token
 * until the product shows up.
 */
package com.melvirel.claroshop

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.SplashActivity
import com.melvirel.claroshop.ui.chatClara.ChatClaraActivity
import com.melvirel.claroshop.ui.chatClara.helpers.HelperChatClara
import com.melvirel.claroshop.ui.miCuenta.MiCuentaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.melvirel.claroshop.MiscTestSupport.view
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@RunWith(AppRunner::class)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowIncodeWelcomeInitProvider::class],
    instrumentedPackages = [INCODE_INIT_PROVIDER]
)
class MiscChatTest {

    @Test
    fun theAssistantStartsAChatAndAnswersAQuestion() {
        // The bare Activity is built only as a context to start the route from.
        Router.goToWebChatClara(Robolectric.buildActivity(Activity::class.java).setup().get())
        // A missing list or adapter counts as zero items, so the wait goes on until the suggested
        // questions have loaded.
        val chat = MiscTestSupport.follow {
            (it.findViewById<RecyclerView>(R.id.rvDefaultQuestion)?.adapter?.itemCount ?: 0) > 0
        }
        assertEquals(ChatClaraActivity::class.java, chat.javaClass)
        // the topics the assistant offers
        assertTrue(AppStart.visibleTexts(chat).toString(), AppStart.visibleTexts(chat).any { it.startsWith("Busco ") })

        chat.view<EditText>(R.id.edChatText).setText("Busco smartphone")
        chat.view<View>(R.id.fbSend).performClick()
        // Waits for a reply starting with "Encontré"; the user's own message is checked only after
        // this, when both should be on screen.
        MiscTestSupport.idleUntil { AppStart.visibleTexts(chat).any { it.startsWith("Encontré") } }
        val shown = AppStart.visibleTexts(chat)
        assertTrue(shown.toString(), "Busco smartphone" in shown)
        // The reply must state a count in the singular or plural form, e.g. "Encontré 1 producto
        // para ti." or "Encontré 12 productos para ti.".
        assertTrue(shown.toString(), shown.any { it.matches(Regex("Encontré \\d+ productos? para ti\\.")) })
    }

    @Test
    fun anAddToCartLinkOfTheChatPutsItsProductInTheSignedInUsersCart() {
        val prefs = SplashActivity.preferencesManager
        // Opening the account screen with a new user signs that user in, so the stored
        // access_token belongs to a known account before the chat acts on the cart.
        Router.goMiCuenta(Robolectric.buildActivity(Activity::class.java).setup().get(), prefs)
        MiscTestSupport.follow(user = MiscTestSupport.newUser("chat")) { it is MiCuentaActivity }
        Router.goToWebChatClara(Robolectric.buildActivity(Activity::class.java).setup().get())
        val chat = MiscTestSupport.follow {
            (it.findViewById<RecyclerView>(R.id.rvDefaultQuestion)?.adapter?.itemCount ?: 0) > 0
        }
        // the add-to-cart link that the chat's page opens, as its helper gets it
        val helper = ChatClaraActivity::class.java.getDeclaredField("helperActions")
            .apply { isAccessible = true }.get(chat) as HelperChatClara
        // Hands the link to the helper the way the chat's page would, with null as the second
        // argument.
        helper.validateUrl("https://www.tienda.example/addCart?product_id=700105", null)
        fun cart() = MiscTestSupport.call("GET", "https://api.shop.example/cart/api/v1", token = prefs.getStringPrefVal("access_token"))
            .asJsonObject["data"].asJsonObject["products"].asJsonArray.map { it.asJsonObject["id"].asString }
        // The cart must hold exactly one line, 700105; idleUntil's result is asserted so that
        // running out of time fails the test.
        assertTrue(MiscTestSupport.idleUntil { cart() == listOf("700105") })
    }
}
