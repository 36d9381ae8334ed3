package com.telrofen.welcome_sdk.commons.utils;

/** Which parts of the recognition kit the app was built with. */
public final class RecogKitUtils {

    private static final String RECOG_KIT_CLASS = "com.telrofen.recogkitandroid.RecogKitAndroid";

    private RecogKitUtils() {
    }

    /** True when the kit's face recognition (not only its detectors) is on the class path. */
    public static boolean isFullRecogKitAvailable() {
        try {
            Class.forName(RECOG_KIT_CLASS);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
