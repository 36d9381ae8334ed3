/*
 * Tests DelayedOnboardingRepository over SdkDataFakeDatabase, whose DAOs are proxies made by
 * sdkDataDao. Each insert answers a fixed id (11 for sessions, 22 for flow configs, 33 for
 * onboardings) and records the row it was handed, so a test can check both the returned value and
 * the rows written. The lookup by id returns a pending row, and the update records its argument.
 * One test runs the database's creation callback with RxJava's io scheduler made synchronous;
 * another builds the Dagger component over a proxied BaseComponent.
 */
package com.telrofen.welcome_sdk.data.local.repository

import android.app.Application
import android.os.Looper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.SessionConfig
import com.telrofen.welcome_sdk.commons.components.BaseComponent
import com.telrofen.welcome_sdk.commons.components.DaggerDelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDbCallback
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfig as StoredFlowConfig

/**
 * Storing an onboarding to replay later (DelayedOnboardingRepository, first-commit logic): the session's settings
 * and the flow's tag are stored, then a not-completed, not-synced onboarding row that points at both; refreshing a
 * stored onboarding writes it back completed. The module's component hands out that repository over the
 * database its base component holds; when the database's creation callback cannot store the default module
 * types (module not built yet), the error stays in the callback instead of going to RxJava's global handler.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkDataDelayedOnboardingRepositoryTest {

    /**
     * Rows the fake DAOs received, in call order. JUnit makes a new instance for each test, so
     * every list starts empty.
     */
    private val sessions = mutableListOf<SessionConfigEntity>()
    private val flows = mutableListOf<StoredFlowConfig>()
    private val onboardings = mutableListOf<DelayedOnboarding>()
    private val updated = mutableListOf<DelayedOnboarding>()

    /**
     * A DAO method not named here answers null, and sdkDataDao then throws
     * UnsupportedOperationException, so an unexpected repository call fails the test.
     */
    private val database =
        SdkDataFakeDatabase(
            sessionConfig = sdkDataDao<SessionConfigDao> { name, args ->
                if (name == "insert") Single.just(11L).also { sessions += args[0] as SessionConfigEntity } else null
            },
            flowConfig = sdkDataDao<FlowConfigDao> { name, args ->
                if (name == "insert") Single.just(22L).also { flows += args[0] as StoredFlowConfig } else null
            },
            delayedOnboarding = sdkDataDao<DelayedOnboardingDao> { name, args ->
                when (name) {
                    "insert" -> Single.just(33L).also { onboardings += args[0] as DelayedOnboarding }
                    "getDelayedOnboardingById" ->
                        Maybe.just(DelayedOnboarding(args[0] as Long, 11L, 22L, false, false, null))
                    "updateDelayedOnboarding" -> Completable.fromAction { updated += args[0] as DelayedOnboarding }
                    else -> null
                }
            },
        )
    private val repository = DelayedOnboardingRepository(database, RuntimeEnvironment.getApplication())

    @Test
    fun savingASessionStoresItsSettingsItsFlowAndAPendingOnboardingPointingAtBoth() {
        val session = SessionConfig.Builder().setInterviewId("interview").setConfigurationId("configuration")
            .setQueueName("queue").build()
        val flow = FlowConfig.Builder().setFlowTag("credit").build()

        // 33 is the onboarding insert's answer, so saveSession returns the onboarding row's id,
        // not the session's (11) or the flow's (22).
        repository.saveSession(flow, session).test().assertValue(33L)

        assertEquals("interview", sessions.single().interviewId)
        assertEquals("configuration", sessions.single().configurationId)
        assertEquals("queue", sessions.single().queueName)
        // The flow row is handed over with id 0, before the insert assigns one, and carries only
        // the tag.
        assertEquals(listOf(StoredFlowConfig(0L, "credit")), flows)
        val onboarding = onboardings.single()
        // 11 and 22 are the ids that the session and flow inserts returned, so the onboarding
        // points at the rows just stored.
        assertEquals(11L, onboarding.sessionConfigId)
        assertEquals(22L, onboarding.flowConfigId)
        assertFalse(onboarding.isCompleted)
        assertFalse(onboarding.isSynced)
    }

    @Test
    fun refreshingAStoredOnboardingWritesItBackCompleted() {
        // getDelayedOnboardingById(5) yields the pending row, and updateDelayedOnboarding then
        // receives it marked completed.
        repository.refreshDelayedOnboarding(5L).test().assertComplete()

        assertEquals(5L, updated.single().id)
        assertTrue(updated.single().isCompleted)
    }

    @Test
    fun creatingTheDatabaseBeforeTheModuleIsBuiltSendsNoErrorToTheGlobalHandler() {
        val unhandled = mutableListOf<Throwable>()
        // The handler collects any error RxJava would route globally. Trampoline runs io work on
        // the calling thread, so that work ends before the assertion.
        RxJavaPlugins.setErrorHandler { unhandled += it }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        try {
            // Every method of this database proxy throws, since its answer is always null.
            DelayedOnboardingDbCallback().onCreate(sdkDataDao<SupportSQLiteDatabase> { _, _ -> null })
            // Idling the main looper runs anything the callback posted there.
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            // Resetting in finally keeps both handlers from leaking into other tests, even when
            // onCreate throws.
            RxJavaPlugins.reset()
        }

        assertEquals(emptyList<Throwable>(), unhandled)
    }

    @Test
    fun theModulesComponentHandsOutTheRepositoryOverTheStoredOnboardingDatabase() {
        // Only the two methods the component reads are answered. The database is the same fake, so
        // the repository's updates land in updated.
        val baseComponent = Proxy.newProxyInstance(
            BaseComponent::class.java.classLoader, arrayOf(BaseComponent::class.java)
        ) { _, method, _ ->
            when (method.name) {
                "getDelayedOnboardingDatabase" -> database
                "getApplication" -> RuntimeEnvironment.getApplication()
                else -> throw UnsupportedOperationException(method.name)
            }
        } as BaseComponent
        val component = DaggerDelayedOnboardingRepositoryComponent.builder().baseComponent(baseComponent).build()

        // The repository taken from the component writes through the same fake DAO, which the
        // updated list records.
        component.delayedOnboardingRepository.refreshDelayedOnboarding(5L).test().assertComplete()

        assertEquals(5L, updated.single().id)
    }
}
