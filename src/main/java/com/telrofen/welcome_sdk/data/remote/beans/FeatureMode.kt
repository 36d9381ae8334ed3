package com.telrofen.welcome_sdk.data.remote.beans

/** How a module's option is set: left to the module's default, or forced on or off. */
enum class FeatureMode {
    DEFAULT,
    ENABLED,
    DISABLED
}
