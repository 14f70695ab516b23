/*
 * Robolectric tests of the landing page's sign-in and forgot-password flows, run against the stub
 * API server, plus one layout check of alerts laid out side by side. Alerts are read from the
 * latest popup window the shadow application records: alertText flattens every text of its content
 * view through texts, and tapAlertButton finds a button in llButtons by its label.
 * openLandingFromStart clears the saved token and follows the splash screen's started intent to
 * the landing page, so each test starts signed out. signInOnLanding instead launches the landing
 * page directly and returns the main screen's intent without building that screen.
 */
package com.cysaro.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cysaro.android.AppTestBase;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.bottomview.MainContentActivity;
import com.cysaro.android.content.activity.main.LandingActivity;
import com.cysaro.android.content.activity.main.SplashActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.framework.alertview.AppAlertViewVertical;

import et.android.library.connection.authorization.TokenHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

/** Sign in on the landing page with email and password; a refused sign-in; forgot password. */
public class LandingSignInTest extends AppTestBase {

    /** The text of every view of the alert (AppAlertView) shown last, or "" when none is showing. */
    static String alertText() {
        // The latest popup may already be dismissed, so only one that is still showing counts; a
        // closed alert reads as "".
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null || !popup.isShowing() ? "" : texts(popup.getContentView());
    }

    private static String texts(View view) {
        // Depth first, each view's own text before its children's, one per line: a group holding a
        // TextView "A" and a Button "OK" gives "A\nOK\n", since buttons and edit fields are
        // TextViews too.
        StringBuilder sb = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        // The instanceof test is part of the loop condition, so a view that is not a group ends
        // the loop at once with only its own text.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Taps the button of the alert shown last whose text is the string res. */
    public static void tapAlertButton(int res) {
        // Always targets the newest popup; when an older alert must be tapped after another has
        // opened, the overload taking the popup is needed.
        tapAlertButton(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(), res);
    }

    /** The landing page as the app's start opens it, with no token. */
    static LandingActivity openLandingFromStart() {
        // With no saved token the start sees no signed-in member, and the assertion below requires
        // the splash screen to route to the landing page.
        TokenHelper.ClearSavedToken(RuntimeEnvironment.getApplication());
        Activity splash = launch(SplashActivity.class, new Intent()).get();
        // The intent the splash screen started is relaunched as it is, so the landing page gets
        // the same extras the app passed.
        Intent next = nextStarted(splash);
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        return launch(LandingActivity.class, next).get();
    }

    /** Signs a member in on the landing page and gives the intent of the main screen (not built). */
    static Intent signInOnLanding(String email, String password) {
        // Skips the splash screen, so any token still saved plays no part in routing here.
        LandingActivity landing = launch(LandingActivity.class, new Intent()).get();
        typeSignIn(landing, email, password);
        // The main screen is started by the application after sign-in, so the intent is taken from
        // the application's queue rather than from the activity.
        Intent next = nextStartedByApp();
        assertEquals(MainContentActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void aMemberSignsInFromTheAppsStartAndReachesTheMainScreen() {
        LandingActivity landing = openLandingFromStart();
        // The terms button must be visible on the form before anything is typed.
        assertTrue(onScreen(landing.findViewById(R.id.tvTermsButton)));
        typeSignIn(landing, "amy@example.com", "secret123");
        Intent next = nextStartedByApp();
        assertEquals(MainContentActivity.class.getName(), next.getComponent().getClassName());
        // A successful sign-in leaves a saved token, sets the global member to the typed email,
        // and finishes the landing page.
        assertNotNull(TokenHelper.getSelected_TokenInfo(landing));
        assertEquals("amy@example.com", AppGlobal.mMember().mEmail);
        assertTrue(landing.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServersErrorAndGivesTheFormBack() {
        LandingActivity landing = openLandingFromStart();
        typeSignIn(landing, "amy@example.com", "wrong-password");
        // The refusal comes back asynchronously, so the test idles until the alert shows the
        // server's own wording.
        assertTrue(idleUntil(() -> alertText().contains("The email or password is incorrect.")));
        // After the refusal the form is visible again, no screen was started and no token was
        // saved.
        assertEquals(View.VISIBLE, landing.findViewById(R.id.landing_form).getVisibility());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(TokenHelper.getSelected_TokenInfo(landing));
    }

    @Test
    public void anEmptyPasswordIsRefusedOnTheFormWithoutAsking() {
        LandingActivity landing = openLandingFromStart();
        typeSignIn(landing, "amy@example.com", "");
        // A blank password sets an error on the password field itself.
        assertNotNull(((EditText) landing.findViewById(R.id.password)).getError());
        assertEquals(View.VISIBLE, landing.findViewById(R.id.landing_form).getVisibility());
    }

    @Test
    public void forgotPasswordMailsAResetCodeAndShowsTheServersMessage() {
        LandingActivity landing = openLandingFromStart();
        // The forgot-password link opens an alert whose text area holds an edit field for the
        // address.
        landing.findViewById(R.id.tvForgotPassword).performClick();
        popupEditText().setText("bella@example.com");
        tapAlertButton(R.string.general_confirm);
        assertTrue(idleUntil(() -> alertText().contains("A password reset code has been sent to bella@example.com.")));
        // The stub server recorded a reset code for the address, so the request really reached it.
        assertNotNull(ApiServer.mailCode("bella@example.com"));
    }

    @Test
    public void forgotPasswordRefusesAMalformedAddressAndAnUnknownOne() {
        LandingActivity landing = openLandingFromStart();
        landing.findViewById(R.id.tvForgotPassword).performClick();
        // Kept before any other alert opens, because the validation alert then becomes the latest
        // popup and the form must still be reached.
        PopupWindow form = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popupEditText().setText("not-an-address");
        tapAlertButton(R.string.general_confirm);
        // The helper keeps the form open and shows why; nothing is sent.
        assertTrue(form.isShowing());
        assertTrue(alertText().contains(landing.getString(R.string.base_string_invalid_email)));
        // Closes the validation alert by its own button, leaving the form as the alert to type
        // into again.
        tapAlertButton(R.string.LandingActivity_FacebookReg_Confirm);

        // The form is passed explicitly because the latest popup is no longer the form.
        popupEditText(form).setText("nobody@example.com");
        tapAlertButton(form, R.string.general_confirm);
        assertTrue(idleUntil(() -> alertText().contains("No account uses this email address.")));
    }

    @Test
    public void anAlertLaidOutSideBySideGivesEachOfItsMessagesRoom() {
        LandingActivity landing = openLandingFromStart();
        // Both alert classes are tried in horizontal mode with two messages each.
        AppAlertView alert = new AppAlertView(landing);
        alert.setHorizontal(true);
        alert.addMessage("Left").addMessage("Right").show(landing.findViewById(android.R.id.content));
        AppAlertViewVertical vertical = new AppAlertViewVertical(landing);
        vertical.setHorizontal(true);
        vertical.addMessage("Left").addMessage("Right").show(landing.findViewById(android.R.id.content));
        for (PopupWindow popup : new PopupWindow[]{alert, vertical}) {
            ViewGroup texts = popup.getContentView().findViewById(R.id.llTextViews);
            // Widths are only set once layout has run, so the test waits until no layout is
            // pending.
            idleUntil(() -> !texts.isLayoutRequested());
            // Each message view must have a width above zero; a zero width would mean a
            // side-by-side message got no room.
            for (int i = 0; i < texts.getChildCount(); i++) assertTrue(texts.getChildAt(i).getWidth() > 0);
        }
    }

    private static EditText popupEditText() {
        return popupEditText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    private static EditText popupEditText(PopupWindow popup) {
        // Only direct children of llTextViews are searched, and the first EditText found is
        // returned; an alert without one fails the test.
        ViewGroup texts = popup.getContentView().findViewById(R.id.llTextViews);
        for (int i = 0; i < texts.getChildCount(); i++) {
            if (texts.getChildAt(i) instanceof EditText) return (EditText) texts.getChildAt(i);
        }
        throw new AssertionError("no text field in the alert");
    }

    public static void tapAlertButton(PopupWindow popup, int res) {
        ViewGroup buttons = popup.getContentView().findViewById(R.id.llButtons);
        // The label is resolved through the popup's own context and compared with contentEquals,
        // because a button's text is a CharSequence rather than a String.
        String label = popup.getContentView().getContext().getString(res);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (buttons.getChildAt(i) instanceof Button && label.contentEquals(((Button) buttons.getChildAt(i)).getText())) {
                buttons.getChildAt(i).performClick();
                return;
            }
        }
        // The failure message lists every text of the popup, to show what was on screen instead.
        throw new AssertionError("no button " + label + " in " + texts(popup.getContentView()));
    }
}
