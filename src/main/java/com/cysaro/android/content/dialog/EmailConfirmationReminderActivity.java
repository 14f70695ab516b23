package com.cysaro.android.content.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.request.AccountRequest;

import et.android.library.connection.ETConnection;
import et.android.library.connection.authorization.TokenInfo;

/**
 * Daily reminder (GeneralHelper.showEmailConfirmationPopIp) to confirm the email address; "resend"
 * asks the server to send the confirmation email again.
 */
public class EmailConfirmationReminderActivity extends AppCompatActivity implements AccountRequest.Delegate {

    private AccountRequest mAccountRequest;
    private View btnResendEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_confirmation);

        mAccountRequest = new AccountRequest(this);
        mAccountRequest.mDelegate = this;

        btnResendEmail = findViewById(R.id.btnResendEmail);
        findViewById(R.id.btnClose).setOnClickListener(v -> finishAct());
        findViewById(R.id.popup_bg).setOnClickListener(v -> finishAct());
        btnResendEmail.setOnClickListener(v -> {
            btnResendEmail.setEnabled(false);
            mAccountRequest.doResendEmailConfirmation();
        });
    }

    @Override
    public void didAccountRequest_ResendEmailConfirmationFinished(String message, TokenInfo tokenInfo) {
        btnResendEmail.setEnabled(true);
        AppGlobal.showAlertConfirmOnly(this, message, v -> finishAct());
    }

    @Override
    public void didAccountRequest_Error(AccountRequest accountRequest, int requestType, String errorMessage, ETConnection.ConnectionErrorType errorType, int responseCode) {
        btnResendEmail.setEnabled(true);
        if (!GeneralHelper.isForceReLogin(this, errorType, responseCode)) {
            AppGlobal.showAlertConfirmOnly(this, AppGlobal.showErrorMeesageWithType(this, errorMessage, errorType, this, accountRequest, requestType, responseCode), null);
        }
    }

    @Override
    public void onBackPressed() {
        finishAct();
    }

    private void finishAct() {
        finish();
        AnimationHelper.finishExitSlideDown(this);
    }
}
