package com.cysaro.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.viewpager2.widget.ViewPager2;

import com.cysaro.android.AppTestBase;
import com.cysaro.android.R;
import com.cysaro.android.content.Ui;
import com.cysaro.android.content.activity.bottomview.MainContentActivity;
import com.cysaro.android.content.activity.chat.ChatRecommendActivity;
import com.cysaro.android.content.activity.yesno.YesNoFragment;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.YesNoHelper;
import com.cysaro.android.content.module.Member;

import et.android.library.connection.ETUrlConnection;
import et.android.library.connection.authorization.TokenHelper;
import et.android.library.customview.tindercard.SwipeFlingAdapterView;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

/** The yes/no cards load from the server; a like or a pass is sent and the next card shows. */
public class YesNoCardsTest extends AppTestBase {

    /**
     * The yes/no helper outlives a test (its queues and the rights it checked); each test starts with a new one, and with
     * the content tests' fresh singletons, so a listing still asked for at one test's end does not hold the next.
     */
    @Before
    public void newYesNoHelper() throws Exception {
        // The field is looked up by name. Renaming sYesNoHelper makes every test here fail with
        // NoSuchFieldException.
        Field helper = YesNoHelper.class.getDeclaredField("sYesNoHelper");
        helper.setAccessible(true);
        // The field is static, so the target is null; the next getSharedHelper call finds no
        // helper kept.
        helper.set(null, null);
        Ui.freshSingletons();
    }

    @Test
    public void aLikeOnTheTopCardIsSentTheNextCardShowsAndTheMatchOpensTheChatRecommend() {
        MainContentActivity main = openCards("david@example.com");
        assertEquals("Amy", top().mName);   // Amy liked David (seed)
        // Her card pages her two photos: a tap on its right half turns to the second.
        View card = ((SwipeFlingAdapterView) main.findViewById(R.id.frame)).getSelectedView();
        assertNotNull(card.getBackground());   // the cards below do not show through
        ViewPager2 pager = card.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getItemCount());
        card.findViewById(R.id.rlRight).performClick();
        assertEquals(1, pager.getCurrentItem());
        // The like button acts on the top card, and the adapter goes from three cards to two.
        main.findViewById(R.id.right).performClick();
        assertTrue(idleUntil(() -> YesNoFragment.mCardAdapter.getCount() == 2));
        assertEquals("Bella", top().mName);
        // The like goes out in the next batch; the server finds the mutual like and the match shows.
        Intent match = nextStartedByApp();
        assertEquals(ChatRecommendActivity.class.getName(), match.getComponent().getClassName());
        ArrayList<Member> matched = match.getParcelableArrayListExtra("memberList");
        assertEquals("Amy", matched.get(0).mName);
    }

    @Test
    public void aPassIsStoredSoTheMemberNoLongerComesBack() throws Exception {
        MainContentActivity main = openCards("david@example.com");
        // The pass button.
        main.findViewById(R.id.left).performClick();
        assertTrue(idleUntil(() -> YesNoFragment.mCardAdapter.getCount() == 2 && !"Amy".equals(top().mName)));
        // The pass reaches the server later, in a batch, so the listing is polled until Amy leaves
        // it.
        assertTrue(idleUntil(() -> !post("/api/YesNo/GetList", "").toString().contains("\"Amy\"")));
        // A pass starts no screen.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);
    }

    @Test
    public void aLikeOverTheFreeDailyLimitShowsTheBecomeVipAlertAndKeepsTheCard() throws Exception {
        // Thirty new members are signed up with no token. Liking them through the API spends
        // David's free likes for the day before the cards open.
        for (int i = 0; i < 30; i++) {
            post("/api/Account/SignUp", "email=w" + i + "@example.com&password=secret123&displayName=W" + i + "&gender=female&birthday=1995-01-01", null);
        }
        // Signing in sets the token that the two-argument post sends.
        signIn("david@example.com", "secret123");
        JSONArray listed = post("/api/YesNo/GetList", "").getJSONArray("memberDatas");
        List<String> keys = new ArrayList<>(), yes = new ArrayList<>();
        for (int i = 0; i < listed.length(); i++) {
            // Only the new members are liked. Keys and yes/no flags are parallel lists sent
            // comma-joined, e.g. memberPkeys=k1,k2&yesNos=true,true.
            if (listed.getJSONObject(i).getString("name").startsWith("W")) { keys.add(listed.getJSONObject(i).getString("pkey")); yes.add("true"); }
        }
        post("/api/YesNo/ClickList", "memberPkeys=" + String.join(",", keys) + "&yesNos=" + String.join(",", yes));

        MainContentActivity main = openCards("david@example.com");
        Member first = top();
        main.findViewById(R.id.right).performClick();
        assertTrue(idleUntil(() -> alertText().contains("Become VIP to like without a daily limit.")));
        // The refused like leaves the same member on top.
        assertEquals(first, top());
    }

    @Test
    public void aLikeThatCouldNotBeSentLeavesTheNextLikeFreeToGo() {
        MainContentActivity main = openCards("david@example.com");
        YesNoHelper helper = YesNoHelper.getSharedHelper(main);
        // The right is checked and granted while the server is reachable, so only the like's batch
        // meets the unreachable one.
        helper.checkYesNoRight();
        assertTrue(idleUntil(() -> helper.getRightStatus() == YesNoHelper.kCheckRightStatus_Granted));
        String server = AppGlobal.Server_Api;
        int retries = ETUrlConnection.Max_Retry_Connection;
        // Port 1 on the loopback address refuses connections. With no retries, the batch fails
        // after one attempt.
        AppGlobal.Server_Api = "http://127.0.0.1:1";
        ETUrlConnection.Max_Retry_Connection = 0;
        main.findViewById(R.id.right).performClick();   // Amy: her batch fails
        long failed = System.currentTimeMillis() + 7000;
        idleUntil(() -> System.currentTimeMillis() > failed);   // the batch waits five seconds, then fails
        AppGlobal.Server_Api = server;
        ETUrlConnection.Max_Retry_Connection = retries;
        main.findViewById(R.id.right).performClick();   // Bella
        // Bella leaving the listing shows that the second like was sent after the first one
        // failed.
        assertTrue(idleUntil(() -> !post("/api/YesNo/GetList", "").toString().contains("\"Bella\"")));
    }

    @Test
    public void theGridShowsInPlaceOfTheCards() {
        MainContentActivity main = openCards("david@example.com");
        // Type 0 switches the yes/no tab to its grid.
        main.changeYesNoListType(0);
        View grid = main.findViewById(R.id.fragment_recycler_view);
        // A height above 0 means the grid was laid out, not just made visible.
        assertTrue(idleUntil(() -> grid.isShown() && grid.getHeight() > 0));
        assertFalse(main.findViewById(R.id.frame).isShown());
    }

    /** Signs the member in and opens the main screen on the yes/no cards, as a "yesnolisting" web prompt does. */
    private static MainContentActivity openCards(String email) {
        Activity signedIn = signIn(email, "secret123");
        Intent intent = new Intent(signedIn, MainContentActivity.class).putExtra("page", MainContentActivity.Tab_YesNo).putExtra("index", 1);
        MainContentActivity main = launch(MainContentActivity.class, intent).get();
        // The count of 3 also covers the cards' load from the server.
        assertTrue(idleUntil(() -> main.findViewById(R.id.yesno_parent).getVisibility() == View.VISIBLE && YesNoFragment.mCardAdapter.getCount() == 3));
        assertFalse(main.findViewById(R.id.fragment_recycler_view).isShown());   // the grid hides with its container
        return main;
    }

    private static Member top() {
        // Item 0 of the static card adapter is the card on top.
        return (Member) YesNoFragment.mCardAdapter.getItem(0);
    }

    private static String alertText() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Gives "" rather than null when no alert shows, so callers can poll with contains().
        return popup == null || !popup.isShowing() ? "" : MainScreenTest.text(popup.getContentView());
    }

    /** Posts a form to the stand-in as the signed-in member and gives its resultDict. */
    static JSONObject post(String path, String form) {
        return post(path, form, TokenHelper.Selected_TokenInfo.mAccessToken);
    }

    /** Posts a form to the stand-in with the access token (none if null) and gives its resultDict (or the whole reply when it has none). */
    static JSONObject post(String path, String form, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(ApiServer.start().baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Sign-up requests go out with no token.
            if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            // On an HTTP error status getInputStream throws, and the exception is rethrown below.
            JSONObject reply = new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            return reply.has("resultDict") ? reply.getJSONObject("resultDict") : reply;
        } catch (Exception e) {
            // The exception is unchecked, so the lambdas given to idleUntil can call post.
            throw new RuntimeException(e);
        }
    }
}
