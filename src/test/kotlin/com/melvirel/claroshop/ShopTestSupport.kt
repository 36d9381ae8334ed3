package com.melvirel.claroshop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.ProductSelectedTienda
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.SplashActivity
import com.melvirel.claroshop.ui.carrito.CarritoActivity
import com.melvirel.claroshop.ui.detalle.DetalleProductoActivity
import com.melvirel.claroshop.ui.login.AuthenticatedActivity
import com.melvirel.claroshop.ui.miCuenta.direcciones.DireccionesEntregaActivity
import com.melvirel.claroshop.utils.deepLinks.LinkGenericValue
import org.json.JSONObject
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.bytecode.Sandbox
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * A phone's width on a tall screen: the placeholder layouts stack every view that the code binds (the search
 * results' header alone is 1,029 px), so on a phone's height the lists below them get no room to show rows.
 */
const val SHOP_SCREEN = "w360dp-h2400dp-xhdpi"

/** Settings (JSON) that the stand-in's configuration hands out while the test runs: the app reads them as it starts. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ShopSettings(val json: String, val restore: String)

/** [AppRunner] that sets a test's [ShopSettings] at the stand-in before the app starts, and puts them back after. */
class ShopRunner(testClass: Class<*>) : AppRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: java.lang.reflect.Method) {
        method.getAnnotation(ShopSettings::class.java)?.let { settings(it.json) }
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: java.lang.reflect.Method) {
        try {
            super.afterTest(method, bootstrappedMethod)
        } finally {
            method.getAnnotation(ShopSettings::class.java)?.let { settings(it.restore) }
        }
    }

    private fun settings(json: String) {
        val connection = URL("https://api.shop.example/__shop-server/settings").openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.outputStream.use { it.write(json.toByteArray()) }
        check(connection.responseCode == 200) { "settings: ${connection.responseCode}" }
    }
}

/**
 * Drives the shop's screens as a user would, answered by the shop services stand-in: starts an activity,
 * then follows each activity that the running one starts, idling the main looper while the app's
 * background calls complete.
 */
object Shop {
    val app get() = RuntimeEnvironment.getApplication()

    /** The app's own preferences (BaseApplication hands them to SplashActivity at start). */
    val prefs: SharedPreferencesManager get() = SplashActivity.preferencesManager

    /** Starts [intent]'s activity and follows the screens it opens until [done] holds for the one on top. */
    fun open(intent: Intent, timeoutMs: Long = 40_000, done: (Activity) -> Boolean = { true }): Activity =
        follow(start(intent), timeoutMs, done)

    /** Runs [action] on [current] (a click, a typed text) and follows the screens it opens until [done]. */
    fun after(current: Activity, timeoutMs: Long = 40_000, done: (Activity) -> Boolean, action: () -> Unit): Activity {
        action()
        return follow(current, timeoutMs, done)
    }

    /** Hands [caller] the result that [finished], the screen it started for a result, ended with (as Android does). */
    fun returnResult(caller: Activity, finished: Activity) {
        val sent = requireNotNull(shadowOf(caller).nextStartedActivityForResult) { "nothing started for a result" }
        shadowOf(caller).receiveResult(sent.intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
    }

    /** Idles the main looper until [condition] holds; false when [timeoutMs] passes first. */
    fun idleUntil(timeoutMs: Long = 20_000, condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(50)
        }
        return false
    }

    private fun follow(first: Activity, timeoutMs: Long, done: (Activity) -> Boolean): Activity {
        var current = first
        idleUntil(timeoutMs) {
            val next = shadowOf(app).nextStartedActivity
            if (next?.component != null) current = start(next)
            done(current)
        }
        return current
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity {
        val cls = Class.forName(requireNotNull(intent.component).className) as Class<out Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Signs [email] in as the app does, with the browser's part done here: the realm's login page (the URL
     * that Router builds) is posted with a user and password, and the link that it redirects to is handed
     * to the app the way Android opens a link, through its launcher. The app trades the code for tokens and
     * reads the user's data itself. Returns the screen the app goes to next.
     */
    fun signIn(email: String): Activity {
        // a sign-in started from home (the first launch that Router.goSSOLoginViewComing(context, 0) makes),
        // not the one an earlier test in this JVM started
        BaseApplication.viewComing = 0
        BaseApplication.onResult = false
        LinkGenericValue.genericValue = ""
        LinkGenericValue.productSelected = ProductSelectedTienda()
        val login = Uri.parse(Router.returnSsoUrl())
        // the sign-in screen opens the realm's page at this URL (on a device without a browser that offers
        // custom tabs), keeping the state that it sends
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        start(Intent(app, AuthenticatedActivity::class.java).putExtra("url", login.toString()))
        shadowOf(app).nextStartedActivity
        val form = listOf("username" to email, "password" to "secreto1") +
            listOf("client_id", "redirect_uri", "state", "nonce", "response_mode").map { it to login.getQueryParameter(it)!! }
        val page = URL("https://${login.host}${login.path.orEmpty().substringBefore("/protocol/")}/login-actions/authenticate")
        val connection = (page.openConnection() as HttpURLConnection).apply {
            instanceFollowRedirects = false
            requestMethod = "POST"
            doOutput = true
            outputStream.use { out ->
                out.write(form.joinToString("&") { (k, v) -> "$k=${URLEncoder.encode(v, "UTF-8")}" }.toByteArray())
            }
        }
        val link = requireNotNull(connection.getHeaderField("Location")) { "login page answered ${connection.responseCode}" }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, SplashActivity::class.java)
        return open(intent) { it !is AuthenticatedActivity && it !is SplashActivity && prefs.getStringPrefVal("idUser") != "" }
    }

    /** Opens the detail of product [id] as the app's lists do (Router.goDetalle's intent), once it shows [title]. */
    fun detail(id: String, title: String): Activity =
        open(Intent(app, DetalleProductoActivity::class.java).putExtra("idProducto", id).putExtra("viewComing", 0)) {
            it is DetalleProductoActivity && textView(it, title) != null
        }

    /** The signed-in user's cart at the stand-in, as the app reads it. */
    const val CART = "https://csapi.shop.example/cart/api/v1?hidrate=true"

    /** Adds an address named [name] to the signed-in user's address book at the stand-in, as the address form sends it. */
    fun addAddress(name: String) {
        server("https://csapi.shop.example/app/v1/address", "POST", JSONObject(mapOf("nombre" to name, "calle" to "Orizaba",
            "numeroExterior" to "15", "codigoPostal" to "06700", "colonia" to "Roma Norte", "municipio" to "Alcaldía",
            "estado" to "Ciudad de México", "ciudad" to "Ciudad de México", "telefono" to "5512345678")).toString())
    }

    /** Puts [quantity] coffee makers in the cart, opens it from [home]'s "Carrito" and taps "Comprar": the checkout's address list, once it shows "Casa". */
    fun toAddresses(home: Activity, quantity: Int): Activity {
        server(CART, "POST", """{"products":[{"csId":"700303","childrenSku":"0","quantity":$quantity}]}""")
        val cart = after(home, done = { it is CarritoActivity && textView(it, "Cafetera de goteo") != null }) { tap(home, "Carrito") }
        return after(cart, done = { it is DireccionesEntregaActivity && textView(it, "Casa") != null }) {
            view<View>(cart, R.id.btn_comprar).performClick()
        }
    }

    /** The stand-in's answer to [method] [url] (with the JSON [body]) for the signed-in user (the app's access token). */
    fun server(url: String, method: String = "GET", body: String? = null): JSONObject {
        val connection = (URL(url).openConnection() as HttpURLConnection).apply {
            requestMethod = method
            setRequestProperty("Authorization", "Bearer ${prefs.getStringPrefVal("access_token")}")
            if (body != null) {
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                outputStream.use { it.write(body.toByteArray()) }
            }
        }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return JSONObject(stream.bufferedReader().readText())
    }

    /** The shown views of type [type] under [root], in layout order. */
    fun <T : View> shown(root: View, type: Class<T>): List<T> {
        val found = mutableListOf<T>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (type.isInstance(view)) found += type.cast(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return found
    }

    /** The view [id] of [activity], which must be there. */
    fun <T : View> view(activity: Activity, id: Int): T = requireNotNull(activity.findViewById<T>(id)) { "no view $id" }

    /** A touch on [view]: the nearest view up from it that takes clicks gets it. */
    fun tap(view: View) {
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /** Taps the shown text of [activity] that contains [text]. */
    fun tap(activity: Activity, text: String) = tap(requireNotNull(textView(activity, text)) { "no \"$text\" on screen" })

    /** The shown text view of [activity] whose text is [text], else the first that contains it, if any. */
    fun textView(activity: Activity, text: String): TextView? =
        shown(activity.window.decorView, TextView::class.java).let { views ->
            views.firstOrNull { it.text.toString().trim().equals(text, ignoreCase = true) }
                ?: views.firstOrNull { it.text.contains(text, ignoreCase = true) }
        }
}
