package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Rect;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;

/** Reading what the id capture kit found on a frame. */
public final class IdCaptureUtils {

    private IdCaptureUtils() {
    }

    /** The smallest box around the id's corners (x, y pairs); an empty box when no corner was found. */
    public static Rect getBoundingBox(IdCaptureKitAndroid.Result result) {
        float[] quad = result.quad;
        if (quad == null || quad.length < 2) {
            return new Rect();
        }
        float left = Float.MAX_VALUE;
        float top = Float.MAX_VALUE;
        float right = -Float.MAX_VALUE;
        float bottom = -Float.MAX_VALUE;
        for (int i = 0; i + 1 < quad.length; i += 2) {
            left = Math.min(left, quad[i]);
            right = Math.max(right, quad[i]);
            top = Math.min(top, quad[i + 1]);
            bottom = Math.max(bottom, quad[i + 1]);
        }
        return new Rect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
    }
}
