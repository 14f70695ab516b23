/*
 * Signs a member the test server knows in through the landing form. It then checks that the app
 * ends on the main screen with a token saved and member data loaded.
 */
package com.cysaro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.cysaro.android.content.activity.bottomview.MainContentActivity;
import com.cysaro.android.content.global.AppGlobal;

import et.android.library.connection.authorization.TokenHelper;

import org.junit.Test;

public class SignInTest extends AppTestBase {

    @Test
    public void aSeedMemberSignsInOnTheLandingPageAndReachesTheMainScreen() {
        // When the app goes to the main screen, signIn builds that screen itself, so next is an
        // activity rather than an intent.
        Activity next = signIn("amy@example.com", "secret123");
        assertNotNull(TokenHelper.getSelected_TokenInfo(next));
        assertEquals(MainContentActivity.class, next.getClass());
        assertNotNull(AppGlobal.mMember());
    }
}
