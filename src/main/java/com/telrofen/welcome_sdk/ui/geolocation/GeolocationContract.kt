/*
 * Pairs the geolocation screen with its presenter. The view checks and requests the location
 * permission and shows the status. The presenter reacts to lifecycle events, permission grants and
 * the continue button.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import com.telrofen.welcome_sdk.results.GeolocationResult
import com.telrofen.welcome_sdk.ui.BaseView

interface GeolocationContract {

    interface View : BaseView {
        fun checkLocationPermissions(): Boolean

        fun requestPermissions()

        fun showWaitingForLocation()

        fun showCurrentLocation(location: String)

        fun showLocationUnavailable()

        fun showLocationDisabled()

        fun onServerResponse(serverResponse: String)
    }

    interface Presenter {
        fun onCreate()

        fun onStart()

        fun onContinue()

        fun onPermissionsGranted()

        fun getUserLocation()

        fun onDestroy()

        fun publishResult(result: GeolocationResult)
    }
}
