/*
 * Runs a four-digit keypad in one of three modes, which is copied from the static type field when
 * the screen is created. Callers must set type, and for unlock mode optionally gotoMain or
 * gotoLadning, before starting it. Digits build up in mInput, and at four digits the buffer is
 * reset and the entry is checked. Set mode asks twice and stores the password if the two entries
 * match. Remove and unlock modes compare the entry with the stored value. Remove clears the stored
 * value, and unlock clears the application's isShowPassword flag and may open a pending screen.
 */
package com.cysaro.android.content.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cysaro.android.R;
import com.cysaro.android.content.MyApplication;
import com.cysaro.android.content.activity.bottomview.MainContentActivity;
import com.cysaro.android.content.activity.main.LandingActivity;
import com.cysaro.android.content.helper.Pref;
import com.cysaro.android.databinding.ActivityEnableAppPasswordBinding;

/**
 * The app password keypad. The password lives in "MyApp" under "app_pass"; MyApplication shows
 * this screen in unlock mode whenever the app comes to the front while one is set.
 */
public class EnableAppPasswordActivity extends AppCompatActivity {
    /**
     * These are the values assigned to type.
     */
    static final int TYPE_SET = 0;
    static final int TYPE_REMOVE = 1;
    static final int TYPE_UNLOCK = 2;
    /** The mode of the next start: TYPE_SET, TYPE_REMOVE or TYPE_UNLOCK. */
    public static int type = TYPE_SET;
    /** Set when sign-in or start-up finished while this screen was on top: it opens that screen once unlocked. */
    public static boolean gotoMain = false;
    /**
     * This works like gotoMain but opens LandingActivity; if both flags are set, gotoMain wins in
     * unlock.
     */
    public static boolean gotoLadning = false;

    /**
     * An entry is checked as soon as it reaches this many digits.
     */
    private static final int PASSWORD_LENGTH = 4;
    /**
     * SettingsActivity reads the same "app_pass" key through Pref to decide the row's label and
     * mode.
     */
    private static final String KEY_PASSWORD = "app_pass";

    private ActivityEnableAppPasswordBinding mBinding;
    /**
     * The mode is copied once, so a later change to the static type does not change a screen that
     * is already open.
     */
    private int mType;
    /**
     * This never holds more than four digits, because it is reset as soon as it reaches four.
     */
    private String mInput = "";
    /**
     * This is null until the first set-mode entry, and is reset to null after a mismatch.
     */
    private String mFirstInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityEnableAppPasswordBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mType = type;

        mBinding.myToolbarTitle.setText(R.string.account_app_password);
        // Unlock mode gets no back arrow, so the toolbar offers no way out.
        if (mType != TYPE_UNLOCK) {
            mBinding.toolbar.setNavigationIcon(R.drawable.ic_action_back);
            mBinding.toolbar.setNavigationOnClickListener(v -> finish());
        }
        // With no key listener the field ignores typing, so only the on-screen keypad can change
        // it.
        mBinding.etCodeInput.setKeyListener(null);
        // The digits are shown masked.
        mBinding.etCodeInput.setTransformationMethod(PasswordTransformationMethod.getInstance());

        TextView[] keys = {mBinding.tvNumPad0, mBinding.tvNumPad1, mBinding.tvNumPad2, mBinding.tvNumPad3, mBinding.tvNumPad4,
                mBinding.tvNumPad5, mBinding.tvNumPad6, mBinding.tvNumPad7, mBinding.tvNumPad8, mBinding.tvNumPad9};
        for (int i = 0; i < keys.length; i++) {
            // The array index equals the digit, so key i types the string for i.
            String digit = String.valueOf(i);
            keys[i].setText(digit);
            keys[i].setOnClickListener(v -> inputDigit(digit));
        }
        mBinding.tvNumPadBack.setOnClickListener(v -> {
            // Pressing backspace on an empty buffer does nothing.
            if (!mInput.isEmpty()) {
                mInput = mInput.substring(0, mInput.length() - 1);
                mBinding.etCodeInput.setText(mInput);
            }
        });
        mBinding.tvTopTitle.setText(mType == TYPE_SET ? R.string.account_app_password_new : R.string.account_app_password_enter);
    }

    @Override
    public void onBackPressed() {
        // The lock cannot be skipped: back only sends the app to the background.
        if (mType == TYPE_UNLOCK) {
            moveTaskToBack(true);
        } else {
            super.onBackPressed();
        }
    }

    private void inputDigit(String digit) {
        mInput += digit;
        mBinding.etCodeInput.setText(mInput);
        if (mInput.length() < PASSWORD_LENGTH) {
            return;
        }
        // The entry is copied and the buffer cleared before checking, so a wrong entry starts over
        // from no digits.
        String input = mInput;
        mInput = "";
        mBinding.etCodeInput.setText("");
        mBinding.tvSubTitle.setText("");

        if (mType == TYPE_SET) {
            // A new password is typed twice.
            if (mFirstInput == null) {
                mFirstInput = input;
                mBinding.tvTopTitle.setText(R.string.account_app_password_confirm);
            } else if (mFirstInput.equals(input)) {
                Pref.setPref(this, KEY_PASSWORD, input);
                setResult(RESULT_OK);
                finish();
            } else {
                // On a mismatch, both entries must be typed again. For example, 1234 followed by
                // 1243 returns to the "new password" prompt.
                mFirstInput = null;
                mBinding.tvTopTitle.setText(R.string.account_app_password_new);
                mBinding.tvSubTitle.setText(R.string.account_app_password_mismatch);
            }
        } else if (!input.equals(Pref.getStringPref(this, KEY_PASSWORD))) {
            mBinding.tvSubTitle.setText(R.string.account_app_password_wrong);
        } else if (mType == TYPE_REMOVE) {
            Pref.clearPref(this, KEY_PASSWORD);
            setResult(RESULT_OK);
            finish();
        } else {
            unlock();
        }
    }

    private void unlock() {
        // The application's isShowPassword flag is cleared before this screen closes.
        MyApplication.getApplication().isShowPassword = false;
        if (gotoMain) {
            startActivity(new Intent(this, MainContentActivity.class));
        } else if (gotoLadning) {
            startActivity(new Intent(this, LandingActivity.class));
        }
        // Both flags are reset, so a later unlock does not reopen the same screen.
        gotoMain = false;
        gotoLadning = false;
        finish();
    }
}
