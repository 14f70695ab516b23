// Stand-in for Facebook AccountKit's AccountKitError: only what this app calls. Not the vendor's code.
package com.facebook.accountkit;

public final class AccountKitError {
    private final Type errorType;

    public AccountKitError(Type errorType) { this.errorType = errorType; }

    public Type getErrorType() { return errorType; }

    public enum Type {
        /**
         * Just one; AccountKit defines several.
         */
        INTERNAL_ERROR("An internal error occurred");

        private final String message;

        Type(String message) { this.message = message; }

        public String getMessage() { return message; }
    }
}
