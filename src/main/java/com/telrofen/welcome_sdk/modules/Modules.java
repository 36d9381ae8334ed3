package com.telrofen.welcome_sdk.modules;

/**
 * Every module the SDK can run, in a flow section or as a node of a server workflow.
 */
public enum Modules {
    INTRO,
    TUTORIAL_ID,
    ID,
    ID_OCR,
    PROCESS_ID,
    PASSPORT_SCAN,
    DOCUMENT_CAPTURE,
    QR_SCAN,
    NFC_SCAN,
    SELFIE,
    FACE_MATCH,
    VIDEO_ONBOARDING,
    ACCEPT_VIDEO_SELFIE,
    GEOLOCATION,
    CURP_VALIDATION,
    INE_VALIDATION,
    GOVT_VALIDATION,
    EKYB,
    ADDRESS,
    EMAIL,
    PHONE,
    CUSTOM_FIELDS,
    USER_CONSENT,
    ML_CONSENT,
    AE_SIGNATURE,
    ANTIFRAUD,
    CONFERENCE,
    USER_APPROVAL,
    SHOW_RESULTS
}
