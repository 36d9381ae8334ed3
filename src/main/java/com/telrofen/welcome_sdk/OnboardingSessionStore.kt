package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedSessionConfig

/**
 * The sessions opened again for delayed onboardings, by interview id.
 */
class OnboardingSessionStore {

    private val sessions = HashMap<String, DelayedSessionConfig>()

    fun saveSession(interviewId: String, sessionConfig: DelayedSessionConfig) {
        synchronized(sessions) { sessions[interviewId] = sessionConfig }
    }
}
