/*
 * Runs the government identity check as soon as the screen is created and shows its outcome in one
 * status line. The presenter, built here from the activity's repo, reports verified, not verified,
 * an error code or a failure. Both showNextScreen and onError finish the activity, and
 * showNextScreen does so whatever the value of success.
 */
package com.telrofen.welcome_sdk.ui.government_validation

import android.os.Bundle
import android.widget.TextView
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity

/**
 * Checks the user's identity against the government's registry and shows how it went.
 */
class GovernmentValidationActivity : BaseActivity(), GovernmentValidationContract.View {

    lateinit var presenter: GovernmentValidationPresenter

    override val screenName: ScreenName = ScreenName.GOVERNMENT_VALIDATION_IN_PROGRESS

    override val module: Modules = Modules.GOVT_VALIDATION

    private lateinit var statusText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.onboard_sdk_activity_government_validation)
        statusText = findViewById(R.id.statusText)
        presenter = GovernmentValidationPresenter(repo, this)
        presenter.validate()
    }

    override fun isScreenCloseable(): Boolean = false

    override fun onIdentityVerified() {
        statusText.setText(R.string.onboard_sdk_government_validation_verified)
    }

    override fun onIdentityNotVerified() {
        statusText.setText(R.string.onboard_sdk_government_validation_not_verified)
    }

    override fun onGovernmentValidationError(code: Int) {
        // The numeric code is formatted into the error string resource.
        statusText.text = getString(R.string.onboard_sdk_government_validation_error, code)
    }

    override fun showNextScreen(success: Boolean) {
        finish()
    }

    override fun onError(throwable: Throwable) {
        statusText.setText(R.string.onboard_sdk_government_validation_not_verified)
        finish()
    }

    override fun onDestroy() {
        // The presenter is released before the activity itself is torn down.
        presenter.onDestroy()
        super.onDestroy()
    }
}
