// Stand-in for the LINE SDK's Scope: only what this app calls. Not the vendor's code.
package com.linecorp.linesdk;

public final class Scope {
    public static final Scope PROFILE = new Scope("profile");
    public static final Scope OPENID_CONNECT = new Scope("openid");
    public static final Scope OC_EMAIL = new Scope("email");

    private final String code;

    private Scope(String code) { this.code = code; }

    @Override
    public String toString() { return code; }
}
