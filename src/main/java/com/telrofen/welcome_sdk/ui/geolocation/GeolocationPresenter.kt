/*
 * Runs the geolocation screen. onCreate looks up a location fetcher and subscribes to the
 * on-device geolocation result bus, and onStart checks permissions before asking the geolocation
 * manager for the user's location. Each result from the bus overwrites the shared fetching state.
 * A fetched location also builds the GeolocationResult and stores the address, then either sends
 * the coordinates to the repository or, in capture-only mode, only checks the address. onContinue
 * branches on that fetching state, and onDestroy stops location updates and clears every
 * subscription.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import com.google.android.gms.common.util.Strings
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.exceptions.GeolocationUnavailableException
import com.telrofen.welcome_sdk.commons.extensions.isNetworkOrTimeoutError
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.GeolocationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

class GeolocationPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository, private val view: GeolocationContract.View
) : BaseModulePresenter(view), GeolocationContract.Presenter {

    /**
     * Null when the SDK component supplies no fetcher; onStart then does nothing and onDestroy
     * skips stopping updates.
     */
    private var locationFetcher: ILocationFetcher? = null

    /**
     * Assigned only by processResult for a FETCHING result, in the same call that sets that state,
     * so onContinue's FETCHING branch finds it set.
     */
    private lateinit var geolocationResult: GeolocationResult
    private val disposables = CompositeDisposable()

    private val geolocationManager: GeolocationManager = IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.geolocationManager

    /**
     * Set to UNAVAILABLE by onCreate when there is no fetcher, and overwritten by every result
     * from the bus.
     */
    private var fetchingState = OnDeviceGeolocationResult.FetchingState.INITIAL

    override fun onCreate() {
        locationFetcher = IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.iLocationFetcher
        if (locationFetcher == null) {
            fetchingState = OnDeviceGeolocationResult.FetchingState.UNAVAILABLE
            view.showLocationUnavailable()
        }
        // Results are observed on the main thread, so the view calls in processResult run there;
        // the subscription lasts until onDestroy clears it.
        disposables.add(
            IncodeWelcome.getInstance().onDeviceGeolocationResultBus
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result -> handleResult(result) },
                    { throwable -> handleError(throwable) })
        )
    }

    override fun onStart() {
        // Nothing to do when no location fetcher is available
        if (locationFetcher != null) {
            if (view.checkLocationPermissions()) {
                onPermissionsGranted()
            } else {
                view.showLocationDisabled()
            }
        }
    }

    override fun onContinue() {
        when (fetchingState) {
            // Continue first asks for permission; once permission is granted, onPermissionsGranted
            // starts the location request.
            OnDeviceGeolocationResult.FetchingState.INITIAL -> {
                if (!(view.checkLocationPermissions())) {
                    view.requestPermissions()
                }else{
                    onPermissionsGranted()
                }
            }
            OnDeviceGeolocationResult.FetchingState.FETCHING -> {
                publishResult(geolocationResult)
            }
            // A missing location still publishes SUCCESS, carrying a
            // GeolocationUnavailableException instead of coordinates.
            OnDeviceGeolocationResult.FetchingState.UNAVAILABLE -> {
                publishResult(
                    GeolocationResult(
                        ResultCode.SUCCESS, GeolocationUnavailableException()
                    )
                )
            }
            else -> {
            }
        }
    }

    override fun onPermissionsGranted() {
        getUserLocation()
    }

    /**
     * Returns nothing; the presenter learns of location results only through the bus subscribed in
     * onCreate.
     */
    override fun getUserLocation() {
        geolocationManager.getUserLocation()
    }

    override fun onDestroy() {
        locationFetcher?.stopAllLocationUpdates()
        disposables.clear()
    }

    private fun handleResult(onDeviceResult: OnDeviceGeolocationResult) {
        processResult(onDeviceResult)
    }

    /**
     * Only network or timeout errors reach the view and others are dropped; either way the error
     * ends the bus subscription.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable.isNetworkOrTimeoutError) {
            view.showNoNetworkMessage()
        }
    }


    private fun notifyServerResponse(serverResponse: String) {
        view.onServerResponse(serverResponse)
    }

    private fun logError(throwable: Throwable) {
        Timber.e(throwable)
    }


    private fun processResult(onDeviceResult: OnDeviceGeolocationResult) {
        // Stored before the branch so onContinue sees even states that return early; NO_NETWORK,
        // for example, makes Continue do nothing.
        fetchingState = onDeviceResult.state
        // Only a fetched location continues past this point
        when (onDeviceResult.state) {
            OnDeviceGeolocationResult.FetchingState.INITIAL -> {
                view.showWaitingForLocation()
                return
            }

            OnDeviceGeolocationResult.FetchingState.FETCHING -> {
            }

            OnDeviceGeolocationResult.FetchingState.UNAVAILABLE -> {
                view.showLocationUnavailable()
                return
            }

            OnDeviceGeolocationResult.FetchingState.NO_NETWORK -> {
                view.showNoNetworkMessage()
                return
            }

            else -> return
        }
        // This is what Continue publishes while the state stays FETCHING.
        geolocationResult = GeolocationResult(
            ResultCode.SUCCESS, location = onDeviceResult.location,
            latitude = onDeviceResult.latitude,
            longitude = onDeviceResult.longitude,
        )

        // A null address skips saving and showing it, but the coordinates stay in the result.
        onDeviceResult.address?.let { location ->
            saveLocation(location)
            view.showCurrentLocation(location)
        }

        // Outside capture-only mode the coordinates and thresholds go to the server; in
        // capture-only mode nothing is sent, and a null, empty or whitespace-only address shows
        // the unavailable message.
        if (IncodeWelcome.getInstance().isCaptureOnlyMode.not()) {
            sendGeolocation(onDeviceResult)
        } else {
            if(Strings.isEmptyOrWhitespace(onDeviceResult.address)) {
                view.showLocationUnavailable()
            }
        }

    }

    private fun saveLocation(location: String) {
        repository.currentLocation = location
    }

    /**
     * The response is reduced to its id and handed to the view on the main thread; failures are
     * only logged, so the screen does not change.
     */
    private fun sendGeolocation(onDeviceResult: OnDeviceGeolocationResult) {
        disposables.add(
            repository.sendGeolocation(
                onDeviceResult.latitude,
                onDeviceResult.longitude,
                onDeviceResult.timestamp, onDeviceResult.spoofThreshold,
                onDeviceResult.idGlareThreshold,
                onDeviceResult.accuracy, onDeviceResult.maskThreshold,
                onDeviceResult.recognitionThreshold,
                onDeviceResult.isShowCloseButton,
                onDeviceResult.isShowExitConfirmation,
                onDeviceResult.idBlurThreshold
            )
                .map { r -> r.id() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { serverResponse -> notifyServerResponse(serverResponse) },
                    { throwable -> logError(throwable) })
        )
    }

    /**
     * Goes to the SDK's geolocation bus through the base presenter's helper.
     */
    override fun publishResult(result: GeolocationResult) {
        publishResult(IncodeWelcome.getInstance().geolocationBus, result)
    }

}
