/*
 * Drives the signed-in member's own profile screen under Robolectric. It finds the left menu's row
 * that bears the member's name, taps it and builds the activity that tap started, then taps info
 * rows that start a picker activity, a calendar activity or a popup alert. The picker and calendar
 * are built from the very intent the row started and worked by hand. Their result code and result
 * intent are then handed back to the profile screen as an activity result, so these steps must run
 * in that order. Four tests then sign in as another member to check what the server now lists.
 */
package com.cysaro.android.profile;

import static com.cysaro.android.profile.MemberProfileTest.alertText;
import static com.cysaro.android.profile.MemberProfileTest.listed;
import static com.cysaro.android.profile.MemberProfileTest.screenText;
import static com.cysaro.android.profile.MemberProfileTest.tapAlertButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysaro.android.AppTestBase;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.bottomview.LeftMenuRecyclerView;
import com.cysaro.android.content.activity.member.Component.edit.CalendarActivity;
import com.cysaro.android.content.activity.member.Component.edit.TypeSelectionActivity;
import com.cysaro.android.content.activity.member.ViewProfile.SelfProfileActivity;
import com.cysaro.android.content.activity.rating.RatingListingActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.Member;

import et.android.library.customview.tindercard.SwipeFlingAdapterView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The own profile opened from the left menu; its info edited through the pickers and stored on the server. */
@Config(qualifiers = "h2000dp")
public class SelfProfileTest extends AppTestBase {

    /**
     * Depth-first search that returns v itself when it matches, else the first match among its
     * descendants in child order, or null if none. A non-ViewGroup ends the loop at once, because
     * the loop condition checks instanceof before reading children.
     */
    static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the left menu's row with that title (the profile header bears the member's name) and opens the screen it starts. */
    static Activity openFromLeftMenu(Activity main, String title) {
        LeftMenuRecyclerView menu = (LeftMenuRecyclerView) find(main.getWindow().getDecorView(), LeftMenuRecyclerView.class);
        // The loop does not break, so every row with that title is clicked. If none matches,
        // nothing is clicked. A null from find, when the window holds no LeftMenuRecyclerView,
        // fails here with a NullPointerException.
        for (int i = 0; i < menu.drawerItems.size(); i++) {
            if (!title.equals(menu.drawerItems.get(i).title)) continue;
            menu.scrollToPosition(i);
            // Running the main looper after the scroll lets the RecyclerView lay out the row, so
            // the view holder lookup below is not null.
            shadowOf(Looper.getMainLooper()).idle();
            menu.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        // Whatever the clicks started last is what gets built.
        return launchNext(main);
    }

    /** Builds and sets up the activity that the one given started last. */
    static Activity launchNext(Activity from) {
        // The class is resolved from the intent's component name. asSubclass throws
        // ClassCastException if it is not an Activity, and ClassNotFoundException is rethrown
        // unchecked, so callers need no throws clause.
        Intent next = nextStarted(from);
        try {
            return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Opens the profile from the menu row titled with the signed-in member's name, then waits
     * until the rating line appears, which shows the profile has loaded. The boolean from
     * idleUntil is not checked here.
     */
    static SelfProfileActivity openSelfProfile(Activity main) {
        SelfProfileActivity self = (SelfProfileActivity) openFromLeftMenu(main, AppGlobal.mMember().mName);
        idleUntil(() -> screenText(self).contains("members rated your profile"));
        return self;
    }

    /** Taps the info row titled so. */
    static void tapRow(Activity self, String title) {
        RecyclerView rows = self.findViewById(R.id.memberInfoRecyclerView);
        // Only children attached to the RecyclerView are searched, so the row must already be laid
        // out. The tall h2000dp screen set on the class lets more rows fit at once.
        for (int i = 0; i < rows.getChildCount(); i++) {
            // contentEquals compares against any CharSequence, so a styled or spanned title still
            // matches by its characters.
            if (title.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.tvTitle)).getText())) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        // Failing with the title makes a renamed or scrolled-away row easy to spot.
        throw new AssertionError("no row " + title);
    }

    /** Taps the info row titled so, and gives the picker's intent it starts. */
    static Intent tapInfoRow(Activity self, String title) {
        tapRow(self, title);
        return nextStarted(self);
    }

    /** Taps the rows of the picker with these labels (and submits a multiple choice), and hands its result back to the screen. */
    static void pick(Activity self, Intent picker, String... labels) {
        // The picker is built from the intent the row started, so it receives the same extras and
        // request.
        Activity types = launch(TypeSelectionActivity.class, picker).get();
        RecyclerView options = types.findViewById(R.id.type_recycler_view);
        for (String label : labels) {
            // The idle runs before each label's lookup, so it also covers the first label after
            // launch.
            shadowOf(Looper.getMainLooper()).idle();   // the rows are laid out again after each tap
            for (int i = 0; i < options.getChildCount(); i++) {
                // Every attached row with that label is clicked. In a multiple choice a tap
                // toggles: picking Cooking and Music over Cooking, Hiking gives Hiking, Music.
                if (label.contentEquals(((TextView) options.getChildAt(i).findViewById(R.id.tvTypeSelect)).getText())) options.getChildAt(i).performClick();
            }
        }
        // A single choice finishes the picker by itself after the tap. Only a picker still open
        // needs the submit button.
        if (!types.isFinishing()) types.findViewById(R.id.btnSubmit).performClick();
        // Delivers the picker's result code and intent to the profile screen as the result of the
        // request made with this intent.
        shadowOf(self).receiveResult(picker, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
    }

    /** Picks the date on the birthday calendar and confirms it, handing the result back. */
    static void pickDate(Activity self, Intent calendar, int year, int month, int day) {
        Activity dates = launch(CalendarActivity.class, calendar).get();
        CalendarView view = dates.findViewById(R.id.calendarView);
        // CalendarView keeps its change listener in a private field of its delegate, so the
        // listener is read through two reflective steps, mDelegate and then mOnDateChangeListener.
        CalendarView.OnDateChangeListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(view, "mDelegate"), "mOnDateChangeListener");
        // CalendarView months start at 0, so month - 1 turns the 1-based month into that form, for
        // example pickDate(..., 2000, 1, 5) passes 0. Calling the listener directly tells the
        // activity the day without moving the view's own date.
        listener.onSelectedDayChange(view, year, month - 1, day);
        // Selecting the confirm menu item is what makes the calendar set its result and finish.
        shadowOf(dates).clickMenuItem(R.id.action_confirm);
        shadowOf(self).receiveResult(calendar, shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());
    }

    /** The member as the server now lists him to another member. */
    static Member listedFor(String viewer, String member) {
        // Signs in as the viewer with the shared test password and reads the member's entry as
        // that viewer gets it.
        return listed(signIn(viewer, "secret123"), member);
    }

    @Test
    public void aChoiceMadeInTheTypePickerIsStoredAndOthersSeeIt() {
        SelfProfileActivity self = openSelfProfile(signIn("david@example.com", "secret123"));
        assertTrue(screenText(self).contains("Gemini"));   // the star sign's label, as others see it
        Intent picker = tapInfoRow(self, "Body type");
        // The typeName extra tells the picker which list of types to show.
        assertEquals("bodytype", picker.getStringExtra("typeName"));
        pick(self, picker, "Athletic");
        assertTrue(idleUntil(() -> screenText(self).contains("Athletic")));
        // Reading David through Amy's session checks that the value reached the server, not only
        // the screen.
        assertEquals("Athletic", listedFor("amy@example.com", "David").mBodyType);
    }

    @Test
    public void theRatingBoxOpensTheMembersLeftToRate() {
        SelfProfileActivity self = openSelfProfile(signIn("david@example.com", "secret123"));
        self.findViewById(R.id.llBottomRating).performClick();
        Intent listing = nextStarted(self);
        assertEquals(RatingListingActivity.class.getName(), listing.getComponent().getClassName());
        Activity rating = launch(RatingListingActivity.class, listing).get();
        assertTrue(idleUntil(() -> rating.findViewById(R.id.ry_bottomRating).isShown()));   // members left to rate
        assertFalse(rating.findViewById(R.id.tvEmpty).isShown());   // the empty text hides with its container
        View card = ((SwipeFlingAdapterView) rating.findViewById(R.id.frame)).getSelectedView();
        assertTrue(onScreen(card.findViewById(R.id.tvName)));   // whose card it is
    }

    @Test
    public void aMultipleChoiceIsStoredWithEveryLabel() {
        SelfProfileActivity self = openSelfProfile(signIn("david@example.com", "secret123"));
        pick(self, tapInfoRow(self, "Interests"), "Cooking", "Music");   // was Cooking, Hiking
        // Cooking was already chosen, so tapping it again drops it.
        assertTrue(idleUntil(() -> screenText(self).contains("Hiking, Music")));
        assertEquals("Hiking, Music", listedFor("amy@example.com", "David").mInterest);
    }

    @Test
    public void aBirthdayPickedOnTheCalendarIsStoredAndTheAgeFollows() {
        SelfProfileActivity self = openSelfProfile(signIn("david@example.com", "secret123"));
        Intent calendar = tapInfoRow(self, "Birthday");
        // The calendar is opened with the stored birthday as its starting value.
        assertEquals("1990-06-21", calendar.getStringExtra("typeVal"));
        pickDate(self, calendar, 2000, 1, 5);
        assertTrue(idleUntil(() -> screenText(self).contains("2000-01-05")));
        // The age is not hard-coded because it depends on today's date. The test instead requires
        // the age the app now holds to match the one the server lists.
        String age = AppGlobal.mMember().mAge;
        assertEquals(age, listedFor("amy@example.com", "David").mAge);
    }

    @Test
    public void aBirthdayUnderEighteenIsRefusedWithTheServersMessage() {
        SelfProfileActivity self = openSelfProfile(signIn("david@example.com", "secret123"));
        pickDate(self, tapInfoRow(self, "Birthday"), 2015, 3, 1);
        assertTrue(idleUntil(() -> alertText().contains("You must be 18 or older.")));
        // The refused date must not appear on the screen.
        assertFalse(screenText(self).contains("2015-03-01"));
        // The progress view must be hidden again after the failed upload.
        assertEquals(View.GONE, self.findViewById(R.id.upload_progress).getVisibility());
    }

    @Test
    public void aTextTypedInTheAlertIsStoredAsTheIntroduction() {
        SelfProfileActivity self = openSelfProfile(signIn("david@example.com", "secret123"));
        tapRow(self, "About me");
        // This row opens a popup alert instead of starting an activity, so the field is found in
        // the application's latest popup window.
        PopupWindow alert = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText text = (EditText) find(alert.getContentView(), EditText.class);
        assertEquals("Engineer, cook, runner.", text.getText().toString());
        // The trailing space typed here is expected to be gone both from the screen and from the
        // stored introduction.
        text.setText("Cook and runner. ");
        tapAlertButton(R.string.general_confirm);
        assertTrue(idleUntil(() -> screenText(self).contains("Cook and runner.")));
        assertEquals("Cook and runner.", listedFor("amy@example.com", "David").mInfo);
    }
}
