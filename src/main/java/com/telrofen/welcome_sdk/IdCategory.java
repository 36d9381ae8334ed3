package com.telrofen.welcome_sdk;

/**
 * Whether a scan is of the user's first ID or of a second one.
 */
public enum IdCategory {
    FIRST,
    SECOND
}
