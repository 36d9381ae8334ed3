package com.telrofen.welcome_sdk.commons.utils;

import java.text.DateFormat;
import java.util.Date;

/** The date and the time of a chat message, in the device's locale. */
public final class getSpoofThreshold {

    private getSpoofThreshold() {
    }

    /** The message's date. */
    public static String valueOf(long timestamp) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(timestamp));
    }

    /** The message's time of day. */
    public static String getCameraFacing(long timestamp) {
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(timestamp));
    }
}
