/*
 * Creates and later completes the process-id step of a delayed onboarding flow in the local
 * database. createProcess inserts a blank process id row and links it to the flow config through a
 * new FlowModule row, which also carries the module type name and guiding id. updateProcessId
 * follows that link back, marks the row completed and saves it.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModule
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleType
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ProcessIdModels

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class ProcessIdModuleRepository @Inject constructor(
    private val database: DelayedOnboardingDatabase
) {

    /**
     * Single.zip subscribes to all three sources; if any one fails, such as a lookup for an
     * unknown module type, the Completable errors and no FlowModule is written.
     */
    fun createProcess(
        flowConfigId: Long,
        guidingId: Int
    ): Completable = Single.zip(
        database.processIdDao().insertProcessId(ProcessIdModels(0L, false, false)),
        moduleTypeName(ModuleType.PROCESS_ID.typeName),
        database.flowConfigDao().getFlowConfigId(flowConfigId),
        { processId, dataMaster, flowConfigId ->
            Triple(processId, dataMaster, flowConfigId)
        }
    ).flatMapCompletable {
        buildModules(guidingId, it)
    }

    /**
     * If no PROCESS_ID module is linked to the config, the Maybe ends empty and the Completable
     * finishes without an update.
     */
    fun updateProcessId(flowConfigId: Long): Completable =
        database.flowConfigDao()
            .getFlowConfigId(flowConfigId)
            .flatMapMaybe {
                moduleIdByConfig(it)
            }
            .flatMap {
                processIdById(it)
            }
            .flatMapCompletable {
                saveProcessId(it)
            }

    // Triple holds (inserted process id row, module type name, flow config id)
    private fun buildModules(guidingId: Int, dataMasterInit: Triple<Long, String, Long>) =
        setModules(
            FlowModule(
                0L,
                dataMasterInit.third,
                dataMasterInit.second,
                dataMasterInit.first,
                guidingId
            )
        )

    private fun setModules(dataMaster: FlowModule) =
        database.flowModuleDao().setFlowModules(dataMaster)

    private fun moduleTypeName(type: String) =
        database.moduleTypeDao()
            .getModuleTypeName(type)
            .toSingle()

    private fun processIdById(moduleId: Long) =
        database.processIdDao().getProcessId(moduleId)

    private fun moduleIdByConfig(flowConfigId: Long) =
        database.flowModuleDao()
            .getModuleIdByConfigId(flowConfigId, ModuleType.PROCESS_ID.typeName)

    /**
     * also mutates the loaded object in place, so the update writes whatever markCompleted
     * changed.
     */
    private fun saveProcessId(processId: ProcessIdModels) =
        processId.also { it.markCompleted() }
            .let { database.processIdDao().updateProcessId(it) }
}
