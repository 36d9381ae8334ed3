/*
 * Robolectric tests of the gift registry screens: creating a registry step by step, adding gifts
 * from a product's detail, the catalog, a size choice or a typed barcode, and saving a delivery
 * address. Further tests cancel a registry, buy a gift as a guest through the shop's checkout, and
 * show a failed product load. Screens are followed with MiscTestSupport.follow and idleUntil, and
 * views are looked up through view. Registries are set up and checked through MiscTestSupport.call
 * on the gift-table endpoints, so each test starts from a registry the services already hold and
 * verifies what they recorded. Preferences come from SplashActivity.preferencesManager.
 */
package com.melvirel.claroshop

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.melvirel.claroshop.MiscTestSupport.follow
import com.melvirel.claroshop.MiscTestSupport.idleUntil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterMesaRegalos
import com.melvirel.claroshop.ui.detalle.DetalleProductoActivity
import com.melvirel.claroshop.ui.mesaRegalos.actions.buscarMesa.MesaRegalosBuscadorActivity
import com.melvirel.claroshop.ui.mesaRegalos.actions.buscarMesa.MesaRegalosBusquedaResultadosActivity
import com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos.MesaRegalosAddFromDetalleProductActivity
import com.melvirel.claroshop.ui.caja.formasPago.CajaFormasPagoActivity
import com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos.MesaRegalosAgregarRegaloActivity
import com.melvirel.claroshop.ui.mesaRegalos.carrito.MesaRegalosCarritoActivity
import com.melvirel.claroshop.ui.mesaRegalos.carrito.MesaRegalosInvitadoActivity
import com.melvirel.claroshop.ui.mesaRegalos.finalizarPago.MesaRegalosFinalizar1Activity
import com.melvirel.claroshop.ui.mesaRegalos.finalizarPago.MesaRegalosFinalizar2Activity
import com.melvirel.claroshop.ui.mesaRegalos.misMesas.MesaRegalosMisMesasActivity
import com.melvirel.claroshop.ui.SplashActivity
import com.melvirel.claroshop.ui.mesaRegalos.crearMesa.MesaRegalosCrear1Activity
import com.melvirel.claroshop.ui.mesaRegalos.crearMesa.MesaRegalosCrear2Activity
import com.melvirel.claroshop.ui.mesaRegalos.crearMesa.MesaRegalosCrear3Activity
import com.melvirel.claroshop.ui.mesaRegalos.crearMesa.MesaRegalosCrear5Activity
import com.melvirel.claroshop.ui.mesaRegalos.crearMesa.MesaRegalosCrear6Activity
import com.melvirel.claroshop.ui.mesaRegalos.home.MesaRegalosHomeMesasActivity
import com.melvirel.claroshop.models.CrearMesaRegalos
import android.widget.EditText
import com.melvirel.claroshop.ui.caja.CajaConfirmarPagoActivity
import com.melvirel.claroshop.ui.caja.CajaThankYouPageActivity
import com.melvirel.claroshop.ui.caja.formasPago.tc.CajaMensualidadesActivity
import com.melvirel.claroshop.ui.caja.telmex.CajaTelmexActivity
import com.melvirel.claroshop.ui.mesaRegalos.misMesas.regalosRecibidos.MesaRegalosRegalosRecibidosActivity
import com.melvirel.claroshop.ui.mesaRegalos.actions.barcode.MesaRegalosBarcodeActivity
import com.melvirel.claroshop.ui.mesaRegalos.agregarRegalos.MesaRegalosAddProductSizeActivity
import com.melvirel.claroshop.ui.mesaRegalos.crearMesa.MesaRegalosCrear4Activity
import com.melvirel.claroshop.ui.mesaRegalos.crearMesa.MesaRegalosCrearDirActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.melvirel.claroshop.MiscTestSupport.view
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

@RunWith(AppRunner::class)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowIncodeWelcomeInitProvider::class],
    instrumentedPackages = [INCODE_INIT_PROVIDER]
)
class MesaRegalosTest {

    /**
     * The custom getter reads SplashActivity.preferencesManager on every access, so it always uses
     * the manager in place at that moment.
     */
    private val prefs get() = SplashActivity.preferencesManager

    private fun type(screen: Activity, input: Int, text: String) {
        // The input layout must wrap an EditText, or the `!!` throws.
        screen.view<TextInputLayout>(input).editText!!.setText(text)
    }

    /**
     * The click is not followed by any idling; later follow or idleUntil calls do the waiting.
     */
    private fun click(screen: Activity, id: Int) = screen.view<View>(id).performClick()

    /** Picks row [position] of the list dialog on top. */
    private fun pickFromList(position: Int) {
        // The row id passed is the position itself, not the adapter's item id.
        val list = ShadowDialog.getLatestDialog().view<ListView>(R.id.listView)
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
    }

    /** The user's registries as the services hold them. */
    private fun registries(): List<JsonObject> =
        MiscTestSupport.call("GET", "https://api.shop.example/gift-table/v1/gift-table?customer_sears_id=${prefs.getStringPrefVal("idUser")}&page=1")
            .asJsonObject["data"].asJsonArray.map { it.asJsonObject }

    /**
     * A registry that [user] made earlier (through the services), a birthday (or [event]) with [gifts]
     * wished (two of each); its id.
     */
    private fun registryOf(user: String, vararg gifts: String, event: String = "5"): String {
        // The owner's token is used to read their id and email, which fill the registry's customer
        // block.
        val token = MiscTestSupport.token(user)
        val me = MiscTestSupport.call("GET", "https://api.shop.example/app/v1/user-info", token = token).asJsonObject["data"].asJsonObject
        // Two months ahead gives an event date in the future.
        val date = LocalDate.now().plusMonths(2)
        val id = MiscTestSupport.call("POST", "https://api.shop.example/gift-table/v1/gift-table", """{"customer":{"id":"${me["id"].asString}",
            "email":"${me["email"].asString}"},"event":{"id":"$event","other_event":null},"plan_id":"2","guest_range_id":"1","event_date":"$date",
            "celebrate_labels":[{"label_id":"8","name":"Eva","last_name":"Soto","is_responsable":true}],"gift_table":{"name":"Cumple de Eva"}}""")
            .asJsonObject["data"].asJsonObject["id"].asString
        // Gifts go in by a second call, only when some are given, with quantity 2 each. For
        // example, registryOf(owner, "700303") sends
        // {"gifts":[{"product_id":"700303","quantity":2}]}.
        if (gifts.isNotEmpty()) {
            MiscTestSupport.call("PATCH", "https://api.shop.example/gift-table/v1/gift-table/$id",
                """{"gifts":[${gifts.joinToString(",") { """{"product_id":"$it","quantity":2}""" }}]}""", token)
        }
        return id
    }

    /**
     * Reads one registry by id. Tests compare its gifts, status and wallet with what the screens
     * did.
     */
    private fun registry(id: String): JsonObject =
        MiscTestSupport.call("GET", "https://api.shop.example/gift-table/v1/gift-table/$id").asJsonObject["data"].asJsonObject

    /** [user] signs in from the registries' entry, and their registry's home opens its add-gift screen, once it shows products. */
    private fun addGiftScreen(user: String): Activity {
        // A bare Activity, set up only to start the registries' entry from.
        RouterMesaRegalos.goMesaMiddleware(Robolectric.buildActivity(Activity::class.java).setup().get(), prefs)
        // The home is taken as loaded once the event name is shown.
        val home = follow(user = user) { it is MesaRegalosHomeMesasActivity && it.view<TextView>(R.id.nameEvent).text.isNotEmpty() }
        // The add-gift screen is opened through the drawer's menu action, without opening the
        // drawer.
        home.view<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.menu_agregar_regalos, 0)
        // The screen is returned only once its grid has at least one product.
        return follow { it is MesaRegalosAgregarRegaloActivity && (it.view<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) > 0 }
    }

    /** Hands [caller] the result that [finished], which it started for one, ended with. */
    private fun returnResult(caller: Activity, finished: Activity) =
        shadowOf(caller).receiveResult(finished.intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)

    /**
     * Goes through every step of a virtual registry as a new, signed-out user. It then checks the
     * one registry the services hold against what was chosen.
     */
    @Test
    fun aSignedInUserCreatesAVirtualRegistryStepByStep() {
        RouterMesaRegalos.goMesaMiddleware(Robolectric.buildActivity(Activity::class.java).setup().get(), prefs)
        // signed out: the sign-in, then the registries' entry, which finds none and starts creating one
        val step1 = follow(user = MiscTestSupport.newUser("ana.ruiz")) {
            // Waits until the event choices have been drawn.
            it is MesaRegalosCrear1Activity && it.view<ViewGroup>(R.id.flex_eventos).childCount > 0
        }
        assertEquals(MesaRegalosCrear1Activity::class.java, step1.javaClass)
        val firstEvent = step1.view<ViewGroup>(R.id.flex_eventos).getChildAt(0)
        // The first event's title is kept and later compared with the registry's event_name.
        val eventName = firstEvent.view<TextView>(R.id.title).text.toString()
        firstEvent.view<View>(R.id.item).performClick()

        val step2 = follow { it is MesaRegalosCrear2Activity }
        click(step2, R.id.virtual)
        val step3 = follow { it is MesaRegalosCrear3Activity }
        type(step3, R.id.txt_input_nombre, "Ana")
        type(step3, R.id.txt_input_apellido, "Ruiz")
        type(step3, R.id.txt_input_nombre_2, "Luis")
        type(step3, R.id.txt_input_apellido_2, "Paz")
        click(step3, R.id.radioFestejado1)
        click(step3, R.id.btn_action)

        val step4 = follow { it is MesaRegalosCrear5Activity }
        // For a virtual registry, the fifth screen class is shown as step 4 of 5. The address
        // screen of the fourth class appears only in the delivered-registry test.
        assertEquals("4 de 5", step4.view<TextView>(R.id.tvStep).text.toString())
        click(step4, R.id.ed_fecha)
        // The condition never holds, so this waits out the whole 2_000 bound while the date
        // field's click shows its picker.
        idleUntil(2_000) { false }
        // The picker is found by its tag in the support fragment manager. The cast fails if the
        // screen is not an AppCompatActivity.
        val picker = (step4 as AppCompatActivity).supportFragmentManager.findFragmentByTag("date-picker") as DialogFragment
        val date = LocalDate.now().plusMonths(3)
        (picker.dialog as DatePickerDialog).apply {
            // DatePicker months start at 0 and LocalDate months at 1. For example, a date in May
            // (5) is set as 4.
            updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // The field shows "Selecciona" until a date is chosen.
        idleUntil(2_000) { step4.view<TextView>(R.id.ed_fecha).text.toString() != "Selecciona" }
        click(step4, R.id.btn_action)

        val step5 = follow { it is MesaRegalosCrear6Activity }
        idleUntil(3_000) { false }
        click(step5, R.id.ed_fecha)
        // The second row of the list that the field opens.
        pickFromList(1)
        step5.view<CompoundButton>(R.id.switchTerminos).isChecked = true
        click(step5, R.id.btn_action)

        val home = follow { it is MesaRegalosHomeMesasActivity && it.view<TextView>(R.id.nameEvent).text.isNotEmpty() }
        // single() also asserts that the user has exactly one registry.
        val created = registries().single()
        assertEquals("open", created["status"].asString)
        assertEquals(eventName, created["event_name"].asString)
        // The services keep the date in LocalDate's ISO form, for example 2025-05-14.
        assertEquals(date.toString(), created["date"].asString)
        // The celebrated people are read back in the order they were typed, each as name and
        // surname joined by a space.
        assertEquals(listOf("Ana Ruiz", "Luis Paz"), created["celebrate_labels"].asJsonArray.map { it.asJsonObject["label"].asJsonObject["value"].asString })
        // The home shows the registry's stored name, whatever the services named it.
        assertEquals(created["name"].asString, home.view<TextView>(R.id.nameEvent).text.toString())
    }

    @Test
    fun aProductsDetailAddsItAsAGiftOfTheUsersRegistry() {
        val user = MiscTestSupport.newUser("eva.soto")
        val id = registryOf(user)
        Router.goDetalle(Robolectric.buildActivity(Activity::class.java).setup().get(), "700303")
        // loaded: the product's title is shown (its sizes' row is hidden from the start, so that says nothing)
        val detail = follow { it is DetalleProductoActivity && Shop.textView(it, "Cafetera de goteo 12 tazas") != null }
        click(detail, R.id.mesa_regalos)
        // signed out: the sign-in first, then the product goes to the user's one open registry
        val added = follow(user = user) { it is MesaRegalosAddFromDetalleProductActivity && it.view<View>(R.id.lySuccess).isShown }
        assertEquals(MesaRegalosAddFromDetalleProductActivity::class.java, added.javaClass)
        // The registry holds exactly this one product.
        assertEquals(listOf("700303"), registry(id)["gifts"].asJsonArray.map { it.asJsonObject["product_id"].asString })
    }

    @Test
    fun theOwnerAddsAGiftFromTheCatalogScreen() {
        val user = MiscTestSupport.newUser("eva.soto")
        val id = registryOf(user)
        // the catalog's products of the category suggested for the registry's event
        val grid = { screen: Activity -> screen.view<RecyclerView>(R.id.recyclerView) }
        val catalog = addGiftScreen(user)
        val card = grid(catalog).getChildAt(0)
        val title = card.view<TextView>(R.id.title).text.toString()
        // The add button on the first product card.
        card.view<View>(R.id.add).performClick()

        // Polls the services until the gift is stored.
        idleUntil { registry(id)["gifts"].asJsonArray.size() > 0 }
        val gift = registry(id)["gifts"].asJsonArray.single().asJsonObject
        // A gift added from the catalog has amount 1, unlike the quantity 2 that registryOf sets.
        assertEquals(1, gift["amount"].asInt)
        // The stored product is the one whose title the card showed.
        assertEquals(title, MiscTestSupport.call("GET", "https://api.shop.example/app/v1/product/${gift["product_id"].asString}")
            .asJsonObject["data"].asJsonObject["title"].asString)
        // the card now shows the gift as added
        assertTrue(idleUntil { grid(catalog).getChildAt(0).view<View>(R.id.lyRegalo).isShown })
    }

    @Test
    fun theOwnerPicksASizeAndTheGiftIsAddedWithIt() {
        val user = MiscTestSupport.newUser("eva.soto")
        // an anniversary, whose suggested category is the phones'
        val id = registryOf(user, event = "2")
        // The catalog screen is reached through the grid's context; it later receives the sizes'
        // result.
        val grid = addGiftScreen(user).view<RecyclerView>(R.id.recyclerView)
        val catalog = grid.context as Activity
        (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { it.view<TextView>(R.id.title).text.toString() == "Smartphone Nova X 128 GB" }.view<View>(R.id.add).performClick()
        // the product with variations: its data, and the sizes of the colour with most stock
        val sizes = follow { it is MesaRegalosAddProductSizeActivity && it.view<ViewGroup>(R.id.flex_tallas).childCount > 0 }
        assertEquals("Smartphone Nova X 128 GB", sizes.view<TextView>(R.id.title).text.toString())
        val flex = sizes.view<ViewGroup>(R.id.flex_tallas)
        // The sizes are listed in this order.
        assertEquals(listOf("128 GB", "256 GB"), (0 until flex.childCount).map { flex.getChildAt(it).view<TextView>(R.id.tv_talla).text.toString() })
        // The second size is chosen.
        flex.getChildAt(1).view<View>(R.id.ly_container).performClick()
        click(sizes, R.id.btnAdd)
        // The sizes screen's result is handed back to the catalog, which then stores the gift.
        returnResult(catalog, sizes)

        idleUntil { registry(id)["gifts"].asJsonArray.size() > 0 }
        val gift = registry(id)["gifts"].asJsonArray.single().asJsonObject
        // Both the product and the child SKU of the chosen size are compared in one assertion.
        assertEquals("700101" to "700101-2", gift["product_id"].asString to gift["children_sku"].asString)
    }

    @Test
    fun theOwnerTypesAProductsBarcodeAndAddsItFromItsDetail() {
        val user = MiscTestSupport.newUser("eva.soto")
        val id = registryOf(user)
        val catalog = addGiftScreen(user)
        // Opens the scanner from the catalog.
        Shop.tap(catalog, "Escanear")
        // no camera here: the code typed in the scanner's sheet comes back, and the product of that EAN opens
        val scanner = follow { it is MesaRegalosBarcodeActivity }
        // Opens the sheet where a code is typed instead of scanned.
        click(scanner, R.id.code)
        ShadowDialog.getLatestDialog().apply {
            view<TextView>(R.id.ed_code).text = "7500000700204"
            view<View>(R.id.btn).performClick()
        }
        // The scanner's result goes back to the catalog, which opens the detail of the product
        // with that code.
        returnResult(catalog, scanner)
        val detail = follow { it is DetalleProductoActivity && Shop.textView(it, "Barra de sonido Lumen") != null }
        click(detail, R.id.mesa_regalos)
        follow { it is MesaRegalosAddFromDetalleProductActivity && it.view<View>(R.id.lySuccess).isShown }
        // The gift recorded is the product that the typed code led to.
        assertEquals(listOf("700204"), registry(id)["gifts"].asJsonArray.map { it.asJsonObject["product_id"].asString })
    }

    @Test
    fun aRegistryToBeDeliveredSavesANewAddressInItsCreation() {
        // Shop.signIn returns the screen that the creation is started from.
        val home = Shop.signIn(MiscTestSupport.newUser("ana.ruiz"))
        // step 4 of a registry whose gifts are delivered: with no address yet, the form for one
        RouterMesaRegalos.goCrearMesa4(home, CrearMesaRegalos(idEvento = "5", idPlan = "1"))
        val form = follow { it is MesaRegalosCrearDirActivity }
        type(form, R.id.txt_input_cp, "06700")
        // The rest of the form is shown once the postal code is resolved.
        idleUntil { form.view<View>(R.id.linear_hide).isShown }
        // The colony is picked from a list dialog; its first row is taken.
        click(form, R.id.ed_s_colonia)
        pickFromList(0)
        type(form, R.id.txt_input_nombre, "Casa de Ana")
        type(form, R.id.txt_input_calle, "Orizaba")
        type(form, R.id.txt_input_numero_exterior, "15")
        type(form, R.id.txt_input_telefono, "5512345678")
        click(form, R.id.btn_action)
        // The form closing is taken as the address being saved.
        assertTrue("saved", idleUntil { form.isFinishing })

        // back at step 4, the new address is the one to pick, and the registry goes on with it
        RouterMesaRegalos.goCrearMesa4(home, CrearMesaRegalos(idEvento = "5", idPlan = "1"))
        // Step 4 opens again and lists the saved address as its street and number.
        val step4 = follow { it is MesaRegalosCrear4Activity && Shop.textView(it, "Orizaba 15") != null }
        Shop.tap(step4, "Orizaba 15")
        val step5 = follow { it is MesaRegalosCrear5Activity }
        // The chosen address travels to the next step inside the "mesa" extra, with the name that
        // was typed on the form.
        assertEquals("Casa de Ana", (step5.intent.getSerializableExtra("mesa") as CrearMesaRegalos).address.name)
    }

    @Test
    fun theOwnerSeesTheirRegistriesAndCancelsOneThatReceivedNothing() {
        // The owner has one registry with no gifts received, so the home shows it and it can be
        // cancelled.
        val user = MiscTestSupport.newUser("eva.soto")
        val id = registryOf(user)
        RouterMesaRegalos.goMesaMiddleware(Robolectric.buildActivity(Activity::class.java).setup().get(), prefs)
        val home = follow(user = user) { it is MesaRegalosHomeMesasActivity && it.view<TextView>(R.id.nameEvent).text.isNotEmpty() }
        assertEquals("Cumple de Eva", home.view<TextView>(R.id.nameEvent).text.toString())

        // Opens the user's registries from the drawer's menu action.
        home.view<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.menu_mis_mesas, 0)
        val mine = follow { it is MesaRegalosMisMesasActivity && (it.view<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) > 0 }
        val row = mine.view<RecyclerView>(R.id.recyclerView).getChildAt(0)
        assertEquals(id, row.view<TextView>(R.id.id).text.toString())
        assertEquals("open", row.view<TextView>(R.id.status).text.toString())
        // Deleting asks twice: a confirmation, then a dialog for the reason. Each getLatestDialog
        // call takes the newest one, so the order of these steps matters.
        row.view<View>(R.id.eliminar).performClick()
        ShadowDialog.getLatestDialog().view<View>(R.id.btn_aceptar).performClick()
        ShadowDialog.getLatestDialog().apply {
            view<TextView>(R.id.msg).text = "Cambiamos la fecha"
            view<View>(R.id.enviar).performClick()
        }
        // The services' status is polled until the cancel lands.
        idleUntil { registry(id)["status"].asString == "cancelled" }
        assertEquals("cancelled", registry(id)["status"].asString)
        // The row may be redrawn while this runs, so each lookup is null-safe and the wait ends
        // only on the new status.
        idleUntil { mine.view<RecyclerView>(R.id.recyclerView).getChildAt(0)?.findViewById<TextView>(R.id.status)?.text?.toString() == "cancelled" }
        assertEquals("cancelled", mine.view<RecyclerView>(R.id.recyclerView).getChildAt(0).view<TextView>(R.id.status).text.toString())
    }

    /**
     * A second, new user opens the shared link and buys a gift through the shop's checkout. The
     * owner then sees it received, and the registry's wallet is checked.
     */
    @Test
    @Config(qualifiers = SHOP_SCREEN) // room for every way to pay
    fun aGuestOpensTheSharedLinkAndPaysAGiftThatTheOwnerSeesReceived() {
        val owner = MiscTestSupport.newUser("eva.soto")
        // The registry wishes for one product, 700303.
        val id = registryOf(owner, "700303")
        val link = MiscTestSupport.appLink("https://www.tienda.example/Mesa-de-Regalos/$id/cumple-de-eva")
        // signed out: the sign-in, then a guest with no registry of their own gets the search: by its number
        val search = follow(link, user = MiscTestSupport.newUser("invitado")) { it is MesaRegalosBuscadorActivity }
        assertEquals(MesaRegalosBuscadorActivity::class.java, search.javaClass)
        // The registry is searched for by its id.
        type(search, R.id.numeroEvento, id)
        click(search, R.id.btn_action)
        val found = follow { it is MesaRegalosBusquedaResultadosActivity && (it.view<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) > 0 }
        found.view<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        // not the guest's own: it opens for guests, loaded once the gift's card shows its button (the list's count
        // grows with the products' answer, but the cards are drawn, and the loading dialog goes, with the cart's)
        val guest = follow { it is MesaRegalosInvitadoActivity && it.findViewById<View>(R.id.add)?.isShown == true }
        assertEquals(MesaRegalosInvitadoActivity::class.java, guest.javaClass)
        val list = guest.view<RecyclerView>(R.id.recyclerView)
        assertTrue(AppStart.visibleTexts(guest).toString(), "Cumple de Eva" in AppStart.visibleTexts(guest))
        // the gift's card: its add button
        (0 until list.childCount).firstNotNullOf { list.getChildAt(it).findViewById<View>(R.id.add) }.performClick()

        // Reads the guest's gift cart for this registry. data is checked to be an array before it
        // is used as one.
        val cartOf = { MiscTestSupport.call("GET", "https://api.shop.example/gift-table/v1/gift-table-cart?customer_sears_id=" +
            prefs.getStringPrefVal("idUser") + "&gifttable_id=$id").asJsonObject["data"] }
        idleUntil { cartOf().isJsonArray && cartOf().asJsonArray.size() > 0 }
        val cart = cartOf().asJsonArray.single().asJsonObject
        // The cart holds the gift once, whatever quantity the registry wished for.
        assertEquals(listOf("700303" to 1), cart["products"].asJsonArray.map {
            it.asJsonObject["product_sears_id"].asString to it.asJsonObject["quantity"].asInt
        })

        // the bag: the gift cart, a message for the one celebrated, then the shop's checkout pays it
        idleUntil(2_000) { false }
        // Opens the bag from the screen's menu item.
        shadowOf(guest).clickMenuItem(R.id.action_bolsa)
        val bag = follow { it is MesaRegalosCarritoActivity && (it.view<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) > 0 }
        click(bag, R.id.btn_comprar)
        // The message screen is taken as loaded once its date field is filled.
        val message = follow { it is MesaRegalosFinalizar1Activity && it.view<TextView>(R.id.ed_fecha).text.isNotEmpty() }
        type(message, R.id.txt_input_nombre, "Invitada")
        type(message, R.id.txt_input_mensaje, "¡Felicidades, Eva!")
        click(message, R.id.btn_action)
        val confirm = follow { it is MesaRegalosFinalizar2Activity && (it.view<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) > 0 }
        // The box must be checked before buying.
        confirm.view<CompoundButton>(R.id.checkBox).isChecked = true
        click(confirm, R.id.btn_comprar)
        // the saved ways to pay, which go on to the ways to pay when the guest has none saved
        val ways = follow { it is CajaFormasPagoActivity && Shop.textView(it, "Recibo Telmex") != null }
        // The name typed on the message screen is stored on the cart.
        assertEquals("Invitada", cartOf().asJsonArray.single().asJsonObject["guest_name"].asString)
        // A csc-key in the preferences shows that the checkout was started.
        assertTrue("the checkout under way", prefs.getStringPrefVal("csc-key").isNotEmpty())

        // paid with the guest's phone bill, in one month
        Shop.tap(ways, "Recibo Telmex")
        val telmex = follow { it is CajaTelmexActivity }
        // The phone number comes first; the password field appears only after "Continuar".
        telmex.view<EditText>(R.id.ed_telefono).setText("5512345678")
        Shop.tap(telmex, "Continuar")
        idleUntil { telmex.view<View>(R.id.ed_password).isShown }
        telmex.view<EditText>(R.id.ed_password).setText("secreto123")
        Shop.tap(telmex, "Continuar")
        val months = follow { it is CajaMensualidadesActivity && (it.view<ListView>(R.id.listView).adapter?.count ?: 0) > 0 }
        // The first option of the months list.
        months.view<ListView>(R.id.listView).let { it.performItemClick(it.adapter.getView(0, null, it), 0, 0) }
        val order = follow { it is CajaConfirmarPagoActivity && Shop.textView(it, "Finalizar compra") != null }
        Shop.tap(order, "Finalizar compra")
        // The purchase ends on the thank-you page showing its order number.
        follow { it is CajaThankYouPageActivity && Shop.textView(it, "Pedido No.") != null }

        // the owner's received gifts list it with the guest's name, and the virtual registry's wallet has its price
        val signedIn = Shop.signIn(owner)
        // The owner signs in again and opens the received gifts.
        RouterMesaRegalos.goRegalosRecibidos(signedIn)
        val received = follow { it is MesaRegalosRegalosRecibidosActivity && it.view<RecyclerView>(R.id.recyclerView).getChildAt(0) != null }
        // The first received gift carries the guest's name.
        assertEquals("Invitada", received.view<RecyclerView>(R.id.recyclerView).getChildAt(0).view<TextView>(R.id.name).text.toString())
        val wallet = MiscTestSupport.call("GET", "https://api.shop.example/gift-table/v1/electronic-wallet/" + registry(id)["wallet"].asJsonObject["wallet_id"].asString)
        // The wallet's amount is compared as a double within 0.001.
        assertEquals(679.15, wallet.asJsonObject["data"].asJsonObject["current_amount"].asDouble, 0.001)
    }

    /**
     * Opens the sizes screen directly for a product id the catalog does not have. It expects a
     * failure dialog, and the screen to close once that dialog is accepted.
     */
    @Test
    fun aGiftWhoseProductFailsToLoadSaysSoAndItsSizesScreenCloses() {
        // the sizes' screen, as the add-gift screen opens it, for a product that the catalog no longer has
        val sizes = follow(android.content.Intent(Shop.app, MesaRegalosAddProductSizeActivity::class.java).putExtra("idProducto", "999999")) { true }
        assertTrue("the failure is told", idleUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_message)?.text?.toString() == "Inténtalo más tarde" })
        ShadowDialog.getLatestDialog().view<View>(R.id.btn_aceptar).performClick()
        // Accepting the dialog must have finished the screen.
        assertTrue("the screen closes", sizes.isFinishing)
    }
}
