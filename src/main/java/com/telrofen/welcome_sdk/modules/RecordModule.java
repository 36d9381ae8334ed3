package com.telrofen.welcome_sdk.modules;

/**
 * Which screen-recording step the current module asks for.
 */
public enum RecordModule {
    RECORDING_MODULE,
    ALTERNATE_RECORDING_MODULE,
    RESET_PERMISSION_MODULE
}
