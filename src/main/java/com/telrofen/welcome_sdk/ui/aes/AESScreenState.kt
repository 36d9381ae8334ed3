/*
 * Closed set of AES screen phases; the fetching and signing phases also implement
 * LastAPICallState.
 */
package com.telrofen.welcome_sdk.ui.aes

sealed class AESScreenState {
    object FetchingUnsignedDocuments: AESScreenState(), LastAPICallState
    object FetchingUnsignedDocumentsFailed: AESScreenState()
    object UnsignedDocumentsFetched : AESScreenState()
    object SigningDocument : AESScreenState(), LastAPICallState
    object SigningSuccess: AESScreenState()
    object SigningFailed : AESScreenState()
    /**
     * Holds the call that was in progress, which among these states is FetchingUnsignedDocuments
     * or SigningDocument.
     */
    class NoInternetConnection(val lastAPICall: LastAPICallState) : AESScreenState()
}
