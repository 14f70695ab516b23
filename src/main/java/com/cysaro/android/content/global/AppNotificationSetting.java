/*
 * Decides whether to ask the user to turn notifications on, and opens EnableNotificationActivity
 * on top of the current activity when it does. Prompts are limited by a count and a last-shown
 * time kept in the shared preferences file named after the app, and both limits come from
 * AppBuildInType. Two static flags link the calls: IsAlertShown blocks new prompts until the
 * launched screen returns a result. IsAllDisable records that both the device and the member
 * setting were off, so onActivityResume can react once device notifications come back on.
 * clearSharedPreferences resets the throttle.
 */
package com.cysaro.android.content.global;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import com.cysaro.android.R;
import com.cysaro.android.content.MyApplication;
import com.cysaro.android.content.activity.EnableNotificationActivity;
import com.cysaro.android.content.activity.setting.SettingsActivity;
import com.cysaro.android.content.helper.ActivityResultHelper;
import com.cysaro.android.content.module.Member;

import et.android.library.helper.util.NotificationsUtils;

import java.util.Calendar;

public class AppNotificationSetting {

    /**
     * True only while both the device and the member setting were found off. onActivityResume
     * clears it once device notifications are enabled.
     */
    private static boolean IsAllDisable = false;
    /**
     * Set when a prompt is scheduled and cleared when its screen returns a result; while true,
     * showEnableNotificationAlert returns at once.
     */
    private static boolean IsAlertShown = false;

    private static final String FlagOfShowNotificationTime = "FlagOfShowNotificationTime";
    private static final String FlagOfShowNotificationAlert = "FlagOfShowNotificationAlert";

    public static int getShowNotificationAlertMaxCount() {
        int MaxCount = 5;
        
        // Falls back to 5 when the key is absent.
        return AppBuildInType.SharedBuildType().getIntegerValue(AppBuildInType.NotificationSetting_ShowAlertCount,MaxCount);
    }

    public static int getShowNotificationALertIgnoreTime() {
        int Interval = 5;

        // Value is in minutes; falls back to 5 when the key is absent.
        return AppBuildInType.SharedBuildType().getIntegerValue(AppBuildInType.NotificationSetting_ShowAlertInterval,Interval);
    }


    public static void UpdateAppNotificationSetting (final Activity activityActivity ) {
    }

    public static void showEnableNotificationAlert() {
        if(IsAlertShown)
            return;

        // Requires a current activity, since its preferences are read right away.
        Activity activityActivity = MyApplication.getApplication().mCurrentActivity;
        SharedPreferences sharedPreferences = activityActivity.getSharedPreferences(activityActivity.getResources().getString(R.string.app_name), Activity.MODE_PRIVATE);

        long TimeNow = Calendar.getInstance().getTimeInMillis();
        if(sharedPreferences.contains(FlagOfShowNotificationTime)){
            long Time = sharedPreferences.getLong(FlagOfShowNotificationTime,TimeNow);
            // The interval is taken in minutes and converted to milliseconds, so the default 5
            // suppresses prompts for five minutes. Any stored time in the future also
            // suppresses them.
            if(TimeNow - getShowNotificationALertIgnoreTime() * 60 * 1000L <= Time){
                return;
            }
        }

        // Counts prompts shown so far; once it reaches the maximum (default 5), prompting stops
        // until clearSharedPreferences removes the count.
        int Count = sharedPreferences.getInt(FlagOfShowNotificationAlert,0);
        if(Count >= getShowNotificationAlertMaxCount())
            return;

        final Member mMember = AppGlobal.mMember();
        // IsDevice is true when the system reports notifications off for the app; IsMember is true
        // when the member's own setting disables them.
        final Boolean IsDevice = !NotificationsUtils.isNotificationEnabled(activityActivity);
        final Boolean IsMember = mMember.isDisableNotification();

        if (IsDevice || IsMember) {
            // Time and count are saved before the alert is scheduled, so a prompt counts against
            // the limits even if its screen never appears.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong(FlagOfShowNotificationTime, TimeNow);
            editor.putInt(FlagOfShowNotificationAlert, Count + 1);
            editor.apply();
        } else {
            return;
        }
        IsAllDisable = false;
        // Both off sets IsAllDisable and opens the device variant; member-only opens the member
        // variant (isDevice false); device-only opens the device variant. isMale is true for any
        // gender other than "female" in any case, and mGender must be non-null.
        if(IsDevice && IsMember) {
            IsAllDisable = true;
            ShowNotificationAlert(true,!mMember.mGender.toLowerCase().equals("female"));
        }else if(IsMember){
            ShowNotificationAlert(false,!mMember.mGender.toLowerCase().equals("female"));
        }else if(IsDevice){
            ShowNotificationAlert(true,!mMember.mGender.toLowerCase().equals("female"));
        }
    }

    public static void ShowNotificationAlert(final boolean isDevice, final boolean isMale){
        // The current activity is unusable when it is missing, finishing or destroyed.
        boolean IsNotCreated = MyApplication.getApplication().mCurrentActivity == null || MyApplication.getApplication().mCurrentActivity.isFinishing() || MyApplication.getApplication().mCurrentActivity.isDestroyed();
        if (IsNotCreated) {
            // Retry until a usable activity is in front
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ShowNotificationAlert(isDevice,isMale);
                }
            }, 500);
        }else{
            // Set before the one-second delay, so calls made during that delay return early
            // instead of scheduling a second screen.
            IsAlertShown = true;
            new Handler().postDelayed(() -> {
                Intent intent = new Intent(MyApplication.getApplication(), EnableNotificationActivity.class);
                intent.putExtra("IsDevice",isDevice);
                // Uses whichever activity is current when the delay ends, not the one checked
                // above. The "IsDevice" extra tells the screen which setting is off.
                ActivityResultHelper.init(MyApplication.getApplication().mCurrentActivity).startForResult(intent, 0, new ActivityResultHelper.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        // Any result, whatever its code, allows the next prompt, still subject to
                        // the time and count limits.
                        IsAlertShown = false;
                    }
                });
            }, 1000);
        }
    }

    public static void pushToAppNotificationSetting(Activity toActivity) {
        Intent intent = new Intent(toActivity, SettingsActivity.class);
        // The flag tells SettingsActivity to open on its notification settings.
        intent.putExtra("NotificationSetting",true);
        toActivity.startActivity(intent);
    }

    /**
     * Call on each activity resume; it does anything only after the both-off case, and at most
     * once until IsAllDisable is set again.
     */
    public static void onActivityResume(){
        if(IsAllDisable){
            Activity activityActivity = MyApplication.getApplication().mCurrentActivity;
            if(NotificationsUtils.isNotificationEnabled(activityActivity)){
                IsAllDisable = false;
                UpdateAppNotificationSetting(activityActivity);
            }
        }
    }

    public static void clearSharedPreferences(){
        Activity activityActivity = MyApplication.getApplication().mCurrentActivity;
        // Opens the same preferences file through the application context, so it works even
        // without a current activity.
        SharedPreferences sharedPreferences = MyApplication.getApplication().getSharedPreferences(MyApplication.getApplication().getResources().getString(R.string.app_name), Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(FlagOfShowNotificationTime);
        editor.remove(FlagOfShowNotificationAlert);
        editor.apply();
    }

}
