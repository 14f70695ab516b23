// Stand-in for the LINE SDK's LineApiClientBuilder: only what this app calls. Not the vendor's code.
package com.linecorp.linesdk.api;

import android.content.Context;

public final class LineApiClientBuilder {
    public LineApiClientBuilder(Context context, String channelId) {}

    public LineApiClient build() { return new LineApiClient(); }
}
