package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

/**
 * How the ID lies in the camera's frame.
 */
public enum IdOrientation {
    HORIZONTAL,
    VERTICAL
}
