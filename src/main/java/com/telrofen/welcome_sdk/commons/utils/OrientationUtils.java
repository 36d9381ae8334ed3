package com.telrofen.welcome_sdk.commons.utils;

/** Orientation of the camera's image on the screen. */
public final class OrientationUtils {

    private OrientationUtils() {
    }

    /** True when the camera image is turned a quarter (90 or 270 degrees), as on a portrait screen. */
    public static boolean isPortrait(int displayOrientation) {
        int degrees = ((displayOrientation % 360) + 360) % 360;
        return degrees == 90 || degrees == 270;
    }
}
