// Stand-in for Google Sign-In's GoogleSignInStatusCodes: only what this app calls. Not the vendor's code.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class GoogleSignInStatusCodes extends CommonStatusCodes {
    public static final int SIGN_IN_FAILED = 12500;
    public static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignInStatusCodes() {}

    /**
     * Code 12502, which the real class names itself, falls through to CommonStatusCodes here.
     */
    public static String getStatusCodeString(int statusCode) {
        switch (statusCode) {
            case SIGN_IN_FAILED: return "A non-recoverable sign in failure occurred";
            case SIGN_IN_CANCELLED: return "Sign in action cancelled";
            default: return CommonStatusCodes.getStatusCodeString(statusCode);
        }
    }
}
