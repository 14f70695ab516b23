// Stand-in for Facebook AccountKit's AccountKitActivity: only what this app calls. Not the vendor's code.
package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.accountkit.AccountKitLoginResult;

/** Finishes at once with RESULT_CANCELED and a cancelled login result; nobody ever signs in. */
public class AccountKitActivity extends Activity {
    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitConfiguration";

    public enum ResponseType {
        CODE, TOKEN
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra(AccountKitLoginResult.RESULT_KEY, new AccountKitLoginResult(null, null, true));
        setResult(RESULT_CANCELED, result);
        finish();
    }
}
