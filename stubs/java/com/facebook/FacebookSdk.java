// Stand-in for the Facebook SDK's FacebookSdk: only what this app calls. Not the vendor's code.
package com.facebook;

import android.content.Context;

/** Keeps the values it is given; nothing is sent anywhere. */
public final class FacebookSdk {
    private static volatile String applicationId;
    private static volatile String clientToken;
    private static volatile boolean autoLogAppEventsEnabled;
    private static volatile Context applicationContext;

    private FacebookSdk() {}

    public static void setApplicationId(String id) { applicationId = id; }
    public static String getApplicationId() { return applicationId; }
    public static void setClientToken(String token) { clientToken = token; }
    public static String getClientToken() { return clientToken; }
    public static void setAutoLogAppEventsEnabled(boolean enabled) { autoLogAppEventsEnabled = enabled; }
    public static boolean getAutoLogAppEventsEnabled() { return autoLogAppEventsEnabled; }

    /**
     * Unlike the SDK, reads no manifest metadata; ids come only from setters.
     */
    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean isInitialized() { return applicationContext != null; }
}
