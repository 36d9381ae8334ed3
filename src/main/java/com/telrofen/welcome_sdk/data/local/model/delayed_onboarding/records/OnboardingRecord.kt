package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.records

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingResult

/** A stored onboarding, as read back to be replayed, with the result its replay reports. */
data class OnboardingRecord(val onboarding: DelayedOnboarding) {
    val result: DelayedOnboardingResult
        get() = DelayedOnboardingResult(onboarding.id)
}
