// Stand-in for the Facebook SDK's FacebookException: only what this app calls. Not the vendor's code.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException() { super(); }
    public FacebookException(String message) { super(message); }
}
