/*
 * Builds account, device, app-status and photo-upload POST requests for the server API and turns
 * each JSON reply into a call on a WebViewRequestDelegate. Every request method fills an
 * ETKeyValuePairList and posts it tagged with one of four private request ids.
 * didConnectionFinished and didConnectionFailed later read that id from the ETUrlConnection's
 * connectionType to choose which delegate callback to fire. Login replies also rewrite stored
 * member data through AppGlobal and Member. The device-token path shares the isUpdatingDeviceToken
 * flag between the request method and both reply handlers.
 */
package com.cysaro.android.request.webView.request;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.cysaro.android.content.global.AppBuildInType;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.global.LogInfo;
import com.cysaro.android.content.module.Member;

import et.android.library.connection.ConnectionBase;
import et.android.library.connection.ETConnection;
import et.android.library.connection.ETKeyValuePairList;
import et.android.library.connection.ETUrlConnection;
import et.android.library.connection.authorization.TokenInfo;
import et.android.library.helper.Device.DeviceInfo;
import et.android.library.helper.InstallReferrer.InstallReferrerHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewRequest extends ConnectionBase implements ETConnection.ETConnectionListener{

    /**
     * Set when a device-token update is posted and cleared by the finish and failure handlers;
     * while it is set, a further call with a non-null token is dropped. A token error returns from
     * didConnectionFailed before the line that clears it.
     */
    private boolean isUpdatingDeviceToken = false;

    //==========================================================
    //Predefined
    //==========================================================
    private static final int kRequestSocialMediaLogin=1, kRequestUpdateDeviceToken =2,
                                kRequestAppStatus=3, kDoUploadPhoto=4;

    /**
     * Fail equals the 0 that the finish handler reports when the reply has no result "1" or cannot
     * be parsed.
     */
    public static final int Update_Device_Token_Fail=0,
                            Update_Device_Token_Success=1;

    /**
     * Login_Status_Fail is what both handlers send on a parse or connection failure; for a parsed
     * reply the server's raw result is passed through instead, which is -1 when the field is
     * absent.
     */
    public static final int Login_Status_Fail=0, Login_Status_Success=1;
    public static final int Login_Error_State_Invalid_Email = 1,
                            Login_Error_State_Invalid_Provider = 2,
                            Login_Error_State_Missing_Fields = 3,
                            Login_Error_State_Email_Exist = 4,
                            Login_Error_State_Model_Error = 5;

    public static final int Upload_Phtoto_Fail=0, Upload_Phtoto_Success=1;
    /**
     * App_Status_Ready shares the value 0 with the default the app-status handler starts from, so
     * a reply whose result is not "1" reads as ready.
     */
    public static final int App_Status_Ready=0, App_Status_Maintenance=1,
                            App_Status_ForceUpdate=2, App_Status_CanUpdate=3,
                            App_Status_Error=4;

    /**
     * Kept for the object's lifetime and used for the package name, version info, install referrer
     * values and member storage.
     */
    @SuppressLint("StaticFieldLeak")
    private Context mContext;

    //==========================================================
    //Public Object
    //==========================================================
    private WebViewRequestDelegate _delegate;
    /**
     * Every callback has an empty default body, so a delegate overrides only the ones for requests
     * it actually sends.
     */
    public interface WebViewRequestDelegate{
        default void didRequestSocialMediaLogin(WebViewRequest obj, int result, boolean reg, TokenInfo oToken, int errorState, String strMessage){};
        default void didRequestUpdateDeviceToken(WebViewRequest obj, int result){};
        default void didRequestAppStatus(WebViewRequest obj, int result, String strMessage){};
        default void didUploadPhoto(WebViewRequest obj, int result, String strMessage, int approvalStatus){};
        default void didTokenError(boolean isMissingToken){};
    }

    //==========================================================
    //Initial Object
    //==========================================================
    public WebViewRequest(WebViewRequestDelegate delegate, Context pContext) {

        this._delegate = delegate;
        this.mContext = pContext;

    }

    //==========================================================
    //Reques method
    //==========================================================
    public void requestSocialMediaLogin(String accessToken, String strEmail, String strBirthday, String strGender, String strCountryName, int oauthType, String promoCode){
        // Sends an empty name; the chained overloads then also send an empty SMS provider and an
        // empty auth code.
        requestSocialMediaLogin(accessToken, strEmail, strBirthday, strGender, strCountryName, "", oauthType, promoCode);
    }

    public void requestSocialMediaLogin(String accessToken, String strEmail, String strBirthday, String strGender, String strCountryName, String strName, int oauthType, String promoCode){
        requestSocialMediaLogin(accessToken, strEmail, strBirthday, strGender, strCountryName, strName, oauthType, "", promoCode);
    }

    public void requestSocialMediaLogin(String accessToken, String strEmail, String strBirthday, String strGender, String strCountryName, String strName, int OAuthType, String strSMSProvider, String promoCode){
        // Passing "" rather than null for the auth code means the full overload still adds an
        // empty authCode field.
        requestSocialMediaLogin(accessToken, strEmail, strBirthday, strGender, strCountryName, strName, OAuthType, strSMSProvider, "", promoCode);
    }

    public void requestSocialMediaLogin(String accessToken, String strEmail, String strBirthday, String strGender, String strCountryName, String strName, int OAuthType, String strSMSProvider, String strOAuthCode, String promoCode){
        String strProvider = "";
        // Stored globally before the request is posted, so it stays set even if the login later
        // fails.
        LogInfo.SetExternalAccessToken(accessToken);

        // Maps the numeric OAuth type to a provider name. Type 5 takes the caller's SMS provider,
        // and any unlisted value such as 1 leaves Provider as an empty string.
        switch(OAuthType){
            case 2:
                strProvider = "Facebook";
                break;
            case 3:
                strProvider = "LINE";
                break;
            case 4:
                strProvider = "AccountKit";
                break;
            case 5:
                strProvider = strSMSProvider;
                break;
            case 6:
                strProvider = "Google";
                break;
            case 7:
                strProvider = "Apple";
                break;
        }
        ETKeyValuePairList iEKVPair = new ETKeyValuePairList();
        iEKVPair.add("ExternalAccessToken", accessToken);
        iEKVPair.add("Provider", strProvider);
        iEKVPair.add("ByNewApp", mContext.getPackageName().equalsIgnoreCase("PackageName"));
        iEKVPair.add("AppVersion", DeviceInfo.getVersionName(mContext));

        // These four strings are read without null checks, so callers must pass "" for missing
        // values; only non-empty ones are sent.
        if (strEmail.length() > 0)
            iEKVPair.add("email", strEmail);
        if (strGender.length() > 0)
            iEKVPair.add("gender", strGender);
        if (strBirthday.length() > 0)
            iEKVPair.add("birthday", strBirthday);
        if (strCountryName.length() > 0)
            iEKVPair.add("location", strCountryName);

        if (strName!=null && strName.length() > 0)
            iEKVPair.add("name", strName);
        // Only null omits authCode; an empty string is still sent.
        if (strOAuthCode!=null)
            iEKVPair.add("authCode", strOAuthCode);

        if (!TextUtils.isEmpty(promoCode))
            iEKVPair.add("promoCode", promoCode);

        iEKVPair.add("device", "Android");
        InstallReferrerHelper.addValue(mContext, iEKVPair);

        postRequest(AppGlobal.Server_Api + "/api/Account/ExternalLogin", iEKVPair, kRequestSocialMediaLogin);
    }

    /**
     * Posts to the same ExternalLogin endpoint with a password, so its reply goes through the same
     * login handling. Only types 2 and 3 get a provider name, and strPassword must be non-null.
     */
    public void requestSocialMediaLoginWithPassword(String strExternalAccessToken, String strPassword, int OAuthType){
        String strProvider = "";

        switch(OAuthType){
            case 2:
                strProvider = "Facebook";
                break;
            case 3:
                strProvider = "LINE";
                break;
        }
        ETKeyValuePairList iEKVPair = new ETKeyValuePairList();
        iEKVPair.add("ExternalAccessToken", strExternalAccessToken);
        iEKVPair.add("Provider", strProvider);
        iEKVPair.add("ByNewApp", mContext.getPackageName().equalsIgnoreCase("PackageName"));
        iEKVPair.add("AppVersion", DeviceInfo.getVersionName(mContext));

        InstallReferrerHelper.addValue(mContext, iEKVPair);

        if (strPassword.length() > 0)
            iEKVPair.add("password", strPassword);

        postRequest(AppGlobal.Server_Api + "/api/Account/ExternalLogin", iEKVPair, kRequestSocialMediaLogin);
    }

    public void requestUpdateDeviceToken(String strDeviceToken, Context pContext){

        // A null token bypasses the in-progress guard, so it is posted even while another update
        // is pending.
        if(isUpdatingDeviceToken && strDeviceToken != null)
            return;

        isUpdatingDeviceToken = true;

        ETKeyValuePairList iEKVPair = new ETKeyValuePairList();

        // memberPkey is included only when the global login key is non-empty.
        if(AppGlobal.LoginUserPkey.length()>0)
            iEKVPair.add("memberPkey", AppGlobal.LoginUserPkey);

        iEKVPair.add("deviceToken",strDeviceToken);
        iEKVPair.add("versionCode",DeviceInfo.getVersionCode(pContext));
        iEKVPair.add("versionName",DeviceInfo.getVersionName(pContext));
        iEKVPair.add("vendorID", DeviceInfo.getVentorID());
        iEKVPair.add("osType", "Android");
        iEKVPair.add("osVersion", DeviceInfo.getDeviceOSVersion());
        iEKVPair.add("deviceModel", DeviceInfo.getDeviceName());

        postRequest(AppGlobal.Server_Api+"/api/Device/UpdateUserDeviceToken", iEKVPair, kRequestUpdateDeviceToken);
    }

    public void requestAppStatus(String strAppVersion, String strBundleIdentify){
        ETKeyValuePairList iEKVPair = new ETKeyValuePairList();
        iEKVPair.add("AppVersion",strAppVersion);
        iEKVPair.add("AppBundle", strBundleIdentify);

        postRequest(AppGlobal.Server_Api+"/api/General/AppStatus", iEKVPair, kRequestAppStatus);
    }


    /**
     * Defaults to a non-memo upload, which is sent as isPrivate=false.
     */
    public void doUploadPhoto(Object bmpPhoto, String strPrivateType, int rotation){
        doUploadPhoto(bmpPhoto, strPrivateType, rotation, false);
    }

    public void doUploadPhoto(Object bmpPhoto, String strPrivateType, int rotation, boolean isMemo){
        ETKeyValuePairList iEKVPair = new ETKeyValuePairList();
        iEKVPair.add("uploadfile", bmpPhoto);

        final String strIsPrivate = isMemo?"true":"false";

        // Rotation and privacy go in the query string rather than the form body; for rotation 90
        // and isMemo true the URL ends with ?rotateDegree=90&isPrivate=true.
        postRequestWithAuth(AppGlobal.Server_Api+"/api/photo/AddWithDegree?rotateDegree="+rotation+"&isPrivate="+strIsPrivate,
                iEKVPair, kDoUploadPhoto);
    }

    //==========================================================
    //Function
    //==========================================================
    public void didConnectionFinished(ETConnection sender, JSONObject jObject) {

        String strResult;
        String strMessage = "";
        JSONObject oJObject = null;
        JSONArray oJArray;
        Boolean reg = false;
        TokenInfo oToken = new TokenInfo();


        // The sender is cast to ETUrlConnection so its connectionType can be matched against the
        // private request ids passed to postRequest; a sender of another type would throw
        // ClassCastException.
        ETUrlConnection oUrlConnect = (ETUrlConnection) sender;

        switch (oUrlConnect.connectionType) {
            case kRequestSocialMediaLogin:
                int iEStatus = 0;
                int iErrorState = 0;
                try {
                    oJObject = jObject.getJSONObject("resultDict");
                    // A missing result yields -1, which is passed to the delegate unchanged;
                    // message is mandatory, so its absence jumps to the failure callback.
                    iEStatus = oJObject.optInt("result",-1);
                    strMessage = oJObject.getString("message");
                    iErrorState = oJObject.optInt("errorState", 0);
                    oJArray = oJObject.optJSONArray("locationList");
                    JSONArray oJGenderArray = oJObject.optJSONArray("genderList");

                    // Location and gender option lists are added to the shared localized
                    // selections when present.
                    if(oJArray!=null)
                        AppBuildInType.SharedBuildType().addLocalizedSelection(oJArray);
                    if(oJGenderArray!=null)
                        AppBuildInType.SharedBuildType().addLocalizedSelection(oJGenderArray);
                    
                    String strProvideEmail = oJObject.optString("email","");
                    String strProvideGender = oJObject.optString("genderKey","");
                    String strProvideBirthday = oJObject.optString("birthday","");
                    String strProvideCountryCode = oJObject.optString("locationKey","");
                    String strProvideName = oJObject.optString("name","");

                    // Stored member data is cleared and replaced from the reply before the status
                    // is checked, so this also runs for failed logins. Optional fields left blank
                    // keep Member's defaults, while name is always overwritten, even with "" when
                    // it is absent.
                    AppGlobal.clearMemberData(mContext);

                    Member member = new Member();
                    if(strProvideEmail.trim().length()>0)
                        member.mEmail = strProvideEmail;
                    if(strProvideGender.trim().length()>0)
                        member.mGender = strProvideGender;
                    if(strProvideBirthday.trim().length()>0)
                        member.mBirthday = strProvideBirthday;
                    if(strProvideCountryCode.trim().length()>0)
                        member.mLocationKey = strProvideCountryCode;

                    member.mName = strProvideName;

                    Member.SaveProfile(mContext, member);

                    if(iEStatus == 1){
                        oJObject.getString("pkey");

                        oJObject.getString("access_token");
                        // On success every token field and reg are required; if any key is missing
                        // the call throws, and the catch reports Login_Status_Fail with a null
                        // token even though the profile was already saved.
                        oToken.mAccessToken = oJObject.getString("access_token");
                        oToken.mTokenType = oJObject.getString("token_type");
                        oToken.mAccessToken_expires = oJObject.getString("expires_in");
                        oToken.mRefreshToken = oJObject.getString("refresh_token");
                        reg = oJObject.getBoolean("reg");
                    }
                } catch (JSONException e) {
                    _delegate.didRequestSocialMediaLogin(this, Login_Status_Fail, false, null, 0, "");
                    return;
                }
                // For a non-success status the delegate still gets the empty TokenInfo created
                // above, with reg false.
                _delegate.didRequestSocialMediaLogin(this, iEStatus, reg, oToken, iErrorState, strMessage);
                break;
            case kRequestUpdateDeviceToken:
                // Any parse error is swallowed and reported as 0, which is
                // Update_Device_Token_Fail; result is compared as the string "1".
                iEStatus = 0;
                try {
                    oJObject = jObject.getJSONObject("resultDict");
                    strResult = oJObject.getString("result");
                    strMessage = oJObject.getString("message");
                    if(strResult.equals("1")){
                        iEStatus = 1;
                    }
                } catch (JSONException e) {
                }
                _delegate.didRequestUpdateDeviceToken(this, iEStatus);
                // The flag is cleared only after the delegate call, so a new update requested from
                // inside the callback with a non-null token is dropped.
                isUpdatingDeviceToken = false;
                break;
            case kRequestAppStatus:
                iEStatus = 0;
                strResult = "";
                String strForceUpdate = "";
                boolean isMaintenance = false;

                try {
                    oJObject = jObject.getJSONObject("resultDict");
                    strResult = oJObject.optString("result","");
                    strMessage = oJObject.optString("message","");
                    strForceUpdate = oJObject.optString("forceUpdate","");
                    String maintenance = oJObject.optString("maintenance","");
                    // Any maintenance value other than exactly "false" counts as maintenance,
                    // including an absent field. For example, result "1" with no forceUpdate and
                    // no maintenance key gives App_Status_Maintenance.
                    isMaintenance = maintenance.equals("false")?false:true;
                    // When result is "1", the checks run in priority order: forceUpdate "1" gives
                    // ForceUpdate, "2" gives CanUpdate, then maintenance, else Ready.
                    if(strResult.equals("1")){
                        if(strForceUpdate.equals("1"))
                            iEStatus = App_Status_ForceUpdate;
                        else if(strForceUpdate.equals("2"))
                            iEStatus = App_Status_CanUpdate;
                        else if(isMaintenance)
                            iEStatus = App_Status_Maintenance;
                        else
                            iEStatus = 0;
                    }

                } catch (JSONException e) {
                }
                _delegate.didRequestAppStatus(this, iEStatus, strMessage);
                break;

            case kDoUploadPhoto:
                iEStatus = 0;
                strMessage = "";
                int Status = 0;

                try {
                    oJObject = jObject.getJSONObject("resultDict");
                    strResult = oJObject.getString("result");
                    strMessage = oJObject.getString("message");
                    // approvalStatus defaults to 1 when absent. If result or message is missing,
                    // the exception skips this line, so status stays 0 and the upload is reported
                    // as 0, Upload_Phtoto_Fail.
                    Status = oJObject.optInt("approvalStatus", 1);
                    if(strResult.equals("1")){
                        iEStatus = 1;
                    }

                }catch (JSONException e) {
                }
                _delegate.didUploadPhoto(this, iEStatus, strMessage, Status);
                break;
        }
    }

    public void didConnectionFinished(ETConnection sender,Bitmap bitmap) {
    }


    public void receiveResponse(JSONObject pJObject, int RequestID) {
        switch (RequestID) {

            default:
                break;
        }
    }

    public void didConnectionFailed(ETConnection sender, ETConnection.ConnectionErrorType Err) {
        // Token refresh and missing-token errors bypass the per-request handling. The delegate
        // gets didTokenError, with true only for a missing token, and no request-specific failure
        // callback runs.
        if (Err == ETConnection.ConnectionErrorType.TokenRefreshError
                || Err == ETConnection.ConnectionErrorType.TokenMissing) {
            _delegate.didTokenError(Err==ETConnection.ConnectionErrorType.TokenMissing);
            return;
        }

        int iType=((ETUrlConnection)sender).connectionType;
        // Each request type reports its failure to the delegate; app status reports App_Status_Error.
        switch (iType) {
            case kRequestSocialMediaLogin:
                _delegate.didRequestSocialMediaLogin(this, Login_Status_Fail, false, null, 0, "");
                break;
            case kRequestUpdateDeviceToken:
                // Here the flag is cleared before the delegate is notified, unlike the finish
                // path, so a retry made from inside the callback is accepted.
                isUpdatingDeviceToken = false;
                _delegate.didRequestUpdateDeviceToken(this, Update_Device_Token_Fail);
                break;
            case kRequestAppStatus:
                _delegate.didRequestAppStatus(this, App_Status_Error, "");
                break;

            case kDoUploadPhoto:
                _delegate.didUploadPhoto(this, Upload_Phtoto_Fail, "", 0);
                break;
        }
    }

}
