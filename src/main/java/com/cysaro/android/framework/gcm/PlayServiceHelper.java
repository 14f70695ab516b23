package com.cysaro.android.framework.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Keeps the push registration id (the Firebase token) in the "MyApp" preferences. Callers treat a
 * null id, or the text "Null", as not registered yet: SplashActivity waits up to 5 seconds for it
 * and then starts anyway.
 */
public class PlayServiceHelper {
    private static final String PROPERTY_REG_ID = "registration_id";

    /**
     * Stores the current token when Firebase already has one; without a token nothing is stored.
     */
    public static void initHelper(Context context) {
        String token = FirebaseInstanceId.getInstance().getToken();
        if (token != null) {
            // Mode 0 is private; loadGCMRegistrationID reads the same "MyApp" file and key back.
            SharedPreferences.Editor editor = context.getSharedPreferences("MyApp", 0).edit();
            editor.putString(PROPERTY_REG_ID, token);
            editor.apply();
        }
    }

    public static String loadGCMRegistrationID(Context context) {
        // Null until initHelper has stored a token.
        return context.getSharedPreferences("MyApp", 0).getString(PROPERTY_REG_ID, null);
    }
}
