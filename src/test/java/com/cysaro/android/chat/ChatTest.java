/*
 * Robolectric tests of the chat area against the stub server: sending text, stickers, photos and
 * voice clips, the VIP and daily limits, list ordering, the match popup's routing, badge reloads
 * and recycled message rows. chatTab is the common start: it clears DataLoader's cached data and
 * drains queued intents, signs in, switches to the chat tab and waits until either the
 * conversation list or the suggestion list has rows. Conversations are opened with openChat or
 * showChat and read through messages and rowsShowing; rowsShowing scrolls to each position because
 * a RecyclerView only binds rows on screen. http, token and post talk to the server directly, as
 * another device would, so server state can be changed outside the UI; a later chatTab call then
 * shows that state.
 */
package com.cysaro.android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cysaro.android.AppTestBase;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.bottomview.MainContentActivity;
import com.cysaro.android.content.activity.chat.ChatDetailActivity;
import com.cysaro.android.content.activity.chat.ChatDetailAdapter;
import com.cysaro.android.content.activity.chat.ChatMemberListFragment;
import com.cysaro.android.content.activity.chat.ChatRecommendActivity;
import com.cysaro.android.content.activity.matchedMember.ChatMatchedMemberListActivity;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AudioHelper;
import com.cysaro.android.content.helper.BadgeReloadHelper;
import com.cysaro.android.content.helper.TextViewLinkHandler;
import com.cysaro.android.content.module.Chat;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.request.DataLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubserver.ApiServer;

/** Chat (text, sticker, photo, voice), the chat list and the match popup's chat button. */
public class ChatTest extends AppTestBase {

    // ------------------------------------------------------------------ helpers shared by the chat area's tests

    /** Signs a member in as on a device of their own (no listing cached) and opens the chat tab's message list. */
    static MainContentActivity chatTab(String email) {
        // Clearing the cache makes a second chatTab call in the same test reload from the server,
        // and draining the started intents means a later nextStarted sees only intents started
        // after this sign-in.
        DataLoader.SharedLoader(RuntimeEnvironment.getApplication()).clearAllData();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // Every member is signed in with the same password that token uses.
        MainContentActivity main = (MainContentActivity) signIn(email, "secret123");
        main.changeFunction(MainContentActivity.Tab_Chat);
        // rows is null until the all-messages fragment has a view; an empty conversation list
        // shows suggestions in chatMemberEmptyRecyclerView instead, so either list having rows
        // ends the wait.
        idleUntil(() -> rows(main) != null && (rows(main).getChildCount() > 0 || ((RecyclerView) allPage(main, R.id.chatMemberEmptyRecyclerView)).getChildCount() > 0));
        // Then waits for layout to finish, so getChildAt returns rows in their final order.
        idleUntil(() -> !rows(main).isLayoutRequested());
        return main;
    }

    /** The members the "all messages" list holds: conversations, or the suggestions of an empty list. */
    @SuppressWarnings("unchecked")
    static List<Member> listed(Activity main) {
        // The listing data is cast through List<?> to a list of members and copied into a new
        // list, so callers iterate their own list.
        return new ArrayList<>((List<Member>) (List<?>) DataLoader.SharedLoader(main).getDataWithKey(DataLoader.kType_ChatListing_AllMember).mListingData);
    }

    static Member listed(Activity main, String name) {
        // Matches the exact name and takes the first such member; a missing name fails the test.
        for (Member m : listed(main)) if (name.equals(m.mName)) return m;
        throw new AssertionError("no " + name + " in the chat list");
    }

    /** A view of the chat tab's "all messages" page. */
    static <T extends View> T allPage(MainContentActivity main, int id) {
        // Picks the ChatMemberListFragment whose data key is the all-members listing and whose
        // view exists; before that it returns null, which chatTab's wait tolerates.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof ChatMemberListFragment && ((ChatMemberListFragment) f).mDataKey.equals(DataLoader.kType_ChatListing_AllMember) && f.getView() != null)
                return f.getView().findViewById(id);
        return null;
    }

    static RecyclerView rows(MainContentActivity main) {
        return allPage(main, R.id.fragment_recycler_view);
    }

    /** Opens a conversation with the extras a member's profile puts, and waits for its messages. */
    static ChatDetailActivity openChat(Activity from, Member m) {
        // The extras mirror a profile's: random key, member key, photo, name and age, with the
        // member not blocked.
        Intent intent = new Intent(from, ChatDetailActivity.class).putExtra("randomKey", m.mRandomKey).putExtra("memberKey", m.mPkey)
                .putExtra("memberPhoto", m.mPhoto).putExtra("memberName", m.mName).putExtra("memberAge", m.mAge).putExtra("isBlocked", false);
        return showChat(launch(ChatDetailActivity.class, intent).get());
    }

    static ChatDetailActivity showChat(ChatDetailActivity chat) {
        // A conversation is ready once its input bar is shown and its message list has an adapter.
        idleUntil(() -> chat.findViewById(R.id.rlInput).isShown() && messages(chat).getAdapter() != null);
        return chat;
    }

    static RecyclerView messages(ChatDetailActivity chat) {
        // The message list is taken from the first fragment of the chat screen.
        return chat.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.fragment_recycler_view);
    }

    /** The texts of every view under view, one per line. */
    static String texts(View view) {
        // Only TextViews that are shown count, so text inside hidden containers is left out.
        StringBuilder sb = new StringBuilder(view instanceof TextView && view.isShown() ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        return sb.toString();
    }

    static void send(ChatDetailActivity chat, String text) {
        // The count is taken before sending, so the wait below ends only when this message's own
        // row is added and laid out.
        int before = messages(chat).getAdapter().getItemCount();
        ((EditText) chat.findViewById(R.id.etChatInput)).setText(text);
        // Tapping the send button sends the text set on the input field.
        chat.findViewById(R.id.ivChatBtn).performClick();
        idleUntil(() -> messages(chat).getAdapter().getItemCount() > before && !messages(chat).isLayoutRequested());
    }

    static PopupWindow popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Null both when no popup was ever opened and when the latest one is closed.
        return p != null && p.isShowing() ? p : null;
    }

    /** Whether an alert showing (the latest one) holds the text, after the replies have come in. */
    static boolean alertShows(String text) {
        // Returns idleUntil's result, so the caller can assert on it.
        return idleUntil(() -> popup() != null && texts(popup().getContentView()).contains(text));
    }

    static void tapAlertButton(int label) {
        // Searches the latest showing popup's llButtons for a Button whose text equals the
        // resolved label string, and clicks the first match.
        ViewGroup buttons = popup().getContentView().findViewById(R.id.llButtons);
        for (int i = 0; i < buttons.getChildCount(); i++)
            if (buttons.getChildAt(i) instanceof Button && RuntimeEnvironment.getApplication().getString(label).contentEquals(((Button) buttons.getChildAt(i)).getText())) {
                buttons.getChildAt(i).performClick();
                return;
            }
        throw new AssertionError("no button in " + texts(popup().getContentView()));
    }

    /** The texts of the message rows showing the view id, scrolling through them all; with tap, the first found is tapped. */
    static List<String> rowsShowing(ChatDetailActivity chat, int id, boolean... tap) {
        RecyclerView list = messages(chat);
        List<String> found = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int position = i;
            // Each position is scrolled into view and the test waits for its holder, since only
            // rows that are laid out have holders.
            list.scrollToPosition(i);
            idleUntil(() -> !list.isLayoutRequested() && list.findViewHolderForAdapterPosition(position) != null);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            View v = row == null ? null : row.itemView.findViewById(id);
            // Rows without the view, or with it hidden, are skipped: for a sticker and a photo,
            // frame_layout_parent_sticker gives a list of one.
            if (v == null || !v.isShown()) continue;
            found.add(texts(v));
            if (tap.length > 0) {
                v.performClick();
                break;
            }
        }
        return found;
    }

    /** The texts of all text messages of a conversation. */
    static String messageTexts(ChatDetailActivity chat) {
        // Text rows' contents are joined with no separator; each already ends with a newline from
        // texts.
        return String.join("", rowsShowing(chat, R.id.tvMessage));
    }

    /** The match popup as YesNoHelper opens it, its chat button tapped. */
    private static Activity matchPopup(Activity from, ArrayList<Member> matched, boolean canSendMessage) {
        // The popup gets the matched members, whether sending is allowed, and the unread count set
        // to the list's size.
        Intent intent = new Intent(from, ChatRecommendActivity.class).putParcelableArrayListExtra("memberList", matched)
                .putExtra("canSentMsg", canSendMessage).putExtra("totalUnreadMatchedRecord", matched.size());
        ChatRecommendActivity popup = launch(ChatRecommendActivity.class, intent).get();
        // Tapping the chat button starts the next screen; callers read it with nextStarted.
        popup.findViewById(R.id.btnChat).performClick();
        return popup;
    }

    /** Posts a form to the server as another device of the member would, with its own token or none. */
    public static String http(String path, String token, String form) throws Exception {
        // setDoOutput turns the request into a POST of the form body to the API base plus path.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(AppGlobal.Server_Api + path).openConnection();
        c.setDoOutput(true);
        // The bearer header is only sent when a token is given, as for the login call.
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        // The body is written as given, so callers must URL-encode form values themselves.
        c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // HttpURLConnection's getInputStream throws on an error status, so an error reply fails
        // the calling test.
        return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    public static String token(String email) throws Exception {
        // A password-grant login with "@" written as %40 in the form; the access token is read
        // from the JSON reply.
        return new org.json.JSONObject(http("/api/Login", null, "username=" + email.replace("@", "%40") + "&password=secret123&grant_type=password")).getString("access_token");
    }

    static void post(String token, Member to, String text) throws Exception {
        // The text is URL-encoded; the randomKey of the receiving member picks the conversation.
        http("/api/Chat/AddMsg", token, "randomKey=" + to.mRandomKey + "&type=text&message=" + java.net.URLEncoder.encode(text, "UTF-8"));
    }

    // ------------------------------------------------------------------ tests

    @Test
    public void aTextMessageIsStoredAndTheOtherMemberSeesItInTheChatList() {
        MainContentActivity david = chatTab("david@example.com");
        // A member with no conversations sees suggestions, among them the member he then writes
        // to.
        RecyclerView suggested = allPage(david, R.id.chatMemberEmptyRecyclerView);
        assertTrue(suggested.isShown() && texts(suggested).contains("Amy"));
        ChatDetailActivity chat = openChat(david, listed(david, "Amy"));
        send(chat, "Hello Amy");
        send(chat, "Are you there?");
        assertTrue(texts(messages(chat)).contains("Are you there?"));
        // A member without VIP is offered to unlock read flags under his last message only.
        assertEquals(1, rowsShowing(chat, R.id.tv_unread_reminder).size());

        // Signing the other member in on the same runtime works because chatTab clears the cached
        // listings.
        MainContentActivity amy = chatTab("amy@example.com");
        assertEquals(1, rows(amy).getChildCount());   // no suggested members among the conversations
        // Time lines such as "12:34\n" are stripped, leaving name, last message and the unread
        // count 2 for the two messages sent.
        assertEquals("David\nAre you there?\n2\n", texts(rows(amy).getChildAt(0)).replaceAll("\\d\\d:\\d\\d\n", ""));
        rows(amy).getChildAt(0).performClick();
        // Tapping the row starts the chat screen; launching that intent opens the same
        // conversation on her side.
        ChatDetailActivity amyChat = showChat(launch(ChatDetailActivity.class, nextStarted(amy)).get());
        assertTrue(texts(messages(amyChat)).contains("Are you there?"));
    }

    @Test
    public void aVipMemberSendsAStickerAPhotoAndAVoiceClipThatTheOtherMemberReceives() throws Exception {
        // Marks the sender as paid on the stub server before he signs in, so the VIP features are
        // open to him.
        ApiServer.setPaid("david@example.com", 30, 0);
        MainContentActivity david = chatTab("david@example.com");
        ChatDetailActivity chat = openChat(david, listed(david, "Amy"));
        chat.findViewById(R.id.ivSticker).performClick();
        RecyclerView stickers = chat.findViewById(R.id.scrollview_sticker_content);
        // The sticker panel loads its stickers asynchronously; the first one is picked once any
        // are shown.
        idleUntil(() -> stickers.isShown() && stickers.getChildCount() > 0);
        stickers.getChildAt(0).performClick();
        idleUntil(() -> rowsShowing(chat, R.id.frame_layout_parent_sticker).size() == 1);
        // a sent sticker is drawn at a sticker's size, not its placeholder's
        assertTrue(messages(chat).getChildAt(0).findViewById(R.id.ivStickerMsg).getHeight() >= 100 * chat.getResources().getDisplayMetrics().density);

        // the camera hands in the photo it took
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        // With the camera permission granted, the camera button opens a chooser alert whose camera
        // option starts the camera for a result.
        chat.findViewById(R.id.ivCameraBtn).performClick();
        tapAlertButton(R.string.general_camera);
        ShadowActivity.IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
        // The image picker saved the path it expects the photo at in its preferences; the test
        // writes a JPEG there as the camera would.
        try (FileOutputStream out = new FileOutputStream(chat.getSharedPreferences("MyImagePicker", 0).getString("SharedPreferences_ImagePicker_Url", ""))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data; the app reads the photo from the saved path, and the list
        // must then hold the sticker and the photo.
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idleUntil(() -> messages(chat).getAdapter().getItemCount() == 2 && rowsShowing(chat, R.id.frame_layout_parent_photo).size() == 1);

        // the recorder hands in the clip it recorded
        File clip = new File(AudioHelper.getInstance().getAudioSavePath(chat), "1700000000000.m4a");
        // A small fixed byte array is written as the clip file in the audio save directory.
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '});
        // Only the file name is passed; the upload reads the clip from the same directory.
        AudioHelper.getInstance().uploadAudio(chat, clip.getName());
        idleUntil(() -> rowsShowing(chat, R.id.ryplayAudio).size() == 1);

        MainContentActivity amy = chatTab("amy@example.com");
        ChatDetailActivity amyChat = openChat(amy, listed(amy, "David"));
        // The receiver's conversation must hold all three messages, one row of each kind.
        idleUntil(() -> messages(amyChat).getAdapter().getItemCount() == 3);
        assertEquals(1, rowsShowing(amyChat, R.id.frame_layout_parent_sticker).size());
        assertEquals(1, rowsShowing(amyChat, R.id.frame_layout_parent_photo).size());
        assertEquals(1, rowsShowing(amyChat, R.id.ryplayAudio).size());
        // the message text hides with its container on sticker, photo and voice rows
        assertEquals(0, rowsShowing(amyChat, R.id.tvMessage).size());
    }

    @Test
    public void aFreeMemberIsOfferedVipForPhotosAndRefusedVoiceClips() throws Exception {
        MainContentActivity david = chatTab("david@example.com");
        ChatDetailActivity chat = openChat(david, listed(david, "Amy"));
        chat.findViewById(R.id.ivCameraBtn).performClick();
        // For a member without VIP the camera button starts the payment plans instead of a picker,
        // with comeFrom 5.
        Intent payment = nextStarted(chat);
        assertEquals(PaymentPlanActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(5, payment.getIntExtra("comeFrom", 0));

        File clip = new File(AudioHelper.getInstance().getAudioSavePath(chat), "1700000000001.m4a");
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        AudioHelper.getInstance().uploadAudio(chat, clip.getName());
        // The upload is refused by the server, and its message is shown in an alert.
        assertTrue(alertShows("Become VIP to send voice messages."));
        // With a condition that never holds, this call only lets queued work run before the count
        // is checked.
        idleUntil(() -> false);
        // Nothing was added to the conversation by the refused clip.
        assertEquals(0, messages(chat).getAdapter().getItemCount());
    }

    @Test
    public void pastTheDailyFreeMessagesAMessageOpensThePaymentPageAndIsNotStored() throws Exception {
        MainContentActivity david = chatTab("david@example.com");
        Member amy = listed(david, "Amy");
        String token = token("david@example.com");
        // Twenty messages are posted straight to the server with the sender's token, before the
        // conversation is opened in the app.
        for (int i = 0; i < 20; i++) post(token, amy, "Hi " + i);
        ChatDetailActivity chat = openChat(david, amy);
        idleUntil(() -> messages(chat).getAdapter().getItemCount() == 20);
        ((EditText) chat.findViewById(R.id.etChatInput)).setText("One more");
        chat.findViewById(R.id.ivChatBtn).performClick();
        // Sending one more from the app starts the payment page instead of storing the message.
        assertEquals(PaymentPlanActivity.class.getName(), nextStarted(chat).getComponent().getClassName());
        idleUntil(() -> false);
        // The conversation still holds only the twenty posted messages.
        assertEquals(20, messages(chat).getAdapter().getItemCount());
    }

    @Test
    public void aConversationWithANewMessageMovesToTheTopOfTheListWithThatMessage() throws Exception {
        // This first visit only serves to read the listed members; the second chatTab call reloads
        // the list after the posts.
        MainContentActivity before = chatTab("david@example.com");
        String token = token("david@example.com");
        post(token, listed(before, "Amy"), "Hello Amy");
        post(token, listed(before, "Bella"), "Hello Bella");
        MainContentActivity david = chatTab("david@example.com");
        // The conversation posted to last is listed first.
        assertTrue(texts(rows(david).getChildAt(0)).startsWith("Bella"));
        rows(david).getChildAt(1).performClick();
        Intent open = nextStarted(david);
        ChatDetailActivity chat = showChat(launch(ChatDetailActivity.class, open).get());
        send(chat, "Dinner tonight?");
        // Going back sets the chat screen's result, but Robolectric does not deliver it, so the
        // test hands it to the main screen itself.
        chat.onBackPressed();
        shadowOf(david).receiveResult(open, shadowOf(chat).getResultCode(), shadowOf(chat).getResultIntent());
        // The conversation just written to moves to the top with its new last message.
        idleUntil(() -> texts(rows(david).getChildAt(0)).startsWith("Amy"));
        assertTrue(texts(rows(david).getChildAt(0)).contains("Dinner tonight?"));
    }

    @Test
    public void theMatchPopupsChatButtonOpensTheChatTheMatchedListOrThePaymentPage() {
        MainContentActivity david = chatTab("david@example.com");
        // One matched member leads straight to a chat with that member's randomKey.
        ArrayList<Member> one = new ArrayList<>(List.of(listed(david, "Amy")));
        Intent chat = nextStarted(matchPopup(david, one, true));
        assertEquals(ChatDetailActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(one.get(0).mRandomKey, chat.getStringExtra("randomKey"));

        ArrayList<Member> two = new ArrayList<>(List.of(listed(david, "Amy"), listed(david, "Bella")));
        // Two matched members lead to the matched list, and a popup that may not send leads to the
        // payment page.
        assertEquals(ChatMatchedMemberListActivity.class.getName(), nextStarted(matchPopup(david, two, true)).getComponent().getClassName());
        assertEquals(PaymentPlanActivity.class.getName(), nextStarted(matchPopup(david, one, false)).getComponent().getClassName());
    }

    @Test
    public void aNewMessageFoundByTheBadgeReloadRefreshesTheOpenChatList() throws Exception {
        MainContentActivity david = chatTab("david@example.com");
        // Another member posts to the signed-in member, whom AppGlobal.mMember() holds, via the
        // server.
        post(token("amy@example.com"), AppGlobal.mMember(), "Are you there?");
        BadgeReloadHelper.SharedHelper().setReloadNow();   // as its timer does
        idleUntil(() -> rows(david).getChildCount() == 1);
        // The list's loading label shows the received-notification string once the reload brings
        // the message in.
        assertEquals(david.getString(R.string.base_string_received_notificaiton), ((TextView) allPage(david, R.id.tvLoadingMsg)).getText().toString());
        assertTrue(texts(rows(david).getChildAt(0)).startsWith("Amy\nAre you there?"));
    }

    /** Touches the view down, moving and up, as a finger's tap does; gives how many browser pages that opened. */
    private static int tapOpensBrowser(View view) {
        // All three events share one timestamp and touch the view at (5, 5), inside its bounds.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5, 5, 0));
        int opened = 0;
        // Drains every started intent and counts only ACTION_VIEW ones, so the queue is empty
        // afterwards.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if (Intent.ACTION_VIEW.equals(i.getAction())) opened++;
        return opened;
    }

    @Test
    public void aRecycledMessageRowShowsAndTapsOnlyWhatItsOwnMessageAsks() throws Exception {
        MainContentActivity david = chatTab("david@example.com");
        ChatDetailActivity chat = openChat(david, listed(david, "Amy"));
        // A PNG written to the cache directory, which the row of a sticker still being sent loads
        // its image from.
        File sticker = new File(chat.getCacheDir(), "sticker.png");
        try (FileOutputStream out = new FileOutputStream(sticker)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Chat> rows = new ArrayList<>();
        // Six messages of different kinds: a text with a link, messageType 1, 2 and 6 (the last
        // two with an actionURL), plain text, and a sticker sent by this member.
        for (String json : new String[]{"{message: 'See https://cysaro.example/photo/private?code=1'}", "{message: 'x', messageType: 1}",
                "{message: 'Add a photo', messageType: 2, actionURL: '/none'}", "{message: 'Your coupon', messageType: 6, actionURL: 'https://cysaro.example/c'}",
                "{message: 'Hello'}", "{type: 'sticker', sender: 1}"})
            rows.add(new Chat(new JSONObject(json)));
        // Marked as still sending with a local image path, so the row must show that file rather
        // than a server image.
        rows.get(5).mTempImageUrl = sticker.getPath();
        rows.get(5).mSending = true;
        // The adapter is built directly over these messages, with empty strings and false flags.
        ChatDetailAdapter adapter = new ChatDetailAdapter(chat, rows, "", "", "", false, false);
        // one row, bound to each message in turn as the list recycles it
        ChatDetailAdapter.ViewHolder row = adapter.onCreateViewHolder(messages(chat), adapter.getItemViewType(0));
        TextView text = row.itemView.findViewById(R.id.tvMessage);
        adapter.onBindViewHolder(row, 0);
        assertTrue(text.getMovementMethod() instanceof TextViewLinkHandler);   // a private photo link is handed to the chat
        adapter.onBindViewHolder(row, 1);
        adapter.onBindViewHolder(row, 2);
        // The normal message layout is visible for both messages with an actionURL.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.normal_msg_layout).getVisibility());
        adapter.onBindViewHolder(row, 3);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.normal_msg_layout).getVisibility());
        // The message with a web actionURL opens one browser page when its text is tapped.
        assertEquals(1, tapOpensBrowser(text));
        adapter.onBindViewHolder(row, 4);
        // After rebinding to plain text the underline, the browser tap and the click listener from
        // the previous message are all gone.
        assertEquals(0, text.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);
        assertEquals(0, tapOpensBrowser(text));
        assertFalse(text.hasOnClickListeners());
        adapter.onBindViewHolder(row, 5);
        // The sticker image loads asynchronously, so the test waits for the drawable.
        idleUntil(() -> ((ImageView) row.itemView.findViewById(R.id.ivStickerMsg)).getDrawable() != null);
        assertNotNull(((ImageView) row.itemView.findViewById(R.id.ivStickerMsg)).getDrawable());
    }
}
