package com.telrofen.welcome_sdk.ui.geolocation

import android.location.Location

/**
 * What the device's location service gave: the state of the fetch and, once fetched, the location,
 * its readings and the address found for it.
 */
class OnDeviceGeolocationResult(
    val state: FetchingState,
    val location: Location? = null,
    val address: String? = null
) {

    enum class FetchingState {
        INITIAL,
        FETCHING,
        UNAVAILABLE,
        NO_NETWORK
    }

    val latitude: Double get() = location?.latitude ?: 0.0
    val longitude: Double get() = location?.longitude ?: 0.0
    val timestamp: Long get() = location?.time ?: 0L
    val accuracy: Float get() = location?.accuracy ?: 0f
    val spoofThreshold: Double get() = location?.altitude ?: 0.0
    val idGlareThreshold: Float get() = location?.bearing ?: 0f
    val maskThreshold: Float get() = location?.speed ?: 0f
    val recognitionThreshold: Float get() = location?.verticalAccuracyMeters ?: 0f
    val isShowCloseButton: Boolean get() = location?.hasAltitude() ?: false
    @Suppress("DEPRECATION")
    val isShowExitConfirmation: Boolean get() = location?.isFromMockProvider ?: false
    val idBlurThreshold: String? get() = location?.provider
}
