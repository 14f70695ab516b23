/*
 * Tests for another member's profile, backed by a seeded stub server, together with helpers that
 * other profile tests import. texts and screenText flatten the visible text of a screen, and
 * alertText and tapAlertButton read and press the app's alert, which shows in a PopupWindow.
 * listed reloads the shared hot list and picks a member by name. openProfile launches the profile
 * the way a tap on a card does and waits for the server's details. The tests cover the shown info
 * and photos, likes that persist and a mutual like that opens a chat, report and not-suitable
 * blocking, joining a dating, and a member the server no longer knows.
 */
package com.cysaro.android.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cysaro.android.AppTestBase;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.chat.ChatDetailActivity;
import com.cysaro.android.content.activity.member.ViewProfile.MemberProfileActivity;
import com.cysaro.android.content.module.DataObject;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.request.DataLoader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A member's profile (info, photos, dating, like, report) opened from the main screen's cards. */
public class MemberProfileTest extends AppTestBase {

    /** The text of every shown TextView under the view, one a line. */
    static String texts(View view) {
        // The walk is depth first with a parent's text before its children's. isShown requires
        // every ancestor to be visible too, and buttons count because they are TextViews. For
        // example, a layout holding a title and a hidden note yields only "title\n".
        StringBuilder sb = new StringBuilder(view instanceof TextView && view.isShown() ? ((TextView) view).getText() + "\n" : "");
        // The instanceof check sits in the loop condition, so for a plain view the loop never
        // runs.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        return sb.toString();
    }

    static String screenText(Activity a) {
        // Only the activity's content view is read, so an alert in its own popup window never
        // leaks into screen text.
        return texts(a.findViewById(android.R.id.content));
    }

    /** The text of the alert (AppAlertView) shown last, or "" when none is showing. */
    static String alertText() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A popup that has been dismissed gives "", so a closed alert cannot satisfy a later wait.
        return popup == null || !popup.isShowing() ? "" : texts(popup.getContentView());
    }

    /** Taps the button of the alert shown last whose text is the string res. */
    static void tapAlertButton(int res) {
        // At least one popup must have been shown; the method does not check for null.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup buttons = popup.getContentView().findViewById(R.id.llButtons);
        String label = popup.getContentView().getContext().getString(res);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            // The first Button in llButtons whose text equals the resolved string is clicked.
            // Other child views of llButtons are skipped.
            if (buttons.getChildAt(i) instanceof Button && label.contentEquals(((Button) buttons.getChildAt(i)).getText())) {
                buttons.getChildAt(i).performClick();
                return;
            }
        }
        // The failure message lists the alert's whole text, so the test report shows which buttons
        // were there.
        throw new AssertionError("no button " + label + " in " + texts(popup.getContentView()));
    }

    /** The member of that name on the main screen's hot list, as the signed-in member sees it. */
    public static Member listed(Activity main, String name) {
        DataLoader loader = DataLoader.SharedLoader(main);
        loader.reloadDataWithKey(main, "MemberListing_Hotmember");   // the loader outlives a test; the server is seeded anew
        // The wait ends only once the entry exists and reports itself loaded, because the reload
        // replaces or refills it asynchronously.
        idleUntil(() -> loader.getDataWithKey("MemberListing_Hotmember") != null && loader.getDataWithKey("MemberListing_Hotmember").mIsLoaded);
        // Entries are matched on mName and the first match is returned; null means no listed
        // member has that name. Every entry is cast to Member.
        for (Object o : loader.getDataWithKey("MemberListing_Hotmember").mListingData) if (name.equals(((Member) o).mName)) return (Member) o;
        return null;
    }

    /** Opens the member's profile as a tap on her card does (YesNoFragment), and waits for the server's profile. */
    public static MemberProfileActivity openProfile(Activity main, Member member) {
        // The member is handed over before launch, matching what a card tap does; the intent only
        // carries keys and photo URLs.
        MemberProfileActivity.setTempMemberData(member);
        Intent intent = new Intent(main, MemberProfileActivity.class);
        intent.putExtra("randomKey", member.mRandomKey);
        intent.putExtra("userKey", member.mPkey);
        intent.putExtra("preloadPhotoUrlList", member.photos);
        MemberProfileActivity profile = launch(MemberProfileActivity.class, intent).get();
        // The screen counts as loaded once "Star sign" shows and the loading text is gone. The
        // result is not asserted, because the tests' own checks fail if loading never finished.
        idleUntil(() -> screenText(profile).contains("Star sign") && !screenText(profile).contains(profile.getString(R.string.profile_loading)));
        return profile;
    }

    static int heart(Activity profile) {
        // The heart's state is read from the resource its drawable was created from: empty or
        // filled.
        return shadowOf(((ImageView) profile.findViewById(R.id.ivLike)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aMembersProfileShowsTheServersInfoPhotosAndLatestDating() {
        Activity main = signIn("david@example.com", "secret123");
        MemberProfileActivity profile = openProfile(main, listed(main, "Amy"));
        String screen = screenText(profile);
        // The screen text is the assertion's message, so a failure prints what the screen did
        // show.
        assertTrue(screen, screen.contains("Education") && screen.contains("Aries") && screen.contains("Hiking, Travel"));
        assertTrue(screen, screen.contains("Coffee this weekend?"));
        // her two public photos; the private one stays out
        assertEquals(2, ((ViewPager) profile.findViewById(R.id.VPMemberPhoto)).getAdapter().getCount());
        // her photos and details lie on the screen, beside the profile's buttons
        assertTrue(onScreen(profile.findViewById(R.id.profile_scroll_view)));
    }

    @Test
    public void aLikeIsStoredAndTheFilledHeartComesBackOnTheNextVisit() {
        Activity main = signIn("david@example.com", "secret123");
        Member bella = listed(main, "Bella");
        MemberProfileActivity profile = openProfile(main, bella);
        assertEquals(R.drawable.ic_like_cysaro, heart(profile));
        profile.findViewById(R.id.ivLike).performClick();
        assertTrue(idleUntil(() -> heart(profile) == R.drawable.ic_liked_cysaro));
        // The cached member is cleared and her liked flag reset, so a filled heart on the second
        // visit can only come from the server.
        MemberProfileActivity.clearTempMemberData();
        bella.mIsLiked = false;
        assertEquals(R.drawable.ic_liked_cysaro, heart(openProfile(main, bella)));
    }

    @Test
    public void likingAMemberWhoLikedMeOpensOurChat() {
        Activity main = signIn("david@example.com", "secret123");
        MemberProfileActivity profile = openProfile(main, listed(main, "Amy"));
        profile.findViewById(R.id.ivLike).performClick();
        // The loop skips any other started intents until it reaches the chat. If none is found it
        // ends on null, and the next line fails.
        Intent chat;   // the matched-members popup opens too
        do chat = nextStartedByApp(); while (chat != null && !ChatDetailActivity.class.getName().equals(chat.getComponent().getClassName()));
        assertEquals("Amy", chat.getStringExtra("memberName"));
    }

    @Test
    public void aReportWithAReasonBlocksTheMemberAndClosesTheProfile() {
        Activity main = signIn("david@example.com", "secret123");
        Member amy = listed(main, "Amy");
        MemberProfileActivity profile = openProfile(main, amy);
        profile.findViewById(R.id.ivOptions).performClick();
        profile.findViewById(R.id.tvReportMsg).performClick();
        // The report option starts the reason picker; its typeName shows that it lists report
        // reasons.
        Intent reasons = nextStarted(profile);
        assertEquals("reportuserreason", reasons.getStringExtra("typeName"));
        SelfProfileTest.pick(profile, reasons, "Harassment");
        assertTrue(idleUntil(() -> alertText().contains("Amy has been blocked.")));
        tapAlertButton(R.string.general_confirm);
        assertTrue(profile.isFinishing());
        // The result tells the caller that the profile closed because of a report.
        assertTrue(shadowOf(profile).getResultIntent().getBooleanExtra("isReport", false));
        // the server keeps the block: her profile is refused from now on, and the alert closes it
        MemberProfileActivity again = openProfile(main, amy);
        assertTrue(idleUntil(() -> alertText().contains("This member is not available.")));
        tapAlertButton(R.string.general_confirm);
        assertTrue(again.isFinishing());
    }

    @Test
    public void notSuitableFromTheOpenOptionsClosesAtOnceAndHidesTheMember() {
        Activity main = signIn("david@example.com", "secret123");
        Member cindy = listed(main, "Cindy");
        MemberProfileActivity profile = openProfile(main, cindy);
        profile.findViewById(R.id.tvNotSuitable).performClick();
        // Before the options menu is opened, tapping not-suitable shows no alert.
        assertEquals("", alertText());          // only from the open options menu
        profile.findViewById(R.id.ivOptions).performClick();
        profile.findViewById(R.id.tvNotSuitable).performClick();
        tapAlertButton(R.string.general_confirm);
        assertTrue(profile.isFinishing());
        // Like a report, not-suitable closes the profile with isReport set, and the server then
        // refuses her profile.
        assertTrue(shadowOf(profile).getResultIntent().getBooleanExtra("isReport", false));
        openProfile(main, cindy);
        assertTrue(idleUntil(() -> alertText().contains("This member is not available.")));
    }

    @Test
    public void joiningHerDatingFromTheProfileIsStoredAndTheButtonTurnsToChat() {
        Activity main = signIn("david@example.com", "secret123");
        Member amy = listed(main, "Amy");
        MemberProfileActivity profile = openProfile(main, amy);
        profile.findViewById(R.id.btnJoinEvent).performClick();
        // Joining first shows her dating's message; confirming it leads to the join alert.
        assertTrue(idleUntil(() -> alertText().contains("Hi! Nice to meet you.")));
        tapAlertButton(R.string.general_confirm);
        assertTrue(idleUntil(() -> alertText().contains(profile.getString(R.string.dating_joinevent_alert))));
        String goChat = profile.getString(R.string.member_dating_go_chat);
        assertEquals(goChat, ((TextView) profile.findViewById(R.id.btnJoinEvent)).getText().toString());
        MemberProfileActivity again = openProfile(main, amy);
        // A fresh visit shows the chat label too, so the join was stored on the server.
        assertEquals(goChat, ((TextView) again.findViewById(R.id.btnJoinEvent)).getText().toString());
    }

    @Test
    public void aMemberWhoLeftMeetsAnAlertThatClosesTheProfile() {
        Activity main = signIn("david@example.com", "secret123");
        Member gone = listed(main, "Amy");
        // A random key the server does not know stands for a member who has left; her other data
        // still comes from the list.
        gone.mRandomKey = "rk-no-such-member";
        MemberProfileActivity profile = openProfile(main, gone);
        assertTrue(idleUntil(() -> alertText().contains("This member no longer exists.")));
        tapAlertButton(R.string.general_confirm);
        assertTrue(profile.isFinishing());
    }
}
