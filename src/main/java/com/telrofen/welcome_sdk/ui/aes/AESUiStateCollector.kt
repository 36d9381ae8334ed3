/*
 * Copies each emitted AES UI state onto the activity: the screen state, the document count for the
 * list adapter, and whether continue is enabled.
 */
package com.telrofen.welcome_sdk.ui.aes

import kotlinx.coroutines.flow.FlowCollector

internal class AESUiStateCollector(
    private val activity: AESActivity
) : FlowCollector<AESUiState> {

    /**
     * Writes to Android views, so each emission must be collected on the main thread.
     */
    override suspend fun emit(value: AESUiState) {
        activity.updateViewState(value.aesScreenState)
        activity.rvAdapter.updatedNumberOfDocs(value.pdfDocuments.size)
        activity.binding.continueButton.isEnabled = value.isContinueButtonEnabled
    }
}
