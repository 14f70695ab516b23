// Stand-in for Firebase's FirebaseApp: only what this app calls. Not the vendor's code.
package com.google.firebase;

import android.content.Context;

/** Keeps one instance for the application context; connects to nothing. */
public final class FirebaseApp {
    private static FirebaseApp instance;
    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) { this.applicationContext = applicationContext; }

    /**
     * Always returns an instance in this stub; Firebase's returns null when no default options are
     * found.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new FirebaseApp(app != null ? app : context);
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) throw new IllegalStateException("FirebaseApp is not initialized");
        return instance;
    }

    public Context getApplicationContext() { return applicationContext; }
}
