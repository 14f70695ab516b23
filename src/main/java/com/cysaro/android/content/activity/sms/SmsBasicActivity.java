/*
 * Collects a phone number and country, asks the verification request to send an SMS, and then
 * checks a six-digit code typed on the screen's own keypad, which is sent for verification as soon
 * as the last digit is in. Each screen replaces the previous one inside the single content
 * container, and the activity records whether the phone screen is showing so that back navigation
 * knows where to go. Replies arrive through the delegate methods, and each one first hides the
 * progress overlay that was shown before its call. The phone, country, provider, function and
 * typed code are kept in fields, so the resend and verify calls reuse what the earlier steps
 * collected. Only one countdown timer gates the resend link at a time.
 */
package com.cysaro.android.content.activity.sms;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.module.PhoneCountryCode;
import com.cysaro.android.databinding.ActivitySmsBasicBinding;
import com.cysaro.android.databinding.FragmentSmsCodeBinding;
import com.cysaro.android.databinding.FragmentSmsPhoneBinding;
import com.cysaro.android.databinding.FragmentSmsReminderBinding;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.request.PhoneVerificationRequest;

import et.android.library.connection.ETConnection;

import java.util.ArrayList;

/**
 * Phone verification in three steps shown in the content frame: phone number, the server's
 * reminder, then the code. Function "Login" hands the code back to AccountHelper.onSMSActivityResult
 * (extras result, errorState, verificationCode); other functions verify the member's phone.
 */
public class SmsBasicActivity extends AppCompatActivity implements PhoneVerificationRequest.Delegate {
    /**
     * Must match the six boxes in showCode; inputDigit stops accepting digits at this length and
     * sends the code for verification when it is reached.
     */
    private static final int CODE_LENGTH = 6;

    private ActivitySmsBasicBinding mBinding;
    /**
     * Set only by showCodeStep, and showCode and startResendCounter read it, so those two run only
     * once a code screen has been built.
     */
    private FragmentSmsCodeBinding mCodeView;
    private PhoneVerificationRequest mRequest;
    private ArrayList<PhoneCountryCode> mCountryCodes;
    private PhoneCountryCode mCountry;
    private String mFunction;
    private String mProvider;
    /**
     * Kept across steps so that returning to the phone screen refills the field with what was
     * typed before.
     */
    private String mPhone = "";
    private String mCode = "";
    /**
     * Read by onBackPressed: true means back leaves the activity, false means back returns to the
     * phone screen.
     */
    private boolean mIsPhoneStep;
    private CountDownTimer mResendTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySmsBasicBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        Intent intent = getIntent();
        mCountryCodes = intent.getParcelableArrayListExtra("countryCodeArrayList");
        // A missing extra becomes an empty list, so the picker and the loops below still work;
        // mCountry then stays null, and sendSms refuses to send.
        if (mCountryCodes == null) {
            mCountryCodes = new ArrayList<>();
        }
        mFunction = intent.getStringExtra("function");
        mProvider = intent.getStringExtra("provider");
        // The user's own country is preselected, else the first one offered.
        String userCountry = intent.getStringExtra("userCountry");
        // The loop has no break, so if several entries share the user's country, the last one
        // wins; a null userCountry matches nothing.
        for (PhoneCountryCode countryCode : mCountryCodes) {
            if (countryCode.getCountry().equals(userCountry)) {
                mCountry = countryCode;
            }
        }
        if (mCountry == null && !mCountryCodes.isEmpty()) {
            mCountry = mCountryCodes.get(0);
        }

        // This activity serves as both constructor arguments; the results come back through the
        // delegate methods at the end of the class.
        mRequest = new PhoneVerificationRequest(this, this);
        showPhoneStep();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so that onTick and onFinish cannot touch the views after the activity is gone.
        if (mResendTimer != null) {
            mResendTimer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // From the reminder or code step, back returns to the phone number.
        if (mIsPhoneStep) {
            super.onBackPressed();
        } else {
            showPhoneStep();
        }
    }

    /**
     * The reminder screen passes a null toolbar and title, so its header is left as the layout
     * defines it; title is used only when toolbar is not null.
     */
    private void setStep(View root, Toolbar toolbar, TextView title, boolean isPhoneStep) {
        mIsPhoneStep = isPhoneStep;
        mBinding.content.removeAllViews();
        mBinding.content.addView(root);
        if (toolbar != null) {
            title.setText(R.string.account_sms_title);
            toolbar.setNavigationIcon(R.drawable.ic_action_back);
            // The toolbar arrow goes through onBackPressed, so it follows the same step rule as
            // the system back button.
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    private void showPhoneStep() {
        // Stops a countdown from the code screen so that its onFinish cannot attach a resend
        // listener to a screen that has been removed.
        if (mResendTimer != null) {
            mResendTimer.cancel();
        }
        FragmentSmsPhoneBinding phoneView = FragmentSmsPhoneBinding.inflate(getLayoutInflater(), mBinding.content, false);
        setStep(phoneView.getRoot(), phoneView.toolbar, phoneView.myToolbarTitle, true);

        phoneView.tvDesc.setText(getIntent().getStringExtra("desc"));
        // The extra key is read exactly as written; the icon loads only when the value is
        // non-empty.
        String icon = getIntent().getStringExtra("iconURLL");
        if (!TextUtils.isEmpty(icon)) {
            Glide.with(this).load(AppGlobal.getPhotoUrl(icon)).into(phoneView.ivIcon);
        }
        phoneView.etPhone.setText(mPhone);

        // The country code is only picked from the list the server sent.
        phoneView.etCountryCode.setKeyListener(null);
        if (mCountry != null) {
            phoneView.etCountryCode.setText(mCountry.getCountryWithCode());
        }
        phoneView.etCountryCode.setOnClickListener(v -> pickCountry(phoneView.etCountryCode));
        phoneView.rlCountryCode.setOnClickListener(v -> pickCountry(phoneView.etCountryCode));

        // Next asks for a new code; the second link passes true instead and is shown only when the
        // caller sets showHaveCodeBtn.
        phoneView.btnNext.setOnClickListener(v -> sendSms(phoneView.etPhone, false));
        phoneView.tvNextWithoutCode.setText(R.string.account_sms_have_code);
        phoneView.tvNextWithoutCode.setVisibility(getIntent().getBooleanExtra("showHaveCodeBtn", false) ? View.VISIBLE : View.GONE);
        phoneView.tvNextWithoutCode.setOnClickListener(v -> sendSms(phoneView.etPhone, true));
    }

    private void pickCountry(EditText etCountryCode) {
        // The names are built in list order, so the index the dialog returns points straight back
        // into mCountryCodes.
        String[] names = new String[mCountryCodes.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = mCountryCodes.get(i).getCountryWithCode();
        }
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> {
            mCountry = mCountryCodes.get(which);
            etCountryCode.setText(mCountry.getCountryWithCode());
        }).show();
    }

    /**
     * alreadyHadCode asks the server to keep a code it has already sent, for users who have it.
     */
    private void sendSms(EditText etPhone, boolean alreadyHadCode) {
        // The trimmed number is stored before the check, so even rejected input comes back when
        // the phone screen is shown again.
        mPhone = etPhone.getText().toString().trim();
        // An empty number or no chosen country puts the error on the phone field and sends
        // nothing.
        if (mPhone.isEmpty() || mCountry == null) {
            etPhone.setError(getString(R.string.error_field_required));
            return;
        }
        GeneralHelper.hideKeyboard(this);
        mBinding.progressLayout.setVisibility(View.VISIBLE);
        // The country's description is also shown after "+" in the code screen's subtitle.
        mRequest.sendSms(mPhone, mCountry.getDescription(), mFunction, alreadyHadCode, mProvider);
    }

    /**
     * The values from the send reply are held by the submit listener and handed to the code screen
     * only when the user confirms the reminder.
     */
    private void showReminderStep(String reminder, String content, boolean canResend, int resendSec) {
        FragmentSmsReminderBinding reminderView = FragmentSmsReminderBinding.inflate(getLayoutInflater(), mBinding.content, false);
        setStep(reminderView.getRoot(), null, null, false);
        reminderView.tvDesc.setText(reminder);
        reminderView.btnSubmit.setOnClickListener(v -> showCodeStep(content, canResend, resendSec));
    }

    private void showCodeStep(String content, boolean canResend, int resendSec) {
        // Any partial code is cleared each time the screen is built, including after a resend.
        mCode = "";
        mCodeView = FragmentSmsCodeBinding.inflate(getLayoutInflater(), mBinding.content, false);
        setStep(mCodeView.getRoot(), mCodeView.toolbar, mCodeView.myToolbarTitle, false);
        mCodeView.tvSubTitle.setText("+" + mCountry.getDescription() + " " + mPhone);
        mCodeView.tvSubTitle2.setText(content);

        // The array index equals the digit, so keys[7] shows "7" and enters "7".
        TextView[] keys = {mCodeView.tvNumPad0, mCodeView.tvNumPad1, mCodeView.tvNumPad2, mCodeView.tvNumPad3, mCodeView.tvNumPad4,
                mCodeView.tvNumPad5, mCodeView.tvNumPad6, mCodeView.tvNumPad7, mCodeView.tvNumPad8, mCodeView.tvNumPad9};
        for (int i = 0; i < keys.length; i++) {
            // A fresh string for each key, captured by that key's listener.
            String digit = String.valueOf(i);
            keys[i].setText(digit);
            keys[i].setOnClickListener(v -> inputDigit(digit));
        }
        // Backspace removes the last digit; on an empty code it does nothing.
        mCodeView.btnNumPadBack.setOnClickListener(v -> {
            if (!mCode.isEmpty()) {
                mCode = mCode.substring(0, mCode.length() - 1);
                showCode();
            }
        });
        showCode();
        startResendCounter(canResend, resendSec);
    }

    private void showCode() {
        // Box i shows digit i, and boxes beyond the code's length are blank; for example, the code
        // "384" fills boxes 1 to 3 and leaves 4 to 6 empty.
        TextView[] boxes = {mCodeView.code1, mCodeView.code2, mCodeView.code3, mCodeView.code4, mCodeView.code5, mCodeView.code6};
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(i < mCode.length() ? String.valueOf(mCode.charAt(i)) : "");
        }
    }

    private void inputDigit(String digit) {
        // Taps after the sixth digit are ignored, including while the verification is pending; a
        // failed verification clears the code again.
        if (mCode.length() >= CODE_LENGTH) {
            return;
        }
        mCode += digit;
        showCode();
        if (mCode.length() == CODE_LENGTH) {
            mBinding.progressLayout.setVisibility(View.VISIBLE);
            // Verification starts automatically on the sixth digit, with an empty string as the
            // third argument.
            mRequest.verifyCodeFirebase(mCode, mProvider, "", mPhone, mCountry.getDescription(), mFunction);
        }
    }

    private void startResendCounter(boolean canResend, int seconds) {
        // Only one countdown may run; a new code screen replaces the old timer.
        if (mResendTimer != null) {
            mResendTimer.cancel();
        }
        TextView tvResend = mCodeView.tvCounterResend;
        tvResend.setVisibility(canResend ? View.VISIBLE : View.GONE);
        if (!canResend) {
            return;
        }
        // The link cannot be clicked during the countdown; onFinish attaches the click handler.
        tvResend.setOnClickListener(null);
        // The 1000L makes the multiplication long; a tick arrives roughly every second.
        mResendTimer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding up keeps the label from reading 0 before onFinish; for example, 29.4 s
                // left shows 30.
                tvResend.setText(getString(R.string.account_sms_resend_in, (int) Math.ceil(millisUntilFinished / 1000.0)));
            }

            @Override
            public void onFinish() {
                tvResend.setText(R.string.account_sms_resend);
                tvResend.setOnClickListener(v -> {
                    mBinding.progressLayout.setVisibility(View.VISIBLE);
                    // The reply goes to didPhoneVerificationRequest_SendSmsFinished, which builds
                    // a new code or reminder screen and starts a fresh countdown.
                    mRequest.sendSms(mPhone, mCountry.getDescription(), mFunction, false, mProvider);
                });
            }
        }.start();
    }

    //MARK: - PhoneVerificationRequest.Delegate
    @Override
    public void didPhoneVerificationRequest_SendSmsFinished(boolean isSuccess, int requestError, String message, String reminder,
                                                           String content, String provider, boolean canResendSMSCode, int resendSMSCodeSec) {
        mBinding.progressLayout.setVisibility(View.GONE);
        if (!isSuccess) {
            // On failure the current screen stays as it is and only the server's message is shown.
            AppGlobal.showAlertConfirmOnly(this, message, null);
            return;
        }
        // The server may switch the SMS provider; the code is then verified with the new one.
        if (!TextUtils.isEmpty(provider)) {
            mProvider = provider;
        }
        // Without a reminder text, the reminder screen is skipped.
        if (TextUtils.isEmpty(reminder)) {
            showCodeStep(content, canResendSMSCode, resendSMSCodeSec);
        } else {
            showReminderStep(reminder, content, canResendSMSCode, resendSMSCodeSec);
        }
    }

    @Override
    public void didPhoneVerificationRequest_VerifyCodeFinished(boolean isSuccess, int requestError, String message) {
        mBinding.progressLayout.setVisibility(View.GONE);
        // A sign-in goes on with the code, also when the server only misses details (AccountHelper
        // handles that state).
        if ("Login".equals(mFunction) && (isSuccess || requestError == PhoneVerificationRequest.SmsRequestError_MissingInfo)) {
            Intent data = new Intent();
            data.putExtra("result", isSuccess);
            data.putExtra("errorState", requestError);
            data.putExtra("verificationCode", mCode);
            // RESULT_OK is also returned for the missing-info case; the caller tells the two apart
            // by the result and errorState extras.
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        if (isSuccess) {
            // The result is set before any dialog, so it stands however the activity ends; the
            // activity finishes at once, or after the confirm button when the server sent a
            // message.
            setResult(RESULT_OK);
            if (TextUtils.isEmpty(message)) {
                finish();
            } else {
                new AppAlertView(this).setTitle(R.string.sms_code_verify_success_title)
                        .addMessage(message)
                        .addButton(R.string.general_confirm, v -> finish())
                        .show();
            }
            return;
        }
        // A rejected code clears the typed digits and the boxes so the user can type again.
        mCode = "";
        showCode();
        AppGlobal.showAlertConfirmOnly(this, message, null);
    }

    @Override
    public void didPhoneVerificationRequest_Error(PhoneVerificationRequest request, int requestType, String title,
                                                  ETConnection.ConnectionErrorType errorType, int responseCode) {
        mBinding.progressLayout.setVisibility(View.GONE);
        // When the helper reports a forced re-login, no alert is shown here.
        if (!GeneralHelper.isForceReLogin(this, errorType, responseCode)) {
            AppGlobal.showAlertConfirmOnly(this, AppGlobal.showErrorMeesageWithType(this, title, errorType, this, request, requestType, responseCode), null);
        }
    }
}
