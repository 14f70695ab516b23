package com.cysaro.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.cysaro.android.content.activity.EnableNotificationActivity;
import com.cysaro.android.content.activity.bottomview.MainContentActivity;
import com.cysaro.android.content.activity.freevip.FreeVipPopupActivity;
import com.cysaro.android.content.activity.linkupAcc.LinkUpAccountActivity;
import com.cysaro.android.content.activity.main.LandingActivity;
import com.cysaro.android.content.activity.managephoto.UploadPhotoActivity;
import com.cysaro.android.content.activity.rating_popup.RatingPopupActivity;
import com.cysaro.android.content.activity.userbcchat.UserBCChatActivity;
import com.cysaro.android.content.dialog.ContactFillInReminderActivity;
import com.cysaro.android.content.dialog.EmailConfirmationReminderActivity;
import com.cysaro.android.content.dialog.UnreadCouponDialog;
import com.cysaro.android.content.helper.AccountHelper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import stubserver.ApiServer;

/** Runs the app on Robolectric against the API server stand-in of stubs/server, reset before each test. */
@RunWith(AppTestBase.Runner.class)
public abstract class AppTestBase {

    /** Gives each test JVM its own free server port, unless -Dserver_api names one, before the app reads it. */
    public static class Runner extends RobolectricTestRunner {
        /**
         * The port is chosen in the constructor so the property is set before the app under test
         * reads server_api.
         */
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
            if (System.getProperty("server_api") == null) {
                // Port 0 lets the system pick a free loopback port. The socket closes at once and
                // only its number is kept.
                try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
                    System.setProperty("server_api", "http://127.0.0.1:" + socket.getLocalPort());
                } catch (IOException e) {
                    throw new InitializationError(e);
                }
            }
        }
    }

    @Before
    public void startServer() {
        ApiServer.start();
        // Each test then begins from the server's reset state.
        ApiServer.reset();
        // Granted up front, as a user who allows it when asked would.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    /** Idles the main looper while the request threads answer, until the condition holds (about 10 s at most). */
    public static boolean idleUntil(BooleanSupplier condition) {
        // Up to 1000 rounds of 50 ms looper time and a 10 ms real sleep, which is about 10 s real
        // and 50 s on the looper clock.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The real sleep lets request threads, which the looper does not run, deliver
                // their answers.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Checked once more, so a condition met in the last round still gives true. A timeout
        // gives false and throws nothing.
        return condition.getAsBoolean();
    }

    /** Idles until the activity starts another one, and gives that intent. */
    public static Intent nextStarted(Activity activity) {
        // peek leaves the intent queued. get then takes it, so the next call sees the start after
        // it, or null if nothing started in time.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The popups a daily promote opens (MainContentActivity and MyApplication, didMemberRequest_ShowDailyPromoteFinished). */
    static final List<Class<?>> PROMOTE_POPUPS = List.of(LinkUpAccountActivity.class, UploadPhotoActivity.class, EmailConfirmationReminderActivity.class,
            ContactFillInReminderActivity.class, UserBCChatActivity.class, EnableNotificationActivity.class, RatingPopupActivity.class,
            UnreadCouponDialog.class, FreeVipPopupActivity.class);

    /** As nextStarted, passing over the daily promote popup that a sign-in opens beside the screen it goes to. */
    public static Intent nextStartedPastPromote(Activity activity) {
        Intent next = nextStarted(activity);
        // If the first start is a promote popup, the second start is returned instead, which may
        // be null. Only one popup is skipped.
        return next != null && PROMOTE_POPUPS.stream().anyMatch(c -> c.getName().equals(next.getComponent().getClassName())) ? nextStarted(activity) : next;
    }

    /** Idles until any activity of the app starts another one, and gives that intent. */
    public static Intent nextStartedByApp() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Watches the application's queue, so starts from any activity count, including ones not
        // built here.
        idleUntil(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    /** Signs a member in on the landing page, as a person would, and opens the screen the app goes to. */
    public static Activity signIn(String email, String password) {
        typeSignIn(launch(LandingActivity.class, new Intent()).get(), email, password);
        Intent next = nextStartedByApp();
        // Null when the sign-in started nothing. The main screen goes through openMain so its
        // popup's intent is used up. Any other screen is built as it is.
        return next == null ? null : next.getComponent().getClassName().equals(MainContentActivity.class.getName())
                ? openMain(next) : Robolectric.buildActivity(activityClass(next), next).setup().get();
    }

    /** Opens the main screen a sign-in goes to; the daily promote popup it then opens, if the sign-in has one, is left unopened. */
    public static MainContentActivity openMain(Intent intent) {
        MainContentActivity main = launch(MainContentActivity.class, intent).get();
        // Takes the popup's intent off the queue so the caller's next nextStartedByApp sees what
        // follows it.
        if (AccountHelper.sShowDailyPromote) nextStartedByApp();
        return main;
    }

    /** Types the email and password into the landing page's form and taps its sign-in button. */
    public static void typeSignIn(Activity landing, String email, String password) {
        ((EditText) landing.findViewById(R.id.email)).setText(email);
        ((EditText) landing.findViewById(R.id.password)).setText(password);
        // The click only sends the request and the answer comes later. Callers wait with
        // nextStartedByApp or idleUntil.
        landing.findViewById(R.id.login_button).performClick();
    }

    /** Whether the view shows with a size and lies wholly within its window. */
    public static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        // For example, a 100 px wide view at x 1000 in a 1080 px window fails, because 1000 + 100
        // > 1080.
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight();
    }

    /** Whether the views stand one below another on the screen, in the order given. */
    public static boolean standInOrder(View... views) {
        // MIN_VALUE lets the first view pass wherever it is. Touching edges count as in order and
        // any overlap does not.
        int bottom = Integer.MIN_VALUE;
        for (View view : views) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            if (at[1] < bottom) return false;
            bottom = at[1] + view.getHeight();
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The intent must name its component. A class that is not an Activity gets past this
            // unchecked cast and fails only where it is used.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(type, intent).setup();
    }
}
