package com.melvirel.claroshop

import android.app.Activity
import android.app.Dialog
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melvirel.claroshop.ui.home.HomeActivity
import com.melvirel.claroshop.ui.buscador.algolia.BuscadorAlgoliaActivity
import com.melvirel.claroshop.ui.carrito.CarritoActivity
import com.melvirel.claroshop.ui.buscador.algolia.BuscadorResultadosAlgoliaActivity
import com.melvirel.claroshop.ui.credito.solicitudcredito.LandingSolicitudCreditoActivity
import com.melvirel.claroshop.ui.detalle.DetalleProductoActivity
import com.melvirel.claroshop.ui.miCuenta.MenuActivity
import com.melvirel.claroshop.ui.miCuenta.WebActivity
import com.melvirel.claroshop.ui.miCuenta.direcciones.DireccionesEntregaActivity
import org.junit.Assert.assertTrue
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The app on a phone of 360 x 740 dp, walked from its start by real touches (a press and a release at the
 * centre of a view): on each screen reached, every shown control has a size, lies inside the window or
 * inside what scrolls, and takes the touch at its centre.
 */
@RunWith(ShopRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w360dp-h740dp-xhdpi",
    shadows = [ShadowIncodeWelcomeInitProvider::class],
    instrumentedPackages = [INCODE_INIT_PROVIDER]
)
class ScreenWalkTest {

    @Test
    fun aPhonesScreensAreWalkedByTouchFromTheStart() {
        val home = AppStart.launch { it is HomeActivity && Shop.textView(it, "Inicio") != null }
        val tutorial = requireNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }) { "no chat tutorial over home" }
        assertUsable(tutorial.window!!.decorView)
        touch(tutorial.findViewById<View>(R.id.imvCloseTutorialChat)!!)
        Shop.idleUntil { !tutorial.isShowing }
        assertUsable(home.window.decorView)

        // each way in from home, then back to it
        val ways: List<Pair<Any, Class<out Activity>>> = listOf(
            "Más" to MenuActivity::class.java,
            "Crédito" to LandingSolicitudCreditoActivity::class.java,
            "Ofertas" to WebActivity::class.java,
            R.id.c_buscador to BuscadorAlgoliaActivity::class.java,
            "Celulares y Telefonía" to BuscadorResultadosAlgoliaActivity::class.java,
        )
        for ((way, screen) in ways) {
            val next = Shop.after(home, done = { screen.isInstance(it) }) { touch(requireNotNull(if (way is Int) home.findViewById<View>(way) else Shop.textView(home, way as String)) { "no $way on home" }) }
            assertTrue("${screen.simpleName} opened", screen.isInstance(next))
            assertUsable(next.window.decorView)
            next.finish()
        }

        // the delivery row's postal code sheet
        touch(home.findViewById<View>(R.id.c_envio)!!)
        val sheet = requireNotNull(Shop.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }.let { ShadowDialog.getLatestDialog() })
        assertUsable(sheet.window!!.decorView)
        sheet.dismiss()

        // a product of the feed, once scrolled to
        home.findViewById<View>(R.id.ly_real)!!.findViewById<RecyclerView>(R.id.recyclerView)!!.scrollBy(0, 700)
        val detail = Shop.after(home, done = { it is DetalleProductoActivity && Shop.textView(it, "Comprar") != null }) { touch(Shop.textView(home, "Juego de sartenes")!!) }
        assertTrue("product detail opened", detail is DetalleProductoActivity)
        assertUsable(detail.window.decorView)

        // signed in (the realm's page is the browser's): the cart with a product, then its checkout's addresses
        val signedIn = Shop.signIn("paseo@shop.example")
        Shop.server(Shop.CART, "POST", """{"products":[{"csId":"700303","childrenSku":"0","quantity":1}]}""")
        val cart = Shop.after(signedIn, done = { it is CarritoActivity && Shop.textView(it, "Cafetera de goteo") != null }) {
            touch(Shop.textView(signedIn, "Carrito")!!)
        }
        assertUsable(cart.window.decorView)
        val addresses = Shop.after(cart, done = { it is DireccionesEntregaActivity }) { touch(cart.findViewById<View>(R.id.btn_comprar)!!) }
        assertTrue("the checkout's addresses opened", addresses is DireccionesEntregaActivity)
        assertUsable(addresses.window.decorView)
    }

    private fun assertUsable(root: View) {
        // the frames that the screen has asked for are drawn first (the looper's clock moves on, no time is waited)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val faults = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (isControl(view)) {
                val box = box(view)
                // what scrolls is checked where it shows; the rest of it is reached by scrolling
                val scroller = ancestry(view).drop(1).firstOrNull(::scrolls)
                val shows = Rect(0, 0, root.width, root.height).contains(box) && (scroller == null || box(scroller).contains(box))
                when {
                    view.width == 0 || view.height == 0 -> faults += "${name(view)} is ${view.width}x${view.height} px"
                    scroller == null && !shows -> faults += "${name(view)} at $box lies off the screen"
                    shows && !reached(view) -> faults += "${name(view)} at $box is covered by ${hit(root, box.centerX(), box.centerY())?.let(::name)}"
                }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }

    /** A touch at the centre of [view], once it is reached there. */
    private fun touch(view: View) {
        assertTrue("${name(view)} is not reached by a touch", view.width > 0 && view.height > 0 && reached(view))
        val box = box(view)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, box.exactCenterX(), box.exactCenterY(), 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    private fun isControl(view: View) =
        view.hasOnClickListeners() || view is EditText || view is CompoundButton || (view.isClickable && view !is ViewGroup)

    /** The view that takes a touch at ([x], [y]) as a window hands it down: the topmost clickable one there. */
    private fun hit(view: View, x: Int, y: Int): View? {
        if (view.visibility != View.VISIBLE || !box(view).contains(x, y)) return null
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) hit(view.getChildAt(i), x, y)?.let { return it }
        return view.takeIf { it.isClickable || it.isLongClickable }
    }

    private fun reached(view: View): Boolean {
        val box = box(view)
        val taker = hit(view.rootView, box.centerX(), box.centerY()) ?: return false
        return ancestry(taker).any { it === view } || ancestry(view).any { it === taker }
    }

    private fun ancestry(view: View) = generateSequence(view) { it.parent as? View }

    private fun scrolls(view: View) =
        view is ScrollView || view is NestedScrollView || view is HorizontalScrollView || view is RecyclerView || view is AbsListView || view is ViewPager2

    private fun box(view: View): Rect {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    private fun name(view: View): String =
        view.javaClass.simpleName + (if (view.id > 0) "#" + view.resources.getResourceEntryName(view.id) else "")
}
