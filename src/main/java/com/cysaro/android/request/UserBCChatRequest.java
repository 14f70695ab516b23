/*
 * Wraps the UserBCChat server endpoints: each public method builds a parameter list and posts it
 * with authorization, tagged with one of the request-type constants. The two listener callbacks
 * read that tag back from the connection's connectionType to decide which reply to parse and which
 * callback to fire. Successful replies go to Delegate, except the has-right check, which answers
 * only through CheckHasRightDelegate. A reply without result "1", a JSON parse error or a
 * transport failure goes to an error callback, preferring Delegate when both delegates are set.
 * The delegates are read only when a reply arrives, so they must be assigned before then.
 */
package com.cysaro.android.request;

import android.content.Context;

import com.cysaro.android.R;
import com.cysaro.android.content.activity.Quota.PurchaseQuotaPopupData;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.UserBCChat;

import et.android.library.connection.ConnectionBase;
import et.android.library.connection.ETConnection;
import et.android.library.connection.ETKeyValuePairList;
import et.android.library.connection.ETUrlConnection;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserBCChatRequest extends ConnectionBase implements ETConnection.ETConnectionListener{

    /**
     * Request tags are passed to postRequestWithAuth and compared with connectionType in the
     * callbacks, so each value must stay distinct within this class.
     */
    public static final int UserBCChatRequestType_Get             = 1;
    public static final int UserBCChatRequestType_FillContentPopUp = 2;
    public static final int UserBCChatRequestType_Update          = 3;
    public static final int UserBCChatRequestType_GetTemplates = 4;
    public static final int UserBCChatRequestType_CheckHasRight = 5;
    public static final int UserBCChatRequestType_SendNoRecordBCMsg = 6;

    /**
     * Used only to load the localized fallback failure message in both callbacks.
     */
    private Context                 mContext            = null;
    /**
     * Receives every success except the has-right check, and takes all error reports whenever it
     * is non-null.
     */
    public Delegate                 mDelegate           = null;
    /**
     * Receives the has-right result, but receives errors only while mDelegate is null.
     */
    public CheckHasRightDelegate    mCheckHasRightDelegate = null;

    public UserBCChatRequest(Context context) {
        mContext = context;
    }

    /**
     * Every success callback has an empty default, so an implementer must write only the error
     * callback and the results it cares about.
     */
    public interface Delegate {

        default void didUserBCChatRequest_UpdateDetailFinished(String message){}
        default void didUserBCChatRequest_FillContentPopUpFinished(final UserBCChat userBCChat, boolean notShowSelectMessage, boolean isShowContentPopUp){}
        default void didUserBCChatRequest_GetSettingFinished(final UserBCChat userBCChat){}
        default void didUserBCChatRequest_GetTemplatesFinished(final UserBCChat.Templates templates){
        }
        default void didUserBCChatRequest_SendNoRecordBCMsgFinished(String message){
        }

        /**
         * showPopupMap is empty unless the reply carried a "dialog" object, and it is null on
         * transport failure, as is smsVerifyInfo.
         */
        void didUserBCChatRequest_Error(UserBCChatRequest userBCChatRequest, int requestType, String errorMessage, int redirectActionType, int showPopUpType, ETConnection.ConnectionErrorType connectionErrorType, int connectionResponseCode, Map<String, Object> showPopupMap, SMSVerifyInfo smsVerifyInfo);
    }

    public interface CheckHasRightDelegate {

        void didUserBCChatRequest_CheckHasRightFinished(boolean hasRight);

        void didUserBCChatRequest_Error(final UserBCChatRequest userBCChatRequest, int requestType, String errorMessage, ETConnection.ConnectionErrorType connectionErrorType, int connectionResponseCode, SMSVerifyInfo smsVerifyInfo);
    }


    /**
     * Both overloads post to the same endpoint under the same tag; this one also sends the
     * template key and the two usage flags, while the shorter one sends only message and
     * randomKey.
     */
    public void sendNoRecordBCMsg(String message,String Key,String randomKeys,boolean UsedByYesNo,boolean UsedByUserBCChat){
        ETKeyValuePairList parame = new ETKeyValuePairList();
        parame.add("message",message);
        parame.add("TemplateKey",Key);
        parame.add("randomKey",randomKeys);
        parame.add("UsedByYesNo",UsedByYesNo);
        parame.add("UsedByUserBCChat",UsedByUserBCChat);

        String url = AppGlobal.Server_Api + "/api/UserBCChat/SendNoRecordBCMsg";
        postRequestWithAuth(url, parame, UserBCChatRequestType_SendNoRecordBCMsg);
    }
    public void sendNoRecordBCMsg(String message,String randomKeys){
        ETKeyValuePairList parame = new ETKeyValuePairList();
        parame.add("message",message);
        parame.add("randomKey",randomKeys);

        String url = AppGlobal.Server_Api + "/api/UserBCChat/SendNoRecordBCMsg";
        postRequestWithAuth(url, parame, UserBCChatRequestType_SendNoRecordBCMsg);
    }


    /**
     * Posts an empty parameter list; the answer arrives through CheckHasRightDelegate as the
     * reply's hasRight flag, which is false when absent.
     */
    public void checkHasRight() {
        ETKeyValuePairList parame = new ETKeyValuePairList();

        String url = AppGlobal.Server_Api + "/api/UserBCChat/CheckHasRight";
        postRequestWithAuth(url, parame, UserBCChatRequestType_CheckHasRight);
    }

    /**
     * Shares reply parsing with fillContentPopUp but reports through the GetSetting callback
     * without the popup flags.
     */
    public void getSetting() {
        ETKeyValuePairList parame = new ETKeyValuePairList();

        String url = AppGlobal.Server_Api + "/api/UserBCChat/Get";
        postRequestWithAuth(url, parame, UserBCChatRequestType_Get);
    }

    public void getTemplates() {
        ETKeyValuePairList parame = new ETKeyValuePairList();

        String url = AppGlobal.Server_Api + "/api/UserBCChat/GetTemplates";
        postRequestWithAuth(url, parame, UserBCChatRequestType_GetTemplates);
    }


    /**
     * comeFrom is passed through unchanged; the reply is parsed like getSetting's but also yields
     * the two popup flags.
     */
    public void fillContentPopUp(String comeFrom) {
        ETKeyValuePairList parame = new ETKeyValuePairList();
        parame.add("comeFrom",comeFrom);
        String url = AppGlobal.Server_Api + "/api/UserBCChat/FillContentPopUp";
        postRequestWithAuth(url, parame, UserBCChatRequestType_FillContentPopUp);
    }

    /**
     * Sends exactly one of TemplateKey or Message: a usable template key wins, otherwise a usable
     * message, otherwise an empty TemplateKey. A value is unusable when null, empty or the text
     * "null" in any case, so templateKey "NULL" with message "Hi" sends Message "Hi".
     */
    public void updateDetail(String comeFrom,String message,String templateKey,boolean usedByYesNo,boolean usedByUserBCChat,boolean isShowSelectTemplate) {
        ETKeyValuePairList parame = new ETKeyValuePairList();
        if (templateKey != null && !templateKey.isEmpty() && !templateKey.toLowerCase().equals("null")) {
            parame.add("TemplateKey",templateKey);
        } else {
            if (message != null && !message.isEmpty() && !message.toLowerCase().equals("null")) {
                parame.add("Message",message);
            } else {
                parame.add("TemplateKey","");
            }
        }
        parame.add("UsedByYesNo",usedByYesNo);
        parame.add("UsedByUserBCChat",usedByUserBCChat);

        String url = AppGlobal.Server_Api + "/api/UserBCChat/Edit";
        postRequestWithAuth(url, parame, UserBCChatRequestType_Update);
    }

    // region - ETConnection.ETConnectionListener
    @Override
    public void didConnectionFinished(ETConnection connection, JSONObject resultDict) {
        int connectionType = ((ETUrlConnection)connection).connectionType;
        // The fallback message is kept only when the reply lacks a resultDict object; once that
        // object is present, the server message replaces it, even with an empty string.
        String message = mContext.getResources().getString(R.string.Connection_Fail_Message);

        int redirectActionType = 0;
        int showPopUpType = 0;
        SMSVerifyInfo smsVerifyInfo = null;

        // This map reaches only the error callback, so a dialog on a successful reply is dropped.
        Map<String, Object> map = new HashMap<>();
        try {
            // A reply without this key skips straight to the error callback with the fallback
            // message.
            if(resultDict.has("resultDict")){
                resultDict = resultDict.getJSONObject("resultDict");
                String result = resultDict.optString("result", "");
                message = resultDict.optString("message", "");
                redirectActionType = resultDict.optInt("redirectActionType", 0);
                showPopUpType = resultDict.optInt("showPopUpType", 0);
                // Built from every unwrapped reply, success or not, so error callbacks also
                // receive it.
                smsVerifyInfo = new SMSVerifyInfo(resultDict);
                if (resultDict.has("dialog")) {
                    PurchaseQuotaPopupData purchaseQuotaPopupData = new PurchaseQuotaPopupData(resultDict.optJSONObject("dialog"));
                    map.put("EXTRA_PurchaseQuotaPopupData", purchaseQuotaPopupData);
                    map.put("EXTRA_RedirectActionType", 0);
                    map.put("EXTRA_ShowPopupType", 14);
                }

                // Only the string "1" counts as success; every type, including unknown ones,
                // returns afterwards, so none of them also reaches the error callback.
                if (result.equals("1")) {
                    switch (connectionType) {
                        case UserBCChatRequestType_Get:
                        case UserBCChatRequestType_FillContentPopUp: {
                            UserBCChat     userBCChat     = null;
                            // A missing or non-object userBCChatData is logged, and the callback
                            // still fires with a null UserBCChat.
                            try {
                                JSONObject userBCChatDataObject = resultDict.getJSONObject("userBCChatData");
                                userBCChat = new UserBCChat(userBCChatDataObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            if(connectionType == UserBCChatRequestType_FillContentPopUp) {
                                // Both flags fall back to false when their keys are missing.
                                boolean notShowSelectMessage = resultDict.has("notShowSelectMessage") ? resultDict.optBoolean("notShowSelectMessage",false) : false;
                                boolean isShowContentPopUp = resultDict.has("showFillContentPopUp") ? resultDict.optBoolean("showFillContentPopUp", false) : false;
                                mDelegate.didUserBCChatRequest_FillContentPopUpFinished(userBCChat, notShowSelectMessage, isShowContentPopUp);
                            } else {
                                mDelegate.didUserBCChatRequest_GetSettingFinished(userBCChat);
                            }
                            break;
                        }
                        case UserBCChatRequestType_GetTemplates:{
                            UserBCChat.Templates templates;
                            UserBCChat userBCChat = new UserBCChat();
                            // templates is null when templateDatas is absent; a templateDatas that
                            // is not an array throws and ends in the error callback instead.
                            if(resultDict.has("templateDatas"))
                            {
                                JSONArray jsonTemplates = resultDict.getJSONArray("templateDatas");
                                templates = new UserBCChat.Templates(jsonTemplates);
                            }
                            else
                            {
                                templates = null;
                            }
                            mDelegate.didUserBCChatRequest_GetTemplatesFinished(templates);
                            break;
                        }
                        case UserBCChatRequestType_Update:
                            // Update and SendNoRecordBCMsg pass on only the server's message text.
                            mDelegate.didUserBCChatRequest_UpdateDetailFinished(message);
                            break;
                        case UserBCChatRequestType_CheckHasRight:
                            // This branch uses only CheckHasRightDelegate; with it unset, the
                            // successful reply is dropped silently.
                            if (mCheckHasRightDelegate != null){
                                mCheckHasRightDelegate.didUserBCChatRequest_CheckHasRightFinished(resultDict.optBoolean("hasRight",false));
                            }
                            break;
                        case UserBCChatRequestType_SendNoRecordBCMsg:
                            mDelegate.didUserBCChatRequest_SendNoRecordBCMsgFinished(message);
                            break;
                        default:
                            break;
                    }
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Error routing prefers mDelegate, so when both delegates are set even a has-right failure
        // goes to Delegate; DataReturnZero marks a reply that arrived but did not succeed.
        if (mDelegate != null) {
            mDelegate.didUserBCChatRequest_Error(this, connectionType, message, redirectActionType, showPopUpType, ETConnection.ConnectionErrorType.DataReturnZero, connection.connectionResponseCode, map, smsVerifyInfo);
        } else if(mCheckHasRightDelegate != null) {
            mCheckHasRightDelegate.didUserBCChatRequest_Error(this, connectionType, message, ETConnection.ConnectionErrorType.DataReturnZero, connection.connectionResponseCode, smsVerifyInfo);
        }
    }

    @Override
    public void didConnectionFailed(ETConnection connection, ETConnection.ConnectionErrorType connectionErrorType) {
        int connectionType = ((ETUrlConnection)connection).connectionType;
        // Transport failures carry no parsed data, so the redirect and popup types are 0 and the
        // map and SMS info are null.
        String message = mContext.getResources().getString(R.string.Connection_Fail_Message);
        if (mDelegate != null) {
            mDelegate.didUserBCChatRequest_Error(this, connectionType, message, 0, 0, connectionErrorType, connection.connectionResponseCode, null, null);
        }else if(mCheckHasRightDelegate != null){
            mCheckHasRightDelegate.didUserBCChatRequest_Error(this, connectionType, message, connectionErrorType, connection.connectionResponseCode, null);
        }
    }
    // endregion - ETConnection.ETConnectionListener
}
