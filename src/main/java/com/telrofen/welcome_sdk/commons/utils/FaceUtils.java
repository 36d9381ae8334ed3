/*
 * Lets code outside this package build a FaceLandmarksState, whose constructor is package-private;
 * the face is wrapped, not copied.
 */
package com.telrofen.welcome_sdk.commons.utils;

import com.telrofen.recogkitandroid.Face;

/** Reading a detected face. */
public final class FaceUtils {

    private FaceUtils() {
    }

    public static FaceProcessingUtils.FaceLandmarksState getLandmarkState(Face face) {
        return new FaceProcessingUtils.FaceLandmarksState(face);
    }
}
