// Stand-in for Firebase's FirebaseInstanceId: only what this app calls. Not the vendor's code.
package com.google.firebase.iid;

/** There is no push service here, so there is never a token. */
public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {}

    public static FirebaseInstanceId getInstance() { return INSTANCE; }

    public String getToken() { return null; }
}
