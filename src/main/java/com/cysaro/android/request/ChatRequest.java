/*
 * A client for the chat endpoints. Each public method packs its arguments into a form and posts it
 * with a request-type constant, and the connection layer later calls didConnectionFinished or
 * didConnectionFailed on this object. The reply handler reads the shared fields of resultDict,
 * then switches on the constant stored on the connection to parse the type-specific fields and
 * call the matching Delegate method. Every other path, including a result other than "1" and JSON
 * parse errors, ends in callError, except the right check, which reports both outcomes through its
 * own callback.
 */
package com.cysaro.android.request;

import android.content.Context;

import com.cysaro.android.R;
import com.cysaro.android.content.activity.Quota.PurchaseQuotaPopupData;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.Chat;
import com.cysaro.android.content.module.FreeVip;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.content.module.PhoneCountryCode;
import com.cysaro.android.content.module.StickerCategory;

import et.android.library.connection.ConnectionBase;
import et.android.library.connection.ETConnection;
import et.android.library.connection.ETKeyValuePairList;
import et.android.library.connection.ETUrlConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat listings, conversations, messages, photo and audio uploads.
 * Endpoints (with auth); every reply's "resultDict" has result, message, and may have
 * redirectActionType, showPopUpType, dialog (a PurchaseQuotaPopupData object) and the
 * SMSVerifyInfo keys (countryCodeList, userCountry, content, smsProvider, icon, showHaveCodeBtn):
 * - /api/Chat/MemberListing     form: listType ("3" all, "4" matched, "5" favourite, "7" dating),
 *                               firstShowTime, page, keyList and recordPerPage (the all-member
 *                               list only); reply: memberDatas, randomMemberDatas (Member
 *                               objects), firstShowTime, lastPage, isEmptyMemberList, tipsIcon,
 *                               tipsContent
 * - /api/Chat/Detail            form: randomKey, isGetNew ("true": only newer than lastDate),
 *                               lastDate, fromYesNo; reply: chatDatas (Chat objects), lastPage,
 *                               tips, canUseBlock, showHeartSymbol, showVIPAlert, replyOption1-3,
 *                               showSuperMsg, showStickerIcon, memberData (Member), tutorialMsg,
 *                               showInviteDatingBanner, canSeeReadFlag, showUnlockReadMsgButtonFlag
 * - /api/Chat/PreviousDetail    form: randomKey, firstDate; reply: chatDatas, lastPage
 * - /api/Chat/AddMsg            form: randomKey, message, templateKey, localKey, type ("text",
 *                               "image", "audio", ...), isSuperMsg; reply: showVIPAlert,
 *                               cannotSentExcessMax, pkey
 * - /api/Chat/RemoveConversation form: userKey
 * - /api/Chat/GetUnreadCount    form: listType; reply: totalUnreadCount
 * - /api/Chat/UploadPhoto?rotateDegree=N  multipart: type (the image), localKey; reply: message
 *                               (the uploaded image, sent on as the image message)
 * - /api/Chat/UploadAudio       multipart: oFileName, file; reply: fileMd5, fileLink
 * - /api/Chat/UseSuperMsg       no form fields
 * - /api/Chat/CheckUploadRight  form: randomKey; result "1" right, else no right; reply:
 *                               defaultPlan
 */
public class ChatRequest extends ConnectionBase implements ETConnection.ETConnectionListener {
    /**
     * Request-type tags passed with each post and read back as connectionType to route the reply;
     * they also reach didChatRequest_Error as requestType, so one delegate can tell failed
     * requests apart.
     */
    public static final int ChatRequestType_GetMemberList = 1;
    public static final int ChatRequestType_GetDetailConversation = 2;
    public static final int ChatRequestType_AddMsg = 3;
    public static final int ChatRequestType_RemoveConversation = 4;
    public static final int ChatRequestType_UnreadCount = 5;
    public static final int ChatRequestType_GetPreviousConversation = 6;
    public static final int ChatRequestType_AddPhoto = 8;
    public static final int ChatRequestType_AddAudio = 9;
    public static final int ChatRequestType_UseSuperMsg = 10;
    public static final int ChatRequestType_CheckRight = 11;

    /**
     * Every success callback has an empty default, so a delegate overrides only those for the
     * requests it issues; only the error callback must be implemented.
     */
    public interface Delegate {
        default void didChatRequest_GetMemberListFinished(ChatRequest chatRequest, ArrayList<Member> memberList, ArrayList<Member> randomMemberList, String firstShowTime, boolean isLastPage, String message, boolean isEmptyMemberList, String tipsIcon, String tipsContent) {}
        default void didChatRequest_GetDetailConversationFinished(ArrayList<Chat> chats, boolean isLastPage, String tips, boolean canUseBlock, boolean showHeartSymbol, boolean showVIPAlert, String replyOption1, String replyOption2, String replyOption3, boolean showSuperMsg, boolean showStickerIcon, Map<String, Object> additionalInfo, Member member, String tutorialMsg, boolean showInviteDatingBanner, boolean canSeeReadFlag, boolean showUnlockReadMsgButtonFlag) {}
        default void didChatRequest_GetPreviousConversationFinished(ArrayList<Chat> chats, boolean isLastPage, Map<String, Object> additionalInfo) {}
        default void didChatRequest_AddMsgFinished(boolean isShowVIPAlert, boolean cannotSentExcessMax, String localKey, String messageType, String pkey) {}
        default void didChatRequest_RemoveConversationFinished(String message) {}
        default void didChatRequest_UnreadCountFinished(int totalUnreadCount) {}
        default void didChatRequest_AddPhotoFinished(String message, String localKey) {}
        default void didChatRequest_AddAudioFinished(String fileMd5, String audioFileName, String fileLink) {}
        default void didChatReqeust_UseSuperMsg(ChatRequest chatRequest, String message) {}
        default void didChatRequest_CheckUploadRight(ChatRequest chatRequest, int rightStatus, int redirectActionType, String message, int defaultPlan, ArrayList<PhoneCountryCode> countryCodes, String userCountry, String desc, String smsProvider, String smsIcon, boolean smsShowHaveCodeBtn) {}
        default void didChatRequest_CheckStickerRight(ChatRequest chatRequest, String message, ArrayList<StickerCategory> stickerCategories, boolean isShowCategory, boolean hasStickerRight, FreeVip freeVip) {}

        /**
         * Called for transport failures and for any reply not handled as a success. The SMS
         * arguments are null, empty strings and false when no resultDict was read.
         */
        void didChatRequest_Error(ChatRequest chatRequest, ETConnection connection, int requestType, String message, int redirectActionType, int showPopUpType, ETConnection.ConnectionErrorType connectionErrorType, int connectionResponseCode, ArrayList<PhoneCountryCode> countryCodes, String userCountry, String desc, String smsProvider, Map<String, Object> otherData, String smsIcon, boolean smsShowHaveCodeBtn);
    }

    private Context mContext;
    /**
     * Public and nullable: callers set it after construction and may clear it; every callback site
     * checks for null first.
     */
    public Delegate mDelegate;

    public ChatRequest(Context context) {
        // The context is used only to look up the default failure message string.
        mContext = context;
    }

    public void getChatList(String listType, String firstShowTime, String page) {
        // The listing calls use the no-retry post variant, while the sending and upload calls
        // below use postRequestWithAuth.
        postRequestWithAuthAndNoRetry(AppGlobal.Server_Api + "/api/Chat/MemberListing", getChatListValues(listType, firstShowTime, page), ChatRequestType_GetMemberList);
    }

    /**
     * The same request with two extra fields, added after the three shared ones.
     */
    public void getChatList(String listType, String firstShowTime, String page, String keyList, String recordPerPage) {
        ETKeyValuePairList pairValues = getChatListValues(listType, firstShowTime, page);
        pairValues.add("keyList", keyList);
        pairValues.add("recordPerPage", recordPerPage);
        postRequestWithAuthAndNoRetry(AppGlobal.Server_Api + "/api/Chat/MemberListing", pairValues, ChatRequestType_GetMemberList);
    }

    /**
     * Builds the three fields shared by both listing overloads; the caller may append more before
     * posting.
     */
    private ETKeyValuePairList getChatListValues(String listType, String firstShowTime, String page) {
        ETKeyValuePairList pairValues = new ETKeyValuePairList();
        pairValues.add("listType", listType);
        pairValues.add("firstShowTime", firstShowTime);
        pairValues.add("page", page);
        return pairValues;
    }

    /**
     * isGetNew and fromYesNo are sent as strings exactly as given.
     */
    public void getChatDetailConversation(String randomKey, String isGetNew, String lastDate, String fromYesNo) {
        ETKeyValuePairList pairValues = new ETKeyValuePairList();
        pairValues.add("randomKey", randomKey);
        pairValues.add("isGetNew", isGetNew);
        pairValues.add("lastDate", lastDate);
        pairValues.add("fromYesNo", fromYesNo);
        postRequestWithAuthAndNoRetry(AppGlobal.Server_Api + "/api/Chat/Detail", pairValues, ChatRequestType_GetDetailConversation);
    }

    /**
     * Pages backwards from firstDate; the reply goes through the same chat parsing as the detail
     * call.
     */
    public void getChatPreviousConversation(String randomKey, String firstDate) {
        ETKeyValuePairList pairValues = new ETKeyValuePairList();
        pairValues.add("randomKey", randomKey);
        pairValues.add("firstDate", firstDate);
        postRequestWithAuthAndNoRetry(AppGlobal.Server_Api + "/api/Chat/PreviousDetail", pairValues, ChatRequestType_GetPreviousConversation);
    }

    public void addMsg(String randomKey, String message, String templateKey, String localKey, String type) {
        // Plain messages go out with isSuperMsg false.
        addMsg(randomKey, message, templateKey, localKey, type, false);
    }

    /**
     * localKey and type are read back from the request on both the success and the error path.
     */
    public void addMsg(String randomKey, String message, String templateKey, String localKey, String type, boolean isSuperMsg) {
        ETKeyValuePairList pairValues = new ETKeyValuePairList();
        pairValues.add("randomKey", randomKey);
        pairValues.add("message", message);
        pairValues.add("templateKey", templateKey);
        pairValues.add("localKey", localKey);
        pairValues.add("type", type);
        pairValues.add("isSuperMsg", isSuperMsg);
        postRequestWithAuth(AppGlobal.Server_Api + "/api/Chat/AddMsg", pairValues, ChatRequestType_AddMsg);
    }

    public void removeConversation(String userKey) {
        ETKeyValuePairList pairValues = new ETKeyValuePairList();
        pairValues.add("userKey", userKey);
        postRequestWithAuth(AppGlobal.Server_Api + "/api/Chat/RemoveConversation", pairValues, ChatRequestType_RemoveConversation);
    }

    public void getUnreadCount(String listType) {
        ETKeyValuePairList pairValues = new ETKeyValuePairList();
        pairValues.add("listType", listType);
        postRequestWithAuthAndNoRetry(AppGlobal.Server_Api + "/api/Chat/GetUnreadCount", pairValues, ChatRequestType_UnreadCount);
    }

    /**
     * The photo object is sent under the form key "type", and the rotation travels in the query
     * string, not in the form.
     */
    public void AddPhoto(Object photo, String localKey, int rotateDegree) {
        ETKeyValuePairList pairValues = new ETKeyValuePairList();
        pairValues.add("type", photo);
        pairValues.add("localKey", localKey);
        postRequestWithAuth(AppGlobal.Server_Api + "/api/Chat/UploadPhoto?rotateDegree=" + rotateDegree, pairValues, ChatRequestType_AddPhoto);
    }

    /**
     * oFileName is read back from the sent form on success and returned together with the upload's
     * md5 and link.
     */
    public void AddAudio(String audioFileName, File audioFile) {
        ETKeyValuePairList pairValues = new ETKeyValuePairList();
        pairValues.add("oFileName", audioFileName);
        pairValues.add("file", audioFile);
        postRequestWithAuth(AppGlobal.Server_Api + "/api/Chat/UploadAudio", pairValues, ChatRequestType_AddAudio);
    }

    public void useSuperMsg() {
        // Posts an empty form; only the reply message is passed on.
        postRequestWithAuth(AppGlobal.Server_Api + "/api/Chat/UseSuperMsg", new ETKeyValuePairList(), ChatRequestType_UseSuperMsg);
    }

    public void checkRight(String randomKey) {
        ETKeyValuePairList pairValues = new ETKeyValuePairList();
        pairValues.add("randomKey", randomKey);
        postRequestWithAuth(AppGlobal.Server_Api + "/api/Chat/CheckUploadRight", pairValues, ChatRequestType_CheckRight);
    }

    /**
     * Uses optJSONArray, so a missing or non-array key yields an empty list, while a malformed
     * element still throws JSONException and sends the reply to the error path.
     */
    private ArrayList<Member> getMembers(JSONObject resultDict, String key) throws JSONException {
        ArrayList<Member> memberList = new ArrayList<>();
        JSONArray memberDatas = resultDict.optJSONArray(key);
        if (memberDatas != null) {
            for (int i = 0; i < memberDatas.length(); i++) {
                memberList.add(new Member(memberDatas.getJSONObject(i)));
            }
        }
        return memberList;
    }

    /**
     * Unlike getMembers, a missing chatDatas key throws here, so a success reply without it
     * reaches callError instead of a success callback.
     */
    private ArrayList<Chat> getChats(JSONObject resultDict) throws JSONException {
        ArrayList<Chat> chats = new ArrayList<>();
        JSONArray chatDatas = resultDict.getJSONArray("chatDatas");
        for (int i = 0; i < chatDatas.length(); i++) {
            chats.add(new Chat(chatDatas.getJSONObject(i)));
        }
        return chats;
    }

    /**
     * Reads a field back from the form this connection sent, so callbacks can return client-side
     * values such as localKey. The sending method must have added the key, or this throws.
     */
    private String getSentValue(ETConnection connection, String key) {
        return ((ETUrlConnection) connection).keyPairValues.get(key).value.toString();
    }

    @Override
    public void didConnectionFinished(ETConnection connection, JSONObject object) {
        int connectionType = ((ETUrlConnection) connection).connectionType;
        // Stays the message only when the reply has no resultDict at all.
        String message = mContext.getResources().getString(R.string.Connection_Fail_Message);
        int redirectActionType = 0;
        int showPopUpType = 0;
        // Stays null when there is no resultDict, which makes callError fill the SMS arguments
        // with empty values.
        SMSVerifyInfo smsVerifyInfo = null;
        // Passed to the detail, previous-page and error callbacks; it holds the quota popup data
        // only when a dialog object is present.
        Map<String, Object> otherData = new HashMap<>();

        try {
            if (object.has("resultDict")) {
                JSONObject resultDict = object.getJSONObject("resultDict");
                // A missing result becomes "", which is never treated as success.
                String result = resultDict.optString("result", "");
                // Once a resultDict is found it replaces the default message, with "" if the
                // server sent none.
                message = resultDict.optString("message", "");
                redirectActionType = resultDict.optInt("redirectActionType", 0);
                showPopUpType = resultDict.optInt("showPopUpType", 0);
                // Parsed from every resultDict, whatever the request type, so the right-check and
                // error callbacks can carry it.
                smsVerifyInfo = new SMSVerifyInfo(resultDict);
                if (resultDict.has("dialog")) {
                    otherData.put("EXTRA_PurchaseQuotaPopupData", new PurchaseQuotaPopupData(resultDict.optJSONObject("dialog")));
                }

                // The right check reports "no right" as a status too, never as an error.
                if (connectionType == ChatRequestType_CheckRight) {
                    if (mDelegate != null) {
                        mDelegate.didChatRequest_CheckUploadRight(this, result.equals("1") ? 1 : 0, redirectActionType, message, resultDict.optInt("defaultPlan", 0),
                                smsVerifyInfo.phoneCountryCodeArrayList, smsVerifyInfo.userCountry, smsVerifyInfo.desc, smsVerifyInfo.smsProvider, smsVerifyInfo.iconURL, smsVerifyInfo.showHaveCodeBtn);
                    }
                    return;
                }

                // Every case below returns, so a success never also reaches callError.
                if (result.equals("1")) {
                    // A detached request (DataLoader sets mDelegate to null) drops its results.
                    if (mDelegate == null) {
                        return;
                    }
                    switch (connectionType) {
                        case ChatRequestType_GetMemberList:
                            mDelegate.didChatRequest_GetMemberListFinished(this, getMembers(resultDict, "memberDatas"), getMembers(resultDict, "randomMemberDatas"),
                                    resultDict.optString("firstShowTime", ""), resultDict.optBoolean("lastPage", false), message,
                                    resultDict.optBoolean("isEmptyMemberList", false), resultDict.optString("tipsIcon", ""), resultDict.optString("tipsContent", ""));
                            return;
                        case ChatRequestType_GetDetailConversation: {
                            JSONObject memberData = resultDict.optJSONObject("memberData");
                            // memberData is optional, and the delegate gets null when it is
                            // absent.
                            Member member = memberData != null ? new Member(memberData) : null;
                            mDelegate.didChatRequest_GetDetailConversationFinished(getChats(resultDict), resultDict.optBoolean("lastPage", false),
                                    resultDict.optString("tips", ""), resultDict.optBoolean("canUseBlock", false), resultDict.optBoolean("showHeartSymbol", false),
                                    resultDict.optBoolean("showVIPAlert", false), resultDict.optString("replyOption1", ""), resultDict.optString("replyOption2", ""),
                                    resultDict.optString("replyOption3", ""), resultDict.optBoolean("showSuperMsg", false), resultDict.optBoolean("showStickerIcon", false),
                                    otherData, member, resultDict.optString("tutorialMsg", ""), resultDict.optBoolean("showInviteDatingBanner", false),
                                    resultDict.optBoolean("canSeeReadFlag", false), resultDict.optBoolean("showUnlockReadMsgButtonFlag", false));
                            return;
                        }
                        case ChatRequestType_GetPreviousConversation:
                            mDelegate.didChatRequest_GetPreviousConversationFinished(getChats(resultDict), resultDict.optBoolean("lastPage", false), otherData);
                            return;
                        case ChatRequestType_AddMsg:
                            // localKey and type come from the sent form, not the reply, so the
                            // caller can match the result to its pending local message.
                            mDelegate.didChatRequest_AddMsgFinished(resultDict.optBoolean("showVIPAlert", false), resultDict.optBoolean("cannotSentExcessMax", false),
                                    getSentValue(connection, "localKey"), getSentValue(connection, "type"), resultDict.optString("pkey", ""));
                            return;
                        case ChatRequestType_RemoveConversation:
                            mDelegate.didChatRequest_RemoveConversationFinished(message);
                            return;
                        case ChatRequestType_UnreadCount:
                            mDelegate.didChatRequest_UnreadCountFinished(resultDict.optInt("totalUnreadCount", 0));
                            return;
                        case ChatRequestType_AddPhoto:
                            mDelegate.didChatRequest_AddPhotoFinished(message, getSentValue(connection, "localKey"));
                            return;
                        case ChatRequestType_AddAudio:
                            mDelegate.didChatRequest_AddAudioFinished(resultDict.optString("fileMd5", ""), getSentValue(connection, "oFileName"), resultDict.optString("fileLink", ""));
                            return;
                        case ChatRequestType_UseSuperMsg:
                            mDelegate.didChatReqeust_UseSuperMsg(this, message);
                            return;
                        // A success for a type without a case here is dropped without any
                        // callback.
                        default:
                            return;
                    }
                }
            }
        } catch (JSONException e) {
            // A parse failure falls through to the error call, keeping whatever message and flags
            // were read before it.
            e.printStackTrace();
        }

        // Reached when there is no resultDict, when result is not "1", or after a JSON failure.
        // Example: an AddMsg reply {"resultDict":{"result":"0","message":"x"}} arrives here with
        // message "x" and DataReturnZero.
        callError(connection, message, redirectActionType, showPopUpType, ETConnection.ConnectionErrorType.DataReturnZero, otherData, smsVerifyInfo);
    }

    @Override
    public void didConnectionFailed(ETConnection connection, ETConnection.ConnectionErrorType connectionErrorType) {
        // Transport failures carry no reply data: the default message, zero redirect and popup
        // types, null otherData and no SMS info.
        callError(connection, mContext.getResources().getString(R.string.Connection_Fail_Message), 0, 0, connectionErrorType, null, null);
    }

    private void callError(ETConnection connection, String message, int redirectActionType, int showPopUpType, ETConnection.ConnectionErrorType connectionErrorType, Map<String, Object> otherData, SMSVerifyInfo info) {
        // Without a delegate, both kinds of failure are dropped.
        if (mDelegate == null) {
            return;
        }
        int connectionType = ((ETUrlConnection) connection).connectionType;
        // Without SMS info, the arguments are filled with null, empty strings and false.
        if (info == null) {
            mDelegate.didChatRequest_Error(this, connection, connectionType, message, redirectActionType, showPopUpType, connectionErrorType, connection.connectionResponseCode,
                    null, "", "", "", otherData, "", false);
        } else {
            mDelegate.didChatRequest_Error(this, connection, connectionType, message, redirectActionType, showPopUpType, connectionErrorType, connection.connectionResponseCode,
                    info.phoneCountryCodeArrayList, info.userCountry, info.desc, info.smsProvider, otherData, info.iconURL, info.showHaveCodeBtn);
        }
    }
}
