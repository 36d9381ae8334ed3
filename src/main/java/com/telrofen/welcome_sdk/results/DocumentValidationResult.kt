package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/**
 * Result of a document capture (address statement, medical document, ...).
 */
class DocumentValidationResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null
) : BaseResult(resultCode, error) {

    @JvmField var documentPath: String? = null
    @JvmField var documentType: DocumentType? = null
    @JvmField var ocrData: IncodeWelcome.OCRData? = null

    /**
     * Stores what the server read from a document of the given type.
     */
    fun setResult(documentType: DocumentType, ocrData: IncodeWelcome.OCRData?) {
        this.documentType = documentType
        this.ocrData = ocrData
    }
}
