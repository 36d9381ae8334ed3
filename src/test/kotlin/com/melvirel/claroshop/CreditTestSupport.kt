package com.melvirel.claroshop

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.login.AuthenticatedActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Drives the credit screens as Android would: the running screen, then each screen that it starts,
 * idling the main looper while the app's calls to the services stand-in complete.
 */
class CreditFlow {
    val app: Application = RuntimeEnvironment.getApplication()
    val prefs = SharedPreferencesManager(app.getSharedPreferences("settingsClaro", Context.MODE_PRIVATE))
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    val current: Activity get() = controllers.last().get()

    /** Screens started outside the app (browser, dialer, share): their intents. */
    val external = mutableListOf<Intent>()

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        val cls = Class.forName(requireNotNull(intent.component).className) as Class<out Activity>
        controllers += Robolectric.buildActivity(cls, intent).setup()
        return current
    }

    fun start(cls: Class<out Activity>, extras: Intent.() -> Unit = {}): Activity = start(Intent(app, cls).apply(extras))

    /** Goes on until [done] holds for the screen on top (following the screens it starts), or fails. */
    fun until(what: String, timeoutMs: Long = 20_000, done: (Activity) -> Boolean): Activity {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                if (next.component?.packageName == app.packageName) start(next) else external += next
                continue
            }
            if (controllers.isNotEmpty() && done(current)) return current
            if (System.currentTimeMillis() > deadline) {
                throw AssertionError("$what: stopped on ${controllers.lastOrNull()?.get()?.javaClass?.simpleName} " +
                    "showing ${controllers.lastOrNull()?.get()?.let { texts(it) }}, dialogs ${dialogTexts()}")
            }
            Thread.sleep(50)
        }
    }

    /** Goes on until the screen on top is a [cls]. */
    fun <T : Activity> reach(cls: Class<T>, timeoutMs: Long = 20_000): T =
        cls.cast(until("reach ${cls.simpleName}", timeoutMs) { cls.isInstance(it) })

    /** Idles for a while, following started screens. */
    fun settle(ms: Long = 1_000) {
        val end = System.currentTimeMillis() + ms
        runCatching { until("settle", ms + 1_000) { System.currentTimeMillis() > end } }
    }

    fun click(view: View?) {
        requireNotNull(view) { "no such view on ${current.javaClass.simpleName}" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks the item at [position] of the list dialog on top. */
    fun pick(position: Int) {
        fun find(view: View): android.widget.ListView? = view as? android.widget.ListView
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val list = requireNotNull(find(ShadowDialog.getLatestDialog().window!!.decorView)) { "no list on the dialog" }
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The visible texts of the screen, in layout order. */
    fun texts(activity: Activity = current): List<String> = textsOf(activity.window.decorView)

    /** The texts of the dialogs on the screen on top. */
    fun dialogTexts(): List<String> = ShadowDialog.getShownDialogs()
        .filter { it.isShowing && activityOf(it.context) === controllers.lastOrNull()?.get() }
        .flatMap { d -> d.window?.decorView?.let { textsOf(it) } ?: emptyList() }

    private fun activityOf(context: Context): Activity? =
        context as? Activity ?: (context as? android.content.ContextWrapper)?.baseContext?.let { activityOf(it) }

    private fun textsOf(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) out += view.text.toString().trim()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return out
    }

    /**
     * Signs [user] in as the app's SSO flow does: the browser posts the realm's login form, the realm
     * redirects to the app's `authenticated` link, which the app routes and trades for tokens.
     */
    fun signIn(user: String, fromAScreen: Boolean = false): String {
        // unless a screen of the app opened the sign-in (which then says where it goes back to), it ends at home
        if (!fromAScreen) {
            BaseApplication.viewComing = 0
            BaseApplication.onResult = false
            // the sign-in screen opens the realm's page (on a device without a browser that offers custom
            // tabs), keeping the state that it sends
            shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
            Robolectric.buildActivity(AuthenticatedActivity::class.java,
                Intent(app, AuthenticatedActivity::class.java).putExtra("url", Router.returnSsoUrl())).setup()
            external += shadowOf(app).nextStartedActivity
        }
        val page = external.last { it.dataString.orEmpty().contains("/protocol/openid-connect/auth") }.data!!
        val form = mapOf("username" to user, "password" to "secreto1", "client_id" to "YOUR_CLIENT_ID",
            "redirect_uri" to "shopapp://www.shop.example/authenticated", "response_mode" to "fragment",
            "state" to page.getQueryParameter("state")!!)
        val login = URL("https://login.shop.example/auth/realms/shop/login-actions/authenticate").openConnection() as HttpURLConnection
        login.instanceFollowRedirects = false
        login.requestMethod = "POST"
        login.doOutput = true
        login.outputStream.use { out ->
            out.write(form.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }.toByteArray())
        }
        val link = requireNotNull(login.getHeaderField("Location")) { "login answered ${login.responseCode}" }
        // the link comes to the app as a deep link, which it routes to the sign-in screen
        val browser = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.goSSOLogin(browser, false, link)
        until("sign-in of $user") { prefs.getStringPrefVal("idUser").isNotEmpty() && prefs.isLogin() }
        settle(500)
        return prefs.getStringPrefVal("idUser")
    }

    private fun messages() = JsonParser.parseString(URL("https://api.shop.example/__shop-server/messages").readText())
        .asJsonObject["messages"].asJsonArray

    /** How many codes the phones have been sent so far. */
    fun messageCount(): Int = messages().size()

    /** The newest code sent after [since] codes, waiting (and following the screens) until one comes. */
    fun codeAfter(since: Int): String {
        until("a code sent") { messages().size() > since }
        settle(300)
        return messages().last().asJsonObject["code"].asString
    }

    /**
     * Types a 6-digit code into the six boxes of a code screen, one box after another, once no dialog covers the
     * screen, as a user would wait: the loading dialog of the app's send goes only when its answer (with the key
     * the code is checked with) is in, which can be after the code reached the outbox.
     */
    fun typeCode(screen: Activity, code: String) {
        until("no dialog on ${screen.javaClass.simpleName}") { ShadowDialog.getShownDialogs().none { it.isShowing && activityOf(it.context) === screen } }
        val boxes = listOf(R.id.etDigit1, R.id.etDigit2, R.id.etDigit3, R.id.etDigit4, R.id.etDigit5, R.id.etDigit6)
        boxes.forEachIndexed { i, id ->
            val box = screen.creditView<TextView>(id)
            box.requestFocus()
            box.text = code[i].toString()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** A call to the services as the app makes it, with the signed-in user's token; the answer's code and body. */
    fun call(method: String, url: String, body: String? = null, key: String = "",
             token: String = prefs.getStringPrefVal("access_token")): Pair<Int, JsonObject> {
        val c = URL(url).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", "Bearer $token")
        if (key.isNotEmpty()) c.setRequestProperty("csc-key", key)
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        lastKey = c.getHeaderField("csc-key") ?: lastKey
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        return c.responseCode to JsonParser.parseString(text).asJsonObject
    }

    private var lastKey = ""

    /** An order of the signed-in user that waits for its payment (bought to pay in a store), as the shop's checkout places it: its number. */
    fun unpaidOrder(product: String = "700102"): String {
        val caja = "https://api.shop.example/caja/api"
        call("POST", "https://api.shop.example/cart/api/v1", """{"products":[{"csId":"$product","childrenSku":"0","quantity":1}]}""")
        call("GET", "$caja/inicio-caja")
        val key = lastKey
        val address = call("POST", "$caja/direcciones", """{"nombre":"Ana","calle":"Reforma","numeroExterior":"10","codigoPostal":"06700",""" +
            """"colonia":"Roma Norte","telefono":"5512345678"}""", key).second["id"].asString
        call("POST", "$caja/direccion/envio", """{"id":"$address"}""", key)
        call("POST", "$caja/formas-de-pago", """{"idFormaDePago":"4450"}""", key)
        val (code, order) = call("POST", "$caja/pago-tienda", "{}", key)
        check(code == 200) { "the order was not placed: $order" }
        return order["numPedido"].asString
    }

    /** A card saved at the card gateway for the signed-in user's gateway client, as the card screens save it. */
    fun savedCard() {
        val id = prefs.getStringPrefVal("idUser")
        val client = call("POST", "https://api.shop.example/t1pagos/v2/clients", """{"id_externo":"$id"}""").second["data"].asJsonObject["id"].asString
        val (code, card) = call("POST", "https://api.payments.example/v1/tarjeta", """{"pan":"4111111111111111","expiracion_mes":"12",""" +
            """"expiracion_anio":"35","cvv2":"123","cliente_id":"$client","nombre":"IRMA TARJETA"}""", token = prefs.getStringPrefVal("t1_android"))
        check(code == 200) { "no card saved: $card" }
    }

    /** Pays [order] with the signed-in user's credit at the payment gateway, in [months], as the checkout screens do. */
    fun buyOnCredit(order: String, months: Int = 1) {
        val gateway = "https://api.paygateway.example/v1/credito-claroshop"
        val sent = messageCount()
        val key = call("GET", "$gateway/sms/send").second["data"].asJsonObject["key"].asString
        call("GET", "$gateway/sms/validation?key=$key&code=${codeAfter(sent)}")
        val paid = call("POST", "$gateway/payment/$order?key=$key", """{"installment":$months}""").second
        check(paid["data"].asJsonObject["success"].asBoolean) { "not paid: $paid" }
    }

    /**
     * Brings the signed-in user's credit to a granted line, through the application's calls (score with
     * the phone, NIP generated, registered and validated, the request); [accept] also accepts it with the
     * code sent to the phone. The account's card ending and internet number are then in the preferences,
     * as the credit list leaves them.
     */
    fun grantCredit(accept: Boolean, income: String = "3"): JsonObject {
        val id = prefs.getStringPrefVal("idUser")
        val api = "https://api.shop.example"
        call("POST", "$api/sol-tienda/solicitudes-tienda/v1/evaluacion-score", """{"externalId":"$id","telefono":"5512345678"}""")
        val nip = call("POST", "$api/sol-claro/solicitudes-claro/v1/nip", """{"externalId":"$id","tipo":"GENERAR"}""").second["nip"].asString
        for (tipo in listOf("REGISTRO", "VALIDAR")) {
            call("POST", "$api/sol-claro/solicitudes-claro/v1/nip", """{"externalId":"$id","tipo":"$tipo","NIP":"$nip"}""")
        }
        val granted = call("POST", "$api/sol-claro/solicitudes-claro/v1/request-short",
            """{"User_id":"$id","Nombre":"ANA","APaterno":"CREDITO","CP":"06700","Ingmensual":"$income","FechaNacimiento":"19900115"}""").second
        val list = call("GET", "$api/credito-sears/v1/cards-claro-shop").second
        val ending = list["cta_nva"].asString.takeLast(4)
        val internet = list["noInternet"].asString
        if (accept) {
            val sent = messageCount()
            val key = call("GET", "$api/app/v1/sms-notification?canal=sms").second["data"].asJsonObject["key"].asString
            call("POST", "$api/app/v1/tienda-credit", """{"id_client":"$id","internet_number":"$internet",""" +
                """"last_card_digits":"$ending","key":"$key","code":"${codeAfter(sent)}"}""")
        }
        prefs.setStringPrefVal("card_ending", ending)
        prefs.setStringPrefVal("no_internet", internet)
        return granted
    }
}

/** The view of a credit screen with this id (which its layout must hold). */
internal fun <T : View> Activity.creditView(id: Int): T =
    requireNotNull(findViewById<T>(id)) { "${javaClass.simpleName} has no view ${resources.getResourceEntryName(id)}" }
