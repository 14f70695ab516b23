/*
 * Runs the app's sign-in flows and the work that follows a login. Username/password and sign-up go
 * through AccountRequest. The Facebook, Google, LINE, AccountKit, SMS and Apple flows hand off to
 * a provider SDK or screen and get a token back in a callback or an on…ActivityResult method. That
 * token is then either sent to AccountRequest.doLinkUpAccount, when a link-up was requested, or to
 * WebViewRequest as a social login. A successful login saves the selected TokenInfo and calls
 * doAfterLogin. Its grouped response is cached in mAfterLoginInfo, passed through
 * checkServerStatus, and used section by section in afterLoginAction before the delegate hears of
 * success and the next screen starts. One shared instance keeps the login type, token, auth code
 * and link-up flag between a launch and its result, so each result handler depends on the matching
 * doLoginWith… call having run first.
 */
package com.cysaro.android.content.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.facebook.accountkit.ui.SkinManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.api.LineApiClient;
import com.linecorp.linesdk.api.LineApiClientBuilder;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.cysaro.android.R;
import com.cysaro.android.content.MyApplication;
import com.cysaro.android.content.activity.bottomview.MainContentActivity;
import com.cysaro.android.content.activity.main.SplashActivity;
import com.cysaro.android.content.activity.member.ViewProfile.MemberProfileActivity;
import com.cysaro.android.content.activity.member.photoManage.RegistrationPhotoActivity;
import com.cysaro.android.content.activity.setting.EnableAppPasswordActivity;
import com.cysaro.android.content.activity.sms.SmsBasicActivity;
import com.cysaro.android.content.dialog.AppleLoginDialog;
import com.cysaro.android.content.global.AppBuildInType;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.global.AppNotificationSetting;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.content.module.PhoneCountryCode;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.framework.gcm.PlayServiceHelper;
import com.cysaro.android.request.AccountRequest;
import com.cysaro.android.request.DataLoader;
import com.cysaro.android.request.GroupedApiRequest;
import com.cysaro.android.request.PhotoRequest;
import com.cysaro.android.request.webView.request.WebViewRequest;

import et.android.library.connection.ETConnection;
import et.android.library.connection.authorization.TokenHelper;
import et.android.library.connection.authorization.TokenInfo;
import et.android.library.helper.Localization.LocalizationHelper;
import et.android.library.helper.Pixel.AppPixel;
import et.android.library.helper.facebook.FacebookSDKHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountHelper implements AccountRequest.Delegate, GroupedApiRequest.Delegate, WebViewRequest.WebViewRequestDelegate, AppAlertView.myalertviewDelegate {


    /**
     * Wall-clock milliseconds recorded by updateLoginDataInActive. While it is still 0,
     * updateLoginDataActive never asks for a login-record refresh.
     */
    private long mReloadDate = 0;

    //SignIn
    public static final String Name_Social_Media_Facebook = "Facebook";
    public static final String Name_Social_Media_Google = "Google";
    public static final String Name_Social_Media_Line = "LINE";
    public static final String Name_Social_Media_AccountKit = "AccountKit";
    public static final String Name_Social_Media_SMS = "Server";
    public static final String Name_Social_Media_Apple = "Apple";

    //MARK: - Login Type
    public static final int Type_Login_Normal = 1;
    /**
     * Values stored in mLoginType and sent with social-login and link-up requests, telling the
     * server which provider issued mToken.
     */
    public static final int Type_Login_Facebook = 2;
    public static final int Type_Login_Line = 3;
    public static final int Type_Login_AccountKit = 4;
    public static final int Type_Login_SMS = 5;
    public static final int Type_Login_Google = 6;
    public static final int Type_Login_Apple = 7;

    /**
     * Each doLoginWith… method sets this before its provider step starts. Result handlers,
     * doSocialLoginAgain and link-up requests read it back, so it must still match the flow whose
     * result is arriving.
     */
    public int mLoginType;

    /**
     * True when the running after-login request came from doAutoLogin. After an after-login error
     * it selects the retry alert, and the retry passes it back to doAfterLogin.
     */
    private boolean mIsAutoLogin;
    /**
     * Set true at the end of afterLoginAction and false by doLogout. doReopen only sends its
     * request while this is true.
     */
    private boolean mIsLogged;
    /**
     * Provider token from the last successful provider result; doSocialLoginAgain sends it again.
     */
    private String mToken;
    /**
     * Only doLoginWithSMS assigns it. It goes out with the Google, SMS and Apple social-login
     * requests and with doSocialLoginAgain, so it may still hold an earlier SMS provider value.
     */
    private String mProvider = "";

    /**
     * Set when a Facebook login starts and cleared by callBackSuccess, callBackFailureWithoutAlert
     * and callBackFailureWithTitle; callBackSocialLoginFailure leaves it as is.
     */
    public boolean mIsFacebookLoggingIn;
    //For register use only
    private String mSignUpUsername;
    /**
     * Credentials kept by doSignUp so that didAccountRequest_SignUpFinished can log in with them
     * once the account exists.
     */
    private String mSignUpPassword;
    /**
     * True after doSignUp, or after a social login the server reports as a new account.
     * afterLoginAction then routes to profile setup, and after-login errors offer a retry. The
     * two-argument setDelegate resets it.
     */
    private boolean mIsRegister;
    /**
     * When true, afterLoginAction applies the after-login data but returns before the success
     * callback and navigation, and resets this flag. Each login and sign-up method sets it to
     * false.
     */
    public boolean mIsReloadData;

    private String mLoginUserName;
    private String mLoginPassword;

    /**
     * Forces the profile-setup branch in afterLoginAction for one login; that branch clears it
     * again.
     */
    public boolean mIsRefirectProfile = false;

    /**
     * Google server auth code or Apple code from the last result. It is sent with link-up requests
     * and with the Apple social-login requests.
     */
    public String mAuthCode = "";

    /**
     * While true, provider results call doLinkUpAccount instead of a social login, and doReopen
     * does nothing. Failure paths and updateLinkUpAcc set it back to false.
     */
    private boolean mIsLinkupAcc = false;
    /**
     * Together with the linkup_ fields below, filled by updateLinkUpAcc from the linkUpAccount
     * section. They keep their previous values when that section is missing.
     */
    public String linkup_header = "";
    public String linkup_content = "";
    public String linkup_signInMethod = "";
    public Boolean linkup_showInSideMenu = false;
    public boolean linkup_lockPopup = false;

    /**
     * defaultTab from the after-login data, or -1 when absent; returnTab hands it out.
     */
    public int default_tab = -1;
    public boolean showRace = false;

    /**
     * Static client rebuilt by lineApiClientInitialize on each successful LINE result, then read
     * for the current access token.
     */
    private static LineApiClient lineApiClient;
    /**
     * Request codes used with startActivityForResult. The hosting activity must route results with
     * these codes to the matching on…ActivityResult method. Of those methods, only
     * onGoogleActivityResult checks the code itself.
     */
    public static final int APPLE_REQUEST_CODE = 92;
    public static final int Google_REQUEST_CODE = 1002;
    public static final int LINE_REQUEST_CODE = 1000;
    public static final int AccountKit_REQUEST_CODE = 90;
    public static final int SMS_REQUEST_CODE = 91;
    /**
     * Passed both to the LINE login intent and to the LINE API client builder, so both parts use
     * the same channel.
     */
    private static final String CHANNEL_ID = "YOUR_LINE_CHANNEL_ID";

    /**
     * Activity used to start provider screens, show alerts and toasts, and launch the screen after
     * login. Most methods dereference it, so set it through setPushViewActivity or setDelegate
     * before starting a login.
     */
    private Activity mPushViewActivity;
    /**
     * Returned by FacebookSDKHelper.loginApp; onFacebookActivityResult forwards results only once
     * this exists.
     */
    private CallbackManager mCallbackManager;
    /**
     * Only SharedHelper assigns this, with the latest non-null context it was given. Token
     * lookups, preferences and the device registration id all read it.
     */
    private Context mContext;

    public AccountHelperDelegate mDelegate;

    private static AccountHelper sAccountHelper;
    private AccountRequest mAccountRequest;
    private GroupedApiRequest mGroupedApiRequest;
    private WebViewRequest mWebViewRequest;
    private PhotoRequest mPhotoRequest;
    /**
     * Copied from the login record in didAccountRequest_UpdateLoginRecordFinished, and only while
     * AppGlobal.mMember() is non-null.
     */
    public static boolean sShowDailyPromote;

    /**
     * Creates the shared instance on first use. The request objects keep the context passed on
     * that first call; later non-null contexts only replace mContext. A null context returns the
     * instance unchanged.
     */
    public static AccountHelper SharedHelper(Context context) {
        if (sAccountHelper == null) {
            sAccountHelper = new AccountHelper(context);
        }
        if (context != null) {
            sAccountHelper.mContext = context;
        }
        return sAccountHelper;
    }

    /**
     * Registers this object as the delegate of AccountRequest and GroupedApiRequest and passes
     * itself to WebViewRequest, so all their results come back to the callbacks below.
     * mAfterLoginInfo starts empty, so lookups before the first after-login response return null
     * instead of failing.
     */
    public AccountHelper(Context context) {
        //Request
        this.mAccountRequest = new AccountRequest(context);
        this.mAccountRequest.mDelegate = this;

        this.mGroupedApiRequest = new GroupedApiRequest(context);
        this.mGroupedApiRequest.mDelegate = this;

        this.mWebViewRequest = new WebViewRequest(this, context);
        this.mPhotoRequest = new PhotoRequest(context);

        //Auto Login
        this.mAfterLoginInfo = new HashMap<String, JSONObject>();
    }

    @Override
    public Boolean didmyalertviewOnButtonClick(AppAlertView alertview, int buttonIndex) {
        if (buttonIndex == 1) {
            EditText editText = alertview.getEditText(0);
            if (!Pattern.matches("^([0-9a-zA-Z]([\\+\\-_\\.][0-9a-zA-Z]+)*)+@(([0-9a-zA-Z][-\\w]*[0-9a-zA-Z]*\\.)+[a-zA-Z0-9]{2,})$", editText.getText())) {
                AppAlertView view = new AppAlertView(mPushViewActivity);
                view.setTitle(mPushViewActivity.getString(R.string.LandingActivity_FacebookReg_MissingEmail_Title));
                view.addMessage(mPushViewActivity.getString(R.string.base_string_invalid_email));
                view.addButton(mPushViewActivity.getString(R.string.LandingActivity_FacebookReg_Confirm), null);
                view.show();
                return false;
            }
        }
        return true;
    }


    /**
     * Receives login outcomes. didSocialLoginFailure has an empty default, so only implementers
     * that handle the error states forwarded by didRequestSocialMediaLogin need to override it.
     */
    public interface AccountHelperDelegate {
        void didLoginSuccess(AccountHelper sender);

        void didLoginFailure(AccountHelper sender);

        default void didSocialLoginFailure(int errorState) {

        }
    }

    /**
     * Clears mIsRegister so that a flag left by an earlier sign-up cannot send the next ordinary
     * login to profile setup.
     */
    public void setDelegate(AccountHelperDelegate delegate, AppCompatActivity pushViewActivity) {
        mIsRegister = false;
        setDelegate(delegate);
        setPushViewActivity(pushViewActivity);
    }

    public void setDelegate(AccountHelperDelegate delegate) {
        this.mDelegate = delegate;
    }

    public void setPushViewActivity(Activity pushViewActivity) {
        this.mPushViewActivity = pushViewActivity;
    }

    /**
     * Sends the social login again for the current mLoginType, using the stored mToken plus the
     * given profile fields. Only Type_Login_Apple also sends mAuthCode. The five-argument form
     * passes null for the name.
     */
    public void doSocialLoginAgain(String email, String birthday, String gender, String location, String name, String promoCode) {
        if (mLoginType == Type_Login_Apple) {
            mWebViewRequest.requestSocialMediaLogin(mToken, email, birthday, gender, location, name, mLoginType, mProvider, mAuthCode, promoCode);
        } else {
            mWebViewRequest.requestSocialMediaLogin(mToken, email, birthday, gender, location, name, mLoginType, mProvider, promoCode);
        }
    }

    public void doSocialLoginAgain(String email, String birthday, String gender, String location, String promoCode) {
        doSocialLoginAgain(email, birthday, gender, location, null, promoCode);
    }

    /**
     * The result arrives in didAccountRequest_LoginFinished on success, or in
     * didAccountRequest_Error.
     */
    public void doLoginWithUsername(String username, String password) {
        this.mLoginType = Type_Login_Normal;
        this.mLoginUserName = username;
        this.mLoginPassword = password;
        mIsReloadData = false;

        this.mAccountRequest.doLogin(username, password);
    }

    public void doLoginWithFacebook() {
        doLoginWithFacebook(false);
    }

    /**
     * Initializes the SDK and logs out of any existing Facebook session before logging in, so
     * every attempt starts without a cached session. It asks for email, birthday, photos and
     * gender. The host must forward activity results to onFacebookActivityResult, or
     * facebookCallBack never fires.
     */
    public void doLoginWithFacebook(boolean isLinkupAcc) {
        this.mIsLinkupAcc = isLinkupAcc;
        this.mLoginType = Type_Login_Facebook;
        this.mIsFacebookLoggingIn = true;
        mIsReloadData = false;

        FacebookSDKHelper.sdkInitialize(mPushViewActivity);
        FacebookSDKHelper.logoutApp(mPushViewActivity);
        mCallbackManager = FacebookSDKHelper.loginApp(
                mPushViewActivity,
                Arrays.asList("email", "user_birthday", "user_photos", "user_gender"),
                facebookCallBack);
    }

    public void doLoginWithLine() {
        doLoginWithLine(false);
    }

    /**
     * Asks for profile, OpenID and email scopes. The result comes back under LINE_REQUEST_CODE and
     * must be routed to onLineActivityResult.
     */
    public void doLoginWithLine(boolean isLinkupAcc) {
        this.mIsLinkupAcc = isLinkupAcc;
        this.mLoginType = Type_Login_Line;

        Intent loginIntent = LineLoginApi.getLoginIntent(
                mPushViewActivity,
                CHANNEL_ID,
                new LineAuthenticationParams.Builder()
                        .scopes(Arrays.asList(new Scope[]{Scope.PROFILE, Scope.OPENID_CONNECT, Scope.OC_EMAIL}))
                        .build());

        mPushViewActivity.startActivityForResult(loginIntent, LINE_REQUEST_CODE);
    }

    /**
     * getResult throws ApiException when sign-in failed or was cancelled; the catch then reports
     * failure, clears the link-up flag and toasts the library's text for the status code. On
     * success the ID token and server auth code are kept. Both go to doLinkUpAccount for a
     * link-up; otherwise a social login is sent with empty profile fields plus the auth code.
     */
    public void onGoogleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Google_REQUEST_CODE) {

            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            try {
                GoogleSignInAccount result = task.getResult(ApiException.class);
                mToken = result.getIdToken();
                mAuthCode = result.getServerAuthCode();
                if (mIsLinkupAcc) {
                    mAccountRequest.doLinkUpAccount(mLoginType, mToken, mAuthCode);
                    return;
                }
                mWebViewRequest.requestSocialMediaLogin(mToken, "", "", "", "", "", mLoginType, mProvider, mAuthCode);
            } catch (ApiException e) {
                callBackFailureWithoutAlert();
                mIsLinkupAcc = false;
                Toast.makeText(mPushViewActivity, GoogleSignInStatusCodes.getStatusCodeString(e.getStatusCode()), Toast.LENGTH_LONG).show();
            }
        }
    }

    public void doLoginWithGoogle() {
        doLoginWithGoogle(false);
    }

    /**
     * Builds options that request a server auth code and an ID token for the same client id, plus
     * email. If an account is already signed in, it signs out and calls itself again when that
     * completes, so the retry normally reaches the sign-in intent instead of reusing the old
     * account.
     */
    public void doLoginWithGoogle(boolean isLinkupAcc) {

        this.mIsLinkupAcc = isLinkupAcc;
        this.mLoginType = Type_Login_Google;

        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(mPushViewActivity);

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode(mPushViewActivity.getResources().getString(R.string.GOOGLE_CLIENT_ID))
                .requestIdToken(mPushViewActivity.getResources().getString(R.string.GOOGLE_CLIENT_ID))
                .requestEmail()
                .build();

        GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(mPushViewActivity, gso);

        if (account != null) {
            googleSignInClient.signOut().addOnCompleteListener(task -> doLoginWithGoogle(isLinkupAcc));
        } else {
            Intent signInIntent = GoogleSignIn.getClient(mPushViewActivity, gso).getSignInIntent();
            mPushViewActivity.startActivityForResult(signInIntent, Google_REQUEST_CODE);
        }
    }

    /**
     * Same as the three-argument form, but launches from mPushViewActivity.
     */
    public void doLoginWithAccountKit(ArrayList<String> smsWhitelist, String userCountry) {
        doLoginWithAccountKit(null, smsWhitelist, userCountry);
    }

    /**
     * Sets up AccountKit phone login with a token response. The default country is userCountry
     * when the whitelist is null, empty or contains it; otherwise it is the first whitelisted
     * entry. For example, whitelist ["TW","HK"] with userCountry "JP" gives "TW", while
     * ["JP","HK"] keeps "JP". The intent context and the launching activity are both the given
     * activity when non-null.
     */
    public void doLoginWithAccountKit(final AppCompatActivity mActivity, ArrayList<String> smsWhitelist, String userCountry) {
        this.mLoginType = Type_Login_AccountKit;

        Intent intent = new Intent(mActivity == null ? mPushViewActivity : mActivity, AccountKitActivity.class);

        AccountKitConfiguration.AccountKitConfigurationBuilder builder = new AccountKitConfiguration.AccountKitConfigurationBuilder(
                LoginType.PHONE,
                AccountKitActivity.ResponseType.TOKEN);
        builder.setUIManager(new SkinManager(SkinManager.Skin.CLASSIC, ContextCompat.getColor(mContext, R.color.facebook_sms_skin)));
        if (smsWhitelist != null && smsWhitelist.size() > 0) {
            // setSMSWhitelist needs a String[], so the list's Object[] is copied into a String[]
            // of the same length.
            Object[] objectArray = smsWhitelist.toArray();
            String[] stringArray = Arrays.copyOf(objectArray, objectArray.length, String[].class);
            builder.setSMSWhitelist(stringArray);
        }
        if (smsWhitelist == null || smsWhitelist.size() == 0 || smsWhitelist.contains(userCountry)) {
            builder.setDefaultCountryCode(userCountry);
        } else {
            builder.setDefaultCountryCode(smsWhitelist.get(0));
        }
        intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, builder.build());

        MyApplication.getApplication().mIsAppLoaded = false;
        if (mActivity != null) {
            mActivity.startActivityForResult(intent, AccountKit_REQUEST_CODE);
        } else {
            mPushViewActivity.startActivityForResult(intent, AccountKit_REQUEST_CODE);
        }
    }

    /**
     * Keeps the provider for the result step and starts SmsBasicActivity with the country codes,
     * user country, description, function "Login" and provider as extras. The result comes back
     * through onSMSActivityResult.
     */
    public void doLoginWithSMS(ArrayList<PhoneCountryCode> countryCodeArrayList, String country, String message, String provider) {
        this.mLoginType = Type_Login_SMS;
        this.mProvider = provider;

        Intent intent = new Intent(mPushViewActivity, SmsBasicActivity.class);
        intent.putParcelableArrayListExtra("countryCodeArrayList", countryCodeArrayList);
        intent.putExtra("userCountry", country);
        intent.putExtra("desc", message);
        intent.putExtra("function", "Login");
        intent.putExtra("provider", provider);
        mPushViewActivity.startActivityForResult(intent, SMS_REQUEST_CODE);
    }


    public void doLoginWithApple() {
        doLoginWithApple(false);
    }

    /**
     * Reads the sign-in URL from the "MyApp" preferences. If no URL is stored, it reports failure
     * at once and opens no screen; otherwise AppleLoginDialog loads that URL and replies under
     * APPLE_REQUEST_CODE.
     */
    public void doLoginWithApple(boolean isLinkUp) {
        this.mIsLinkupAcc = isLinkUp;
        this.mLoginType = Type_Login_Apple;
        SharedPreferences sharedPreferences = mPushViewActivity.getSharedPreferences("MyApp", Context.MODE_PRIVATE);
        String url = sharedPreferences.getString("signInWithAppleUrl", "");
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(mPushViewActivity, AppleLoginDialog.class);
            intent.putExtra("url", url);
            mPushViewActivity.startActivityForResult(intent, APPLE_REQUEST_CODE);
        } else {
            callBackFailureWithoutAlert();
        }
    }

    /**
     * Builds a Member from the form fields and keeps the credentials. mIsRegister makes the later
     * login go through profile setup. didAccountRequest_SignUpFinished continues the flow.
     */
    public void doSignUp(String username, String password, String displayname, String gender, String birthdat) {
        mIsRegister = true;
        mIsReloadData = false;

        mSignUpUsername = username;
        mSignUpPassword = password;

        Member member = new Member();
        member.mEmail = username;
        member.mPassword = password;
        member.mName = displayname;
        member.mBirthday = birthdat;
        member.mGender = gender;

        this.mAccountRequest.doSignUp(member);

    }

    /**
     * Returns true and starts an auto-login after-login request when a selected token exists. A
     * false return leaves the caller to show a login screen.
     */
    public boolean doAutoLogin() {
        TokenInfo tokenInfo = TokenHelper.getSelected_TokenInfo(mContext);
        if (tokenInfo != null) {
            doAfterLogin(true);
            return true;
        } else {
            return false;
        }
    }

    public void doAfterLogin() {

        doAfterLogin(false);
    }

    /**
     * Sends the stored device registration id with the login prompt action. The response arrives
     * in didGroupedApiRequestAfterLoginFinished or didGroupedApiRequestError.
     */
    public void doAfterLogin(boolean isAutoLogin) {
        this.mIsAutoLogin = isAutoLogin;

        String registrationId = PlayServiceHelper.loadGCMRegistrationID(mContext);

        this.mGroupedApiRequest.requestAfterLoginWithDeviceToken(registrationId, WebPromptHelper.WebPromptAction_Login, isAutoLogin);
    }

    /**
     * Falls back to the application's current activity when no push-view activity is set.
     */
    public void doLogout() {
        if (mPushViewActivity != null) {
            doLogout(mPushViewActivity);
        } else {
            doLogout(MyApplication.getApplication().mCurrentActivity);
        }
    }

    /**
     * Chooses the context in this order: mPushViewActivity, then the given activity, then the
     * application. The listing type and mIsLogged are reset whatever AppGlobal.Logout returns.
     * Only when it returns true are notification settings cleared and the splash screen started as
     * a fresh task with the logout extra. When the given activity is null, preferences are read
     * through the application context.
     */
    public void doLogout(Activity activity) {
        Context context = null;
        if (mPushViewActivity != null) {
            context = mPushViewActivity;
        } else {
            if (activity != null) {
                context = activity;
            } else if (MyApplication.getApplication() != null) {
                context = MyApplication.getApplication();
            }
        }

        DataLoader.clearListingType();
        mIsLogged = false;
        if (AppGlobal.Logout(activity)) {
            AppNotificationSetting.clearSharedPreferences();

            if (context != null) {
                SharedPreferences sharedPreferences = null;
                if (activity != null) {
                    sharedPreferences = activity.getSharedPreferences("MyApp", Context.MODE_PRIVATE);
                } else {
                    Context myApplication = MyApplication.getApplication().getApplicationContext();
                    if (myApplication != null) {
                        sharedPreferences = myApplication.getSharedPreferences("MyApp", Context.MODE_PRIVATE);
                    }
                }
                if (sharedPreferences != null) {
                    // restart from the splash screen that matches the current app icon
                    int currentIcon = sharedPreferences.getInt("app_icon", 0);
                    Intent intentLanding;
                    if (currentIcon == 0) {
                        intentLanding = new Intent(context, SplashActivity.class);
                    } else {
                        intentLanding = new Intent();
                        intentLanding.setClassName("com.cysaro.android", "com.cysaro.app.content.activity.main.SplashActivitySecond");
                    }
                    // CLEAR_TASK only takes effect together with NEW_TASK, so both are needed to
                    // drop the logged-in back stack.
                    intentLanding.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intentLanding.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentLanding.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intentLanding.putExtra("kFlag_isLogout", true);
                    if (activity != null) {
                        activity.startActivity(intentLanding);
                        activity.finish();
                    } else {
                        context.startActivity(intentLanding);
                    }
                }
            } else {
                // Neither an activity nor the application was available, so no restart can happen;
                // Crashlytics records this.
                FirebaseCrashlytics.getInstance().log("Logout function error: Context is Null.");
            }
        }
    }

    /**
     * Runs only with a selected token, a finished login and no link-up in progress. The response
     * goes to didGroupedApiRequestReopenFinished; on error, didGroupedApiRequestError calls this
     * again after 5 seconds.
     */
    public void doReopen() {
        TokenInfo tokenInfo = TokenHelper.getSelected_TokenInfo(mContext);
        if (tokenInfo != null && mIsLogged && !mIsLinkupAcc) {
            String registrationId = PlayServiceHelper.loadGCMRegistrationID(mContext);
            this.mGroupedApiRequest.doReOpenWithDeviceToken(registrationId, WebPromptHelper.WebPromptAction_ReActive);
        }
    }

    /**
     * Logs out first, then replaces and saves the selected token, so the new selection is in place
     * once logout has run with the old one.
     */
    public void switchAccount(Activity activity, TokenInfo selectedToken) {
        doLogout(activity);
        TokenHelper.Selected_TokenInfo = selectedToken;
        TokenHelper.SaveSelectedToken(mContext);
    }

    //activity
    public void onFacebookActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook results are only forwarded once doLoginWithFacebook has created a callback
        // manager.
        if (mCallbackManager != null)
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a fresh client for CHANNEL_ID and replaces the static one.
     */
    public void lineApiClientInitialize() {
        LineApiClientBuilder apiClientBuilder = new LineApiClientBuilder(mContext, CHANNEL_ID);
        lineApiClient = apiClientBuilder.build();
    }

    /**
     * Any response code other than SUCCESS clears the link-up flag and reports failure. On success
     * the token is read from a newly built API client and sent to link-up or social login; LINE
     * never sends an auth code.
     */
    public void onLineActivityResult(int requestCode, int resultCode, Intent data) {
        LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);

        switch (result.getResponseCode()) {
            case SUCCESS:
                lineApiClientInitialize();
                mToken = lineApiClient.getCurrentAccessToken().getResponseData().getTokenString();
                if (mIsLinkupAcc) {
                    mAccountRequest.doLinkUpAccount(mLoginType, mToken, "");
                    return;
                }
                mWebViewRequest.requestSocialMediaLogin(mToken, "", "", "", "", mLoginType, "");
                break;
            default:
                mIsLinkupAcc = false;
                callBackFailureWithoutAlert();
        }
    }

    /**
     * data must be non-null because the result extra is read straight away. An error shows the
     * error type's message, a cancel shows the cancelled text, and both report failure. Otherwise
     * the access token goes to a social login; there is no link-up branch for this flow.
     */
    public void onAccountKitActivityResult(int requestCode, int resultCode, Intent data) {

        AccountKitLoginResult result = data.getParcelableExtra("account_kit_log_in_result");
        String toastMessage = null;
        if (result.getError() != null) {
            toastMessage = result.getError().getErrorType().getMessage();
            callBackFailureWithoutAlert();
        } else if (result.wasCancelled()) {
            toastMessage = mPushViewActivity.getResources().getString(R.string.sms_login_cancelled);
            callBackFailureWithoutAlert();
        } else {
            mToken = result.getAccessToken().getToken();

            mWebViewRequest.requestSocialMediaLogin(mToken, "", "", "", "", mLoginType, "");
        }

        if (toastMessage != null)
            Toast.makeText(mPushViewActivity, toastMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * With null data, result stays false and errorState stays 0, which leads to the cancelled
     * toast and a failure. The token is the verification code the SMS screen returns.
     */
    public void onSMSActivityResult(int requestCode, int resultCode, Intent data) {
        boolean result = false;
        int errorState = 0;
        String token = "";
        if (data != null) {
            result = data.getBooleanExtra("result", false);
            errorState = data.getIntExtra("errorState", 0);
            token = data.getStringExtra("verificationCode");
        }

        String toastMessage = null;
        if (result) {
            mToken = token;

            mWebViewRequest.requestSocialMediaLogin(token, "", "", "", "", "", mLoginType, mProvider, "");
        } else if (errorState != 2) {
            toastMessage = mPushViewActivity.getResources().getString(R.string.sms_login_cancelled);
            callBackFailureWithoutAlert();
        } else {
            mToken = token;

            mWebViewRequest.requestSocialMediaLogin(token, "", "", "", "", "", mLoginType, mProvider);
        }

        if (toastMessage != null)
            Toast.makeText(mPushViewActivity, toastMessage, Toast.LENGTH_LONG).show();
    }


    /**
     * A false result always gives the cancelled toast and a failure, whatever errorState holds. On
     * success both the code and token are kept, and sent either to link-up or to a social login
     * together with mAuthCode.
     */
    public void onAppleActivityResult(int requestCode, int resultCode, Intent data) {
        boolean result = false;
        int errorState = 0;
        String token = "";
        String code = "";
        if (data != null) {
            result = data.getBooleanExtra("result", false);
            errorState = data.getIntExtra("errorState", 0);
            code = data.getStringExtra("code");
            token = data.getStringExtra("token");
        }

        String toastMessage = null;
        if (result) {
            mToken = token;
            mAuthCode = code;
            if (mIsLinkupAcc) {
                mAccountRequest.doLinkUpAccount(mLoginType, token, code);
                return;
            } else {
                mWebViewRequest.requestSocialMediaLogin(mToken, "", "", "", "", "", mLoginType, mProvider, mAuthCode, "");
            }
        } else {
            toastMessage = mPushViewActivity.getResources().getString(R.string.apple_login_cancelled);
            callBackFailureWithoutAlert();
        }

        if (toastMessage != null)
            Toast.makeText(mPushViewActivity, toastMessage, Toast.LENGTH_LONG).show();
    }






    /////////////////////////////////////////////////
    // Auto Login
    /////////////////////////////////////////////////
    public static String Type_getUnreadCount = "getUnreadCount";
    /**
     * Section names in the grouped after-login response. Most are also keys of mAfterLoginInfo, or
     * name flags copied into preferences by didGroupedApiRequestAfterLoginFinished.
     */
    public static String Type_loginResult = "loginResult";
    public static String Type_appLabelList = "appLabelList";
    public static String Type_appTypeList = "appTypeList";
    public static String Type_getCulture = "getCulture";
    public static String Type_showWebview = "showWebview";
    public static String Type_linkUpAccount = "linkUpAccount";
    public static String Type_SiteSetting = "siteSetting";
    public static String Type_Sticker = "stickers";
    public static String Type_maxDuration = "maxAudioDuration";
    public static String Type_showProfileRaing = "showProfileRating";
    public static String Type_appStatus = "appStatus";
    public static String Type_updateUserDeviceToken = "updateUserDeviceToken";
    public static String Type_showDailyPromote = "showDailyPromote";
    public static String Type_isUseGridView = "useGridView";
    public static String Type_hideSexyBlog = "hideSexyBlog";
    public static String Type_canUsePhotoLike = "canUsePhotoLike";
    public static String Type_showPrivatePhoto = "showPrivatePhoto";
    public static String Type_ynShowMainPhotoOnly = "ynShowMainPhotoOnly";
    public static String Type_hideDatingMsg = "hideDatingMsg";
    public static String Type_showSharePrivatePhoto = "showSharePrivatePhoto";
    public static String Type_storeCommentInSideMenuTitle = "storeCommentInSideMenuTitle";
    /**
     * Filled from the after-login data; paymentViewAB tests it for "A", ignoring case.
     */
    public static String paymentView = "";
    public static String  privatePhotoABCTesting = "";
    public static String Type_defaultTab = "defaultTab";

    /**
     * Replaced by a new map on every after-login or reopen response. afterLoginAction removes
     * sections as it uses them. Values may be null when the response lacked a section.
     */
    public Map<String, JSONObject> mAfterLoginInfo;

    /**
     * Wraps the stored section under "resultDict". For example {"result":"1"} becomes
     * {"resultDict":{"result":"1"}}. Returns null when the section is missing or stored as null.
     */
    public JSONObject getAfterLoginDataWithResultDict(String type) {
        JSONObject data = getAfterLoginData(type);
        if (data != null) {
            JSONObject afterinfo = new JSONObject();
            try {
                afterinfo.put("resultDict", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return afterinfo;
        } else {
            return null;
        }
    }

    /**
     * Returns null both for a missing key and for a key stored with a null value.
     */
    public JSONObject getAfterLoginData(String type) {
        if (mAfterLoginInfo.containsKey(type)) {
            return mAfterLoginInfo.get(type);
        } else {
            return null;
        }
    }

    public void clearAfterLoginDataWithType(String type) {
        if (mAfterLoginInfo.containsKey(type)) {
            mAfterLoginInfo.remove(type);
        }
    }

    public void clearAfterLoginData() {
        mAfterLoginInfo.clear();
    }

    /**
     * Refreshes the login record once enough time has passed since mReloadDate. difference is
     * stored time minus now, in seconds, so it is negative. With the default interval of 1200, a
     * stored 1,000,000 ms and now 2,300,000 ms give -1300, which is below -1200, so the refresh is
     * sent. mReloadDate is not reset here.
     */
    public void updateLoginDataActive() {
        TokenInfo tokenInfo = TokenHelper.getSelected_TokenInfo(mContext);
        if (tokenInfo != null) {
            if (mReloadDate != 0) {
                int updateLoginDetails_interval = AppBuildInType.SharedBuildType().getIntegerValue("updateLoginDetails", 1200);
                long current = System.currentTimeMillis();
                long difference = (mReloadDate - current) / 1000;
                if (difference < -updateLoginDetails_interval) {
                    mAccountRequest.doUpdateLoginRecord(false);
                }
            }
        }
    }

    public void updateLoginDataInActive() {
        mReloadDate = System.currentTimeMillis();
    }

    /**
     * Success keeps the access token and either links it or sends a social login with no auth
     * code. Cancel only reports failure. Error reports failure, clears the link-up flag and toasts
     * the SDK's message.
     */
    private FacebookCallback facebookCallBack = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            mToken = loginResult.getAccessToken().getToken();

            if (mIsLinkupAcc) {
                mAccountRequest.doLinkUpAccount(mLoginType, mToken, "");
                return;
            }
            mWebViewRequest.requestSocialMediaLogin(mToken, "", "", "", "", mLoginType, "");
        }


        @Override
        public void onCancel() {
            callBackFailureWithoutAlert();
        }

        @Override
        public void onError(FacebookException error) {
            callBackFailureWithoutAlert();
            mIsLinkupAcc = false;
            Toast.makeText(mPushViewActivity, error.getMessage(), Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Every success path ends here; it also clears the Facebook in-progress flag.
     */
    private void callBackSuccess() {
        this.mIsFacebookLoggingIn = false;
        if (this.mDelegate != null) {
            this.mDelegate.didLoginSuccess(this);
        }
    }

    private void callBackFailureWithoutAlert() {
        this.mIsFacebookLoggingIn = false;
        if (this.mDelegate != null) {
            this.mDelegate.didLoginFailure(this);
        }
    }

    /**
     * The Facebook flag is cleared at once, but the delegate hears of the failure only when the
     * user taps the alert button.
     */
    private void callBackFailureWithTitle(String title, String message, String btnMessage) {
        this.mIsFacebookLoggingIn = false;

        new AppAlertView(mPushViewActivity)
                .setTitle(title)
                .addMessage(message)
                .addButton(btnMessage, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mDelegate != null) {
                            mDelegate.didLoginFailure(AccountHelper.this);
                        }
                    }
                }).show();
    }

    /**
     * Passes the server's error state to the delegate and leaves mIsFacebookLoggingIn unchanged.
     */
    private void callBackSocialLoginFailure(int errorState) {
        if (this.mDelegate != null) {
            this.mDelegate.didSocialLoginFailure(errorState);
        }
    }

    /**
     * Maps the appStatus section to a status code for GeneralHelper. With result "1": forceUpdate
     * "1" gives 1; canUseApp false gives 5 and saves the block start time and reConnectInterval
     * (default "0"); forceUpdate "2" gives 2; maintenance "false" gives 0. Any other input keeps
     * 3. A null section throws inside the try, which also leaves 3. A missing useAppRights object
     * counts as canUseApp true.
     */
    public boolean checkServerStatus(JSONObject tempInfo) {

        int statusValue = 3;
        String errorMessage = "";
        String forceUpdateURL = "";
        try {
            String result = tempInfo.optString("result", "");
            errorMessage = tempInfo.optString("message", "");
            String forceUpdate = tempInfo.optString("forceUpdate", "");
            forceUpdateURL = tempInfo.optString("forceUpdateURL", "");
            String maintenance = tempInfo.optString("maintenance", "");
            boolean canUseApp = tempInfo.optJSONObject("useAppRights") == null || tempInfo.optJSONObject("useAppRights").optBoolean("canUseApp", true);
            String interval = "0";
            if (tempInfo.optJSONObject("useAppRights") != null) {
                interval = tempInfo.optJSONObject("useAppRights").optString("reConnectInterval", "0");
            }
            if (result.equals("1")) {
                if (forceUpdate.equals("1")) {
                    statusValue = 1;
                } else if (!canUseApp) {
                    AppGlobal.setSharedAppStatus(mContext, AppGlobal.AppStatus_StartBlockUseTime, String.valueOf(System.currentTimeMillis()));
                    AppGlobal.setSharedAppStatus(mContext, AppGlobal.AppStatus_ReConnectInterval, interval);
                    statusValue = 5;
                } else if (forceUpdate.equals("2")) {
                    statusValue = 2;
                } else if (maintenance.equals("false")) {
                    statusValue = 0;
                }
            }
        } catch (Exception e) {
        }
        return GeneralHelper.isPassAppStatusChecking(mPushViewActivity, statusValue, errorMessage, forceUpdateURL);
    }

    /**
     * Applies the server culture only when result is "1" and a delegate is set; a missing culture
     * key passes "". Exceptions are swallowed.
     */
    public void updateCulture(JSONObject resultDict) {
        try {
            String result = resultDict.optString("result", "");
            String mess = resultDict.optString("message", "");
            if (result.equals("1")) {
                String culture = resultDict.optString("culture", "");
                if (mDelegate != null) {
                    LocalizationHelper.setLocalization(mPushViewActivity, culture);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * localizedSelection is required. getJSONArray throws when it is missing, and the catch then
     * skips every later step. Each optional object section is merged only when present.
     * appPreLoadPage is always added, as "" when absent, and pointItem only when it is an array.
     */
    public void updateAppType(JSONObject resultDict) {
        try {
            AppBuildInType.SharedBuildType().addLocalizedSelection(resultDict.getJSONArray("localizedSelection"));
            if (resultDict.has("timerInterval")) {
                AppBuildInType.SharedBuildType().addOtherType(resultDict.getJSONObject("timerInterval"));
            }
            if (resultDict.has("sendYesNoCondition")) {
                AppBuildInType.SharedBuildType().addOtherType(resultDict.getJSONObject("sendYesNoCondition"));
            }
            if (resultDict.has("sendProfileRatingCondition")) {
                AppBuildInType.SharedBuildType().addOtherType(resultDict.getJSONObject("sendProfileRatingCondition"));
            }
            if (resultDict.has("retryData")) {
                AppBuildInType.SharedBuildType().addOtherType(resultDict.getJSONObject("retryData"));
            }
            if (resultDict.has("notificationAlert")) {
                AppBuildInType.SharedBuildType().addOtherType(resultDict.getJSONObject("notificationAlert"));
            }
            AppBuildInType.SharedBuildType().addType("appPreLoadPage", resultDict.optString("appPreLoadPage"));
            if (resultDict.has("contactEmails")) {
                AppBuildInType.SharedBuildType().addOtherType(resultDict.getJSONObject("contactEmails"));
            }
            if (resultDict.has("pointItem")) {
                JSONArray pointitem = resultDict.optJSONArray("pointItem");
                if (pointitem != null) {
                    AppBuildInType.SharedBuildType().addOtherType("pointItem", resultDict.getJSONArray("pointItem"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * memberData may be an array, whose first element is used, or a single object. For example
     * {"memberData":[{...}]} and {"memberData":{...}} give the same Member. The message,
     * showDailyPromote (default false) and showPopUpType (default 0) go along to the finish
     * callback. Any exception is swallowed.
     */
    public void updateLoginRecord(JSONObject resultDict) {
        try {
            String result = resultDict.optString("result", "");
            String mess = resultDict.optString("message", "");
            if (result.equals("1")) {
                Member member = null;
                if (resultDict.has("memberData")) {
                    JSONArray jMembers = resultDict.optJSONArray("memberData");
                    JSONObject tempInfo = null;
                    if (jMembers == null) {
                        tempInfo = resultDict.optJSONObject("memberData");
                    } else {
                        tempInfo = jMembers.optJSONObject(0);
                    }
                    member = new Member(tempInfo);
                }
                didAccountRequest_UpdateLoginRecordFinished(member, mess, resultDict.optBoolean("showDailyPromote", false), resultDict.optInt("showPopUpType", 0));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Clears the link-up flag even when the section is null, so a finished after-login always ends
     * link-up mode. A null section keeps the previous linkup_ values.
     */
    public void updateLinkUpAcc(JSONObject resultDict) {
        mIsLinkupAcc = false;
        if (resultDict == null)
            return;
        linkup_header = resultDict.optString("header", "");
        linkup_content = resultDict.optString("content", "");
        linkup_signInMethod = resultDict.optString("signInMethod", "");
        linkup_showInSideMenu = resultDict.optBoolean("showInSideMenu", false);
        linkup_lockPopup = resultDict.optBoolean("lockPopup", false);
    }

    /**
     * Stores the whole section under the showDailyPromote key of the build-type settings.
     */
    public void updateDailyPromoteRecord(JSONObject resultDict) {
        try {
            AppBuildInType.SharedBuildType().addType(Type_showDailyPromote, resultDict);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For the unread-count, daily-promote and device-token sections, drops any entry whose result
     * is not "1", so only successful sections stay readable through getAfterLoginData.
     */
    public void updateOther() {
        String[] associationTypeArray = new String[]{Type_getUnreadCount, Type_showDailyPromote, Type_updateUserDeviceToken};
        for (String type : associationTypeArray) {
            JSONObject afterInfo = getAfterLoginData(type);
            if (afterInfo != null) {
                String result = afterInfo.optString("result", "");
                if (!result.equals("1")) {
                    clearAfterLoginDataWithType(type);
                }
            }
        }
    }

    //MARK: - AccountRequestDelegate
    @Override
    public void didAccountRequest_SignUpFinished(String errorMessage) {
        // An empty message means the account was created: it logs in with the saved sign-up
        // credentials and logs a sign-up pixel event. A non-empty message does nothing here.
        if (errorMessage.isEmpty()) {
            doLoginWithUsername(mSignUpUsername, mSignUpPassword);
            AppPixel.LogSignUp(mPushViewActivity);
        }
    }

    /**
     * Selects and saves the token before starting the after-login request.
     */
    @Override
    public void didAccountRequest_LoginFinished(TokenInfo tokenInfo) {
        TokenHelper.Selected_TokenInfo = tokenInfo;
        TokenHelper.SaveSelectedToken(mContext);
        doAfterLogin(false);
    }

    @Override
    public void didAccountRequest_UpdateLoginRecordFinished(Member memberData, String message, boolean canShowDailyPromote, int popupType) {
        AppGlobal.setSharedLoginUserPkey(mPushViewActivity, memberData.mPkey);
        AppGlobal.setLoginUserPkey(memberData.mPkey);

        MyApplication.getApplication().mMemberData = memberData;
        Member.SaveProfile(mPushViewActivity, memberData);

        FirebaseAnalytics.getInstance(mContext).setUserId(memberData.mEmail + "," + memberData.mPkey);
        FirebaseCrashlytics.getInstance().setUserId(memberData.mEmail + "," + memberData.mPkey);
        if (AppGlobal.mMember() != null) {
            AppGlobal.mMember().setProfileInfo(memberData, 1);
            AppGlobal.mMember().mPassword = null;
            Member.SaveProfile(mPushViewActivity, AppGlobal.mMember());
            sShowDailyPromote = canShowDailyPromote;

            SharedPreferences sharedPreferences = mContext.getSharedPreferences("MyApp", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("EnableNotificationVibrate", AppGlobal.mMember().mEnableNotificationVibrate);
            editor.putBoolean("EnableNotificationSound", AppGlobal.mMember().mEnableNotificationSound);
            editor.apply();
        }
    }

    /**
     * The AccountRequest callbacks from here to RemoveAcc are empty; those results need no
     * handling in the login flow.
     */
    @Override
    public void didAccountRequest_ForgetPasswordFinished(String errorMessage) {

    }

    @Override
    public void didAccountRequest_ResendEmailConfirmationFinished(String errorMessage, TokenInfo accessToken) {

    }

    @Override
    public void didAccountRequest_ResetPasswordFinished(String errorMessage, TokenInfo accessToken) {

    }

    @Override
    public void didAccountRequest_ChangeEmailFinished(String errorMessage, TokenInfo accessToken, boolean mIsReLogin) {

    }

    @Override
    public void didAccountRequest_ChangePasswordFinished(String errorMessage) {

    }

    @Override
    public void didAccountRequest_RemoveAccFinished(String errorMessage) {

    }

    /**
     * A non-null message is shown on the current activity; only tapping confirm reports success
     * and finishes that activity. A null message reports success at once.
     */
    @Override
    public void didAccountRequest_LinkUpAccFinished(String linkUpErrorMessage) {
        if (linkUpErrorMessage != null) {
            Activity activity = MyApplication.getApplication().mCurrentActivity;
            AppAlertView view = new AppAlertView(activity);
            view.setTitle(activity.getResources().getString(R.string.Activity_Msg_Alert_Title));
            view.addMessage(linkUpErrorMessage);
            view.addButton(activity.getResources().getString(R.string.general_confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBackSuccess();
                    activity.finish();
                }
            });
            view.show();
        } else {
            callBackSuccess();
        }
    }

    /**
     * Login and sign-up errors show an alert built by AppGlobal and report failure. A link-up
     * error clears link-up mode, shows the message when there is one, and reports failure. Other
     * request types are ignored.
     */
    @Override
    public void didAccountRequest_Error(AccountRequest request, int requestType, String errorMessage, ETConnection.ConnectionErrorType errorType, int responseCode) {
        switch (requestType) {
            case AccountRequest.AccountRequestType_Login:
            case AccountRequest.AccountRequestType_SignUp:
                AppGlobal.showAlertConfirmOnly(mContext, AppGlobal.showErrorMeesageWithType(mContext, errorMessage, errorType, this, request, requestType, responseCode), null);
                this.callBackFailureWithoutAlert();
                break;
            case AccountRequest.AccountRequestType_LinkUpAcc:
                this.mIsLinkupAcc = false;
                if (errorMessage != null) {
                    Activity activity = MyApplication.getApplication().mCurrentActivity;
                    AppAlertView view = new AppAlertView(activity);
                    view.setTitle(activity.getResources().getString(R.string.Activity_Msg_Alert_Title));
                    view.addMessage(errorMessage);
                    view.addButton(activity.getResources().getString(R.string.general_confirm), null);
                    view.show();
                }
                callBackFailureWithoutAlert();
                break;
        }
    }

    /**
     * Returns null when the key is missing or not a JSON object. A null jObj throws inside the try
     * and also gives null.
     */
    public JSONObject getJSONObject(JSONObject jObj, String key) {
        try {
            return jObj.optJSONObject(key);
        } catch (Exception e) {
        }
        return null;
    }

    //group
    @Override
    public void didGroupedApiRequestAfterLoginFinished(boolean success, String errorMessage, JSONObject data) {
        // A missing payload or a failed request ends the login. It uses an alert when the server
        // sent a message, and the plain failure callback otherwise.
        if (data == null || !success) {
            if (errorMessage != null && !errorMessage.isEmpty()) {
                this.callBackFailureWithTitle(mPushViewActivity.getResources().getString(R.string.Activity_Msg_Alert_Title),
                        errorMessage,
                        mPushViewActivity.getResources().getString(R.string.general_confirm));
            } else {
                callBackFailureWithoutAlert();
            }
            return;
        }
        // Scalar settings are read directly from the payload, while object sections are cached in
        // mAfterLoginInfo for afterLoginAction.
        default_tab = data.optInt(Type_defaultTab, -1);
        showRace = data.optBoolean("showRace");
        // A new map drops any sections left from an earlier response.
        mAfterLoginInfo = new HashMap<String, JSONObject>();

        mAfterLoginInfo.put(Type_appStatus, getJSONObject(data, Type_appStatus));
        mAfterLoginInfo.put(Type_getCulture, getJSONObject(data, Type_getCulture));
        mAfterLoginInfo.put(Type_appLabelList, getJSONObject(data, Type_appLabelList));
        mAfterLoginInfo.put(Type_appTypeList, getJSONObject(data, Type_appTypeList));
        mAfterLoginInfo.put(Type_loginResult, getJSONObject(data, Type_loginResult));
        mAfterLoginInfo.put(Type_showWebview, getJSONObject(data, Type_showWebview));
        mAfterLoginInfo.put(Type_showDailyPromote, getJSONObject(data, Type_showDailyPromote));
        mAfterLoginInfo.put(Type_linkUpAccount, getJSONObject(data, Type_linkUpAccount));
        mAfterLoginInfo.put(Type_SiteSetting, getJSONObject(data, Type_SiteSetting));
        mAfterLoginInfo.put(Type_maxDuration, getJSONObject(data, Type_maxDuration));
        mAfterLoginInfo.put(Type_getUnreadCount, getJSONObject(data, Type_getUnreadCount));
        mAfterLoginInfo.put(Type_showProfileRaing, getJSONObject(data, Type_showProfileRaing));


        // Defaults to 10 when the response has no integer maxAudioDuration;
        // GeneralHelper.setMaxAudioDuration below reads the saved value.
        Pref.setPref(mContext, "maxAudioDuration", data.optInt(Type_maxDuration, 10));

        // Sticker info is applied right away rather than cached, and may be null when the section
        // is absent.
        StickerHelper.sharedHelper(mPushViewActivity).setStickerInfo(getJSONObject(data, Type_Sticker), false);

        Pref.setPref(mContext, "showProfileRating", data.optBoolean(Type_showProfileRaing, false));
        Pref.setPref(mContext, "useGridView", data.optBoolean(Type_isUseGridView, false));
        Pref.setPref(mContext, "isHideSexyBlog", data.optBoolean(Type_hideSexyBlog, false));
        Pref.setPref(mContext, "canUsePhotoLike", data.optBoolean(Type_canUsePhotoLike, false));
        Pref.setPref(mContext, "showPrivatePhoto", data.optBoolean(Type_showPrivatePhoto, false));
        Pref.setPref(mContext, "ynShowMainPhotoOnly", data.optBoolean(Type_ynShowMainPhotoOnly, false));
        Pref.setPref(mContext, "hideDatingMsg", data.optBoolean(Type_hideDatingMsg, false));
        Pref.setPref(mContext, "showSharePrivatePhoto", data.optBoolean(Type_showSharePrivatePhoto, false));
        Pref.setPref(mContext, "storeCommentInSideMenuTitle", data.optString(Type_storeCommentInSideMenuTitle, ""));
        // Empty strings when absent. paymentViewAB and afterLoginAction's signupABTest check then
        // fall to their non-A and non-B branches.
        paymentView = data.optString("paymentView");
        privatePhotoABCTesting= data.optString("privatePhotoABCTest");
        AppGlobal.signupABTest =  data.optString("signupABTest");
        mAfterLoginInfo.put(Type_updateUserDeviceToken, getJSONObject(data, Type_updateUserDeviceToken));

        GeneralHelper.setMaxAudioDuration(mContext);

        // If the status check shows an alert, cancelling it continues through afterLoginAction;
        // this listener is the only way forward when checkServerStatus returns false.
        GeneralHelper.setListener(new GeneralHelper.AppStatusAlertListener() {
            @Override
            public void didAppStatusAlertCancel() {
                afterLoginAction();
            }
        });

        // set Flag to stop calling reloadBadges.
        BadgeReloadHelper.sStopReloadBadge = true;
        // Badge reloading is paused before the status check and resumed only when it passes. A
        // failed check that is later cancelled reaches afterLoginAction with badges still paused.
        if (checkServerStatus(getAfterLoginData(Type_appStatus))) {
            // set Flag to start calling reloadBadges.
            BadgeReloadHelper.sStopReloadBadge = false;
            afterLoginAction();
        }

    }

    public boolean paymentViewAB(){
        return paymentView.equalsIgnoreCase("A");
    }


    public int returnTab() {
        return default_tab;
    }

    /**
     * Uses each cached section in a fixed order: status, culture, app types, login record, daily
     * promote, link-up. Each is removed after use, then updateOther filters what is left.
     * AppGlobal.mMember() must be non-null by the navigation step. Reload mode stops before
     * success and navigation, and so leaves mIsLogged unchanged.
     */
    private void afterLoginAction() {
        clearAfterLoginDataWithType(Type_appStatus);
        updateCulture(getAfterLoginData(Type_getCulture));
        clearAfterLoginDataWithType(Type_getCulture);
        updateAppType(getAfterLoginData(Type_appTypeList));
        clearAfterLoginDataWithType(Type_appTypeList);
        updateLoginRecord(getAfterLoginData(Type_loginResult));
        clearAfterLoginDataWithType(Type_loginResult);
        updateDailyPromoteRecord(getAfterLoginData(Type_showDailyPromote));
        clearAfterLoginDataWithType(Type_showDailyPromote);
        updateLinkUpAcc(getAfterLoginData(Type_linkUpAccount));
        clearAfterLoginDataWithType(Type_linkUpAccount);
        updateOther();
        DataLoader.SharedLoader(mContext).setPreloadDataKey();

        if (mIsReloadData) {
            mIsReloadData = false;
            return;
        }
        callBackSuccess();
        Intent intent = null;
        // New registrations, members locked into profile editing and forced redirects go to
        // profile setup. signupABTest "B" opens the main screen with a signup extra; any other
        // value opens photo registration with the member's random key.
        if (mIsRegister || AppGlobal.mMember().mLockInEditProfile || mIsRefirectProfile) {
            mIsRefirectProfile = false;
            MemberProfileActivity.setTempMemberData(AppGlobal.mMember());
            if (AppGlobal.signupABTest.equalsIgnoreCase("B")) {
                intent = new Intent(mPushViewActivity, MainContentActivity.class);
                intent.putExtra("signup", true);
            } else {
                intent = new Intent(mPushViewActivity, RegistrationPhotoActivity.class);
                intent.putExtra("randomKey", AppGlobal.mMember().mRandomKey);
            }
        } else {
            // When the password screen is in front, only its gotoMain flag is set, so no intent is
            // started here.
            if (!(MyApplication.getApplication().mCurrentActivity instanceof EnableAppPasswordActivity)) {
                intent = new Intent(mPushViewActivity, MainContentActivity.class);
            } else {
                EnableAppPasswordActivity.gotoMain = true;
            }
        }
        mIsLogged = true;
        if (intent != null) {
            mPushViewActivity.startActivity(intent);
        }
    }

    /**
     * Reopen caches fewer sections than a full login. Daily promote and link-up are applied
     * immediately instead of being cached. A null payload shows an alert with errorMessage and
     * then reports failure.
     */
    @Override
    public void didGroupedApiRequestReopenFinished(boolean success, String errorMessage, JSONObject data) {
        if (data == null) {
            this.callBackFailureWithTitle(mPushViewActivity.getResources().getString(R.string.Activity_Msg_Alert_Title),
                    errorMessage,
                    mPushViewActivity.getResources().getString(R.string.general_confirm));
            return;
        }
        mAfterLoginInfo = new HashMap<String, JSONObject>();

        mAfterLoginInfo.put(Type_appStatus, getJSONObject(data, Type_appStatus));
        mAfterLoginInfo.put(Type_showWebview, getJSONObject(data, Type_showWebview));
        mAfterLoginInfo.put(Type_updateUserDeviceToken, getJSONObject(data, Type_updateUserDeviceToken));

        updateDailyPromoteRecord(getJSONObject(data, Type_showDailyPromote));
        updateLinkUpAcc(getJSONObject(data, Type_linkUpAccount));

        GeneralHelper.setListener(new GeneralHelper.AppStatusAlertListener() {
            @Override
            public void didAppStatusAlertCancel() {
                reopenAction();
            }
        });

        // set Flag to stop calling reloadBadges.
        BadgeReloadHelper.sStopReloadBadge = true;
        // Same badge pause and status gate as after login; cancelling the status alert runs
        // reopenAction.
        if (checkServerStatus(getAfterLoginData(Type_appStatus))) {
            // set Flag to start calling reloadBadges.
            BadgeReloadHelper.sStopReloadBadge = false;
            reopenAction();
        }

    }

    /**
     * Shows the reactive prompt, filters the remaining cached sections, asks the main screen to
     * check the daily promotion if it exists, and then reports success.
     */
    private void reopenAction() {
        WebPromptHelper.SharedHelper(mContext);
        WebPromptHelper.showPromptViewWithAction(WebPromptHelper.WebPromptAction_ReActive);
        updateOther();
        if (MainContentActivity.sMainContentActivity != null) {
            MainContentActivity.sMainContentActivity.checkDailyPromote();
        }
        callBackSuccess();
    }

    @Override
    public void didGroupedApiRequestError(GroupedApiRequest request, int requestType, String mErrorMessage, ETConnection.ConnectionErrorType errorType, int responseCode) {

        // A forced re-login takes precedence over all other error handling.
        if (GeneralHelper.isForceReLogin(mPushViewActivity, errorType, responseCode)) {
            return;
        }
        switch (requestType) {
            case GroupedApiRequest.GroupedApiRequestType_AfterLogin:
                // Sign-ups and auto-logins get a confirm-or-retry alert: confirm reports failure,
                // and retry repeats doAfterLogin with the same auto-login flag. Other logins get a
                // confirm-only alert and fail at once.
                if (mIsRegister || mIsAutoLogin) {
                    AppGlobal.showAlertConfirmAndRetry(mPushViewActivity, AppGlobal.showErrorMeesageWithType(mPushViewActivity, mErrorMessage, errorType, this, request, requestType, responseCode), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callBackFailureWithoutAlert();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            doAfterLogin(mIsAutoLogin);
                        }
                    });
                } else if (!GeneralHelper.isForceReLogin(mPushViewActivity, errorType, responseCode)) {
                    AppGlobal.showAlertConfirmOnly(mPushViewActivity, AppGlobal.showErrorMeesageWithType(mPushViewActivity, mErrorMessage, errorType, this, request, requestType, responseCode), null);
                    this.callBackFailureWithoutAlert();
                }
                break;
            case GroupedApiRequest.GroupedApiRequestType_Reopen:
                // A reopen failure shows nothing. Instead, doReopen is retried after 5000 ms on
                // the looper of the calling thread, and it again checks the token, login and
                // link-up conditions.
                Handler handler = new Handler();
                Runnable r = new Runnable() {
                    public void run() {
                        doReopen();
                    }
                };
                handler.postDelayed(r, 5000);
                break;
        }
    }

    @Override
    public void didGroupedApiRequestCheckAutoLogin(String errorMessage, TokenInfo accessToken) {

    }

    //WebView
    @Override
    public void didUploadPhoto(WebViewRequest request, int status, String mErrorMessage, int photoPkey) {

    }

    @Override
    public void didRequestAppStatus(WebViewRequest sender, int status, String errorMessage) {

    }

    @Override
    public void didTokenError(boolean forceLogout) {

    }

    @Override
    public void didRequestSocialMediaLogin(WebViewRequest request, int status, boolean isNew, TokenInfo token, int errorState, String errorMessage) {
        // Status 1 saves the token and starts the after-login request. isNew decides whether
        // profile setup follows and whether a sign-up pixel is logged. Error states 1, 3 and 4 go
        // to the delegate untouched. State 5 shows a login-failed alert. Any other state toasts
        // the message, or a generic one when empty. Both of those last paths also log out of
        // Facebook and report failure.
        if (status == 1) {
            TokenHelper.Selected_TokenInfo = token;
            TokenHelper.SaveSelectedToken(mPushViewActivity);
            mIsRegister = isNew;
            mIsAutoLogin = false;
            if (isNew) {
                AppPixel.LogSignUp(mPushViewActivity);
            }
            doAfterLogin();
        } else {
            if (errorState == 1 || errorState == 3 || errorState == 4) {
                callBackSocialLoginFailure(errorState);
            } else if (errorState == 5) {
                String title = mPushViewActivity.getResources().getString(R.string.login_fail_title);
                String subtitle = errorMessage;
                AppGlobal.showAlertConfirmOnly(mPushViewActivity, title, subtitle, null);
                FacebookSDKHelper.logoutApp(mPushViewActivity);
                callBackFailureWithoutAlert();
            } else {
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = mContext.getString(R.string.fb_unknown);
                }
                Toast.makeText(mPushViewActivity, errorMessage, Toast.LENGTH_LONG).show();
                FacebookSDKHelper.logoutApp(mPushViewActivity);
                callBackFailureWithoutAlert();
            }
        }
    }

    @Override
    public void didRequestUpdateDeviceToken(WebViewRequest request, int status) {

    }


    public void pushToFirstPage(AppCompatActivity pushView) {
    }

    public void showPasswordInvalidView(String title, String description, String callbackForgetPassword, String callbackConfirm) {
    }

}
