package com.cysaro.android;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.cysaro.android.content.activity.main.LandingActivity;
import com.cysaro.android.content.activity.main.SplashActivity;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void splashAsksTheServerAndOpensTheLandingPageWithoutAToken() {
        Activity splash = launch(SplashActivity.class, new Intent()).get();
        Intent next = nextStarted(splash);
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
    }
}
