/*
 * Builds and posts account-related form requests (sign-up, login, login record, password and email
 * changes, confirmation resend, log-off, account removal, external account link) and turns each
 * server reply into one call on a Delegate. Every do method fills an ETKeyValuePairList and posts
 * it to a path under AppGlobal.Server_Api with a request-type constant. Both callbacks read that
 * constant back from the ETUrlConnection's connectionType to choose the delegate method. Replies
 * are told apart by shape: a resultDict wrapper whose result is "1" means success; a bare
 * access_token object answers a login. Anything else ends in didAccountRequest_Error.
 */
package com.cysaro.android.request;

import android.content.Context;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.Member;

import et.android.library.connection.ConnectionBase;
import et.android.library.connection.ETConnection;
import et.android.library.connection.ETKeyValuePairList;
import et.android.library.connection.ETUrlConnection;
import et.android.library.connection.authorization.TokenInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountRequest extends ConnectionBase implements ETConnection.ETConnectionListener {

    /**
     * Request type codes given with each post. Both callbacks switch on connectionType against
     * these values, so every code must stay distinct.
     */
    public static final int AccountRequestType_SignUp = 1;

    public static final int AccountRequestType_Login = 2;

    public static final int AccountRequestType_UpdateLoginRecord = 3;

    public static final int AccountRequestType_ForgetPassword = 4;

    public static final int AccountRequestType_ChangePassword = 5;

    public static final int AccountRequestType_ChangeEmail = 6;

    public static final int AccountRequestType_ResendEmailConfirmation = 7;

    public static final int AccountRequestType_ResetPassword = 8;

    public static final int AccountRequestType_Logoff = 9;

    public static final int AccountRequestType_RemoveAcc = 10;

    public static final int AccountRequestType_LinkUpAcc = 11;

    /**
     * Must be set before a request whose success is reported, because the success branches call it
     * directly. The error paths check for null and drop the report when it is unset.
     */
    public Delegate mDelegate;

    /**
     * Used only to load the localized fallback failure message in the callbacks.
     */
    private Context mContext;

    public AccountRequest(Context context) {
        mContext = context;
    }

    /**
     * 註冊
     * @param member    Member
     */
    public void doSignUp(Member member) {
        // Sign-up always sends ByNewApp as the text "false". It goes out through postRequest, not
        // postRequestWithAuth.
        ETKeyValuePairList connectionData = new ETKeyValuePairList();
        connectionData.add("email"      , member.mEmail);
        connectionData.add("password"   , member.mPassword);
        connectionData.add("displayName", member.mName);
        connectionData.add("gender"     , member.mGender);
        connectionData.add("birthday"   , member.mBirthday);
        connectionData.add("Location"   , member.mLocation);
        connectionData.add("ByNewApp", "false");
        String url = AppGlobal.Server_Api + "/api/Account/SignUp";
        postRequest(url, connectionData, AccountRequestType_SignUp);
    }

    /**
     * 登入
     * @param email     email
     * @param password  password
     */
    public void doLogin(String email, String password) {
        // Login uses the username, password and grant_type=password fields. Its reply is not
        // wrapped in resultDict; didConnectionFinished handles it in the access_token branch
        // instead.
        ETKeyValuePairList connectionData = new ETKeyValuePairList();
        connectionData.add("username"  , email);
        connectionData.add("password"  , password);
        connectionData.add("grant_type", "password");
        String url = AppGlobal.Server_Api + "/api/Login";
        postRequest(url, connectionData, AccountRequestType_Login);
    }

    public void doLogin(Member member) {
        doLogin(member.mEmail, member.mPassword);
    }

    public void doUpdateLoginRecord() {
        // The no-argument form reports a manual login (isAutoLogin false).
        doUpdateLoginRecord(false);
    }

    /**
     * 更新登入紀錄
     * @param isAutoLogin   isAutoLogin
     */
    public void doUpdateLoginRecord(boolean isAutoLogin) {
        ETKeyValuePairList connectionData = new ETKeyValuePairList();
        // The flag is sent as the text "true" or "false".
        connectionData.add("isAutoLogin", String.valueOf(isAutoLogin));
        String url = AppGlobal.Server_Api + "/api/Account/Login";
        postRequestWithAuth(url, connectionData, AccountRequestType_UpdateLoginRecord);
    }

    /**
     * 忘記密碼
     * @param email email
     */
    public void doForgotPassword(String email) {
        ETKeyValuePairList connectionData = new ETKeyValuePairList();
        connectionData.add("email", email);
        String url = AppGlobal.Server_Api + "/api/Account/ForgotPassword";
        postRequest(url, connectionData, AccountRequestType_ForgetPassword);
    }

    public void doChangePassword(String password1, String password2) {
        ETKeyValuePairList connectionData = new ETKeyValuePairList();
        // password1 is sent as the old password and password2 as the new one, so callers must keep
        // that order.
        connectionData.add("oldPassword", password1);
        connectionData.add("newPassword", password2);
        String url = AppGlobal.Server_Api + "/api/Account/ChangePassword";
        postRequestWithAuth(url, connectionData, AccountRequestType_ChangePassword);
    }

    public void doChangeEmail(String email) {
        ETKeyValuePairList connectionData = new ETKeyValuePairList();
        connectionData.add("Email", email);
        String url = AppGlobal.Server_Api + "/api/Account/ChangeEmail";
        postRequestWithAuth(url, connectionData, AccountRequestType_ChangeEmail);
    }

    public void doResendEmailConfirmation() {
        // An empty string means no Email field is sent at all.
        doResendEmailConfirmation("");
    }

    public void doResendEmailConfirmation(String email) {
        ETKeyValuePairList connectionData = new ETKeyValuePairList();
        // email must not be null, since isEmpty on null throws NullPointerException. An empty
        // value leaves the field list empty.
        if (!email.isEmpty()) {
            connectionData.add("Email", email);
        }
        String url = AppGlobal.Server_Api + "/api/Account/ResendEmailConfirmationCode";
        postRequestWithAuth(url, connectionData, AccountRequestType_ResendEmailConfirmation);
    }

    public void doResetPassword(String email, String password, String code) {
        ETKeyValuePairList connectionData = new ETKeyValuePairList();
        connectionData.add("Email"    , email);
        connectionData.add("Password" , password);
        connectionData.add("code", code);
        // isWebView is always sent as "false".
        connectionData.add("isWebView", "false");
        String url = AppGlobal.Server_Api + "/api/Account/ResetPassword";
        postRequest(url, connectionData, AccountRequestType_ResetPassword);
    }

    public void doLogoff(String refreshToken) {
        ETKeyValuePairList connectionData = new ETKeyValuePairList();
        connectionData.add("refreshToken", refreshToken);
        String url = AppGlobal.Server_Api + "/api/Account/LogOff";
        postRequestWithAuth(url, connectionData, AccountRequestType_Logoff);
    }

    public void doRemoveAcc() {
        ETKeyValuePairList connectionData = new ETKeyValuePairList();
        String url = AppGlobal.Server_Api + "/api/Account/Delete";
        postRequestWithAuth(url, connectionData, AccountRequestType_RemoveAcc);

    }

    // type : 2=Facebook, 3=LINE, 4=AccKit, 6=Google, 7=Apple
    public void doLinkUpAccount(int type, String ExternalAccessToken, String apple_code) {
        String typeName = "";
        switch (type) {
            case 2 : // Facebook
                typeName = "Facebook";
                break;

            case 3 :
                typeName = "LINE";
                break;

            case 4 :
                typeName = "AccountKit";
                break;

            case 6 :
                typeName = "Google";
                break;

            case 7 :
                typeName = "Apple";
                break;
        }
        ETKeyValuePairList connectionData = new ETKeyValuePairList();
        connectionData.add("ExternalAccessToken", ExternalAccessToken);      // Access_Token
        connectionData.add("Provider", typeName);                            // ProviderName

        // Apple
        if (apple_code != null) {
            // authCode is added whenever apple_code is non-null, even for non-Apple types, and
            // even when the string is empty.
            connectionData.add("authCode", apple_code);
        }
        String url = AppGlobal.Server_Api + "/api/Account/LinkUpAc";
        postRequestWithAuth(url, connectionData, AccountRequestType_LinkUpAcc);
    }

    // Connection - Delegate
    @Override
    public void didConnectionFinished(ETConnection connection, JSONObject resultData) {
        // The cast assumes every connection reaching this listener is an ETUrlConnection;
        // connectionType is the request code given when posting.
        ETUrlConnection connection_client = (ETUrlConnection)connection;
        int connectionType = connection_client.connectionType;

        // failed starts true and message starts as the localized fallback. A reply that matches no
        // branch below is therefore reported as an error with that fallback.
        boolean failed = true;
        String message = mContext.getResources().getString(R.string.Connection_Fail_Message);
        try {
            // The reply shape is picked by key, tested in this order: resultDict, access_token,
            // error_description, error. Only the first key present is used.
            if (resultData.has("resultDict")) {

                JSONObject resultDict = resultData.getJSONObject("resultDict");
                String result = resultDict.optString("result", "");
                message = resultDict.optString("message", "");

                // Only a result of exactly "1" succeeds. For "0", "true" or a missing result (""),
                // the server message, which may be empty, goes to the error callback.
                failed = !result.equals("1");

                if (!failed) {
                    // Login and Logoff have no case here. A resultDict with result "1" for either
                    // calls no delegate method and reports no error.
                    switch (connectionType) {
                    case AccountRequestType_SignUp :
                        mDelegate.didAccountRequest_SignUpFinished(message);
                        break;

                    case AccountRequestType_UpdateLoginRecord :

                        Member member = null;
                        if (resultDict.has("memberData")) {
                            JSONArray memberDataArray = resultDict.optJSONArray("memberData");
                            // memberData may be an array or an object. For example, [{...}] uses
                            // element 0, while {...} is used directly.
                            JSONObject memberDataObject = (memberDataArray == null) ? resultDict.optJSONObject("memberData") : memberDataArray.optJSONObject(0);
                            member = new Member(memberDataObject);
                        }

                        // Default to false and 0 when the server leaves these out.
                        boolean showDailyPromote = resultDict.optBoolean("showDailyPromote", false);
                        int showPopUpType = resultDict.optInt("showPopUpType", 0);

                        mDelegate.didAccountRequest_UpdateLoginRecordFinished(member, message, showDailyPromote, showPopUpType);
                        break;

                    case AccountRequestType_ForgetPassword :
                        mDelegate.didAccountRequest_ForgetPasswordFinished(message);
                        break;

                    case AccountRequestType_ChangePassword :
                        mDelegate.didAccountRequest_ChangePasswordFinished(message);
                        break;

                    case AccountRequestType_ChangeEmail :
                    case AccountRequestType_ResendEmailConfirmation :
                    case AccountRequestType_ResetPassword :

                        // These three types share token parsing from resultDict. Each field
                        // defaults to "" when absent, and expires_in is read as text.
                        TokenInfo tokenInfo = new TokenInfo();
                        tokenInfo.mAccessToken = resultDict.optString("access_token", "");
                        tokenInfo.mTokenType = resultDict.optString("token_type", "");
                        tokenInfo.mAccessToken_expires = resultDict.optString("expires_in", "");
                        tokenInfo.mRefreshToken = resultDict.optString("refresh_token", "");

                        if (connectionType == AccountRequestType_ChangeEmail) {
                            // needVerifyEmail defaults to true when the key is absent.
                            boolean needVerifyEmail = resultDict.optBoolean("needVerifyEmail", true);
                            mDelegate.didAccountRequest_ChangeEmailFinished(message, tokenInfo, needVerifyEmail);
                        } else if (connectionType == AccountRequestType_ResetPassword) {
                            mDelegate.didAccountRequest_ResetPasswordFinished(message, tokenInfo);
                        } else {
                            mDelegate.didAccountRequest_ResendEmailConfirmationFinished(message, tokenInfo);
                        }

                        break;

                    case AccountRequestType_RemoveAcc :
                        mDelegate.didAccountRequest_RemoveAccFinished(message);
                        break;

                    case AccountRequestType_LinkUpAcc :

                        mDelegate.didAccountRequest_LinkUpAccFinished(message);
                        break;
                    }
                }

            } else if (resultData.has("access_token")) {

                // A bare token reply counts as success only for Login. For any other type, failed
                // stays true and the fallback message is reported.
                switch (connectionType) {

                case AccountRequestType_Login :

                    failed = false;
                    TokenInfo tokenInfo = new TokenInfo();
                    tokenInfo.mAccessToken = resultData.optString("access_token", "");
                    tokenInfo.mTokenType = resultData.optString("token_type", "");
                    tokenInfo.mAccessToken_expires = resultData.optString("expires_in", "");
                    tokenInfo.mRefreshToken = resultData.optString("refresh_token", "");
                    mDelegate.didAccountRequest_LoginFinished(tokenInfo);
                    break;
                }

            } else if (resultData.has("error_description")) {
                // error_description replaces the message only for Login. failed stays true, so the
                // error callback gets the server's text; other types keep the fallback.
                switch (connectionType) {
                case AccountRequestType_Login :
                    message = resultData.optString("error_description", "");
                    break;
                }

            } else if (resultData.has("error")) {
                // The error key is used only when error_description is absent.
                switch (connectionType) {
                case AccountRequestType_Login :
                    message = resultData.optString("error", "");
                    break;
                }
            }

        } catch (JSONException e) {
            // Reached when, for example, resultDict is not an object. message keeps whatever value
            // it had been given before the throw.
            e.printStackTrace();
            failed = true;
        }

        if (failed && mDelegate != null) {
            // Every reply-level failure is reported with DataReturnZero, which sets it apart from
            // the transport error types passed on by didConnectionFailed.
            mDelegate.didAccountRequest_Error(this, connectionType, message, ETConnection.ConnectionErrorType.DataReturnZero, connection.connectionResponseCode);
        }
    }

    @Override
    public void didConnectionFailed(ETConnection connection, ETConnection.ConnectionErrorType type) {
        ETUrlConnection connection_client = (ETUrlConnection)connection;
        int connectionType = connection_client.connectionType;

        // Only transport failures are silenced for Logoff. A Logoff reply that arrives but fails
        // still reaches the error path in didConnectionFinished.
        switch (connectionType) {
        case AccountRequestType_Logoff :
            // 登出失敗時不回報錯誤
            break;

        default :
            String message = mContext.getResources().getString(R.string.Connection_Fail_Message);
            if (mDelegate != null) {
                mDelegate.didAccountRequest_Error(this, connectionType, message, type, connection.connectionResponseCode);
            }
            break;
        }
    }

    /**
     * Only the error method must be implemented; the success methods default to doing nothing.
     * didAccountRequest_LoginFinished gets the token only, with no message.
     */
    public interface Delegate {
        void didAccountRequest_Error(AccountRequest accountRequest, int accountRequestType, String errorMessage, ETConnection.ConnectionErrorType errorType, int responseCode);
        default void didAccountRequest_SignUpFinished(String message) {}
        default void didAccountRequest_LoginFinished(TokenInfo tokenInfo) {}
        default void didAccountRequest_ForgetPasswordFinished(String message) {}
        default void didAccountRequest_ResetPasswordFinished(String message, TokenInfo tokenInfo) {}
        default void didAccountRequest_ChangePasswordFinished(String message) {}
        default void didAccountRequest_ChangeEmailFinished(String message, TokenInfo tokenInfo, boolean needVerifyEmail) {}
        default void didAccountRequest_ResendEmailConfirmationFinished(String message, TokenInfo tokenInfo) {}
        default void didAccountRequest_UpdateLoginRecordFinished(Member member, String message, boolean showDailyPromote, int showPopUpType) {}
        default void didAccountRequest_RemoveAccFinished(String message) {}
        default void didAccountRequest_LinkUpAccFinished(String message) {}
    }
}
