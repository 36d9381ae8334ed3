/*
 * Static connectivity check for the capture screens, answering exactly as
 * ConnectivityInterceptor.isConnected does for the same context.
 */
package com.telrofen.welcome_sdk.commons.network;

import android.content.Context;

import com.telrofen.welcome_sdk.commons.interceptors.ConnectivityInterceptor;

/** Connectivity checks of the capture screens. */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return ConnectivityInterceptor.isConnected(context);
    }
}
