/*
 * Tests dating events from both sides: creating one while inviting a member, creating and editing
 * one's own event, and joining another member's. Each test first signs in one member and acts,
 * then signs in the other and checks datingChats. datingChats reads the dating chat list straight
 * from the shared DataLoader instead of the chat tab. throughCreateScreen runs the create screen
 * with the host page stopped and restarted around it, so the host sees the same lifecycle steps as
 * on a device. Shared singletons are reset before each test, so no loaded data carries over from
 * an earlier one.
 */
package com.cysaro.android.content;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysaro.android.AppTestBase;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.dating.DatingCreateActivity;
import com.cysaro.android.content.activity.dating.DatingListingActivity;
import com.cysaro.android.content.activity.member.ViewProfile.MemberProfileActivity;
import com.cysaro.android.content.module.DataObject;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.request.DataLoader;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Dating events: creating one to invite a member, editing it, joining another member's. */
public class DatingTest extends AppTestBase {

    @Before
    public void fresh() {
        Ui.freshSingletons();
    }

    /** From the album tab, opens the profile of the member whose private photo is listed, as a tap on her picture does. */
    private static Activity openProfileFromAlbum(Activity main, String name) {
        // The album row shows the member's name followed by a comma; its parent is the row holding
        // the picture that opens the profile.
        View row = (View) Ui.await(name + ", ").getParent();
        row.findViewById(R.id.ivProfile).performClick();
        Intent profile = nextStarted(main);
        assertEquals(MemberProfileActivity.class.getName(), profile.getComponent().getClassName());
        return launch(MemberProfileActivity.class, profile).get();
    }

    /** The names in the signed-in member's list of dating chats, as the chat tab loads it. */
    private static String datingChats() {
        // The list is reloaded and then read from the shared loader. The test waits for mIsLoaded,
        // because the data arrives asynchronously.
        DataLoader loader = DataLoader.SharedLoader(RuntimeEnvironment.getApplication());
        loader.reloadDataWithKey(RuntimeEnvironment.getApplication(), DataLoader.kType_ChatListing_DatingMember);
        DataObject data = loader.getDataWithKey(DataLoader.kType_ChatListing_DatingMember);
        idleUntil(() -> data.mIsLoaded);
        StringBuilder names = new StringBuilder();
        // Only Member entries count, and each name is followed by a space, so a caller can test
        // with contains.
        for (Object o : data.mListingData) if (o instanceof Member) names.append(((Member) o).mName).append(' ');
        return names.toString();
    }

    /** Fills the create screen: the first event icon, then a place and a time from their lists. */
    private static void chooseEvent(Activity create, String place, String time) {
        RecyclerView events = create.findViewById(R.id.fragment_recycler_view);
        // The event icons load asynchronously; the first one is chosen once any is shown.
        idleUntil(() -> events.getChildCount() > 0);
        events.getChildAt(0).performClick();
        create.findViewById(R.id.rlLocationContainer).performClick();
        // The location and time containers each open a list, and Ui.tap picks the entry by its
        // text.
        Ui.tap(place);
        create.findViewById(R.id.rlTimeContainer).performClick();
        Ui.tap(time);
    }

    @Test
    public void aMemberWithoutAnEventCreatesOneWhenInvitingAndTheInviteeSeesTheInvitation() {
        Activity main = signIn("david@example.com", "secret123");
        Activity profile = openProfileFromAlbum(main, "Amy");
        profile.findViewById(R.id.rlInvite).performClick();
        // Confirming the invite with no event of his own makes the profile start the create screen
        // for a result.
        Ui.tap(profile.getString(R.string.general_confirm));
        ShadowActivity.IntentForResult create = Ui.startedForResult(profile, DatingCreateActivity.class);
        // The profile's request code is checked, so the invite is the flow that started the create
        // screen.
        assertEquals(1000, create.requestCode);

        Activity form = launch(DatingCreateActivity.class, create.intent).get();
        chooseEvent(form, "Taipei", "Tonight");
        form.findViewById(R.id.btnJoinEvent).performClick();
        // The form finishes once the server has accepted the event, then sets RESULT_OK.
        idleUntil(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the profile takes invites again a second after the popup
        // The result is handed back by hand; the profile then sends the pending invite and shows
        // the confirmation.
        shadowOf(profile).receiveResult(create.intent, Activity.RESULT_OK, null);
        assertNotNull(Ui.await("Your invitation was sent to Amy."));

        signIn("amy@example.com", "secret123");
        // The invitee sees the inviter in her dating chats.
        assertTrue(datingChats().contains("David"));
    }

    /** The time the own-event page shows, once it shows expected (or after waiting for it). */
    private static String shownTime(Activity host, String expected) {
        // Waits until the time view shows expected, then returns whatever it shows, or null with
        // no view, so a failing assertEquals reports the actual text.
        idleUntil(() -> {
            TextView time = host.findViewById(R.id.tvDatingTime);
            return time != null && time.getText().toString().equals(expected);
        });
        TextView time = host.findViewById(R.id.tvDatingTime);
        return time == null ? null : time.getText().toString();
    }

    /** Opens the create screen the own-event page asks for, fills it with fill, sends it and hands its result back. */
    private static void throughCreateScreen(ActivityController<DatingListingActivity> host, java.util.function.Consumer<Activity> fill) {
        ShadowActivity.IntentForResult create = Ui.startedForResult(host.get(), DatingCreateActivity.class);
        // The host is paused and stopped while the form runs, as it would be behind it on a
        // device.
        host.pause().stop();
        ActivityController<DatingCreateActivity> form = Robolectric.buildActivity(DatingCreateActivity.class, create.intent).setup();
        fill.accept(form.get());
        form.get().findViewById(R.id.btnJoinEvent).performClick();
        idleUntil(form.get()::isFinishing);
        // The form's own result code is passed on, so a refusal would reach the host unchanged.
        shadowOf(host.get()).receiveResult(create.intent, shadowOf(form.get()).getResultCode(), null);
        form.pause().stop().destroy();
        // The form is destroyed first, then the host is restarted and resumed, as when the create
        // screen closes.
        host.restart().resume();
    }

    @Test
    public void aMemberCreatesHerEventOnHerOwnEventPageThenEditsIt() {
        Activity main = signIn("bella@example.com", "secret123");
        Intent page = Ui.menu(main, main.getString(R.string.tab_dating));
        assertEquals(DatingListingActivity.class.getName(), page.getComponent().getClassName());
        // The page is built with a controller, not launch, so throughCreateScreen can drive its
        // lifecycle.
        ActivityController<DatingListingActivity> host = Robolectric.buildActivity(DatingListingActivity.class, page).setup();
        host.get().findViewById(R.id.btnAction).performClick();
        throughCreateScreen(host, form -> {
            chooseEvent(form, "Hong Kong", "Tonight");
            ((EditText) form.findViewById(R.id.etDatingEvent)).setText("Dim sum?");
        });
        // The create result is handled asynchronously, so the time is read through the waiting
        // helper.
        assertEquals("Tonight", shownTime(host.get(), "Tonight"));
        assertEquals("Hong Kong", ((TextView) host.get().findViewById(R.id.tvDatingLocation)).getText().toString());

        // Tapping the event card opens the create screen to edit, filled with the saved place and
        // text, as the checks inside fill require.
        host.get().findViewById(R.id.cv_dating_detail).performClick();
        throughCreateScreen(host, form -> {
            assertEquals("Hong Kong", ((TextView) form.findViewById(R.id.tvSelectedLocation)).getText().toString());
            assertEquals("Dim sum?", ((EditText) form.findViewById(R.id.etDatingEvent)).getText().toString());
            form.findViewById(R.id.rlTimeContainer).performClick();
            Ui.tap("Next week");
        });
        assertEquals("Next week", shownTime(host.get(), "Next week"));   // the page reloads the event from the server
    }

    @Test
    public void aMemberJoinsAnotherMembersEventFromHerProfileAndTheOwnerSeesHim() {
        Activity main = signIn("david@example.com", "secret123");
        Activity profile = openProfileFromAlbum(main, "Amy");
        // The join button appears only once the member's event has loaded on her profile.
        idleUntil(() -> profile.findViewById(R.id.btnJoinEvent) != null);
        TextView join = profile.findViewById(R.id.btnJoinEvent);
        assertEquals(profile.getString(R.string.member_dating_join), join.getText().toString());
        join.performClick();
        Ui.tap(profile.getString(R.string.general_confirm));   // the message that goes with the join
        // After the join is confirmed, the button's text changes to the go-to-chat label, once the
        // server has answered.
        idleUntil(() -> join.getText().toString().equals(profile.getString(R.string.member_dating_go_chat)));
        assertEquals(profile.getString(R.string.member_dating_go_chat), join.getText().toString());

        signIn("amy@example.com", "secret123");
        assertTrue(datingChats().contains("David"));
    }

    @Test
    public void inviteTheSameMemberTwiceShowsTheServersRefusal() {
        Activity main = signIn("amy@example.com", "secret123");
        Activity profile = openProfileFromAlbum(main, "Eric");
        profile.findViewById(R.id.rlInvite).performClick();
        Ui.tap(profile.getString(R.string.general_confirm));   // "Your invitation was sent to Eric."
        // As in the first test, the profile takes a new invite only after a second has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        profile.findViewById(R.id.rlInvite).performClick();
        // The second invite reaches the server, which refuses it.
        assertNotNull(Ui.await("You have already invited Eric."));
    }

    @Test
    public void anEventWithoutItsPlaceAndTimeIsRefusedOnTheForm() {
        signIn("bella@example.com", "secret123");
        // Launched with an empty intent, so nothing is chosen before the submit tap.
        Activity form = launch(DatingCreateActivity.class, new Intent(RuntimeEnvironment.getApplication(), DatingCreateActivity.class)).get();
        form.findViewById(R.id.btnJoinEvent).performClick();
        assertNotNull(Ui.await(form.getString(R.string.dating_create_missing_option)));
        // The form stays open so the missing choices can be made.
        assertFalse(form.isFinishing());
    }
}
