/*
 * Creates and later completes the selfie scan step of a delayed onboarding flow in the local
 * database. createSelfieScan inserts an initial scan row and links it to the flow config through a
 * FlowModule of type SELFIE_SCAN that carries the guiding id. updateSelfieScan finds that link
 * again and stores the smile result and JPEG quality map on the row, flagging it completed.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModule
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleType
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScan
import com.telrofen.welcome_sdk.data.remote.beans.SelfieScanStatus

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class SelfieScanModuleRepository @Inject constructor(
    private val database: DelayedOnboardingDatabase
) {

    /**
     * The new row starts with two null fields, status INITIAL and both flags false; the Long the
     * insert emits becomes the FlowModule's reference to it.
     */
    fun createSelfieScan(
        flowConfigId: Long,
        guidingId: Int
    ): Completable = Single.zip(
        database.selfieScanDao().insertSelfieScan(
            SelfieScan(0L, null, null, SelfieScanStatus.INITIAL, false, false)
        ),
        moduleTypeName(ModuleType.SELFIE_SCAN.typeName),
        database.flowConfigDao().getFlowConfigId(flowConfigId),
        { processId, dataMaster, flowConfigId ->
            Triple(processId, dataMaster, flowConfigId)
        }
    ).flatMapCompletable {
        buildModules(it, guidingId)
    }

    /**
     * Nothing is written when no SELFIE_SCAN module is linked to the config: the empty Maybe makes
     * flatMapCompletable complete at once.
     */
    fun updateSelfieScan(
        flowConfigId: Long,
        isSmiled: String,
        jpegQuality: Map<String, Float>?
    ): Completable =
        database.flowConfigDao()
            .getFlowConfigId(flowConfigId)
            .flatMapMaybe {
                moduleIdByConfig(it)
            }
            .flatMap {
                selfieScanById(it)
            }
            .flatMapCompletable {
                saveSelfieScan(isSmiled, jpegQuality, it)
            }

    // Triple holds (inserted selfie scan row, module type name, flow config id)
    private fun buildModules(dataMasterInit: Triple<Long, String, Long>, guidingId: Int) =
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

    /**
     * toSingle turns a missing type name into a NoSuchElementException, which fails
     * createSelfieScan.
     */
    private fun moduleTypeName(type: String) =
        database.moduleTypeDao()
            .getModuleTypeName(type)
            .toSingle()

    private fun selfieScanById(id: Long) =
        database.selfieScanDao().getSelfieScanById(id)

    private fun moduleIdByConfig(id: Long) =
        database.flowModuleDao()
            .getModuleIdByConfigId(id, ModuleType.SELFIE_SCAN.typeName)

    /**
     * copy leaves the loaded instance untouched and saves a new one; a null jpegQuality replaces
     * any stored value with null.
     */
    private fun saveSelfieScan(
        isSmiled: String,
        jpegQuality: Map<String, Float>?,
        selfieScan: SelfieScan
    ) = database.selfieScanDao().update(
        selfieScan.copy(
            isSmiled = isSmiled,
            jpegQuality = jpegQuality,
            isCompleted = true
        )
    )
}
