package com.telrofen.welcome_sdk.commons;

/** Constants the module shares with its manifest. */
public final class SdkConstants {

    /** Authority of the FileProvider the results screen shares its report through. */
    public static final String FILE_PROVIDER_AUTHORITY = "com.telrofen.welcome_sdk.fileprovider";

    private SdkConstants() {
    }
}
