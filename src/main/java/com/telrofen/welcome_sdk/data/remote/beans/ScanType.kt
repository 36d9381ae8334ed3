package com.telrofen.welcome_sdk.data.remote.beans

/** How an id scan of a stored flow was captured. */
enum class ScanType {
    DEFAULT
}
