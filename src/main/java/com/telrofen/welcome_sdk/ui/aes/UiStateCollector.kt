/*
 * Turns each network result into a UI effect: loading results are ignored, successful data goes
 * either to the callback or to the view model, and errors change the screen state and report a
 * result. On error, the view model's current screen state decides which path is taken.
 */
package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.commons.extensions.isNoInternetConnection
import com.telrofen.welcome_sdk.data.remote.NetworkResult
import com.telrofen.welcome_sdk.data.remote.beans.CallbackResponse
import com.telrofen.welcome_sdk.results.AESResult
import com.telrofen.welcome_sdk.results.ResultCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Collector of network call results [NetworkResult] for [AESViewModel].
 */
internal class UiStateCollector(
    private val function: (CallbackResponse) -> Unit,
    private val viewModel: AESViewModel
) : FlowCollector<NetworkResult> {

    /**
     * Loading results change nothing, so the screen keeps whatever state was set before the call.
     */
    override suspend fun emit(value: NetworkResult) {
        if (value is NetworkResult.Loading) {
            return
        }
        if (value is NetworkResult.Success) {
            val data = value.data
            // Responses of this type go straight to the callback instead of the view model
            if (data is CallbackResponse) {
                function(data)
                return
            }
            // handleResponseData runs on the main dispatcher, while the callback above runs in the
            // collector's own context.
            withContext(Dispatchers.Main) {
                viewModel.handleResponseData(data)
            }
        } else if (value is NetworkResult.Error) {
            // The cast assumes uiState holds an AESUiState and throws otherwise.
            val state = viewModel.uiState.value as AESUiState
            if (value.error.isNoInternetConnection()) {
                val lastApiCallState = state.aesScreenState as? LastAPICallState
                // An offline error on a LastAPICallState screen becomes NoInternetConnection
                // carrying that state, and no error result is sent.
                if (lastApiCallState != null) {
                    viewModel.updateScreenState(AESScreenState.NoInternetConnection(lastApiCallState))
                    return
                }
            }
            // Move a screen that was waiting on the call to its failed counterpart
            when (state.aesScreenState) {
                AESScreenState.SigningDocument ->
                    viewModel.updateScreenState(AESScreenState.SigningFailed)
                AESScreenState.FetchingUnsignedDocuments ->
                    viewModel.updateScreenState(AESScreenState.FetchingUnsignedDocumentsFailed)
                else -> Unit
            }
            // Every other error, including offline ones on other screens, ends with onResult
            // receiving an ERROR AESResult through invokeWithDelay.
            viewModel.invokeWithDelay(viewModel.onResult, AESResult(ResultCode.ERROR, false))
        }
    }
}
