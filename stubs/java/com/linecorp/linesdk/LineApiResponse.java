// Stand-in for the LINE SDK's LineApiResponse: only what this app calls. Not the vendor's code.
package com.linecorp.linesdk;

public final class LineApiResponse<R> {
    private final R responseData;

    public LineApiResponse(R responseData) { this.responseData = responseData; }

    /** Null when the call gave no data (always the case here: no one is signed in). */
    public R getResponseData() { return responseData; }
}
