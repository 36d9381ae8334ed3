package com.telrofen.welcome_sdk.results

/**
 * Result of the machine learning consent: whether the user gave it.
 */
class MachineLearningConsentResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    val success: Boolean = false
) : BaseResult(resultCode, error)
