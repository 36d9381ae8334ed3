package com.telrofen.welcome_sdk.data.remote.beans

/** Progress of a selfie scan of a stored flow. */
enum class SelfieScanStatus {
    INITIAL,
    COMPLETED
}
