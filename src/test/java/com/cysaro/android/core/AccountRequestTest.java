/*
 * Exercises the app's request classes against ApiServer without going through any screen. Each
 * helper builds a request, sets a Replies object as its delegate and fires one call. It then idles
 * until either a result or an error has been recorded. Log-in yields a TokenInfo that the tests
 * store in TokenHelper.Selected_TokenInfo, and authenticated calls such as doUpdateLoginRecord and
 * getMemberDetail are made only after that. The cases are sign-up, log-in, a refused password, a
 * refused member lookup and a token refreshed before an authenticated call.
 */
package com.cysaro.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.cysaro.android.AppTestBase;
import com.cysaro.android.content.activity.main.LandingActivity;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.request.AccountRequest;
import com.cysaro.android.request.MemberRequest;

import et.android.library.connection.ETConnection;
import et.android.library.connection.authorization.TokenHelper;
import et.android.library.connection.authorization.TokenInfo;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.ApiServer;

/** The app's own request classes against the server stand-in: sign-up, log-in, token refresh, errors. */
public class AccountRequestTest extends AppTestBase {

    /**
     * One delegate serves both request classes: every success callback stores its payload in
     * result and every error callback stores the message in error. A caller therefore polls the
     * same two fields whichever request it made. result is typed Object because the payloads
     * differ (a message string, a TokenInfo or a Member), and the caller casts it.
     */
    static class Replies implements AccountRequest.Delegate, MemberRequest.Delegate {
        final AtomicReference<Object> result = new AtomicReference<>();
        final AtomicReference<String> error = new AtomicReference<>();

        @Override public void didAccountRequest_Error(AccountRequest r, int type, String message, ETConnection.ConnectionErrorType errorType, int code) { error.set(message); }
        @Override public void didAccountRequest_SignUpFinished(String message) { result.set(message); }
        @Override public void didAccountRequest_LoginFinished(TokenInfo tokenInfo) { result.set(tokenInfo); }
        /**
         * Only the member is kept; the promotion and pop-up arguments are not checked by these
         * tests.
         */
        @Override public void didAccountRequest_UpdateLoginRecordFinished(Member member, String message, boolean showDailyPromote, int showPopUpType) { result.set(member); }
        @Override public void didMemberRequest_GetMemberDetailFinished(Member member, int requestType) { result.set(member); }
        @Override public void didMemberRequest_Error(MemberRequest r, int error, String message, ETConnection.ConnectionErrorType type, int code) { this.error.set(message); }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void openTheLandingPage() {
        launch(LandingActivity.class, new Intent()); // the requests run with the app in front, as on a device
    }

    private TokenInfo logIn(String email, String password) {
        Replies replies = new Replies();
        AccountRequest request = new AccountRequest(context);
        request.mDelegate = replies;
        request.doLogin(email, password);
        // Waits for either outcome so that a refused log-in does not stall the test; in that case
        // result stays null and the method returns null.
        idleUntil(() -> replies.result.get() != null || replies.error.get() != null);
        return (TokenInfo) replies.result.get();
    }

    /** The signed-in member, as the app reads it after login. */
    private Member readOwnMember(Replies replies) {
        AccountRequest request = new AccountRequest(context);
        request.mDelegate = replies;
        request.doUpdateLoginRecord();
        // Same wait as logIn: on an error the cast of a null result returns null rather than
        // throwing.
        idleUntil(() -> replies.result.get() != null || replies.error.get() != null);
        return (Member) replies.result.get();
    }

    @Test
    public void signUpThenLogInThenReadTheMemberBack() {
        Member member = new Member();
        member.mEmail = "newbie@example.com";
        member.mPassword = "pass1234";
        member.mName = "Newbie";
        member.mGender = "female";
        member.mBirthday = "1995-04-03";
        member.mLocation = "1";
        Replies replies = new Replies();
        AccountRequest request = new AccountRequest(context);
        request.mDelegate = replies;
        request.doSignUp(member);
        assertTrue(idleUntil(() -> replies.result.get() != null));

        TokenInfo token = logIn("newbie@example.com", "pass1234");
        assertNotNull(token);
        // Authenticated requests read the token from TokenHelper.Selected_TokenInfo, so it has to
        // be set before the member is read back.
        TokenHelper.Selected_TokenInfo = token;
        // A fresh Replies is used so the sign-up message still held in the earlier one is not
        // taken for the member.
        Member back = readOwnMember(new Replies());
        assertEquals("Newbie", back.mName);
    }

    @Test
    public void aWrongPasswordReachesTheErrorCallback() {
        Replies replies = new Replies();
        AccountRequest request = new AccountRequest(context);
        request.mDelegate = replies;
        request.doLogin("amy@example.com", "wrong");
        assertTrue(idleUntil(() -> replies.error.get() != null));
        // Makes sure no success callback fired alongside the error.
        assertEquals(null, replies.result.get());
    }

    @Test
    public void anExpiringTokenIsRefreshedBeforeTheAuthenticatedRequest() {
        ApiServer.setTokenLifetime(30); // less than the app's 60 s margin: the token counts as expiring at once
        TokenInfo token = logIn("amy@example.com", "secret123");
        TokenHelper.Selected_TokenInfo = token;
        String first = token.mAccessToken;

        Member back = readOwnMember(new Replies());
        assertNotNull(back);
        // The token held by TokenHelper has been swapped for a new one, which shows the refresh
        // ran before the member request went out.
        assertNotEquals(first, TokenHelper.Selected_TokenInfo.mAccessToken);
    }

    @Test
    public void aRequestTheServerRefusesReachesTheDelegatesErrorCallback() {
        TokenHelper.Selected_TokenInfo = logIn("amy@example.com", "secret123");
        Replies replies = new Replies();
        MemberRequest request = new MemberRequest(context);
        request.mDelegate = replies;
        // The server does not know this member key, so the lookup is refused and routed to
        // didMemberRequest_Error.
        request.getMemberDetail("no-such-member");
        assertTrue(idleUntil(() -> replies.error.get() != null));
        assertEquals(null, replies.result.get());
    }
}
