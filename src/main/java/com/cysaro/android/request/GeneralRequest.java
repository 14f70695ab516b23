/*
 * Sends the app's general server calls (app info, config, status, culture, device token,
 * WebView-or-native style, register page, domain and rating) and turns each JSON reply into a
 * typed callback. Each request method fills an ETKeyValuePairList and posts it under
 * AppGlobal.Server_Api with an integer request code. The connection hands that code back as
 * connectionType, and didConnectionFinished or didConnectionFailed switch on it to pick the parser
 * and callback. Replies are read from a "resultDict" object whose "result" must be "1" for
 * success. Style and register-page outcomes go to mAppStyleDelegate and the rest go to mDelegate,
 * while isUpdatingDeviceToken is shared between requestUpdateDeviceToken and both callbacks.
 */
package com.cysaro.android.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.AppConfig;
import com.cysaro.android.content.module.AppInfo;
import com.cysaro.android.framework.gcm.PlayServiceHelper;

import et.android.library.connection.ConnectionBase;
import et.android.library.connection.ETConnection;
import et.android.library.connection.ETKeyValuePairList;
import et.android.library.connection.ETUrlConnection;
import et.android.library.connection.authorization.TokenHelper;
import et.android.library.connection.authorization.TokenInfo;
import et.android.library.helper.Device.DeviceInfo;
import et.android.library.helper.InstallReferrer.InstallReferrerHelper;
import et.android.library.helper.Localization.LocalizationHelper;
import et.android.library.helper.util.BuildInType;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GeneralRequest extends ConnectionBase implements ETConnection.ETConnectionListener {
    /**
     * Request codes are passed as the third argument of postRequest or postRequestWithAuth and
     * come back as connectionType, so a new request needs its own code and a matching case in both
     * callbacks.
     */
    public final static int kRequestAppStatus = 3;
    public final static int kRequestAppType = 4;
    public final static int kReqesutAppCulture = 5;
    public final static int kRequestUseWebViewOrNative = 6;
    public final static int kRequestGetRegisterPage = 7;
    public final static int kRequestGetAppDomain = 8;
    public final static int kRequestGetAppInfo = 9;
    public final static int kRequestGetAppConfig = 10;
    public final static int kRequestGetUnreadCount = 5;
    public final static int kRequestUpdateRating = 11;
    private final static int kRequestFacebookLogin = 1;
    private final static int kRequestUpdateDeviceToken = 2;


    /**
     * Result values passed to didRequestUpdateDeviceToken; only a reply with result "1" yields
     * Success.
     */
    public final static int Update_Device_Token_Fail = 0;
    public final static int Update_Device_Token_Success = 1;

    /**
     * Status values passed to didRequestAppStatus, derived from the "maintenance" and
     * "forceUpdate" fields in the AppStatus case.
     */
    public final static int App_Status_Ready = 0;
    public final static int App_Status_ForceUpdate = 1;
    public final static int App_Status_CanUpdate = 2;
    public final static int App_Status_Maintenance = 3;
    public final static int App_Status_Error = 4;
    public final static int App_Status_CannotUseApp = 5;

    /**
     * Compared case-insensitively with the reply's "app" field; only "webview" gives true to the
     * style delegate.
     */
    public final static String App_Style_WebView = "webview";
    public final static String App_Style_Native  = "native";

    /**
     * Compared case-insensitively with the reply's "page" field to derive the simple-page and
     * Facebook flags.
     */
    public final static String App_RegisterPage_Full = "Full";
    public final static String App_RegisterPage_FBOnlyFull = "FBOnlyFull";
    public final static String App_RegisterPage_Simple = "Simple";
    public final static String App_RegisterPage_FBOnlySimple = "FBOnlySimple";

    /**
     * Used for string resources, token lookup, install-referrer values and shared preferences, so
     * it must stay valid while requests are in flight.
     */
    private Context mContext;
    public GeneralRequestDelegate mDelegate;
    public GeneralRequestAppStyleDelegate mAppStyleDelegate;

    /**
     * Set when a device-token request is posted and cleared on its success or failure callback.
     */
    private boolean isUpdatingDeviceToken = false;

    public GeneralRequest(Context context)
    {
        mContext = context;
    }
    /**
     * Sends only the install-referrer values; the reply is parsed into AppInfo in the
     * kRequestGetAppInfo case.
     */
    public void requestGetAppInfo(){
        ETKeyValuePairList param = new ETKeyValuePairList();
        InstallReferrerHelper.addValue(mContext, param);
        String reqURL = AppGlobal.Server_Api + "/api/General/AppInfo";
        this.postRequest(reqURL, param, kRequestGetAppInfo);
    }
    /**
     * The same AppConfig URL is posted either way; only the presence of a selected token decides
     * whether the authenticated variant is used.
     */
    public void requestGetAppConfig (Context context, boolean skipAutoLogin){
        ETKeyValuePairList param = new ETKeyValuePairList();
        param.add("skipAutoLogin", skipAutoLogin);
        InstallReferrerHelper.addValue(mContext, param);

        // The Culture parameter is omitted when no app locale is set, so the server gets no
        // culture at all rather than an empty one.
        Locale theLocale = LocalizationHelper.getCurrentAppLocale();
        if (theLocale != null) {
            param.add("Culture", theLocale.toString());
        }

        // The registration ID is read through the context argument, not mContext, and is left out
        // when none is stored.
        String deviceToken = PlayServiceHelper.loadGCMRegistrationID(context);
        if (deviceToken != null)
            param.add("deviceToken", deviceToken);

        TokenInfo theTokenInfo = TokenHelper.getSelected_TokenInfo(mContext);
        if (theTokenInfo != null) {
            String reqURL = AppGlobal.Server_Api + "/api/General/AppConfig";
            this.postRequestWithAuth(reqURL, param, kRequestGetAppConfig);
        }else {
            String reqURL = AppGlobal.Server_Api + "/api/General/AppConfig";
            this.postRequest(reqURL, param, kRequestGetAppConfig);
        }
    }
    /**
     * Posts the device and app version details with the token; only one non-null token update is
     * kept in flight at a time.
     */
    public void requestUpdateDeviceToken(String deviceToken, Context context)
    {
        // A null token skips this guard. Example: a first call with "abc" sets the flag; a second
        // call with "xyz" before the reply returns at once, but a call with null still posts.
        if (isUpdatingDeviceToken && deviceToken != null)
            return;

        isUpdatingDeviceToken = true;

        ETKeyValuePairList param = new ETKeyValuePairList();
        // memberPkey is sent only when a user is logged in (non-empty key);
        // AppGlobal.LoginUserPkey must not be null here.
        if (AppGlobal.LoginUserPkey.length() > 0)
            param.add("memberPkey", AppGlobal.LoginUserPkey);

        param.add("deviceToken", deviceToken);
        param.add("versionCode", DeviceInfo.getVersionCode(context));
        param.add("versionName", DeviceInfo.getVersionName(context));
        param.add("vendorID", DeviceInfo.getVentorID());
        param.add("osType", "Android");
        param.add("osVersion", DeviceInfo.getDeviceOSVersion());
        param.add("deviceModel", DeviceInfo.getDeviceName());

        String reqURL = AppGlobal.Server_Api + "/api/Device/UpdateUserDeviceToken";
        this.postRequest(reqURL, param, kRequestUpdateDeviceToken);
    }
    public void requestAppStatus()
    {
        ETKeyValuePairList param = new ETKeyValuePairList();
        String reqURL = AppGlobal.Server_Api + "/api/General/AppStatus";
        this.postRequest(reqURL, param, kRequestAppStatus);
    }
    public void requestAppType()
    {
        requestAppType("", false);
    }
    /**
     * theLocalization must be non-null; an empty string leaves out the Localization parameter, and
     * isNeedLogin chooses the authenticated post.
     */
    public void requestAppType(String theLocalization, boolean isNeedLogin)
    {
        ETKeyValuePairList param = new ETKeyValuePairList();
        if (!theLocalization.isEmpty()) {
            param.add("Localization", theLocalization);
        }
        if (!isNeedLogin) {
            String reqURL = AppGlobal.Server_Api + "/api/General/AppTypeList";
            this.postRequest(reqURL, param, kRequestAppType);
        }else {
            String reqURL = AppGlobal.Server_Api + "/api/General/AppTypeList";
            this.postRequestWithAuth(reqURL, param, kRequestAppType);
        }
    }
    /**
     * Like requestGetAppConfig, the call is authenticated only when TokenHelper returns a selected
     * token.
     */
    public void requestAppCulture(String theLangaugeId)
    {
        ETKeyValuePairList param = new ETKeyValuePairList();
        param.add("Culture", theLangaugeId);
        TokenInfo theTokenInfo = TokenHelper.getSelected_TokenInfo(mContext);
        if (theTokenInfo != null) {
            String reqURL = AppGlobal.Server_Api + "/api/General/GetCulture";
            this.postRequestWithAuth(reqURL, param, kReqesutAppCulture);
        }else {
            String reqURL = AppGlobal.Server_Api + "/api/General/GetCulture";
            this.postRequest(reqURL, param, kReqesutAppCulture);
        }
    }
    public void requestUseWebViewOrNative(String deviceToken) {
        ETKeyValuePairList param = new ETKeyValuePairList();
        param.add("deviceToken", deviceToken);
        String reqURL = AppGlobal.Server_Api + "/api/General/UseWebViewOrNative";
        this.postRequest(reqURL, param, kRequestUseWebViewOrNative);
    }
    public void requestGetRegisterPage(String deviceToken){
        ETKeyValuePairList param = new ETKeyValuePairList();
        param.add("deviceToken", deviceToken);
        String reqURL = AppGlobal.Server_Api + "/api/General/GetRegisterPage";
        this.postRequest(reqURL, param, kRequestGetRegisterPage);
    }
    public void requestGetAppDomain(){
        ETKeyValuePairList param = new ETKeyValuePairList();
        String reqURL = AppGlobal.Server_Api + "/api/General/GetAppURL";
        this.postRequest(reqURL, param, kRequestGetAppDomain);
    }

    /**
     * Always posted with authentication, whether or not a token is selected.
     */
    public void requestUpdateRating(int iRating) {
        ETKeyValuePairList param = new ETKeyValuePairList();
        param.add("rating", iRating);
        String reqURL = AppGlobal.Server_Api + "/api/General/UpdateRating";
        this.postRequestWithAuth(reqURL, param, kRequestUpdateRating);
    }

    /**
     * Routes a JSON reply by its request code; each case returns after exactly one callback, and
     * the fallback message is the localized connection-fail text unless the reply supplies its
     * own.
     */
    @Override
    public void didConnectionFinished(ETConnection theConnection, JSONObject json) {
        ETUrlConnection theUrlConnection = (ETUrlConnection)theConnection;
        int iConnectionType = theUrlConnection.connectionType;
        // Default error text; most cases overwrite it with the reply's "message" once resultDict
        // has been read.
        String messageString = mContext.getResources().getString(R.string.Connection_Fail_Message);
        TokenInfo theTokenInfo = new TokenInfo();
        switch (iConnectionType) {
            case kRequestUpdateDeviceToken:
            {
                // Starts as Fail so that a missing field or a non-"1" result both report failure.
                int iResult = GeneralRequest.Update_Device_Token_Fail;
                try {
                    JSONObject resultDic = json.getJSONObject("resultDict");
                    // getString throws when "result" or "message" is missing, which leaves iResult
                    // at Fail.
                    String result = resultDic.getString("result");
                    String message = resultDic.getString("message");
                    if (result.equals("1")) {
                        iResult = GeneralRequest.Update_Device_Token_Success;
                    }
                } catch (JSONException localJSONException) {
                }
                if (mDelegate != null) {
                    mDelegate.didRequestUpdateDeviceToken(this, iResult);
                }
                // Cleared after the callback whatever the outcome, which re-opens
                // requestUpdateDeviceToken to new tokens.
                isUpdatingDeviceToken = false;
                return;
            }
            case kRequestAppStatus:
            {
                try {
                    JSONObject resultDic = json.getJSONObject("resultDict");
                    // optString and optBoolean keep missing fields from throwing; only a missing
                    // or non-object resultDict reaches the catch.
                    String result = resultDic.optString("result", "");
                    messageString = resultDic.optString("message", "");
                    String forceUpdate = resultDic.optString("forceUpdate", "");
                    String forceUpdateURL = resultDic.optString("forceUpdateURL", "");
                    boolean isMaintenance = resultDic.optBoolean("maintenance", false);
                    // Maintenance wins over update flags. Example: maintenance false and
                    // forceUpdate "2" gives CanUpdate; forceUpdate "1" gives ForceUpdate; any
                    // other value, including "", gives Ready.
                    if (result.equals("1")) {
                        int iStatus = App_Status_Error;
                        if (isMaintenance) {
                            iStatus =  App_Status_Maintenance;
                        } else if (!forceUpdate.equals("1")) {
                            if (forceUpdate.equals("2")) {
                                iStatus =  App_Status_CanUpdate;
                            }else {
                                iStatus = App_Status_Ready;
                            }
                        }else {
                            iStatus = App_Status_ForceUpdate;
                        }
                        if (mDelegate != null) {
                            mDelegate.didRequestAppStatus(this, iStatus, messageString, forceUpdateURL);
                        }
                        return;
                    }
                } catch (JSONException localJSONException) {
                }
                // Reached when resultDict cannot be read or result is not "1"; the message is then
                // the server's text if resultDict was read.
                if (mDelegate != null) {
                    mDelegate.didGeneralRequest_Error(this, iConnectionType, messageString, ETConnection.ConnectionErrorType.DataReturnZero, theConnection.connectionResponseCode);
                }
                return;
            }
            case kReqesutAppCulture:
            {
                try {
                    JSONObject resultDic = json.getJSONObject("resultDict");
                    String result = resultDic.optString("result", "");
                    messageString = resultDic.optString("message", "");
                    // getString throws when "culture" is missing, so that case reports an error
                    // even if result is "1".
                    String culture = resultDic.getString("culture");
                    if (result.equals("1")) {
                        if (mDelegate != null) {
                            mDelegate.didRequestAppCulture(this, culture);
                        }
                        return;
                    }
                } catch (JSONException localJSONException) {
                }
                if (mDelegate != null) {
                    mDelegate.didGeneralRequest_Error(this, iConnectionType, messageString, ETConnection.ConnectionErrorType.DataReturnZero, theConnection.connectionResponseCode);
                }
                return;
            }
            case kRequestUseWebViewOrNative:
            {
                try {
                    JSONObject resultDic = json.getJSONObject("resultDict");
                    String result = resultDic.optString("result", "");
                    messageString = resultDic.optString("message", "");
                    // A missing "app" defaults to native, so the delegate receives false.
                    String appType = resultDic.optString("app", App_Style_Native);
                    if (result.equals("1")) {
                        if (mAppStyleDelegate != null) {
                            mAppStyleDelegate.didRequestUseWebViewOrNativeFinished(this, App_Style_WebView.equalsIgnoreCase(appType));
                        }
                        return;
                    }
                } catch (JSONException localJSONException) {
                }
                if (mAppStyleDelegate != null) {
                    mAppStyleDelegate.didGeneralRequestAppStyle_Error(this, iConnectionType, messageString, ETConnection.ConnectionErrorType.DataReturnZero, theConnection.connectionResponseCode);
                }
                return;
            }
            case kRequestGetRegisterPage:
            {
                try {
                    JSONObject resultDic = json.getJSONObject("resultDict");
                    String result = resultDic.optString("result", "");
                    messageString = resultDic.optString("message", "");
                    String registerPage = resultDic.optString("page", App_RegisterPage_Full);
                    // With no style delegate set, control falls to the error block below, which
                    // also does nothing.
                    if (result.equals("1") && mAppStyleDelegate != null) {
                        boolean isSimplePage = false;
                        boolean isFacebook = false;
                        // Example: "FBOnlySimple" gives simple true and Facebook true; "Simple"
                        // gives simple only; "Full" or any unknown value gives both false.
                        if (registerPage.equalsIgnoreCase(App_RegisterPage_FBOnlyFull)) {
                            isFacebook = true;
                            isSimplePage = false;
                        } else if (registerPage.equalsIgnoreCase(App_RegisterPage_FBOnlySimple)) {
                            isFacebook = true;
                            isSimplePage = true;
                        } else if (registerPage.equalsIgnoreCase(App_RegisterPage_Simple)) {
                            isFacebook = false;
                            isSimplePage = true;
                        } else {
                            isFacebook = false;
                            isSimplePage = false;
                        }
                        mAppStyleDelegate.didRequestGetRegisterPageFinished(this, isSimplePage, isFacebook);
                        return;
                    }
                } catch (JSONException localJSONException) {
                }
                if (mAppStyleDelegate != null) {
                    mAppStyleDelegate.didGeneralRequestAppStyle_Error(this, iConnectionType, messageString, ETConnection.ConnectionErrorType.DataReturnZero, theConnection.connectionResponseCode);
                }
                return;
            }
            case kRequestGetAppDomain:
            {
                try {
                    JSONObject resultDic = json.getJSONObject("resultDict");
                    String result = resultDic.optString("result", "");
                    messageString = resultDic.optString("message", "");
                    // Both URLs are required; a missing one throws and is reported as an error.
                    String apiUrl = resultDic.getString("apiurl");
                    String webViewUrl = resultDic.getString("webViewURL");
                    if (result.equals("1")) {
                        if (mDelegate != null) {
                            mDelegate.didRequestAppDomain(this, apiUrl, webViewUrl);
                        }
                        return;
                    }
                } catch (JSONException localJSONException) {
                }
                if (mDelegate != null) {
                    // JSONParseError is reported both for unreadable fields and for a result other
                    // than "1".
                    mDelegate.didGeneralRequest_Error(this, iConnectionType, messageString, ETConnection.ConnectionErrorType.JSONParseError, theConnection.connectionResponseCode);
                }
                return;
            }
            case kRequestGetAppInfo:
            {
                try {
                    // No "result" check is made here; AppInfo is built from the resultDict, which
                    // may be null when absent.
                    AppInfo theAppInfo = new AppInfo(json.optJSONObject("resultDict"));
                    //store facebookAdvAppId in shared preferences
                    String facebookAdvAppId = json.getJSONObject("resultDict").optString("facebookAdvAppId");
                    if(!TextUtils.isEmpty(facebookAdvAppId)) {
                        // apply writes asynchronously; an empty or absent id leaves any stored
                        // value unchanged.
                        SharedPreferences prefs = mContext.getSharedPreferences("MyApp", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("facebookAdvAppId", facebookAdvAppId);
                        editor.apply();
                    }
                    if (mDelegate != null) {
                        mDelegate.didGetAppInfo(this, theConnection, theAppInfo);
                    }
                    return;
                } catch (Exception e) {
                    if (mDelegate != null) {
                        mDelegate.didGeneralRequest_Error(this, iConnectionType, messageString, ETConnection.ConnectionErrorType.JSONParseError, theConnection.connectionResponseCode);
                    }
                    return;
                }
            }
            case kRequestGetAppConfig:
            {
                try {
                    // Any exception thrown while building AppConfig is reported as DataReturnZero;
                    // there is no result check here.
                    AppConfig theAppConfig = new AppConfig(json.optJSONObject("resultDict"));
                    if (mDelegate != null) {
                        mDelegate.didGetAppConfig(this, theConnection, theAppConfig);
                    }
                    return;
                } catch (Exception e) {
                    if (mDelegate != null) {
                        mDelegate.didGeneralRequest_Error(this, iConnectionType, messageString, ETConnection.ConnectionErrorType.DataReturnZero, theConnection.connectionResponseCode);
                    }
                    return;
                }
            }
            case kRequestUpdateRating: {
                try {
                    // The reply body is not read for this type; messageString is still the
                    // localized connection-fail text.
                    if (mDelegate != null) {
                        mDelegate.didUpdateRating(this, messageString);
                    }
                    return;
                } catch (Exception e) {
                    if (mDelegate != null) {
                        mDelegate.didGeneralRequest_Error(this, iConnectionType, messageString, ETConnection.ConnectionErrorType.DataReturnZero, theConnection.connectionResponseCode);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Image replies are ignored; this class only issues JSON requests.
     */
    @Override
    public void didConnectionFinished(ETConnection theConnection,
                                      Bitmap bitmap) {

    }

    /**
     * Handles transport failures, passing the library's error type and HTTP status code through to
     * the delegates.
     */
    @Override
    public void didConnectionFailed(ETConnection theConnection,
                                    ETConnection.ConnectionErrorType eErrorType) {
        ETUrlConnection theUrlConnection = (ETUrlConnection)theConnection;
        int iConnectionType = theUrlConnection.connectionType;
        String messageString = mContext.getResources().getString(R.string.Connection_Fail_Message);
        switch (theUrlConnection.connectionType) {
            // Style requests report only to mAppStyleDelegate and return, so mDelegate hears
            // nothing about them.
            case kRequestGetRegisterPage:
            case kRequestUseWebViewOrNative:
                // This reports only when mAppStyleDelegate is set, like the success path.
                if (mAppStyleDelegate != null)
                    mAppStyleDelegate.didGeneralRequestAppStyle_Error(this, iConnectionType, mContext.getResources().getString(R.string.Connection_Fail_Message), eErrorType, theConnection.connectionResponseCode);
                return;
            // Clearing the flag lets the next token update post. With no return here, control
            // leaves the switch and mDelegate also gets didGeneralRequest_Error.
            case kRequestUpdateDeviceToken:
                isUpdatingDeviceToken = false;
                if (mDelegate != null)
                    mDelegate.didRequestUpdateDeviceToken(this, GeneralRequest.Update_Device_Token_Fail);
        }
        // Every request code not handled above ends here with the generic localized message.
        if (mDelegate != null)
            mDelegate.didGeneralRequest_Error(this, iConnectionType, messageString, eErrorType, theConnection.connectionResponseCode);
    }

    /**
     * Only the error callback must be implemented; the others are no-op defaults, so implementers
     * override just the results they request.
     */
    public static interface GeneralRequestDelegate {
        public default void didRequestUpdateDeviceToken(GeneralRequest theGeneralRequest, int iResult) {};
        public default void didRequestAppStatus(GeneralRequest theGeneralRequest, int iStatusType, String message, String forceUpdateURL){}
        public default void didRequestAppType(GeneralRequest theGeneralRequest, BuildInType theTypeInfo) throws JSONException {}
        public default void didRequestAppCulture(GeneralRequest theGeneralRequest, String strCulture){};
        public void didGeneralRequest_Error(GeneralRequest theGeneralRequest, int iConnectionType, String errorMsg, ETConnection.ConnectionErrorType eErrorType, int statusCode);
        public default void didRequestAppDomain(GeneralRequest theGeneralRequest, String apiURL, String webViewURL){};
        public default void didGetAppInfo(GeneralRequest theGeneralRequest, ETConnection theConnection,AppInfo appInfo){};
        public default void didGetAppConfig(GeneralRequest theGeneralRequest, ETConnection theConnection,AppConfig appConfig){};
        public default void didUpdateRating(GeneralRequest theGeneralRequest, String strResult){};
    }

    /**
     * All three methods are abstract, so a style delegate must handle both results and the error
     * path.
     */
    public static interface GeneralRequestAppStyleDelegate {
        public void didRequestUseWebViewOrNativeFinished(GeneralRequest theGeneralRequest, boolean bUseWebViewApp);
        public void didRequestGetRegisterPageFinished(GeneralRequest theGeneralRequest, boolean bIsSimplePage, boolean bIsFacebookRegisterType);
        public void didGeneralRequestAppStyle_Error(GeneralRequest theGeneralRequest, int iConnectionType, String errorMsg, ETConnection.ConnectionErrorType eErrorType, int statusCode);
    }
}
