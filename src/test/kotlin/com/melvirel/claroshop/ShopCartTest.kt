/*
 * Checks cart behaviour for signed-in users against the cart the server holds, which `Shop.server`
 * both seeds and reads back. One test changes a quantity and removes the line from the cart
 * screen. Another follows `CartCounter` as it writes the `cartCounter` preference. The last
 * recreates a host activity and checks that the address sheet comes back with its postal-code row.
 */
package com.melvirel.claroshop

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.AppModule
import com.melvirel.claroshop.functionsMain.CartCounter
import com.melvirel.claroshop.interfaces.EventosClick
import com.melvirel.claroshop.myBottomSheet.BottomSheetCP
import com.melvirel.claroshop.ui.carrito.CarritoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONArray
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(AppRunner::class)
@Config(
    qualifiers = SHOP_SCREEN,
    shadows = [ShadowIncodeWelcomeInitProvider::class],
    instrumentedPackages = [INCODE_INIT_PROVIDER]
)
class ShopCartTest {

    /**
     * Reads the product lines from the server, so the assertions below test what the app sent and
     * not only what it draws.
     */
    private fun lines() = Shop.server(Shop.CART).getJSONObject("data").getJSONArray("products")

    @Test
    fun theCartChangesAQuantityAndRemovesAProduct() {
        val home = Shop.signIn("bolsa@shop.example")
        // The cart is seeded at the server before the screen opens, so the cart loads this one
        // product on its first call.
        Shop.server(Shop.CART, "POST", """{"products":[{"csId":"700303","childrenSku":"0","quantity":1}]}""")
        val cart = Shop.after(home, done = { it is CarritoActivity && Shop.textView(it, "Cafetera de goteo") != null }) {
            Shop.tap(home, "Carrito")
        }

        // "+" raises the line's quantity at the server
        Shop.view<View>(cart, R.id.tv_mas).performClick()
        // The tap must raise the server line's `cart_quantity` from the seeded 1 to 2.
        assertTrue("two pieces", Shop.idleUntil { lines().getJSONObject(0).getInt("cart_quantity") == 2 })
        assertTrue("the new total", Shop.idleUntil { Shop.textView(cart, "Total (2 productos):") != null })

        // removing it asks first, then the cart is empty
        Shop.view<View>(cart, R.id.ly_eliminar).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue("no products", Shop.idleUntil { lines().length() == 0 })
        assertTrue("the empty cart", Shop.idleUntil { Shop.textView(cart, "Cafetera de goteo") == null })
    }

    @Test
    fun theCartCounterFollowsTheCartDownToZero() {
        val home = Shop.signIn("contador@shop.example")
        // Builds the repository from the same `AppModule` providers the app uses, with no
        // dependency graph involved.
        val api = with(AppModule) { ApiRepository(provideApi(provideRetrofit(provideOkHttpClient(provideInterceptors())))) }
        Shop.server(Shop.CART, "POST", """{"products":[{"csId":"700303","childrenSku":"0","quantity":1}]}""")
        // `getCartCounter` works asynchronously and stores the count as a string, hence the wait
        // for "1".
        CartCounter(home, Shop.prefs, api).getCartCounter()
        assertTrue("one item", Shop.idleUntil { Shop.prefs.getStringPrefVal("cartCounter") == "1" })

        // the user empties the cart: the counter reads zero items
        Shop.server(Shop.CART, "PUT", """{"products":[{"csId":"700303","childrenSku":"0"}]}""")
        // A fresh `CartCounter` after the PUT must write "0" and not keep the earlier "1".
        CartCounter(home, Shop.prefs, api).getCartCounter()
        assertTrue("no items", Shop.idleUntil { Shop.prefs.getStringPrefVal("cartCounter") == "0" })
    }

    @Test
    fun theOldAddressSheetComesBackAfterTheScreenTurnsAndItsPostalCodeRowReachesTheScreen() {
        // a screen that hosts it as the old ones do (the old cart's own start needs its menu's items)
        val screen = Robolectric.buildActivity(AddressSheetHost::class.java).setup()
        // Shown with no addresses and under a tag, so the sheet can be found again after
        // recreation.
        BottomSheetCP(screen.get(), JSONArray()).show(screen.get().supportFragmentManager, "bottom_cp_home")
        shadowOf(Looper.getMainLooper()).idle()
        // the device turned: the screen and its sheet are made again
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.get().supportFragmentManager.findFragmentByTag("bottom_cp_home") as BottomSheetCP
        // the row that takes a postal code
        assertEquals(1, sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount)
        sheet.requireView().findViewById<View>(R.id.btn_introducir_cp)!!.performClick()
        // `clicked` belongs to the recreated instance, so only a click made after the turn can set
        // it.
        assertEquals("addCP", screen.get().clicked)
    }
}

/**
 * Minimal host that records the id passed to `clickElementInterface`; the sheet's postal-code
 * button reports its click through this interface.
 */
class AddressSheetHost : AppCompatActivity(), EventosClick.ClickElementInterface {
    var clicked = ""
    override fun clickElementInterface(id: String, data: JSONObject?) {
        clicked = id
    }
}
