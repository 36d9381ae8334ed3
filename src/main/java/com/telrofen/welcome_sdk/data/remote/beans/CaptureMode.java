package com.telrofen.welcome_sdk.data.remote.beans;

/** How an id image was captured: by the auto-capture or by the user's tap. */
public enum CaptureMode {
    AUTO,
    MANUAL
}
