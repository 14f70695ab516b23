/*
 * Runs the app's launch screen. It sets up the splash visuals, records notification-launch extras,
 * asks for notification permission on API 33 and up, and waits up to five seconds for a push
 * registration ID. Then it drives a numbered startup sequence. mStartAppStep holds the current
 * step: doNextRequest(true) moves to the next step after a successful network callback, and
 * doNextRequest(false) reruns the same step from the retry dialogs. Step 0 fetches app info, step
 * 1 fetches app config, step 2 fetches SMS info, and step 3 hands off to deep-link handling and
 * auto-login, which fall back to LandingActivity.
 */
package com.cysaro.android.content.activity.main;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cysaro.android.R;
import com.cysaro.android.content.MyApplication;
import com.cysaro.android.content.activity.setting.EnableAppPasswordActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AccountHelper;
import com.cysaro.android.content.helper.DeepLinkHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.helper.PermissionHelper;
import com.cysaro.android.content.helper.Pref;
import com.cysaro.android.content.module.AppConfig;
import com.cysaro.android.content.module.AppInfo;
import com.cysaro.android.framework.gcm.PlayServiceHelper;
import com.cysaro.android.request.GeneralRequest;
import com.cysaro.android.request.GroupedApiRequest;
import com.cysaro.android.request.NotificationAccessLogRequest;
import com.cysaro.android.request.PhoneVerificationRequest;

import et.android.library.connection.ETConnection;
import et.android.library.connection.ETUrlConnection;
import et.android.library.connection.authorization.TokenHelper;
import et.android.library.connection.authorization.TokenInfo;
import et.android.library.helper.InstallReferrer.InstallReferrerHelper;
import et.android.library.helper.Localization.LocalizationHelper;
import et.android.library.helper.Pixel.AppPixel;
import et.android.library.helper.facebook.FacebookSDKHelper;

import java.util.HashMap;

/**
 * Acts as delegate for four request objects and for AccountHelper. Most success callbacks advance
 * the startup step by one. The grouped, general and phone-verification error callbacks show a
 * retry-only alert that reruns the current step.
 */
public class SplashActivity extends AppCompatActivity
        implements AccountHelper.AccountHelperDelegate,
        GeneralRequest.GeneralRequestDelegate,
        GroupedApiRequest.Delegate,
        NotificationAccessLogRequest.Delegate, PhoneVerificationRequest.Delegate {

    /**
     * Milliseconds already spent waiting for the registration ID. It grows by 250 per retry, and
     * the wait ends once it reaches 5000.
     */
    private float mGetGCMCount = 0;
    public static final String kFlag_isLogout = "kFlag_isLogout";
    /**
     * Static, so it is shared across instances. openLandingPage sets it once LandingActivity is
     * started, and onStop then finishes the splash. onCreate resets it so a new splash is not
     * finished by a leftover true.
     */
    public static boolean mShouldStop = false;
    private GroupedApiRequest mGroupedApiRequest;
    private GeneralRequest mGeneralRequest;
    private NotificationAccessLogRequest mNotificationAccessLogRequest;
    private PhoneVerificationRequest mPhoneVerifyRequest;

    /**
     * isAppReadyToStart is set when step 3 runs, and isPermissionRequested is set when the
     * permission flow ends. Whichever of the two paths finds the other flag already true calls
     * doStartApp.
     */
    private boolean isAppReadyToStart;
    private boolean isPermissionRequested;

    private boolean callAppInfo;

    /**
     * -1 means the sequence has not begun. Values 0 to 3 select a case in doNextRequest, and any
     * other value does nothing.
     */
    private int mStartAppStep = -1;
    private ImageView ivIcon, msubText, ivBackground;
    private boolean mAnimationStop = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        callAppInfo = false;
        Window window = this.getWindow();
        // Clearing the translucent status flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
        // the window paint the status bar, so the setStatusBarColor call below takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.black_color));
        getSharedPreferences("MyApp", 0);

        ivBackground = (ImageView) findViewById(R.id.ivBackground);

        ivIcon = findViewById(R.id.ivIcon);
        msubText = (ImageView) findViewById(R.id.ivTextIcon);

        // Runs before the language_name lookup below, which chooses the traditional ("tc") text
        // image or, for any other value, the simplified one.
        LocalizationHelper.updateLocalized(this);

        if(getResources().getString(R.string.language_name).equalsIgnoreCase("tc")) {
            msubText.setImageDrawable(getResources().getDrawable(R.drawable.ic_landing_text_tran));
        } else {
            msubText.setImageDrawable(getResources().getDrawable(R.drawable.ic_landing_text_simp));
        }

        Glide.with(this).load(R.drawable.bg_star)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivBackground);


        // mutate gives this ProgressBar its own drawable state, so the white tint does not spread
        // to other users of the same drawable resource.
        Drawable progressDrawable =  ((ProgressBar) findViewById(R.id.landing_progress)).getIndeterminateDrawable();
        if (progressDrawable != null) {
            Drawable mDrawable = progressDrawable.mutate();
            DrawableCompat.setTint(mDrawable, getResources().getColor(R.color.colorPrimaryWhite));
            ((ProgressBar) findViewById(R.id.landing_progress)).setProgressDrawable(mDrawable);
        }

        // Each request reports back through the did... callbacks in this class, and those
        // callbacks drive the step sequence.
        mGeneralRequest = new GeneralRequest(this);
        mGeneralRequest.mDelegate = this;

        mGroupedApiRequest = new GroupedApiRequest(this);
        mGroupedApiRequest.mDelegate = this;

        mNotificationAccessLogRequest = new NotificationAccessLogRequest(this);
        mNotificationAccessLogRequest.mDelegate = this;

        mPhoneVerifyRequest = new PhoneVerificationRequest(this);
        mPhoneVerifyRequest.mDelegate = this;

        if (getIntent().hasExtra("isQuitApp")) {

            String isQuit = getIntent().getStringExtra("isQuitApp");
            isQuit.trim().toLowerCase().equals("true");
        }

        // Only a launch carrying a notificationType extra is logged to the access-log request. The
        // url, randomKey and skey extras are then copied into AppGlobal, as empty strings when
        // they are absent.
        String notiType = getNotificationType();

        if(!notiType.isEmpty()) {
            mNotificationAccessLogRequest.Add(notiType);
            AppGlobal.notificationAction = getNotificationAction();
            AppGlobal.notificationChatRandomKey = getNotificationChatRandomKey();
            AppGlobal.notificationChatPkey = getNotificationChatPkey();
        }

        // TIRAMISU is API 33, where notification permission is requested at runtime. Below it, no
        // request is made and the flag is set at once, so step 3 can open the app directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionHelper.requestNotificationPermission(this, new PermissionHelper.PermissionHelperCallback() {
                @Override
                public void didRequestPermissionResult(boolean isGranted) {
                    isPermissionRequested = true;
                    if(isAppReadyToStart) {
                        doStartApp();
                    }
                }
            });
        }
        else {
            isPermissionRequested = true;
        }


        // A non-empty deferred link URI is saved under the facebookDeferredDeepLink pref, and the
        // device-token update is posted to the UI thread. Any exception is printed and recorded to
        // Crashlytics instead of propagating.
        AppLinkData.fetchDeferredAppLinkData(this, new AppLinkData.CompletionHandler(){
            @Override
            public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                //process applink data
                try {
                    if (appLinkData != null) {
                        String deepLink = appLinkData.getTargetUri().toString();
                        if (!TextUtils.isEmpty(deepLink)) {
                            Log.d("Deep Link", deepLink);
                            Pref.setPref(SplashActivity.this, "facebookDeferredDeepLink", deepLink);
                            SplashActivity.this.runOnUiThread(new Runnable(){
                                @Override
                                public void run() {
                                    MyApplication.getApplication(SplashActivity.this).doUpdateDeviceToken();
                                }
                            });
                        }
                    }
                }
                catch(Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });


        // Startup begins only after the static flag is cleared, so the first onStop of this
        // instance does not finish it early.
        mShouldStop = false;
        StartAppWithGCMToken();
    }

    /**
     * This getter and the three after it return a launch-intent extra, or an empty string when the
     * extra is missing, which lets onCreate test for an empty value.
     */
    private String getNotificationType() {
        if (getIntent().hasExtra("notificationType")) {
            return getIntent().getStringExtra("notificationType");
        } else return "";
    }

    private String getNotificationAction() {
        if (getIntent().hasExtra("url")) {
            return getIntent().getStringExtra("url");
        } else return "";
    }

    private String getNotificationChatRandomKey() {
        if (getIntent().hasExtra("randomKey")) {
            return getIntent().getStringExtra("randomKey");
        } else return "";
    }

    private String getNotificationChatPkey() {
        if (getIntent().hasExtra("skey")) {
            return getIntent().getStringExtra("skey");
        } else return "";
    }

    @Override
    public void onResume() {
        super.onResume();
        AppPixel.setScreenName(this, "SplashScreen");

        // Each resume with an isQuitApp extra equal to "true" ends the process with status 0. The
        // check ignores surrounding spaces and case, so " TRUE " also matches.
        if(getIntent().hasExtra("isQuitApp") && getIntent().getStringExtra("isQuitApp").trim().toLowerCase().equals("true")) {
            System.exit(0);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(mShouldStop) finish();
    }

    /**
     * Polls for the stored registration ID. While the ID is missing, or equals "Null" in any case,
     * it reschedules itself every 250 ms. Trace: the count goes 0 → 250 → … → 5000 over 20
     * retries, and at 5000 the check fails and startup continues without an ID.
     */
    public void StartAppWithGCMToken() {
        String regId = PlayServiceHelper.loadGCMRegistrationID(this);

        // Wait for the registration id, retrying every 250 ms up to 5 seconds
        if ("Null".equalsIgnoreCase(regId) || regId==null) {
            float delayCount = 250;
            if (mGetGCMCount<5000) {
                mGetGCMCount = mGetGCMCount+delayCount;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        StartAppWithGCMToken();
                    }
                }, (int)delayCount);

                return;
            }
        }
        // Reached as soon as an ID is loaded or the five-second budget is spent, so startup never
        // stalls here for longer than that.
        doRequestStep(0);
    }

    /**
     * Sets the step and runs it without advancing. StartAppWithGCMToken uses this to begin the
     * sequence at 0.
     */
    private void doRequestStep(int step) {
        mStartAppStep = step;
        doNextRequest(false);
    }
    /**
     * true adds one before running the step, and false repeats the current one. Example: at step
     * 1, didGetAppConfig calls this with true, moving to 2 and getSmsInfo. A retry tap at step 1
     * passes false and resends the app-config request.
     */
    private void doNextRequest(boolean shouldCheckAppStatusFirst) {
        mStartAppStep = mStartAppStep+(shouldCheckAppStatusFirst?1:0);

        // Startup sequence: app info, app config, SMS info, then start the app
        switch (mStartAppStep) {
            case 0:
                callAppInfo = false;
                // App info is requested only after the install-referrer request reports back, from
                // a Handler post inside that callback.
                InstallReferrerHelper.requestInstallReferrer(getApplicationContext(), new InstallReferrerHelper.InstallReferrerCallBack() {
                    @Override
                    public void didRequestedInstallReferrer() {
                        new Handler().post(() -> {
                            // The referrer callback may fire more than once, so callAppInfo keeps
                            // app info from being requested twice for one run of step 0.
                            // It is reset when step 0 runs again, so a retry sends a new
                            // request.
                            if(!callAppInfo) {
                                mGeneralRequest.requestGetAppInfo();
                                callAppInfo = true;
                            }
                        });
                    }
                });

                break;
            case 1:
                // The second argument is whether the launch intent carries kFlag_isLogout.
                // didGetAppConfig skips token adoption for that same flag.
                mGeneralRequest.requestGetAppConfig(this, getIntent().hasExtra(kFlag_isLogout));
                break;
            case 2:
                mPhoneVerifyRequest.getSmsInfo();
                break;
            case 3:
                // Marks the sequence as done. If the permission request is still pending, its
                // callback starts the app instead.
                isAppReadyToStart = true;
                if(isPermissionRequested) {
                    doStartApp();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears the SharePrivatePhotoCode pref and sets the step back to 1. Any later
     * doNextRequest(false) from this activity would therefore rerun the app-config request.
     */
    public void doStartApp() {
        //Check DeepLink
        mStartAppStep = 1;
        Pref.setPref(this, "SharePrivatePhotoCode", "");
        // The completion callback is assigned before deepLinkCome runs, so a deep-link check that
        // finishes through it leads to openApp. When deepLinkCome returns false, openApp is called
        // directly instead.
        DeepLinkHelper.SharedHelper(this).deepLinkHelperInterface = new DeepLinkHelper.DeepLinkHelperInterface() {
            @Override
            public void OnCheckCodeComplete(boolean isSuccess, HashMap<String, String> TheAction) {
                openApp();
            }
        };
        boolean deepLinkCome = DeepLinkHelper.SharedHelper(this).deepLinkCome(this, getIntent());
        if (!deepLinkCome)
            openApp();
    }

    private void openApp() {
        //Load Token Info
        TokenHelper.LoadSelectedToken(this);

        AccountHelper.SharedHelper(this).setDelegate(this, this);

        // When doAutoLogin returns false, the landing page opens immediately. Otherwise this
        // activity waits, and here only didLoginFailure opens the landing page, since
        // didLoginSuccess is empty.
        if(!AccountHelper.SharedHelper(this).doAutoLogin()) {
            openLandingPage();
        }
    }

    public void openLandingPage() {
        // If EnableAppPasswordActivity is in front, this only sets its gotoLadning flag instead of
        // starting LandingActivity over it.
        if(!(MyApplication.getApplication().mCurrentActivity instanceof EnableAppPasswordActivity)) {
            AppGlobal.dismissAllGlobalDialog();
            Intent intent = new Intent(this, LandingActivity.class);
            startActivity(intent);
            // Lets onStop finish the splash once LandingActivity covers it.
            mShouldStop = true;
        } else {
            EnableAppPasswordActivity.gotoLadning = true;
        }
    }

    @Override
    public void didLoginSuccess(AccountHelper accountHelper) {

    }

    @Override
    public void didLoginFailure(AccountHelper accountHelper) {
        openLandingPage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Key code 4 is the back key. Returning false here without calling super means the base
        // class does not handle the back press on this screen.
        if (keyCode == 4) {
            return false;
        } else {
            return super.onKeyDown(keyCode, keyEvent);
        }
    }

    @Override
    public void didRequestAppStatus(GeneralRequest request, int appStatus, String message, String appUrl) {
        // Moves on only when GeneralHelper accepts the status. On failure the step stays where it
        // is.
        if(GeneralHelper.isPassAppStatusChecking(this, appStatus, message, appUrl)) {
            doNextRequest(true);
        }
    }

    @Override
    public void didRequestAppDomain(GeneralRequest request, String apiServer, String appServer) {
        if ("pro2".equals("dev")) {
            Log.d("Debug", "Setup Domain URL:"+apiServer);
            apiServer = "https://androidapi.app.example";
            appServer = "https://androidapi.app.example";
        }

        // Replaces the global API and app server addresses before the next step sends its request.
        AppGlobal.Server_Api = apiServer;
        AppGlobal.Server_App = appServer;

        doNextRequest(true);
    }

    @Override
    public void didRequestAppCulture(GeneralRequest request, String culture) {
        // Applies the server-supplied culture, then advances to the next step.
        LocalizationHelper.setLocalization(this, culture);

        doNextRequest(true);
    }

    @Override
    public void didNotificationAccessLogRequest_AddFinished(String message) {}

    @Override
    public void didNotificationAccessLogRequest_Error(NotificationAccessLogRequest request, int requestType, String message, int errorState, int requestTimeOutType, ETConnection.ConnectionErrorType errorType) {
    }

    @Override
    public void didGroupedApiRequestCheckAutoLogin(String message, TokenInfo token) {

        // A token from the server is adopted and saved only when none is selected yet. A null
        // token clears the notification flag instead. The step advances in every case.
        if(TokenHelper.Selected_TokenInfo == null && token != null) {
            TokenHelper.Selected_TokenInfo = token;
            TokenHelper.SaveSelectedToken(getApplicationContext());
        } else {
            if(token == null) {
                AppGlobal.clearNotificationFlag();
            }
        }

        doNextRequest(true);
    }
    @Override
    public void didGetAppInfo(GeneralRequest request, ETConnection connection, AppInfo appInfo) {
        try {
            // If the status check fails, nothing advances here and the step stays at 0.
            if (GeneralHelper.isPassAppStatusChecking(this, appInfo.appStatus.getStatusType(), appInfo.appStatus.message, appInfo.appStatus.forceUpdateURL)) {
                //Init Facebook app id
                FacebookSDKHelper.setFacebookAdvAppId(this);

                AppPixel.logFacebookInstall(this);
                FacebookSDKHelper.activateApp(getApplication(),getApplication());

                FacebookSdk.setAutoLogAppEventsEnabled(true);

                if ("pro2".equals("dev")) {
                    appInfo.appUrls.apiurl = "https://androidapi.app.example";
                    appInfo.appUrls.webViewURL = "https://androidapi.app.example";
                }

                // Later requests use these server addresses, so they are set before moving to step
                // 1.
                AppGlobal.Server_Api = appInfo.appUrls.apiurl;
                AppGlobal.Server_App = appInfo.appUrls.webViewURL;
                doNextRequest(true);
            }
        } catch (Exception e) {
            // Picks the message for the error alert, where a later non-empty field wins. Example:
            // if both appStatus.message and appUrls.message are non-empty, appUrls.message is
            // shown. If both are empty, appInfo.message is shown. The error type is reported as
            // DataReturnZero.
            ETConnection.ConnectionErrorType errorType = ETConnection.ConnectionErrorType.DataReturnZero;
            ETUrlConnection etUrlConnection = (ETUrlConnection) connection;
            int requestType = etUrlConnection.connectionType;
            String message = appInfo.message;
            if (appInfo.appStatus != null) {
                if (!appInfo.appStatus.message.isEmpty()) {
                    message = appInfo.appStatus.message;
                }
            }

            if (appInfo.appUrls != null) {
                if (!appInfo.appUrls.message.isEmpty()) {
                    message = appInfo.appUrls.message;
                }
            }

            didGeneralRequest_Error(request, requestType, message, errorType, connection.connectionResponseCode);
        }
    }

    @Override
    public void didGetAppConfig(GeneralRequest request, ETConnection connection, AppConfig appConfig) {
        try {
            // Each config section is applied only when present. The auto-login token is adopted
            // only when the launch lacks kFlag_isLogout, the server reports hasLogin, no token is
            // selected yet, and the server supplied one.
            if(appConfig.appCulture != null) {
                LocalizationHelper.setLocalization(this, appConfig.appCulture.culture);
            }

            if(appConfig.appSignInInfo != null) {
                appConfig.appSignInInfo.SaveToSharedPreferences(this);
            }

            if(appConfig.appAutoLogin != null) {
                if (!getIntent().hasExtra(kFlag_isLogout)) {
                    if (appConfig.appAutoLogin.appCheckHasLogin != null) {
                        if (appConfig.appAutoLogin.appCheckHasLogin.hasLogin) {
                            if (TokenHelper.Selected_TokenInfo == null && appConfig.appAutoLogin.appCheckHasLogin.accessToken != null) {
                                TokenHelper.Selected_TokenInfo = appConfig.appAutoLogin.appCheckHasLogin.accessToken;
                                TokenHelper.SaveSelectedToken(getApplicationContext());
                            }
                        }
                    }
                }
            }

            // appShowWebView is read without a null check. If it is null, this line throws, and
            // the catch block below reports the error instead of advancing.
            AccountHelper.SharedHelper(this).mAfterLoginInfo.put(AccountHelper.Type_showWebview, appConfig.appShowWebView.originResult);

            doNextRequest(true);
        } catch (Exception e) {
            // Picks the message for the error alert. Precedence runs appShowWebView, then
            // appAutoLogin, then appSignInInfo, then appCulture, then the top-level message, where
            // a later non-empty field wins. Example: if culture and auto-login messages are both
            // set, the auto-login message is shown.
            ETConnection.ConnectionErrorType errorType = ETConnection.ConnectionErrorType.DataReturnZero;
            ETUrlConnection etUrlConnection = (ETUrlConnection) connection;
            int requestType = etUrlConnection.connectionType;

            String message = appConfig.message;
            if(appConfig.appCulture != null) {
                if(!appConfig.appCulture.message.isEmpty()) {
                    message = appConfig.appCulture.message;
                }
            }

            if(appConfig.appSignInInfo != null) {
                if(!appConfig.appSignInInfo.message.isEmpty()) {
                    message = appConfig.appSignInInfo.message;
                }
            }

            if(appConfig.appAutoLogin != null) {
                if(!appConfig.appAutoLogin.message.isEmpty()) {
                    message = appConfig.appAutoLogin.message;
                }
            }

            if(appConfig.appShowWebView != null) {
                if(!appConfig.appShowWebView.message.isEmpty()) {
                    message = appConfig.appShowWebView.message;
                }
            }
            didGeneralRequest_Error(request, requestType, message, errorType, connection.connectionResponseCode);
        }
    }

    @Override
    public void didGroupedApiRequestError(GroupedApiRequest request, int requestType, String errorMsg, ETConnection.ConnectionErrorType connectionErrorType, int requestTimeOutType) {
        // The retry button repeats the current step without advancing it.
        AppGlobal.showAlertRetryOnly(
                this,
                AppGlobal.showErrorMeesageWithType(this, errorMsg, connectionErrorType, this, request, requestType, requestTimeOutType),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doNextRequest(false);
                    }
                }
        );
    }

    @Override
    public void didGeneralRequest_Error(final GeneralRequest request, final int requestType, final String errorMsg, final ETConnection.ConnectionErrorType connectionErrorType, final int requestTimeOutType) {
        // Acts 250 ms after the error. A TokenRefreshError clears the saved token and silently
        // reruns the current step. Every other error type shows a retry-only alert.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(connectionErrorType == ETConnection.ConnectionErrorType.TokenRefreshError) {
                    TokenHelper.ClearSavedToken(SplashActivity.this);
                    doNextRequest(false);
                }

                else {
                    AppGlobal.showAlertRetryOnly(
                            SplashActivity.this,
                            AppGlobal.showErrorMeesageWithType(SplashActivity.this, errorMsg, connectionErrorType, this, request, requestType, requestTimeOutType),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    doNextRequest(false);
                                }
                            }
                    );
                }
            }
        }, 250);
    }

    @Override
    public void didPhoneVerificationRequest_GetSmsInfoFinished(boolean result, int no_show_popup, String message) {
        // The result flag and message are ignored, so step 2 always advances to step 3 once SMS
        // info returns.
        doNextRequest(true);
    }

    @Override
    public void didPhoneVerificationRequest_Error(PhoneVerificationRequest request, int requestType, String errorMsg, ETConnection.ConnectionErrorType connectionErrorType, int requestTimeOutType) {
        // As with the other request errors, the retry button reruns step 2 without advancing.
        AppGlobal.showAlertRetryOnly(
                this,
                AppGlobal.showErrorMeesageWithType(this, errorMsg, connectionErrorType, this, request, requestType, requestTimeOutType),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doNextRequest(false);
                    }
                }
        );
    }

    /**
     * Pins fontScale to 1 on every resource lookup, so the system font-size setting does not scale
     * this screen's text. Example: a device set to 1.3 gets its configuration reset to 1.0 and the
     * resources updated. When the scale is already 1, nothing is changed.
     */
    @Override
    public Resources getResources()
    {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1f) {
            configuration.fontScale = 1f;
            DisplayMetrics dm = resources.getDisplayMetrics();
            resources.updateConfiguration(configuration, dm);
        }
        return resources;
    }

}
