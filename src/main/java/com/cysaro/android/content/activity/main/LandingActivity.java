package com.cysaro.android.content.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AccountHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.helper.Pref;
import com.cysaro.android.content.module.PhoneCountryCode;
import com.cysaro.android.databinding.ActivityLandingBinding;
import com.cysaro.android.databinding.ActivityLoginBinding;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.request.AccountRequest;

import et.android.library.connection.ETConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The landing page: the email form (activity_login, placed in landing_form), the sign-in methods
 * the app config lists as main rows and sub buttons ("MyApp" signInMethodMain / signInMethodSub),
 * sign-up and the terms. Every sign-in goes through AccountHelper, which opens the next screen.
 */
public class LandingActivity extends AppCompatActivity implements AccountHelper.AccountHelperDelegate, AccountRequest.Delegate {
    private static final String Name_SMS = "SMS";

    private ActivityLandingBinding mBinding;
    private ActivityLoginBinding mLoginForm;
    private AccountRequest mAccountRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityLandingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mAccountRequest = new AccountRequest(this);
        mAccountRequest.mDelegate = this;

        // 電郵登入表單
        mLoginForm = ActivityLoginBinding.inflate(getLayoutInflater(), mBinding.landingForm, true);
        mLoginForm.myToolbar.setVisibility(View.GONE);
        mLoginForm.loginProgress.setVisibility(View.GONE);
        mLoginForm.email.setHint(R.string.profile_email);
        mLoginForm.password.setHint(R.string.account_password);
        mLoginForm.password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mLoginForm.loginButton.setOnClickListener(v -> attemptLogin());
        mLoginForm.btnLogin.setText(R.string.account_sign_up);
        // A new member signs up through a sign-in service: the server registers its account with
        // the details SignupActivity then asks for (didSocialLoginFailure). A phone number needs no
        // outside service; SignupActivity alone has no account to send (AccountHelper.doSignUp,
        // the email and password form, is left from an older version and nothing calls it).
        mLoginForm.btnLogin.setOnClickListener(v -> loginWith(Name_SMS));
        mLoginForm.tvForgotPassword.setText(R.string.account_forgot_password);
        mLoginForm.tvForgotPassword.setOnClickListener(v -> showForgotPassword());

        List<String> main = signInMethods("signInMethodMain");
        List<String> sub = signInMethods("signInMethodSub");
        bindMethod(mBinding.llLoginWithFacebookMain, mBinding.btnLoginWithFacebookSub, AccountHelper.Name_Social_Media_Facebook, main, sub);
        bindMethod(mBinding.llLoginWithGoogleMain, mBinding.btnLoginWithGoogleSub, AccountHelper.Name_Social_Media_Google, main, sub);
        bindMethod(mBinding.llLoginWithLineMain, mBinding.btnLoginWithLineSub, AccountHelper.Name_Social_Media_Line, main, sub);
        bindMethod(mBinding.llLoginWithAppleMain, mBinding.btnLoginWithAppleSub, AccountHelper.Name_Social_Media_Apple, main, sub);
        bindMethod(mBinding.llLoginWithSMSMain, mBinding.btnLoginWithSMSSub, Name_SMS, main, sub);

        mBinding.landingProgress.setVisibility(View.GONE);
        mBinding.tvTermsButton.setText(R.string.signup_agreeterm_2);
        mBinding.tvTermsButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, TermsActivity.class);
            intent.putExtra("comeFrom", "LandingActivity");
            startActivity(intent);
        });
    }

    private List<String> signInMethods(String key) {
        return Arrays.asList(Pref.getStringPref(this, key).toLowerCase(Locale.ROOT).split("\\s*,\\s*"));
    }

    private void bindMethod(View mainRow, View subButton, String name, List<String> main, List<String> sub) {
        String key = name.toLowerCase(Locale.ROOT);
        mainRow.setVisibility(main.contains(key) ? View.VISIBLE : View.GONE);
        subButton.setVisibility(sub.contains(key) ? View.VISIBLE : View.GONE);
        mainRow.setOnClickListener(v -> loginWith(name));
        subButton.setOnClickListener(v -> loginWith(name));
    }

    private void loginWith(String name) {
        AccountHelper helper = AccountHelper.SharedHelper(this);
        helper.setDelegate(this, this);
        showProgress(true);
        switch (name) {
            case AccountHelper.Name_Social_Media_Facebook:
                helper.doLoginWithFacebook();
                break;
            case AccountHelper.Name_Social_Media_Google:
                helper.doLoginWithGoogle();
                break;
            case AccountHelper.Name_Social_Media_Line:
                helper.doLoginWithLine();
                break;
            case AccountHelper.Name_Social_Media_Apple:
                helper.doLoginWithApple();
                break;
            default:
                // SMS details come with the app config (AppConfig.AppSignInInfo).
                ArrayList<PhoneCountryCode> countryCodes = PhoneCountryCode.convertFromJsonString(Pref.getStringPref(this, "countryCodeList"));
                String userCountry = Pref.getStringPref(this, "userCountry");
                String provider = Pref.getStringPref(this, "smsProvider");
                if (AccountHelper.Name_Social_Media_AccountKit.equals(provider)) {
                    helper.doLoginWithAccountKit(PhoneCountryCode.getCountryCodeArray(countryCodes), userCountry);
                } else {
                    helper.doLoginWithSMS(countryCodes, userCountry, Pref.getStringPref(this, "smsDesc"), provider);
                }
                break;
        }
    }

    private void attemptLogin() {
        String email = mLoginForm.email.getText().toString().trim();
        String password = mLoginForm.password.getText().toString();
        if (email.isEmpty()) {
            mLoginForm.email.setError(getString(R.string.general_error_field_required_dynamic, getString(R.string.profile_email)));
            return;
        }
        if (password.isEmpty()) {
            mLoginForm.password.setError(getString(R.string.general_error_field_required_dynamic, getString(R.string.account_password)));
            return;
        }
        GeneralHelper.hideKeyboard(this);
        AccountHelper helper = AccountHelper.SharedHelper(this);
        helper.setDelegate(this, this);
        showProgress(true);
        helper.doLoginWithUsername(email, password);
    }

    private void showForgotPassword() {
        // AccountHelper checks the address when the confirm button (index 1) is tapped.
        AccountHelper.SharedHelper(this).setPushViewActivity(this);
        AppAlertView alertView = new AppAlertView(this)
                .setTitle(R.string.account_forgot_password)
                .addMessage(R.string.account_forgot_password_msg)
                .addEditText("email");
        alertView.mDelegate = AccountHelper.SharedHelper(this);
        alertView.addButton(R.string.general_cancel, null)
                .addButton(R.string.general_confirm, v -> mAccountRequest.doForgotPassword(alertView.getEditText(0).getText().toString().trim()))
                .show();
    }

    private void showProgress(boolean show) {
        mBinding.landingProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        mBinding.landingForm.setVisibility(show ? View.GONE : View.VISIBLE);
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
            case AccountHelper.AccountKit_REQUEST_CODE:
                helper.onAccountKitActivityResult(requestCode, resultCode, data);
                break;
            case AccountHelper.SMS_REQUEST_CODE:
                helper.onSMSActivityResult(requestCode, resultCode, data);
                break;
            case AccountHelper.APPLE_REQUEST_CODE:
                helper.onAppleActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    //MARK: - AccountHelperDelegate
    @Override
    public void didLoginSuccess(AccountHelper sender) {
        // AccountHelper opens the main screen (or profile setup) from here.
        finish();
    }

    @Override
    public void didLoginFailure(AccountHelper sender) {
        showProgress(false);
    }

    /**
     * States 1 and 3: the sign-in service gave too few details for a new member; the sign-up page
     * asks for them and sends them with the same sign-in. State 4: the email is already registered.
     */
    @Override
    public void didSocialLoginFailure(int errorState) {
        showProgress(false);
        if (errorState == 4) {
            new AppAlertView(this).setTitle(R.string.LandingActivity_FacebookReg_EmailExist_Title)
                    .addMessage(R.string.LandingActivity_FacebookReg_EmailExist_Message)
                    .addButton(R.string.LandingActivity_FacebookReg_Confirm, null)
                    .show();
        } else {
            startActivity(new Intent(this, SignupActivity.class));
        }
    }

    //MARK: - AccountRequest.Delegate (forgot password)
    @Override
    public void didAccountRequest_ForgetPasswordFinished(String message) {
        AppGlobal.showAlertConfirmOnly(this, message, null);
    }

    @Override
    public void didAccountRequest_Error(AccountRequest request, int requestType, String errorMessage, ETConnection.ConnectionErrorType errorType, int responseCode) {
        AppGlobal.showAlertConfirmOnly(this, AppGlobal.showErrorMeesageWithType(this, errorMessage, errorType, this, request, requestType, responseCode), null);
    }
}
