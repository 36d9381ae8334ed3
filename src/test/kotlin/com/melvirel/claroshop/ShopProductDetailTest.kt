/*
 * Opens a product's detail screen and checks where its buttons lead: the gallery and video player,
 * the reviews and their star filter, the size guide, the installation service, the payment and
 * credit plans, and the pickup stores. It also checks the size and quantity that adding to the
 * cart sends. Shop.detail opens the detail by product id and waits for its title; the private open
 * helper then clicks one view and follows to the expected screen. Cart tests sign in first,
 * because Shop.server reads the cart with the signed-in user's access token, then poll the cart
 * until its first line carries the expected values.
 */
package com.melvirel.claroshop

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.melvirel.claroshop.ui.actionsActivity.VideosWebviewActivity
import com.melvirel.claroshop.ui.detalle.DetalleRecogeTiendaActivity
import com.melvirel.claroshop.ui.detalle.DetalleZoomActivity
import com.melvirel.claroshop.ui.detalle.productoAyudas.DetalleGuiaTallasActivity
import com.melvirel.claroshop.ui.detalle.productoAyudas.DetalleServicioInstalacionActivity
import com.melvirel.claroshop.ui.detalle.promociones.DetalleFormasPagoActivity
import com.melvirel.claroshop.ui.detalle.promociones.PromocionesActivity
import com.melvirel.claroshop.ui.detalle.reviews.DetalleReviewsActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** What a product's detail opens: its gallery, reviews, size guide and installation, payment promotions and stores. */
@RunWith(AppRunner::class)
@Config(
    qualifiers = SHOP_SCREEN,
    shadows = [ShadowIncodeWelcomeInitProvider::class],
    instrumentedPackages = [INCODE_INIT_PROVIDER]
)
class ShopProductDetailTest {

    /** Taps the detail's view [id] once it shows, and returns the screen it opens once that shows [text]. */
    private fun open(detail: Activity, id: Int, screen: Class<out Activity>, text: String): Activity {
        // The view exists once the layout is set but may stay hidden for a while, so the click
        // waits for it to show. performClick goes to this view itself, not to a clickable parent
        // as Shop.tap would.
        val view = Shop.view<View>(detail, id)
        assertTrue("${detail.resources.getResourceEntryName(id)} shown", Shop.idleUntil { view.isShown })
        val next = Shop.after(detail, done = { screen.isInstance(it) && Shop.textView(it, text) != null }) { view.performClick() }
        // Checked again because Shop.after gives back the top screen even on timeout; the message
        // lists the texts that did show.
        assertTrue("$text in ${AppStart.visibleTexts(next)}", screen.isInstance(next) && Shop.textView(next, text) != null)
        return next
    }

    @Test
    fun theGalleryOpensAtTheFirstOfTheProductsImagesAndTheVideoInItsPlayer() {
        val detail = Shop.detail("700101", "Smartphone Nova X 128 GB")
        open(detail, R.id.btn_ver_imagenes, DetalleZoomActivity::class.java, "1 / 3")
        // The detail stays alive behind the gallery, so its other views can still be clicked.
        val video = Shop.view<View>(detail, R.id.imgvideo)
        assertTrue("the video's button shown", Shop.idleUntil { video.isShown })
        // Only the player's type is checked, not what it plays.
        assertTrue(Shop.after(detail, done = { it is VideosWebviewActivity }) { video.performClick() } is VideosWebviewActivity)
    }

    @Test
    fun theReviewsListWhatTheCustomersWrote() {
        val detail = Shop.detail("700101", "Smartphone Nova X 128 GB")
        val reviews = open(detail, R.id.btn_ver_opiniones, DetalleReviewsActivity::class.java, "Excelente equipo")
        assertTrue(Shop.textView(reviews, "4 opiniones") != null && Shop.textView(reviews, "Se calienta un poco con juegos.") != null)
    }

    @Test
    fun shoesShowTheirSizeGuideAndTheInstallationServiceItsTerms() {
        val shoes = Shop.detail("700401", "Tenis para correr Zancada Aire")
        val guide = open(shoes, R.id.ly_guia_talla, DetalleGuiaTallasActivity::class.java, "Guía de Tallas de Caballero")
        assertTrue("the sizes 25 to 27", listOf("25 cm", "26 cm", "27 cm").all { Shop.textView(guide, it) != null })
        open(shoes, R.id.ly_servicio_instalacion, DetalleServicioInstalacionActivity::class.java, "Servicio de instalación")
    }

    @Test
    fun thePaymentPromotionsSplitThePriceInMonths() {
        // the detail draws its credit row from the configuration that the app's start fetches: opened once that is in
        assertTrue("the configuration's credit", Shop.idleUntil { Shop.prefs.getBooleanPrefVal("credito_cs") })
        val detail = Shop.detail("700101", "Smartphone Nova X 128 GB")
        // $8,999 less 15%: $7,649.15
        open(detail, R.id.ly_tc, DetalleFormasPagoActivity::class.java, "3 Meses de $2,549.72*")
        open(detail, R.id.ly_credito_cs_meses, PromocionesActivity::class.java, "3 pagos mensuales de $2,550*")
    }

    @Test
    fun aSizePickedOnTheDetailGoesIntoTheCartWithIt() {
        Shop.signIn("talla@shop.example")
        val shoes = Shop.detail("700402", "Tenis urbanos Zancada Clásico")
        // One child per size. The count is awaited because the row may fill in after the screen
        // appears.
        val sizes = Shop.view<android.view.ViewGroup>(shoes, R.id.flex_tallas)
        assertTrue("the sizes", Shop.idleUntil { sizes.isShown && sizes.childCount == 3 })
        // Shop.tap climbs from the size's text to the nearest parent with a click listener, and
        // that parent takes the click.
        Shop.tap(sizes.getChildAt(1).findViewById<View>(R.id.tv_talla)!!)
        Shop.view<View>(shoes, R.id.btn_agregar).performClick()
        // Read again from the server on each call. optJSONObject(0) is null while the cart is
        // empty, so the check below stays false until the line arrives.
        val line = { Shop.server(Shop.CART).getJSONObject("data").getJSONArray("products").optJSONObject(0) }
        assertTrue("size 25 in the cart", Shop.idleUntil { line()?.optJSONObject("selectedSize")?.optString("size") == "25" })
    }

    /** Taps the view [id] of the dialog on top, once it shows. */
    private fun tapOnDialog(id: Int) {
        // Looked up anew on each call, because the dialog may not exist or show yet; a dismissed
        // dialog counts as none.
        val view = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(id) }
        assertTrue("the dialog's ${Shop.app.resources.getResourceEntryName(id)}", Shop.idleUntil { view()?.isShown == true })
        view()!!.performClick()
    }

    @Test
    fun aSizeWithLessStockSendsTheQuantityItShows() {
        Shop.signIn("cantidad@shop.example")
        val shoes = Shop.detail("700401", "Tenis para correr Zancada Aire")
        val sizes = Shop.view<ViewGroup>(shoes, R.id.flex_tallas)
        assertTrue("the sizes", Shop.idleUntil { sizes.isShown && sizes.childCount == 3 })
        // size 26 (6 in stock), 5 units, then size 27 (2 in stock)
        Shop.tap(sizes.getChildAt(1).findViewById<View>(R.id.tv_talla)!!)
        Shop.view<View>(shoes, R.id.ly_cantidad).performClick()
        val quantities = { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.listView }
        // At least five entries are needed to pick the fifth.
        assertTrue("the quantities", Shop.idleUntil { (quantities()?.adapter?.count ?: 0) >= 5 })
        // Position 4 is the fifth entry, counting from 0, which sets the 5 units asserted next.
        quantities()!!.let { it.performItemClick(it.adapter.getView(4, null, it), 4, it.adapter.getItemId(4)) }
        val units = Shop.view<TextView>(shoes, R.id.tvUnidades)
        assertTrue("5 units", Shop.idleUntil { units.text.toString() == "5" })
        Shop.tap(sizes.getChildAt(2).findViewById<View>(R.id.tv_talla)!!)
        // Size 27 has only 2 in stock, fewer than the 5 picked, and the count is expected back at
        // 1.
        assertTrue("back to 1 unit", Shop.idleUntil { units.text.toString() == "1" })
        Shop.view<View>(shoes, R.id.btn_agregar).performClick()
        val line = { Shop.server(Shop.CART).getJSONObject("data").getJSONArray("products").optJSONObject(0) }
        // The line must carry both size 27 and quantity 1, so the 5 picked for the earlier size
        // must not have been sent.
        assertTrue("1 of size 27 in the cart", Shop.idleUntil {
            line()?.let { it.optJSONObject("selectedSize")?.optString("size") == "27" && it.optInt("cart_quantity") == 1 } == true
        })
    }

    @Test
    fun clearingAStarFilterThatMatchedNoReviewShowsThemAgain() {
        val detail = Shop.detail("700101", "Smartphone Nova X 128 GB")
        val reviews = open(detail, R.id.btn_ver_opiniones, DetalleReviewsActivity::class.java, "Excelente equipo")
        val list = Shop.view<View>(reviews, R.id.recyclerView)
        Shop.view<View>(reviews, R.id.txt_num_filtros).performClick()
        // l_1 picks the one-star filter, which matches no review of this product, so the list
        // hides.
        tapOnDialog(R.id.l_1)
        tapOnDialog(R.id.btn_aceptar)
        assertTrue("no review of 1 star", Shop.idleUntil { !list.isShown })
        Shop.view<View>(reviews, R.id.txt_num_filtros).performClick()
        // Cancelling the reopened dialog is expected to drop the filter and show the reviews
        // again.
        tapOnDialog(R.id.btn_cancelar)
        assertTrue("the reviews again", Shop.idleUntil { list.isShown && Shop.textView(reviews, "Excelente equipo") != null })
    }

    @Test
    fun pickUpListsTheStoresThatHaveTheProduct() {
        val detail = Shop.detail("700303", "Cafetera de goteo 12 tazas")
        val stores = open(detail, R.id.recoger_tienda, DetalleRecogeTiendaActivity::class.java, "Sucursal Centro")
        // Both stores must show.
        assertTrue(Shop.textView(stores, "Sucursal Guadalajara") != null)
    }
}
