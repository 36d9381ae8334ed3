package com.telrofen.welcome_sdk.ui.geolocation.helpers

import android.location.Location

/**
 * Receives the locations of a location-updates request, whichever location service serves it.
 */
abstract class LocationCallback {
    abstract fun onLocationResult(location: Location?)
}
