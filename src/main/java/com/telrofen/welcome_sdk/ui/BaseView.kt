/*
 * Contract a screen exposes: its context, screen size and density, a no-network prompt, and
 * closing.
 */
package com.telrofen.welcome_sdk.ui

import android.content.Context

interface BaseView {

	fun getContext(): Context

	fun getScreenWidth(): Int

	fun getScreenHeight(): Int

	fun getScreenDensity(): Float

	fun showNoNetworkMessage()

	fun showNoNetworkMessage(retryAction: (() -> Unit)? = null)

	fun closeScreen()
}
