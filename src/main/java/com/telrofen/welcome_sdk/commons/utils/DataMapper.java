package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Rect;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;

/** Turns what the id capture kit found into the screen's types. */
public final class DataMapper {

    private DataMapper() {
    }

    /** The box around the detected id's corners (see {@link IdCaptureUtils#getBoundingBox}). */
    public static Rect rectFrom(IdCaptureKitAndroid.Result result) {
        return IdCaptureUtils.getBoundingBox(result);
    }
}
