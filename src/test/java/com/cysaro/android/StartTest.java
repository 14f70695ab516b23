/*
 * Tests the splash screen's first step. With no saved token, it asks the server and moves on to
 * the landing page. When that first request cannot reach the server, it shows a popup whose retry
 * button lets start-up go on.
 */
package com.cysaro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cysaro.android.account.LandingSignInTest;
import com.cysaro.android.content.activity.main.LandingActivity;
import com.cysaro.android.content.activity.main.SplashActivity;
import com.cysaro.android.content.global.AppGlobal;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {

    @Test
    public void splashAsksTheServerAndOpensTheLandingPageWithoutAToken() {
        Activity splash = launch(SplashActivity.class, new Intent()).get();
        Intent next = nextStarted(splash);
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aStartWhoseFirstRequestFailsGoesOnWhenRetryIsTapped() {
        String server = AppGlobal.Server_Api;
        // Nothing is expected to listen on port 1 of the loopback address, so the splash screen's
        // first request fails and the popup appears.
        AppGlobal.Server_Api = "http://127.0.0.1:1";
        Activity splash = launch(SplashActivity.class, new Intent()).get();
        assertTrue(idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        // The real address goes back before retry is tapped, so the repeated request reaches the
        // server.
        AppGlobal.Server_Api = server;
        LandingSignInTest.tapAlertButton(R.string.general_retry);
        assertEquals(LandingActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
