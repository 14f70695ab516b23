/*
 * Tests the broadcast greeting screen in its two uses. Opened from an empty chat list, it sends a
 * greeting to the members passed in its randomKeys extra. Opened with comeFrom "-1", it only
 * stores the chosen greeting as a setting. greeting launches the screen and waits for its template
 * options, and selected reads the template it currently shows. The chat tab for the sender must be
 * set up first, so that the screen runs as a signed-in member.
 */
package com.cysaro.android.chat;

import static com.cysaro.android.chat.ChatTest.alertShows;
import static com.cysaro.android.chat.ChatTest.allPage;
import static com.cysaro.android.chat.ChatTest.chatTab;
import static com.cysaro.android.chat.ChatTest.rows;
import static com.cysaro.android.chat.ChatTest.tapAlertButton;
import static com.cysaro.android.chat.ChatTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cysaro.android.AppTestBase;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.bottomview.MainContentActivity;
import com.cysaro.android.content.activity.userbcchat.UserBCChatActivity;

import org.junit.Test;

/** The broadcast greeting, sent to the members an empty chat list suggests, and kept as a setting. */
public class UserBCChatTest extends AppTestBase {

    private static UserBCChatActivity greeting(Intent intent) {
        UserBCChatActivity screen = launch(UserBCChatActivity.class, intent).get();
        // The template options arrive asynchronously; reading or tapping before llSubContent has
        // children would find nothing.
        idleUntil(() -> ((ViewGroup) screen.findViewById(R.id.llSubContent)).getChildCount() > 0);
        return screen;
    }

    private static String selected(UserBCChatActivity screen) {
        // ivSelectedValue is a TextView here, whatever its name suggests.
        return ((TextView) screen.findViewById(R.id.ivSelectedValue)).getText().toString();
    }

    @Test
    public void theGreetingSentFromAnEmptyChatListReachesEverySuggestedMember() {
        MainContentActivity david = chatTab("david@example.com");
        allPage(david, R.id.btnSendMsg).performClick();
        // The empty list starts the screen for a result, so its intent comes from
        // getNextStartedActivityForResult and is reused below when the result is handed back.
        Intent open = shadowOf(david).getNextStartedActivityForResult().intent;
        // randomKeys is a comma-joined list of the suggested members; three here, which is also
        // the count the send message and the chat rows must show.
        assertEquals(3, open.getStringExtra("randomKeys").split(",").length);
        UserBCChatActivity screen = greeting(open);
        assertEquals("Hi! Nice to meet you.", selected(screen));   // the first template, chosen for a member without a greeting
        screen.findViewById(R.id.btnSave).performClick();
        assertTrue(alertShows("Your message was sent to 3 members."));
        tapAlertButton(R.string.general_confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Robolectric does not deliver the result itself; once it arrives, the list reloads and
        // shows one row per member greeted.
        shadowOf(david).receiveResult(open, Activity.RESULT_OK, null);
        idleUntil(() -> rows(david).isShown() && rows(david).getChildCount() == 3);
        assertTrue(texts(rows(david)).contains("Hi! Nice to meet you."));

        MainContentActivity amy = chatTab("amy@example.com");
        // The receiving member's first chat row starts with the sender's name, then the greeting
        // text.
        assertTrue(texts(rows(amy).getChildAt(0)).startsWith("David\nHi! Nice to meet you."));
    }

    @Test
    public void aGreetingChosenInTheSettingIsKeptByTheServer() {
        chatTab("david@example.com");
        // comeFrom "-1" opens the screen as a setting, with no members to send to.
        UserBCChatActivity screen = greeting(new Intent().putExtra("comeFrom", "-1"));
        screen.findViewById(R.id.rlListing).performClick();
        ViewGroup options = screen.findViewById(R.id.llSubContent);
        // rlListing opens the option list, and the second option is picked.
        options.getChildAt(1).performClick();
        screen.findViewById(R.id.btnSave).performClick();
        assertTrue(alertShows("Your greeting has been saved."));

        // A freshly launched screen shows the saved choice, so the greeting was read back from the
        // server, not kept in the old screen.
        assertEquals("Would you like to chat?", selected(greeting(new Intent().putExtra("comeFrom", "-1"))));
    }
}
