package com.melvirel.claroshop

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.melvirel.claroshop.models.ModelPedidosV2
import com.melvirel.claroshop.router.RouterPedidos
import com.melvirel.claroshop.ui.miCuenta.pedidos.PedidosActivity
import com.melvirel.claroshop.ui.miCuenta.pedidos.PedidosDetalleActivity
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.shippingProcess.ShippingProcessActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The orders jobs (v2): list, search and status, cancelling, buying again, returns. */
@RunWith(AppRunner::class)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowIncodeWelcomeInitProvider::class],
    instrumentedPackages = [INCODE_INIT_PROVIDER]
)
class AccountOrdersTest {
    private val flow = AccountFlow()

    private fun summary(number: String): JsonObject =
        flow.call("POST", "https://api.shop.example/pcl/order-summary/$number", JsonObject()).second!!
            .asJsonObject["data"].asJsonArray[0].asJsonObject

    /** Waits until order [number]'s parcel is delivered, then opens it from the orders list, as the user does. */
    private fun openDelivered(number: String) {
        flow.until("the parcel delivered", 40_000) { summary(number)["estatus_axii"].asString == "Entregado" }
        flow.click("Mis pedidos")
        flow.until("the order listed") { it.javaClass.simpleName == "HomePedidosActivity" && flow.shows("Entregado") }
        flow.click("Entregado")
        flow.reach("DeliveredPedidosActivity")
    }

    /** Orders [product], paid, and once it is delivered asks for its return because it didn't fit; the order's number. */
    private fun returnNotFitting(product: String): String {
        flow.signIn()
        val number = flow.placeOrder(product, paid = true)
        openDelivered(number)
        flow.clickId(R.id.lyDevolucion)
        flow.until("the return's terms") { flow.shows("Antes de pedir tu devolución") }
        flow.click("Siguiente")
        flow.until("the reasons") { flow.shows("No me quedó") }
        flow.click("No me quedó")
        flow.click("Siguiente")
        return number
    }

    @Test
    fun findsThePaidOrderByItsNumberAndOpensItsStatus() {
        flow.signIn()
        val number = flow.placeOrder("700303", paid = true)
        flow.placeOrder("700306", paid = false)
        flow.click("Mis pedidos")
        flow.until("both orders listed") { it.javaClass.simpleName == "HomePedidosActivity" && flow.shows("Pendiente de pago") }
        flow.clickId(R.id.cardBuscador)
        flow.reach("SearchPedidosActivity")
        flow.type(R.id.edtSearchBar, number)
        flow.top.findViewById<EditText>(R.id.edtSearchBar)!!.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // preparing, on its way or delivered: the courier's clock runs on
        val statuses = listOf("Preparando tu producto", "En camino", "Entregado")
        flow.until("the order found") { statuses.any(flow::shows) && !flow.shows("Pendiente de pago") }
        flow.click(statuses.first(flow::shows))
        flow.until("the order's status") {
            it.javaClass.simpleName in setOf("StatusPedidosActivity", "DeliveredPedidosActivity") && flow.shows("Pedido No. $number")
        }
    }

    /** The first orders screen (v1): nothing in the app opens it any more. */
    @Test
    fun theFirstOrdersScreenListsTheOrdersProducts() {
        flow.signIn()
        flow.placeOrder("700305", paid = true)
        flow.open(Intent(flow.top, PedidosActivity::class.java))
        flow.until("the order's product") { it is PedidosActivity && flow.shows("Podadora eléctrica Verde 1400 W") }
    }

    /** The first order detail (v1): nothing in the app opens it any more. */
    @Test
    fun theFirstOrderDetailShowsTheOrdersProductAndPayment() {
        flow.signIn()
        val number = flow.placeOrder("700306", paid = true)
        flow.open(Intent(flow.top, PedidosDetalleActivity::class.java).putExtra("orderNumber", number))
        flow.until("the order's detail") { it is PedidosDetalleActivity && flow.shows("Manguera extensible 15 m") && flow.shows("Detalles del pago") }
    }

    /** The first orders screens' help (v1): a delivered product's return, left at a store. */
    @Test
    fun theFirstOrdersScreensHelpReturnsADeliveredProductAtAStore() {
        flow.signIn()
        // sold by the official store (3496), whose returns go home or to a store
        val number = flow.placeOrder("700202", paid = true)
        flow.until("the parcel delivered", 40_000) { summary(number)["estatus_axii"].asString == "Entregado" }
        flow.open(Intent(flow.top, PedidosActivity::class.java))
        flow.until("the delivered product") { it is PedidosActivity && flow.shows("Entregado") }
        flow.clickId(R.id.ly_ayuda)
        // the help's screen shows no change when the product's detail comes: its Continuar carries the product from then on
        flow.until("the product's detail") {
            it.javaClass.simpleName == "AyudaDinamicaReasonActivity" && it.javaClass.getDeclaredField("modelProduct").apply { isAccessible = true }.get(it) != null
        }
        flow.clickId(R.id.btnProced)
        flow.reach("AyudaDinamicaDetailActivity")
        flow.clickId(R.id.btnNext)
        flow.click("El producto llegó dañado")
        flow.reach("AyudaDinamicaRefoundOptionsActivity")
        flow.clickId(R.id.lyStore)
        flow.until("the store's code") { it.javaClass.simpleName == "AyudaDinamicaFinishActivity" && flow.shows("¿Qué sigue?") }
        assertEquals("En proceso de devolución", summary(number)["productos"].asJsonArray[0].asJsonObject["EstatusProducto"].asString)
    }

    @Test
    fun cancelsAnOrderPendingPaymentThenBuysItAgain() {
        flow.signIn()
        val number = flow.placeOrder("700304", paid = false)
        flow.click("Mis pedidos")
        flow.until("the order listed") { it.javaClass.simpleName == "HomePedidosActivity" && flow.shows("Pendiente de pago") }
        flow.click("Cancelar pedido")
        flow.until("the reasons") { flow.shows("Ya no lo necesito") }
        flow.click("Ya no lo necesito")
        flow.click("Siguiente")
        flow.until("cancelled") { flow.shows("¡Listo! Pedido Cancelado") }
        assertEquals("Cancelado", summary(number)["estatus_axii"].asString)

        flow.click("Regresar a mis pedidos")
        flow.until("the cancelled order") { flow.shows("Volver a comprar") }
        flow.click("Volver a comprar")
        flow.until("its products") { it.javaClass.simpleName == "RepurchaseActivity" && flow.shows("Licuadora Kocina 700 W") }
        flow.click("Agregar 1 productos a carrito")
        flow.reach("CarritoActivity")
        val cart = flow.call("GET", "cart/api/v1?hidrate=true").second!!.asJsonObject["data"].asJsonObject["products"].asJsonArray
        assertTrue(cart.toString(), cart.any { it.asJsonObject["id"].asString == "700304" })
    }

    @Test
    fun tracksThePaidOrdersParcel() {
        flow.signIn()
        val number = flow.placeOrder("700301", paid = true)
        openDelivered(number)
        flow.clickId(R.id.lyTrack)
        // the courier's events, each with its day
        flow.until("the parcel's events") { it.javaClass.simpleName == "TrackStatusActivity" && flow.shows("Recolectado") }
        val shown = flow.shown()
        assertTrue(shown.toString(), shown.any { it.matches(Regex("\\d{2} de [A-Z][a-z]+ de \\d{4}")) })
    }

    @Test
    fun theShippingScreenCopiesTheParcelsGuide() {
        flow.signIn()
        val number = flow.placeOrder("700301", paid = true)
        flow.until("the parcel sent", 40_000) { summary(number)["productos"].asJsonArray[0].asJsonObject["guia"].asString.isNotEmpty() }
        val order = Gson().fromJson(summary(number), ModelPedidosV2::class.java).apply { productoSingle = productos[0] }
        flow.open(Intent(flow.app, ShippingProcessActivity::class.java).putExtra("order", order))
        flow.clickId(R.id.imvCopyGuide)
        val copied = flow.app.getSystemService(ClipboardManager::class.java)?.primaryClip?.getItemAt(0)?.text.toString()
        assertEquals(order.productoSingle!!.guia, copied)
    }

    @Test
    fun tracksAnOrderStillBeingPreparedByItsHistory() {
        flow.signIn()
        val number = flow.placeOrder("700106", paid = true)
        // the order's row as the orders list hands it on, while it is still being prepared
        val order = Gson().fromJson(summary(number), ModelPedidosV2::class.java).apply { productoSingle = productos[0] }
        assertEquals("Preparando tu producto", order.productoSingle!!.nuevoStatus)
        RouterPedidos.goToTrackShipmentPedidos(flow.top, order)
        flow.until("the order's history") { it.javaClass.simpleName == "TrackStatusActivity" && flow.shows("Pago confirmado") }
    }

    @Test
    fun tracksAParcelOfTheT1CourierOnItsOwnScreen() {
        flow.signIn()
        // its seller ships by T1
        val number = flow.placeOrder("700503", paid = true)
        openDelivered(number)
        flow.clickId(R.id.lyTrack)
        flow.until("the courier's events") { it.javaClass.simpleName == "TrackShipmentT1PedidosActivity" && flow.shows("Recolectado") }
    }

    @Test
    fun aCashOrderPaidAtTheStoreIsRefundedToABankAccount() {
        flow.signIn()
        val number = flow.placeOrder("700302", paid = false)
        // the store's notice of the payment, naming its reference, as the back office sends it
        flow.call("POST", "__shop-server/cash-payment", JsonObject().apply { addProperty("reference", summary(number)["referencia_pago"].asString) })
        openDelivered(number)
        flow.clickId(R.id.lyDevolucion)
        flow.until("the return's terms") { flow.shows("Antes de pedir tu devolución") }
        flow.click("Siguiente")
        flow.until("the reasons") { flow.shows("No me quedó") }
        flow.click("No me quedó")
        flow.click("Siguiente")
        flow.until("the bank account's form") { it.javaClass.simpleName == "RefundInformationActivity" && flow.shows("Información para tu reembolso") }
        flow.type(R.id.edClabe, "002180001234567896")
        // the banks come with the form: a list opened before they arrive is empty
        flow.until("the banks") {
            flow.clickId(R.id.lySelectBank)
            val list = ShadowDialog.getLatestDialog()
            (requireNotNull(list.findViewById<ListView>(R.id.listView)).adapter.count > 0).also { if (!it) list.dismiss() }
        }
        flow.click("BANAMEX")
        flow.type(R.id.edTitular, "Ana López")
        flow.type(R.id.edRFC, "LOAA800101AB1")
        flow.click("Finalizar")
        // the account is taken before the return is asked, then the return goes on as a paid one's
        flow.reach("ReturnOptionsActivity")
    }

    @Test
    fun asksToReturnADeliveredProduct() {
        val number = returnNotFitting("700302")
        // a parcel of the courier stand-in: sent back with a guide
        flow.reach("ReturnOptionsActivity")
        // the couriers come with the screen's data: the row is tapped once it names one
        flow.until("the courier's row") { flow.shows("Programa recolección o entrega en") }
        flow.clickId(R.id.lyPackage1)
        flow.click("Continuar")
        flow.reach("FinishReturnProcessGuideActivity")
        // the return's deadline, day first
        assertTrue(flow.shown().toString(), flow.shown().any { it.contains(Regex("antes del \\d{2} \\p{L}+ \\d{4}\\.")) })
        val line = summary(number)["productos"].asJsonArray[0].asJsonObject
        assertEquals("En proceso de devolución", line["EstatusProducto"].asString)
        assertTrue(line.toString(), line["guia_devolucion"].asString.isNotEmpty())
    }

    @Test
    fun refundsAProductUnderTheMinimumPriceWithoutItsReturn() {
        // 199.20 with its discount: under the help's minimum price, the user keeps it
        val number = returnNotFitting("700105")
        flow.until("the refund under way") { flow.shows("Quédate con el producto") }
        assertEquals("Reembolso en proceso", summary(number)["productos"].asJsonArray[0].asJsonObject["EstatusProducto"].asString)
    }

    @Test
    fun refundsAnEmptyParcelOnItsPhotos() {
        flow.signIn()
        val number = flow.placeOrder("700302", paid = true)
        openDelivered(number)
        flow.until("until when it can go back") { flow.shows("Puedes devolverlo hasta el") }
        flow.clickId(R.id.lyNotReceive)
        flow.click("Llegó vacío")
        flow.click("Siguiente")
        // three photos from the gallery: the parcel's box, its label and the product's box
        val evidence = flow.reach("SendEvidenceActivity")
        val photo = File(flow.app.cacheDir, "foto.png").also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }
        for (slot in listOf(R.id.btnPhotoBox, R.id.btnPhotoLabel, R.id.btnPhotoBoxProduct)) {
            flow.clickId(slot)
            flow.click("Galería")
            val picker = shadowOf(evidence).nextStartedActivityForResult.intent
            shadowOf(evidence).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        }
        flow.until("the photos taken") { it.findViewById<View>(R.id.btnContinuar)?.isEnabled == true }
        flow.click("Continuar")
        flow.until("the refund under way") { flow.shows("pudo llegar vacío") }
        val line = summary(number)["productos"].asJsonArray[0].asJsonObject
        assertEquals("En proceso de devolución", line["EstatusProducto"].asString)
        assertEquals(3, line["evidencias_registradas"].asInt)
    }
}
