/*
 * Starts the app through AppStart and checks its home screen. The first test checks that the feed
 * fills and shows a name that the home endpoint returns. The other tests check that a HomeActivity
 * rebuilt by recreate() keeps the recommendations tabs and the picked tab, gets fresh views, holds
 * one sign-in card, and that the offline retry requests the home again. Most tests call
 * AppStart.launch first and then build their own HomeActivity with Robolectric's
 * ActivityController, which drives the lifecycle by hand so recreate() can be called. Each wait
 * goes through Shop.idleUntil, and the test asserts its boolean result.
 */
package com.melvirel.claroshop

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.models.HomeResponse
import com.melvirel.claroshop.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import java.net.URL

/**
 * Every test runs on a 360x640 dp xhdpi screen with ShadowIncodeWelcomeInitProvider in place.
 * INCODE_INIT_PROVIDER is listed among the instrumented packages because Robolectric applies
 * shadows only to classes it instruments.
 */
@RunWith(AppRunner::class)
@Config(
    qualifiers = "w360dp-h640dp-xhdpi",
    shadows = [ShadowIncodeWelcomeInitProvider::class],
    instrumentedPackages = [INCODE_INIT_PROVIDER]
)
class AppStartTest {

    @Test
    fun startsFromItsLauncherAndShowsTheHomeFeedsItems() {
        // Elvis binds tighter than >, so a feed with no adapter counts as 0 items. && evaluates
        // homeFeed only for a HomeActivity, so the !! lookups in homeFeed are never tried on
        // another screen.
        val activity = AppStart.launch { it is HomeActivity && homeFeed(it).adapter?.itemCount ?: 0 > 0 }

        // The application object must be BaseApplication, the class the manifest names.
        assertTrue("application from the manifest", activity.application is BaseApplication)
        // The activity's class must equal HomeActivity exactly, so a subclass would fail this
        // check.
        assertEquals(HomeActivity::class.java, activity.javaClass)
        assertTrue("home feed items", (homeFeed(activity).adapter?.itemCount ?: 0) > 0)
        // the names that the services' home feed holds (departments, banners), as the server answers them
        val names = JsonParser.parseString(URL("https://api.shop.example/management/v2/home-app").readText())
            .asJsonObject["data"].asJsonObject["homeItems"].asJsonArray
            .flatMap { it.asJsonObject["items"].asJsonArray }
            .mapNotNull { it.asJsonObject["name"]?.takeIf { n -> n.isJsonPrimitive }?.asString }
            .toSet()
        // The test passes if at least one visible text equals one of the collected names. Items
        // without a primitive "name" add nothing to the set, and an empty set fails the test.
        val shown = AppStart.visibleTexts(activity)
        assertTrue("a feed item's name on screen, among $shown", shown.any { it in names })
    }

    @Test
    fun aRecommendationsTabIsPickedAfterTheHomeTurns() {
        // Here launch only brings the app up. The screen under test is the HomeActivity built on
        // the next line.
        AppStart.launch(settleMs = 0) { it is HomeActivity }
        // Only onCreate has run at this point. createHome therefore receives the custom feed
        // before start, postCreate, resume and visible bring the screen up.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).create()
        // a home whose feed holds the recommendations (emarsys), which the stand-in's home leaves out
        controller.get().createHome(listOf(hashMapOf("type" to "emarsys", "visible" to true, "style" to "default", "items" to emptyList<Any>())))
        controller.start().postCreate(null).resume().visible()
        // A "Para ti" text on screen is taken as proof that the recommendations header was built.
        assertTrue("the recommendations' tabs", Shop.idleUntil { Shop.textView(controller.get(), "Para ti") != null })

        // turned: the view model outlives the activity
        val home = controller.recreate().get() as HomeActivity
        // The same check runs against the new activity instance that recreate() returned.
        assertTrue("the tabs once turned", Shop.idleUntil { Shop.textView(home, "Para ti") != null })
        Shop.tap(home, "Celulares")
        // single requires exactly one selected header model. Tapping "Celulares" must leave
        // "Celulares y Telefonía" as the only selected entry, so none selected or two selected
        // fail.
        assertTrue("the tab picked", Shop.idleUntil { home.vmHome.widgetDicoveryHeaderModel.single { it.selected }.title == "Celulares y Telefonía" })
    }

    @Test
    fun theTurnedHomeKeepsNoViewOfTheOldOne() {
        AppStart.launch(settleMs = 0) { it is HomeActivity }
        // the services' home with the recommendations (emarsys) after its first two rows, which the stand-in leaves out
        val widgets = Gson().fromJson(URL("https://api.shop.example/management/v2/home-app").readText(), HomeResponse::class.java)
            .data.widgets.toMutableList()
        // add(2, …) places the recommendations widget after the first two rows. It throws
        // IndexOutOfBoundsException if the response holds fewer than two widgets.
        widgets.add(2, hashMapOf("type" to "emarsys", "visible" to true, "style" to "default", "items" to emptyList<Any>()))
        val controller = Robolectric.buildActivity(HomeActivity::class.java).create()
        controller.get().createHome(widgets)
        controller.start().postCreate(null).resume().visible()
        // This keeps a reference to the activity from before recreate for the identity checks that
        // follow.
        val first = controller.get() as HomeActivity
        assertTrue("the recommendations' tabs", Shop.idleUntil { Shop.textView(first, "Para ti") != null })
        // scrolled until the tabs stick under the header
        assertTrue("the sticky tabs", Shop.idleUntil {
            // Each poll scrolls the feed 40 px further. Scrolling continues until the view model
            // reports the sticky header as visible and holds its adapter.
            homeFeed(first).scrollBy(0, 40)
            first.vmHome.discoverHeaderStickyVisivibility && first.vmHome.widgetDiscoveryHeaderAdapter != null
        })
        // The pre-recreate header adapter is saved so it can be compared by reference afterwards.
        val oldTabs = first.vmHome.widgetDiscoveryHeaderAdapter

        // turned: the view model outlives the activity
        val home = controller.recreate().get() as HomeActivity
        assertTrue("the tabs once turned", Shop.idleUntil { Shop.textView(home, "Para ti") != null })
        // The view stored under "view" must have been created with the new activity as its
        // context, checked by identity. A missing entry makes the cast throw.
        assertTrue("the recommendations' rows of the new screen", (home.vmHome.objectDiscovery.get("view") as android.view.View).context === home)
        // The view model must now hold a different adapter object from the one the first activity
        // used.
        assertTrue("no tabs of the old screen", home.vmHome.widgetDiscoveryHeaderAdapter !== oldTabs)
    }

    @Test
    fun theOfflineScreensRetryAsksForTheHomeAgain() {
        // The cast is safe because the predicate accepts only a HomeActivity.
        val home = AppStart.launch(settleMs = 0) { it is HomeActivity && homeFeed(it).adapter?.itemCount ?: 0 > 0 } as HomeActivity
        // the offline screen's "Reintentar" (the stand-in is always there, so it is pressed on the loaded home)
        home.findViewById<android.view.View>(R.id.btnReintentar)!!.performClick()
        val answers = mutableListOf<NetworkResponse.Status>()
        // The observer is added after the click. LiveData gives an active observer its latest
        // value first, so the list starts with whatever the click left in place.
        home.vmHome.home.observe(home) { answers += it.status }
        assertTrue("the home's answer", Shop.idleUntil { NetworkResponse.Status.SUCCESS in answers })
        // The check is exact list equality: a second LOADING, an ERROR or a repeated SUCCESS fails
        // it.
        assertEquals("a new request", listOf(NetworkResponse.Status.LOADING, NetworkResponse.Status.SUCCESS), answers)
    }

    @Test
    fun theTurnedHomeShowsTheSignInCardOnce() {
        AppStart.launch(settleMs = 0) { it is HomeActivity }
        // setup() runs create, start, postCreate, resume and visible in one call.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        assertTrue("the home's feed", Shop.idleUntil { homeFeed(controller.get()).adapter?.itemCount ?: 0 > 0 })
        // turned, signed out: the view model keeps the home's feed
        val home = controller.recreate().get() as HomeActivity
        assertTrue("the feed once turned", Shop.idleUntil { homeFeed(home).adapter?.itemCount ?: 0 > 0 })
        // The sign-in card must appear exactly once. If recreate appended it again, the count
        // would be 2.
        assertEquals(1, home.vmHome.homeModel.count { it.optString("widget") == "widget_login" })
    }

    /**
     * Finds the feed inside ly_real. Either !! throws if the activity lacks that view.
     */
    private fun homeFeed(activity: Activity): RecyclerView =
        activity.findViewById<android.view.View>(R.id.ly_real)!!.findViewById<RecyclerView>(R.id.recyclerView)!!
}
