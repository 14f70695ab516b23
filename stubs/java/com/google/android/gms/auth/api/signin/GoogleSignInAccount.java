// Stand-in for Google Sign-In's GoogleSignInAccount: only what this app calls. Not the vendor's code.
package com.google.android.gms.auth.api.signin;

/** Never created here: no account ever signs in. */
public final class GoogleSignInAccount {
    private final String idToken;
    private final String serverAuthCode;

    GoogleSignInAccount(String idToken, String serverAuthCode) {
        this.idToken = idToken;
        this.serverAuthCode = serverAuthCode;
    }

    public String getIdToken() { return idToken; }
    public String getServerAuthCode() { return serverAuthCode; }
}
