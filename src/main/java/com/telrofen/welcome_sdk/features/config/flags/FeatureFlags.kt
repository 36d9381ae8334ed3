package com.telrofen.welcome_sdk.features.config.flags

import java.util.concurrent.ConcurrentHashMap

/**
 * The feature flags given for the running session. None is given in the module's flows, so the
 * screens fall back to the settings their intents carry.
 */
object FeatureFlags {
    private val values = ConcurrentHashMap<FeatureFlag, FeatureFlagValue>()

    /** The flag's value, or null when it was not given. */
    @JvmStatic
    fun get(flag: FeatureFlag): FeatureFlagValue? = values[flag]
}
