package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/**
 * Result of a document capture (address statement, medical document, ...).
 */
class DocumentValidationResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null
) : BaseResult(resultCode, error) {

    @JvmField var documentPath: String? = null
    @JvmField var mimeType: String? = null
    @JvmField var documentType: DocumentType? = null
    /** What the server read from the document: its OCR data or its medical-document answer. */
    @JvmField var data: Any? = null

    /**
     * Stores what the server read from a document of the given type.
     */
    fun setResult(documentType: DocumentType, data: Any?) {
        this.documentType = documentType
        this.data = data
    }
}
