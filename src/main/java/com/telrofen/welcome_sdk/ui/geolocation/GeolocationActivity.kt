/*
 * Hosts the geolocation screen. It builds its Dagger component, then hands lifecycle events, the
 * continue button and the permission reply to the injected presenter. The presenter drives the
 * screen back through this view, asking it to check or request the fine-location permission and to
 * show a waiting, found, unavailable or disabled status. Leaving with back publishes a
 * USER_CANCELLED result through the presenter.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.GeolocationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import javax.inject.Inject

/**
 * Geolocation module: asks for the location permission, shows where the device is, and hands the
 * location on when the user continues.
 */
class GeolocationActivity : BaseActivity(), GeolocationContract.View {

    @Inject
    lateinit var presenter: GeolocationPresenter

    override val screenName: ScreenName = ScreenName.GEOLOCATION

    override val module: Modules = Modules.GEOLOCATION

    private lateinit var statusText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.onboard_sdk_activity_geolocation)
        statusText = findViewById(R.id.statusText)
        // The listener reads presenter only when clicked, so it can be set before the injection
        // below.
        findViewById<Button>(R.id.continueButton).setOnClickListener { presenter.onContinue() }

        // Injection must finish before presenter.onCreate, which may already call back into this
        // view. The module gives the component this activity as the view.
        DaggerGeolocationComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .geolocationPresenterModule(GeolocationPresenterModule(this))
            .build()
            .inject(this)
        presenter.onCreate()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Cancelling is left to handleExit, which receives the publish step as its callback; the
        // callback's two arguments are ignored.
        handleExit { _, _ -> presenter.publishResult(GeolocationResult(ResultCode.USER_CANCELLED)) }
    }

    override fun checkLocationPermissions(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    override fun requestPermissions() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION_REQUEST)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Replies to other request codes are left to the superclass call above.
        if (requestCode == LOCATION_PERMISSION_REQUEST) {
            // An empty result, as when the request is interrupted, counts as a refusal and shows
            // the disabled status.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.onPermissionsGranted()
            } else {
                showLocationDisabled()
            }
        }
    }

    override fun showWaitingForLocation() {
        statusText.setText(R.string.onboard_sdk_geolocation_waiting)
    }

    override fun showCurrentLocation(location: String) {
        statusText.text = location
    }

    override fun showLocationUnavailable() {
        statusText.setText(R.string.onboard_sdk_geolocation_unavailable)
    }

    override fun showLocationDisabled() {
        statusText.setText(R.string.onboard_sdk_geolocation_disabled)
    }

    override fun onServerResponse(serverResponse: String) {
    }

    companion object {
        /**
         * Any fixed code works, as long as requestPermissions and onRequestPermissionsResult use
         * the same one.
         */
        private const val LOCATION_PERMISSION_REQUEST = 1020
    }
}
