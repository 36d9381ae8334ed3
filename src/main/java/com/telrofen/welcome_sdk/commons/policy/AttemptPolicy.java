package com.telrofen.welcome_sdk.commons.policy;

import android.content.Context;

import com.telrofen.welcome_sdk.commons.device.DeviceCheck;

/** A failed selfie attempt counts against the user only when the device was online. */
public final class AttemptPolicy {

    private AttemptPolicy() {
    }

    public static boolean shouldCountAttempt(Context context) {
        return DeviceCheck.passes(context);
    }
}
