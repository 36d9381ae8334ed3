package com.telrofen.welcome_sdk;

/**
 * Process-wide values the SDK screens share.
 */
public final class WelcomeValues {

    private static final WelcomeValues INSTANCE = new WelcomeValues();

    private WelcomeValues() {
    }

    public static WelcomeValues getInstance() {
        return INSTANCE;
    }
}
