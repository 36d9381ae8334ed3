package com.telrofen.welcome_sdk.results

/**
 * Result of the name module.
 */
class NameResult(
    resultCode: ResultCode,
    error: Throwable? = null,
    val Uid: String? = null
) : BaseResult(resultCode, error)
