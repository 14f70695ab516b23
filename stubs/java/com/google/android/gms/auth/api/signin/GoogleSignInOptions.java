// Stand-in for Google Sign-In's GoogleSignInOptions: only what this app calls. Not the vendor's code.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, null, false);

    private final String serverClientIdForAuthCode;
    private final String serverClientIdForIdToken;
    private final boolean emailRequested;

    private GoogleSignInOptions(String authCodeClientId, String idTokenClientId, boolean emailRequested) {
        this.serverClientIdForAuthCode = authCodeClientId;
        this.serverClientIdForIdToken = idTokenClientId;
        this.emailRequested = emailRequested;
    }

    public static final class Builder {
        private String authCodeClientId;
        private String idTokenClientId;
        private boolean email;

        public Builder(GoogleSignInOptions options) {
            authCodeClientId = options.serverClientIdForAuthCode;
            idTokenClientId = options.serverClientIdForIdToken;
            email = options.emailRequested;
        }

        /**
         * The real Builder rejects a second server client id that differs from the first; these
         * setters take any value, null included, and store the auth-code and id-token ids
         * separately.
         */
        public Builder requestServerAuthCode(String serverClientId) { authCodeClientId = serverClientId; return this; }
        public Builder requestIdToken(String serverClientId) { idTokenClientId = serverClientId; return this; }
        public Builder requestEmail() { email = true; return this; }

        public GoogleSignInOptions build() { return new GoogleSignInOptions(authCodeClientId, idTokenClientId, email); }
    }
}
