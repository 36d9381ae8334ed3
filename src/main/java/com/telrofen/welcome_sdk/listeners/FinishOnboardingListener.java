package com.telrofen.welcome_sdk.listeners;

/** Told when the server has closed the onboarding. */
public interface FinishOnboardingListener extends BaseListener {

    void onOnboardingFinished();
}
