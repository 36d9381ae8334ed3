package com.telrofen.welcome_sdk.results

/**
 * Result of the email address module.
 */
class EmailAddressResult(
    resultCode: ResultCode,
    val email: String? = null,
    error: Throwable? = null
) : BaseResult(resultCode, error)
