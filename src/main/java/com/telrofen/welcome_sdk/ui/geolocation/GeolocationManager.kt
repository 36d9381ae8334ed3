/*
 * Reports the device location on the SDK's geolocation bus as a series of states. When there is no
 * location service, a call emits UNAVAILABLE and stops. Otherwise it emits INITIAL, takes the last
 * known location or waits for the first update, and geocodes that location on the IO scheduler.
 * The last emission carries the location, plus the address when one was found.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import android.app.Application
import android.location.Geocoder
import android.location.Location
import android.os.Looper
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ui.geolocation.helpers.LocationCallback
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.IOException
import java.util.Locale

/**
 * Gets the device's location from its location service, finds the address for it, and hands both
 * on the SDK's on-device geolocation bus.
 */
class GeolocationManager(
    private val application: Application,
    private val locationFetcher: ILocationFetcher?
) {

    private val bus get() = IncodeWelcome.getInstance().onDeviceGeolocationResultBus

    fun getUserLocation() {
        val fetcher = locationFetcher
        if (fetcher == null) {
            bus.onNext(OnDeviceGeolocationResult(OnDeviceGeolocationResult.FetchingState.UNAVAILABLE))
            return
        }
        bus.onNext(OnDeviceGeolocationResult(OnDeviceGeolocationResult.FetchingState.INITIAL))
        fetcher.getLastLocation().addOnSuccessListener { location ->
            if (location != null) {
                onLocation(location)
            } else {
                // No last location yet: wait for the first fix
                fetcher.requestLocationUpdates(object : LocationCallback() {
                    override fun onLocationResult(location: Location?) {
                        // Null results are skipped. The callback removes itself on the first real
                        // fix, so only one location is reported.
                        if (location != null) {
                            fetcher.removeLocationUpdates(this)
                            onLocation(location)
                        }
                    }
                }, Looper.getMainLooper())
            }
        }
    }

    private fun onLocation(location: Location) {
        // These emissions come from an IO thread, unlike INITIAL and UNAVAILABLE, which come from
        // the caller's thread.
        Single.fromCallable { findAddress(location) }
            .subscribeOn(Schedulers.io())
            .subscribe({ address ->
                bus.onNext(OnDeviceGeolocationResult(OnDeviceGeolocationResult.FetchingState.FETCHING, location, address.ifEmpty { null }))
            }, { error ->
                Timber.e(error)
                // A geocoder IOException means NO_NETWORK. Any other failure still reports
                // FETCHING, with the location but no address.
                val state = if (error is IOException) OnDeviceGeolocationResult.FetchingState.NO_NETWORK
                else OnDeviceGeolocationResult.FetchingState.FETCHING
                bus.onNext(OnDeviceGeolocationResult(state, location))
            })
    }

    /** The address of the location, or "" when none is known. */
    @Suppress("DEPRECATION")
    private fun findAddress(location: Location): String {
        if (!Geocoder.isPresent()) return ""
        val addresses = Geocoder(application, Locale.getDefault())
            .getFromLocation(location.latitude, location.longitude, 1)
        val address = addresses?.firstOrNull() ?: return ""
        // Joins every address line with commas. A maxAddressLineIndex of 1 with lines "A" and "B"
        // gives "A, B". An index of -1 gives an empty range and so "", which onLocation turns into
        // a null address.
        return (0..address.maxAddressLineIndex).joinToString(", ") { address.getAddressLine(it) }
    }
}
