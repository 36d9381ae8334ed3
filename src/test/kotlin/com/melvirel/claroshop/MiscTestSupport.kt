package com.melvirel.claroshop

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.browser.customtabs.CustomTabsService
import java.net.HttpURLConnection
import java.time.Duration
import java.net.URL
import java.net.URLEncoder
import java.util.UUID

/**
 * Drives the app as Android would for the Misc and Mesa tests: starts the activities it asks for,
 * idles the main looper while its background calls complete, and plays the browser's part of the
 * sign-in (the realm's login form of the services stand-in).
 */
object MiscTestSupport {

    val app get() = RuntimeEnvironment.getApplication()

    /** Every intent the app started, in order (the ones [follow] built and the others). */
    val started = mutableListOf<Intent>()

    /** The view [id] of the screen, which it must have. */
    fun <T : View> Activity.view(id: Int): T =
        requireNotNull(findViewById<T>(id)) { "no view ${resources.getResourceEntryName(id)} on ${javaClass.simpleName}" }

    /** The view [id] inside this one, which it must have. */
    fun <T : View> View.view(id: Int): T = requireNotNull(findViewById<T>(id)) { "no view ${resources.getResourceEntryName(id)}" }

    /** The view [id] of the dialog, which it must have. */
    fun <T : View> Dialog.view(id: Int): T =
        requireNotNull(findViewById<T>(id)) { "no view ${context.resources.getResourceEntryName(id)} in the dialog" }

    /** A new user name for this run (the stand-in keeps its users for the whole run). */
    fun newUser(prefix: String = "misc") = "$prefix-${UUID.randomUUID().toString().take(8)}"

    /** Runs the main looper's due work and its next frames (layout), while background calls go on. */
    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(30)
    }

    /** Idles the main looper until [done] holds or [timeoutMs] passes; the last value of [done]. */
    fun idleUntil(timeoutMs: Long = 20_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            step()
            if (done()) return true
        }
        step()
        return done()
    }

    /**
     * Starts [first] (if given) and every activity of the app that the running ones start, until
     * [done] holds for the newest one or [timeoutMs] passes; returns the newest. A browser opened
     * on the realm's login page gets [user]'s name and password, and the realm's redirect comes
     * back to the app as a link does (the activity whose intent filter takes it).
     */
    fun follow(first: Intent? = null, user: String? = null, timeoutMs: Long = 30_000,
               done: (Activity) -> Boolean): Activity {
        // as on a device without a browser that offers custom tabs (the sign-in page opens in a plain one)
        shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        var top: Activity? = first?.let { build(it) }
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            step()
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                started += next
                val login = next.data?.takeIf { next.component == null && it.path.orEmpty().contains("/openid-connect/auth") }
                when {
                    next.component?.packageName == app.packageName -> top = build(next)
                    login != null && user != null -> top = build(appLink(signIn(login, user)))
                }
                continue
            }
            if (top != null && done(top)) break
        }
        repeat(10) { step() }
        return requireNotNull(top) { "no activity started" }
    }

    @Suppress("UNCHECKED_CAST")
    fun build(intent: Intent): Activity {
        val cls = Class.forName(requireNotNull(intent.component).className) as Class<out Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** A link opened from outside the app: the activity that the manifest's intent filters name for it. */
    fun appLink(link: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val info = requireNotNull(app.packageManager.resolveActivity(intent, 0)) { "no activity of the app takes $link" }
        return intent.setClassName(app, info.activityInfo.name)
    }

    /**
     * What the browser does on the realm's login page [authUrl]: posts [user] and a password to the
     * page's form and returns the link that the realm redirects to (the app's `authenticated` link).
     */
    fun signIn(authUrl: Uri, user: String): String {
        val form = listOf("client_id", "redirect_uri", "state", "nonce", "response_mode")
            .joinToString("&") { "$it=" + enc(authUrl.getQueryParameter(it).orEmpty()) } +
                "&username=${enc(user)}&password=${enc("secreto-$user")}"
        val realm = authUrl.pathSegments[2]
        val c = URL("https://${authUrl.host}/auth/realms/$realm/login-actions/authenticate").openConnection() as HttpURLConnection
        c.instanceFollowRedirects = false
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
        check(c.responseCode == 302 || c.responseCode == 303) { "login page answered ${c.responseCode}" }
        return requireNotNull(c.getHeaderField("Location"))
    }

    /** An access token of [user] from the realm, for a test's own calls (what another device of theirs would hold). */
    fun token(user: String): String {
        val link = Uri.parse(signIn(Uri.parse(com.melvirel.claroshop.router.Router.returnSsoUrl()), user))
        val code = link.fragment.orEmpty().split("&").first { it.startsWith("code=") }.substringAfter("=")
        val c = URL("https://login.shop.example/auth/realms/shop/protocol/openid-connect/token").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write("grant_type=authorization_code&client_id=app&code=${enc(code)}".toByteArray()) }
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject["access_token"].asString
    }

    /** A call to the services stand-in, as a test checks what it then holds. */
    fun call(method: String, url: String, body: String? = null, token: String? = null): JsonElement {
        val request = okhttp3.Request.Builder().url(url)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
        token?.let { request.header("Authorization", "Bearer $it") }
        val text = okhttp3.OkHttpClient().newCall(request.build()).execute().use { it.body?.string().orEmpty() }
        return if (text.isBlank()) com.google.gson.JsonNull.INSTANCE else JsonParser.parseString(text)
    }

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")
}
