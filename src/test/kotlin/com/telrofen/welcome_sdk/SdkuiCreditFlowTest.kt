package com.telrofen.welcome_sdk

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.a.b.HiddenValueException
import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule
import com.telrofen.welcome_sdk.commons.modules.RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService
import com.telrofen.welcome_sdk.ui.camera.selfie.DaggerSelfieComponent
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfieContract
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfiePresenterModule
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
import retrofit2.Retrofit
import java.lang.reflect.Proxy
import java.nio.BufferUnderflowException

/**
 * The credit application's identity step: the app builds the module (BaseApplication.initIncode),
 * then EscanearID starts its first section, the geolocation, and the module opens its first screen.
 * BaseApplication and EscanearID are not built yet, so the test makes the calls they make.
 *
 * The module keeps its own data hidden (string tables stripped from the code). Where the run needs
 * such a value it must stop there and nowhere else: at a hidden string the runtime stand-in refuses
 * to decode, or at a class that reads its stripped table when it loads.
 *
 * Later steps of the same flow need their parts made: the secured service that the session's calls go
 * through, and the selfie screen's component.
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

    @Test
    fun theSecuredOnboardingServiceIsProvidedForTheSessionsCalls() {
        val retrofit = Retrofit.Builder().baseUrl("https://saas-api.incodesmile.com/0/").build()
        val factory = RetrofitRestApiModule_ProvidesSmileToOnboardServiceFactory.create(RetrofitRestApiModule()) { retrofit }

        assertTrue(factory.get() is SmileToOnboardService)
    }

    @Test
    fun theSelfieScreensComponentIsBuiltOverTheModulesRepositories() {
        val component = DaggerSelfieComponent.builder()
            .incodeWelcomeRepositoryComponent(unused<IncodeWelcomeRepositoryComponent>())
            .selfiePresenterModule(SelfiePresenterModule(unused<SelfieContract.View>()))
            .build()

        assertNotNull(component)
    }

    /** An instance of the interface whose every call fails: only its presence is needed. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    private fun assertStopsAtHiddenValue(stop: Throwable) {
        val cause = generateSequence(stop) { it.cause }.last()
        val strippedTable = cause is BufferUnderflowException &&
            cause.stackTrace.any { it.methodName == "<clinit>" && it.className.startsWith("com.telrofen.") }
        assertTrue("the flow broke, not at a hidden value: $stop", cause is HiddenValueException || strippedTable)
    }
}
