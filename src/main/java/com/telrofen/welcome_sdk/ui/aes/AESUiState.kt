package com.telrofen.welcome_sdk.ui.aes

/**
 * What the signature screen shows: its state, the documents to sign, and whether the user may go on.
 */
data class AESUiState(
    val aesScreenState: AESScreenState = AESScreenState.FetchingUnsignedDocuments,
    val pdfDocuments: List<DocumentState> = emptyList(),
    val isContinueButtonEnabled: Boolean = false
)
