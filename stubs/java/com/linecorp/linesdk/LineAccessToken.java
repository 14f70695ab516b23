// Stand-in for the LINE SDK's LineAccessToken: only what this app calls. Not the vendor's code.
package com.linecorp.linesdk;

public final class LineAccessToken {
    private final String tokenString;

    public LineAccessToken(String tokenString) { this.tokenString = tokenString; }

    public String getTokenString() { return tokenString; }
}
