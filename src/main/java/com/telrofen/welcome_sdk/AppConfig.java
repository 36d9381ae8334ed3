/*
 * Holds one eagerly created instance that getInstance returns; the private constructor stops other
 * instances.
 */
package com.telrofen.welcome_sdk;

/**
 * Process-wide settings of the SDK.
 */
public final class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }
}
