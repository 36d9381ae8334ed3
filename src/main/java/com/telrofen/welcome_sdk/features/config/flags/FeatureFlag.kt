package com.telrofen.welcome_sdk.features.config.flags

/** Features the server's configuration can switch on or off. */
enum class FeatureFlag {
    ID_SCAN_ID_OVERLAY_ENABLED
}
