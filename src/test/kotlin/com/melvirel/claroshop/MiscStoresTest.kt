/*
 * Checks the stores screens against the services' store data. The stores menu lists open stores
 * grouped under their initials, filters them by typed text, and opens a store's products. The
 * store locator's list tab shows every subsidiary by name in sorted order. Because `RecyclerView`
 * lays out only visible rows, each test compares the rows on screen with the start of the expected
 * list.
 */
package com.melvirel.claroshop

import android.app.Activity
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.MiscTestSupport.app
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.SplashActivity
import com.melvirel.claroshop.ui.buscador.algolia.BuscadorResultadosAlgoliaActivity
import com.melvirel.claroshop.ui.miCuenta.localizadorTiendas.LocalizadorTiendasActivity
import com.melvirel.claroshop.ui.miCuenta.menuActivities.TiendasActivity
import com.google.android.material.tabs.TabLayout
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.melvirel.claroshop.MiscTestSupport.view
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppRunner::class)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowIncodeWelcomeInitProvider::class],
    instrumentedPackages = [INCODE_INIT_PROVIDER]
)
class MiscStoresTest {

    /** The names on the list's rows (the stores and their initials). */
    private fun names(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).view<android.widget.TextView>(R.id.name).text.toString() }

    @Test
    fun theStoresMenuListsTheOpenStoresFiltersThemAndOpensOne() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.actionMenu(caller, R.id.menu_tiendas, preferencesManager = SplashActivity.preferencesManager)
        // Waits for a newest activity whose store list already has items, not just for any
        // activity to open.
        val screen = MiscTestSupport.follow { (it.findViewById<RecyclerView>(R.id.rvTiendas)?.adapter?.itemCount ?: 0) > 0 }
        assertEquals(TiendasActivity::class.java, screen.javaClass)
        val list = screen.view<RecyclerView>(R.id.rvTiendas)

        // the stores the services list as open, each group under its initial
        val open = MiscTestSupport.call("GET", "https://api.shop.example/app/v1/shop").asJsonObject["data"].asJsonObject
            .entrySet().flatMap { it.value.asJsonArray }.map { it.asJsonObject }
            .filter { it["status"].asBoolean }
        // Each store contributes its initial and then its name; `distinct` drops a repeated
        // initial. For example, Aragón, Acapulco and Bahía give A, Aragón, Acapulco, B, Bahía.
        val rows = open.flatMap { s -> listOf(s["name"].asString.take(1), s["name"].asString) }.distinct()
        val shown = names(list)
        assertTrue(shown.toString(), shown.isNotEmpty())
        // Only the laid-out rows exist as children, so the expected list is cut to the number
        // shown.
        assertEquals(rows.take(shown.size), shown)

        val one = open.first()
        // The lowercased name also exercises matching that ignores letter case.
        screen.view<EditText>(R.id.ed_buscador).setText(one["name"].asString.lowercase())
        // The condition is always false, so this idles the whole two seconds while the filter
        // applies.
        MiscTestSupport.idleUntil(2_000) { false }
        assertEquals(one["name"].asString, names(list).last())
        // its row opens the store's products
        list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(BuscadorResultadosAlgoliaActivity::class.java.name, next.component?.className)
        // The store's id reaches the results screen as the `idComingView` extra.
        assertEquals(one["id"].asString, next.getStringExtra("idComingView"))
    }

    @Test
    fun theStoreLocatorsListTabShowsTheStores() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.goLocalizadorTiendas(caller)
        // the list tab once the stores have loaded (the loading dialog is gone)
        val screen = MiscTestSupport.follow { it is LocalizadorTiendasActivity && ShadowDialog.getLatestDialog()?.isShowing == false }
        screen.view<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // The locator's subsidiaries come from their own host; sorting the names gives the order
        // the tab is expected to show.
        val stores = MiscTestSupport.call("GET", "https://stores-a.example/sellers/v1/subsidiaries").asJsonObject["data"].asJsonArray
            .map { it.asJsonObject["name"].asString }.sorted()
        // Waits until the adapter holds every store before reading the visible rows.
        assertTrue(MiscTestSupport.idleUntil { screen.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == stores.size })
        val list = screen.view<RecyclerView>(R.id.recyclerView)
        val shown = (0 until list.childCount).map { list.getChildAt(it).view<android.widget.TextView>(R.id.title).text.toString() }
        assertEquals(stores.take(shown.size), shown)
        assertTrue(shown.isNotEmpty())
    }
}
