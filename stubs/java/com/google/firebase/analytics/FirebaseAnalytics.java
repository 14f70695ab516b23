// Stand-in for Firebase Analytics' FirebaseAnalytics: only what this app calls. Not the vendor's code.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/** Records nothing. */
public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {}

    public static FirebaseAnalytics getInstance(Context context) { return INSTANCE; }

    public void logEvent(String name, Bundle params) {}
    public void setUserId(String id) {}
    public void setUserProperty(String name, String value) {}
}
