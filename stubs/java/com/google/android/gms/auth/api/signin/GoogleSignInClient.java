// Stand-in for Google Sign-In's GoogleSignInClient: only what this app calls. Not the vendor's code.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) { this.context = context; }

    /** Opens the stand-in sign-in screen, which closes at once with no account. */
    public Intent getSignInIntent() { return new Intent(context, SignInHubActivity.class); }

    /** Nobody is signed in, so signing out always succeeds at once. */
    public Task<Void> signOut() { return Tasks.forResult(null); }
}
