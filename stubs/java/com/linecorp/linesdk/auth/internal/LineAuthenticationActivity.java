// Stand-in for the LINE SDK's LineAuthenticationActivity: only what this app calls. Not the vendor's code.
package com.linecorp.linesdk.auth.internal;

import android.app.Activity;
import android.os.Bundle;

/** Finishes at once with RESULT_CANCELED; nobody ever signs in. */
public class LineAuthenticationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
