/*
 * Wraps the server's phone-verification calls: fetching sign-in and SMS settings, requesting an
 * SMS code, and checking a code. Each request method builds a key-value parameter list and posts
 * it to an endpoint under AppGlobal.Server_Api, with authorization when a selected token exists
 * and without it otherwise. Each post is tagged with a request-type constant. The listener
 * callbacks read that tag back from the connection to choose how to parse the "resultDict" reply
 * and which Delegate method to call. Sign-in and SMS settings are also saved to shared preferences
 * before the delegate hears of them.
 */
package com.cysaro.android.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;

import et.android.library.connection.ConnectionBase;
import et.android.library.connection.ETConnection;
import et.android.library.connection.ETKeyValuePairList;
import et.android.library.connection.ETUrlConnection;
import et.android.library.connection.authorization.TokenHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ETConnectionListener, so the outcome of each connection arrives through
 * didConnectionFinished or didConnectionFailed below.
 */
public class PhoneVerificationRequest extends ConnectionBase implements ETConnection.ETConnectionListener {
    /**
     * Request-type tags passed with each post and read back from connectionType to pick the
     * response branch; they must stay distinct.
     */
    public static final int PhoneVerificationRequestType_SendSms = 1;
    public static final int PhoneVerificationRequestType_VerifyCode = 2;
    public static final int PhoneVerificationRequestType_GetSmsInfo = 3;
    /**
     * Named values for the server's errorState, which is passed to the delegate unchanged as
     * request_error; this class never compares against them.
     */
    public static final int SmsRequestError_ExceedMax = 0;
    public static final int SmsRequestError_TooFrequently = 1;
    public static final int SmsRequestError_MissingInfo = 2;
    public static final int SmsRequestError_PhoneUsed = 3;

    private Context mContext;
    /**
     * Public so a caller of the one-argument constructor can assign it later; it receives every
     * result and error callback.
     */
    public Delegate mDelegate;

    /**
     * Every method has an empty default body, so an implementer overrides only the outcomes it
     * needs.
     */
    public interface Delegate {
        default void didPhoneVerificationRequest_SendSmsFinished(boolean is_success, int request_error, String message,
                String reminder, String content, String provider, boolean canResendSMSCode, int resendSMSCodeSec) {}
        default void didPhoneVerificationRequest_VerifyCodeFinished(boolean is_success, int request_error, String message) {}
        default void didPhoneVerificationRequest_GetSmsInfoFinished(boolean is_success, int request_error, String message) {}
        default void didPhoneVerificationRequest_Error(PhoneVerificationRequest request,int request_type, String title, ETConnection.ConnectionErrorType connection_error, int http_response_code) {}
    }

    /**
     * Leaves mDelegate null until a caller assigns it.
     */
    public PhoneVerificationRequest (Context context) {
        mContext = context;
    }

    public PhoneVerificationRequest (Context context, Delegate delegate) {
        mContext = context;
        mDelegate = delegate;
    }

    /**
     * Sends an empty parameter list; whether the call carries authorization depends on whether a
     * token is currently selected.
     */
    public void getSmsInfo() {
        ETKeyValuePairList parameters = new ETKeyValuePairList();
        if (TokenHelper.getSelected_TokenInfo(mContext) != null) {
            postRequestWithAuth(AppGlobal.Server_Api + "/api/General/GetSignInInfo", parameters, PhoneVerificationRequestType_GetSmsInfo);
        }
        else {
            postRequest(AppGlobal.Server_Api + "/api/General/GetSignInInfo", parameters, PhoneVerificationRequestType_GetSmsInfo);
        }
    }

    /**
     * Convenience overload that sends alreadyHadCode as false.
     */
    public void sendSms(String phone_number, String country_code, String function, String testType) {
        sendSms(phone_number, country_code, function, false, testType);
    }
    /**
     * testType is sent under the "Provider" key, and alreadyHadCode is sent as a boolean value.
     */
    public void sendSms(String phone_number, String country_code, String function, boolean alreadyHadCode, String testType) {
        ETKeyValuePairList parameters = new ETKeyValuePairList();
        parameters.add("phoneNo", phone_number);
        parameters.add("CountryCode", country_code);
        parameters.add("Function", function);
        parameters.add("alreadyHadCode", alreadyHadCode);
        parameters.add("Provider", testType);
        if (TokenHelper.getSelected_TokenInfo(mContext) != null) {
            postRequestWithAuth(AppGlobal.Server_Api + "/api/PhoneVerification/SendSMS", parameters, PhoneVerificationRequestType_SendSms);
        }
        else {
            postRequest(AppGlobal.Server_Api + "/api/PhoneVerification/SendSMS", parameters, PhoneVerificationRequestType_SendSms);
        }
    }
    /**
     * Sends the phone details together with the code, and adds the external token only when it is
     * non-empty.
     */
    public void verifyCodeFirebase(String code, String testType, String firebaseIdToken, String phone_number, String country_code, String function) {
        ETKeyValuePairList parameters = new ETKeyValuePairList();
        if (!TextUtils.isEmpty(firebaseIdToken)) {
            parameters.add("ExternalAccessToken", firebaseIdToken);
        }
        // A null or empty code, or the literal text "null" in any case, becomes "", so the "code"
        // key is always sent; for example "NULL" is sent as "".
        if (TextUtils.isEmpty(code) || code.equalsIgnoreCase("null"))
            code = "";
        parameters.add("code", code);
        parameters.add("Provider", testType);
        parameters.add("phoneNo", phone_number);
        parameters.add("CountryCode", country_code);
        parameters.add("Function", function);
        // Reads the TokenHelper.Selected_TokenInfo field directly, while the other request methods
        // call getSelected_TokenInfo(mContext).
        if (TokenHelper.Selected_TokenInfo != null) {
            postRequestWithAuth(AppGlobal.Server_Api + "/api/PhoneVerification/VerifyCode", parameters, PhoneVerificationRequestType_VerifyCode);
        }
        else {
            postRequest(AppGlobal.Server_Api + "/api/PhoneVerification/VerifyCode", parameters, PhoneVerificationRequestType_VerifyCode);
        }
    }
    /**
     * testType must be non-null because equals is called on it, and no phone fields are sent here.
     */
    public void verifyCode(String code, String testType) {
        ETKeyValuePairList parameters = new ETKeyValuePairList();
        // For "AccountKit" the value goes under "ExternalAccessToken" instead of "code", so the
        // server receives only one of the two keys.
        if (testType.equals("AccountKit")) {
            parameters.add("ExternalAccessToken", code);
        }
        else {
            parameters.add("code", code);
        }
        parameters.add("Provider", testType);
        if (TokenHelper.getSelected_TokenInfo(mContext) != null) {
            postRequestWithAuth(AppGlobal.Server_Api + "/api/PhoneVerification/VerifyCode", parameters, PhoneVerificationRequestType_VerifyCode);
        }
        else {
            postRequest(AppGlobal.Server_Api + "/api/PhoneVerification/VerifyCode", parameters, PhoneVerificationRequestType_VerifyCode);
        }
    }

    //ETConnectionListener
    @Override
    public void didConnectionFinished(ETConnection connection, JSONObject response_object) {
        // Assumes the connection is an ETUrlConnection; connectionType holds the tag that was
        // given when the request was posted.
        int connectionType = ((ETUrlConnection)connection).connectionType;

        // Default title, kept for the error callback when the reply has no usable resultDict.
        String title = mContext.getResources().getString(R.string.Connection_Fail_Message);

        try {
            // A reply without "resultDict" does nothing here and falls through to the
            // DataReturnZero error callback below.
            if (!response_object.has("resultDict")) {
            } else {
                JSONObject resultDic = response_object.getJSONObject("resultDict");

                // Only result == 1 counts as success, and a missing result defaults to 0, which
                // means failure.
                int result = resultDic.optInt("result", 0);
                // From here on, the server's message, possibly empty, replaces the default title
                // and is what the delegate receives.
                title = resultDic.optString("message", "");

                boolean is_success = result == 1;
                int error_state = resultDic.optInt("errorState", 0);
                switch (connectionType) {
                    case PhoneVerificationRequestType_SendSms:  // 申請驗證碼
                        String reminder = resultDic.optString("reminder", "");
                        // Turns literal backslash-n sequences from the server into real line
                        // breaks; for example "a\\nb" becomes "a", newline, "b".
                        reminder = reminder.replace("\\n", "\n");
                        String content = resultDic.optString("content", "");
                        content = content.replace("\\n", "\n");
                        String provider = resultDic.optString("provider", "");
                        boolean canResendSMSCode = resultDic.optBoolean("canResendSMSCode", false);
                        // Missing fields fall back to false and 0.
                        int resendSMSCodeSec = resultDic.optInt("resendSMSCodeSec", 0);

                        mDelegate.didPhoneVerificationRequest_SendSmsFinished(is_success, error_state, title, reminder, content, provider, canResendSMSCode, resendSMSCodeSec);
                        break;

                    case PhoneVerificationRequestType_VerifyCode: //確認驗證碼
                        mDelegate.didPhoneVerificationRequest_VerifyCodeFinished(is_success, error_state, title);
                        break;

                    case PhoneVerificationRequestType_GetSmsInfo: //取得簡訊驗證碼資料
                        List<String> keys = new ArrayList<String>();
                        // signInMethod is read with optJSONObject and may be null, in which case
                        // empty strings are used.
                        JSONObject signInMethod = resultDic.optJSONObject("signInMethod");
                        String signInMethodMain = signInMethod != null ? signInMethod.optString("main", "") : "";
                        String signInMethodSub = signInMethod != null ? signInMethod.optString("sub", "") : "";

                        String signInWithAppleUrl = resultDic.optString("appleSignInUrl", "");

                        // Settings sit two levels deep in smsInfo.resultDict; if either level is
                        // missing, every SMS value keeps its default.
                        JSONObject smsInfo = resultDic.optJSONObject("smsInfo");
                        JSONObject smsInfoResultDict = null;
                        String countryCodeList = "";
                        String userCountry = "";
                        String smsDesc = "";
                        String smsProvider = "";
                        boolean smsShowHaveCodeBtn = false;
                        if(smsInfo != null) {
                            smsInfoResultDict = smsInfo.optJSONObject("resultDict");
                            if(smsInfoResultDict != null) {
                                countryCodeList = smsInfoResultDict.optString("countryCodeList", "");
                                userCountry = smsInfoResultDict.optString("userCountry", "");
                                smsDesc = smsInfoResultDict.optString("content", "");
                                smsProvider = smsInfoResultDict.optString("smsProvider", "");
                                smsShowHaveCodeBtn = smsInfoResultDict.optBoolean("showHaveCodeBtn", false);
                            }
                        }
                        // Every key is written, with defaults when data is missing, so values from
                        // an earlier reply are overwritten. commit writes synchronously, so the
                        // delegate can read the stored values as soon as it is called.
                        SharedPreferences.Editor editor = mContext.getSharedPreferences("MyApp", Context.MODE_PRIVATE).edit();
                        editor.putString("countryCodeList", countryCodeList);
                        editor.putString("smsProvider", smsProvider);
                        editor.putString("userCountry", userCountry);
                        editor.putString("smsDesc", smsDesc);
                        editor.putBoolean("smsShowHaveCodeBtn", smsShowHaveCodeBtn);
                        editor.putString("signInMethodMain", signInMethodMain);
                        editor.putString("signInMethodSub", signInMethodSub);
                        editor.putString("signInWithAppleUrl", signInWithAppleUrl);
                        editor.commit();
                        mDelegate.didPhoneVerificationRequest_GetSmsInfoFinished(is_success, error_state, title);
                        break;
                }
                // Returning here skips the error callback once resultDict is parsed; a tag
                // matching no case gets no delegate call at all.
                return;
            }
        } catch (JSONException e) {
            // getJSONObject throws when resultDict is not an object. The exception is logged, then
            // control reaches the error callback with the default title.
            e.printStackTrace();
        }
        // Both a missing resultDict and a parse failure are reported as DataReturnZero, along with
        // the connection's HTTP response code.
        if (mDelegate != null) {
            mDelegate.didPhoneVerificationRequest_Error(this, connectionType, title, ETConnection.ConnectionErrorType.DataReturnZero, connection.connectionResponseCode);
        }
    }

    @Override
    public void didConnectionFailed(ETConnection connection, ETConnection.ConnectionErrorType error_type) {
        // Transport failures pass the library's error_type through unchanged, under the same
        // default title used for bad replies.
        int requestType = ((ETUrlConnection)connection).connectionType;

        String title = mContext.getResources().getString(R.string.Connection_Fail_Message);

        if (mDelegate != null) {
            mDelegate.didPhoneVerificationRequest_Error(this, requestType, title, error_type, connection.connectionResponseCode);
        }
    }
}
