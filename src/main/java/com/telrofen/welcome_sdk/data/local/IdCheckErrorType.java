package com.telrofen.welcome_sdk.data.local;

/** Which server check an id capture failed. */
public enum IdCheckErrorType {
    CLASSIFICATION,
    PASSPORT_CLASSIFICATION,
    DOCUMENT
}
