package com.telrofen.welcome_sdk.data.remote.beans

/** The server's record of an onboarding that a stored delayed onboarding belongs to. */
data class OnboardingBean(val interviewId: String?, val token: String?)
