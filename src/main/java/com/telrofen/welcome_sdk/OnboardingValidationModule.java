package com.telrofen.welcome_sdk;

/**
 * A check the server runs on the data of an onboarding session.
 */
public enum OnboardingValidationModule {
    id,
    liveness,
    faceRecognition,
    governmentValidation,
    videoSelfie
}
