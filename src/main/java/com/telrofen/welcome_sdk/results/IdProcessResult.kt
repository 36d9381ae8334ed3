package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.IncodeWelcome

/**
 * Result of processing the scanned ID: the data read from it.
 */
class IdProcessResult @JvmOverloads constructor(
    resultCode: ResultCode,
    val ocrData: IncodeWelcome.OCRData? = null,
    error: Throwable? = null
) : BaseResult(resultCode, error)
