package com.telrofen.welcome_sdk.data.local.repository

import androidx.room.InvalidationTracker
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao
import java.lang.reflect.Proxy

/**
 * The delayed onboarding database with the DAOs a test hands it (the module's Room copy builds its tables from
 * hidden SQL, so the repositories are tested over DAO fakes). Unset DAOs throw when asked for.
 */
class SdkDataFakeDatabase(
    private val processId: ProcessIdDao? = null,
    private val flowConfig: FlowConfigDao? = null,
    private val moduleType: ModuleTypeDao? = null,
    private val flowModules: FlowModulesDao? = null,
    private val sessionConfig: SessionConfigDao? = null,
    private val delayedOnboarding: DelayedOnboardingDao? = null,
) : DelayedOnboardingDatabase() {
    override fun processIdDao() = processId ?: unused()
    override fun flowConfigDao() = flowConfig ?: unused()
    override fun moduleTypeDao() = moduleType ?: unused()
    override fun flowModuleDao() = flowModules ?: unused()
    override fun sessionConfigDao() = sessionConfig ?: unused()
    override fun delayedOnboardingDao() = delayedOnboarding ?: unused()
    override fun idScanDao() = unused()
    override fun idScanResultDao() = unused()
    override fun processIdResultDao() = unused()
    override fun documentScanDao() = unused()
    override fun documentScanResultDao() = unused()
    override fun selfieScanDao() = unused()
    override fun selfieScanResultDao() = unused()
    override fun faceMatchDao() = unused()
    override fun faceMatchResultDao() = unused()
    override fun createInvalidationTracker(): InvalidationTracker = unused()
    override fun clearAllTables() = unused()

    private fun unused(): Nothing = throw UnsupportedOperationException("not used by this test")
}

/** A DAO whose methods answer by name; a method the answer leaves out (null) throws. */
inline fun <reified T> sdkDataDao(crossinline answer: (String, Array<Any?>) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        answer(method.name, args ?: emptyArray()) ?: throw UnsupportedOperationException(method.name)
    } as T
