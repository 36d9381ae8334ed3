package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity

/**
 * The sessions opened again for delayed onboardings, by interview id.
 */
class OnboardingSessionStore {

    private val sessions = HashMap<String, SessionConfigEntity>()

    fun saveSession(interviewId: String, sessionConfig: SessionConfigEntity) {
        synchronized(sessions) { sessions[interviewId] = sessionConfig }
    }
}
