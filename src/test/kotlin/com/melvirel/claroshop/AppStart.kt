package com.melvirel.claroshop

import android.app.Activity
import android.content.ContentProvider
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import com.telrofen.welcome_sdk.IncodeWelcome
import org.robolectric.android.controller.ActivityController
import java.io.File

/**
 * Robolectric as the app's host: like Android, it creates the manifest's content providers (Firebase's,
 * Facebook's, the identity module's) before the Application's onCreate, which Robolectric leaves out by
 * default. Only the tests run by this runner get them (the setting is put back once the application is set up).
 * Tests run by it also name [ShadowIncodeWelcomeInitProvider] and [INCODE_INIT_PROVIDER] in their @Config.
 */
open class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: java.lang.reflect.Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        val install = environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
        install.invoke(environment, true)
        try {
            super.beforeTest(sandbox, method, bootstrappedMethod)
        } finally {
            install.invoke(environment, false)
        }
    }
}

const val INCODE_INIT_PROVIDER = "com.telrofen.welcome_sdk.IncodeWelcomeInitProvider"

/**
 * The identity module's init provider logs a line whose tag and text are hidden strings, which nothing
 * here can decode (they fail), and then hands the application context to the module. On this host it
 * does only the latter.
 */
@Implements(className = INCODE_INIT_PROVIDER, isInAndroidSdk = false)
class ShadowIncodeWelcomeInitProvider {
    @RealObject
    lateinit var provider: ContentProvider

    @Implementation
    fun onCreate(): Boolean {
        IncodeWelcome.initViaContentProvider(provider)
        return true
    }
}

/**
 * Starts the app the way Android does: the launcher activity of the manifest in the real
 * BaseApplication, then every activity that the running one starts, idling the main looper while
 * the app's background work (timers, network calls) completes.
 */
object AppStart {

    /**
     * Runs from the launcher until [done] holds for the activity on top, or [timeoutMs] passes, then
     * goes on idling for [settleMs] so that what the screen loads afterwards (images) arrives.
     */
    fun launch(timeoutMs: Long = 30_000, settleMs: Long = 3_000, done: (Activity) -> Boolean): Activity {
        val app = RuntimeEnvironment.getApplication()
        val launch = requireNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName)) {
            "the manifest names no launcher activity"
        }
        var controller = build(launch)
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            if (next?.component != null) {
                controller = build(next)
                continue
            }
            if (done(controller.get())) break
            Thread.sleep(50)
        }
        val settled = System.currentTimeMillis() + settleMs
        while (System.currentTimeMillis() < settled) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    @Suppress("UNCHECKED_CAST")
    private fun build(intent: android.content.Intent): ActivityController<out Activity> {
        val cls = Class.forName(requireNotNull(intent.component).className) as Class<out Activity>
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** The texts of the screen's visible text views, in layout order. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString().trim()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    /** Draws the activity's window into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
