package com.telrofen.welcome_sdk.ui.camera.video_selfie;

/**
 * The step of the video selfie a message is about.
 */
public enum VideoSelfieScanState {
    SELFIE
}
