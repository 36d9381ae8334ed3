package com.telrofen.welcome_sdk.commons

/** Values of the two headers HeaderInterceptor adds to each request. */
object HeaderValues {
    @JvmField
    var firstValue: String = ""

    @JvmField
    var secondValue: String = ""
}
