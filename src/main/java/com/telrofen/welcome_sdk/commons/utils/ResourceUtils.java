package com.telrofen.welcome_sdk.commons.utils;

import android.content.Context;

/** Looks up the text shown for a value the server sends. */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * The string resource named prefix + key, in the app's language; the key itself when there is
     * no such resource.
     */
    public static String getTranslatedString(Context context, String prefix, String key) {
        int id = context.getResources().getIdentifier(prefix + key, "string", context.getPackageName());
        return id == 0 ? key : context.getString(id);
    }
}
