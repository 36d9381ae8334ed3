package com.telrofen.welcome_sdk.commons.utils;

import android.content.Intent;

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

/** Carries the document type a capture screen is started for. */
public final class DocumentTypeUtils {

    private static final String EXTRA_DOCUMENT_TYPE = "com.telrofen.welcome_sdk.extra.DOCUMENT_TYPE";

    private DocumentTypeUtils() {
    }

    public static void putIntoIntent(Intent intent, DocumentType documentType) {
        intent.putExtra(EXTRA_DOCUMENT_TYPE, documentType);
    }

    /** The intent's document type, null when it carries none. */
    public static DocumentType fromIntent(Intent intent) {
        return (DocumentType) intent.getSerializableExtra(EXTRA_DOCUMENT_TYPE);
    }
}
