/*
 * Collects the activity view model's UI state, rendering each emission through
 * AESUiStateCollector.
 */
package com.telrofen.welcome_sdk.ui.aes

internal class AESActivityObserverJob(
    private val activity: AESActivity
) {
    suspend fun run() {
        activity.viewModel.uiState.collect(AESUiStateCollector(activity))
    }
}
