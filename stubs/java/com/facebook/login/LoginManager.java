// Stand-in for the Facebook SDK's LoginManager: only what this app calls. Not the vendor's code.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

/** No account ever signs in: every login attempt reports onCancel to the registered callback. */
public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    private LoginManager() {}

    public static LoginManager getInstance() { return INSTANCE; }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final FacebookCallback<LoginResult> target = callback;
        if (target == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() { target.onCancel(); }
        });
    }

    /**
     * Does nothing in this stub; Facebook's logOut clears the current access token and profile.
     */
    public void logOut() {}
}
