/*
 * Serves as the app-wide singleton: onCreate sets up the SDKs, the token helper and three request
 * objects whose delegate is this instance, so their results come back to the did… callbacks below.
 * The activity lifecycle callbacks track the last resumed activity in mCurrentActivity. On resume
 * they decide whether to run the account reopen flow and whether to show the app-password screen.
 * The current activity's save-instance-state call is treated as the pause signal, which flushes
 * queued requests. isIgnoreReopen, isShowPassword, wasInBackground and mIsAppLoaded together gate
 * the resume logic, and the request callbacks use mCurrentActivity to show popups or start
 * screens.
 */
package com.cysaro.android.content;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.firebase.FirebaseApp;
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.main.SplashActivity;
import com.cysaro.android.content.activity.setting.EnableAppPasswordActivity;
import com.cysaro.android.content.activity.userbcchat.UserBCChatActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.global.AppNotificationSetting;
import com.cysaro.android.content.helper.AccountHelper;
import com.cysaro.android.content.helper.AudioHelper;
import com.cysaro.android.content.helper.BadgeReloadHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.helper.ProfileRatingHelper;
import com.cysaro.android.content.helper.WebPromptHelper;
import com.cysaro.android.content.helper.YesNoHelper;
import com.cysaro.android.content.module.FreeVip;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.content.module.UserBCChat;
import com.cysaro.android.framework.gcm.PlayServiceHelper;
import com.cysaro.android.framework.google.ETIabHelperV2;
import com.cysaro.android.request.AccountRequest;
import com.cysaro.android.request.DeviceRequest;
import com.cysaro.android.request.GeneralRequest;
import com.cysaro.android.request.MemberRequest;
import com.cysaro.android.request.SMSVerifyInfo;
import com.cysaro.android.request.UserBCChatRequest;

import et.android.library.connection.ETConnection;
import et.android.library.connection.ETUrlConnection;
import et.android.library.connection.authorization.TokenHelper;
import et.android.library.connection.authorization.TokenInfo;
import et.android.library.helper.ApplicationHelper;
import et.android.library.helper.Device.DeviceInfo;
import et.android.library.helper.Localization.LocalizationHelper;
import et.android.library.helper.Notification.shortcutbadger.ShortcutBadger;
import et.android.library.helper.Pixel.AppPixel;
import et.android.library.helper.facebook.FacebookSDKHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class MyApplication extends MultiDexApplication implements ComponentCallbacks2, Application.ActivityLifecycleCallbacks,
        DeviceRequest.Delegate, GeneralRequest.GeneralRequestDelegate, AccountRequest.Delegate, MemberRequest.Delegate,
        UserBCChatRequest.Delegate, GeneralRequest.GeneralRequestAppStyleDelegate {

    ApplicationHelper mApplicationHelper;
    /**
     * Assigned near the end of onCreate, so the static getApplication() returns null before that
     * point.
     */
    private static MyApplication sMyApplication;
    private ETIabHelperV2 etIabHelperV2;
    public BadgeReloadHelper badgeReloadHelper;

    public DeviceRequest mDeviceRequest;
    /**
     * Created lazily by saveObject or getObject and held only in memory for the life of the
     * process.
     */
    private Map<String, Object> mSavedObject;
    private MemberRequest mMemberRequest;
    private UserBCChatRequest mUserBCChatRequest;

    /**
     * Set true in onActivityResumed and false when the current activity saves its instance state.
     */
    public boolean mIsForeground;
    /**
     * Stays false until the first didApplicationOnResumed call, so the reopen flow is skipped on
     * the first resume after launch and runs on later resumes.
     */
    public boolean mIsAppLoaded = false;

    public AudioHelper mAudioHelper;

    /**
     * The last resumed activity, assigned at the end of onActivityResumed. It is null until the
     * first resume, and the request callbacks show their UI on it.
     */
    public Activity mCurrentActivity;
    // while set, resuming does not trigger the reopen flow or the password screen
    private boolean isIgnoreReopen = false;

    public Member mMemberData;
    /**
     * Set true just before the password screen is launched, which stops a second launch. Nothing
     * in this class sets it back to false.
     */
    public boolean isShowPassword = false;
    /**
     * Set by onTrimMemory when the UI is hidden. It is cleared by any activity destroy and by the
     * dialog-theme branch of onActivityResumed.
     */
    public boolean wasInBackground;

    /**
     * Overwrites any value already stored under the same key.
     */
    public void saveObject(String key, Object object) {
        if (mSavedObject == null) {
            mSavedObject = new HashMap<>();
        }
        mSavedObject.put(key, object);
    }

    /**
     * Returns null both for an absent key and for a key stored with a null value.
     */
    public Object getObject(String key) {
        if (mSavedObject == null) {
            mSavedObject = new HashMap<>();
        }
        if (mSavedObject.containsKey(key)) {
            return mSavedObject.get(key);
        } else {
            return null;
        }
    }

    /**
     * Casts the application context, so it works from any valid Context even before sMyApplication
     * is assigned.
     */
    public static MyApplication getApplication(Context context) {
        return (MyApplication) context.getApplicationContext();
    }

    public static MyApplication getApplication() {
        return sMyApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        mApplicationHelper = ApplicationHelper.SharedHelper();
        this.etIabHelperV2 = ETIabHelperV2.getInstance(this);
        FacebookSDKHelper.sdkInitialize(this);
        mAudioHelper = AudioHelper.getInstance(this);
        DeviceInfo.logKeyHash(this);

        // mMessageReceiver is a field initializer, so it already exists when this registration
        // runs. Each local "LogImagePickerEvent" broadcast logs a pixel event.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, new IntentFilter("LogImagePickerEvent"));

        badgeReloadHelper = BadgeReloadHelper.SharedHelper(this);

        // for registerActivityLifecycleCallbacks in Application level
        registerActivityLifecycleCallbacks(this);
        PlayServiceHelper.initHelper(this);

        WebPromptHelper.SharedHelper(this);

        // The token helper is given the login endpoint built from the API server base.
        TokenHelper.sharedHelper().init(getApplicationContext(), AppGlobal.Server_Api + "/api/Login");

        // Each request object reports back through this instance's delegate methods further down.
        this.mDeviceRequest = new DeviceRequest(this);
        this.mDeviceRequest.mDelegate = this;

        mMemberRequest = new MemberRequest(this);
        mMemberRequest.mDelegate = this;

        mUserBCChatRequest = new UserBCChatRequest(this);
        mUserBCChatRequest.mDelegate = this;

        // Makes sure the first resume after process start does not trigger doReopen.
        mIsAppLoaded = false;
        sMyApplication = this;

        // Log install event.
        AppPixel.LogInstall(this);

        // The map is built once here, so its values, such as the locale strings, are captured at
        // startup.
        ETUrlConnection.setAdditionalPostData(this, getPostBackValues());
    }

    /**
     * Builds a new map on each call. AppBundle and PackageName both hold the package name,
     * Localization and Culture both hold the same locale string, and deviceID is always an empty
     * string.
     */
    public Map<String, Object> getPostBackValues() {
        Map<String, Object> _postbackValues = new HashMap<String, Object>();

        _postbackValues.put("AppVersion", DeviceInfo.getVersionName(this));
        _postbackValues.put("BuildVersion", DeviceInfo.getVersionCode(this));
        _postbackValues.put("Localization", LocalizationHelper.getCurrentAppLocale().toString());
        _postbackValues.put("AppBundle", getPackageName());

        _postbackValues.put("PackageName", getPackageName());
        _postbackValues.put("device", "Android");
        _postbackValues.put("osType", "Android");
        _postbackValues.put("osVersion", DeviceInfo.getDeviceOSVersion());
        _postbackValues.put("deviceModel", DeviceInfo.getDeviceName());
        _postbackValues.put("vendorID", DeviceInfo.getVentorID());
        _postbackValues.put("androidID", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        _postbackValues.put("Culture", LocalizationHelper.getCurrentAppLocale().toString());
        _postbackValues.put("deviceID", "");

        _postbackValues.put("deviceFingerprint", DeviceInfo.getFingerprint());
        _postbackValues.put("deviceBoard", DeviceInfo.getBoard());
        _postbackValues.put("deviceHost", DeviceInfo.getHost());
        _postbackValues.put("deviceProduct", DeviceInfo.getProduct());
        _postbackValues.put("buildDevice", DeviceInfo.getBuildDevice());
        _postbackValues.put("deviceHardWare", DeviceInfo.getHardware());

        return _postbackValues;
    }

    public boolean isForeground() {
        return mIsForeground;
    }

    public void doUpdateDeviceToken() {
        // Send the stored registration id; if none is stored yet, retry after a second.
        String regid = PlayServiceHelper.loadGCMRegistrationID(this.getApplicationContext());
        // A null id or the text "Null" in any letter case counts as no registration yet.
        if (!"Null".equalsIgnoreCase(regid) && regid != null) {
            // Loads the id a second time rather than reusing regid.
            mDeviceRequest.UpdateDeviceToken(PlayServiceHelper.loadGCMRegistrationID(getApplicationContext()), getApplicationContext());
        } else {
            // new Handler() binds to the calling thread's Looper, so this must run on a looper
            // thread such as the main thread. The retry repeats every second with no limit until
            // an id is stored.
            Handler handler = new Handler();
            Runnable r = new Runnable() {
                public void run() {
                    doUpdateDeviceToken();
                }
            };
            handler.postDelayed(r, 1000);
        }
    }

    /**
     * Called from onActivityResumed only for full-screen activities when no activity was current
     * before or the same activity is resumed again.
     */
    public void didApplicationOnResumed(Activity activity) {
        mApplicationHelper.didApplicationOnResumed(this, activity);

        FacebookSDKHelper.activateApp(this.getApplicationContext(), getApplication());

        if (mIsAppLoaded) {
            if (!isIgnoreReopen && AppGlobal.getSharedAppStatus(this, AppGlobal.AppStatus_StartBlockUseTime).isEmpty()) {
                AccountHelper.SharedHelper(this).updateLoginDataActive();
                AccountHelper.SharedHelper(this).doReopen();
            }
        }
        mIsAppLoaded = true;

        if (!isIgnoreReopen && !isShowPassword) {
            // The password screen itself and the Google and LINE sign-in activities are excluded,
            // so the lock screen is not launched over them.
            if (!(activity instanceof EnableAppPasswordActivity) && !(activity instanceof SignInHubActivity) && !(activity instanceof LineAuthenticationActivity)) {
                String mPasswordSetting = activity.getSharedPreferences("MyApp", 0).getString("app_pass", "");
                // An empty or missing "app_pass" preference means no app password is set.
                if (!TextUtils.isEmpty(mPasswordSetting)) {
                    isShowPassword = true;
                    // The static type is assigned before startActivity so the password activity
                    // can read it when it starts.
                    EnableAppPasswordActivity.type = 2;
                    Intent intent = new Intent(activity, EnableAppPasswordActivity.class);
                    intent.putExtra("comeFrom", "other");
                    activity.startActivity(intent);
                }
            }
        }
    }

    /**
     * Runs only from onActivitySaveInstanceState for the current activity. It stops badge
     * reloading through the static flag, sends the queued yes/no and rating requests at once, and
     * marks the login inactive.
     */
    public void didApplicationOnPaused(AppCompatActivity activity) {
        mApplicationHelper.didApplicationOnPaused(this, activity);
        BadgeReloadHelper.sStopReloadBadge = true;
        YesNoHelper.getSharedHelper(this).sendYesNoListImmediately();
        ProfileRatingHelper.getSharedHelper(this).sendRatingRequestListImmediately();
        AccountHelper.SharedHelper(this).updateLoginDataInActive();
    }

    /**
     * While true, resumes skip both the reopen flow and the password-screen launch.
     */
    public void setIgnoreReopen(boolean ignoreReopen) {
        this.isIgnoreReopen = ignoreReopen;
    }

    @Override
    public void onTrimMemory(int i) {
        super.onTrimMemory(i);
        // TRIM_MEMORY_UI_HIDDEN is delivered when all of the app's UI has gone out of view. The
        // flag records this for the dialog-theme branch of onActivityResumed.
        if (i == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            wasInBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // When an app password is set, FLAG_SECURE is added on pause, which blanks the window in
        // screenshots and the recent-apps thumbnail. onActivityResumed clears it from the
        // previously current activity.
        String mPasswordSetting = activity.getSharedPreferences("MyApp", 0).getString("app_pass", "");
        if (!TextUtils.isEmpty(mPasswordSetting)) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Destroying any activity clears the flag, so a dialog-theme resume after that will not
        // show the password screen.
        wasInBackground = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {

        mApplicationHelper.onActivityResumed(this, activity);

        if (activity.getClass() != AppCompatActivity.class) {
            Log.e("AppCompatActivity Error", "MyApplication.onActivityResumed is not a AppCompatActivity:" + activity);
        }

        if (mCurrentActivity != null) {
            // Runs before mCurrentActivity is replaced, so it clears the secure flag from the
            // previously resumed activity, or from this one when it resumes again.
            mCurrentActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        AppNotificationSetting.onActivityResume();
        WebPromptHelper.SharedHelper(this);
        // Repoints the shared helpers at the new activity so their dialogs attach to the visible
        // screen.
        WebPromptHelper.setActivityContext(activity);

        AccountHelper.SharedHelper(this).setPushViewActivity(activity);
        YesNoHelper.getSharedHelper(this).setCurrentActivity(activity);
        ProfileRatingHelper.getSharedHelper(this).setCurrentActivity(activity);

        // Stays 0 if the theme lookup fails, and 0 differs from the dialog theme, so a failure
        // counts as full-screen.
        int backgroundResource = 0;
        try {
            android.content.pm.ActivityInfo activityInfo = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0);
            backgroundResource = activityInfo.getThemeResource();
        } catch (Exception e) {
            e.printStackTrace();
        }

        boolean isFullScreenActivity = backgroundResource != R.style.Theme_ActivityDialog;

        if (isFullScreenActivity) {
            // Example: A is current and B opens, so mCurrentActivity is A and the resume work is
            // skipped as ordinary navigation. If the app is backgrounded on B and returns to B,
            // mCurrentActivity is B and didApplicationOnResumed runs.
            if (mCurrentActivity == null || mCurrentActivity == activity) {
                didApplicationOnResumed(activity);
            }
        } else {
            // Dialog-themed activities never run the reopen flow. They only show the password
            // screen, and only after the UI was hidden.
            if (!isIgnoreReopen && !isShowPassword && wasInBackground) {
                if (!(activity instanceof EnableAppPasswordActivity) && !(activity instanceof SignInHubActivity) && !(activity instanceof LineAuthenticationActivity)) {
                    String mPasswordSetting = activity.getSharedPreferences("MyApp", 0).getString("app_pass", "");
                    if (!TextUtils.isEmpty(mPasswordSetting)) {
                        isShowPassword = true;
                        EnableAppPasswordActivity.type = 2;
                        Intent intent = new Intent(activity, EnableAppPasswordActivity.class);
                        intent.putExtra("comeFrom", "other");
                        activity.startActivity(intent);
                    }
                }
                // Reset even when no password is set or the activity is excluded, so one
                // background episode triggers at most one check here.
                wasInBackground = false;
            }
        }

        // Updated only after the checks above, which compare against the previously resumed
        // activity.
        mCurrentActivity = activity;
        mIsForeground = true;
        try {
            // Clears the launcher badge count on every resume. Any exception is printed and
            // ignored so the resume work still completes.
            ShortcutBadger.setBadge(getApplicationContext(), 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity act, Bundle bundle) {

        Log.e("AppCompatActivity Check", "act:onActivitySaveInstanceState:" + act);

        // An activity whose exact class is AppCompatActivity is logged and skipped.
        if (act.getClass() == AppCompatActivity.class) {
            Log.e("AppCompatActivity Error", "MyApplication.onActivitySaveInstanceState is not a AppCompatActivity");
            return;
        }

        if (act instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) act;
            // Only the current activity triggers the pause work, so a background activity saving
            // its state does not mark the app as paused.
            if (mCurrentActivity == activity) {
                didApplicationOnPaused(activity);
                mIsForeground = false;
            }
        }
    }

    @Override
    public void didGeneralRequestAppStyle_Error(GeneralRequest generalRequest, int requestType, String error, ETConnection.ConnectionErrorType connectionErrorType, int responseCode) {
    }

    @Override
    public void didRequestAppStatus(GeneralRequest generalRequest, int statusType, String message, String forceUpdateURL) {
        // Skipped when no activity has resumed yet, because the status dialog needs a window
        // context.
        if (mCurrentActivity != null) {
            GeneralHelper.isPassAppStatusChecking(mCurrentActivity.getWindow().getContext(), statusType, message, forceUpdateURL);
        }
    }

    @Override
    public void didGeneralRequest_Error(GeneralRequest generalRequest, int requestType, String error, ETConnection.ConnectionErrorType connectionErrorType, int responseCode) {

    }

    @Override
    public void didAccountRequest_Error(AccountRequest accountRequest, int requestType, String error, ETConnection.ConnectionErrorType connectionErrorType, int responseCode) {

    }

    @Override
    public void didAccountRequest_UpdateLoginRecordFinished(Member memberData, String message, boolean showDailyPromote, int showPopUpType) {
        if (showDailyPromote) {
            // The daily-promote result arrives later in didMemberRequest_ShowDailyPromoteFinished.
            mMemberRequest.showDailyPromote();
        }

        if (AppGlobal.mMember() != null) {
            // Merges the returned member into the cached member with mode 1, then persists it.
            // Nothing happens when no member is cached.
            AppGlobal.mMember().setProfileInfo(memberData, 1);
            Member.SaveProfile(getApplicationContext(), AppGlobal.mMember());
        }
    }

    @Override
    public void didAccountRequest_ResendEmailConfirmationFinished(String errmessage, TokenInfo accessToken) {

    }

    @Override
    public void didUserBCChatRequest_Error(UserBCChatRequest request, int requestType, String error, int redirectActionType, int showPopUpType, ETConnection.ConnectionErrorType connectionErrorType, int responseCode, Map<String, Object> dataObj, SMSVerifyInfo info) {
        // Dereferences mCurrentActivity without a check, so this assumes an activity has already
        // resumed.
        GeneralHelper.isForceReLogin(mCurrentActivity.getWindow().getContext(), connectionErrorType, responseCode);
    }

    @Override
    public void didMemberRequest_ShowDailyPromoteFinished(int showDailyPromoteType, ArrayList<Member> promoteData, String title, String description, String iconURL, String submitText, String signInMethod, int enableSetting, boolean lockPopup, JSONArray actionArray, FreeVip freeVip, String couponUrl) {
        // Type 3 shows the yes/no popup, 4 the contact fill-in popup and 5 the email confirmation
        // popup. Type 6 requests chat fill-content, whose result comes back in
        // didUserBCChatRequest_FillContentPopUpFinished. Any other type does nothing. All of these
        // use mCurrentActivity.
        switch (showDailyPromoteType) {
            case 4:
                GeneralHelper.showContactFillInPopUp(mCurrentActivity);
                break;
            case 5:
                GeneralHelper.showEmailConfirmationPopIp(mCurrentActivity);
                break;
            case 6:
                // Passes "2" as the origin, the same value the chat screen receives later in its
                // comeFrom extra.
                mUserBCChatRequest.fillContentPopUp(String.valueOf(2));
                break;

            case 3:
                YesNoHelper.getSharedHelper(mCurrentActivity).showPopUpWithType(mCurrentActivity, 3);
                break;

            default:
                break;
        }
    }

    @Override
    public void didMemberRequest_Error(MemberRequest memberRequest, int requestType, String error, ETConnection.ConnectionErrorType connectionErrorType, int responseCode) {
        // Like the chat error handler, this assumes mCurrentActivity is set.
        GeneralHelper.isForceReLogin(mCurrentActivity.getWindow().getContext(), connectionErrorType, responseCode);
    }

    @Override
    public void didDeviceRequest_Error(DeviceRequest deviceRequest, int requestType, String error, ETConnection.ConnectionErrorType connectionErrorType, int responseCode) {

    }

    @Override
    public void didDeviceRequest_UpdateDeviceTokenFinished(DeviceRequest deviceRequest, String memberPkey) {

    }

    @Override
    public void didRequestGetRegisterPageFinished(GeneralRequest generalRequest, boolean isSimple, boolean isFbOnly) {

    }

    @Override
    public void didUserBCChatRequest_FillContentPopUpFinished(UserBCChat userBCChat, boolean notShowSelectMessage, boolean showFillContentPopUp) {
        if (showFillContentPopUp) {

            // Started from mCurrentActivity rather than the application context so the custom
            // transition applies to that activity.
            Intent intent = new Intent(this, UserBCChatActivity.class);
            intent.putExtra("comeFrom", String.valueOf(2));
            mCurrentActivity.startActivity(intent);
            mCurrentActivity.overridePendingTransition(R.anim.top_to_bottom, R.anim.bottom_to_top);

        }
    }

    @Override
    public void didRequestUseWebViewOrNativeFinished(GeneralRequest generalRequest, boolean useWebAppStyle) {
        SharedPreferences preferences = getSharedPreferences("MyApp", 0);
        boolean aBoolean = preferences.getBoolean("IsUseWebApp", false);
        // Restarts only when the server's choice differs from the stored flag. Example: stored
        // false and server true saves true, then relaunches through the splash and finishes the
        // current activity.
        if (aBoolean != useWebAppStyle) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("IsUseWebApp", useWebAppStyle);
            // apply() writes asynchronously, but the in-memory preferences already hold the new
            // value when the splash starts.
            editor.apply();

            Intent intent;
            // An app_icon of 0, or no value stored, selects the default splash. Any other value
            // selects the alternate splash, which is named by a class-name string.
            int app_icon = mCurrentActivity.getSharedPreferences("MyApp", 0).getInt("app_icon", 0);
            //default splash
            if (app_icon == 0) {
                intent = new Intent(mCurrentActivity, SplashActivity.class);
            } else {
                //alternate splash
                intent = new Intent();
                intent.setClassName("com.cysaro.android", "com.cysaro.app.content.activity.main.SplashActivitySecond");
            }
            mCurrentActivity.startActivity(intent);
            mCurrentActivity.finish();
        } else {
            // When nothing changed and the native style is kept, the reopen flow runs here
            // instead.
            if (!useWebAppStyle) {
                AccountHelper.SharedHelper(this).updateLoginDataActive();
                AccountHelper.SharedHelper(this).doReopen();
            }
        }
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppPixel.LogEvent(context, "ImagePickerLog");
        }
    };
}
