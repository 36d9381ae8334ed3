package com.melvirel.claroshop.myFunctions;

import android.content.Context;
import android.content.SharedPreferences;

import com.melvirel.claroshop.rest.SingleTon;

/**
 * Static access to the app's preferences file, the same "settingsClaro" file that
 * di.SharedPreferencesManager reads. Missing keys read as "", 0, 0.0 or false; doubles and longs
 * are stored as strings, as SharedPreferencesManager stores them.
 */
public class MySettings {

    private static final String PREFS_NAME = "settingsClaro";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The web site's base address, ending in "/". SingleTon.BASE_URL reads it once.
     */
    public static String getUrlMain() {
        return SingleTon.URL_CLARO;
    }

    public static void setPrefVal(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).commit();
    }

    public static String getPrefVal(Context context, String key) {
        return getPrefs(context).getString(key, "");
    }

    public static void setBooleanPrefVal(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    public static Boolean getBooleanPrefVal(Context context, String key) {
        return getPrefs(context).getBoolean(key, false);
    }

    public static void setIntPrefVal(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).commit();
    }

    public static int getIntPrefVal(Context context, String key) {
        return getPrefs(context).getInt(key, 0);
    }

    public static void setLongPrefVal(Context context, String key, long value) {
        setPrefVal(context, key, String.valueOf(value));
    }

    public static long getLongPrefVal(Context context, String key) {
        String value = getPrefVal(context, key);
        return value.isEmpty() ? 0L : Long.parseLong(value);
    }

    public static Double getDoublePrefVal(Context context, String key) {
        String value = getPrefVal(context, key);
        return value.isEmpty() ? 0.0 : Double.parseDouble(value);
    }

    public static boolean containkey(Context context, String key) {
        return getPrefs(context).contains(key);
    }

    /**
     * Removes every key; callers write back what must outlive it.
     */
    public static void clearData(Context context) {
        getPrefs(context).edit().clear().commit();
    }
}
