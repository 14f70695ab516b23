/*
 * Tests for changing the email address and the password from settings, with results checked
 * against the stub ApiServer. openFromSettings signs david in, opens settings through the left
 * menu, taps a row, and launches the screen that row starts. typeNewEmail and typePasswords build
 * on it: they fill the fields and tap the toolbar action. Each test then waits for the server's
 * alert and checks the stored member, the mail code or a repeat sign-in, and whether the action
 * stays enabled after a refusal. reachedByTap checks that a field receives a touch at its centre
 * rather than a view laid over it.
 */
package com.cysaro.android.profile;

import static com.cysaro.android.profile.MemberProfileTest.alertText;
import static com.cysaro.android.profile.MemberProfileTest.tapAlertButton;
import static com.cysaro.android.profile.SelfProfileTest.launchNext;
import static com.cysaro.android.profile.SelfProfileTest.openFromLeftMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.cysaro.android.AppTestBase;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.bottomview.MainContentActivity;
import com.cysaro.android.content.global.AppGlobal;

import org.junit.Test;

import stubserver.ApiServer;

/** Change email and change password (both from the settings), stored on the server. */
public class AccountEditTest extends AppTestBase {

    /** The screen that a row of david's settings, opened from the left menu, starts. */
    static Activity openFromSettings(int rowId) {
        Activity main = signIn("david@example.com", "secret123");
        Activity settings = openFromLeftMenu(main, main.getString(R.string.main_menu_settings));
        // The row's click starts the next screen, and launchNext brings it up so the caller gets a
        // live activity.
        settings.findViewById(rowId).performClick();
        return launchNext(settings);
    }

    /** The email screen as the settings' "change email" row opens it, with both fields typed. */
    static Activity typeNewEmail(String email, String confirm) {
        // The tvEmailContent_1 row opens the change-email screen; the password test uses
        // tvEmailContent_3.
        Activity change = openFromSettings(R.id.tvEmailContent_1);
        // The confirmation field must not be covered by another view, or a member could not type
        // in it.
        assertTrue(reachedByTap(change.findViewById(R.id.txtConfirmEmail)));
        ((EditText) change.findViewById(R.id.txtEmail)).setText(email);
        ((EditText) change.findViewById(R.id.txtConfirmEmail)).setText(confirm);
        // Saving is a toolbar menu action, so it is triggered through the shadow activity rather
        // than by a view click.
        shadowOf(change).clickMenuItem(R.id.action_save);
        return change;
    }

    /** Whether a finger pressed and lifted at the view's centre reaches that view, and not one laid over it. */
    static boolean reachedByTap(View view) {
        // A one-element array lets the lambda set a flag that the method reads after the events
        // are sent.
        boolean[] reached = {false};
        view.setOnTouchListener((v, e) -> {
            reached[0] = true;
            // Returning false leaves the event unconsumed, so the view's own touch handling still
            // runs after the flag is set.
            return false;
        });
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates. For example, a view at (100, 200) that is 300 wide and
        // 40 high is tapped at (250, 220).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // The events enter at the root view, so ordinary dispatch decides which view gets them; a
        // view on top that takes the press keeps the listener from running.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // The listener is removed so later taps on the field are not recorded.
        view.setOnTouchListener(null);
        return reached[0];
    }

    static Activity typePasswords(String old, String neu, String confirm) {
        Activity change = openFromSettings(R.id.tvEmailContent_3);
        // The three password fields must stand in the order old, new, confirm.
        assertTrue(standInOrder(change.findViewById(R.id.oldPassword), change.findViewById(R.id.newPassword), change.findViewById(R.id.confirmPassword)));
        ((EditText) change.findViewById(R.id.oldPassword)).setText(old);
        ((EditText) change.findViewById(R.id.newPassword)).setText(neu);
        ((EditText) change.findViewById(R.id.confirmPassword)).setText(confirm);
        shadowOf(change).clickMenuItem(R.id.action_confirm);
        return change;
    }

    static MenuItem menuItem(Activity screen, int id) {
        // The item is looked up on the toolbar's menu so tests can check whether the action is
        // still enabled after a refusal.
        return ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    @Test
    public void aNewEmailIsStoredAndItsConfirmationCodeMailedToIt() {
        Activity change = typeNewEmail("dave@example.com", "dave@example.com");
        assertTrue(idleUntil(() -> alertText().contains("A confirmation code has been sent to dave@example.com.")));
        tapAlertButton(R.string.general_confirm);
        // Confirming the alert ends the screen with RESULT_OK, and the signed-in member already
        // carries the new address.
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        assertEquals("dave@example.com", AppGlobal.mMember().mEmail);
        // The stub server has recorded a code for the new address.
        assertNotNull(ApiServer.mailCode("dave@example.com"));
    }

    @Test
    public void aConfirmationThatDiffersStopsBeforeTheServer() {
        Activity change = typeNewEmail("dave@example.com", "dave@example.org");
        // A mismatch is caught on the device and shown as an error on the confirmation field.
        assertEquals(change.getString(R.string.change_email_error_mismatch), ((EditText) change.findViewById(R.id.txtConfirmEmail)).getError().toString());
        // The condition never holds and the result is ignored; the call only makes the test wait
        // before it checks that no code was mailed.
        idleUntil(() -> false);
        assertNull(ApiServer.mailCode("dave@example.com"));
    }

    @Test
    public void anEmailOfAnotherMemberIsRefusedWithTheServersMessage() {
        Activity change = typeNewEmail("bella@example.com", "bella@example.com");
        assertTrue(idleUntil(() -> alertText().contains("This email address is already registered.")));
        // After the server refuses, save stays enabled so the member can enter another address,
        // and the stored email is still the old one.
        assertTrue(menuItem(change, R.id.action_save).isEnabled());
        assertEquals("david@example.com", AppGlobal.mMember().mEmail);
    }

    @Test
    public void aChangedPasswordIsStoredAndSignsInNextTime() {
        typePasswords("secret123", "newsecret9", "newsecret9");
        assertTrue(idleUntil(() -> alertText().contains("Your password has been changed.")));
        // Signing in with the new password reaches the main screen, which shows that the server
        // stored it.
        assertEquals(MainContentActivity.class, signIn("david@example.com", "newsecret9").getClass());
    }

    @Test
    public void aWrongCurrentPasswordIsRefusedAndConfirmCanBeTappedAgain() {
        Activity change = typePasswords("guess", "newsecret9", "newsecret9");
        assertTrue(idleUntil(() -> alertText().contains("The current password is incorrect.")));
        // After a refusal, the confirm action is enabled again.
        assertTrue(menuItem(change, R.id.action_confirm).isEnabled());
    }
}
