package com.telrofen.welcome_sdk.ui

/**
 * A presenter whose work ends with its screen.
 */
interface BasePresenter {
    fun onDestroy()
}
