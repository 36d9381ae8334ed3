package com.telrofen.welcome_sdk.data.remote.errors

/** A failure that carries the error code the module reports for it (-1 while none is set). */
open class ErrorCodeException @JvmOverloads constructor(message: String? = null) : Exception(message) {
    var errorCode: Int = -1
}
