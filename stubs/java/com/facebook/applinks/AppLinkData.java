// Stand-in for the Facebook SDK's AppLinkData: only what this app calls. Not the vendor's code.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

/** There is never a deferred app link: the handler is always called with null. */
public final class AppLinkData {
    private final Uri targetUri;

    private AppLinkData(Uri targetUri) { this.targetUri = targetUri; }

    public Uri getTargetUri() { return targetUri; }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
        if (completionHandler != null) completionHandler.onDeferredAppLinkDataFetched(null);
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }
}
