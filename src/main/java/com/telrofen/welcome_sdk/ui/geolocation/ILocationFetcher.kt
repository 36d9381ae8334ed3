/*
 * Abstracts the location service. The last known location arrives once through a Task and may be
 * null, while updates go to a callback on the given Looper until the callback is removed.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import android.location.Location
import android.os.Looper
import com.telrofen.welcome_sdk.ui.geolocation.helpers.LocationCallback
import com.telrofen.welcome_sdk.ui.geolocation.helpers.Task

/**
 * The device's location service (Google's or Huawei's).
 */
interface ILocationFetcher {

    fun getLastLocation(): Task<Location>

    fun requestLocationUpdates(locationCallback: LocationCallback, looper: Looper)

    fun removeLocationUpdates(locationCallback: LocationCallback)

    fun stopAllLocationUpdates()
}
