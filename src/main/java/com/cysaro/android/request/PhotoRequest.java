/*
 * Sends authenticated photo API calls and turns each JSON reply into at most one delegate
 * callback. Every request method builds an ETKeyValuePairList, appends an endpoint path to
 * AppGlobal.Server_Api and posts it with a PhotoRequestType_ constant. didConnectionFinished reads
 * that constant back from the connection's connectionType and switches on it, so each constant
 * must stay unique. Posted parameters are also read back from the connection's keyPairValues,
 * which is how photoPkey, code and apiKeyIndexPosition reach the callbacks. A reply that is not a
 * success, or that fails to parse, falls through to didPhotoRequest_Error, the only Delegate
 * method without a default body.
 */
package com.cysaro.android.request;

import android.content.Context;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.Pref;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.content.module.Photo;
import com.cysaro.android.content.module.PopupOrRedirectData;

import et.android.library.connection.ConnectionBase;
import et.android.library.connection.ETConnection;
import et.android.library.connection.ETKeyValuePair;
import et.android.library.connection.ETKeyValuePairList;
import et.android.library.connection.ETUrlConnection;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 照片功能的Request
 */
public class PhotoRequest extends ConnectionBase implements ETConnection.ETConnectionListener {
    /**
     * Used to read the localized failure message and the SharePrivatePhotoCode preference, which
     * is both read and cleared through it.
     */
    private Context mContext;
    /**
     * Public receiver of every result, set by the caller after construction. Some success branches
     * check it for null, but GetList, SetMainPhoto, Remove, Cropper, GetCropData,
     * SetHideOrShowPhoto and SetPrivateStatus call it directly, so it must be set before those
     * requests are sent.
     */
    public Delegate mDelegate;

    public PhotoRequest(Context context) {
        mContext = context;
    }

    /**
     * GetList的type (Request)
     */
    public final static int PhotoRequestType_GetList = 1;

    /**
     * GetList
     * @param userkey 欲取得照片的用戶pkey
     */
    public void getPhotoList(String userkey) {

        // Only the target user's key is sent. The reply's photoDatas array is filtered in
        // didConnectionFinished before it reaches didPhotoRequest_GetListFinished.
        ETKeyValuePairList keyValue = new ETKeyValuePairList();
        keyValue.add("userKey", userkey);

        String url = AppGlobal.Server_Api + "/api/Photo/Listing";
        this.postRequestWithAuth(url, keyValue, PhotoRequestType_GetList);
    }

    /**
     * Remove的type (Request)
     */
    public final static int PhotoRequestType_Remove = 2;

    /**
     * Remove
     * @param photoKey 欲刪除的照片pkey
     */
    public void removePhoto(String photoKey) {

        ETKeyValuePairList keyValue = new ETKeyValuePairList();
        keyValue.add("photoKey", photoKey);

        String url = AppGlobal.Server_Api + "/api/Photo/Remove";
        // On success the delegate gets only the server's message text, not the removed key.
        this.postRequestWithAuth(url, keyValue, PhotoRequestType_Remove);
    }

    /**
     * 設定主頭像的type (Request)
     */
    public final static int PhotoRequestType_SetMainPhoto = 3;

    /**
     * 設定主頭像
     * @param photoKey 欲設為主頭像的照片pkey
     */
    public void setMainPhoto(String photoKey) {

        ETKeyValuePairList keyValue = new ETKeyValuePairList();
        keyValue.add("photoKey", photoKey);

        String url = AppGlobal.Server_Api + "/api/Photo/SetMainPhoto";
        this.postRequestWithAuth(url, keyValue, PhotoRequestType_SetMainPhoto);
    }

    /**
     * Numbered 9 although it is declared between 3 and 4. The values are not in declaration order
     * and 14 is unused, so a new type must pick a number that is not already taken.
     */
    public final static int PhotoRequestType_SetPrivateStatus = 9;

    public void setPrivateStatus(String photoKey, boolean isPrivate) {
        ETKeyValuePairList keyValue = new ETKeyValuePairList();
        keyValue.add("photoKey", photoKey);
        // The flag is sent as the text "True" or "False"; for example, isPrivate=false sends
        // isPrivate=False. On success, the photoKey sent here is read back and passed to
        // didPhotoRequest_SetPrivateStatusFinished.
        keyValue.add("isPrivate", isPrivate ? "True" : "False");
        String url = AppGlobal.Server_Api + "/api/Photo/SetPrivatePhoto";
        postRequestWithAuth(url, keyValue, PhotoRequestType_SetPrivateStatus);
    }

    /**
     * Cropper的type (Request)
     */
    public final static int PhotoRequestType_Cropper = 4;

    /**
     * Cropper
     * @param photoKey 欲裁切的照片pkey
     * @param crop_x 裁切範圍左上角X
     * @param crop_y 裁切範圍左上角Y
     * @param crop_w 裁切範圍寬度
     * @param crop_h 裁切範圍高度
     * @param dataRotate 裁切時的旋轉角度
     */
    public void cropper(String photoKey, String crop_x, String crop_y, String crop_w, String crop_h, String dataRotate) {

        // All crop values are sent as strings exactly as passed, with no parsing or range check
        // here.
        ETKeyValuePairList keyValue = new ETKeyValuePairList();

        keyValue.add("photoKey", photoKey);
        keyValue.add("crop_x",crop_x);
        keyValue.add("crop_y",crop_y);
        keyValue.add("crop_w",crop_w);
        keyValue.add("crop_h",crop_h);
        keyValue.add("dataRotate",dataRotate);

        String url = AppGlobal.Server_Api + "/api/Photo/Cropper";
        this.postRequestWithAuth(url, keyValue, PhotoRequestType_Cropper);
    }

    /**
     * GetCropData的type (Request)
     */
    public final static int PhotoRequestType_GetCropData = 5;

    /**
     * GetCropData
     * @param photoKey 欲取得裁切資料的照片pkey
     */
    public void getCropData(String photoKey) {

        ETKeyValuePairList keyValue = new ETKeyValuePairList();
        keyValue.add("photoKey", photoKey);

        String url = AppGlobal.Server_Api + "/api/Photo/GetCropData";
        this.postRequestWithAuth(url, keyValue, PhotoRequestType_GetCropData);
    }

    /**
     * SetHideOrShowPhoto的type (Request)
     */
    public final static int PhotoRequestType_SetHideOrShowPhoto = 6;

    /**
     * SetHideOrShowPhoto
     * @param showToPublic 是否顯示照片給所有人看
     */
    public void setHideOrShowPhoto(boolean showToPublic) {

        ETKeyValuePairList keyValue = new ETKeyValuePairList();
        // The boolean is added as is, unlike setPrivateStatus, which converts its flag to text.
        // The key is capitalised as ShowToPublic, and no photo key is sent.
        keyValue.add("ShowToPublic", showToPublic);

        String url = AppGlobal.Server_Api +"/api/Photo/SetHideOrShowPhoto";
        this.postRequestWithAuth(url, keyValue, PhotoRequestType_SetHideOrShowPhoto);
    }

    /**
     * AddLike的type (Request)
     */
    public final static int PhotoRequestType_AddLike = 7;

    /**
     * AddLike
     * @param photoKey 用戶喜歡的照片pkey
     * @param apiKeyIndexPosition 照片在列表中的位置, 失敗時回傳給Error
     */
    public void addPhotoLike(String photoKey, int apiKeyIndexPosition) {
        ETKeyValuePairList keyValue = new ETKeyValuePairList();
        // Sent as photoPkey, not photoKey. photoPkey is the key that both connection callbacks
        // look for when they fill the photoPkey argument of their delegate calls.
        keyValue.add("photoPkey", photoKey);
        // The list position goes out with the request so it can be read back from keyPairValues
        // and reported in didPhotoRequest_Error. It is sent to the server as well.
        keyValue.add("apiKeyIndexPosition", apiKeyIndexPosition);

        String url = AppGlobal.Server_Api + "/api/PhotoLike/Add";

        postRequestWithAuth(url, keyValue, PhotoRequestType_AddLike);

    }

    /**
     * GetSingle的type (Request)
     */
    public final static int PhotoRequestType_GetSingle = 8;

    /**
     * GetSingle
     * @param photoKey 欲取得的照片pkey
     */
    public void getPhoto(String photoKey) {
        ETKeyValuePairList keyValue = new ETKeyValuePairList();
        keyValue.add("photoKey", photoKey);

        String url = AppGlobal.Server_Api + "/api/Photo/Get";

        // Success needs at least one photo with a usable URL in photoData; otherwise the reply is
        // treated as an error.
        postRequestWithAuth(url, keyValue, PhotoRequestType_GetSingle);
    }

    public final static int PhotoRequestType_CheckUploadPrivatePhotoRight = 10;

    public void checkUploadPrivatePhotoRight() {
        // Sends no parameters. A success reply always reports the right as true, and any other
        // result goes to didPhotoRequest_Error.
        ETKeyValuePairList keyValue = new ETKeyValuePairList();
        String url = AppGlobal.Server_Api + "/api/Photo/CheckUploadPrivatePhotoRight";
        postRequestWithAuth(url, keyValue, PhotoRequestType_CheckUploadPrivatePhotoRight);
    }

    public final static int PhotoRequestType_GetPrivatePhotoList = 11;

    public void getPrivatePhotoList(String firstShowTime, String page, String keyList) {
        ETKeyValuePairList keyValue = new ETKeyValuePairList();
        keyValue.add("firstShowTime", firstShowTime);
        keyValue.add("page", page);
        // keyList is sent only when it is non-null and non-empty; for example, keyList "" leaves
        // the field out entirely.
        if (keyList != null && keyList.length() > 0) {
            keyValue.add("keyList", keyList);
        }
        // The share code stored under SharePrivatePhotoCode is sent with every listing, or "" when
        // absent. It is cleared after a successful reply, so a later page sends "" unless the
        // preference is set again.
        keyValue.add("code", Pref.getStringPref(mContext, "SharePrivatePhotoCode", ""));
        String url = AppGlobal.Server_Api + "/api/Photo/PrivatePhotoListing";
        // Posted with postRequestWithAuthAndNoRetry rather than postRequestWithAuth, as are the
        // share-link and code-check requests.
        postRequestWithAuthAndNoRetry(url, keyValue, PhotoRequestType_GetPrivatePhotoList);
    }

    public final static int PhotoRequestType_GetPrivatePhotoShareLink = 12;

    /**
     * Sends no parameters. On success the delegate receives the reply's privatePhotoLink, or ""
     * when the reply lacks it.
     */
    public void getPrivatePhotoShareLink() {
        ETKeyValuePairList keyValue = new ETKeyValuePairList();
        String url = AppGlobal.Server_Api + "/api/Photo/GetPrivatePhotoLink";
        postRequestWithAuthAndNoRetry(url, keyValue, PhotoRequestType_GetPrivatePhotoShareLink);
    }

    public final static int PhotoRequestType_CheckPrivatePhotoCode = 13;

    public void checkPrivatePhotoCode(String code) {
        ETKeyValuePairList keyValue = new ETKeyValuePairList();
        // The code is read back from the request parameters in didConnectionFinished and passed to
        // the delegate on both success and failure.
        keyValue.add("code", code);
        String url = AppGlobal.Server_Api + "/api/Photo/CheckPrivatePhotoCode";
        postRequestWithAuthAndNoRetry(url, keyValue, PhotoRequestType_CheckPrivatePhotoCode);
    }

    public final static int PhotoRequestType_unlockPrivatePhoto = 15;

    public void unlockPrivatePhoto(String photoPkey) {
        ETKeyValuePairList keyValue = new ETKeyValuePairList();
        // Uses photoPkey as the key, so the unlocked photo's key comes back both in
        // didPhotoRequest_UnlockPrivatePhoto and in the error callbacks.
        keyValue.add("photoPkey", photoPkey);
        String url = AppGlobal.Server_Api + "/api/Photo/UnlockPrivatePhoto";
        postRequestWithAuth(url, keyValue, PhotoRequestType_unlockPrivatePhoto);
    }

    @Override
    public void didConnectionFinished(ETConnection connection, JSONObject result) {
        // The cast requires the reporting connection to be an ETUrlConnection, which carries both
        // the request type and the posted parameters.
        ETUrlConnection urlconnection = (ETUrlConnection)connection;

        final int connectionType = urlconnection.connectionType;
        // Starts as the localized failure text. Once resultDict exists it is replaced by the
        // server message, or by "" when the reply has no message, and that value is what the error
        // callback receives.
        String operation_msg = mContext.getResources().getString(R.string.Connection_Fail_Message);
        PopupOrRedirectData redirectOrShowData = null;
        String photoPkey = "-1";//預設值(沒意義)
        String code = "";

        int apiKeyIndexPosition = -1;//預設值(沒意義), 目前在AddLike使用

        try {
            if(result.has("resultDict"))
            {
                JSONObject jo_resultDict = result.getJSONObject("resultDict");
                String connection_result = jo_resultDict.optString("result","");
                operation_msg = jo_resultDict.optString("message", "");

                int redirectActionType = jo_resultDict.optInt("redirectActionType", 0);
                int showPopUpType = jo_resultDict.optInt("showPopUpType", 0);
                // Built before the result is checked so the error callback below can carry the
                // server's popup or redirect data. It stays null when resultDict is missing.
                redirectOrShowData = PopupOrRedirectData.getHelperData(jo_resultDict);
                // 付費來源: 照片
                redirectOrShowData.paymentComeFrom = 11;

                // Only addPhotoLike and unlockPrivatePhoto send photoPkey, so for other types the
                // value stays "-1" here, whereas didConnectionFailed uses "" as its default.
                if(urlconnection.keyPairValues.contains("photoPkey"))//取得request的photoPkey
                    photoPkey = urlconnection.keyPairValues.get("photoPkey").value.toString();

                if (urlconnection.keyPairValues.contains("code")) {
                    code = urlconnection.keyPairValues.get("code").value.toString();
                }

                // Only AddLike carries apiKeyIndexPosition. The stored parameter value is cast
                // back to int; for other types it stays -1.
                if(connectionType == PhotoRequestType_AddLike)
                {
                    ETKeyValuePair pair = urlconnection.keyPairValues.get("apiKeyIndexPosition");
                    if(pair != null)
                        apiKeyIndexPosition = (int)pair.value;
                }

                // The result is compared as text, so only exactly "1" counts as success. A missing
                // result gives "" and takes the failure path.
                if(connection_result.equals("1"))
                {
                    switch (connectionType) {
                        case PhotoRequestType_GetList:
                        {
                            JSONArray photoDatas = jo_resultDict
                                    .getJSONArray("photoDatas");
                            ArrayList<Photo> mPhotoList = new ArrayList();

                            // Entries whose mPhotoURL is null or only whitespace are dropped; for
                            // example, three entries with URLs "a", "  " and null yield a one-item
                            // list.
                            for (int i = 0; i < photoDatas.length(); i++) {
                                JSONObject photoData = photoDatas.getJSONObject(i);
                                Photo photo = new Photo(photoData);
                                if (photo.mPhotoURL != null && !photo.mPhotoURL
                                        .trim().isEmpty()) {
                                    mPhotoList.add(photo);
                                }
                            }
                            mDelegate.didPhotoRequest_GetListFinished(mPhotoList);
                            break;
                        }
                        case PhotoRequestType_SetMainPhoto:
                            mDelegate.didPhotoRequest_SetMainPhotoFinished(operation_msg);
                            break;
                        case PhotoRequestType_Remove:
                            mDelegate.didPhotoRequest_RemoveFinished(operation_msg);
                            break;
                        case PhotoRequestType_Cropper:
                            mDelegate.didPhotoRequest_CropperFinished(operation_msg);
                            break;
                        case PhotoRequestType_GetCropData:
                        {
                            // croppedPhotoData is required, since getJSONObject throws when it is
                            // absent and that leads to the error callback. Each crop field is
                            // optional and becomes null when missing.
                            JSONObject croppedPhotoData = jo_resultDict.getJSONObject("croppedPhotoData");
                            String crop_x = croppedPhotoData.optString("crop_x", null);
                            String crop_y = croppedPhotoData.optString("crop_y", null);
                            String crop_w = croppedPhotoData.optString("crop_w", null);
                            String crop_h = croppedPhotoData.optString("crop_h", null);
                            mDelegate.didPhotoRequest_GetCropDataFinished(crop_x, crop_y, crop_w, crop_h);
                            break;
                        }
                        case PhotoRequestType_SetHideOrShowPhoto:
                            mDelegate.didPhotoRequest_SetHideOrShowPhotoFinished(operation_msg);
                            break;
                        case PhotoRequestType_AddLike:
                            if (mDelegate != null) {
                                mDelegate.didPhotoRequest_AddLikeFinished(operation_msg, photoPkey);
                            }

                            break;
                        case PhotoRequestType_GetSingle: {
                            JSONArray pd = jo_resultDict
                                    .getJSONArray("photoData");
                            ArrayList<Photo> mPhotoList = new ArrayList();
                            for (int i = 0; i < pd.length(); i++) {
                                JSONObject photoData = pd.getJSONObject(i);
                                Photo photo = new Photo(photoData);
                                if (photo.mPhotoURL != null && !photo.mPhotoURL
                                        .trim().isEmpty()) {
                                    mPhotoList.add(photo);
                                }
                            }
                            // Throwing here reuses the catch block, so a reply whose photos all
                            // lack URLs ends in didPhotoRequest_Error with DataReturnZero.
                            // Otherwise only the first remaining photo is passed on.
                            if (mPhotoList.isEmpty()) {
                                throw new JSONException("photoData");
                            }
                            ArrayList<Member> likeData = new ArrayList<>();
                            // photoLikeData is optional; when it is absent the delegate gets an
                            // empty list rather than null.
                            JSONArray jarray = jo_resultDict.optJSONArray("photoLikeData");
                            if (jarray != null) {
                                for (int i = 0; i < jarray.length(); i++) {
                                    likeData.add(new Member(jarray.getJSONObject(i)));
                                }
                            }
                            if (mDelegate != null) {
                                mDelegate.didPhotoRequest_GetSingleFinished(operation_msg, mPhotoList.get(0), likeData);
                            }
                            break;
                        }
                        case PhotoRequestType_SetPrivateStatus: {
                            String setPrivatePhotoPkey = "";
                            // SetPrivateStatus posts photoKey, not photoPkey, so its key is read
                            // separately here and is "" if it was not sent.
                            if (urlconnection.keyPairValues.contains("photoKey")) {
                                setPrivatePhotoPkey = urlconnection.keyPairValues.get("photoKey").value.toString();
                            }

                            mDelegate.didPhotoRequest_SetPrivateStatusFinished(setPrivatePhotoPkey, operation_msg);

                            break;
                        }
                        case PhotoRequestType_CheckUploadPrivatePhotoRight: {
                            if (mDelegate != null) {
                                mDelegate.didPhotoRequest_CheckUploadPrivatePhotoRightFinished(true);
                            }
                            break;
                        }
                        case PhotoRequestType_GetPrivatePhotoList: {
                            JSONArray photoDatas = jo_resultDict.getJSONArray("photoDatas");
                            String firstShowTime = jo_resultDict.optString("firstShowTime", "");
                            boolean lastPage = jo_resultDict.optBoolean("lastPage", false);
                            String keyList = jo_resultDict.optString("keyList", "");

                            // Updates the global unlock quota, and resets it to 0 when the reply
                            // has no unlockQuotaLeft. The unlock branch below does the same.
                            AppGlobal.unlockQuotaLeft = jo_resultDict.optInt("unlockQuotaLeft", 0);

                            ArrayList<Photo> mPhotoList = new ArrayList();

                            // Unlike GetList, these entries are not filtered by URL. Each one is
                            // tagged with the code that was sent and marked private.
                            for (int i = 0; i < photoDatas.length(); i++) {
                                JSONObject photoData = photoDatas.getJSONObject(i);
                                Photo photo = new Photo(photoData);
                                photo.mCode = code;
                                photo.mIsPrivate = true;
                                mPhotoList.add(photo);
                            }

                            // Cleared only on success, so a failed listing keeps the code for the
                            // next attempt.
                            Pref.clearPref(mContext, "SharePrivatePhotoCode");

                            if (mDelegate != null) {
                                mDelegate.didPhotoRequest_GetPrivatePhotoListFinished(this, mPhotoList, firstShowTime, lastPage, keyList);
                            }

                            break;
                        }
                        case PhotoRequestType_GetPrivatePhotoShareLink: {
                            if (mDelegate != null) {
                                String privateShareLink = jo_resultDict.optString("privatePhotoLink", "");
                                mDelegate.didPhotoRequest_GetPrivatePhotoShareLink(privateShareLink);
                            }

                            break;
                        }
                        case PhotoRequestType_CheckPrivatePhotoCode: {
                            if (mDelegate != null) {
                                // On success the icon, header and content arguments are null.
                                // userPkey and randomKey come from the reply and are empty when
                                // absent.
                                mDelegate.didPhotoRequest_CheckPrivatePhotoCode(true, code,jo_resultDict.optString("userPkey"),jo_resultDict.optString("randomKey"),null, null, null);
                            }

                            break;
                        }
                        case PhotoRequestType_unlockPrivatePhoto: {
                            AppGlobal.unlockQuotaLeft = jo_resultDict.optInt("unlockQuotaLeft", 0);
                            // The reply's photo field is passed as the resized photo URL, or ""
                            // when absent. photoPkey comes from the request parameters.
                            String photo = jo_resultDict.optString("photo", "");

                            if (mDelegate != null) {
                                mDelegate.didPhotoRequest_UnlockPrivatePhoto(photoPkey, photo);
                            }

                            break;
                        }
                    }
                    // Returning here skips the generic error callback, so a success handled while
                    // mDelegate is null produces no callback at all.
                    return;
                }
                else {
                    // A failed code check is reported through
                    // didPhotoRequest_CheckPrivatePhotoCode with checkResult false and the
                    // server's icon and error texts. It then returns, so didPhotoRequest_Error is
                    // not also called. Every other failed type falls through to
                    // didPhotoRequest_Error.
                    if (connectionType == PhotoRequestType_CheckPrivatePhotoCode) {
                        String errorHeader = jo_resultDict.optString("errorHeader", "");
                        String errorContent = jo_resultDict.optString("errorContent", "");
                        String icon = jo_resultDict.optString("icon", "");
                        if (mDelegate != null) {
                            mDelegate.didPhotoRequest_CheckPrivatePhotoCode(false, "", "", code, icon, errorHeader, errorContent);
                        }
                        return;
                    }
                }
            }
        } catch (JSONException e) {
            // Parse errors are only logged; control then reaches the error callback below with
            // whatever message and data were read so far.
            e.printStackTrace();
        }

        // Reached when resultDict is missing, when the result is not "1", or when parsing threw.
        // All of these are reported as DataReturnZero together with the HTTP response code.
        if(mDelegate!=null)
            mDelegate.didPhotoRequest_Error(this, connectionType, operation_msg, ETConnection.ConnectionErrorType.DataReturnZero, connection.connectionResponseCode, redirectOrShowData, apiKeyIndexPosition, photoPkey);
    }

    /**
     * Transport failures skip all parsing. The delegate gets the localized failure message, the
     * library's error type, an empty PopupOrRedirectData and -1 as the list position, even for
     * AddLike.
     */
    @Override
    public void didConnectionFailed(ETConnection connection, ETConnection.ConnectionErrorType errorType) {
        ETUrlConnection urlConnection = (ETUrlConnection)connection;
        final int connectionType = urlConnection.connectionType;
        String operation_msg = mContext.getResources().getString(R.string.Connection_Fail_Message);
        if(mDelegate!=null) {

            String photoPkey = "";
            if(urlConnection.keyPairValues.contains("photoPkey")) {
                photoPkey = urlConnection.keyPairValues.get("photoPkey").value.toString();
            }

            mDelegate.didPhotoRequest_Error(this, connectionType, operation_msg, errorType, connection.connectionResponseCode, new PopupOrRedirectData(), -1, photoPkey);
        }
    }

    /**
     * Every callback has an empty default except didPhotoRequest_Error, so an implementer must
     * handle errors and overrides only the results it needs.
     */
    public interface Delegate {

        default void didPhotoRequest_GetListFinished(ArrayList<Photo> photoList) {
        }

        default void didPhotoRequest_GetCropDataFinished(String crop_x, String crop_y, String crop_w, String crop_h) {

        }

        default void didPhotoRequest_SetMainPhotoFinished(String message) {
        }

        default void didPhotoRequest_RemoveFinished(String message) {
        }

        default void didPhotoRequest_CropperFinished(String message) {
        }

        default void didPhotoRequest_SetHideOrShowPhotoFinished(String message) {
        }

        default void didPhotoRequest_AddLikeFinished(String message, String photoPkey) {}

        default void didPhotoRequest_GetSingleFinished(String message, Photo photo, ArrayList<Member> arrayList) {

        }

        default void didPhotoRequest_SetPrivateStatusFinished(String photoKey, String message) {

        }

        default void didPhotoRequest_CheckUploadPrivatePhotoRightFinished(boolean isHasRight) {
        }

        /**
         * The request instance is passed back so the delegate can tell which PhotoRequest produced
         * the page.
         */
        default void didPhotoRequest_GetPrivatePhotoListFinished(PhotoRequest request, final ArrayList<Photo> photoList, String firstShowTime, boolean lastPage, String keyList) {
        }

        default void didPhotoRequest_GetPrivatePhotoShareLink(String shareLink) {
        }

        default void didPhotoRequest_CheckPrivatePhotoCode(boolean checkResult, String code, String userPkey, String randomKey, String icon, String header, String content) {
        }

        default void didPhotoRequest_UnlockPrivatePhoto(String photoPkey, String resizePhotoURL) {
        }

        void didPhotoRequest_Error(final PhotoRequest request, final int connectionType, String errorTitle, ETConnection.ConnectionErrorType connectionErrorType, int connectionResponseCode, PopupOrRedirectData redirectOrShowData, final int apiKeyIndexPosition, String photoPkey);
    }
}
