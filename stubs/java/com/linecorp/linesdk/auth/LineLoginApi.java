// Stand-in for the LINE SDK's LineLoginApi: only what this app calls. Not the vendor's code.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity;

/** No one ever signs in: the login screen closes at once and every result is CANCEL. */
public final class LineLoginApi {
    private LineLoginApi() {}

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        return new Intent(context, LineAuthenticationActivity.class);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        return new LineLoginResult(LineApiResponseCode.CANCEL);
    }
}
