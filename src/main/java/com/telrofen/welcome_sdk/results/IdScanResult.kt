package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.modules.IdScan

/**
 * Result of the scan of one side of an ID. The presenter fills it in as the scan goes on.
 */
class IdScanResult @JvmOverloads constructor(
    resultCode: ResultCode = ResultCode.SUCCESS,
    error: Throwable? = null
) : BaseResult(resultCode, error) {

    /** The server's verdict on the picture; 0 is a good scan. */
    @JvmField var scanStatus: Int = 0
    @JvmField var idImagePath: String? = null
    @JvmField var idImageBase64: String? = null
    @JvmField var croppedFacePath: String? = null
    @JvmField var idCategory: IdCategory? = null
    @JvmField var chosenIdType: IdScan.IdType? = null
    @JvmField var classifiedIdType: String? = null
    @JvmField var failReason: String? = null
    @JvmField var issueName: String? = null
    @JvmField var issueYear: Int = 0
    @JvmField var countryCode: String? = null
    @JvmField var skipBackIdCapture: Boolean = false
    @JvmField var cls: Float = 0f
    @JvmField var blur: Float = 0f
    @JvmField var glare: Float = 0f
    @JvmField var sharpness: Float = 0f
}

/**
 * Whether the server accepted the scanned side.
 */
fun IdScanResult.isScanStatusOk(): Boolean = resultCode == ResultCode.SUCCESS && scanStatus == 0
