/*
 * Covers asking a member for a contact from her profile, her answer in the chat, and the contact
 * list the asker then sees. The tests run the two sides in turn, using chat helpers shared from
 * ChatTest. First, ask opens the asked member's profile, takes the popup intent it starts, swaps
 * in a parcelled copy of the member, launches the popup and taps the icon of one contact type.
 * Then accept opens the asked member's chat with the asker. ask must come before accept, since
 * accept expects exactly one request awaiting an answer. The server's replies are checked through
 * the alert text.
 */
package com.cysaro.android.chat;

import static com.cysaro.android.chat.ChatTest.alertShows;
import static com.cysaro.android.chat.ChatTest.chatTab;
import static com.cysaro.android.chat.ChatTest.listed;
import static com.cysaro.android.chat.ChatTest.messageTexts;
import static com.cysaro.android.chat.ChatTest.messages;
import static com.cysaro.android.chat.ChatTest.openChat;
import static com.cysaro.android.chat.ChatTest.rowsShowing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysaro.android.AppTestBase;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.bottomview.MainContentActivity;
import com.cysaro.android.content.activity.chat.ChatDetailActivity;
import com.cysaro.android.content.activity.contactInfo.ContactExchangePopup;
import com.cysaro.android.content.activity.member.ViewProfile.MemberProfileActivity;
import com.cysaro.android.content.global.Constant;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.profile.MemberProfileTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Asking a member for a contact, the member's answer in the chat, and the contact list. */
public class ContactExchangeTest extends AppTestBase {

    /** The contact exchange popup opened from a member's profile, with its contact icon of type tapped. */
    private static ContactExchangePopup ask(Activity from, Member member, String type) {
        // The profile is opened with MemberProfileTest's helper, from the asker's main screen.
        MemberProfileActivity profile = MemberProfileTest.openProfile(from, member);
        profile.findViewById(R.id.contactInfoContainer).performClick();
        Intent intent = nextStarted(profile);
        assertEquals(ContactExchangePopup.class.getName(), intent.getComponent().getClassName());
        // The popup gets its members in the memberList extra; the first entry must be the
        // profile's member, matched by mPkey.
        Member shown = (Member) intent.getParcelableArrayListExtra("memberList").get(0);
        assertEquals(member.mPkey, shown.mPkey);
        // The member is replaced by a copy made through a Parcel, so the popup works on an object
        // built as real intent delivery would build it, not the test's own instance.
        intent.putParcelableArrayListExtra("memberList", new ArrayList<>(List.of(delivered(shown))));
        ContactExchangePopup popup = launch(ContactExchangePopup.class, intent).get();
        // Tapping the icon sends the request. The popup is returned so tests can check the icon's
        // state afterwards.
        icon(popup, type).performClick();
        return popup;
    }

    /** The member as an intent delivers it: a copy through a Parcel. */
    private static Member delivered(Member member) {
        Parcel parcel = Parcel.obtain();
        member.writeToParcel(parcel, 0);
        // The Parcel must be rewound to its start after writing, or createFromParcel would read
        // from the end and get nothing.
        parcel.setDataPosition(0);
        return Member.CREATOR.createFromParcel(parcel);
    }

    private static View icon(ContactExchangePopup popup, String type) {
        ViewGroup icons = popup.findViewById(R.id.contactInfoContainer);
        // The icon's position among the container's children is the type's index in
        // Constant.contactArr; a type at index 2 is the third child. A type missing from the array
        // gives -1, getChildAt returns null and findViewById throws.
        return icons.getChildAt(Arrays.asList(Constant.contactArr).indexOf(type)).findViewById(R.id.ivContactIcon);
    }

    /** Opens the member's chat with the asker and taps the first answer (accept) of the request. */
    private static ChatDetailActivity accept(String email, String asker) {
        MainContentActivity main = chatTab(email);
        ChatDetailActivity chat = openChat(main, listed(main, asker));
        // The messages load asynchronously, so the test waits until the adapter holds at least
        // one.
        idleUntil(() -> messages(chat).getAdapter().getItemCount() > 0);
        // Exactly one row shows the first answer option, the request just made, so the other
        // tests' requests cannot be mixed in here.
        assertEquals(1, rowsShowing(chat, R.id.viewDatingReplyOption1, true).size());
        return chat;
    }

    @Test
    public void aContactAskedForAndAcceptedInTheChatShowsInTheAskersContactList() {
        MainContentActivity david = chatTab("david@example.com");
        ContactExchangePopup popup = ask(david, listed(david, "Amy"), "line");
        assertTrue(alertShows("Your request was sent to Amy."));
        // Once sent, the icon drops its click listener, so the same popup cannot send a second
        // request of this type.
        assertFalse(icon(popup, "line").hasOnClickListeners());

        ChatDetailActivity amyChat = accept("amy@example.com", "David");
        // Accepting posts the reply text into the chat; the original request text is still listed
        // beside it.
        idleUntil(() -> messageTexts(amyChat).contains("I accept!"));
        assertTrue(messageTexts(amyChat).contains("David asked for your line."));

        MainContentActivity main = chatTab("david@example.com");
        // changeFunction switches the main screen to the contact tab without a tap.
        main.changeFunction(MainContentActivity.Tab_Contact);
        RecyclerView contacts = contactList(main);
        idleUntil(() -> contacts.getChildCount() > 0);
        assertEquals(1, contacts.getChildCount());
        assertTrue(((TextView) contacts.getChildAt(0).findViewById(R.id.member_name)).getText().toString().startsWith("Amy"));
        ViewGroup icons = contacts.getChildAt(0).findViewById(R.id.contactInfoContainer);
        // The layout starts with one child and the list adds two icons, making three.
        assertEquals(3, icons.getChildCount());   // the two it adds once, beside the layout's own
        ImageView line = icons.getChildAt(0).findViewById(R.id.ivContactIcon);
        assertTrue(line.getDrawable() != null);
        // Tapping the icon shows the asked member's contact value in an alert.
        line.performClick();
        assertTrue(alertShows("Amy's line: amy_line"));
    }

    private static RecyclerView contactList(MainContentActivity main) {
        // The contact list lives in ContactInfoFragment's recycler view. If that fragment is not
        // attached, an AssertionError with a plain message is thrown instead of a null pointer
        // failure.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof com.cysaro.android.content.activity.contactInfo.ContactInfoFragment) return f.getView().findViewById(R.id.fragment_recycler_view);
        throw new AssertionError("no contact tab");
    }

    @Test
    public void askingTwiceForTheSameContactShowsTheServersRefusal() {
        MainContentActivity david = chatTab("david@example.com");
        Member amy = listed(david, "Amy");
        ask(david, amy, "instagram");
        assertTrue(alertShows("Your request was sent to Amy."));
        // The second request comes from a new popup, because the first popup's icon no longer
        // responds, so the refusal comes from the server.
        ask(david, amy, "instagram");
        assertTrue(alertShows("You have already asked Amy for this."));
    }

    @Test
    public void acceptingARequestForAContactNotFilledInShowsTheServersMessage() {
        MainContentActivity david = chatTab("david@example.com");
        ask(david, listed(david, "Amy"), "whatsApp");
        // The asked member has no WhatsApp filled in, so the server answers the acceptance with a
        // message instead of sharing the contact.
        accept("amy@example.com", "David");
        assertTrue(alertShows("Please fill in your whatsApp first."));
    }
}
