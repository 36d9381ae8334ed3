package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import android.graphics.RectF;

/**
 * Where in the frame the face has to be: the area of the on-screen face outline, in frame pixels.
 */
public class FacePositionConstraint {

    public final RectF area;

    public FacePositionConstraint(RectF area) {
        this.area = area;
    }
}
