package com.telrofen.welcome_sdk.ui.camera;

/**
 * How the camera preview fills its screen: the screen's width, at the camera's aspect ratio.
 */
public enum CameraPreviewType {
    FIXED_WIDTH
}
