/*
 * Wraps the yes/no endpoints. Each public method posts one form with its own type constant, and
 * the two connection callbacks route the reply by that type to one of two listeners. mDelegate
 * receives every successful result it has a callback for. mUnreadDelegate gets the unread counts
 * and the errors only when mDelegate is null, and it is the sole receiver of the read-flag result.
 * didConnectionFinished first reads the shared fields (message, redirect and popup types, purchase
 * dialog); then result "1" selects a per-type callback, and anything else falls through to a
 * single error call.
 */
package com.cysaro.android.request;

import android.content.Context;

import com.cysaro.android.R;
import com.cysaro.android.content.activity.Quota.PurchaseQuotaPopupData;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.DatingEvent;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.content.module.UserRight;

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
 * Yes/no (like) clicks, the rights behind them and the matched/like-me counters.
 * Endpoints (with auth); every reply's "resultDict" has result, message, and may have
 * redirectActionType, showPopUpType and dialog (a PurchaseQuotaPopupData object):
 * - /api/YesNo/GetList                 reply: memberDatas (Member objects to like or pass), datingDatas
 *                                      (DatingEvent objects), datingDisplayFrequencyInYesNo, showSearchButton
 * - /api/YesNo/Click                   form: memberPkey, yesNo, fromYesNo (true/false)
 * - /api/YesNo/ClickList               form: memberPkeys, yesNos (comma separated, same order)
 *     both reply: isShowChatPage, showPopUpType, totalUnreadMatchedRecord,
 *     memberDatas (unread matched Member objects), canSendMessageToUnreadUser
 * - /api/YesNo/GetUnreadCount          reply: totalUnreadMatchedCount, likeMeUnreadCount,
 *                                      matchedUnreadCount, totalUnreadCount
 * - /api/YesNo/UnreadMatchedUserList   reply: totalUnreadMatchedRecord, memberDatas,
 *                                      canSendMessageToUnreadUser
 * - /api/YesNo/CheckVoiceRight         reply: the UserRight keys (yesNoRight, uploadAudioRight, ...)
 * - /api/YesNo/UpdateBothLikeReadFlag  form: recordID (e.g. [{'pkey':'a'},{'pkey':'b'}])
 * - /api/YesNo/SaveListingType         form: listingType
 * - /api/YesNo/CheckSearchRight        reply: hasRight (no right is also result "0")
 */
public class YesNoRequest extends ConnectionBase implements ETConnection.ETConnectionListener {
    /**
     * These request types come back as connectionType, and both the success switch and the
     * requestType of the error callbacks use them, so each value must stay distinct.
     */
    public static final int YesNoRequestType_GetList = 1;
    public static final int YesNoRequestType_ClickYesNo = 2;
    public static final int YesNoRequestType_UnreadCount = 3;
    public static final int YesNoRequestType_UnreadMatchedUserList = 4;
    public static final int YesNoRequestType_CheckVoiceRight = 5;
    public static final int YesNoRequestType_ClickYesNoList = 6;
    public static final int YesNoRequestType_UpdateBothLikeReadFlag = 7;
    public static final int YesNoRequestType_SaveListingType = 8;
    public static final int YesNoRequestType_CheckSearchRight = 10;

    /**
     * Only the error callback is required, because unimplemented success callbacks do nothing.
     */
    public interface Delegate {
        default void didYesNoRequest_GetListFinished(YesNoRequest request, ArrayList<Member> memberList, ArrayList<DatingEvent> datingList, int datingDisplayFrequencyInYesNo, String message, boolean showSearchButton) {}
        default void didYesNoRequest_ClickYesNoFinished(boolean isShowChatPage, int showPopUpType, int totalMatchRecord, ArrayList<Member> memberList, boolean canFreeSendMessage, Map<String, Object> otherData) {}
        default void didYesNoRequest_ClickYesNoListFinished(boolean isShowChatPage, int showPopUpType, int totalMatchRecord, ArrayList<Member> memberList, boolean canFreeSendMessage, Map<String, Object> otherData) {}
        default void didYesNoRequest_UnreadCountFinished(int totalMatchedCount, int unreadLikeMeCount, int unreadMatchedCount, int totalUnreadCount) {}
        default void didYesNoRequest_GetUnreadMatchedUserListFinished(int totalUnreadMatchedRecord, ArrayList<Member> memberList, boolean canSendMessageToUnreadUser) {}
        default void didYesNoRequest_CheckVoiceRight(String message, UserRight userRight) {}
        default void didYesNoRequest_CheckYesNoRight(String message, int numAlreadyClickToday, int maxDailyLimitClickForNonVIP, String becomeVIPToUseUnlimitedYesNo, int showPopUpType, Map<String, Object> otherData, int clickyesShowPopUpType) {}
        default void didYesNoRequest_CheckSearchRight(boolean hasRight) {}

        /**
         * otherData can be null, since the failed-connection path passes null. A finished reply
         * always passes a map, which may be empty.
         */
        void didYesNoRequest_Error(YesNoRequest request, int requestType, String message, int redirectActionType, int showPopUpType, ETConnection.ConnectionErrorType connectionErrorType, int connectionResponseCode, Map<String, Object> otherData);
    }

    /**
     * Receives the unread counters and read-flag updates; errors reach it only when mDelegate is
     * null.
     */
    public interface UnreadCountDelegate {
        default void didYesNoRequest_UnreadCountFinished(int totalMatchedCount, int unreadLikeMeCount, int unreadMatchedCount, int totalUnreadCount) {}
        default void didYesNoRequest_UpdateReadFlagFinished(String message) {}

        void didYesNoRequest_Error(YesNoRequest request, int requestType, String message, int redirectActionType, int showPopUpType, ETConnection.ConnectionErrorType connectionErrorType, int connectionResponseCode, Map<String, Object> otherData);
    }

    private Context mContext;
    /**
     * This field is public and set by the caller. While it is null, most successful replies are
     * dropped (see didConnectionFinished).
     */
    public Delegate mDelegate;
    /**
     * This is a secondary listener; UnreadCountDelegate describes when it is called.
     */
    public UnreadCountDelegate mUnreadDelegate;

    public YesNoRequest(Context context) {
        mContext = context;
    }

    /**
     * Sends an empty form, and the reply feeds didYesNoRequest_GetListFinished with members,
     * dating events and display settings.
     */
    public void getList() {
        postRequestWithAuth(AppGlobal.Server_Api + "/api/YesNo/GetList", new ETKeyValuePairList(), YesNoRequestType_GetList);
    }

    /**
     * The reply is parsed by the same branch as ClickYesNoList but is reported to
     * didYesNoRequest_ClickYesNoFinished.
     */
    public void ClickYesNo(Boolean yesNo, String memberPkey, Boolean fromYesNo) {
        ETKeyValuePairList pairValues = new ETKeyValuePairList();
        pairValues.add("memberPkey", memberPkey);
        pairValues.add("yesNo", yesNo);
        pairValues.add("fromYesNo", fromYesNo);
        postRequestWithAuth(AppGlobal.Server_Api + "/api/YesNo/Click", pairValues, YesNoRequestType_ClickYesNo);
    }

    /**
     * Both strings are comma-separated and pair up by position, so the n-th entry of yesNos
     * applies to the n-th entry of memberPkeys. For example, two pkeys need two yesNos.
     */
    public void ClickYesNoList(String yesNos, String memberPkeys) {
        ETKeyValuePairList pairValues = new ETKeyValuePairList();
        pairValues.add("memberPkeys", memberPkeys);
        pairValues.add("yesNos", yesNos);
        postRequestWithAuth(AppGlobal.Server_Api + "/api/YesNo/ClickList", pairValues, YesNoRequestType_ClickYesNoList);
    }

    /**
     * The counts go to mDelegate if it is set, otherwise to mUnreadDelegate.
     */
    public void getUnreadCount() {
        postRequestWithAuth(AppGlobal.Server_Api + "/api/YesNo/GetUnreadCount", new ETKeyValuePairList(), YesNoRequestType_UnreadCount);
    }

    public void getUnreadMatchedUserList() {
        postRequestWithAuth(AppGlobal.Server_Api + "/api/YesNo/UnreadMatchedUserList", new ETKeyValuePairList(), YesNoRequestType_UnreadMatchedUserList);
    }

    public void requestCheckVoiceRight() {
        postRequestWithAuth(AppGlobal.Server_Api + "/api/YesNo/CheckVoiceRight", new ETKeyValuePairList(), YesNoRequestType_CheckVoiceRight);
    }

    /**
     * recordID is passed through as an already-built string, and the success reply reaches only
     * mUnreadDelegate.
     */
    public void updateBothLikeReadFlag(String recordID) {
        ETKeyValuePairList pairValues = new ETKeyValuePairList();
        pairValues.add("recordID", recordID);
        postRequestWithAuth(AppGlobal.Server_Api + "/api/YesNo/UpdateBothLikeReadFlag", pairValues, YesNoRequestType_UpdateBothLikeReadFlag);
    }

    /**
     * A successful reply has no case in the switch, so result "1" produces no callback and only
     * failures are reported.
     */
    public void requestSaveListingType(int listingType) {
        ETKeyValuePairList pairValues = new ETKeyValuePairList();
        pairValues.add("listingType", listingType);
        postRequestWithAuth(AppGlobal.Server_Api + "/api/YesNo/SaveListingType", pairValues, YesNoRequestType_SaveListingType);
    }

    public void requestCheckYesNoSearchRight() {
        postRequestWithAuth(AppGlobal.Server_Api + "/api/YesNo/CheckSearchRight", new ETKeyValuePairList(), YesNoRequestType_CheckSearchRight);
    }

    /**
     * Returns an empty list when memberDatas is missing or is not an array. An element that is not
     * an object throws JSONException, which sends the whole reply to the error callback.
     */
    private ArrayList<Member> getMembers(JSONObject resultDict) throws JSONException {
        ArrayList<Member> memberList = new ArrayList<>();
        JSONArray memberDatas = resultDict.optJSONArray("memberDatas");
        if (memberDatas != null) {
            for (int i = 0; i < memberDatas.length(); i++) {
                memberList.add(new Member(memberDatas.getJSONObject(i)));
            }
        }
        return memberList;
    }

    @Override
    public void didConnectionFinished(ETConnection connection, JSONObject object) {
        // Assumes every connection handled here is an ETUrlConnection, and relies on
        // connectionType holding the constant this request posted with.
        int connectionType = ((ETUrlConnection) connection).connectionType;
        // These defaults apply when the reply lacks the fields: the local failure text, 0 for both
        // the redirect and popup types, and an empty otherData.
        String message = mContext.getResources().getString(R.string.Connection_Fail_Message);
        int redirectActionType = 0;
        int showPopUpType = 0;
        Map<String, Object> otherData = new HashMap<>();

        try {
            if (object.has("resultDict")) {
                JSONObject resultDict = object.getJSONObject("resultDict");
                String result = resultDict.optString("result", "");
                message = resultDict.optString("message", "");
                // These are read before the result check, so error callbacks also receive the
                // server's redirect and popup types.
                redirectActionType = resultDict.optInt("redirectActionType", 0);
                showPopUpType = resultDict.optInt("showPopUpType", 0);
                // The quota popup data is attached on success and on error alike. It reaches
                // listeners only through the two click callbacks and the error callback.
                if (resultDict.has("dialog")) {
                    otherData.put("EXTRA_PurchaseQuotaPopupData", new PurchaseQuotaPopupData(resultDict.optJSONObject("dialog")));
                }

                if (result.equals("1")) {
                    // The unread counters and the read flag also serve mUnreadDelegate; every
                    // other result is dropped once DataLoader has detached mDelegate.
                    if (mDelegate == null && connectionType != YesNoRequestType_UnreadCount && connectionType != YesNoRequestType_UpdateBothLikeReadFlag) {
                        return;
                    }
                    switch (connectionType) {
                        case YesNoRequestType_GetList: {
                            // datingDatas is optional, and the null check in the loop condition
                            // gives an empty list when it is absent.
                            ArrayList<DatingEvent> datingList = new ArrayList<>();
                            JSONArray datingDatas = resultDict.optJSONArray("datingDatas");
                            for (int i = 0; datingDatas != null && i < datingDatas.length(); i++) {
                                datingList.add(new DatingEvent(datingDatas.getJSONObject(i)));
                            }
                            // getMembers runs before the callback, so a malformed member aborts
                            // this success call and produces the error call instead.
                            mDelegate.didYesNoRequest_GetListFinished(this, getMembers(resultDict), datingList, resultDict.optInt("datingDisplayFrequencyInYesNo", 0), message, resultDict.optBoolean("showSearchButton", false));
                            return;
                        }
                        case YesNoRequestType_ClickYesNo:
                        case YesNoRequestType_ClickYesNoList: {
                            boolean isShowChatPage = resultDict.optBoolean("isShowChatPage", false);
                            // Both click replies report the unread matched total as
                            // totalMatchRecord.
                            int totalMatchRecord = resultDict.optInt("totalUnreadMatchedRecord", 0);
                            boolean canFreeSendMessage = resultDict.optBoolean("canSendMessageToUnreadUser", false);
                            // The parsed values are the same for both click types; only the
                            // callback chosen differs.
                            if (connectionType == YesNoRequestType_ClickYesNo) {
                                mDelegate.didYesNoRequest_ClickYesNoFinished(isShowChatPage, showPopUpType, totalMatchRecord, getMembers(resultDict), canFreeSendMessage, otherData);
                            } else {
                                mDelegate.didYesNoRequest_ClickYesNoListFinished(isShowChatPage, showPopUpType, totalMatchRecord, getMembers(resultDict), canFreeSendMessage, otherData);
                            }
                            return;
                        }
                        case YesNoRequestType_UnreadCount: {
                            int totalMatchedCount = resultDict.optInt("totalUnreadMatchedCount", 0);
                            int unreadLikeMeCount = resultDict.optInt("likeMeUnreadCount", 0);
                            int unreadMatchedCount = resultDict.optInt("matchedUnreadCount", 0);
                            int totalUnreadCount = resultDict.optInt("totalUnreadCount", 0);
                            // Only one delegate gets the counts; mDelegate comes first.
                            if (mDelegate != null) {
                                mDelegate.didYesNoRequest_UnreadCountFinished(totalMatchedCount, unreadLikeMeCount, unreadMatchedCount, totalUnreadCount);
                            } else if (mUnreadDelegate != null) {
                                mUnreadDelegate.didYesNoRequest_UnreadCountFinished(totalMatchedCount, unreadLikeMeCount, unreadMatchedCount, totalUnreadCount);
                            }
                            return;
                        }
                        case YesNoRequestType_UnreadMatchedUserList:
                            // mDelegate cannot be null here because of the early return above, and
                            // the same holds for the voice-right and search-right cases.
                            mDelegate.didYesNoRequest_GetUnreadMatchedUserListFinished(resultDict.optInt("totalUnreadMatchedRecord", 0), getMembers(resultDict), resultDict.optBoolean("canSendMessageToUnreadUser", false));
                            return;
                        case YesNoRequestType_CheckVoiceRight:
                            mDelegate.didYesNoRequest_CheckVoiceRight(message, new UserRight(resultDict));
                            return;
                        // This result goes only to mUnreadDelegate, because mDelegate has no
                        // read-flag callback.
                        case YesNoRequestType_UpdateBothLikeReadFlag:
                            if (mUnreadDelegate != null) {
                                mUnreadDelegate.didYesNoRequest_UpdateReadFlagFinished(message);
                            }
                            return;
                        case YesNoRequestType_CheckSearchRight:
                            // A missing hasRight defaults to true. A denied right can also arrive
                            // as result "0", and then it goes to the error callback instead.
                            mDelegate.didYesNoRequest_CheckSearchRight(resultDict.optBoolean("hasRight", true));
                            return;
                        // SaveListingType and any unknown type end here with no callback.
                        default:
                            return;
                    }
                }
            }
        } catch (JSONException e) {
            // A JSON error falls through to the error call with whatever message, redirect type
            // and popup type were read before it.
            e.printStackTrace();
        }

        // For example, {"resultDict":{"result":"0","message":"m","showPopUpType":2}} reports
        // message "m", showPopUpType 2 and DataReturnZero to mDelegate, or to mUnreadDelegate when
        // mDelegate is null.
        if (mDelegate != null) {
            mDelegate.didYesNoRequest_Error(this, connectionType, message, redirectActionType, showPopUpType, ETConnection.ConnectionErrorType.DataReturnZero, connection.connectionResponseCode, otherData);
        } else if (mUnreadDelegate != null) {
            mUnreadDelegate.didYesNoRequest_Error(this, connectionType, message, redirectActionType, showPopUpType, ETConnection.ConnectionErrorType.DataReturnZero, connection.connectionResponseCode, otherData);
        }
    }

    @Override
    public void didConnectionFailed(ETConnection connection, ETConnection.ConnectionErrorType connectionErrorType) {
        int connectionType = ((ETUrlConnection) connection).connectionType;
        // Transport failures carry 0 for the redirect and popup types and a null otherData.
        String message = mContext.getResources().getString(R.string.Connection_Fail_Message);
        if (mDelegate != null) {
            mDelegate.didYesNoRequest_Error(this, connectionType, message, 0, 0, connectionErrorType, connection.connectionResponseCode, null);
        } else if (mUnreadDelegate != null) {
            mUnreadDelegate.didYesNoRequest_Error(this, connectionType, message, 0, 0, connectionErrorType, connection.connectionResponseCode, null);
        }
    }
}
