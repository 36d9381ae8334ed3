package com.telrofen.welcome_sdk.results

/**
 * Result of the tax id validation.
 */
class TaxIdValidationResult(
    resultCode: ResultCode,
    val taxId: String,
    val isValid: Boolean
) : BaseResult(resultCode)
