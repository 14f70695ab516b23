/*
 * Parses the app configuration reply into one object per section, built only when that section's
 * JSON object is present, with absent strings read as empty strings. AppSignInInfo can also copy
 * its sign-in and SMS settings into the "MyApp" preferences that Pref reads. AppCheckHasLogin
 * turns the returned tokens into a TokenInfo.
 */
package com.cysaro.android.content.module;

import android.content.Context;
import android.content.SharedPreferences;

import et.android.library.connection.authorization.TokenInfo;

import org.json.JSONObject;

/**
 * JSON keys: message, appCulture{message, culture}, appSignInInfo{message, signInMethod{main, sub}, appleSignInUrl,
 * smsInfo{resultDict{countryCodeList, userCountry, content, smsProvider, showHaveCodeBtn}}},
 * appAutoLogin{message, checkHasLogin{hasLogin, access_token, token_type, expires_in, refresh_token}}, appShowWebView{message, plus the web prompt reply WebPromptRequest reads}.
 * A missing section object leaves that field null.
 */
public class AppConfig {
    public String message;
    public AppCulture appCulture;
    public AppSignInInfo appSignInInfo;
    public AppAutoLogin appAutoLogin;
    public AppShowWebView appShowWebView;

    public AppConfig(JSONObject jObject) {
        // Each section's message, like this one, is "" when the key is absent.
        message = jObject.optString("message", "");
        if (jObject.optJSONObject("appCulture") != null) {
            appCulture = new AppCulture(jObject.optJSONObject("appCulture"));
        }
        if (jObject.optJSONObject("appSignInInfo") != null) {
            appSignInInfo = new AppSignInInfo(jObject.optJSONObject("appSignInInfo"));
        }
        if (jObject.optJSONObject("appAutoLogin") != null) {
            appAutoLogin = new AppAutoLogin(jObject.optJSONObject("appAutoLogin"));
        }
        if (jObject.optJSONObject("appShowWebView") != null) {
            appShowWebView = new AppShowWebView(jObject.optJSONObject("appShowWebView"));
        }
    }

    public static class AppCulture {
        public String message;
        public String culture;

        public AppCulture(JSONObject jObject) {
            message = jObject.optString("message", "");
            culture = jObject.optString("culture", "");
        }
    }

    public static class AppSignInInfo {
        public String message;
        /**
         * These defaults survive when signInMethod or smsInfo is absent, so callers get empty
         * strings rather than null.
         */
        public String signInMethodMain = "";
        public String signInMethodSub = "";
        public String signInWithAppleUrl;
        public String countryCodeList = "";
        public String userCountry = "";
        public String smsDesc = "";
        public String smsProvider = "";
        public boolean smsShowHaveCodeBtn = false;

        public AppSignInInfo(JSONObject jObject) {
            message = jObject.optString("message", "");
            JSONObject signInMethod = jObject.optJSONObject("signInMethod");
            if (signInMethod != null) {
                signInMethodMain = signInMethod.optString("main", "");
                signInMethodSub = signInMethod.optString("sub", "");
            }
            // Read from appleSignInUrl; the field name differs from the JSON key.
            signInWithAppleUrl = jObject.optString("appleSignInUrl", "");
            JSONObject smsInfo = jObject.optJSONObject("smsInfo");
            // Needs both smsInfo and its resultDict; otherwise every SMS field keeps its empty or
            // false default.
            if (smsInfo != null && smsInfo.optJSONObject("resultDict") != null) {
                JSONObject smsInfoResultDict = smsInfo.optJSONObject("resultDict");
                countryCodeList = smsInfoResultDict.optString("countryCodeList", "");
                userCountry = smsInfoResultDict.optString("userCountry", "");
                // The JSON key content fills smsDesc.
                smsDesc = smsInfoResultDict.optString("content", "");
                smsProvider = smsInfoResultDict.optString("smsProvider", "");
                smsShowHaveCodeBtn = smsInfoResultDict.optBoolean("showHaveCodeBtn", false);
            }
        }

        // Same "MyApp" keys as PhoneVerificationRequest's GetSignInInfo handler.
        public void SaveToSharedPreferences(Context context) {
            // Writes into the same file Pref uses, so Pref.getStringPref(context, "smsProvider")
            // reads the value saved here.
            SharedPreferences.Editor editor = context.getSharedPreferences("MyApp", Context.MODE_PRIVATE).edit();
            editor.putString("countryCodeList", countryCodeList);
            editor.putString("smsProvider", smsProvider);
            editor.putString("userCountry", userCountry);
            editor.putString("smsDesc", smsDesc);
            editor.putBoolean("smsShowHaveCodeBtn", smsShowHaveCodeBtn);
            editor.putString("signInMethodMain", signInMethodMain);
            editor.putString("signInMethodSub", signInMethodSub);
            editor.putString("signInWithAppleUrl", signInWithAppleUrl);
            // commit writes synchronously on the calling thread, unlike Pref's apply, and its
            // success result is not checked.
            editor.commit();
        }
    }

    public static class AppAutoLogin {
        public String message;
        public AppCheckHasLogin appCheckHasLogin;

        public AppAutoLogin(JSONObject jObject) {
            message = jObject.optString("message", "");
            // Without checkHasLogin, appCheckHasLogin stays null.
            if (jObject.optJSONObject("checkHasLogin") != null) {
                appCheckHasLogin = new AppCheckHasLogin(jObject.optJSONObject("checkHasLogin"));
            }
        }
    }

    public static class AppCheckHasLogin {
        public boolean hasLogin;
        // null unless hasLogin is true and both access and refresh tokens are non-empty
        public TokenInfo accessToken;

        public AppCheckHasLogin(JSONObject jObject) {
            hasLogin = jObject.optBoolean("hasLogin", false);
            // Example: hasLogin true with access_token "abc" but an empty refresh_token creates no
            // TokenInfo.
            if (hasLogin && !jObject.optString("access_token", "").isEmpty() && !jObject.optString("refresh_token", "").isEmpty()) {
                accessToken = new TokenInfo();
                accessToken.mAccessToken = jObject.optString("access_token", "");
                // optString turns a numeric expires_in such as 3600 into the string "3600".
                accessToken.mAccessToken_expires = jObject.optString("expires_in", "");
                accessToken.mTokenType = jObject.optString("token_type", "");
                accessToken.mRefreshToken = jObject.optString("refresh_token", "");
            }
        }
    }

    public static class AppShowWebView {
        public String message;
        // the whole section object, kept for AccountHelper's after-login info
        public JSONObject originResult;

        public AppShowWebView(JSONObject jObject) {
            message = jObject.optString("message", "");
            // Stores the parsed object itself, so later edits to that JSONObject show through this
            // field.
            originResult = jObject;
        }
    }
}
