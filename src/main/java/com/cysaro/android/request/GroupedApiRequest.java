/*
 * Sends four kinds of POST requests to the app's server (after-login, reopen, member profile and
 * auto-login check) and turns each JSON reply into typed callbacks on a Delegate. Each request
 * method builds an ETKeyValuePairList, appends a path to AppGlobal.Server_Api and posts it with
 * one of the four type constants. When a connection ends, the listener callbacks read
 * connectionType back from the ETUrlConnection and switch on it. Replies that a branch does not
 * hand to the delegate end in didGroupedApiRequestError. Parse failures also end there.
 */
package com.cysaro.android.request;

import android.content.Context;
import android.text.TextUtils;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.Pref;
import com.cysaro.android.content.module.Blog;
import com.cysaro.android.content.module.DatingEvent;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.content.module.Photo;

import et.android.library.connection.ConnectionBase;
import et.android.library.connection.ETConnection;
import et.android.library.connection.ETKeyValuePairList;
import et.android.library.connection.ETUrlConnection;
import et.android.library.connection.authorization.TokenHelper;
import et.android.library.connection.authorization.TokenInfo;
import et.android.library.helper.InstallReferrer.InstallReferrerHelper;
import et.android.library.helper.util.NotificationsUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own ETConnectionListener, so one instance can have several requests in flight and
 * tells them apart only by their type constant.
 */
public class GroupedApiRequest extends ConnectionBase implements ETConnection.ETConnectionListener {

    /**
     * Request type ids passed to the post helpers and matched in the listener callbacks; each must
     * stay unique, or two replies would be parsed by the same branch.
     */
    public static final int GroupedApiRequestType_AfterLogin = 1;
    public static final int GroupedApiRequestType_Reopen = 2;
    public static final int GroupedApiRequestType_GetMemberProfile = 3;
    public static final int GroupedApiRequestType_CheckAutoLogin = 4;

    /**
     * Every callback except didGroupedApiRequestError has an empty default body, so an implementer
     * must at least handle errors and can pick which success callbacks to override.
     */
    public interface Delegate {

        default void didGroupedApiRequestAfterLoginFinished(boolean isAfterLoginSuccess, String messageFromServer, JSONObject jsonData) {}

        default void didGroupedApiRequestReopenFinished(boolean isReopenSuccess, String messageFromServer, JSONObject jsonData) {}

        default void didGroupedApiRequestGetMemberProfileFinished(String messageFromServer, Member myProfileMember, Member myProfileEditMember, ArrayList<Blog> blogList, ArrayList<Photo> photoList, Member contactInfo, DatingEvent latestDating, boolean canUseBlock,
                                                                  String mRateMsg, String mRateDescription,int ShowRateNotificationPopUp,ArrayList<Photo> PhotoList) {}

        default void didGroupedApiRequestCheckAutoLogin(String messageFromServer, TokenInfo tInfo) {}

        /**
         * Receives connection failures with the localized failure text, and unhandled or
         * unparsable replies with the server message and DataReturnZero.
         */
        void didGroupedApiRequestError(GroupedApiRequest request, int requestType, String message, ETConnection.ConnectionErrorType errortype, int errorResponseCode);
    }

    /**
     * Set by the caller before a request finishes; when it is null, every result, success or
     * error, is silently dropped.
     */
    public Delegate mDelegate;
    /**
     * Used to read preferences, notification state and string resources in the callbacks, so it
     * must still be usable when a reply arrives.
     */
    private Context mContext;

    public GroupedApiRequest(Context context) {
        super();
        mContext = context;
    }

    /**
     * The isAutologin flag is sent as the text "true" or "false", and the notification state is
     * sent the same way.
     */
    public void requestAfterLoginWithDeviceToken(String uDeviceToken, int actionId,boolean isAutologin) {

        ETKeyValuePairList keyValues = new ETKeyValuePairList();
        // Install referrer values go in first, then the optional deep-link referrer, then the
        // fixed fields.
        InstallReferrerHelper.addValue(mContext, keyValues);
        // The fbReferrer field is added only when the stored deep link is non-empty, so the server
        // sees no field rather than an empty one.
        if(!TextUtils.isEmpty(Pref.getStringPref(mContext, "facebookDeferredDeepLink")))
            keyValues.add("fbReferrer", Pref.getStringPref(mContext, "facebookDeferredDeepLink"));
        keyValues.add("action", actionId);
        keyValues.add("isAutoLogin", String.valueOf(isAutologin));
        keyValues.add("deviceToken", uDeviceToken);
        keyValues.add("enablePhoneNotification", String.valueOf(NotificationsUtils.isNotificationEnabled(mContext)));
        String url = AppGlobal.Server_Api + "/api/Account/AfterLogin";
        postRequestWithAuth(url, keyValues, GroupedApiRequestType_AfterLogin);
    }

    /**
     * Builds the same fields as the after-login request except isAutoLogin, and posts them to the
     * reopen endpoint.
     */
    public void doReOpenWithDeviceToken(String uDeviceToken, int actionId) {

        ETKeyValuePairList keyValues = new ETKeyValuePairList();
        InstallReferrerHelper.addValue(mContext, keyValues);
        if(!TextUtils.isEmpty(Pref.getStringPref(mContext, "facebookDeferredDeepLink")))
            keyValues.add("fbReferrer", Pref.getStringPref(mContext, "facebookDeferredDeepLink"));
        keyValues.add("action", actionId);
        keyValues.add("deviceToken", uDeviceToken);
        keyValues.add("enablePhoneNotification", String.valueOf(NotificationsUtils.isNotificationEnabled(mContext)));

        String url = AppGlobal.Server_Api + "/api/General/ReOpen";
        postRequestWithAuth(url, keyValues, GroupedApiRequestType_Reopen);
    }

    /**
     * Shorthand that sends no code, so only randomKey is posted.
     */
    public void doGetMemberProfile(String memberID) {
        doGetMemberProfile(memberID, "",false);
    }

    /**
     * The member id is posted under randomKey, and sCode is added as "code" only when non-empty;
     * for example, a null or "" code leaves just one field.
     */
    public void doGetMemberProfile(String memberID, String sCode,boolean ispBlogDirectLink) {

        ETKeyValuePairList keyValues = new ETKeyValuePairList();
        keyValues.add("randomKey", memberID);
        if(!TextUtils.isEmpty(sCode)) {
            keyValues.add("code", sCode);
        }

        String url = AppGlobal.Server_Api + "/api/Member/GetProfile";
        postRequestWithAuth(url, keyValues, GroupedApiRequestType_GetMemberProfile);
    }

    /**
     * Uses the passed context rather than mContext for the referrer and the token lookup.
     */
    public void doCheckAutoLogin(String uDeviceToken, Context context) {
        ETKeyValuePairList keyValues = new ETKeyValuePairList();
        InstallReferrerHelper.addValue(context, keyValues);
        keyValues.add("deviceToken", uDeviceToken);
        String url = AppGlobal.Server_Api + "/api/Account/CheckAutoLogin";

        // A stored token decides the path: with one, the request is posted with authorization;
        // without one, it is posted plainly.
        TokenInfo tokenInfo = TokenHelper.getSelected_TokenInfo(context);
        if (tokenInfo != null) {
            postRequestWithAuth(url, keyValues, GroupedApiRequestType_CheckAutoLogin);
        } else {

            // On the unauthenticated path, the logged-in member key is the only identity sent, and
            // only when it is non-empty.
            if(AppGlobal.LoginUserPkey.length() > 0) {
                keyValues.add("memberPkey", AppGlobal.LoginUserPkey);
            }
            postRequest(url, keyValues, GroupedApiRequestType_CheckAutoLogin);
        }
    }

    /**
     * Runs when no reply was obtained; the caller gets the generic failure text, not a server
     * message.
     */
    @Override
    public void didConnectionFailed(ETConnection connection, ETConnection.ConnectionErrorType errortype) {
        // The cast assumes every connection reaching this listener is an ETUrlConnection.
        int requestType = ((ETUrlConnection) connection).connectionType;
        String connectionFailMessage = mContext.getResources().getString(R.string.Connection_Fail_Message);

        if(mDelegate != null) {
            mDelegate.didGroupedApiRequestError(this, requestType, connectionFailMessage, errortype, connection.connectionResponseCode);
        }
    }

    /**
     * Each branch returns right after a success callback. A branch that breaks instead (no
     * delegate, or a profile reply whose result is not "1") falls through to the error report at
     * the end.
     */
    @Override
    public void didConnectionFinished(ETConnection connection, JSONObject jsonData) {

        int requestType = ((ETUrlConnection) connection).connectionType;

        // Generic failure text until the server's own message has been read
        String messageFromServer = mContext.getResources().getString(R.string.Connection_Fail_Message);
        try {

            // getJSONObject throws if "resultDict" is missing or is not an object; the catch below
            // then reports an error that still carries the generic failure text.
            JSONObject jsonResultDict = jsonData.getJSONObject("resultDict");
            // Missing fields read as "", so a reply without "result" counts as a failure in every
            // branch that checks it.
            String resultStatus = jsonResultDict.optString("result", "");
            messageFromServer = jsonResultDict.optString("message", "");

            switch (requestType) {
                case GroupedApiRequestType_AfterLogin: {

                    if(mDelegate != null) {
                        // Success means the result text equals "1" with case ignored; a result of
                        // "true" or "0" counts as a failure but is still delivered here, not as an
                        // error.
                        mDelegate.didGroupedApiRequestAfterLoginFinished(resultStatus.equalsIgnoreCase("1"), messageFromServer, jsonResultDict);
                        return;
                    }
                } break;
                case GroupedApiRequestType_Reopen: {

                    if(mDelegate != null) {
                        mDelegate.didGroupedApiRequestReopenFinished(resultStatus.equalsIgnoreCase("1"), messageFromServer, jsonResultDict);
                        return;
                    }
                } break;
                case GroupedApiRequestType_GetMemberProfile: {

                    // Unlike the other branches, a profile reply whose result is not "1" is not
                    // delivered as a result; it becomes an error that carries the server message.
                    if (mDelegate != null && resultStatus.equalsIgnoreCase("1")) {

                        ArrayList<Photo> MyPhotoList;
                        Member PSProfile = null;
                        Member PSProfileEdit = null;
                        DatingEvent latestDating = null;
                        // Every section is read with optJSONObject, so any missing section becomes
                        // null and the matching callback argument stays null or empty instead of
                        // failing.
                        JSONObject myProfileJson = jsonResultDict.optJSONObject("myProfileRating");
                        String returnedDescription,  mRateMessage;
                        int pPageNotificationID;
                        MyPhotoList = new ArrayList<Photo>();

                        JSONObject myProfileJson1 = jsonResultDict.optJSONObject("memberProfileView");
                        JSONObject myProfileEditJson = jsonResultDict.optJSONObject("memberProfileEdit");
                        JSONObject blogListingJson = jsonResultDict.optJSONObject("blogListing");
                        JSONObject latestDatingJson = jsonResultDict.optJSONObject("latestDating");
                        JSONObject photoListingJson = jsonResultDict.optJSONObject("photoListing");
                        JSONObject contactInfoJson = jsonResultDict.optJSONObject("contactInfo");
                        boolean canUseBlock = jsonResultDict.optBoolean("canUseBlock", true);

                        JSONArray photoDatas, blogDatas;

                        Member contactInfo = null;

                        if(myProfileJson != null)
                        {
                            returnedDescription   = myProfileJson.optString("description", "");
                            mRateMessage  = myProfileJson.optString("message", "");
                            // optInt gives 0 when "showPopUpType" is absent from a present rating
                            // object; the -1 below marks that the whole rating object was missing.
                            pPageNotificationID = myProfileJson.optInt("showPopUpType");

                            {
                                JSONArray myPhotoJson = myProfileJson.optJSONArray("memberPhotos");
                                if (myPhotoJson != null) {
                                    for (int i = 0; i < myPhotoJson.length(); i++) {
                                        JSONObject eachPhotoJson = myPhotoJson.getJSONObject(i);
                                        MyPhotoList.add(new Photo(eachPhotoJson));
                                    }
                                }
                            }

                        } else {
                            returnedDescription = "";
                            mRateMessage = "";
                            pPageNotificationID = -1;
                        }

                        // contactInfo is built only when the section exists, and the display list
                        // is attached only after that, so the second check guards the first.
                        if(contactInfoJson != null ) {
                            contactInfo = new Member(contactInfoJson.optJSONObject("contactData"));
                        }

                        if(contactInfo != null) {
                            contactInfo.mArDisplayContact = contactInfoJson.optJSONArray("arDisplayContact");
                        }

                        if(myProfileJson1 != null){
                            PSProfile = new Member(myProfileJson1.optJSONObject("memberData"));
                        }

                        if(myProfileEditJson != null){
                            PSProfileEdit = new Member(myProfileEditJson.optJSONObject("memberData"), true);
                        }

                        // latestDating stays null unless "datingData" is an object; for example, a
                        // section holding "datingData": null yields null.
                        if(latestDatingJson != null && latestDatingJson.optJSONObject("datingData") != null) {
                            latestDating = new DatingEvent(latestDatingJson.optJSONObject("datingData"));
                        }

                        // has() is true even for a JSON null value, and getJSONArray then throws,
                        // which sends the whole reply to the error path.
                        if(blogListingJson != null && blogListingJson.has("blogDatas")) {
                            blogDatas = blogListingJson.getJSONArray("blogDatas");
                        } else {
                            blogDatas = null;
                        }

                        ArrayList<Blog> blogList = new ArrayList<>();
                        if (blogDatas != null) {
                            for (int i = 0; i < blogDatas.length(); i++) {
                                JSONObject blogJson = blogDatas.getJSONObject(i);
                                blogList.add(new Blog(blogJson));
                            }
                        }

                        if(photoListingJson != null && photoListingJson.has("photoDatas")) {
                            photoDatas = photoListingJson.getJSONArray("photoDatas");
                        } else {
                            photoDatas = null;
                        }

                        ArrayList<Photo> photoList = new ArrayList<>();
                        if (photoDatas != null) {
                            for (int i = 0; i < photoDatas.length(); i++) {
                                JSONObject photoJson = photoDatas.getJSONObject(i);
                                Photo p = new Photo(photoJson);
                                // Photos whose URL is null or blank are skipped; a URL of "  "
                                // trims to empty and is dropped, while rating photos are kept as
                                // they are.
                                if(p.mPhotoURL != null && !p.mPhotoURL.trim().isEmpty()) {
                                    photoList.add(p);
                                }
                            }
                        }

                        if(mDelegate != null) {
                            mDelegate.didGroupedApiRequestGetMemberProfileFinished(messageFromServer, PSProfile, PSProfileEdit, blogList, photoList, contactInfo, latestDating, canUseBlock,mRateMessage,returnedDescription,pPageNotificationID,MyPhotoList);
                            return;
                        }
                    }
                } break;
                // Always calls the delegate when one is set, whatever "result" holds; a null tInfo
                // means no usable login.
                case GroupedApiRequestType_CheckAutoLogin: {

                    if(mDelegate != null) {

                        boolean isLoggedIn;
                        String sAccessToken, sTokenType, sAccessToken_expires, sRefreshToken;
                        sAccessToken = sTokenType = sAccessToken_expires = sRefreshToken = "";
                        TokenInfo tInfo = null;
                        boolean keyExists = jsonResultDict.has("checkHasLogin");
                        if (keyExists) {
                            // optJSONObject returns null if "checkHasLogin" is present but not an
                            // object; that case is treated as not logged in.
                            JSONObject checkHasLogin = jsonResultDict.optJSONObject("checkHasLogin");
                            // Without "hasLogin" the member is treated as not logged in, and
                            // optBoolean also reads the text "true" as true.
                            isLoggedIn = checkHasLogin != null && checkHasLogin.has("hasLogin") ? checkHasLogin.optBoolean("hasLogin") : false;
                            if (isLoggedIn) {
                                sAccessToken = checkHasLogin.optString("access_token", "");
                                sTokenType = checkHasLogin.optString("token_type", "");
                                sAccessToken_expires = checkHasLogin.optString("expires_in", "");
                                sRefreshToken = checkHasLogin.optString("refresh_token", "");
                                // A TokenInfo is built only when both the access and refresh
                                // tokens are non-empty; with hasLogin true but no refresh_token,
                                // tInfo stays null.
                                if (sAccessToken != null && sAccessToken.length() != 0 && sRefreshToken != null && sRefreshToken.length() != 0) {
                                    tInfo = new TokenInfo();
                                    tInfo.mAccessToken = sAccessToken;
                                    tInfo.mAccessToken_expires = sAccessToken_expires;
                                    tInfo.mTokenType = sTokenType;
                                    tInfo.mRefreshToken = sRefreshToken;
                                }
                            }
                        }

                        mDelegate.didGroupedApiRequestCheckAutoLogin(messageFromServer, tInfo);
                        return;
                    }
                } break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Any response that was not handled above is reported as an error
        if(mDelegate != null) {
            // messageFromServer holds the server text if "resultDict" was parsed, and the generic
            // failure text otherwise.
            mDelegate.didGroupedApiRequestError(this, requestType, messageFromServer, ETConnection.ConnectionErrorType.DataReturnZero, connection.connectionResponseCode);
        }
    }
}
