package com.telrofen.welcome_sdk.results

/**
 * What every module hands back: how it ended and, on error, why.
 */
open class BaseResult @JvmOverloads constructor(
    @JvmField var resultCode: ResultCode,
    @JvmField var error: Throwable? = null
)
