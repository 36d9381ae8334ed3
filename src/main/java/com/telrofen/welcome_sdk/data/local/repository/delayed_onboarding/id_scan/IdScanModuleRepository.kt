/*
 * Stores and edits the ID-scan step of a delayed onboarding flow in the local database, with each
 * operation returned as an RxJava Completable that does nothing until subscribed. saveIdScan
 * inserts a new IdScanEntity and links it to a flow configuration through a FlowModule row. The
 * two update methods find that entity again by going from the flow config to its ID_SCAN module to
 * the IdScanEntity the module points to, then write back a changed copy.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModule
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleType
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.idscan.IdScanEntity
import com.telrofen.welcome_sdk.data.remote.beans.ScanType
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function3

import javax.inject.Inject

class IdScanModuleRepository @Inject constructor(
    private val database: DelayedOnboardingDatabase
) {

    /**
     * The FlowModule records the id the DAO returns from the insert, not the 0L placed in the
     * entity.
     */
    fun saveIdScan(configId: Long, step: IdScan.ScanStep?, flow: Int): Completable {
        val idScan = IdScanEntity(
            0L,
            null,
            null,
            null,
            false,
            step?.name,
            ScanType.DEFAULT,
            false,
            false
        )
        val idScanSingle = database.idScanDao().insertIdScan(idScan)
        // toSingle turns a missing module type into an error, so the Completable fails instead of
        // saving a FlowModule without a type name.
        val typeSingle = database.moduleTypeDao()
            .getModuleTypeName(ModuleType.ID_SCAN.typeName)
            .toSingle()
        val configSingle = database.flowConfigDao()
            .getFlowConfigId(configId)

        // zip waits for all three results and fails as soon as any one fails, and then
        // setFlowModules never runs. The insert may already have happened by that point.
        return Single
            .zip(idScanSingle, typeSingle, configSingle, Function3<Long, String, Long, Triple<Long, String, Long>> { id, n, l ->
                Triple(id, n, l)
            })
            .flatMapCompletable {
                // flow config id, module type name, inserted scan id, position in the flow
                val configMask = FlowModule(
                    0L,
                    it.third,
                    it.second,
                    it.first,
                    flow
                )

                database.flowModuleDao().setFlowModules(configMask)
            }
    }

    /**
     * If the config has no ID_SCAN module, or no scan has that id, the Maybe chain ends empty and
     * the Completable completes without updating anything.
     */
    fun updateIdScan(configId: Long, frontName: String?, backName: String, flag: Boolean, validationPhase: ValidationPhase): Completable {
        return database.flowConfigDao()
            .getFlowConfigId(configId)
            .flatMapMaybe {
                database.flowModuleDao().getModuleIdByConfigId(it, ModuleType.ID_SCAN.typeName)
            }
            .flatMap {
                database.idScanDao().getIdScanById(it)
            }
            .flatMapCompletable { idScan ->
                // Front and passport scans fill the front slot, every other phase the back slot
                val scanFront = validationPhase == ValidationPhase.SCAN_ID_FRONT || validationPhase == ValidationPhase.SCAN_PASSPORT
                // needsBack is true only for SCAN_PASSPORT and SCAN_ID_BACK, and each call
                // overwrites it, so the last phase recorded decides its value.
                val needsBack = validationPhase == ValidationPhase.SCAN_PASSPORT || validationPhase == ValidationPhase.SCAN_ID_BACK
                // With SCAN_ID_BACK, the frontName argument goes into backName and the stored
                // frontName is kept. With SCAN_ID_FRONT, the argument replaces frontName and the
                // stored backName is kept. In both cases the backName argument replaces name.
                database.idScanDao().update(
                    idScan.copy(
                        backName = if (scanFront) idScan.backName else frontName,
                        frontName = if (scanFront) frontName else idScan.frontName,
                        name = backName,
                        needsBack = needsBack,
                        flag = flag
                    )
                )
            }
    }

    /**
     * Uses the same lookup as updateIdScan and changes only name. updateIdScan also overwrites
     * name, so whichever call completes last leaves its value.
     */
    fun updateIdScanType(configId: Long, idType: IdScan.IdType): Completable {
        return database.flowConfigDao()
            .getFlowConfigId(configId)
            .flatMapMaybe {
                database.flowModuleDao().getModuleIdByConfigId(it, ModuleType.ID_SCAN.typeName)
            }
            .flatMap {
                database.idScanDao().getIdScanById(it)
            }
            .flatMapCompletable {
                database.idScanDao().update(
                    it.copy(name = idType.name)
                )
            }
    }

}
