/*
 * Drives sign-up through the phone-number route from start to finish, with Robolectric standing in
 * for the device and a stub server answering requests. verifyPhone walks the landing page, the SMS
 * screen and its keypad. It then hands the SMS screen's result back to the landing page, which
 * opens the details page. fillDetails completes that page as a person would, and the tests tap
 * sign up and check where the app goes and what it keeps. verifyPhone must come first, because
 * fillDetails works on the SignupActivity it returns. Each test uses its own phone number and
 * starts from a fresh landing page.
 */
package com.cysaro.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.cysaro.android.AppTestBase;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.main.LandingActivity;
import com.cysaro.android.content.activity.main.SignupActivity;
import com.cysaro.android.content.activity.member.photoManage.RegistrationPhotoActivity;
import com.cysaro.android.content.activity.sms.SmsBasicActivity;
import com.cysaro.android.content.global.AppGlobal;

import et.android.library.connection.authorization.TokenHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ApiServer;

/**
 * A new member signs up. The app registers new members through a sign-in service
 * (here the phone number, the one that needs no outside service): the server asks for the missing
 * details, SignupActivity gathers them and AccountHelper.doSocialLoginAgain sends them.
 */
public class SignUpTest extends AppTestBase {

    /**
     * Indexed by the digit's value, so DIGITS[7] is the resource name of the 7 key; tapDigits
     * turns the name into a view id at run time with getIdentifier.
     */
    private static final String[] DIGITS = {"tvNumPad_0", "tvNumPad_1", "tvNumPad_2", "tvNumPad_3", "tvNumPad_4",
            "tvNumPad_5", "tvNumPad_6", "tvNumPad_7", "tvNumPad_8", "tvNumPad_9"};

    /** Taps Sign up on the landing page and verifies the phone; gives the details page the app opens. */
    static SignupActivity verifyPhone(LandingActivity landing, String phone) {
        landing.findViewById(R.id.btnLogin).performClick();
        // Robolectric only records the activity the app starts, so the SMS screen's intent is read
        // from the landing page's shadow and launched by hand below.
        Intent smsIntent = nextStarted(landing);
        assertEquals(SmsBasicActivity.class.getName(), smsIntent.getComponent().getClassName());
        SmsBasicActivity sms = launch(SmsBasicActivity.class, smsIntent).get();
        ((EditText) sms.findViewById(R.id.etPhone)).setText(phone);
        sms.findViewById(R.id.btnNext).performClick();
        // btnSubmit can be missing until the app has handled Next, so the test idles until it
        // appears rather than clicking at once and hitting null.
        idleUntil(() -> sms.findViewById(R.id.btnSubmit) != null);
        sms.findViewById(R.id.btnSubmit).performClick();
        // The code typed is the one the stub server issued for this phone, so the server accepts
        // it.
        tapDigits(sms, ApiServer.smsCode(phone));
        assertTrue(idleUntil(sms::isFinishing));
        // Robolectric does not pass results between activities, so the SMS screen's result code
        // and intent are delivered by hand; without this the landing page never opens the details
        // page checked below.
        shadowOf(landing).receiveResult(smsIntent, shadowOf(sms).getResultCode(), shadowOf(sms).getResultIntent());
        Intent next = nextStarted(landing);
        assertEquals(SignupActivity.class.getName(), next.getComponent().getClassName());
        return launch(SignupActivity.class, next).get();
    }

    /** Taps the digits of code on a keypad screen (SMS code, app password). */
    static void tapDigits(Activity screen, String code) {
        for (char c : code.toCharArray()) {
            // c - '0' maps the characters '0'..'9' to 0..9; for "4821" the keys 4, 8, 2 and 1 are
            // tapped in order. A character that is not a digit indexes outside DIGITS and throws.
            screen.findViewById(screen.getResources().getIdentifier(DIGITS[c - '0'], "id", screen.getPackageName())).performClick();
        }
    }

    /** Fills the details page as a person would: email, nickname, gender, birthday (picker), location (picker result). */
    static void fillDetails(SignupActivity signup, String email, String name) {
        ((EditText) signup.findViewById(R.id.email)).setText(email);
        ((EditText) signup.findViewById(R.id.name)).setText(name);
        signup.findViewById(R.id.radioFemale).performClick();
        signup.findViewById(R.id.btnBirthday).performClick();
        // The birthday button opens a DatePickerDialog, the most recent dialog at this point.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 4 is May and the date set is 20 May 1995.
        picker.updateDate(1995, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the queued main-thread work so the picker's date reaches the page before the
        // location step starts.
        shadowOf(Looper.getMainLooper()).idle();
        signup.findViewById(R.id.btnLocation).performClick();
        Intent pick = nextStarted(signup);
        // The location picker is a separate activity, so the test answers for it with RESULT_OK
        // and the typeVal and typeKey extras a chosen place carries.
        shadowOf(signup).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("typeVal", "Taipei").putExtra("typeKey", "1"));
    }

    @Test
    public void aNewMemberSignsUpWithAPhoneNumberAndIsRegisteredAndSignedIn() {
        LandingActivity landing = LandingSignInTest.openLandingFromStart();
        SignupActivity signup = verifyPhone(landing, "912345678");
        fillDetails(signup, "nina@example.info", "Nina");
        signup.findViewById(R.id.sign_up_button).performClick();

        Intent next = nextStartedByApp();
        assertEquals(RegistrationPhotoActivity.class.getName(), next.getComponent().getClassName());
        // A stored token shows that the member is signed in, not only registered.
        assertNotNull(TokenHelper.getSelected_TokenInfo(signup));
        // The member of the sign-in record is the one the server stored.
        assertEquals("nina@example.info", AppGlobal.mMember().mEmail);
        assertEquals("Nina", AppGlobal.mMember().mName);
        // The photo screen receives the new member's randomKey, which ties the photo step to the
        // member just stored.
        assertEquals(AppGlobal.mMember().mRandomKey, next.getStringExtra("randomKey"));
    }

    @Test
    public void anEmailAlreadyRegisteredIsRefusedOnTheDetailsPage() {
        SignupActivity signup = verifyPhone(LandingSignInTest.openLandingFromStart(), "922222222");
        // The email belongs to a member the stub server already holds, so the server refuses it.
        fillDetails(signup, "amy@example.com", "Amy Two");
        signup.findViewById(R.id.sign_up_button).performClick();
        String title = signup.getString(R.string.LandingActivity_FacebookReg_EmailExist_Title);
        assertTrue(idleUntil(() -> LandingSignInTest.alertText().contains(title)));
        // The form stays visible so the member can change the email, and no token is saved.
        assertEquals(View.VISIBLE, signup.findViewById(R.id.signup_form).getVisibility());
        assertNull(TokenHelper.getSelected_TokenInfo(signup));
    }

    @Test
    public void missingDetailsAreListedWithoutAskingTheServer() {
        SignupActivity signup = verifyPhone(LandingSignInTest.openLandingFromStart(), "933333333");
        ((EditText) signup.findViewById(R.id.email)).setText("olga@example.com");
        ((EditText) signup.findViewById(R.id.name)).setText("Olga");
        signup.findViewById(R.id.sign_up_button).performClick();
        // The alert is read at once with no idling, because the check runs on the page before any
        // request.
        String alert = LandingSignInTest.alertText();
        // Each missing field is named through the general required-field message formatted with
        // that field's label; here birthday and gender, which were never set.
        assertTrue(alert, alert.contains(signup.getString(R.string.general_error_field_required_dynamic, signup.getString(R.string.profile_birthday))));
        assertTrue(alert, alert.contains(signup.getString(R.string.general_error_field_required_dynamic, signup.getString(R.string.profile_gender))));
        // The progress view stays hidden, showing that no request was started.
        assertEquals(View.GONE, signup.findViewById(R.id.signup_progress).getVisibility());
    }
}
