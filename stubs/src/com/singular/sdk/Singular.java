// Stand-in for the Singular SDK (not served by any registry): attribution and analytics; events are taken and sent nowhere.
package com.singular.sdk;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

public final class Singular {

    private Singular() {
    }

    public static boolean init(Context context, SingularConfig config) {
        return true;
    }

    public static boolean event(String name) {
        return true;
    }

    public static boolean event(String name, Object... args) {
        return true;
    }

    public static boolean eventJSON(String name, JSONObject args) {
        return true;
    }

    public static boolean customRevenue(String eventName, String currency, double amount, Map<String, Object> attributes) {
        return true;
    }

    public static void setFCMDeviceToken(String token) {
    }
}
