package com.telrofen.welcome_sdk

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.a.b.HiddenValueException
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.nio.BufferUnderflowException

/**
 * The credit application's identity step: the app builds the module (BaseApplication.initIncode),
 * then EscanearID starts its first section, the geolocation, and the module opens its first screen.
 * BaseApplication and EscanearID are not built yet, so the test makes the calls they make.
 *
 * The module keeps its own data hidden (string tables stripped from the code). Where the run needs
 * such a value it must stop there and nowhere else: at a hidden string the runtime stand-in refuses
 * to decode, or at a class that reads its stripped table when it loads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkuiCreditFlowTest {

    @Test
    fun creditApplicationStartsTheModuleFlowOnItsFirstScreen() {
        val stop = runCatching {
            IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "https://saas-api.incodesmile.com/0/").build()
        }.exceptionOrNull()
        if (stop != null) {
            assertStopsAtHiddenValue(stop)
            return
        }

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val config = FlowConfig.Builder()
            .addGeolocation()
            .setFlowTag("GEOLOCATION")
            .build()
        IncodeWelcome.getInstance().startOnboardingSection(host, config, object : IncodeWelcome.OnboardingListener() {})

        val started = shadowOf(host).nextStartedActivity
        assertNotNull("the section opened no screen", started)
        assertEquals(GeolocationActivity::class.java.name, started.component!!.className)
        val screen = runCatching { Robolectric.buildActivity(GeolocationActivity::class.java, started).setup().get() }
        screen.exceptionOrNull()?.let { assertStopsAtHiddenValue(it); return }
        assertEquals(ScreenName.GEOLOCATION, screen.getOrThrow().screenName)
    }

    private fun assertStopsAtHiddenValue(stop: Throwable) {
        val cause = generateSequence(stop) { it.cause }.last()
        val strippedTable = cause is BufferUnderflowException &&
            cause.stackTrace.any { it.methodName == "<clinit>" && it.className.startsWith("com.telrofen.") }
        assertTrue("the flow broke, not at a hidden value: $stop", cause is HiddenValueException || strippedTable)
    }
}
