package com.melvirel.claroshop

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.functionsMain.MainFunctions
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.SplashActivity
import com.melvirel.claroshop.ui.home.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import java.util.UUID

/**
 * Drives the app for the account and orders tests: the activities that the app starts are built in
 * turn (the newest one not finishing is on top), the main looper runs while background calls
 * complete, and a browser tab opened on the sign-in realm is answered as the user would answer it.
 */
class AccountFlow {
    val app = RuntimeEnvironment.getApplication()
    private val opened = mutableListOf<Activity>()

    init {
        // this host has no browser whose tab service the sign-in screen could bind
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
    }

    val top: Activity get() = opened.lastOrNull { !it.isFinishing } ?: opened.last()
    val prefs: SharedPreferencesManager get() = SplashActivity.preferencesManager

    /** The address the test user signs in with (one per flow, so tests share no server state). */
    val email = "ana.lopez-${UUID.randomUUID().toString().take(8)}@shop.example"

    fun open(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        opened += activity
        return activity
    }

    /** Runs the app until [done] holds for the screen on top; fails naming the screen where it stopped. */
    fun until(what: String, timeoutMs: Long = 25_000, done: (Activity) -> Boolean): Activity {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            step()
            if (opened.isNotEmpty() && done(top)) return top
            if (System.currentTimeMillis() > deadline) {
                val where = opened.lastOrNull()?.let { "${top.javaClass.simpleName} showing ${shown()}" }
                throw AssertionError("$what: stopped at $where")
            }
            Thread.sleep(40)
        }
    }

    fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        var next = shadowOf(app).nextStartedActivity
        while (next != null) {
            follow(next)
            next = shadowOf(app).nextStartedActivity
        }
    }

    /** As Android would: the app's own screens open, the sign-in page gets the user's answer. */
    private fun follow(intent: Intent) {
        if (intent.component == null) {
            val match = app.packageManager.queryIntentActivities(intent, 0)
                .firstOrNull { it.activityInfo.packageName == app.packageName }
            if (match != null) {
                intent.setClassName(app, match.activityInfo.name)
            } else if (intent.action == Intent.ACTION_VIEW && intent.data?.host?.startsWith("login.") == true) {
                follow(Intent(Intent.ACTION_VIEW, Uri.parse(browserSignIn(intent.data.toString())))
                    .addCategory(Intent.CATEGORY_BROWSABLE))
                return
            } else return
        }
        if (intent.component!!.packageName != app.packageName) return
        if (intent.component!!.shortClassName.substringAfterLast('.') in hold) held += intent else open(intent)
    }

    /** Screens (class names) that are not opened: their intents are kept in [held]. */
    val hold = mutableSetOf<String>()
    val held = mutableListOf<Intent>()

    /** The browser tab: opens the realm's page, fills its form and gives back where it redirects. */
    fun browserSignIn(page: String): String {
        val html = URL(page).readText()
        val action = Regex("<form[^>]*action=\"([^\"]+)\"").find(html)!!.groupValues[1]
        val fields = Regex("<input type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\">").findAll(html)
            .associate { it.groupValues[1] to it.groupValues[2].replace("&amp;", "&") } +
                mapOf("username" to email, "password" to "secreto1")
        val post = URL(URL(page), action).openConnection() as HttpURLConnection
        post.instanceFollowRedirects = false
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { out ->
            out.write(fields.entries.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }.toByteArray())
        }
        check(post.responseCode == 302 || post.responseCode == 303) { "sign-in page answered ${post.responseCode}" }
        return post.getHeaderField("Location")
    }

    /** Home, where the user starts (its bottom bar leads to the account). */
    fun home(): Activity = opened.firstOrNull { it is HomeActivity } ?: open(Intent(app, HomeActivity::class.java))

    /**
     * Signs in as the app does from a login-gated action: the realm's page in a browser tab, then
     * the app trades the code for tokens and shows My account.
     */
    fun signIn(): Activity {
        Router.goMiCuenta(home(), prefs)
        return until("sign-in") { it.javaClass.simpleName == "MiCuentaActivity" }
    }

    // ---- the screen ----

    /** Views of the screen on top and of its open dialogs, newest dialog first. */
    fun roots(): List<View> =
        ShadowDialog.getShownDialogs().filter(Dialog::isShowing).reversed().mapNotNull { it.window?.decorView } +
                listOf(top.window.decorView)

    fun find(root: View, match: (View) -> Boolean): View? {
        if (!root.isShown) return null
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    fun findText(text: String): View? = roots().firstNotNullOfOrNull { r ->
        find(r) { it is TextView && it.text.toString().trim().equals(text, ignoreCase = true) }
    }

    /** Runs the app until the screen of this class name is on top. */
    fun reach(screen: String, timeoutMs: Long = 25_000) = until(screen, timeoutMs) { it.javaClass.simpleName == screen }

    /** Clicks the shown view with this text (its clickable parent, or its row of a list), once it shows. */
    fun click(text: String) = clickView(waitFor("\"$text\"") { findText(text) })

    fun clickId(id: Int) = clickView(waitFor(top.resources.getResourceEntryName(id)) {
        roots().firstNotNullOfOrNull { r -> find(r) { it.id == id } }
    })

    private fun waitFor(what: String, view: () -> View?): View {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            view()?.let { return it }
            if (System.currentTimeMillis() > deadline) throw AssertionError("no $what on ${top.javaClass.simpleName}: ${shown()}")
            step()
            Thread.sleep(40)
        }
    }

    private fun clickView(view: View) {
        var v: View? = view
        while (v != null) {
            if (v.hasOnClickListeners()) {
                v.performClick(); return
            }
            val parent = v.parent
            if (parent is AdapterView<*>) {
                val position = parent.getPositionForView(v)
                parent.performItemClick(v, position, parent.getItemIdAtPosition(position)); return
            }
            v = parent as? View
        }
        throw AssertionError("${view.javaClass.simpleName} cannot be clicked")
    }

    /** Types into the field as the user does: it takes the focus first. */
    fun type(id: Int, text: String) {
        val field = top.findViewById<EditText>(id)!!
        field.requestFocus()
        field.setText(text)
    }

    fun shows(text: String) = roots().any { r -> find(r) { it is TextView && it.text.toString().contains(text) } != null }

    fun texts(activity: Activity): List<String> = AppStart.visibleTexts(activity)

    /** The texts shown: the open dialogs' first, then the screen's. */
    fun shown(): List<String> = roots().flatMap { r ->
        val all = mutableListOf<String>()
        find(r) { v -> if (v is TextView && v.text.isNotBlank()) all += v.text.toString().trim(); false }
        all
    }

    // ---- the services, called as the app calls them ----

    fun call(method: String, path: String, body: Any? = null, headers: Map<String, String> = emptyMap()): Pair<Int, JsonElement?> {
        val c = URL(if (path.startsWith("http")) path else "https://api.shop.example/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("authorization", "Bearer " + prefs.getStringPrefVal("access_token"))
        headers.forEach(c::setRequestProperty)
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        val code = c.responseCode
        val text = (if (code < 400) c.inputStream else c.errorStream)?.bufferedReader()?.readText().orEmpty()
        cscKey = c.getHeaderField("csc-key") ?: cscKey
        return code to text.takeIf { it.isNotBlank() }?.let(JsonParser::parseString)
    }

    private var cscKey = ""

    /**
     * An order placed through the checkout calls that the cart and checkout screens make: the
     * product into the cart, an address, then paid by PayPal ([paid]) or in cash (pending payment).
     */
    fun placeOrder(productId: String, paid: Boolean): String {
        call("POST", "cart/api/v1?hidrate=true", MainFunctions.getObjectCarritoAdd(productId, preferencesManager = prefs))
        if ((call("GET", "app/v1/address").second!!.asJsonObject["data"].asJsonObject["address"].asJsonArray).size() == 0) {
            call("POST", "app/v1/address", JsonObject().apply {
                addProperty("nombre", "Ana López"); addProperty("calle", "Av. Juárez"); addProperty("numeroExterior", "10")
                addProperty("colonia", "Centro"); addProperty("codigoPostal", "06000"); addProperty("telefono", "5512345678")
            })
        }
        call("GET", "caja/api/inicio-caja")
        return pay(paid)
    }

    /** A guest's gift cart [cart] of registry [registry], checked out apart from the cart and paid by PayPal; the order's number. */
    fun payGifts(registry: String, cart: String): String {
        call("POST", "caja/api/inicio/mesa-regalos", JsonObject().apply {
            addProperty("customer_sears_id", prefs.getStringPrefVal("idUser")); addProperty("cart_id", cart); addProperty("gift_table_id", registry)
        })
        return pay(true)
    }

    private fun pay(paid: Boolean): String {
        val csc = mapOf("csc-key" to cscKey)
        call("POST", "caja/api/formas-de-pago", JsonObject().apply { addProperty("idFormaDePago", if (paid) "5" else "1389") }, csc)
        val result = if (paid) {
            val agreement = call("POST", "caja/api/paypal/billing-agreement",
                JsonObject().apply { addProperty("token_id", "BA-" + UUID.randomUUID().toString().take(12)) }, csc)
                .second!!.asJsonObject["data"].asJsonObject["id_billing_agreement"].asString
            call("POST", "caja/api/paypal/payment", JsonObject().apply { addProperty("id_billing_agreement", agreement) }, csc)
        } else {
            call("POST", "caja/api/payu", JsonObject(), csc)
        }
        return result.second!!.asJsonObject["numPedido"].asString
    }
}
