/*
 * Checks that routing the store-pickup checkout to a store the services list as closed ends on the
 * general error screen, and that its button closes that screen. The test picks the closed store
 * from the live subsidiaries call and builds the selected product around it. It then routes from a
 * bare activity and lets `MiscTestSupport.follow` start each activity that follows, signing in a
 * fresh user on the way, until the newest one is a `GeneralErrorActivity`.
 */
package com.melvirel.claroshop

import android.app.Activity
import android.widget.TextView
import com.melvirel.claroshop.models.LocalizadorTiendaModel
import com.melvirel.claroshop.models.ProductSelectedTienda
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.SplashActivity
import com.melvirel.claroshop.ui.errors.GeneralErrorActivity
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
class MiscGeneralErrorTest {

    @Test
    fun aFailingCallShowsTheErrorScreenWhichClosesItself() {
        // picking up at a store that is closed: the checkout's call fails
        val closedStore = MiscTestSupport.call("GET", "https://api.shop.example/sellers/v1/subsidiaries").asJsonObject["data"]
            .asJsonArray.map { it.asJsonObject }.first { !it["status"].asBoolean }["id"].asString
        val product = ProductSelectedTienda("700303", "700303", LocalizadorTiendaModel(id = closedStore))
        Router.goCajaRecogeTienda(Robolectric.buildActivity(Activity::class.java).setup().get(), product, SplashActivity.preferencesManager)

        // `newUser` adds a random suffix, so each run signs in as a user the services have not
        // seen before.
        val error = MiscTestSupport.follow(user = MiscTestSupport.newUser("cliente")) { it is GeneralErrorActivity }
        assertEquals(GeneralErrorActivity::class.java, error.javaClass)
        val button = error.view<TextView>(R.id.btn)
        assertEquals("Enterado", button.text.toString())
        button.performClick()
        // The click alone is expected to finish the activity, with no other screen started.
        assertTrue(error.isFinishing)
    }
}
