/*
 * Builds authenticated POST requests for dating events and turns their JSON replies into delegate
 * callbacks. Each request method fills an ETKeyValuePairList, appends a path to
 * AppGlobal.Server_Api and tags the call with one of the kRequestType constants. That tag comes
 * back as connectionType on the finished or failed ETUrlConnection, and the form values sent come
 * back as keyPairValues. didConnectionFinished parses the "resultDict" object and switches on the
 * tag to pick the matching Delegate method, or reports an error when the result is not "1" or
 * parsing throws. didConnectionFailed reports transport failures through the same error callback,
 * and does nothing when mDelegate is null.
 */
package com.cysaro.android.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.cysaro.android.R;
import com.cysaro.android.content.MyApplication;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.DatingEvent;
import com.cysaro.android.content.module.PhoneCountryCode;
import com.cysaro.android.content.module.PopupOrRedirectData;

import et.android.library.connection.ConnectionBase;
import et.android.library.connection.ETConnection;
import et.android.library.connection.ETKeyValuePairList;
import et.android.library.connection.ETUrlConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own connection listener, so the callbacks below receive the responses to the posts
 * made by the request methods.
 */
public class DatingEventRequest extends ConnectionBase implements ETConnection.ETConnectionListener {


    /**
     * Request tags passed to postRequestWithAuth and read back as connection.connectionType; each
     * value must stay distinct, because the response switch relies on them to tell replies apart.
     */
    public static final int kRequestType_GetCreateOption = 1;
    public static final int kRequestType_CreateDatingEvent = 2;
    public static final int kRequestType_JoinEvent = 3;
    public static final int kRequestType_GetDatingEventDetail = 4;
    public static final int kRequestType_DeleteDatingEvent = 5;
    public static final int kRequestType_EditDatingEvent = 6;
    public static final int kRequestType_GetAllEventListing = 7;
    public static final int kRequestType_GetSelfEventListing = 8;
    public static final int kRequestType_BeforeJoinEvent = 9;
    public static final int kRequestType_GetTemplateMsg = 10;
    public static final int kRequestType_EditTemplateMsg = 11;
    public static final int kRequestType_DatingClickNo = 12;
    public static final int kRequestType_CheckHasRight = 13;
    public static final int kRequestType_CheckViewDatingRight = 14;
    public static final int kRequestType_DatingInvite = 15;
    public static final int kRequestType_DatingReply = 16;
    public static final int kRequestType_AddPhoto = 17;


    /**
     * Values for the actionType argument of requestGetDatingEventList: all events or only joined
     * ones.
     */
    public static final String kDatingEvent_ActionType_All = "0";
    public static final String kDatingEvent_ActionType_Joined = "1";

    /**
     * Values for the action argument of requestGetCreateOption, sent to the server as the "action"
     * field.
     */
    public static final String kGetDatingTypeListAction_Invite = "invite";
    public static final String kGetDatingTypeListAction_Create = "create";
    public static final String kGetDatingTypeListAction_Edit = "edit";

    /**
     * Receiver of every result; set by the caller before a request completes, since both
     * connection callbacks drop the response when this is null.
     */
    public Delegate mDelegate;
    private Context mContext;


    /**
     * Every method has an empty default body, so an implementer overrides only the results it
     * needs and the rest are ignored.
     */
    public interface Delegate {

        default void didGetAllEventListing(DatingEventRequest datingEventRequest, HashMap<String, Object> resultDict) {

        }

        default void didGetSelfEventListing(DatingEventRequest datingEventRequest, HashMap<String, Object> resultDict) {

        }

        /**
         * resultDict here comes from DatingEvent.getListTypeResult on the whole reply; the other
         * arguments are top-level reply fields with empty-string or true defaults.
         */
        default void didGetCreateOption(DatingEventRequest datingEventRequest, HashMap<String, Object> resultDict,
                                        String limitOfPhotoUpload,
                                        String description,
                                        JSONArray datingImageList,
                                        String descApprovalStatus,
                                        boolean systemInvite ) {

        }

        default void didCreateDatingEvent(DatingEventRequest datingEventRequest, String datingPkey) {

        }

        default void didJoinDatingEvent(DatingEventRequest datingEventRequest, String datingPkey, boolean exceedMaxJoinDatingChance) {

        }

        default void didBeforeJoinEvent(DatingEventRequest datingEventRequest, String datingPkey, boolean exceedMaxJoinDatingChance,
                                        DatingEvent.DatingBeforeJoinInfo datingBeforeJoinInfo) {

        }

        default void didGetTemplateMsg(DatingEventRequest datingEventRequest, DatingEvent.DatingTemplateMsgInfo datingTemplateMsgInfo) {

        }

        default void didDeleteDatingEvent(DatingEventRequest datingEventRequest, String datingPkey) {

        }

        default void didEditDatingEvent(DatingEventRequest datingEventRequest) {

        }

        default void didEditTemplateMsg(DatingEventRequest datingEventRequest, String templateMsg) {

        }

        default void didDatingClickNo(DatingEventRequest datingEventRequest, String datingPkey, boolean exceedMaxJoinDatingChance) {

        }

        /**
         * Unlike the other callbacks this one gets no request reference, only the server's
         * "hasRight" flag, false when absent.
         */
        default void didCheckHasRightFinished(boolean hasRight) {

        }

        default void didDatingUploadPhoto(DatingEventRequest datingEventRequest, int resultStatus, String message, int approvalStatus, String datingImagePKey, String sequence) {
        }

        default void didRequestDatingInvite(DatingEventRequest datingEventRequest, String resultStatus, String message, int showPopUpType, int redirectType, PopupOrRedirectData popupOrRedirectData) {
        }

        default void didCheckViewDatingRight(DatingEventRequest datingEventRequest, boolean hasRight, String message, int redirectType, String viewAllDating, String useSearch) {
        }

        default void didDatingReply(DatingEventRequest datingEventRequest, String message, int pair, int redirectType, int showPopupType, ArrayList<PhoneCountryCode> mCountryCodeList, String userCountry, String dialogMessage, String smsProvider, boolean showHaveCodeBtn) {
        }

        /**
         * Short error form with no dating key; position is the reply's apiKeyIndexPosition for
         * reply requests and -1 otherwise.
         */
        default void didDatingEventError(DatingEventRequest datingEventRequest, int connectionType, String errorMessage, ETConnection.ConnectionErrorType errorType, int connectionResponseCode, PopupOrRedirectData data, int pair
        ) {

        }

        /**
         * Long error form used when a dating key is known; by default it forwards to the short
         * form, dropping datingPkey and exceedMaxJoinDatingChance, so a delegate that overrides
         * only the short form still sees every error.
         */
        default void didDatingEventError(DatingEventRequest datingEventRequest, int connectionType, String errorMessage, ETConnection.ConnectionErrorType errorType, int connectionResponseCode, PopupOrRedirectData data, String datingPkey, boolean exceedMaxJoinDatingChance, int pair) {
            didDatingEventError(datingEventRequest, connectionType, errorMessage, errorType, connectionResponseCode, data, pair);
        }


    }


    public DatingEventRequest(Context context) {
        mContext = context;

    }

    /**
     * Sends firstShowTime, page and actionType first, then every entry of searchPara; searchPara
     * must not be null because it is iterated directly. The reply is routed to
     * didGetAllEventListing.
     */
    public void requestGetDatingEventList(String isFirstLoad, String pageNum, String actionType, Map<String, String> searchPara) {

        ETKeyValuePairList pairList = new ETKeyValuePairList();
        pairList.add("firstShowTime", isFirstLoad);
        pairList.add("page", pageNum);
        pairList.add("actionType", actionType);
        for (Map.Entry<String, String> entry : searchPara.entrySet()) {
            pairList.add(entry.getKey(), entry.getValue());
        }

        String url = AppGlobal.Server_Api + "/api/Dating/Listing";
        postRequestWithAuth(url, pairList, kRequestType_GetAllEventListing);
    }

    /**
     * Same paging fields as the full listing but without actionType or search filters; the reply
     * goes to didGetSelfEventListing.
     */
    public void requestGetOwnDating(String isFirstLoad, String pageNum) {
        ETKeyValuePairList pairList = new ETKeyValuePairList();
        pairList.add("firstShowTime", isFirstLoad);
        pairList.add("page", pageNum);
        String url = AppGlobal.Server_Api + "/api/Dating/GetMyDating";
        postRequestWithAuth(url, pairList, kRequestType_GetSelfEventListing);
    }

    /**
     * action is normally one of the kGetDatingTypeListAction values; the reply goes to
     * didGetCreateOption.
     */
    public void requestGetCreateOption(String action) {
        ETKeyValuePairList pairList = new ETKeyValuePairList();
        pairList.add("action", action);

        String url = AppGlobal.Server_Api + "/api/Dating/GetDatingTypeList";
        postRequestWithAuth(url, pairList, kRequestType_GetCreateOption);
    }

    /*
	- Param:
	- location
	- eventID
	- time
	- isInvite(bool)
	- description
	 */
    public void requestCreateDatingEvent(DatingEvent.DatingEventCreateInfo eventCreateInfo, boolean isInvite, String desc, String mDatingImagePkey, boolean systemInvite) {

        // isInvite and systemInvite are added as boolean values here, whereas the edit request
        // encodes its flags as "1"/"0" strings.
        ETKeyValuePairList pairList = new ETKeyValuePairList();
        pairList.add("location", eventCreateInfo.locationID);
        pairList.add("eventID", eventCreateInfo.eventID);
        pairList.add("time", eventCreateInfo.timeID);
        pairList.add("isInvite", isInvite);
        pairList.add("systemInvite", systemInvite);
        pairList.add("description", desc);
        // An empty image key is left out of the form entirely; the key must not be null, as
        // length() is called on it.
        if(mDatingImagePkey.length() > 0 ) {
            pairList.add("datingImagePkey", mDatingImagePkey);
        }

        // The new event's key comes from the server reply, since no datingPkey is sent with this
        // request.
        String url = AppGlobal.Server_Api + "/api/Dating/Create";
        postRequestWithAuth(url, pairList, kRequestType_CreateDatingEvent);
    }

	/*
	- Param:
	- datingPkey (datingPkey)
        - toUser (User Pkey)
     */

    public void requestJoinDatingEvent(String datingPkey, String touser, String templateKey, String message, String randomKey) {

        // datingPkey is added under that exact name so the response handler can read it back from
        // keyPairValues and pass it to didJoinDatingEvent or the error callback.
        ETKeyValuePairList pairList = new ETKeyValuePairList();
        pairList.add("datingPkey", datingPkey);
        pairList.add("toUser", touser);
        pairList.add("TemplateKey", templateKey);
        pairList.add("Message", message);
        pairList.add("RandomKey", randomKey);


        String url = AppGlobal.Server_Api + "/api/Dating/Join";
        postRequestWithAuth(url, pairList, kRequestType_JoinEvent);
    }


    /**
     * The key is sent as "datingPkey", which lets didDeleteDatingEvent report which event was
     * removed.
     */
    public void requestDeleteDatingEvent(String key) {

        ETKeyValuePairList pairList = new ETKeyValuePairList();
        pairList.add("datingPkey", key);

        String url = AppGlobal.Server_Api + "/api/Dating/Delete";
        postRequestWithAuth(url, pairList, kRequestType_DeleteDatingEvent);
    }

    public void requestEditDatingEvent(DatingEvent.DatingEventCreateInfo eventCreateInfo, String mDescription, String mCreateDatingImageCode, boolean mContactMethod) {

        ETKeyValuePairList pairList = new ETKeyValuePairList();
        //datingPkey, location, eventID, time, description
        pairList.add("datingPkey", eventCreateInfo.datingPkey);
        pairList.add("location", eventCreateInfo.locationID);
        pairList.add("eventID", eventCreateInfo.eventID);
        pairList.add("time", eventCreateInfo.timeID);
        pairList.add("description", mDescription);
        // As in create, an empty image key is omitted and a null one is not allowed.
        if(mCreateDatingImageCode.length() > 0 ) {
            pairList.add("datingImagePkey", mCreateDatingImageCode);
        }

        // Both flags are sent as the strings "1" or "0"; mContactMethod fills the systemInvite
        // field.
        pairList.add("PrivateDating", eventCreateInfo.privateDating ? "1" : "0");
        pairList.add("systemInvite", mContactMethod ? "1" : "0");

        String url = AppGlobal.Server_Api + "/api/Dating/Edit";
        postRequestWithAuth(url, pairList, kRequestType_EditDatingEvent);
    }

    /**
     * A check made before joining; the reply is wrapped in a DatingBeforeJoinInfo together with
     * the sent datingPkey.
     */
    public void requestBeforeJoinEvent(String datingPkey, String touser) {

        ETKeyValuePairList pairList = new ETKeyValuePairList();
        pairList.add("datingPkey", datingPkey);
        pairList.add("toUser", touser);

        String url = AppGlobal.Server_Api + "/api/Dating/BeforeJoin";
        postRequestWithAuth(url, pairList, kRequestType_BeforeJoinEvent);
    }


    /**
     * Sends an empty form; only the auth added by postRequestWithAuth and the URL identify the
     * request.
     */
    public void requestGetTemplateMsg() {

        ETKeyValuePairList pairList = new ETKeyValuePairList();


        String url = AppGlobal.Server_Api + "/api/Dating/GetTemplateMsg";
        postRequestWithAuth(url, pairList, kRequestType_GetTemplateMsg);
    }

    /**
     * On success the delegate receives the server's message, not the msg sent here.
     */
    public void requestEditTemplateMsg(String key, String msg) {

        ETKeyValuePairList pairList = new ETKeyValuePairList();
        pairList.add("TemplateKey", key);
        pairList.add("Message", msg);


        String url = AppGlobal.Server_Api + "/api/Dating/EditTemplateMsg";
        postRequestWithAuth(url, pairList, kRequestType_EditTemplateMsg);
    }

    /**
     * The reply reports the sent datingPkey and the server's exceedMaxJoinDatingChance flag.
     */
    public void requestDatingClickNo(String datingPkey) {
        ETKeyValuePairList pairList = new ETKeyValuePairList();
        pairList.add("datingPkey", datingPkey);
        String url = AppGlobal.Server_Api + "/api/Dating/ClickNo";
        postRequestWithAuth(url, pairList, kRequestType_DatingClickNo);
    }

    /**
     * The reply's "hasRight" boolean goes to didCheckHasRightFinished on success; a non-"1" result
     * goes to the error callback instead.
     */
    public void checkHasRight() {

        ETKeyValuePairList pairList = new ETKeyValuePairList();

        String url = AppGlobal.Server_Api + "/api/Dating/CheckHasRight";
        postRequestWithAuth(url, pairList, kRequestType_CheckHasRight);

    }

    /**
     * Its reply is handled before the success check, so the delegate gets didCheckViewDatingRight
     * for both outcomes.
     */
    public void requestCheckViewDatingRight() {
        ETKeyValuePairList pairList = new ETKeyValuePairList();
        String url = AppGlobal.Server_Api + "/api/Dating/CheckViewDatingRight";
        postRequestWithAuth(url, pairList, kRequestType_CheckViewDatingRight);
    }

    public void requestDatingInvite(String userPkey, String randomKey) {
        // Convenience overload that sends no dating key.
        requestDatingInvite(userPkey, randomKey, null);
    }

    /**
     * datingPkey is added only when it is neither null nor empty; userPkey and randomKey are
     * always sent and are copied into the PopupOrRedirectData given to the delegate.
     */
    public void requestDatingInvite(String userPkey, String randomKey, String datingPkey) {
        ETKeyValuePairList pairList = new ETKeyValuePairList();
        pairList.add("userPkey", userPkey);
        pairList.add("randomKey", randomKey);
        if (!TextUtils.isEmpty(datingPkey)) {
            pairList.add("datingPkey", datingPkey);
        }
        String url = AppGlobal.Server_Api + "/api/Dating/Invite";
        postRequestWithAuth(url, pairList, kRequestType_DatingInvite);
    }

    /**
     * rotate travels in the query string while sequence and the file go in the form; sequence is
     * added as an int, which didConnectionFailed checks for before echoing it back.
     */
    public void requestDatingUploadPhoto(Object uploadfile,int rotate,int sequence  ) {
        ETKeyValuePairList pairList = new ETKeyValuePairList();
        pairList.add("sequence", sequence);

        pairList.add("uploadfile", uploadfile);
        String url = AppGlobal.Server_Api + "/api/Dating/UploadPhotoWithDegree?rotateDegree=" + rotate + "&isPrivate=";
        postRequestWithAuth(url, pairList, kRequestType_AddPhoto);

    }

    /**
     * apiKeyIndexPosition is sent so the response handler can read mSelectPosition back and pass
     * it as the pair position to the delegate.
     */
    public void requestDatingReply(int position, String userPkey, int mSelectPosition) {
        ETKeyValuePairList pairList = new ETKeyValuePairList();
        pairList.add("Answer", position);
        // Strips every "_option" marker from the key, e.g. "abc_option" is sent as "abc".
        if (userPkey.contains("_option")) {
            userPkey = userPkey.replace("_option", "");

        }
        pairList.add("ReplyPkey", userPkey);
        pairList.add("apiKeyIndexPosition", mSelectPosition);
        String url = AppGlobal.Server_Api + "/api/Dating/Reply";
        postRequestWithAuth(url, pairList, kRequestType_DatingReply);
    }

    /**
     * Image responses are not used by these requests and are ignored.
     */
    @Override
    public void didConnectionFinished(ETConnection arg, Bitmap result) {

    }

    /**
     * Turns a JSON reply into exactly one delegate call chosen by the request tag, or into an
     * error call when the result is not "1" or any exception is thrown.
     */
    @Override
    public void didConnectionFinished(ETConnection arg, JSONObject result) {
        if (mDelegate == null) {
            return;
        }
        // The cast assumes every connection reaching this listener is an ETUrlConnection, which is
        // what postRequestWithAuth produces here.
        ETUrlConnection connection = (ETUrlConnection) arg;
        String datingPkey = null;
        // Uses the datingPkey sent with the request; requests that sent none report "0", so
        // datingPkey is never null after this step.
        if (connection.keyPairValues != null && connection.keyPairValues.get("datingPkey") != null) {
            datingPkey = (String) connection.keyPairValues.get("datingPkey").value;
        } else {
            datingPkey = "0";
        }
        int requestType = connection.connectionType;

        // Declared before the try so the catch block can still report whatever message, data, flag
        // and position were parsed before the failure.
        ArrayList<PhoneCountryCode> countryList = new ArrayList<>();
        PopupOrRedirectData data = null;
        boolean exceedMaxJoinDatingChance = false;
        String message = "";
        int position = -1;

        try {
            // A reply without a "resultDict" object throws here and is reported through the catch
            // block with an empty message and null data.
            JSONObject resultJson = result.getJSONObject("resultDict");
            String resultStatus = resultJson.optString("result", "");
            message = resultJson.optString("message", "");
            int redirectActionType = 0, showPopUpType = 0;
            String limitOfPhotoUpload = resultJson.optString("limitOfPhotoUpload", "");
            String datingDesc = resultJson.optString("description", "");
            String datingDescApprovalStatus = resultJson.optString("approvalStatus", "");
            // systemInvite defaults to true when absent, unlike the other booleans here.
            boolean systemInvite = resultJson.optBoolean("systemInvite", true);
            JSONArray datingImageList = resultJson.optJSONArray("datingImageList");
            redirectActionType = resultJson.optInt("redirectActionType", 0);
            showPopUpType = resultJson.optInt("showPopUpType", 0);
            // approvalStatus is read twice: as a string for the create-option callback and as an
            // int, which defaults to 0.
            int approvalStatus = resultJson.optInt("approvalStatus", 0);
            exceedMaxJoinDatingChance = resultJson.optBoolean("exceedMaxJoinDatingChance", false);

            // data is built from the whole resultDict object and feeds the invite callback and
            // every error callback.
            data = PopupOrRedirectData.getHelperData(resultJson);
            int payComeFrom = resultJson.optInt("source", -1);
            // optInt returns the -1 default both when "source" is missing and when it is literally
            // -1, and both cases take the fixed value below.
            if (payComeFrom == -1) {
                data.paymentComeFrom = 10;//special for no source flag
            } else {
                data.paymentComeFrom = payComeFrom;
            }
            // Filled only by the two listing cases; other cases pass parsed objects or single
            // fields instead.
            HashMap<String, Object> resultDict = new HashMap<String, Object>();
            // Country codes are parsed for every reply but only passed on by the reply case; a
            // missing list leaves countryList empty.
            JSONArray countryCodeList = resultJson.optJSONArray("countryCodeList");
            if (countryCodeList != null) {

                for (int i = 0; i < countryCodeList.length(); i++) {
                    JSONObject code = countryCodeList.getJSONObject(i);
                    countryList.add(new PhoneCountryCode(code));
                }
            }
            String userCountry = resultJson.optString("userCountry", "");
            String dialogMessage = resultJson.optString("content", "");
            String smsProvider = resultJson.optString("smsProvider", "");
            boolean showHaveCodeBtn = resultJson.optBoolean("showHaveCodeBtn", false);
            // Handled before the result check: hasRight is true only when result equals "1"
            // ignoring case, and viewAllDating and useSearch stay null when absent.
            if (requestType == kRequestType_CheckViewDatingRight) {
                String viewAllDating = resultJson.optString("viewAllDating", null);
                String useSearch = resultJson.optString("useSearch", null);
                mDelegate.didCheckViewDatingRight(this, resultStatus.equalsIgnoreCase("1"),
                        message, redirectActionType, viewAllDating, useSearch
                );
                return;
            }

            // Recovers the index sent as apiKeyIndexPosition; the int cast relies on
            // requestDatingReply having added it as an int, and position stays -1 if it is
            // missing.
            if (requestType == kRequestType_DatingReply) {
                position = -1;
                if (connection.keyPairValues.get("apiKeyIndexPosition") != null) {
                    position = (int) connection.keyPairValues.get("apiKeyIndexPosition").value;
                }
            }
            // Only a result of "1", ignoring case, counts as success; a missing result becomes ""
            // and falls to the error branch.
            if (resultStatus.equalsIgnoreCase("1")) {

                switch (requestType) {
                    // Copies paging and display fields with defaults, e.g. lastPage true and total
                    // 0 when absent, so the delegate can read the map without null checks for
                    // these keys.
                    case kRequestType_GetAllEventListing:
                        resultDict.put("firstShowTime", resultJson.optString("firstShowTime", ""));
                        resultDict.put("lastPage", resultJson.optBoolean("lastPage", true));
                        resultDict.put("isEmptyMemberList", resultJson.optBoolean("isEmptyMemberList", false));
                        resultDict.put("message", resultJson.optString("message", ""));
                        resultDict.put("total", resultJson.optInt("total", 0));
                        resultDict.put("emptyMsg", resultJson.optString("emptyMsg", ""));
                        resultDict.put("showBtn", resultJson.optBoolean("showBtn", true));
                        resultDict.put("restrictedView", resultJson.optBoolean("restrictedView", false));

                        // datingData is put only when the key exists, so the delegate must handle
                        // its absence in the map.
                        if (resultJson.has("datingData")) {
                            resultDict.put("datingData", DatingEvent.getList(resultJson.optJSONArray("datingData")));
                        }
                        mDelegate.didGetAllEventListing(this, resultDict);
                        break;
                    case kRequestType_GetSelfEventListing:
                        resultDict.put("firstShowTime", resultJson.optString("firstShowTime", ""));
                        resultDict.put("lastPage", resultJson.optBoolean("lastPage", true));
                        resultDict.put("isEmptyMemberList", resultJson.optBoolean("isEmptyMemberList", false));
                        resultDict.put("message", resultJson.optString("message", ""));
                        resultDict.put("total", resultJson.optInt("total", 0));


                        if (resultJson.has("datingData")) {
                            resultDict.put("datingData", DatingEvent.getList(resultJson.optJSONArray("datingData")));
                        }
                        // description is parsed with the same list helper as datingData and is
                        // added only when present.
                        if (resultJson.has("description")) {
                            resultDict.put("description", DatingEvent.getList(resultJson.optJSONArray("description")));
                        }
                        mDelegate.didGetSelfEventListing(this, resultDict);
                        break;
                    case kRequestType_GetCreateOption:

                        mDelegate.didGetCreateOption(
                                this,
                                DatingEvent.getListTypeResult(resultJson),
                                limitOfPhotoUpload, datingDesc, datingImageList, datingDescApprovalStatus, systemInvite
                        );

                        break;
                    case kRequestType_CreateDatingEvent:
                        // optString without a default yields "" when the server sends no
                        // datingPkey.
                        mDelegate.didCreateDatingEvent(this, resultJson.optString("datingPkey"));
                        break;
                    case kRequestType_JoinEvent:
                        // Reports the key sent with the join request, not one from the reply.
                        mDelegate.didJoinDatingEvent(this, datingPkey, exceedMaxJoinDatingChance);
                        break;
                    case kRequestType_DeleteDatingEvent:
                        mDelegate.didDeleteDatingEvent(this, datingPkey);
                        break;
                    case kRequestType_EditDatingEvent:
                        mDelegate.didEditDatingEvent(this);
                        break;
                    case kRequestType_BeforeJoinEvent:

                        mDelegate.didBeforeJoinEvent(
                                this, datingPkey, exceedMaxJoinDatingChance, new DatingEvent.DatingBeforeJoinInfo(resultJson)
                        );
                        break;
                    case kRequestType_GetTemplateMsg:
                        mDelegate.didGetTemplateMsg(this, new DatingEvent.DatingTemplateMsgInfo(resultJson));
                        break;
                    case kRequestType_EditTemplateMsg:

                        mDelegate.didEditTemplateMsg(this, message);
                        break;
                    case kRequestType_DatingClickNo:
                        mDelegate.didDatingClickNo(this, datingPkey, exceedMaxJoinDatingChance);
                        break;
                    case kRequestType_CheckHasRight:
                        mDelegate.didCheckHasRightFinished(
                                resultJson.optBoolean("hasRight", false)
                        );
                        break;
                    case kRequestType_DatingInvite:
                        // Echoes the invited user's key and random key from the sent form into
                        // data, so the delegate knows whom the invite concerned.
                        String uploadfile = ((ETUrlConnection) arg).keyPairValues.get("userPkey").value.toString();
                        String sequence = ((ETUrlConnection) arg).keyPairValues.get("randomKey").value.toString();
                        data.userPkey = uploadfile;
                        data.userRandomKey = sequence;
                        mDelegate.didRequestDatingInvite(this, resultStatus, message, showPopUpType, redirectActionType, data);
                        break;
                    case kRequestType_DatingReply:
                        mDelegate.didDatingReply(this, message, position, redirectActionType, showPopUpType, countryList,
                                userCountry, dialogMessage, smsProvider, showHaveCodeBtn
                        );
                        break;
                    // Photo replies reach this case only when the outer result is "1"; other
                    // outcomes go to the error callback without didDatingUploadPhoto.
                    case kRequestType_AddPhoto:
                        // Echoes the sequence sent with the upload, or "" if it was not in the
                        // form, so the caller can match the reply to its slot.
                        String sequence2 = ((ETUrlConnection) arg).keyPairValues.get("sequence") != null ? ((ETUrlConnection) arg).keyPairValues.get("sequence").value.toString() : "";
                        String datingImagePkey = "";
                        int resultStatus2 = 0;
                        int approvalStatus2 = 0;
                        // getString throws on a missing field, so a reply lacking result, message
                        // or datingImagePkey leaves resultStatus2 at 0 and is reported as a failed
                        // upload; approvalStatus defaults to 1 here.
                        try {
                            approvalStatus2 = resultJson.optInt("approvalStatus", 1);
                            String photoResult = resultJson.getString("result");
                            message = resultJson.getString("message");
                            datingImagePkey = resultJson.getString("datingImagePkey");
                            resultStatus2 = photoResult.equals("1") ? 1 : 0;
                        } catch (JSONException e) {
                            // missing fields leave the upload reported as failed
                        }
                        mDelegate.didDatingUploadPhoto(this, resultStatus2, message, approvalStatus2, datingImagePkey, sequence2
                        );
                        break;
                    default:
                        break;
                }
            } else {

                // Copies the sent userPkey and randomKey into data when the request carried them,
                // then reports the error with the dating key and the parsed join-chance flag.
                if (datingPkey != null) {
                    if (connection.keyPairValues.get("userPkey") != null) {
                        data.userPkey = connection.keyPairValues.get("userPkey").value.toString();
                    }
                    if (connection.keyPairValues.get("userPkey") != null) {
                        data.userRandomKey = connection.keyPairValues.get("randomKey").value.toString();
                    }
                    mDelegate.didDatingEventError(this, requestType, message, ETConnection.ConnectionErrorType.DataReturnZero, connection.connectionResponseCode, data, datingPkey, exceedMaxJoinDatingChance, position);
                } else {

                    mDelegate.didDatingEventError(this, requestType, message, ETConnection.ConnectionErrorType.DataReturnZero, connection.connectionResponseCode, data, position);
                }
            }
        } catch (Exception e) {
            // data is null if the exception came before getHelperData ran, so the copies into it
            // are guarded; message holds the server text only if it was parsed before the failure.
            if (datingPkey != null) {
                if (data != null && connection.keyPairValues.get("userPkey") != null) {
                    data.userPkey = connection.keyPairValues.get("userPkey").value.toString();
                }
                if (data != null && connection.keyPairValues.get("userPkey") != null) {
                    data.userRandomKey = connection.keyPairValues.get("randomKey").value.toString();
                }
                mDelegate.didDatingEventError(this, requestType, message, ETConnection.ConnectionErrorType.DataReturnZero,
                        connection.connectionResponseCode, data, datingPkey, exceedMaxJoinDatingChance, position
                );
            } else {
                mDelegate.didDatingEventError(this, requestType, message, ETConnection.ConnectionErrorType.DataReturnZero,
                        connection.connectionResponseCode, data, position
                );
            }
        }
    }

    /**
     * Transport failures carry no reply, so the message comes from a string resource and data is
     * null, the join-chance flag false and the position -1.
     */
    @Override
    public void didConnectionFailed(ETConnection arg, ETConnection.ConnectionErrorType connectionErrorType) {
        if (mDelegate == null) {
            return;
        }
        String datingPkey = null;
        ETUrlConnection connection = (ETUrlConnection) arg;
        // Unlike the finished callback, keyPairValues is used here without a null check and
        // datingPkey stays null when no key was sent, which selects the short error form.
        if (connection.keyPairValues.get("datingPkey") != null) {
            datingPkey = (String) connection.keyPairValues.get("datingPkey").value;
        }
        String sequence = null;
        // The sequence is echoed only when it was added as an Integer, as requestDatingUploadPhoto
        // does; otherwise "" is used.
        if (connection.keyPairValues.get("sequence") != null
                && connection.keyPairValues.get("sequence").value instanceof Integer) {
            sequence = String.valueOf(connection.keyPairValues.get("sequence").value);
        } else {
            sequence = "";
        }
        int requestType = connection.connectionType;
        // A failed upload gets both a failed didDatingUploadPhoto with status 0 and the general
        // error callback below, so the delegate can reset the photo slot.
        if (requestType == kRequestType_AddPhoto) {
            mDelegate.didDatingUploadPhoto(this, 0, "", 0, "", sequence);
        }
        String message = MyApplication.getApplication().getResources().getString(R.string.Connection_Fail_Message);
        if (datingPkey != null) {

            mDelegate.didDatingEventError(this, requestType, message, connectionErrorType,
                    connection.connectionResponseCode, null, datingPkey, false, -1
            );
        } else {
            mDelegate.didDatingEventError(this, requestType, message, connectionErrorType,
                    connection.connectionResponseCode, null, -1
            );
        }
    }
}
