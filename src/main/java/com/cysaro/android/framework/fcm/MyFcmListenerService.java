/*
 * Receives Firebase Cloud Messaging pushes, copies each message's data map into a Bundle, and
 * routes it according to whether the app is in the foreground. In the background it advances a
 * received-message counter in the "MyApp" preferences and tells every registered listener. It then
 * posts a SendNotification task to the main looper; the task loads three Glide variants of the
 * message image off the main thread and posts a system notification, using custom layouts when all
 * three images load and plain big text otherwise. In the foreground it tells the listeners and
 * hands the bundle to the in-app banner helper instead. Listeners sit in a static list shared by
 * all service instances, and the sound and vibration choices come from stored preference flags.
 */
package com.cysaro.android.framework.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.cysaro.android.R;
import com.cysaro.android.content.MyApplication;
import com.cysaro.android.content.activity.main.SplashActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.framework.InAppNotification.InAppNotificationHelper;

import et.android.library.helper.Notification.shortcutbadger.ShortcutBadger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MyFcmListenerService extends FirebaseMessagingService {

    private static final String TAG = "PlayServiceGCMReceiver";

    /**
     * Notification id counter, starting at 100 and incremented after each post, so every posted
     * notification gets its own id and does not replace an earlier one; both notification builders
     * in this class draw from it.
     */
    private static int niCount = 100;

    public static final String fLagOfIsUseWebApp = "IsUseWebApp";
    /**
     * Boolean flags in the "MyApp" preferences; getBoolean defaults them to false, so sound and
     * vibration stay off until something stores true.
     */
    public static final String fLagOfEnableNotificationSound = "EnableNotificationSound";
    public static final String fLagOfEnableNotificationVibrate = "EnableNotificationVibrate";

    /**
     * Keys for the prompt counter: the number of background messages counted so far, plus two
     * flags, either of which stops the counting once it is true.
     */
    public static final String flagOfReceiveCount = "ReceiveNotificationCount";
    public static final String flagOfShowPromptView = "ReceiveNotificationPromptViewShown";
    public static final String flagOfShowPromptViewOnNext = "ReceiveNotificationPromptViewShowOnNext";

    /**
     * Static, so a listener registered from anywhere outlives any single service instance and
     * keeps being called until removed.
     */
    private static ArrayList<PlayServiceGCMReceiverListener> listeners =
            new ArrayList<PlayServiceGCMReceiverListener>();
    public static void addListener(PlayServiceGCMReceiverListener o) {
        listeners.add(o);
    }
    public static void removeListener(PlayServiceGCMReceiverListener o) {
        // ArrayList.remove drops only the first equal entry, so a listener added twice has to be
        // removed twice.
        listeners.remove(o);
    }

    /**
     * Called when a new token is generated. Logs the current token and
     * subscribes to the topic.
     */
    @Override
    public void onNewToken(String mToken) {
        // Logs the token read again from FirebaseInstanceId rather than the mToken argument.
        Log.d(TAG, "Refreshed token: " + FirebaseInstanceId.getInstance().getToken());

        FirebaseMessaging.getInstance().subscribeToTopic("mytopic");
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        remoteMessage.getFrom();

        // Only the data payload from getData is copied, each value as a String; the same Bundle
        // object then goes to the listeners, the banner and the notification task.
        Bundle data = new Bundle();
        for(Map.Entry<String, String> s : remoteMessage.getData().entrySet()) {
            data.putString(s.getKey(), s.getValue());
        }

        SharedPreferences sp = getSharedPreferences("MyApp", MODE_PRIVATE);
        // Read once here and captured by the runnables below, so a preference change after this
        // point does not affect this message.
        final Boolean isPlaySound = sp.getBoolean(fLagOfEnableNotificationSound, false);
        final Boolean isVibrate = sp.getBoolean(fLagOfEnableNotificationVibrate, false);;

        // In the background the prompt counter runs, the listeners hear of the message and a
        // notification is posted; in the foreground the listeners hear of it and the in-app banner
        // shows it (the else branch below).
        if (MyApplication.getApplication(this).isForeground() == false) {
            Boolean isShowPrompt = sp.getBoolean(flagOfShowPromptView, false);
            Boolean isShowPromptNext = sp.getBoolean(flagOfShowPromptViewOnNext, false);
            int count = sp.getInt(flagOfReceiveCount, 0);

            //Count received notifications until the prompt view is due on the 10th one.
            if (isShowPrompt || isShowPromptNext) {
            } else {
                count += 1;

                // Worked trace: with 8 stored, the next message makes 9, which is below 10 and is
                // saved; the one after makes 10, so the count is not saved and ShowOnNext is set
                // instead, which stops all further counting.
                if (count < 10) {
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putInt(flagOfReceiveCount, count);
                    editor.apply();
                } else {
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean(flagOfShowPromptViewOnNext, true);
                    editor.apply();
                }
            }

            //notify listeners
            for (PlayServiceGCMReceiverListener l : listeners) {
                l.didPlayServiceReceiverReceiveMessage(data);
            }

            // Foreground state is read again; if the app came forward since the first check, this
            // message gets neither a system notification nor the in-app banner.
            if (MyApplication.getApplication(this).isForeground() == false) {
                //Build the notification from the main thread
                Handler mainHandler = new Handler(this.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        SendNotification notiService =
                                new MyFcmListenerService.SendNotification(MyFcmListenerService.this, isPlaySound, isVibrate);
                        // setBundle must come before execute, because doInBackground and
                        // onPostExecute both read mBundle and have no other source for it.
                        notiService.setBundle(data);
                        // AsyncTask.execute has to run on the UI thread, which is why it is posted
                        // through the main-looper Handler; no URL arguments are passed, since the
                        // image URL comes from the bundle.
                        notiService.execute();
                    }
                };
                mainHandler.post(myRunnable);
            }
        } else {
            new Handler(this.getMainLooper()).post(() -> {
                for (PlayServiceGCMReceiverListener l : listeners) {
                    l.didPlayServiceReceiverReceiveMessage(data);
                }
                // Gets the same sound and vibrate flags that the background path would pass to
                // SendNotification.
                InAppNotificationHelper.show(getApplicationContext(), data, isPlaySound, isVibrate);
            });
        }
    }

    /**
     * Play default notification sound used when notification is received.
     */
    private void playNotificationSound() {
        // Any failure, including a null Ringtone from getRingtone, is caught and printed, so a
        // sound problem cannot stop the caller.
        try {
            Uri notification = RingtoneManager
                    .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(),
                    notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Create and show a plain notification containing the received FCM message.
     *
     * @param b FCM message data bundle.
     */
    private void sendNotification(Bundle b) {
        SharedPreferences sp = getSharedPreferences("MyApp", MODE_PRIVATE);
        Boolean isUseWebApp = sp.getBoolean("IsUseWebApp", false);

        String title = b.getString("title");
        String message = b.getString("message");

        Set<String> keys = b.keySet();

        Intent intent;
        SharedPreferences sppApp = getApplicationContext().getSharedPreferences("MyApp", Context.MODE_PRIVATE);
        int appIcon = sppApp.getInt("app_icon", 0);
        // An "app_icon" value of 0, the default, opens SplashActivity in this app; any other value
        // targets the component named by the explicit package and class strings.
        if (appIcon == 0) {
            intent = new Intent(getApplicationContext(), SplashActivity.class);
        } else {
            intent = new Intent();
            intent.setClassName("com.cysaro.android", "com.cysaro.app.content.activity.main.SplashActivitySecond");
        }

        for (String key : keys) {
            // Every extra becomes a String through concatenation, so a null value arrives as the
            // text "null".
            intent.putExtra(key, b.get(key) + "");
        }

        // A new action on each call keeps the Intents from comparing equal, so getActivity with
        // the same request code 0 makes a fresh PendingIntent instead of reusing an earlier one
        // that still carries old extras.
        String action = Long.toString(System.currentTimeMillis());

        intent.setAction(action);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_ONE_SHOT lets the PendingIntent fire once; FLAG_IMMUTABLE keeps the extras from
        // being changed by whoever sends it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                                                                PendingIntent.FLAG_ONE_SHOT |
                                                                        PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_MAX)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(R.drawable.small_icon)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));

        //get badge update
        if (keys.contains("isChatNotification")) {
            try {
                // A missing "badge" key throws NullPointerException and a non-numeric one throws
                // NumberFormatException; both are swallowed and the badge keeps its old count,
                // while a value such as "3" sets it to 3.
                int code = Integer.valueOf(b.get("badge").toString());
                ShortcutBadger.with(getApplicationContext()).count(code);
            }catch (Exception e){
            }
        }

        NotificationManager notificationManager =
                (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(niCount++ /* ID of notification */, notificationBuilder.build());
    }

    /**
     * Receives the message Bundle, on a worker thread for background messages and on the main
     * thread for foreground ones.
     */
    public interface PlayServiceGCMReceiverListener {
        void didPlayServiceReceiverReceiveMessage(Bundle b);
    }

    /**
     * Inner, non-static class, so besides mContext it uses the service's getResources,
     * getPackageName and getSystemService; the result list holds rounded, blurred and plain
     * bitmaps, in that order.
     */
    private class SendNotification extends AsyncTask<String, Void, ArrayList<Bitmap>> {
        private Context mContext;
        private Boolean mIsPlaySound;
        private Boolean mIsVibrate;
        private Bundle mBundle;
        private Bitmap mBitmap;

        public SendNotification(Context context, Boolean isPlaySound, Boolean isVibrate) {
            mContext = context;
            mIsPlaySound = isPlaySound;
            mIsVibrate = isVibrate;
        }

        public void setBundle(Bundle b) {
            mBundle = b;
        }

        private static final String Flag_Title = "title";
        private static final String Flag_Message = "message";
        private static final String Flag_ImageURL = "image";
        private static final String Flag_NotificationType = "notificationType";
        private static final String Flag_IsChatNotification = "isChatNotification";

        @Override
        protected ArrayList<Bitmap> doInBackground(String... urls) {
            // Without an "image" key the result is null, which sends onPostExecute down the plain
            // big-text path.
            if (mBundle.containsKey(Flag_ImageURL) == false) {
                return null;
            }

            try {

                String imageURL = mBundle.getString(Flag_ImageURL);
                ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();

                imageURL = imageURL.replace("_s2","_s1");
                imageURL = imageURL.replace("_s1","_s2");

                // FutureTarget.get blocks this background thread until Glide delivers; the same
                // URL is loaded three times, here with a 10dp corner radius converted to pixels
                // and a margin of 0.
                FutureTarget<Bitmap> target = Glide.with(mContext).asBitmap().load(AppGlobal.getPhotoUrl(imageURL)).transform(new RoundedCornersTransformation(GeneralHelper.convertDp2Px(mContext, 10.0), 0)).submit();
                Bitmap bitmapSmall = target.get();
                // First bitmap

                FutureTarget<Bitmap> target2 = Glide.with(mContext).asBitmap().load(AppGlobal.getPhotoUrl(imageURL)).transform(new BlurTransformation()).submit();
                Bitmap bitmapBackground = target2.get();
                // Second background bitmap

                FutureTarget<Bitmap> target3 = Glide.with(mContext).asBitmap().load(AppGlobal.getPhotoUrl(imageURL)).submit();
                Bitmap bitmapBig = target3.get();
                // Third big bitmap

                bitmaps.add(bitmapSmall);
                bitmaps.add(bitmapBackground);
                bitmaps.add(bitmapBig);

                // If any of the three loads throws, the catch returns null, so a list of fewer
                // than three bitmaps is never returned.
                return bitmaps;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList<Bitmap> bitmaps) {
            super.onPostExecute(bitmaps);

            Bitmap bitmap = null;
            Bitmap bitmap2 = null;
            Bitmap bitmap3 = null;
            try {
                // A null result makes get(0) throw; the exception is caught and all three bitmaps
                // stay null.
                bitmap = bitmaps.get(0);
                bitmap2 = bitmaps.get(1);
                bitmap3 = bitmaps.get(2);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Boolean isPlaySound = mIsPlaySound;
            Boolean isVibrate = mIsVibrate;

            String title = mBundle.getString(Flag_Title);
            String message = mBundle.getString(Flag_Message);
            final String notificationType = mBundle.getString(Flag_NotificationType);

            Set<String> keys = mBundle.keySet();

            // Build Intent
            Intent intent;
            SharedPreferences sppApp = mContext.getSharedPreferences("MyApp", Context.MODE_PRIVATE);
            int appIcon = sppApp.getInt("app_icon", 0);

            if (appIcon == 0) {
                intent = new Intent(mContext, SplashActivity.class);
            } else {
                intent = new Intent();
                intent.setClassName("com.cysaro.android", "com.cysaro.app.content.activity.main.SplashActivitySecond");
            }

            for (String key : keys) {
                intent.putExtra(key, mBundle.get(key) + "");
            }

            intent.setAction(Long.toString(System.currentTimeMillis()));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            // Worked values: sound only gives DEFAULT_SOUND, both flags give
            // DEFAULT_SOUND|DEFAULT_VIBRATE, and neither gives 0.
            int defaults = 0;

            if (isPlaySound){
                defaults |= Notification.DEFAULT_SOUND;
            }
            if (isVibrate) {
                defaults |= Notification.DEFAULT_VIBRATE;
            }

            String channelName = "Notification";
            String channelDesc = "Notification";
            String channelId = "channelID";
            // The payload replaces the channel fields only when all three keys are present; a
            // message carrying just "chlID" keeps all three defaults.
            if ((mBundle != null)
                    && (mBundle.containsKey("chlName"))
                    && (mBundle.containsKey("chlDesc"))
                    && (mBundle.containsKey("chlID"))) {
                channelName = mBundle.getString("chlName");
                channelDesc = mBundle.getString("chlDesc");
                channelId = mBundle.getString("chlID");
            }

            // The channel must exist before the notification is posted with its id on Android O
            // and later; registering an id that already exists updates its name and description,
            // and its importance cannot be raised that way.
            createNotificationChannel(channelId, channelName, channelDesc);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(mContext, channelId)
                    .setContentTitle(title)
                    .setContentText(message);

            // Custom layouts are used only when all three images loaded; otherwise the message is
            // shown as big text.
            if ((bitmap != null) && (bitmap2 != null) && (bitmap3 != null)) {
                // Posting time in 24-hour form from the default locale and time zone, for example
                // "14:05".
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
                String time = timeFormat.format(new Date());
                RemoteViews collapsedView = new RemoteViews(getPackageName(), R.layout.custom_push_small);
                RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.custom_push_big);

                collapsedView.setImageViewBitmap(R.id.ivPushImage, bitmap);
                collapsedView.setTextViewText(R.id.content, message);
                collapsedView.setTextViewText(R.id.tvDateTime, time);

                // Blurred background is skipped for private photos
                if (TextUtils.isEmpty(notificationType) || (notificationType.toLowerCase().contains("PrivatePhoto".toLowerCase()) == false)) {
                    expandedView.setImageViewBitmap(R.id.ivBigBg, bitmap2);
                }
                expandedView.setImageViewBitmap(R.id.ivBig, bitmap3);
                expandedView.setTextViewText(R.id.tvBigContent, message);

                notificationBuilder.setCustomContentView(collapsedView);
                notificationBuilder.setCustomBigContentView(expandedView);
            } else {
                notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
            }

            notificationBuilder.setAutoCancel(true);
            // On Android O and later the channel, not these builder calls, decides sound and
            // vibration.
            if (isPlaySound) {
                notificationBuilder.setSound(defaultSoundUri);
            }
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setDefaults(defaults);
            notificationBuilder.setPriority(Notification.PRIORITY_MAX);
            notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            notificationBuilder.setSmallIcon(R.drawable.small_icon);

            // Use the loaded image as large icon, otherwise the launcher icon
            if (bitmap != null) {
                // The rounded first bitmap is used here, so when the image loaded the large icon
                // is the same picture as in the collapsed layout.
                notificationBuilder.setLargeIcon(bitmap);
            } else {
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
            }

            //get badge update
            if (keys.contains(Flag_IsChatNotification)) {
                try {
                    // Same badge parsing as in sendNotification: a missing or non-numeric "badge"
                    // leaves the count unchanged.
                    int code = Integer.valueOf(mBundle.get("badge").toString());
                    ShortcutBadger.with(getApplicationContext()).count(code);
                } catch (Exception e) {
                    // Ignore a missing or malformed badge value
                }
            }

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Shares the static id counter with sendNotification, so ids from both methods keep
            // increasing without repeating.
            notificationManager.notify(niCount++ /* ID of notification */, notificationBuilder.build());
        }

        private void createNotificationChannel(String CHANNEL_ID, String channelName, String channelDesc) {
            // Below API 26 nothing happens, since channels do not exist there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, importance);
                channel.setDescription(channelDesc);
                channel.enableVibration(true);
                channel.setShowBadge(false);
                // Set after construction, so the channel is registered with IMPORTANCE_HIGH, with
                // vibration on and launcher badges off.
                channel.setImportance(NotificationManager.IMPORTANCE_HIGH);

                // Register the channel with the system
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(channel);
            }
        }

        private void removeNotificationChannel(String CHANNEL_ID) {
            // Deleting a channel also removes the notifications posted to it; below API 26 nothing
            // happens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.deleteNotificationChannel(CHANNEL_ID);
            }
        }

        private void gotoSettingPage(String CHANNEL_ID) {
            // Opens the system notification settings for this app's channel with the given id; the
            // intent is started from the service's context.
            Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, CHANNEL_ID);
            startActivity(intent);
        }

        private void sendNotification() {}
    }
}
