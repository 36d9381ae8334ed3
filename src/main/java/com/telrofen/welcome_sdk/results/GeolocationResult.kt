package com.telrofen.welcome_sdk.results

import android.location.Location

/**
 * Where the device was when the geolocation module ran. A location that couldn't be had comes as
 * the error, with a SUCCESS result code.
 */
class GeolocationResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    val location: Location? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
) : BaseResult(resultCode, error)
