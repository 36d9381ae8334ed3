package com.telrofen.welcome_sdk.listeners;

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

/**
 * Listener notified when an onboarding session has been created.
 */
public interface OnboardingSessionListener extends BaseListener {

    /**
     * Called once the onboarding session has been created.
     * @param onboardingSessionId onboarding session id.
     * @param onboardingSessionToken onboarding session token.
     * @param resumeSessionToken token for resuming the session.
     */
    void onOnboardingSessionCreated(String onboardingSessionId, String onboardingSessionToken, String resumeSessionToken) throws ModuleConfigurationException;
}
