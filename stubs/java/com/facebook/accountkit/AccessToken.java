// Stand-in for Facebook AccountKit's AccessToken: only what this app calls. Not the vendor's code.
package com.facebook.accountkit;

public final class AccessToken {
    private final String token;

    public AccessToken(String token) { this.token = token; }

    public String getToken() { return token; }
}
