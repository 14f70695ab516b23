package com.cysaro.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cysaro.android.content.activity.main.LandingActivity;
import com.cysaro.android.main.MainScreenTest;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.ApiServer;

/**
 * The app's start, as its host gives it (Robolectric plays the device; not a test): starts the API server stand-in on the
 * port of settings.properties, opens the manifest's launcher and follows each screen the app starts next, printing its
 * class and visible texts, until the app starts no further screen; the last one is drawn into start.png in the build folder.
 * With -Demail=... -Dpassword=..., it signs in on the landing page as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Lets the start run as a plain Java program. The exit code is 0 only when the test passed,
     * and each failure's trace goes to stderr.
     */
    public static void main(String[] args) {
        // Set before runClasses, because the runner reads it while starting.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS"); // as the user allows it when asked
        String email = System.getProperty("email"), password = System.getProperty("password");
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // The manifest must have a launcher activity. The loop then runs at least once and screen
        // is set when it ends.
        while (next != null) {
            screen = Robolectric.buildActivity(AppTestBase.activityClass(next), next).setup().get();
            Intent started = AppTestBase.nextStartedByApp();
            System.out.println("== " + screen.getClass().getName() + "\n" + MainScreenTest.text(screen.getWindow().getDecorView()));
            // Signs in only on a landing page that started nothing on its own, and only once.
            // Clearing email stops a later landing page from being signed in again.
            if (started == null && screen instanceof LandingActivity && email != null) {
                AppTestBase.typeSignIn(screen, email, password);
                email = null;
                started = AppTestBase.nextStartedByApp();
            }
            next = started;
        }
        View root = screen.getWindow().getDecorView();
        // The size comes from the layout setup() did. A zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // -Dbuild.dir picks the folder, "target" otherwise. The folder must already exist.
        File png = new File(System.getProperty("build.dir", "target"), "start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG of the last screen: " + png.getAbsolutePath());
    }
}
