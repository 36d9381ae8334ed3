package com.telrofen.welcome_sdk.ui

import android.content.Context

interface BaseView {

	val context: Context

	val screenWidth: Int

	val screenHeight: Int

	val screenDensity: Float

	fun showNoNetworkMessage()

	fun showNoNetworkMessage(retryAction: (() -> Unit)? = null)

	fun closeScreen()
}
