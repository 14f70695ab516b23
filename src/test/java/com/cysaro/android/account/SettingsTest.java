/*
 * Drives the settings screen after a sign-in on the landing page, then checks both what the screen
 * shows and what the server holds afterwards. The tests cover logout, the app password being set,
 * checked at start and removed, the account being stopped or removed, notification intervals, and
 * a cancelled link-up. Server state is read back either by signing in again or by calling the API
 * directly with a token.
 */
package com.cysaro.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cysaro.android.AppTestBase;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.bottomview.MainContentActivity;
import com.cysaro.android.content.activity.main.LandingActivity;
import com.cysaro.android.content.activity.main.SplashActivity;
import com.cysaro.android.content.activity.linkupAcc.LinkUpAccountActivity;
import com.cysaro.android.content.activity.setting.ChangeStatusActivity;
import com.cysaro.android.content.activity.setting.EnableAppPasswordActivity;
import com.cysaro.android.content.activity.setting.SettingsActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.Pref;
import com.cysaro.android.main.MainScreenTest;
import com.cysaro.android.profile.MemberProfileTest;

import et.android.library.connection.authorization.TokenHelper;
import et.android.library.connection.authorization.TokenInfo;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings (app password, account status, notification settings, link-up, remove account, logout). */
public class SettingsTest extends AppTestBase {

    /** Signs amy in on the landing page and opens settings as the main screen's menu does (the main screen itself is not built). */
    static ActivityController<SettingsActivity> openSettings() {
        // signInOnLanding leaves amy's token and member data saved; the main-screen intent it
        // returns is dropped, so settings is built without a main screen.
        LandingSignInTest.signInOnLanding("amy@example.com", "secret123");
        return launch(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
    }

    /** The HTTP status the server answers an authenticated call with, for this access token. */
    static int statusWithToken(String accessToken) throws Exception {
        // Posts to ValidateUserToken with no body; callers read only the status code, where 401
        // means the server refuses the token.
        HttpURLConnection c = (HttpURLConnection) new URL(AppGlobal.Server_Api + "/api/Account/ValidateUserToken").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "bearer " + accessToken);
        return c.getResponseCode();
    }

    @Test
    public void logOutEndsTheSessionOnTheServerAndReturnsToTheLandingPage() throws Exception {
        // The main screen is built from the intent the sign-in returns, so it holds amy's lists
        // when settings opens over it.
        ActivityController<MainContentActivity> amy = launch(MainContentActivity.class, LandingSignInTest.signInOnLanding("amy@example.com", "secret123"));
        nextStartedByApp();   // the daily promote popup of her sign-in, left unopened
        // Waiting for Eric ensures amy's lists are loaded, which gives meaning to the later check
        // that david does not see him.
        assertTrue(idleUntil(() -> MainScreenTest.text(amy.get().getWindow().getDecorView()).contains("Eric")));
        SettingsActivity settings = launch(SettingsActivity.class, new Intent(amy.get(), SettingsActivity.class)).get();
        TokenInfo token = TokenHelper.getSelected_TokenInfo(settings);
        // tvOtherContent_5 is the logout row; tapping confirm in its alert carries the logout out.
        settings.findViewById(R.id.tvOtherContent_5).performClick();
        LandingSignInTest.tapAlertButton(R.string.general_confirm);

        Intent splash = nextStarted(settings);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertNull(TokenHelper.getSelected_TokenInfo(settings));
        // The server call can finish after the screen has moved on, so the test idles until the
        // old token is answered with 401.
        assertTrue(idleUntil(() -> {
            try {
                return statusWithToken(token.mAccessToken) == 401;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }));
        // The restart does not take the server's sign-in back: it stops on the landing page.
        amy.pause().stop().destroy();
        Intent next = nextStarted(launch(SplashActivity.class, splash).get());
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        // The next member sees lists of their own, not amy's.
        LandingActivity landing = launch(LandingActivity.class, next).get();
        typeSignIn(landing, "david@example.com", "secret123");
        MainContentActivity david = launch(MainContentActivity.class, nextStarted(landing)).get();
        // The wait on Amy shows that david's lists have loaded before Eric's absence is checked;
        // without it, the next assertion could pass on an empty screen.
        assertTrue(idleUntil(() -> MainScreenTest.text(david.getWindow().getDecorView()).contains("Amy")));
        assertFalse(MainScreenTest.text(david.getWindow().getDecorView()).contains("Eric"));
    }

    @Test
    public void anAppPasswordIsTypedTwiceToBeSetAndAMismatchSetsNone() {
        ActivityController<SettingsActivity> settings = openSettings();
        // tvOtherContent_1 is the app password row; with no password saved, it opens the keypad to
        // set one.
        settings.get().findViewById(R.id.tvOtherContent_1).performClick();
        EnableAppPasswordActivity keypad = launch(EnableAppPasswordActivity.class, nextStarted(settings.get())).get();
        // Eight digits make two four-digit entries: 1234 then 5678 do not match, while 2468 twice
        // sets the code.
        SignUpTest.tapDigits(keypad, "12345678");
        assertEquals(keypad.getString(R.string.account_app_password_mismatch), text(keypad, R.id.tvSubTitle));
        SignUpTest.tapDigits(keypad, "24682468");
        assertTrue(keypad.isFinishing());
        assertEquals("2468", Pref.getStringPref(keypad, "app_pass"));
        // Pausing and resuming lets settings read the saved password again before the row is
        // checked.
        settings.pause().resume();
        assertTrue(text(settings.get(), R.id.tvOtherContent_1).endsWith(keypad.getString(R.string.account_on)));
    }

    @Test
    public void theNextStartIsLockedUntilTheAppPasswordIsTyped() {
        // With no saved token but a saved app password, the splash screen must start the lock
        // keypad first.
        TokenHelper.ClearSavedToken(RuntimeEnvironment.getApplication());
        Pref.setPref(RuntimeEnvironment.getApplication(), "app_pass", "2468");
        Activity splash = launch(SplashActivity.class, new Intent()).get();
        Intent lock = nextStarted(splash);
        assertEquals(EnableAppPasswordActivity.class.getName(), lock.getComponent().getClassName());
        EnableAppPasswordActivity keypad = launch(EnableAppPasswordActivity.class, lock).get();
        // Start-up goes on behind the lock and leaves the landing page to it.
        assertTrue(idleUntil(() -> EnableAppPasswordActivity.gotoLadning));
        // 1111 is not the saved code, so the keypad stays open with the wrong-password text; 2468
        // unlocks it and goes on to the landing page.
        SignUpTest.tapDigits(keypad, "1111");
        assertEquals(keypad.getString(R.string.account_app_password_wrong), text(keypad, R.id.tvSubTitle));
        SignUpTest.tapDigits(keypad, "2468");
        assertEquals(LandingActivity.class.getName(), nextStarted(keypad).getComponent().getClassName());
        assertTrue(keypad.isFinishing());
    }

    @Test
    public void theAppPasswordIsRemovedOnlyWithTheRightCode() {
        SettingsActivity settings = openSettings().get();
        // Saving a password before the tap makes the same row open the keypad for removal instead
        // of for setting.
        Pref.setPref(settings, "app_pass", "2468");
        settings.findViewById(R.id.tvOtherContent_1).performClick();
        EnableAppPasswordActivity keypad = launch(EnableAppPasswordActivity.class, nextStarted(settings)).get();
        // A wrong code leaves the saved password as it was; only 2468 clears it to the empty
        // string.
        SignUpTest.tapDigits(keypad, "1357");
        assertEquals("2468", Pref.getStringPref(keypad, "app_pass"));
        SignUpTest.tapDigits(keypad, "2468");
        assertTrue(keypad.isFinishing());
        assertEquals("", Pref.getStringPref(keypad, "app_pass"));
    }

    @Test
    public void stoppingTheAccountIsStoredOnTheServerAndHidesIt() {
        SettingsActivity settings = openSettings().get();
        settings.findViewById(R.id.tvOtherContent_2).performClick();
        ChangeStatusActivity status = launch(ChangeStatusActivity.class, nextStarted(settings)).get();
        status.findViewById(R.id.btnStop).performClick();
        String stopped = status.getString(R.string.account_status_stopped);
        // The subtitle changes only once the server answers, hence the wait; afterwards the same
        // button offers to resume.
        assertTrue(idleUntil(() -> stopped.equals(text(status, R.id.tvSubTitle))));
        assertEquals(status.getString(R.string.account_status_resume), text(status, R.id.btnStop));
        // Signing in again reloads amy's member data from the server, so mAccActive reflects what
        // the server stored.
        openSettings();
        assertFalse(AppGlobal.mMember().mAccActive);
        // Other members no longer find her.
        Activity david = signIn("david@example.com", "secret123");
        assertNotNull(MemberProfileTest.listed(david, "Bella"));
        assertNull(MemberProfileTest.listed(david, "Amy"));
    }

    @Test
    public void aRemovedAccountIsLoggedOutAndCanNoLongerSignIn() {
        SettingsActivity settings = openSettings().get();
        settings.findViewById(R.id.tvOtherContent_2).performClick();
        ChangeStatusActivity status = launch(ChangeStatusActivity.class, nextStarted(settings)).get();
        // btnDelete asks for confirmation in a dialog, whose tvConfirm carries the removal out.
        status.findViewById(R.id.btnDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertEquals(SplashActivity.class.getName(), nextStarted(status).getComponent().getClassName());
        assertNull(TokenHelper.getSelected_TokenInfo(status));

        LandingActivity landing = launch(LandingActivity.class, new Intent()).get();
        typeSignIn(landing, "amy@example.com", "secret123");
        // The removed account now fails sign-in with the server's wrong-credentials message.
        assertTrue(idleUntil(() -> LandingSignInTest.alertText().contains("The email or password is incorrect.")));
    }

    @Test
    public void aNotificationIntervalIsStoredOnTheServer() {
        SettingsActivity settings = openSettings().get();
        // tvNotiContent_1 opens a picker; its typeName extra is peeked here, before answerPicker
        // takes the intent.
        settings.findViewById(R.id.tvNotiContent_1).performClick();
        assertEquals("appnotifymsginterval", shadowOf(settings).peekNextStartedActivity().getStringExtra("typeName"));
        // The picker hands back the shown text and a key; the key, 30, is what is expected to land
        // in mReceiveEmailNotifyInterval.
        answerPicker(settings, "Every 30 minutes", "30");
        assertTrue(idleUntil(() -> AppGlobal.mMember().mReceiveEmailNotifyInterval == 30));
        assertTrue(settings.findViewById(R.id.tvNotiContent_4).isShown());
        settings.findViewById(R.id.tvNotiContent_4).performClick();
        answerPicker(settings, "Every hour", "60");
        assertTrue(idleUntil(() -> AppGlobal.mMember().mReceiveBrowseNotifyInterval == 60));
        settings.findViewById(R.id.rlEmailHeader).performClick();   // a header folds its own section's rows
        assertFalse(settings.findViewById(R.id.tvEmailContent_1).isShown());
        assertTrue(settings.findViewById(R.id.tvNotiContent_1).isShown());
        // A new sign-in fetches the member again, so both intervals are read back from the server.
        openSettings();
        assertEquals(30, AppGlobal.mMember().mReceiveEmailNotifyInterval);
        assertEquals(60, AppGlobal.mMember().mReceiveBrowseNotifyInterval);
    }

    @Test
    public void linkUpOffersTheServersMethodsAndACancelledSignInLinksNothing() {
        SettingsActivity settings = openSettings().get();
        settings.findViewById(R.id.tvOtherContent_3).performClick();
        LinkUpAccountActivity linkUp = launch(LinkUpAccountActivity.class, nextStarted(settings)).get();
        assertEquals("Link your account", text(linkUp, R.id.popup_header));
        // The rows follow the sign-in methods the server offers: Google's row shows and Apple's is
        // gone.
        assertEquals(View.VISIBLE, linkUp.findViewById(R.id.layout_linkup_google).getVisibility());
        assertEquals(View.GONE, linkUp.findViewById(R.id.layout_linkup_apple).getVisibility());

        linkUp.findViewById(R.id.layout_linkup_google).performClick();
        Intent google = nextStarted(linkUp);
        // Handing back RESULT_CANCELED for the Google sign-in keeps the link-up screen open and
        // shows a toast instead of linking.
        shadowOf(linkUp).receiveResult(google, Activity.RESULT_CANCELED, null);
        assertFalse(linkUp.isFinishing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    /** Hands the picker's answer back as Android does: none for a negative request code, which it takes as a plain start. */
    private static void answerPicker(Activity screen, String value, String key) {
        Intent picker = nextStarted(screen);
        if (shadowOf(screen).getNextStartedActivityForResult().requestCode >= 0) {
            shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("typeVal", value).putExtra("typeKey", key));
        }
    }

    private static String text(Activity screen, int id) {
        // The view is cast to TextView, so id must name a TextView or a subclass such as a Button.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
