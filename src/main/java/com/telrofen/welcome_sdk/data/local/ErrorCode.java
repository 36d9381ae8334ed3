package com.telrofen.welcome_sdk.data.local;

/** Why a request to the server failed. */
public enum ErrorCode {
    UPLOAD_FAILED
}
