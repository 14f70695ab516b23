// Stand-in for Facebook AccountKit's LoginType: only what this app calls. Not the vendor's code.
package com.facebook.accountkit.ui;

public enum LoginType {
    EMAIL, PHONE
}
