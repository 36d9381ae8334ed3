package com.telrofen.welcome_sdk.ui.camera.video_selfie;

/**
 * What the face part of the video selfie shows.
 */
public enum UiState {
    ALIGN_FACE,
    PROCESSING,
    RETRY,
    CONTINUE,
    DONE,
    FAILED
}
