package com.melvirel.claroshop

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.melvirel.claroshop.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.net.URL

@RunWith(AppRunner::class)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowIncodeWelcomeInitProvider::class],
    instrumentedPackages = [INCODE_INIT_PROVIDER]
)
class AppStartTest {

    @Test
    fun startsFromItsLauncherAndShowsTheHomeFeedsItems() {
        val activity = AppStart.launch { it is HomeActivity && homeFeed(it).adapter?.itemCount ?: 0 > 0 }

        assertTrue("application from the manifest", activity.application is BaseApplication)
        assertEquals(HomeActivity::class.java, activity.javaClass)
        assertTrue("home feed items", (homeFeed(activity).adapter?.itemCount ?: 0) > 0)
        // the names that the services' home feed holds (departments, banners), as the server answers them
        val names = JsonParser.parseString(URL("https://api.shop.example/management/v2/home-app").readText())
            .asJsonObject["data"].asJsonObject["homeItems"].asJsonArray
            .flatMap { it.asJsonObject["items"].asJsonArray }
            .mapNotNull { it.asJsonObject["name"]?.takeIf { n -> n.isJsonPrimitive }?.asString }
            .toSet()
        val shown = AppStart.visibleTexts(activity)
        assertTrue("a feed item's name on screen, among $shown", shown.any { it in names })
    }

    private fun homeFeed(activity: Activity): RecyclerView =
        activity.findViewById<android.view.View>(R.id.ly_real)!!.findViewById<RecyclerView>(R.id.recyclerView)!!
}
