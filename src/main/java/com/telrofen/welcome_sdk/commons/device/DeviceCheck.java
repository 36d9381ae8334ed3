package com.telrofen.welcome_sdk.commons.device;

import android.content.Context;

import com.telrofen.welcome_sdk.commons.interceptors.ConnectivityInterceptor;

/** Whether a failed capture upload is the user's to count: only when the device was online. */
public final class DeviceCheck {

    private DeviceCheck() {
    }

    public static boolean passes(Context context) {
        return ConnectivityInterceptor.isConnected(context);
    }
}
