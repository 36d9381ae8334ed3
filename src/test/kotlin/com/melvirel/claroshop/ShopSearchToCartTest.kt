package com.melvirel.claroshop

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.buscador.algolia.BuscadorAlgoliaActivity
import com.melvirel.claroshop.ui.buscador.algolia.BuscadorResultadosAlgoliaActivity
import com.melvirel.claroshop.ui.detalle.DetalleProductoActivity
import com.melvirel.claroshop.ui.home.HomeActivity
import org.junit.Assert.assertEquals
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
class ShopSearchToCartTest {

    @Test
    fun aProductFoundBySearchOpensInDetailAndGoesIntoTheCart() {
        val home = Shop.signIn("busca@shop.example")
        assertEquals(HomeActivity::class.java, home.javaClass)

        // Home's search box opens the search screen, whose suggestions come from the search service
        val search = Shop.after(home, done = { it is BuscadorAlgoliaActivity }) {
            Shop.view<View>(home, R.id.c_buscador).performClick()
        }
        Shop.view<EditText>(search, R.id.ed_buscador).setText("arom")
        assertTrue("the suggestion", Shop.idleUntil { Shop.textView(search, "aroma") != null })

        // a suggestion shows its results; a result opens the product's detail
        val results = Shop.after(search, done = { it is BuscadorResultadosAlgoliaActivity && Shop.textView(it, "Cafetera de goteo") != null }) {
            Shop.tap(search, "aroma")
        }
        val detail = Shop.after(results, done = { it is DetalleProductoActivity && Shop.textView(it, "Cafetera de goteo 12 tazas") != null }) {
            Shop.tap(results, "Cafetera de goteo")
        }
        assertTrue("the product's detail", Shop.view<View>(detail, R.id.btn_agregar).isShown)

        // "add to the bag": the cart on the server then holds the product
        Shop.view<View>(detail, R.id.btn_agregar).performClick()
        val products = { Shop.server(Shop.CART).getJSONObject("data").getJSONArray("products") }
        assertTrue("the product in the cart", Shop.idleUntil { products().length() > 0 })
        assertEquals("700303", products().getJSONObject(0).getString("id"))
    }

    @Test
    fun anExpressSearchWithNoResultsShowsThemOnceExpressIsOff() {
        // a link asks for express products only; the coffee maker isn't express, so nothing is found
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.goBuscadorResultadosAnteaterUrl(caller, "https://www.tienda.example/resultados?query=cafetera&fulfillment=true")
        val results = Shop.open(shadowOf(Shop.app).nextStartedActivity) {
            it is BuscadorResultadosAlgoliaActivity && Shop.textView(it, "No se encontraron resultados") != null
        }
        assertTrue("the empty state", Shop.view<View>(results, R.id.lyEmptySearch).isShown)
        // express off: the coffee maker is found, and the list and the filters button come back
        Shop.view<CompoundButton>(results, R.id.switch_express).isChecked = false
        assertTrue("the coffee maker listed", Shop.idleUntil {
            Shop.textView(results, "Cafetera de goteo") != null && Shop.view<View>(results, R.id.ly_recycler).isShown
        })
        assertTrue("the filters button", Shop.view<View>(results, R.id.lyFiltros).isShown)
        assertTrue("no empty state", !Shop.view<View>(results, R.id.lyEmptySearch).isShown)
    }
}
