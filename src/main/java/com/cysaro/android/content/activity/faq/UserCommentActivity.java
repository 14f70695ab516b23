/*
 * Sends the text typed in txtContent, together with a come-from code, through
 * UserCommentRequest.addComment. Submitting hides the keyboard and disables the button, and either
 * callback enables it again. On success the server's message is shown and the screen closes when
 * the user confirms it. On an error an alert is shown unless a forced re-login has taken over.
 */
package com.cysaro.android.content.activity.faq;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.request.UserCommentRequest;

import et.android.library.connection.ETConnection;

/**
 * Sends the user's comment (feedback) to the server. Extra "comeFrom": "faq" from the web prompt's
 * usercomment page.
 */
public class UserCommentActivity extends AppCompatActivity implements UserCommentRequest.Delegate {

    /**
     * These codes are sent with the comment to say where the user came from.
     */
    private static final int COME_FROM_OTHER = 0;
    private static final int COME_FROM_FAQ = 1;

    private UserCommentRequest mUserCommentRequest;
    private EditText txtContent;
    private int mComeFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_comment);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.my_toolbar_title)).setText(R.string.user_comment_title);
        ((TextView) findViewById(R.id.tvTextDesc)).setText(R.string.user_comment_desc);

        // Any value other than "faq", a missing extra included, gives COME_FROM_OTHER.
        mComeFrom = "faq".equals(getIntent().getStringExtra("comeFrom")) ? COME_FROM_FAQ : COME_FROM_OTHER;
        txtContent = findViewById(R.id.txtContent);

        mUserCommentRequest = new UserCommentRequest(this);
        mUserCommentRequest.mDelegate = this;
        findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            AppGlobal.HiddenSoftKeyboard(this);
            // Disabled so that repeated taps cannot send the same comment again while a request is
            // pending.
            findViewById(R.id.btnSubmit).setEnabled(false);
            // The text is trimmed, and no length check is made here, so blank input is sent as an
            // empty string.
            mUserCommentRequest.addComment(txtContent.getText().toString().trim(), mComeFrom);
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void didUserCommentRequest_AddCommentFinished(String message) {
        findViewById(R.id.btnSubmit).setEnabled(true);
        // The screen closes only when the success alert is confirmed.
        AppGlobal.showAlertConfirmOnly(this, message, v -> finish());
    }

    @Override
    public void didUserCommentRequest_Error(UserCommentRequest request, int requestType, String errorMessage, ETConnection.ConnectionErrorType errorType, int responseCode) {
        // Enabled again first, so the user can retry after the error alert.
        findViewById(R.id.btnSubmit).setEnabled(true);
        if (!GeneralHelper.isForceReLogin(this, errorType, responseCode)) {
            AppGlobal.showAlertConfirmOnly(this, AppGlobal.showErrorMeesageWithType(this, errorMessage, errorType, this, request, requestType, responseCode), null);
        }
    }
}
