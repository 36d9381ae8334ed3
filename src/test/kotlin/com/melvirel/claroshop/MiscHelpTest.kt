/*
 * Covers four help-related screens. The help and policies menus show the configured contacts, and
 * a policies web page keeps product links inside the app. The orders help dialog survives
 * recreation, and a `tel:` link with no handler leaves its page open. The attachments screen keeps
 * at most four picked photos. The expected texts come from the same services the app calls, so
 * nothing is hard-coded except labels and routes.
 */
package com.melvirel.claroshop

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.ayuda_dinamica.AdjuntarActivity
import com.melvirel.claroshop.MiscTestSupport.app
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.SplashActivity
import com.melvirel.claroshop.ui.detalle.DetalleProductoActivity
import com.melvirel.claroshop.ui.miCuenta.WebActivity
import com.melvirel.claroshop.ui.miCuenta.menuActivities.ContactoActivity
import com.melvirel.claroshop.ui.miCuenta.menuActivities.ServicioClienteActivity
import com.melvirel.claroshop.utils.Dialogos
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.melvirel.claroshop.MiscTestSupport.view
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

@RunWith(AppRunner::class)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowIncodeWelcomeInitProvider::class],
    instrumentedPackages = [INCODE_INIT_PROVIDER]
)
class MiscHelpTest {

    @Test
    fun helpShowsTheShopsContactsAndItsPoliciesOpenAsPagesWhoseLinksStayInTheApp() {
        val prefs = SplashActivity.preferencesManager
        // the contacts come with the services' configuration, which the application asks for at start
        MiscTestSupport.idleUntil { prefs.getStringPrefVal("contacto_mail") != "" }
        // The expected mail and call-center values are read from the configuration endpoint
        // itself, so the test follows whatever the services hold.
        val settings = MiscTestSupport.call("GET", "https://api.shop.example/management/configuration?front=true")
            .asJsonObject["data"].asJsonObject
        // A bare activity only serves as the context that `Router` starts from; what it starts is
        // picked up through the application's shadow by `follow`.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()

        Router.actionMenu(caller, R.id.menu_ayuda, preferencesManager = prefs)
        val contact = MiscTestSupport.follow { it is ContactoActivity }
        assertEquals(settings["contacto_mail"].asString, contact.view<TextView>(R.id.tv_mail).text.toString())
        assertEquals(settings["contacto_call_center"].asString, contact.view<TextView>(R.id.tv_call_center).text.toString())
        contact.view<View>(R.id.ly_email).performClick()
        // The started intent carries the mail intent under `Intent.EXTRA_INTENT`, so the check
        // reads that inner intent.
        val mail = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
        // If the inner intent is missing, `mail?.data.toString()` gives "null", so the assertion
        // fails instead of throwing.
        assertEquals("mailto:" + settings["contacto_mail"].asString, mail?.data.toString())

        Router.actionMenu(caller, R.id.menu_politicas, preferencesManager = prefs)
        val policies = MiscTestSupport.follow { it is ServicioClienteActivity }
        policies.view<View>(R.id.c_terminos).performClick()
        val page = MiscTestSupport.follow { it is WebActivity }
        assertEquals(WebActivity::class.java, page.javaClass)
        assertEquals("Terminos y condiciones", page.view<TextView>(R.id.tv_title).text.toString())
        // a link of the page to a product opens the product's screen
        val web = page.view<WebView>(R.id.webView)
        // Calls the page's `WebViewClient` directly with a product URL, without loading anything;
        // the trailing path segment is the expected product id.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://www.tienda.example/producto/700102")
        val next = shadowOf(app).nextStartedActivity
        assertEquals(DetalleProductoActivity::class.java.name, next?.component?.className)
        assertEquals("700102", next?.getStringExtra("idProducto"))
    }

    @Test
    fun theOrdersHelpNoticeComesBackAfterTheScreenTurnsAndItsButtonClosesIt() {
        // The controller is kept so the activity can be recreated later.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        Dialogos.showDialogAyudaDinamica(screen.get(), 1, "¡Listo! Pedido Cancelado", "¡Regresa pronto!", "Regresar a mis pedidos", {}, {})
        // Runs the pending fragment transaction, so the dialog exists before the recreation.
        shadowOf(Looper.getMainLooper()).idle()
        // the device turned: the screen and its dialog are made again
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val manager = screen.get().supportFragmentManager
        // The cast throws if no fragment was restored under the tag, which fails the test.
        val notice = manager.findFragmentByTag(Dialogos.TAG_AYUDA_DIALOG) as DialogFragment
        val button = notice.requireDialog().view<TextView>(R.id.btnHome)
        assertEquals("Regresar a mis pedidos", button.text.toString())
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The removal is a fragment transaction, so the looper is idled before the tag lookup is
        // expected to return null.
        assertNull(manager.findFragmentByTag(Dialogos.TAG_AYUDA_DIALOG))
    }

    @Test
    fun aPhoneLinkOfAPageOnADeviceWithoutAPhoneAppLeavesThePageOpen() {
        // no app of this device takes tel: links
        shadowOf(app).checkActivities(true)
        val page = MiscTestSupport.build(Intent(app, WebActivity::class.java)
            .putExtra("url", "https://www.tienda.example/terminos").putExtra("titleWebview", "Terminos y condiciones"))
        val web = page.view<WebView>(R.id.webView)
        // A true return means the client took the link itself; the page must then still be running
        // rather than finished.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "tel:5500000000"))
        assertFalse(page.isFinishing)
    }

    @Test
    fun aFifthPickedPhotoGetsNoTileAndIsNotKeptForTheUpload() {
        // the attachments screen as the request screen opens it
        val screen = MiscTestSupport.build(Intent(app, AdjuntarActivity::class.java)
            .putExtra("action_id", 1).putExtra("reason_id", 3).putExtra("reason", "Producto dañado")
            .putExtra("related_product_id", 57).putExtra("order_number", 12345)
            .putExtra("status_id_pedido", 4).putExtra("status_pedido", "Entregado")
            .putExtra("payment_method_id", 4465).putExtra("status_axxi_id", 2)
            .putExtra("productos", "[{\"related_product_id\":57,\"title\":\"Audifonos\"}]"))
        // The permission is granted before the tap, so the add button reaches the picker instead
        // of a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        screen.view<View>(R.id.fabAdd).performClick()
        // Confirms the dialog shown by the add button; the gallery picker is launched for a result
        // only after this.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The picker's intent is kept because `receiveResult` matches the result to that request.
        val picker = shadowOf(screen).nextStartedActivityForResult.intent
        // the user picks five photos of the gallery at once
        val photos = (1..5).map { n ->
            val file = File(app.cacheDir, "galeria_$n.png")
            // Each URI points to a real, decodable 8×8 PNG in the cache directory, so the screen
            // can load every picked photo.
            file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            Uri.fromFile(file)
        }
        // One `ClipData` with five items is how a multi-select picker returns several photos in a
        // single result.
        val clip = ClipData.newRawUri("fotos", photos[0]).apply { photos.drop(1).forEach { addItem(ClipData.Item(it)) } }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().apply { clipData = clip })
        shadowOf(Looper.getMainLooper()).idle()

        // the grid holds four tiles, and the list that the upload sends holds one image per tile
        assertEquals(4, screen.view<RecyclerView>(R.id.recyclerViewImages).adapter?.itemCount)
        // Reads the private `bitmapArrayList` by reflection; renaming that field breaks the test.
        val kept = AdjuntarActivity::class.java.getDeclaredField("bitmapArrayList").apply { isAccessible = true }
        assertEquals(4, (kept.get(screen) as List<*>).size)
    }
}
