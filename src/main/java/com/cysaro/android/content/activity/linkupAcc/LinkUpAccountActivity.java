package com.cysaro.android.content.activity.linkupAcc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cysaro.android.content.helper.AccountHelper;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.databinding.ActivityLinkUpAccountBinding;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Links a sign-in service to the signed-in account (GeneralHelper.showLinkupAcc). Extras: title,
 * desc, signInMethod (the services offered, comma separated) and lockpop (no way to close).
 */
public class LinkUpAccountActivity extends AppCompatActivity implements AccountHelper.AccountHelperDelegate {
    private boolean mLockPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLinkUpAccountBinding binding = ActivityLinkUpAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        mLockPopup = intent.getBooleanExtra("lockpop", false);
        binding.popupHeader.setText(intent.getStringExtra("title"));
        binding.popupContent.setText(intent.getStringExtra("desc"));
        binding.btnClose.setVisibility(mLockPopup ? View.GONE : View.VISIBLE);
        binding.btnClose.setOnClickListener(v -> finishAct());

        String signInMethod = intent.getStringExtra("signInMethod");
        List<String> methods = Arrays.asList((signInMethod == null ? "" : signInMethod).toLowerCase(Locale.ROOT).split("\\s*,\\s*"));
        bindMethod(binding.layoutLinkupFacebook, AccountHelper.Name_Social_Media_Facebook, methods);
        bindMethod(binding.layoutLinkupGoogle, AccountHelper.Name_Social_Media_Google, methods);
        bindMethod(binding.layoutLinkupLine, AccountHelper.Name_Social_Media_Line, methods);
        bindMethod(binding.layoutLinkupApple, AccountHelper.Name_Social_Media_Apple, methods);
    }

    private void bindMethod(View button, String name, List<String> methods) {
        button.setVisibility(methods.contains(name.toLowerCase(Locale.ROOT)) ? View.VISIBLE : View.GONE);
        button.setOnClickListener(v -> {
            AccountHelper helper = AccountHelper.SharedHelper(this);
            helper.setDelegate(this, this);
            switch (name) {
                case AccountHelper.Name_Social_Media_Facebook:
                    helper.doLoginWithFacebook(true);
                    break;
                case AccountHelper.Name_Social_Media_Google:
                    helper.doLoginWithGoogle(true);
                    break;
                case AccountHelper.Name_Social_Media_Line:
                    helper.doLoginWithLine(true);
                    break;
                default:
                    helper.doLoginWithApple(true);
                    break;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AccountHelper helper = AccountHelper.SharedHelper(this);
        helper.onFacebookActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case AccountHelper.Google_REQUEST_CODE:
                helper.onGoogleActivityResult(requestCode, resultCode, data);
                break;
            case AccountHelper.LINE_REQUEST_CODE:
                helper.onLineActivityResult(requestCode, resultCode, data);
                break;
            case AccountHelper.APPLE_REQUEST_CODE:
                helper.onAppleActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (!mLockPopup) {
            finishAct();
        }
    }

    private void finishAct() {
        finish();
        AnimationHelper.finishExitSlideDown(this);
    }

    /**
     * Called once the server has linked the account.
     */
    @Override
    public void didLoginSuccess(AccountHelper sender) {
        finishAct();
    }

    @Override
    public void didLoginFailure(AccountHelper sender) {
    }
}
