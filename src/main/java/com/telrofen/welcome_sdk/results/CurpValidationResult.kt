package com.telrofen.welcome_sdk.results

/**
 * Result of the CURP validation: the CURP, whether the registry accepted it, and its data.
 */
class CurpValidationResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    val curp: String? = null,
    val isValid: Boolean = false,
    val data: Map<String, Any?>? = null
) : BaseResult(resultCode, error)
