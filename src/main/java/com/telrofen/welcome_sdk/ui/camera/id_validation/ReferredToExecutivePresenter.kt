package com.telrofen.welcome_sdk.ui.camera.id_validation

import com.telrofen.welcome_sdk.commons.utils.FileUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.io.File
import javax.inject.Inject

/**
 * Presenter of the ID summary shown when the ID couldn't be validated: the scan status of each
 * side and its picture.
 */
class ReferredToExecutivePresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: ReferredToExecutiveContract.View
) {

    /** Scan status of the front side; 0 is a good scan. */
    var frontIdResult: Int = 0
        private set

    /** Scan status of the back side; 0 is a good scan. */
    var backIdResult: Int = 0
        private set

    fun init() {
        val front = repository.idFrontResult
        val back = repository.idBackResult
        frontIdResult = front?.scanStatus ?: 0
        backIdResult = back?.scanStatus ?: 0
        view.showResults(front?.chosenIdType ?: IdScan.IdType.ID)
    }

    /**
     * The file the picture of the given side was saved in.
     */
    fun getImageFile(idType: IdScan.IdType, step: IdScan.ScanStep): File {
        val documentType = when {
            idType == IdScan.IdType.PASSPORT -> DocumentType.PASSPORT
            step == IdScan.ScanStep.BACK -> DocumentType.BACK_ID
            else -> DocumentType.FRONT_ID
        }
        return FileUtils.getFile(repository.imagesDirectory, documentType.imageFilename)
    }
}
