// Stand-in for Google Sign-In's GoogleSignIn: only what this app calls. Not the vendor's code.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** No account ever signs in: there is no last account and every sign-in result is cancelled. */
public final class GoogleSignIn {
    private GoogleSignIn() {}

    public static GoogleSignInAccount getLastSignedInAccount(Context context) { return null; }

    /**
     * This stub ignores the options; Google's client signs in with what they request.
     */
    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return Tasks.forException(new ApiException(new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
    }
}
