package com.telrofen.welcome_sdk.features.config.flags

/** The value a feature flag was given. */
class FeatureFlagValue(val enabled: Boolean)
