package com.telrofen.welcome_sdk.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules

/**
 * Base of the SDK's screens: each names its screen and module, reaches the repository, asks before
 * the user leaves the module, and tells the user when the network is down.
 */
abstract class BaseActivity : AppCompatActivity(), BaseView {

    abstract val screenName: ScreenName

    abstract val module: Modules

    /** Whether the screen can run while the onboarding is stored for later. */
    open val isDelayedOnboardingSupported: Boolean
        get() = false

    val repo: IncodeWelcomeRepository
        get() = IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository

    /**
     * The user left the module: a screen that hands a result on publishes its cancelled result.
     */
    open fun publishUserCancelled() {
    }

    /** Whether the user may leave the screen with the back button. */
    open fun isScreenCloseable(): Boolean = true

    private var chained = false

    /**
     * Whether the screen was opened over another of the module's screens, so that going back
     * returns to that screen rather than leaving the module.
     */
    fun isChained(): Boolean = chained

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chained = openScreens > 0
        openScreens++
    }

    override fun onDestroy() {
        openScreens--
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (isScreenCloseable()) {
            super.onBackPressed()
        }
    }

    /** What the retry button of the no-network message does. */
    var noNetworkSnackbarRetryAction: () -> Unit = NoNetworkSnackbarRetryAction

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(RestringWrapContext.perform(newBase))
    }

    override fun getContext(): Context = this

    override fun getScreenWidth(): Int = displayMetrics().widthPixels

    override fun getScreenHeight(): Int = displayMetrics().heightPixels

    override fun getScreenDensity(): Float = displayMetrics().density

    private fun displayMetrics(): DisplayMetrics = resources.displayMetrics

    override fun closeScreen() {
        finish()
    }

    override fun showNoNetworkMessage() {
        showNoNetworkMessage(null)
    }

    override fun showNoNetworkMessage(retryAction: (() -> Unit)?) {
        noNetworkSnackbarRetryAction = retryAction ?: NoNetworkSnackbarRetryAction
        val root = findViewById<View>(android.R.id.content) ?: return
        Snackbar.make(root, R.string.onboard_sdk_no_network, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.onboard_sdk_retry) { UpdateComposeViewAction(this).invoke() }
            .show()
    }

    /**
     * Asks the user whether to leave the module; [onExitConfirmed] runs when they say yes.
     */
    fun handleExit(onExitConfirmed: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
            .setTitle(R.string.onboard_sdk_exit_title)
            .setMessage(R.string.onboard_sdk_exit_message)
            .setPositiveButton(R.string.onboard_sdk_exit_confirm, onExitConfirmed)
            .setNegativeButton(R.string.onboard_sdk_exit_cancel, null)
            .show()
    }

    fun hideKeyboard() {
        val view = currentFocus ?: return
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        view.requestFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private companion object {
        /** The module's screens created and not yet destroyed. */
        var openScreens = 0
    }
}
