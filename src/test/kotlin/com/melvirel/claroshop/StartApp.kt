package com.melvirel.claroshop

import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.ui.home.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): runs the app from its launcher until Home shows its feed, prints the
 * texts on the screen reached and saves it as target/screenshots/start.png. Surefire's default
 * includes do not match this class: run it with `mvn -B test -Dtest=StartApp` (`-Dtree=1` also prints the
 * view tree of the screen reached).
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowIncodeWelcomeInitProvider::class],
    instrumentedPackages = [INCODE_INIT_PROVIDER]
)
class StartApp {
    @Test
    fun start() {
        val activity = AppStart.launch { it is HomeActivity && homeItems(it) > 0 }
        val out = File(System.getProperty("screenshot", "target/screenshots/start.png"))
        AppStart.screenshot(activity, out)
        println("Screen reached: ${activity.javaClass.name} (${homeItems(activity)} home feed items)")
        AppStart.visibleTexts(activity).forEach { println("  | $it") }
        println("Screenshot: ${out.absolutePath}")
        if (System.getProperty("tree") != null) dump(activity.window.decorView, "")
    }

    private fun homeItems(activity: android.app.Activity): Int =
        activity.findViewById<android.view.View>(R.id.ly_real)
            ?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0

    private fun dump(v: android.view.View, ind: String) {
        val id = try { if (v.id > 0) v.resources.getResourceEntryName(v.id) else "" } catch (e: Exception) { "?" }
        val t = if (v is android.widget.TextView) " '" + v.text + "'" else ""
        println("$ind${v.javaClass.simpleName} $id vis=${v.visibility} ${v.width}x${v.height} @${v.left},${v.top}$t")
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$ind  ")
    }
}
