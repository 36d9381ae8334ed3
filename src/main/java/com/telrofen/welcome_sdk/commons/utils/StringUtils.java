package com.telrofen.welcome_sdk.commons.utils;

/** Checks on text the user typed or the server sent. */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** The first word of the text; the whole text when it has one word; null for blank text. */
    public static String getFirstWord(String text) {
        if (isBlank(text)) {
            return null;
        }
        return text.trim().split("\\s+", 2)[0];
    }
}
