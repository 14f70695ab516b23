// Stand-in for the LINE SDK's LineApiResponseCode: only what this app calls. Not the vendor's code.
package com.linecorp.linesdk;

public enum LineApiResponseCode {
    SUCCESS, CANCEL
}
