/*
 * Base fragment that caches the screen's pixel width, height and density from the hosting activity
 * and exposes the shared repository. It forwards keyboard, close and no-network requests to the
 * activity. Metrics are read in onCreate and again on every resume except the first.
 */
package com.telrofen.welcome_sdk.ui

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.fragment.app.Fragment
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository

open class BaseFragment : Fragment(), BaseView {

    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    // Set after the first resume, so the metrics taken in onCreate are only refreshed on later resumes
    private var keyboardInput: Boolean = false
    private var screenScale: Float = 0.toFloat()

    /**
     * Looked up through the singleton on each access rather than held in a field.
     */
    val repo: IncodeWelcomeRepository
        get() = IncodeWelcome.getInstance()
            .incodeWelcomeRepositoryComponent
            .incodeRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateDisplayMetrics()
    }

    override fun onResume() {
        super.onResume()
        // The first resume skips the refresh because onCreate has just measured.
        if (keyboardInput)  updateDisplayMetrics()
        keyboardInput = true
    }

    override fun getContext(): Context {
        // Throws instead of returning null when the fragment is not attached.
        return super.getContext() ?: throw IllegalStateException("")
    }

    override fun getScreenWidth(): Int {
        return screenWidth
    }

    override fun getScreenHeight(): Int {
        return screenHeight
    }

    override fun getScreenDensity(): Float {
        return screenScale
    }

    override fun closeScreen() {
        activity?.finish()
    }

    override fun showNoNetworkMessage() {
        showNoNetworkMessage(null)
    }

    /**
     * A host that is not a BaseActivity throws ClassCastException, while a null activity makes
     * this a no-op.
     */
    override fun showNoNetworkMessage(retryAction: (() -> Unit)?) {
        (activity as BaseActivity?)?.showNoNetworkMessage(retryAction)
    }

    private fun updateDisplayMetrics() {
        val displayMetrics = DisplayMetrics()
        // With no activity, getMetrics is skipped and the blank DisplayMetrics leaves zeros in all
        // three fields.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels
        screenHeight = displayMetrics.heightPixels
        screenScale = displayMetrics.density
    }

    fun hideKeyboard() {
        (activity as BaseActivity?)?.hideKeyboard()
    }

    fun showKeyboard(view: View) {
        (activity as BaseActivity?)?.showKeyboard(view)
    }
}
