// Stand-in for Firebase Crashlytics' FirebaseCrashlytics: only what this app calls. Not the vendor's code.
package com.google.firebase.crashlytics;

/** Reports nothing. */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    public void log(String message) {}
    public void setUserId(String identifier) {}
    public void recordException(Throwable throwable) {}
}
