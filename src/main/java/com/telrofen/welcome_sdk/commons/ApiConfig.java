package com.telrofen.welcome_sdk.commons;

/** The module's API address; IncodeWelcome.Builder sets it from the URL the host app gives. */
public final class ApiConfig {

    public static String baseUrl;

    private ApiConfig() {
    }
}
