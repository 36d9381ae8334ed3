package com.telrofen.welcome_sdk.results

/**
 * An event of the onboarding (a screen opened, a button pressed), named as the SDK sends it.
 */
class InterviewEventResult(
    val eventName: String,
    val screenName: String?,
    val module: String?
)
