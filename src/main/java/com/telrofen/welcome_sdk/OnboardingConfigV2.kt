/*
 * Keeps a retired configuration type and its empty nested builder compiling, marked deprecated
 * with replacement hints.
 */
package com.telrofen.welcome_sdk

import kotlin.ReplaceWith

/**
 * Legacy configuration class, superseded by [FlowConfig] and [SessionConfig].
 */
@Deprecated(
    message = "Replace with FlowConfig or SessionConfig",
    replaceWith = ReplaceWith("SessionConfig", "com.telrofen.welcome_sdk.FlowConfig")
)
class OnboardingConfigV2 {

    @Deprecated(
        message = "Replace with FlowConfig.Builder or SessionConfig.Builder",
        replaceWith = ReplaceWith("Builder", "com.telrofen.welcome_sdk.FlowConfig.Builder")
    )
    /**
     * Has no members; only its deprecation message points callers to the newer builders.
     */
    class OnboardingConfigBuilderV2
}
