package com.cysaro.android.content.activity.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppBuildInType;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.databinding.ActivityAboutUsBinding;
import com.cysaro.android.request.UserCommentRequest;

import et.android.library.connection.ETConnection;

/**
 * Contact page: the support and admin emails from the app types, and, when opened from a rating
 * ("isRating"), a comment box sent through UserCommentRequest.
 */
public class AboutUsActivity extends AppCompatActivity implements UserCommentRequest.Delegate {
    private ActivityAboutUsBinding mBinding;
    private UserCommentRequest mUserCommentRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_action_back);
        mBinding.toolbar.setNavigationOnClickListener(v -> finish());
        mBinding.myToolbarTitle.setText(R.string.account_contact_us);

        String supportEmail = AppBuildInType.SharedBuildType().getStringValue(AppBuildInType.Email_Support, AppGlobal.Support_Email_HK);
        String adminEmail = AppBuildInType.SharedBuildType().getStringValue(AppBuildInType.Email_Admin, supportEmail);
        mBinding.tvEmail.setText(supportEmail);
        mBinding.tvMarketEmail.setText(adminEmail);
        mBinding.llSupportEmail.setOnClickListener(v -> sendEmail(supportEmail));
        mBinding.tvMarketEmail.setOnClickListener(v -> sendEmail(adminEmail));

        mBinding.clComment.setVisibility(getIntent().getBooleanExtra("isRating", false) ? View.VISIBLE : View.GONE);
        mBinding.loadingView.setVisibility(View.GONE);
        mUserCommentRequest = new UserCommentRequest(this);
        mUserCommentRequest.mDelegate = this;
        mBinding.btnSubmit.setOnClickListener(v -> submitComment());
    }

    private void sendEmail(String email) {
        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
    }

    private void submitComment() {
        String comment = mBinding.etInput.getText().toString().trim();
        if (comment.isEmpty()) {
            mBinding.etInput.setError(getString(R.string.error_field_required));
            return;
        }
        GeneralHelper.hideKeyboard(this);
        mBinding.loadingView.setVisibility(View.VISIBLE);
        // comeFrom 1: a comment written after rating the app
        mUserCommentRequest.addComment(comment, 1);
    }

    @Override
    public void didUserCommentRequest_AddCommentFinished(String message) {
        mBinding.loadingView.setVisibility(View.GONE);
        if (TextUtils.isEmpty(message)) {
            finish();
        } else {
            AppGlobal.showAlertConfirmOnly(this, message, v -> finish());
        }
    }

    @Override
    public void didUserCommentRequest_Error(UserCommentRequest request, int requestType, String errorMessage, ETConnection.ConnectionErrorType errorType, int responseCode) {
        mBinding.loadingView.setVisibility(View.GONE);
        if (!GeneralHelper.isForceReLogin(this, errorType, responseCode)) {
            AppGlobal.showAlertConfirmOnly(this, AppGlobal.showErrorMeesageWithType(this, errorMessage, errorType, this, request, requestType, responseCode), null);
        }
    }
}
