/*
 * Drives ProcessIdModuleRepository against fake DAOs. Each fake answers a call from its method
 * name and argument array, so each test checks only what the repository wrote. Inserts and updates
 * of process-id rows, and new flow-module links, are captured in the lists below. Lookups answer
 * from fixed values: only id 7 finds a stored row, a flow config id comes back as itself, and a
 * module type name comes back as itself. The module-id lookup answers only while linkedModuleId is
 * set, which lets a test choose whether the flow config has a process-id module.
 */
package com.telrofen.welcome_sdk.data.local.repository

import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModule
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleType
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ProcessIdModels
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A delayed onboarding's process-id step (ProcessIdModuleRepository, first-commit logic): starting it stores a
 * not-completed row linked to the flow config at its position; finishing it marks the linked row completed, and
 * writes nothing when the flow config has no process-id module.
 */
class SdkDataProcessIdModuleRepositoryTest {

    /**
     * JUnit 4 builds a new instance of this class for each test method, so these lists start empty
     * in every test and the exact size checks hold.
     */
    private val inserted = mutableListOf<ProcessIdModels>()
    private val updated = mutableListOf<ProcessIdModels>()
    private val modules = mutableListOf<FlowModule>()
    /**
     * The row getProcessId hands back for id 7; the finishing test expects it to be written back
     * with id 7 and completed set.
     */
    private val stored = ProcessIdModels(7L, false, false)

    /**
     * insertProcessId always yields the new row id 42, which the first test expects inside the
     * FlowModule link. updateProcessId records only when its Completable is subscribed, so an
     * update that is built but never subscribed leaves updated empty.
     */
    private val processIdDao = sdkDataDao<ProcessIdDao> { name, args ->
        when (name) {
            "insertProcessId" -> Single.just(42L).also { inserted += args[0] as ProcessIdModels }
            "getProcessId" -> if (args[0] == 7L) Maybe.just(stored) else Maybe.empty<ProcessIdModels>()
            "updateProcessId" -> Completable.fromAction { updated += args[0] as ProcessIdModels }
            else -> null
        }
    }
    private val flowConfigDao = sdkDataDao<FlowConfigDao> { name, args ->
        if (name == "getFlowConfigId") Single.just(args[0] as Long) else null
    }
    private val moduleTypeDao = sdkDataDao<ModuleTypeDao> { name, args ->
        if (name == "getModuleTypeName") Maybe.just(args[0] as String) else null
    }
    /**
     * Null by default, so the module-id lookup completes empty; the finishing test sets it to 7 to
     * point at the stored row.
     */
    private var linkedModuleId: Long? = null
    /**
     * getModuleIdByConfigId compares its second argument with the process-id type name, so a
     * lookup for any other module type stays empty even when linkedModuleId is set.
     */
    private val flowModulesDao = sdkDataDao<FlowModulesDao> { name, args ->
        when (name) {
            "setFlowModules" -> Completable.fromAction { modules += args[0] as FlowModule }
            "getModuleIdByConfigId" ->
                if (args[1] == ModuleType.PROCESS_ID.typeName && linkedModuleId != null) Maybe.just(linkedModuleId!!)
                else Maybe.empty<Long>()
            else -> null
        }
    }

    private val repository = ProcessIdModuleRepository(
        SdkDataFakeDatabase(processIdDao, flowConfigDao, moduleTypeDao, flowModulesDao)
    )

    @Test
    fun startingStoresANotCompletedRowLinkedToTheFlowAtItsPosition() {
        // Flow config 3 at position 2; the expected FlowModule carries 0, config 3, the process-id
        // type name, the inserted id 42 and position 2.
        repository.createProcess(3L, 2).test().assertComplete()

        assertEquals(1, inserted.size)
        assertFalse(inserted[0].isCompleted)
        assertEquals(listOf(FlowModule(0L, 3L, ModuleType.PROCESS_ID.typeName, 42L, 2)), modules)
    }

    @Test
    fun finishingMarksTheLinkedRowCompleted() {
        linkedModuleId = 7L

        repository.updateProcessId(3L).test().assertComplete()

        assertEquals(1, updated.size)
        assertEquals(7L, updated[0].id)
        assertTrue(updated[0].isCompleted)
    }

    @Test
    fun finishingWithoutAProcessIdModuleWritesNothing() {
        // linkedModuleId stays null here, so the module lookup is empty; the call must still
        // complete, with no update recorded.
        repository.updateProcessId(3L).test().assertComplete()

        assertTrue(updated.isEmpty())
    }
}
