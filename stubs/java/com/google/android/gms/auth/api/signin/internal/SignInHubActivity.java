// Stand-in for Google Sign-In's SignInHubActivity: only what this app calls. Not the vendor's code.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.os.Bundle;

/** Finishes at once with RESULT_CANCELED; nobody ever signs in. */
public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
