/*
 * Shows a top-of-screen banner inside the running app for incoming chat push messages, with
 * optional sound and vibration. show() reads fields from the push Bundle, splits the message into
 * sender name and text, and checks a static ignore list that the setIgnore/removeIgnore methods
 * edit. Banner state is shared statically: isNotificationShown blocks new banners until a
 * main-thread callback clears it after showDuration. The application context stored by show() is
 * what the sound and vibration helpers use, so they do nothing until show() has run once.
 */
package com.cysaro.android.framework.InAppNotification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cysaro.android.R;
import com.cysaro.android.content.MyApplication;
import com.cysaro.android.content.activity.chat.ChatDetailActivity;
import com.shasin.notificationbanner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

public class InAppNotificationHelper extends PopupWindow {

    /**
     * Banner display time in milliseconds, also used as the delay before isNotificationShown is
     * reset, so another notification arriving within 2000 ms is dropped.
     */
    private static final int showDuration = 2000;
    private static final String Flag_Title="title";
    private static final String Flag_Message="message";
    private static final String Flag_IgnoreAllPkey="-1";
    /**
     * Sender keys whose chat notifications get no banner; the entry Flag_IgnoreAllPkey suppresses
     * every chat notification, including its sound and vibration.
     */
    private static ArrayList<String> sIgnorePkys=new ArrayList<>();
    private static boolean isNotificationShown=false;
    private static Context sApplicationContext;

    public static void show(Context applicationContext, Bundle data, boolean playSound, boolean doVibrate) {
        sApplicationContext = applicationContext;
        // While a banner is up, later calls return here with no sound or vibration; they are
        // discarded, not queued.
        if(isNotificationShown) return;
        String title=data.getString(Flag_Title);
        String message=data.getString(Flag_Message).trim();
        {
            Boolean isChatNotification = false;
            String logonKey = null;
            String photoAddress = "";
            String randomKey = null;
            // The mere presence of an isChatNotification key marks a chat message, whatever its
            // value; all key names are matched case-insensitively.
            for (String key : data.keySet()) {
                Object value = data.get(key);
                if (key.equalsIgnoreCase("isChatNotification"))
                    isChatNotification = true;
                else if (key.equalsIgnoreCase("skey"))
                    logonKey = (String) value;
                else if (key.equalsIgnoreCase("image"))
                    photoAddress = (String) value;
                else if (key.equalsIgnoreCase("rkey"))
                    randomKey = (String) value;
            }
            // message has the form "sender name: text"
            LinkedList<String> messageParts = new LinkedList<String>(Arrays.asList(message.split(":")));
            // Example: "Team lead: meet at 10:30" gives title "Team lead" and message "meet at
            // 10:30", because the remaining parts are rejoined with ':'. Text without a colon
            // becomes the title and leaves the message empty.
            title = messageParts.get(0).trim();
            messageParts.remove(0);
            message = TextUtils.join(":", messageParts).trim();

            if (sIgnorePkys == null) sIgnorePkys = new ArrayList<>();
            if (isChatNotification == false || sIgnorePkys.contains(Flag_IgnoreAllPkey)) {
                //not chat message
                return;
            }
            // A missing sender key or an ignored sender still alerts by sound and vibration but
            // shows no banner, and isNotificationShown stays false.
            if (logonKey == null || sIgnorePkys.contains(logonKey)) {
                if (playSound)
                    playNotificationSound();
                if (doVibrate)
                    vibrateDevice(499);
                return;
            }
            if (playSound)
                playNotificationSound();
            if (doVibrate)
                vibrateDevice(500);
            // Set before the banner is built and cleared only by the delayed callback posted at
            // the end of this method.
            isNotificationShown=true;
            // The banner attaches to the content view of whichever activity MyApplication
            // currently records, and tapping starts the chat screen from that activity.
            final Activity mCurrentActivity = MyApplication.getApplication().mCurrentActivity;
            final Context ctx = mCurrentActivity;
            Banner.make(mCurrentActivity.findViewById(android.R.id.content), mCurrentActivity, Banner.TOP, R.layout.notification_inapptopbar);
            ((TextView) Banner.getInstance().getBannerView().findViewById(R.id.tvName)).setText(title + " :");
            ((TextView) Banner.getInstance().getBannerView().findViewById(R.id.tvMessage)).setText(message);
            ImageView photo = (ImageView) (Banner.getInstance().getBannerView().findViewById(R.id.ivPhoto));
            // Final copies so the click listener and posted lambdas can capture the parsed values.
            final String sKey = logonKey;
            final String pAddress = photoAddress;
            final String rKey = randomKey;
            final String memberName = title;
            Banner.getInstance().getBannerView().setOnClickListener(view -> {
                Intent intent = new Intent(ctx, ChatDetailActivity.class);
                intent.putExtra("randomKey", rKey);
                intent.putExtra("memberKey", sKey);
                intent.putExtra("memberPhoto", pAddress);
                intent.putExtra("memberName", memberName);
                ctx.startActivity(intent);
            });
            Banner.getInstance().setCustomAnimationStyle(R.style.NotificationAnimationTop);
            Banner.getInstance().setDuration(showDuration);

            Handler uiHandler = new Handler(Looper.getMainLooper());
            // With a photo address, the Glide load and the show happen together in one posted
            // runnable; otherwise the placeholder drawable is loaded at once and only show() is
            // posted.
            if (photoAddress != null && photoAddress.length() > 0) {
                uiHandler.post(() -> {
                    Glide.with(mCurrentActivity).load(pAddress).placeholder(R.drawable.empty_circle_photo).error(R.drawable.empty_circle_photo).into(photo);
                    Banner.getInstance().show();
                });
            } else {
                Glide.with(mCurrentActivity).load(R.drawable.empty_circle_photo).placeholder(R.drawable.empty_circle_photo).error(R.drawable.empty_circle_photo).into(photo);
                uiHandler.post(() -> Banner.getInstance().show());
            }

            // The delay counts from this call, not from when the banner actually appears.
            uiHandler.postDelayed(() -> {
                isNotificationShown=false;
            }, showDuration);
        }
    }

    private static void playNotificationSound() {
        // Null until show() has stored a context, in which case no sound plays.
        if (sApplicationContext == null) return;
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(sApplicationContext, notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private static void vibrateDevice(int milliseconds) {
        if (sApplicationContext == null) {
            return;
        }
        // Null when the device has no vibrator service, handled just below.
        Vibrator vibrator = (Vibrator) sApplicationContext.getSystemService(Context.VIBRATOR_SERVICE);
        // Check whether device/hardware has a vibrator
        if (vibrator == null) {
            //If no vibrator exists then no need to proceed further
            return;
        }
        // Vibrate the device
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //vibrate(long) is deprecated from API 26
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }

    public static void setIgnoreAll(){
        setIgnorePkey(Flag_IgnoreAllPkey);
    }
    /**
     * Adds each key at most once, so one removeIgnorePkey call fully unmutes it.
     */
    public static void setIgnorePkey(String pkey){
        if (sIgnorePkys == null) sIgnorePkys = new ArrayList<>();
        if(sIgnorePkys.contains(pkey)==false)    sIgnorePkys.add(pkey);
    }
    public static void removeIgnoreAll(){
        removeIgnorePkey(Flag_IgnoreAllPkey);
    }
    /**
     * ArrayList.remove deletes only the first match; an absent key is a no-op.
     */
    public static void removeIgnorePkey(String pkey){
        if (sIgnorePkys == null) sIgnorePkys = new ArrayList<>();
        sIgnorePkys.remove(pkey);
    }
}
