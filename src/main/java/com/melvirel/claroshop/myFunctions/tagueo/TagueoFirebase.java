package com.melvirel.claroshop.myFunctions.tagueo;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Logs a Firebase Analytics event whose parameters are the entries of a JSON object: whole numbers
 * as longs, other numbers as doubles, everything else as text.
 */
public class TagueoFirebase {

    public static void tagEvent(Context context, JSONObject params, String event) {
        Bundle bundle = new Bundle();
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = params.opt(key);
            if (value instanceof Integer || value instanceof Long) {
                bundle.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Number) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else {
                bundle.putString(key, String.valueOf(value));
            }
        }
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }
}
