/*
 * Runs the category search screens end to end under Robolectric. Each test starts the category
 * route from a bare activity and builds the results screen from the intent that route started. It
 * then moves from screen to screen with Shop.after, whose done check names both the next screen
 * and a text that shows its data has loaded. A child screen's choice reaches its parent only
 * through Shop.returnResult, which is called after the child's "Aplicar" tap.
 */
package com.melvirel.claroshop

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.buscador.anteater.BuscadorResultadosAnteaterActivity
import com.melvirel.claroshop.ui.buscador.anteater.filtros.BuscadorFiltrosAnteaterActivity
import com.melvirel.claroshop.ui.buscador.anteater.filtros.BuscadorFiltrosMarcaAnteaterActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppRunner::class)
@Config(
    qualifiers = SHOP_SCREEN,
    shadows = [ShadowIncodeWelcomeInitProvider::class],
    instrumentedPackages = [INCODE_INIT_PROVIDER]
)
class ShopCategoryFiltersTest {

    @Test
    fun aCategorysResultsNarrowToTheBrandPickedInTheirFilters() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The router starts its intent on the bare caller, so the started activity is read back
        // from the application's shadow, not from the caller.
        Router.goBuscadorCategoria(caller, "1001", "Smartphones")
        val results = Shop.open(shadowOf(Shop.app).nextStartedActivity) {
            it is BuscadorResultadosAnteaterActivity && Shop.textView(it, "Smartphone Nova X") != null
        }
        val filters = Shop.after(results, done = { it is BuscadorFiltrosAnteaterActivity }) {
            Shop.view<View>(results, R.id.c_filtros).performClick()
        }
        val brands = Shop.after(filters, done = { it is BuscadorFiltrosMarcaAnteaterActivity && Shop.textView(it, "Orbe") != null }) {
            Shop.tap(filters, "Marca")
        }
        // The !! fails the test at once if the brand row is gone between the wait above and this
        // tap.
        Shop.textView(brands, "Orbe")!!.performClick()
        Shop.tap(brands, "Aplicar")
        Shop.returnResult(filters, brands)
        // the filters' price range follows the brand's products (Orbe's one in stock: $12,399.20)
        assertTrue("Orbe's prices", Shop.idleUntil { Shop.view<EditText>(filters, R.id.ed_minimo).hint.contains("12,399.20") })

        Shop.tap(filters, "Aplicar")
        // The filters' result is passed back to the results only after the brand's result has
        // reached the filters, so results flow from child to parent one step at a time.
        Shop.returnResult(results, filters)
        // Both texts are checked in one wait, so it ends only when the list is rebuilt: the picked
        // brand's phone is shown and the other brand's phone is gone.
        assertTrue(AppStart.visibleTexts(results).toString(), Shop.idleUntil {
            Shop.textView(results, "Smartphone Orbe Pro") != null && Shop.textView(results, "Smartphone Nova") == null
        })
    }

    @Test
    fun aCategoryOpenedWithALinksOrderListsOnlyThatCategorysProducts() {
        // the category's page with the order its link asks for (cheapest first): the smartphones, and no other products
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.goBuscadorCategoria(caller, "1001", "Smartphones", "[resultados,orden=a]")
        // The wait accepts either product, so it ends as soon as any result list loads, whichever
        // it is; the assertion below then tells the category's own list apart from one that mixes
        // in other products.
        val results = Shop.open(shadowOf(Shop.app).nextStartedActivity) {
            it is BuscadorResultadosAnteaterActivity &&
                (Shop.textView(it, "Smartphone Nova Lite") != null || Shop.textView(it, "Funda rígida") != null)
        }
        assertTrue(AppStart.visibleTexts(results).toString(),
            Shop.textView(results, "Smartphone Nova Lite") != null && Shop.textView(results, "Funda rígida") == null)
    }
}
