/*
 * Forwards each invocation to the given activity's noNetworkSnackbarRetryAction, so the activity
 * decides what a retry does.
 */
package com.telrofen.welcome_sdk.ui

internal class UpdateComposeViewAction(
    private val activity: com.telrofen.welcome_sdk.ui.BaseActivity,
) : () -> Unit {

    override fun invoke() = invokeRetryAction()

    private fun invokeRetryAction() {
        activity.noNetworkSnackbarRetryAction.invoke()
    }
}
