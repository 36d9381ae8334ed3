package com.telrofen.welcome_sdk.results

/**
 * Result of the phone number module.
 */
class PhoneNumberResult(
    resultCode: ResultCode,
    val phone: String? = null,
    exception: Throwable? = null
) : BaseResult(resultCode, exception)
