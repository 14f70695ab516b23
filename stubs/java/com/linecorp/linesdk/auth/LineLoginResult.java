// Stand-in for the LINE SDK's LineLoginResult: only what this app calls. Not the vendor's code.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.LineApiResponseCode;

public final class LineLoginResult {
    private final LineApiResponseCode responseCode;

    LineLoginResult(LineApiResponseCode responseCode) { this.responseCode = responseCode; }

    public LineApiResponseCode getResponseCode() { return responseCode; }
}
