/*
 * Every method opens the same private "MyApp" file, so values written here share keys with any
 * other code that uses that file name.
 */
package com.cysaro.android.content.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes single settings in the app's "MyApp" SharedPreferences.
 */
public class Pref {
    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("MyApp", Context.MODE_PRIVATE);
    }

    public static String getStringPref(Context context, String key) {
        // A missing key reads as an empty string, not null.
        return getStringPref(context, key, "");
    }

    public static String getStringPref(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }

    public static boolean getBooleanPref(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static void setPref(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background without reporting
        // failure.
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static void setPref(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static void setPref(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Removing a key that is not there changes nothing.
     */
    public static void clearPref(Context context, String key) {
        getPrefs(context).edit().remove(key).apply();
    }
}
