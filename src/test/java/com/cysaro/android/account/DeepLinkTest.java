/*
 * Signs amy in, then opens the app as the system would for a link on the server's own address, and
 * checks where the main screen then sends her. A profile link opens that member's profile, a chat
 * link opens the chat with that member, and a private-album link the server refuses opens an error
 * dialog. Member keys are read from the server's listing with amy's token, so each link carries
 * real keys. nextStartedPastPromote passes over the daily promote popup that opens beside the
 * target.
 */
package com.cysaro.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.cysaro.android.AppTestBase;
import com.cysaro.android.content.activity.bottomview.MainContentActivity;
import com.cysaro.android.content.activity.chat.ChatDetailActivity;
import com.cysaro.android.content.activity.main.SplashActivity;
import com.cysaro.android.content.activity.member.ViewProfile.MemberProfileActivity;
import com.cysaro.android.content.dialog.ErrorMessageDialog;
import com.cysaro.android.content.global.AppGlobal;

import et.android.library.connection.authorization.TokenHelper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** An intent with a deep link opens the screen it names, once the member is signed in. */
public class DeepLinkTest extends AppTestBase {

    /** Opens the app with a link as the system would (ACTION_VIEW), a member having signed in before; gives the main screen. */
    private static Activity openWithLink(String pathAndQuery) {
        // The link uses the server's address with the browsable category, the form the manifest's
        // filter must match; the next line checks that the system resolves it to the splash
        // screen.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(AppGlobal.Server_Api + pathAndQuery)).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(SplashActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        launch(SplashActivity.class, link);
        // Because signInOnLanding saved a sign-in, the splash screen is expected to start the main
        // screen, which is then built from that very intent.
        Intent main = nextStartedByApp();
        assertEquals(MainContentActivity.class.getName(), main.getComponent().getClassName());
        return launch(MainContentActivity.class, main).get();
    }

    /** The keys of a member amy's listing shows, read from the server: "pkey rkey". */
    private static String[] keysOf(String name) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppGlobal.Server_Api + "/api/Member/Listing").openConnection();
        c.setRequestMethod("POST");
        // Sends the access token of the current sign-in, so keysOf works only after
        // signInOnLanding has run.
        c.setRequestProperty("Authorization", "bearer " + TokenHelper.Selected_TokenInfo.mAccessToken);
        JSONArray members = new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getJSONObject("resultDict").getJSONArray("memberDatas");
        for (int i = 0; i < members.length(); i++) {
            JSONObject m = members.getJSONObject(i);
            // Gives {pkey, randomKey}; the tests put these into the link as its id and rkey.
            if (name.equals(m.getString("name"))) return new String[]{m.getString("pkey"), m.getString("randomKey")};
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void aProfileLinkOpensThatMembersProfileAfterTheSignIn() throws Exception {
        LandingSignInTest.signInOnLanding("amy@example.com", "secret123");
        String[] david = keysOf("David");
        // The returnUrl is percent-encoded: %2f is '/', %3f '?', %3d '=' and %26 '&'. It decodes
        // to Member/UserProfile?id=<pkey>&rkey=<rkey>.
        Activity main = openWithLink("/Home/Redirect?returnUrl=Member%2fUserProfile%3fid%3d" + david[0] + "%26rkey%3d" + david[1]);
        Intent next = nextStartedPastPromote(main);
        assertEquals(MemberProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(david[0], next.getStringExtra("userKey"));
        assertEquals(david[1], next.getStringExtra("randomKey"));
        // The link's check ends once, so the app started no second main screen.
        for (Intent earlier; (earlier = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            assertNotEquals(MainContentActivity.class.getName(), earlier.getComponent().getClassName());
    }

    @Test
    public void aChatLinkOpensTheChatOnceTheMemberIsLoaded() throws Exception {
        LandingSignInTest.signInOnLanding("amy@example.com", "secret123");
        String[] eric = keysOf("Eric");
        Activity main = openWithLink("/Home/Redirect?returnUrl=Chat%3fid%3d" + eric[0] + "%26rkey%3d" + eric[1]);
        Intent next = nextStartedPastPromote(main);
        assertEquals(ChatDetailActivity.class.getName(), next.getComponent().getClassName());
        // The chat intent is checked for Eric's random key and his name, which shows that the
        // member had loaded before the chat opened.
        assertEquals(eric[1], next.getStringExtra("randomKey"));
        assertEquals("Eric", next.getStringExtra("memberName"));
    }

    @Test
    public void aPrivateAlbumLinkTheServerRefusesShowsItsErrorInsteadOfTheAlbum() {
        LandingSignInTest.signInOnLanding("amy@example.com", "secret123");
        Activity main = openWithLink("/share/private?type=PrivatePhoto&code=no-such-code");
        Intent next = nextStartedPastPromote(main);
        assertEquals(ErrorMessageDialog.class.getName(), next.getComponent().getClassName());
        // The dialog's title is the server's refusal text, shown in place of the album.
        assertEquals("Link not valid", next.getStringExtra("title"));
    }
}
