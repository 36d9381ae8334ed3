/*
 * Keeps the document-scan step of a delayed onboarding flow in the local database. addModule adds
 * an empty scan row, then a FlowModule row that links that scan to a flow config under the
 * DOCUMENT_SCAN type name at a given order. attachFile later finds the scan through the config and
 * module tables and writes the captured file's details into it. If either lookup comes back empty,
 * attachFile completes without writing.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModule
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleType
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document.DocumentScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function3
import java.io.File
import javax.inject.Inject

class DocumentScanModuleRepository @Inject constructor(
    private val database: DelayedOnboardingDatabase
) {

    /**
     * Zips three database Singles: the new scan's row id, the registered type name and the stored
     * config id. The FlowModule row is written only after all three succeed, and any error fails
     * the Completable.
     */
    fun addModule(flowConfigId: Long, order: Int): Completable {
        return Single.zip(
            database.documentScanDao().insertDocumentScan(DocumentScan(0L, null, null, null, false, false)),
            moduleTypeName(ModuleType.DOCUMENT_SCAN.typeName),
            database.flowConfigDao().getFlowConfigId(flowConfigId),
            Function3<Long, String, Long, Triple<Long, String, Long>> { scanId, typeName, configId ->
                Triple(scanId, typeName, configId)
            }
        ).flatMapCompletable {
            // The triple holds the scan id, the type name and the config id in that order, and
            // addFlowModule reads them back by position.
            addFlowModule(order, it)
        }
    }

    /**
     * Follows config id, then DOCUMENT_SCAN module id, then the scan row, then rewrites that row.
     * An empty Maybe at either lookup ends the chain as complete.
     */
    fun attachFile(flowConfigId: Long, file: File, documentType: DocumentType, occrId: String): Completable {
        return database.flowConfigDao().getFlowConfigId(flowConfigId)
            .flatMapMaybe { moduleIdByConfigId(it) }
            .flatMap { documentScanById(it) }
            .flatMapCompletable { updateDocumentScan(it, file, documentType, occrId) }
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
        return database.flowModuleDao().getModuleIdByConfigId(flowConfigId, ModuleType.DOCUMENT_SCAN.typeName)
    }

    private fun documentScanById(moduleId: Long): Maybe<DocumentScan> {
        return database.documentScanDao().getDocumentScanById(moduleId)
    }

    private fun updateDocumentScan(documentScan: DocumentScan, file: File, documentType: DocumentType, occrId: String): Completable {
        // Id and the last flag are kept from the stored scan
        return database.documentScanDao().update(
            documentScan.copy(
                filePath = file.absolutePath,
                documentType = documentType,
                occrId = occrId,
                hasScanned = true
            )
        )
    }

    private fun moduleTypeName(typeName: String): Single<String> {
        // toSingle turns an empty Maybe into a NoSuchElementException, so a type name missing from
        // the module type table makes addModule fail.
        return database.moduleTypeDao().getModuleTypeName(typeName).toSingle()
    }

    private fun saveFlowModule(threshold: FlowModule): Completable {
        return database.flowModuleDao().setFlowModules(threshold)
    }
}
