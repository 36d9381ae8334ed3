package com.telrofen.welcome_sdk.ui.camera.video_selfie;

/**
 * What a step of the video selfie made of a frame: keep going, done, done with warnings, or again.
 */
public enum ScanResult {
    PROCEED,
    SUCCESS,
    SUCCESS_WITH_WARNINGS,
    RETRY
}
