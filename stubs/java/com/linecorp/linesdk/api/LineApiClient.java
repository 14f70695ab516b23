// Stand-in for the LINE SDK's LineApiClient: only what this app calls. Not the vendor's code.
package com.linecorp.linesdk.api;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiResponse;

/** No one is ever signed in, so there is no current access token. */
public final class LineApiClient {
    LineApiClient() {}

    public LineApiResponse<LineAccessToken> getCurrentAccessToken() {
        return new LineApiResponse<LineAccessToken>(null);
    }
}
