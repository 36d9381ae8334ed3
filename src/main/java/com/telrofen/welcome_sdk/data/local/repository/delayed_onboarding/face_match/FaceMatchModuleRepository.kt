/*
 * Keeps the face-match step of a delayed onboarding flow in the local database. addModule inserts
 * a default FaceMatchResult, then a FlowModule row that links it to the flow config under the
 * FACE_MATCH type name at the given order. attachFaceMatch later loads that result through the
 * config and module tables and writes it back after normalize().
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModule
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleType
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.result.FaceMatchResult
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function3
import javax.inject.Inject

class FaceMatchModuleRepository @Inject constructor(
    private val database: DelayedOnboardingDatabase
) {

    /**
     * Zips the inserted result's row id, the looked-up type name and the stored config id. If any
     * of the three fails, no FlowModule row is written.
     */
    fun addModule(flowConfigId: Long, order: Int): Completable {
        return Single.zip(
            database.faceMatchDao().insertFaceMatch(FaceMatchResult()),
            moduleTypeName(ModuleType.FACE_MATCH.typeName),
            database.flowConfigDao().getFlowConfigId(flowConfigId),
            Function3<Long, String, Long, Triple<Long, String, Long>> { moduleId, typeName, configId ->
                Triple(moduleId, typeName, configId)
            }
        ).flatMapCompletable {
            addFlowModule(order, it)
        }
    }

    /**
     * Takes no new data: it only reloads the stored result for the config and writes it back
     * normalized. An empty lookup completes without a write.
     */
    fun attachFaceMatch(flowConfigId: Long): Completable {
        return database.flowConfigDao().getFlowConfigId(flowConfigId)
            .flatMapMaybe { moduleIdByConfigId(it) }
            .flatMap { faceMatchById(it) }
            .flatMapCompletable { updateFaceMatch(it) }
    }

    private fun addFlowModule(order: Int, triple: Triple<Long, String, Long>): Completable {
        val flowModule = FlowModule(
            id = 0L,
            configId = triple.third,
            moduleTypeName = triple.second,
            moduleId = triple.first,
            order = order
        )
        return saveFlowModule(flowModule)
    }

    private fun moduleIdByConfigId(flowConfigId: Long): Maybe<Long> {
        return database.flowModuleDao().getModuleIdByConfigId(flowConfigId, ModuleType.FACE_MATCH.typeName)
    }

    private fun faceMatchById(moduleId: Long): Maybe<FaceMatchResult> {
        return database.faceMatchDao().getFaceMatchById(moduleId)
    }

    private fun updateFaceMatch(faceMatchResult: FaceMatchResult): Completable {
        return database.faceMatchDao()
            .updateFaceMatch(faceMatchResult.apply { normalize() })
    }

    private fun moduleTypeName(typeName: String): Single<String> {
        // toSingle fails with NoSuchElementException when the type lookup is empty, which fails
        // addModule.
        return database.moduleTypeDao().getModuleTypeName(typeName).toSingle()
    }

    private fun saveFlowModule(threshold: FlowModule): Completable {
        return database.flowModuleDao().setFlowModules(threshold)
    }
}
