/*
 * Runs a sign-up screen that collects birthday, gender, nickname, an optional location and email
 * for a member, or lets the user log in with Facebook instead. onCreate loads the current member
 * and build-type settings, binds the views, fills them from the member and wires the listeners, in
 * that order. The join button runs attemptSignup, which checks every field, shows the
 * required-field messages together in one alert, and otherwise shows the progress view and passes
 * the values to the shared AccountHelper. AccountHelper reports back through the delegate
 * callbacks. Location comes back from a separate selection screen through onActivityResult, and
 * birthday comes from a date picker limited to dates between 71 and 18 years ago.
 */
package com.cysaro.android.content.activity.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cysaro.android.R;
import com.cysaro.android.content.activity.member.Component.edit.TypeSelectionActivity;
import com.cysaro.android.content.global.AppBuildInType;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AccountHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.framework.alertview.AppAlertView;

import et.android.library.helper.Pixel.AppPixel;

import java.util.Calendar;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Acts as the AccountHelper delegate, so login and social-login results come back to this activity
 * once it has registered itself with setDelegate.
 */
public class SignupActivity extends AppCompatActivity implements AccountHelper.AccountHelperDelegate {
    // Facebook
    private boolean isLoading;

    // UI references.
    private View mProgressView;
    private View mSignupFormView;
    /**
     * Member being completed; taken from AppGlobal, or a new empty Member when none exists, so
     * later code can read its fields without a null check.
     */
    private Member mMember;
    private LinearLayout rowLocation, rowName;
    private Button mBtnFbLogin,
            mBtnLocation,
            mBtnBirthday;
    private EditText tvLocation;
    private EditText mBirthday, mNickName;
    private EditText mEmailView;
    private RadioGroup mGender;
    private TextView mTvAgree;
    private RelativeLayout mBtnJoinUs;
    private boolean canExistApp;
    /**
     * mLocationKey is the key sent to the server; mLocation holds a display name, first from the
     * build-type map and later from the location field text.
     */
    private String mLocation, mLocationKey;
    /**
     * Row switches: showLocation is true when the build type has a "location" value, and showName
     * is true when the member has no name yet.
     */
    private boolean showLocation, showName;
    // UI References

    private TextView mtvRadioSex;
    /**
     * Request codes for startActivityForResult; only REQUEST_CODE_LOCATION is handled in
     * onActivityResult.
     */
    private final static int REQUEST_CODE_EMAIL = 1;
    private final static int REQUEST_CODE_GENDER = 2;
    private final static int REQUEST_CODE_LOCATION = 3;
    private final static int REQUEST_CODE_Name = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        // The status bar color set below only shows when the translucent-status flag is cleared
        // and the window draws the system bar backgrounds, so the two flag changes must come
        // first.
        Window window = getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.black_color));

        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);//<----- remove actionbar title
        actionBar.setDisplayHomeAsUpEnabled(false);

        // Order matters: initVar sets mMember and the show flags, findViewById binds the views,
        // and initView needs both to fill the fields and set row visibility.
        initVar();
        findViewById();
        initView();

        // Listeners are attached last because they reference the views and mMember set above.
        setOnClickListener();
    }

    /**
     * No-argument helper that binds every view field; it does not replace the framework
     * findViewById(int), which it calls.
     */
    private void findViewById() {
        //----------------------------------------------------------------------------------------------------//

        tvLocation = findViewById(R.id.location);

        mBtnFbLogin = findViewById(R.id.btnFbLogin);
        mBirthday = findViewById(R.id.birthday);
        mNickName = (EditText) findViewById(R.id.name);
        mTvAgree = findViewById(R.id.tvTermsButton);
        mGender = findViewById(R.id.radioSex);
        mEmailView = findViewById(R.id.email);
        mBtnJoinUs = findViewById(R.id.sign_up_button);
        mtvRadioSex = findViewById(R.id.tv_radioSex);
        // Gives first focus to the gender label instead of a text field.
        mtvRadioSex.requestFocus();
        //----------------------------------------------------------------------------------------------------//

        // Progress
        rowLocation = findViewById(R.id.rowLocation);
        rowName = (LinearLayout) findViewById(R.id.rowName);
        mSignupFormView = findViewById(R.id.signup_form);
        mProgressView = findViewById(R.id.signup_progress);
        //----------------------------------------------------------------------------------------------------//

        mBtnLocation = (Button) findViewById(R.id.btnLocation);
        mBtnBirthday = (Button) findViewById(R.id.btnBirthday);

        // setOutlineAmbientShadowColor exists from API level 28, so it is only called above 27.
        if (AppGlobal.sdkAndroidVersion > 27) {
            mBtnJoinUs.setOutlineAmbientShadowColor(ContextCompat.getColor(this, R.color.shadow_default_color));
        }
        String getText = getString(R.string.signup_agreeterm_2);
        Spannable agreeSpan = new SpannableString(getText);

        // The last four characters of the terms text are colored and underlined, marking the
        // tappable part, for example characters 16 to 20 of a 20-character string; the whole text
        // is then scaled to 1.1 times.
        agreeSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.signup_agree)), getText.length() - 4, getText.length(), 0);
        agreeSpan.setSpan(new UnderlineSpan(), getText.length() - 4, getText.length(), 0);
        agreeSpan.setSpan(new RelativeSizeSpan(1.1f), 0, getText.length(), 0);

        mTvAgree.setText(agreeSpan);

    }

    /**
     * Reads settings and the member before any view exists; getLocationNameByKey must run after
     * mLocationKey is assigned because it looks up that key.
     */
    private void initVar() {
        showLocation = AppBuildInType.SharedBuildType().hasValue("location");

        isLoading = false;
        mMember = AppGlobal.mMember();
        if (mMember == null) {
            mMember = new Member();
        }

        mLocationKey = mMember.mLocationKey;
        mLocation = getLocationNameByKey();

        // A null or empty member name means the nickname row is shown and the nickname is later
        // sent to the server.
        showName = mMember.mName == null || mMember.mName.isEmpty();

        // Shows the picked date as MM/dd/yyyy
        datePickerDialog = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, so one is added; month and day are
                // zero-padded, e.g. monthOfYear 2 and dayOfMonth 5 give "03/05/" followed by the
                // year.
                int month = monthOfYear + 1;
                String strMonth = (month < 10 ? "0" : "") + month;
                String strDay = (dayOfMonth < 10 ? "0" : "") + dayOfMonth;
                mBirthday.setText(strMonth + "/" + strDay + "/" + year);
                // Refreshes tempBirthdayVal from the member's stored birthday, not from the date
                // just picked.
                tempBirthdayVal = mMember.getBirthdayDMY();
                mBirthday.setError(null);
            }
        };
    }

    /**
     * Copies each non-empty member field into its view; empty fields keep the layout's content.
     */
    private void initView() {
        if (mMember != null) {
            if (GeneralHelper.isValidString(mMember.mName)) {
                mNickName.setText(mMember.mName);
            }

            if (GeneralHelper.isValidString(mMember.mLocation)) {
                tvLocation.setText(mMember.mLocation);
            }

            if (GeneralHelper.isValidString(mMember.mEmail)) {
                mEmailView.setText(mMember.mEmail);
            }

            {
                String strBirthday = "";
                if (GeneralHelper.isValidString(mMember.mBirthday)) {
                    strBirthday = mMember.getBirthdayDMY();
                    mBirthday.setText(strBirthday);
                }
                // tempBirthdayVal is set even when the member has no birthday.
                tempBirthdayVal = mMember.getBirthdayDMY();
            }


            // Only the exact strings "male" and "female" select a radio button; any other value
            // leaves the group unchecked.
            if (mMember.mGender != null) {
                if (mMember.mGender.equals("male")) {
                    RadioButton radioButton = findViewById(R.id.radioMale);
                    radioButton.toggle();
                } else if (mMember.mGender.equals("female")) {
                    RadioButton radioButton = findViewById(R.id.radioFemale);
                    radioButton.toggle();
                }

            }
        }

        // Rows are hidden with GONE, so they take no space.
        rowLocation.setVisibility(showLocation ? View.VISIBLE : View.GONE);
        rowName.setVisibility(showName ? View.VISIBLE : View.GONE);
    }

    /**
     * Looks up the display name for mLocationKey in the build type's "location" map; returns an
     * empty string when the map is missing or the value is not a String.
     */
    private String getLocationNameByKey() {
        Map<String, Object> maps = AppBuildInType.SharedBuildType().getMapValue("location", null);
        if (maps != null) {
            Object object = maps.get(mLocationKey);
            if (object instanceof String) {
                return (String) object;
            }
        }

        return "";
    }

    private void setOnClickListener() {
        // Facebook login path: hides the keyboard, shows the progress view, then registers this
        // activity as delegate before starting the login so the result callbacks reach it.
        mBtnFbLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppGlobal.HiddenSoftKeyboard(SignupActivity.this);
                showProgress(true);
                AccountHelper.SharedHelper(SignupActivity.this).setDelegate(SignupActivity.this);
                AccountHelper.SharedHelper(SignupActivity.this).doLoginWithFacebook();
            }
        });

        // Removing the key listeners stops typing into location and birthday, so their text comes
        // only from the selection screen and the date picker.
        tvLocation.setKeyListener(null);
        mBirthday.setKeyListener(null);

        mBtnLocation.setOnClickListener(v -> {
            hideKeyboard(SignupActivity.this);
            // Opens the shared type-selection screen for "location", passing the current key so it
            // can mark it; the choice returns as typeVal and typeKey in onActivityResult.
            Intent intentLocation = new Intent(v.getContext(), TypeSelectionActivity.class);
            intentLocation.putExtra("typeName", "location");
            intentLocation.putExtra("typeKey", mMember.mLocationKey);
            intentLocation.putExtra("typeTitle", getResources().getString(R.string.profile_location));
            startActivityForResult(intentLocation, REQUEST_CODE_LOCATION);
        });

        mBtnBirthday.setOnClickListener(v -> {
            hideKeyboard(SignupActivity.this);
            showDateDialog();
        });

        mBtnJoinUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(SignupActivity.this);
                attemptSignup();
            }
        });

        // View terms of use agreement page
        mTvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the terms page and passes "LandingActivity" under the comeFrom extra.
                Intent intent = new Intent(getApplicationContext(), TermsActivity.class);
                intent.putExtra("comeFrom", "LandingActivity");
                startActivity(intent);
            }
        });

        // Any change of the gender choice clears the required-field error left on the gender label
        // by attemptSignup.
        mGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                TextView tv_radioSex = findViewById(R.id.tv_radioSex);
                tv_radioSex.setError(null);
            }
        });
    }

    /**
     * Listener given to each new DatePickerDialog; it writes the chosen date into the birthday
     * field.
     */
    private DatePickerDialog.OnDateSetListener datePickerDialog;
    private String tempBirthdayVal;

    /**
     * Opens the date picker on the current birthday, or 18 years before today when the field is
     * empty, and limits the range to dates between 71 years ago plus one day and 18 years ago.
     */
    private void showDateDialog() {
        Calendar c = Calendar.getInstance();
        String birthdayVal = mBirthday.getText().toString();
        if (!birthdayVal.trim().isEmpty()) {
            hideKeyboard(this);
            // The field is read as month/day/year, matching what the date listener writes;
            // split[0] is the month and is made zero-based for Calendar.
            String[] split = birthdayVal.split(Pattern.quote("/"));
            c.set(Calendar.YEAR, Integer.parseInt(split[2]));
            c.set(Calendar.MONTH, Integer.parseInt(split[0]) - 1);
            c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(split[1]));
        } else {
            c.add(Calendar.YEAR, -18);
        }

        DatePickerDialog mDatePicker = new DatePickerDialog(this, R.style.DatePickerDialogTheme,
                datePickerDialog, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        // The latest selectable date is today minus 18 years.
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.YEAR, -18);
        c.set(Calendar.HOUR_OF_DAY, c.getMaximum(Calendar.HOUR_OF_DAY));
        c.set(Calendar.MINUTE, c.getMaximum(Calendar.MINUTE));
        c.set(Calendar.SECOND, c.getMaximum(Calendar.SECOND));
        c.set(Calendar.MILLISECOND, c.getMaximum(Calendar.MILLISECOND));
        mDatePicker.getDatePicker().setMaxDate(maxDate.getTimeInMillis());

        Calendar minDate = Calendar.getInstance();
        // The earliest selectable date is one day after the date 71 years ago, set to the start of
        // that day by the minimum-field calls below.
        minDate.add(Calendar.YEAR, -71);
        minDate.add(Calendar.DAY_OF_MONTH, 1);
        minDate.set(Calendar.HOUR_OF_DAY, minDate.getMinimum(Calendar.HOUR_OF_DAY));
        minDate.set(Calendar.MINUTE, minDate.getMinimum(Calendar.MINUTE));
        minDate.set(Calendar.SECOND, minDate.getMinimum(Calendar.SECOND));
        minDate.set(Calendar.MILLISECOND, minDate.getMinimum(Calendar.MILLISECOND));
        mDatePicker.getDatePicker().setMinDate(minDate.getTimeInMillis());
        mDatePicker.show();
        // Button colors are set after show() because the dialog's buttons are created when it is
        // shown.
        mDatePicker.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(Color.WHITE);
        mDatePicker.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen's name to the AppPixel library on each resume.
        AppPixel.setScreenName(this, "SignupActivity");
    }

    /*
     * Account Helper
     * */

    @Override
    public void didLoginSuccess(AccountHelper helper) {
        // Only clears the loading flag; the progress view stays shown.
        isLoading = false;
    }

    @Override
    public void didLoginFailure(AccountHelper helper) {
        // On failure the form is shown again so the user can retry.
        showProgress(false);
        isLoading = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is passed to the Facebook handler first, whatever the request code, so the
        // Facebook login flow can finish.
        AccountHelper.SharedHelper(this).onFacebookActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Extras default to empty strings when missing, so a result without typeVal clears the
            // location text.
            String typeVal = "", typeKey = "";
            if (data.hasExtra("typeVal"))
                typeVal = data.getStringExtra("typeVal");
            if (data.hasExtra("typeKey"))
                typeKey = data.getStringExtra("typeKey");

            switch (requestCode) {
                case REQUEST_CODE_LOCATION:
                    tvLocation.setText(typeVal);
                    mLocationKey = typeKey;
                    // The key is stored both in the field used for the server call and in the
                    // member, so the selection screen opens on it the next time.
                    mMember.mLocationKey = typeKey;
                    tvLocation.setError(null);
                    break;
            }
        }


    }
    /*
     * Account Helper END
     * */

    /**
     * Attempts to sign in or register the account specified by the login form.
     * If there are form errors (invalid email, missing fields, etc.), the
     * errors are presented and no actual login attempt is made.
     */
    private void attemptSignup() {

        // Reset errors.
        mEmailView.setError(null);
        mNickName.setError(null);
        tvLocation.setError(null);

        // Store values at the time of the login attempt.
        String email = mEmailView.getText().toString().trim();
        String gender = null;
        mLocation = tvLocation.getText().toString().trim();
        String nickname = mNickName.getText().toString().trim();
        String birthday = mBirthday.getText().toString().trim();

        // Same group as mGender, found again by its id.
        RadioGroup activeRadioGroup = findViewById(R.id.radioSex);

        tvLocation.setOnEditorActionListener(null);
        mBirthday.setOnEditorActionListener(null);

        // Each failing check sets cancel and overwrites focusView, so focus ends on the last
        // failing field in the order birthday, gender, nickname, location, email.
        boolean cancel = false;
        View focusView = null;
        String errorMsg = "";
        // Messages are joined with a line feed only between entries, e.g. two failures give "A\nB"
        // with no leading break.
        String lineFeed = "\n";

        mtvRadioSex.setError(null);

        if (TextUtils.isEmpty(birthday)) {
            mBirthday.setError(getResources().getString(R.string.general_error_field_required_dynamic, getResources().getString(R.string.profile_birthday)));

            errorMsg += errorMsg.isEmpty() ? "" : lineFeed;
            errorMsg += getResources().getString(R.string.general_error_field_required_dynamic, getResources().getString(R.string.profile_birthday));
            focusView = mBirthday;
            cancel = true;

            if (getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }

        // getCheckedRadioButtonId returns -1 when nothing is checked, which takes the else branch
        // and marks gender as required.
        if (activeRadioGroup.getCheckedRadioButtonId() > 0) {

            RadioButton activeRadio = findViewById(activeRadioGroup.getCheckedRadioButtonId());
            String newGender = activeRadio.getText().toString();
            String maleGender = getResources().getString(R.string.general_male);

            // The checked button's label is compared to the localized male string or "male"; any
            // other checked button counts as "female".
            if (newGender.equals(maleGender) || newGender.equals("male")) {
                gender = "male";
            } else {
                gender = "female";
            }
        } else {
            mtvRadioSex.setError(getResources().getString(R.string.general_error_field_required_dynamic, getResources().getString(R.string.profile_gender)));

            errorMsg += errorMsg.isEmpty() ? "" : lineFeed;
            errorMsg += getResources().getString(R.string.general_error_field_required_dynamic, getResources().getString(R.string.profile_gender));
            focusView = mtvRadioSex;
            cancel = true;

            if (getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }

        // Check for name, This screen is require to fill nick if facebook dont have nick
        if (TextUtils.isEmpty(nickname)) {
            mNickName.setError(getString(R.string.base_string_required_nickname));


            errorMsg += errorMsg.isEmpty() ? "" : lineFeed;
            errorMsg += getResources().getString(R.string.general_error_field_required_dynamic, getResources().getString(R.string.profile_name));
            focusView = mNickName;
            cancel = true;
        } else if (!isNickNameValid(nickname)) {
            String trimOne = nickname.substring(0, 49);
            mNickName.setText(trimOne);
            focusView = mNickName;
            cancel = true;
        }

        // Location is only required when the build type shows the location row.
        if (showLocation) {
            // Check for location field.
            if (TextUtils.isEmpty(mLocation)) {
                tvLocation.setError(getResources().getString(R.string.general_error_field_required_dynamic, getResources().getString(R.string.profile_location)));

                errorMsg += errorMsg.isEmpty() ? "" : lineFeed;
                errorMsg += getResources().getString(R.string.general_error_field_required_dynamic, getResources().getString(R.string.profile_location));
                focusView = tvLocation;
                cancel = true;
                mBirthday.setOnEditorActionListener(null);
                if (getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
            }
        }


        // Check for a valid email address.
        if (TextUtils.isEmpty(email)) {
            mEmailView.setError(getResources().getString(R.string.general_error_field_required_dynamic, getResources().getString(R.string.profile_email)));

            errorMsg += errorMsg.isEmpty() ? "" : lineFeed;
            errorMsg += getResources().getString(R.string.general_error_field_required_dynamic, getResources().getString(R.string.profile_email));

            focusView = mEmailView;
            cancel = true;
        } else if (email != null && !email.isEmpty() && !isEmailValid(email)) {
            mEmailView.setError(getString(R.string.base_string_invalid_email));
            focusView = mEmailView;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt sign up and focus the first
            // form field with an error.
            focusView.requestFocus();

            // The alert appears only when a required-field message was collected; a failure from
            // only the nickname length or email format shows no alert.
            if (!errorMsg.isEmpty()) {
                new AppAlertView(this).setTitle(R.string.Activity_Msg_Alert_Title)
                        .addMessage(errorMsg)
                        .addButton(R.string.general_confirm, null)
                        .show();
            }
        } else {
            // Show a progress spinner, and kick off a background task to
            // perform the user login attempt.

            hideKeyboard(this);

            showProgress(true);

            // A key equal to the text "null", in any case, is sent as an empty string.
            if (mLocationKey.equalsIgnoreCase("null"))
                mLocationKey = "";

            submitToServer(email, birthday, gender, mLocationKey, nickname);

        }
    }

    /**
     * Sends the collected values through the shared AccountHelper, with this activity as delegate
     * so the result comes back here.
     */
    private void submitToServer(final String email,
                                final String birthday,
                                final String gender,
                                final String location,
                                final String nickname) {

        AccountHelper.SharedHelper(this).setDelegate(this);
        AccountHelper.SharedHelper(this).mIsRefirectProfile = false;

        String parseGender = AppBuildInType.SharedBuildType().
                getStringValueByKeyWithType("Gender", gender);

        // The nickname is sent only when the name row was shown, meaning the member had no name;
        // otherwise an empty string is sent. The last argument is always empty.
        if(showName){
            AccountHelper.SharedHelper(this).doSocialLoginAgain(email,
                    birthday,
                    gender,
                    location,
                    nickname,"");
        }else{
            AccountHelper.SharedHelper(this).doSocialLoginAgain(email,
                    birthday,
                    gender,
                    location,
                    "",
                    "");
        }

    }

    /**
     * Passes every touch on first; then, if a text field had focus before the touch, hides the
     * keyboard when the touch is released outside the focused view's bounds.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        boolean ret = super.dispatchTouchEvent(ev);

        if (v instanceof EditText) {
            View w = getCurrentFocus();
            int scrcoords[] = new int[2];
            w.getLocationOnScreen(scrcoords);
            // Converts the screen-space touch into the focused view's parent coordinates by
            // removing the view's screen offset and adding its left and top, so it can be compared
            // with getLeft, getRight, getTop and getBottom.
            float x = ev.getRawX() + w.getLeft() - scrcoords[0];
            float y = ev.getRawY() + w.getTop() - scrcoords[1];

            if (ev.getAction() == MotionEvent.ACTION_UP
                    && (x < w.getLeft() || x >= w.getRight()
                    || y < w.getTop() || y > w.getBottom())) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }
        return ret;
    }

    @Override
    public void didSocialLoginFailure(int statusFailed) {
        String messageTitle = "";
        String messageContent = "";

        if (statusFailed == 1) {
            messageTitle = getResources().getString(R.string.LandingActivity_FacebookReg_MissingEmail_Title);
            messageContent = getResources().getString(R.string.LandingActivity_FacebookReg_MissingEmail_Message);
        } else if (statusFailed == 4) {
            messageTitle = getResources().getString(R.string.LandingActivity_FacebookReg_EmailExist_Title);
            messageContent = getResources().getString(R.string.LandingActivity_FacebookReg_EmailExist_Message);
        } else {
            messageContent = getResources().getString(R.string.registration_error_missing_fields_msg);
        }

        AppAlertView alertView = new AppAlertView(this);
        alertView.setTitle(messageTitle);
        alertView.addMessage(messageContent);
        alertView.addButton("OK", null);
        alertView.show();
        showProgress(false);

    }

    // UI For textbox  BEGIN
    private boolean isEmailValid(String email) {
        // The domain must end in an alphanumeric label of at least two characters after a dot.
        String mPattern = "^([0-9a-zA-Z]([\\+\\-_\\.][0-9a-zA-Z]+)*)+@(([0-9a-zA-Z][-\\w]*[0-9a-zA-Z]*\\.)+[a-zA-Z0-9]{2,})$";
        return Pattern.matches(mPattern, email);
    }

    /**
     * Returns true only for five or more characters.
     */
    private boolean isPasswordValid(String password) {
        return password.length() > 4;
    }

    /**
     * Valid below 50 characters, so the longest accepted nickname has 49.
     */
    private boolean isNickNameValid(String nickname) {
        return nickname.length() < 50;
    }

    /**
     * Swaps the form and the progress view: visibility changes at once, alpha fades over the
     * system short animation time, and visibility is set again when each fade ends.
     */
    private void showProgress(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        mSignupFormView.setVisibility(show ? View.GONE : View.VISIBLE);
        mSignupFormView.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mSignupFormView.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        mProgressView.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }
//    UI For textbox  END

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key code, back included, without calling the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return false;
    }


    /*
    * Disable Font size increase by any chance
    * */
    @Override
    public Resources getResources() {
        // Forces the font scale back to 1.0 on each call, so text drawn with these resources
        // ignores the system font-size setting; updateConfiguration runs only when the scale
        // differs.
        Resources resource = super.getResources();
        Configuration config = resource.getConfiguration();
        if (config.fontScale != 1.0f) {
            config.fontScale = 1.0f;
            resource.updateConfiguration(config, resource.getDisplayMetrics());
        }
        return resource;
    }
}
