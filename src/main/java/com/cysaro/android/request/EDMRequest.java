/*
 * Sends three account calls to the server API (token validation, email confirmation, password
 * reset) as form POSTs, each tagged with a request type id. As the ETConnectionListener,
 * didConnectionFinished and didConnectionFailed read that id back from the ETUrlConnection to
 * choose which Delegate method to call. A reply counts as success only when resultDict.result is
 * "1" and it carries both an access and a refresh token; anything else ends in
 * didEDMRequest_Error. mDelegate must be set before a reply arrives, or results are dropped.
 */
package com.cysaro.android.request;

import android.content.Context;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;

import et.android.library.connection.ConnectionBase;
import et.android.library.connection.ETConnection;
import et.android.library.connection.ETConnection.ConnectionErrorType;
import et.android.library.connection.ETConnection.ETConnectionListener;
import et.android.library.connection.ETKeyValuePairList;
import et.android.library.connection.ETUrlConnection;
import et.android.library.connection.authorization.TokenHelper;
import et.android.library.connection.authorization.TokenInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class EDMRequest extends ConnectionBase implements ETConnectionListener
{
    /**
     * The success callbacks have empty default bodies, so an implementer overrides only the ones
     * it uses; the error callback has no default and must be implemented.
     */
    public interface Delegate {
        default void didEDMRequest_ConfirmEmailFinished(String message, TokenInfo tokenInfo){ };

        default void didEDMRequest_ResetPasswordFinished(String message, TokenInfo tokenInfo){ };

        default void didEDMRequest_GetEDMTokenFinished(String message, TokenInfo tokenInfo){ };

        void didEDMRequest_Error(EDMRequest edmRequest, int requestMethodId, String message, ConnectionErrorType errorType, int responseCode);
    }

    /**
     * These ids are stored as the connection's connectionType and compared in the callbacks, so
     * they must stay distinct.
     */
    public static final int EDMRequestType_GetEDMToken = 1;
    public static final int EDMRequestType_ConfirmEmail = 2;
    public static final int EDMRequestType_ResetPassword = 3;

    private boolean mIsUpdatingToken = false;
    private String mUpdatingMemberPkey = "";

    /**
     * Public and null by default; every callback checks it, and a null delegate means no result or
     * error is reported.
     */
    public EDMRequest.Delegate mDelegate;

    private Context mContext = null;

    /**
     * The context is kept only to load the fallback failure message from resources in the
     * callbacks.
     */
    public EDMRequest(Context context) {

        super();

        this.mContext = context;
    }


    /**
     * Web API - ValidateUserToken
     */
    public void requestEDMToken(String accessToken, String userKey){
        // Wraps the caller's access token in a TokenInfo with fixed type, expiry and refresh
        // values and installs it globally in TokenHelper before the authorized post, replacing any
        // token selected before.
        TokenInfo selectedTokenInfo = new TokenInfo();
        selectedTokenInfo.mAccessToken = accessToken;
        selectedTokenInfo.mTokenType = "Bearer";
        selectedTokenInfo.mAccessToken_expires = "3600";
        selectedTokenInfo.mRefreshToken = "N/A";
        TokenHelper.Selected_TokenInfo = selectedTokenInfo;

        String url = AppGlobal.Server_Api + "/api/Account/ValidateUserToken";

        ETKeyValuePairList postDatas = new ETKeyValuePairList();
        postDatas.add("userKey", userKey);
        postDatas.add("needNewAccessToken", "true");

        // Unlike the other two requests this one goes through postRequestWithAuth.
        this.postRequestWithAuth(url, postDatas, EDMRequest.EDMRequestType_GetEDMToken);
    }

    /**
     * Web API - ConfirmEmail
     */
    public void requestConfirmEmail(String email, String code){

        String url = AppGlobal.Server_Api + "/api/Account/ConfirmEmail";

        ETKeyValuePairList postDatas = new ETKeyValuePairList();
        postDatas.add("Email", email);
        postDatas.add("code", code);
        postDatas.add("isWebView", "false");

        // Posted without authorization, since the user may not hold a token at this point.
        this.postRequest(url, postDatas, EDMRequest.EDMRequestType_ConfirmEmail);
    }

    /**
     * Web API - ResetPassword
     */
    public void requestResetPassword(String email, String code, String newPwd){

        String url = AppGlobal.Server_Api + "/api/Account/ResetPassword";

        ETKeyValuePairList postDatas = new ETKeyValuePairList();
        postDatas.add("Email", email);
        postDatas.add("code", code);
        postDatas.add("Password", newPwd);
        postDatas.add("isWebView", "false");

        this.postRequest(url, postDatas, EDMRequest.EDMRequestType_ResetPassword);
    }

    /**
     * Parses the JSON reply, builds a TokenInfo from resultDict and routes it to the success
     * callback matching the request type; every path that does not return early falls through to
     * the error callback.
     */
    public void didConnectionFinished(ETConnection connection, JSONObject result) {

        int connectionType = ((ETUrlConnection)connection).connectionType;

        // Fallback message, kept only if resultDict is absent or parsing throws; once resultDict
        // is read it becomes the server's message, possibly empty.
        String message = mContext.getResources().getString(R.string.Connection_Fail_Message);

        try {
            if (result.has("resultDict")) {

                JSONObject resultObj = result.getJSONObject("resultDict");

                String resultValue = resultObj.optString("result", "");
                message = resultObj.optString("message", "");

                // Only the string "1" is success; for example "0" skips to the error callback
                // carrying the server's message.
                if (resultValue.equals("1")) {

                    TokenInfo tokenInfo = new TokenInfo();
                    tokenInfo.mAccessToken = resultObj.optString("access_token", "");
                    tokenInfo.mTokenType = resultObj.optString("token_type", "");
                    tokenInfo.mAccessToken_expires = resultObj.optString("expires_in", "");
                    tokenInfo.mRefreshToken = resultObj.optString("refresh_token", "");

                    // An empty access or refresh token takes the empty branch and falls through to
                    // the error callback, so confirm-email and reset-password replies must also
                    // carry tokens to succeed.
                    if ((tokenInfo.mAccessToken.length() == 0) ||
                            (tokenInfo.mRefreshToken.length() == 0)) {
                    } else {

                        // With no delegate the method returns here and no error is reported
                        // either.
                        if (mDelegate == null) {
                            return;
                        }

                        switch (connectionType)
                        {
                            case EDMRequest.EDMRequestType_GetEDMToken:
                                mDelegate.didEDMRequest_GetEDMTokenFinished(message, tokenInfo);
                                return;

                            case EDMRequest.EDMRequestType_ConfirmEmail:
                                mDelegate.didEDMRequest_ConfirmEmailFinished(message, tokenInfo);
                                return;

                            case EDMRequest.EDMRequestType_ResetPassword:
                                mDelegate.didEDMRequest_ResetPasswordFinished(message, tokenInfo);
                                return;

                            // An unknown type id is ignored without any callback.
                            default:
                                return;

                        }


                    }
                }

            }
        } catch (JSONException e) {
            // A malformed reply is logged and then reported through the error callback below.
            e.printStackTrace();
        }
        if (mDelegate != null) {
            // Every reply-level failure is reported as DataReturnZero, together with the HTTP
            // response code the connection recorded.
            mDelegate.didEDMRequest_Error(this, connectionType, message, ConnectionErrorType.DataReturnZero, connection.connectionResponseCode);
        }
    }

    /**
     * Transport-level failure: passes on the library's own error type with the resource fallback
     * message.
     */
    public void didConnectionFailed(ETConnection connection, ConnectionErrorType errorType) {
        int requestMethodId = ((ETUrlConnection)connection).connectionType;
        String message = mContext.getResources().getString(R.string.Connection_Fail_Message);

        if (mDelegate != null) {
            mDelegate.didEDMRequest_Error(this, requestMethodId, message, errorType, connection.connectionResponseCode);
        }
    }

}
