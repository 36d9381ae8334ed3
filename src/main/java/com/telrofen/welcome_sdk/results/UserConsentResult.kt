package com.telrofen.welcome_sdk.results

/**
 * Result of the user consent: whether the user gave it.
 */
class UserConsentResult(
    resultCode: ResultCode,
    error: Throwable? = null,
    val success: Boolean = false
) : BaseResult(resultCode, error)
