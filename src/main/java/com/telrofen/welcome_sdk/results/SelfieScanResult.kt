package com.telrofen.welcome_sdk.results

/**
 * Result of the selfie capture. [status] is 0 for an accepted selfie.
 */
class SelfieScanResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField var status: Int = 0,
    @JvmField var croppedSelfieImgPath: String? = null,
    @JvmField var spoofAttempt: Boolean? = null
) : BaseResult(resultCode, error)
