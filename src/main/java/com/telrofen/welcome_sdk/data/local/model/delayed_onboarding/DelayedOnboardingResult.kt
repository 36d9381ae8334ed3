package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

/** The outcome of replaying a stored onboarding, by the id of its stored row. */
data class DelayedOnboardingResult(val id: Long)
