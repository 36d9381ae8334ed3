package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

/** One step of a stored onboarding: the module it runs and its position. */
data class OnboardingStep(val moduleTypeName: String, val order: Int)
