/*
 * The tests feed push data bundles straight into the FCM listener service and check where each
 * push goes. With the app in the background it becomes a system notification; with an activity in
 * front it becomes the in-app banner popup. The resulting taps are followed through SplashActivity
 * and MainContentActivity to the screen the push names, checking the extras it carries. Banner
 * muting is static state in InAppNotificationHelper, so an @After step clears it for the next
 * test.
 */
package com.cysaro.android.pay;

import static com.cysaro.android.pay.PaymentPlanTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.PopupWindow;

import com.cysaro.android.AppTestBase;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.bottomview.MainContentActivity;
import com.cysaro.android.content.activity.chat.ChatDetailActivity;
import com.cysaro.android.content.activity.main.SplashActivity;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.activity.setting.PaymentRecordListActivity;
import com.cysaro.android.framework.InAppNotification.InAppNotificationHelper;
import com.cysaro.android.framework.fcm.MyFcmListenerService;
import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A push builds a notification in the background or the in-app banner in the foreground; tapping either opens the screen it names. */
public class PushNotificationTest extends AppTestBase {

    /** The data of a chat message push from member 1002 (random key rk1002). */
    private static Bundle chatPush() {
        Bundle b = new Bundle();
        b.putString("title", "Cysaro");
        b.putString("message", "Bella: Are you free at 10:30?");
        b.putString("notificationType", "Chat");
        b.putString("isChatNotification", "true");
        b.putString("badge", "1");
        // skey is the sender's key: the chat screen opened from either the notification or the
        // banner must carry it as memberKey.
        b.putString("skey", "1002");
        b.putString("rkey", "rk1002");
        b.putString("randomKey", "rk1002");
        return b;
    }

    private static void receive(Bundle push) {
        // A new service per push; create() runs its onCreate before the message is delivered, as
        // the system would.
        Robolectric.buildService(MyFcmListenerService.class).create().get().onMessageReceived(new RemoteMessage(push));
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static PopupWindow banner() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Only a showing popup whose content has the banner's message view counts, so other alerts
        // are not taken for the banner.
        return popup != null && popup.isShowing() && popup.getContentView().findViewById(R.id.tvMessage) != null ? popup : null;
    }

    @Test
    public void aPushInTheBackgroundPostsANotificationWhoseTapOpensTheChatItNames() {
        signIn("amy@example.com", "secret123");
        // the member leaves the app: the screen in front is paused, saved and stopped
        Intent records = new Intent(RuntimeEnvironment.getApplication(), PaymentRecordListActivity.class);
        // Pausing, saving and stopping the front screen puts the app in the background, which
        // sends the push down the notification path.
        launch(PaymentRecordListActivity.class, records).pause().saveInstanceState(new Bundle()).stop();
        receive(chatPush());
        // Exactly one notification is expected; a second would mean the push was posted twice.
        assertTrue(idleUntil(() -> shadowOf(notifications()).size() == 1));
        Notification n = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("Bella: Are you free at 10:30?", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The saved intent is the one the notification's PendingIntent would fire on a tap.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        Activity splash = launch(SplashActivity.class, tap).get();
        Intent next = nextStarted(splash);
        assertEquals(MainContentActivity.class.getName(), next.getComponent().getClassName());
        Activity main = launch(MainContentActivity.class, next).get();
        // The main screen, not the splash, starts the chat; any promotion it starts first is
        // passed over.
        Intent chat = nextStartedPastPromote(main);
        assertEquals(ChatDetailActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1002", chat.getStringExtra("memberKey"));
    }

    @Test
    public void aPushNamingAScreenByItsLinkOpensThatScreen() {
        signIn("amy@example.com", "secret123");
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("notificationType", "Promotion").putExtra("url", "action://type=redirect&page=becomevip&comefrom=blog");
        Intent next = nextStarted(launch(SplashActivity.class, tap).get());
        Activity main = launch(MainContentActivity.class, next).get();
        Intent opened = nextStartedPastPromote(main);
        assertEquals(PaymentPlanActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(6, opened.getIntExtra("comeFrom", 0));
        // The plans open on top of the main screen, which stays alive beneath them.
        assertFalse(main.isFinishing());
    }

    @Test
    public void aPushLinkToThePlansWithNoOriginStillOpensThePlans() {
        signIn("amy@example.com", "secret123");
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("notificationType", "Promotion").putExtra("url", "action://type=redirect&page=becomevip");
        Activity main = launch(MainContentActivity.class, nextStarted(launch(SplashActivity.class, tap).get())).get();
        assertEquals(PaymentPlanActivity.class.getName(), nextStartedPastPromote(main).getComponent().getClassName());
    }

    @Test
    public void aChatPushInTheForegroundShowsTheBannerWhoseTapOpensTheChat() {
        Activity main = signIn("amy@example.com", "secret123");
        receive(chatPush());
        assertTrue(idleUntil(() -> banner() != null));
        String text = texts(banner().getContentView());
        assertTrue(text.contains("Bella :"));
        assertTrue(text.contains("Are you free at 10:30?"));
        // A push shown as the banner posts no system notification.
        assertEquals(0, shadowOf(notifications()).size());
        banner().getContentView().performClick();
        // Tapping the banner starts the chat straight from the screen in front, with no splash
        // step.
        Intent chat = nextStarted(main);
        assertEquals(ChatDetailActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1002", chat.getStringExtra("memberKey"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100)); // the banner's time is up
    }

    @Test
    public void noBannerCoversThePaymentPage() {
        signIn("amy@example.com", "secret123");
        // A payment page in front mutes banners for as long as it lives.
        launch(PaymentPlanActivity.class, new Intent(RuntimeEnvironment.getApplication(), PaymentPlanActivity.class));
        receive(chatPush());
        // Half a second is enough time for a banner to appear had it not been muted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(null, banner());
    }

    /** The payment page lifts its mute in onDestroy, which these tests don't reach (static state outlives a test). */
    @After
    public void unmuteBanners() {
        // The test that opens the payment page never destroys it, so without this the mute would
        // stay on and hide banners in later tests.
        InAppNotificationHelper.removeIgnoreAll();
    }
}
