/*
 * Checks two paths through the menu that home's bottom-bar "Más" opens: from department to
 * category to that category's products, and the orders list built from a stored order whose
 * product has no image. Each test starts at HomeActivity. Shop.after then runs a tap and follows
 * each activity it starts until a predicate holds for the top one. Shop.idleUntil idles the main
 * looper until the data an assertion needs has arrived.
 */
package com.melvirel.claroshop

import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.ui.buscador.algolia.BuscadorResultadosAlgoliaActivity
import com.melvirel.claroshop.ui.departamentos.DepartamentosActivity
import com.melvirel.claroshop.ui.home.HomeActivity
import com.melvirel.claroshop.ui.miCuenta.MenuActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppRunner::class)
@Config(
    qualifiers = SHOP_SCREEN,
    shadows = [ShadowIncodeWelcomeInitProvider::class],
    instrumentedPackages = [INCODE_INIT_PROVIDER]
)
class ShopMenuTest {

    @Test
    fun theMenuLeadsToTheDepartmentsAndACategorysProducts() {
        val home = AppStart.launch(settleMs = 0) { it is HomeActivity }

        // the bottom bar's "Más" opens the menu, whose "Departamentos" lists the departments of the services
        val menu = Shop.after(home, done = { it is MenuActivity }) { Shop.tap(home, "Más") }
        // Requiring the department's text as well as the type keeps the walk going until the list
        // has loaded. Shop.after hands back whatever screen is on top even when time runs out, so
        // the tap that comes later is what fails.
        val departments = Shop.after(menu, done = { it is DepartamentosActivity && Shop.textView(it, "Hogar y Jardín") != null }) {
            Shop.tap(menu, "Departamentos")
        }
        // a department shows its categories; a category shows its products
        Shop.tap(departments, "Hogar y Jardín")
        // The categories show inside the same DepartamentosActivity, so this waits on that screen
        // rather than following a new one.
        assertTrue("the department's categories", Shop.idleUntil { Shop.textView(departments, "Cocina") != null })
        val results = Shop.after(departments, done = { it is BuscadorResultadosAlgoliaActivity && Shop.textView(it, "Cafetera de goteo") != null }) {
            Shop.tap(departments, "Cocina")
        }
        // The predicate above matched "Cafetera de goteo" by containment; this checks the
        // product's full title.
        assertTrue("a product of the category", Shop.textView(results, "Cafetera de goteo 12 tazas") != null)
        // Absent means that no shown TextView contains the text, in any letter case.
        assertTrue("no product of another", Shop.textView(results, "Podadora") == null)
    }

    @Test
    fun theMenuListsAnOrderWhoseProductHasNoImage() {
        val home = AppStart.launch(settleMs = 0) { it is HomeActivity }
        // the orders the menu shows, as the orders screen keeps them: this one's product came without an image
        Shop.prefs.setStringPrefVal("productos_pedidos",
            """[{"orderNumber":"1000123","idProductoPedido":"7001","estatus":"en camino","images":[],"agrupado":false}]""")
        val menu = Shop.after(home, done = { it is MenuActivity }) { Shop.tap(home, "Más") }
        val orders = Shop.view<RecyclerView>(menu, R.id.recyclerPedidos)
        // Exactly one row: the order with an empty images list is still bound.
        assertTrue("the order's row", Shop.idleUntil { orders.isShown && orders.childCount == 1 })
    }
}
