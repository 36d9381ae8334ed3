package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

/**
 * What the validation screen is capturing.
 */
public enum ValidationPhase {
    SCAN_ID_FRONT,
    SCAN_ID_BACK,
    SCAN_DOCUMENT,
    SCAN_PASSPORT
}
