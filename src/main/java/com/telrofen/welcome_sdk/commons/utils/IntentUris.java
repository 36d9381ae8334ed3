package com.telrofen.welcome_sdk.commons.utils;

import android.content.Intent;
import android.net.Uri;

/** Carries the address of a document the user picked instead of capturing it. */
public final class IntentUris {

    private static final String EXTRA_DOCUMENT_URI = "com.telrofen.welcome_sdk.extra.DOCUMENT_URI";

    private IntentUris() {
    }

    public static void putIntoIntent(Intent intent, Uri uri) {
        intent.putExtra(EXTRA_DOCUMENT_URI, uri);
    }

    /** The intent's document address, null when it carries none. */
    public static Uri fromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_DOCUMENT_URI);
    }
}
