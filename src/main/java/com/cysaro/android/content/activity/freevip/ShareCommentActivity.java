package com.cysaro.android.content.activity.freevip;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.module.AppStoreComment;
import com.cysaro.android.request.AppStoreCommentRequest;

import et.android.library.connection.ETConnection;

/**
 * The app store comment page for free VIP: step 1 rates the app on Google Play, step 2 sends the
 * Google Play name for the server to check the review; the support email is shown last. All texts
 * come from AppStoreCommentRequest.getContent.
 */
public class ShareCommentActivity extends AppCompatActivity implements AppStoreCommentRequest.Delegate {

    private AppStoreCommentRequest mRequest;
    private EditText etName;
    private String mEmail = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_comment);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.my_toolbar_title)).setText(R.string.share_comment_title);

        etName = findViewById(R.id.etName);
        findViewById(R.id.mcvButton1).setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()))));
        findViewById(R.id.mcvButton2).setOnClickListener(v -> {
            AppGlobal.HiddenSoftKeyboard(this);
            findViewById(R.id.mcvButton2).setEnabled(false);
            mRequest.add(etName.getText().toString().trim());
        });
        findViewById(R.id.rlEmail).setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mEmail))));

        mRequest = new AppStoreCommentRequest(this);
        mRequest.mDelegate = this;
        mRequest.getContent();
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
    public void didAppStoreCommentRequest_GetContentFinished(String message, AppStoreComment comment) {
        mEmail = comment.email;
        setText(R.id.tvHeader1, comment.header1);
        setText(R.id.tvTitle1, comment.title1);
        setText(R.id.tvDesc1, comment.desc1);
        setText(R.id.tvButton1, comment.button1);
        setText(R.id.tvHeader2, comment.header2);
        setText(R.id.tvTitle2, comment.title2);
        setText(R.id.tvDesc2, comment.desc2);
        setText(R.id.tvButton2, comment.button2);
        setText(R.id.tvTitle3, comment.title3);
        setText(R.id.tvEmailTitle, comment.emailTitle);
        setText(R.id.tvEmail, comment.email);
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void didAppStoreCommentRequest_AddFinished(String message) {
        findViewById(R.id.mcvButton2).setEnabled(true);
        AppGlobal.showAlertConfirmOnly(this, message, v -> finish());
    }

    @Override
    public void didAppStoreCommentRequest_Error(AppStoreCommentRequest request, int requestType, String message, ETConnection.ConnectionErrorType errorType, int responseCode) {
        findViewById(R.id.mcvButton2).setEnabled(true);
        if (!GeneralHelper.isForceReLogin(this, errorType, responseCode)) {
            AppGlobal.showAlertConfirmOnly(this, AppGlobal.showErrorMeesageWithType(this, message, errorType, this, request, requestType, responseCode), null);
        }
    }
}
