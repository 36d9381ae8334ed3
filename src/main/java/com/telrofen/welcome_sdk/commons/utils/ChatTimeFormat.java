package com.telrofen.welcome_sdk.commons.utils;

import java.text.DateFormat;
import java.util.Date;

/** The date and the time of a chat message, in the device's locale. */
public final class ChatTimeFormat {

    private ChatTimeFormat() {
    }

    /** The message's date. */
    public static String formatDate(long timestamp) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(timestamp));
    }

    /** The message's time of day. */
    public static String formatTime(long timestamp) {
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(timestamp));
    }
}
