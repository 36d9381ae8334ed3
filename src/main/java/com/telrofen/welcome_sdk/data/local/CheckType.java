package com.telrofen.welcome_sdk.data.local;

/** Which id side an upload is checked as. */
public enum CheckType {
    FRONT_ID,
    BACK,
    PASSPORT
}
