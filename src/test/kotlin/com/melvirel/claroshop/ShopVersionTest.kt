/*
 * Launches the app while the server's settings list this version as one that must update or as one
 * that is down, then checks the screen it lands on and the status it stores. ShopRunner PUTs each
 * test's ShopSettings JSON before the app starts. It PUTs the restore JSON after the test, in a
 * finally block, so the list goes back to empty even when the test fails.
 */
package com.melvirel.claroshop

import com.melvirel.claroshop.ui.actionsActivity.ActualizarActivity
import com.melvirel.claroshop.ui.actionsActivity.MantenimientoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The configuration names the app versions that must update or that are down: this one is 14.6. */
@RunWith(ShopRunner::class)
@Config(
    qualifiers = SHOP_SCREEN,
    shadows = [ShadowIncodeWelcomeInitProvider::class],
    instrumentedPackages = [INCODE_INIT_PROVIDER]
)
class ShopVersionTest {

    @Test
    @ShopSettings(json = """{"app_version_force":[14.5,14.6]}""", restore = """{"app_version_force":[]}""")
    fun aVersionThatMustUpdateShowsTheUpdateWithItsNews() {
        // The forced list holds 14.5 as well as this version.
        val screen = AppStart.launch(timeoutMs = 15_000, settleMs = 500) { it is ActualizarActivity }

        assertEquals(ActualizarActivity::class.java, screen.javaClass)
        // The message prints every visible text, so a failure shows what the update screen listed
        // instead.
        assertTrue(AppStart.visibleTexts(screen).toString(), AppStart.visibleTexts(screen).contains("• Nuevo buscador"))
        // The launch also stores its decision under statusVersionCodeApp, read back here through
        // the app's own preferences.
        assertEquals(BaseApplication.STATUS_ACTUALIZAR, Shop.prefs.getIntPrefVal("statusVersionCodeApp"))
    }

    @Test
    @ShopSettings(json = """{"app_version_down":[14.6]}""", restore = """{"app_version_down":[]}""")
    fun aVersionDownForMaintenanceShowsTheMaintenanceScreen() {
        val screen = AppStart.launch(timeoutMs = 15_000, settleMs = 2_000) { it is MantenimientoActivity }

        assertEquals(MantenimientoActivity::class.java, screen.javaClass)
        assertTrue(AppStart.visibleTexts(screen).contains("Estamos en mantenimiento"))
        // The maintenance decision is stored under the same key as the update decision.
        assertEquals(BaseApplication.STATUS_MANTENIMIENTO, Shop.prefs.getIntPrefVal("statusVersionCodeApp"))
    }
}
