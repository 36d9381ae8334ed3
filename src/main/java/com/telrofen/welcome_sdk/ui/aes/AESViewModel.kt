/*
 * Drives the signing screen from one state flow. onViewCreated fetches the unsigned documents,
 * three consent setters gate the continue button, and onContinueButtonClicked sends the document
 * URLs to be signed. Every network call goes through runNetworkCall, which remembers it so that
 * retryLastNetworkCall can repeat it after a connection loss. Answers come back through
 * handleResponseData, which fills the document list or marks it signed and, 1.5 seconds later,
 * reports success to onResult.
 */
package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.data.remote.NetworkResult
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.data.remote.beans.ExitConfirmationBean
import com.telrofen.welcome_sdk.data.remote.beans.LocalizationDocuments
import com.telrofen.welcome_sdk.data.remote.beans.NetworkCallResponse
import com.telrofen.welcome_sdk.results.AESResult
import com.telrofen.welcome_sdk.results.ResultCode
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The advanced electronic signature: fetches the documents to sign, lets the user sign them once the
 * three consents are ticked, and hands the outcome on.
 */
class AESViewModel : ViewModel() {

    /**
     * Sole holder of the screen's state; update applies each change to the latest value, so a
     * change never drops fields set by another.
     */
    private val state = MutableStateFlow(AESUiState())
    val uiState: StateFlow<AESUiState> = state

    /** Where the outcome of the signature goes. */
    val onResult: (AESResult) -> Unit = AESActivityOnResultCallback()

    /**
     * Consents ticked so far, kept outside the UI state and combined only in
     * refreshContinueButton.
     */
    private var termsChecked = false
    private var signCertChecked = false
    private var legalBindingChecked = false
    /**
     * The latest call started by runNetworkCall, which retryLastNetworkCall repeats; null until
     * the first call.
     */
    private var lastNetworkCall: (suspend () -> Flow<NetworkResult>)? = null

    fun onViewCreated(onCreated: () -> Unit) {
        updateScreenState(AESScreenState.FetchingUnsignedDocuments)
        runNetworkCall { aesViewModelGetUnsignedDocuments1() }
        onCreated()
    }

    fun onTermsAndConditionsIsChecked(checked: Boolean) {
        termsChecked = checked
        refreshContinueButton()
    }

    fun onSignCertChecked(checked: Boolean) {
        signCertChecked = checked
        refreshContinueButton()
    }

    fun onSignLegalBindingIsChecked(checked: Boolean) {
        legalBindingChecked = checked
        refreshContinueButton()
    }

    private fun refreshContinueButton() {
        state.update {
            // Needs all three consents and at least one document, so the button stays off while
            // the list is empty.
            it.copy(isContinueButtonEnabled = termsChecked && signCertChecked && legalBindingChecked &&
                it.pdfDocuments.isNotEmpty())
        }
    }

    fun onContinueButtonClicked() {
        updateScreenState(AESScreenState.SigningDocument)
        // Signs every listed document in one call: documents with URLs a and b are sent as "a,b".
        val documents = state.value.pdfDocuments.joinToString(",") { it.document.url }
        runNetworkCall { signDocument(documents) }
    }

    fun retryLastNetworkCall() {
        // Before any call has been made, a retry does nothing.
        lastNetworkCall?.let { call ->
            (state.value.aesScreenState as? AESScreenState.NoInternetConnection)?.let {
                // Puts back the screen state the lost call was waiting in, carried by the
                // NoInternetConnection state, before the call runs again.
                updateScreenState(it.lastAPICall as AESScreenState)
            }
            runNetworkCall(call)
        }
    }

    private fun runNetworkCall(call: suspend () -> Flow<NetworkResult>) {
        // Stored before launching, so a retry repeats this call even when it fails.
        lastNetworkCall = call
        viewModelScope.launch {
            // Runs in viewModelScope, so clearing the view model cancels the call; a
            // StartNetworkCallAction is built only for NetworkCallResponse items.
            NetworkCallCoroutine(call, { item -> if (item is NetworkCallResponse) StartNetworkCallAction(item) }, this@AESViewModel)
                .invokeSuspend()
        }
    }

    /**
     * A call answered: the documents to sign arrived, or the signature went through.
     */
    fun handleResponseData(data: Any?) {
        when (data) {
            is LocalizationDocuments -> {
                // Each page becomes one unsigned document, replacing any earlier list.
                state.update { it.copy(pdfDocuments = data.pages.map { page -> DocumentState(page) }) }
                updateScreenState(AESScreenState.UnsignedDocumentsFetched)
                // Rechecks the button, since the consents may have been ticked before the
                // documents arrived.
                refreshContinueButton()
            }
            is ExitConfirmationBean -> {
                // Marks every document signed, then waits RESULT_DELAY_MILLIS so the success state
                // shows before onResult gets a successful AESResult.
                state.update { it.copy(pdfDocuments = it.pdfDocuments.map { doc -> doc.copy(signed = true) }) }
                updateScreenState(AESScreenState.SigningSuccess)
                invokeWithDelay(onResult, AESResult(ResultCode.SUCCESS, true))
            }
        }
    }

    fun updateScreenState(screenState: AESScreenState) {
        state.update { it.copy(aesScreenState = screenState) }
    }

    /**
     * Calls the function with the value once the user has had time to read the screen.
     */
    fun <T> invokeWithDelay(function: (T) -> Unit, value: T) {
        // Launched in viewModelScope: if the view model is cleared within the 1500 ms, the
        // function is never called.
        viewModelScope.launch {
            delay(RESULT_DELAY_MILLIS)
            function(value)
        }
    }

    companion object {
        private const val RESULT_DELAY_MILLIS = 1500L

        /**
         * Scoped to the activity, so all callers with the same activity share one instance and its
         * state.
         */
        fun get(activity: FragmentActivity): AESViewModel =
            ViewModelProvider(activity)[AESViewModel::class.java]
    }
}
