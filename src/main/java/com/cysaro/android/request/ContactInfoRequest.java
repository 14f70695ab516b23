/*
 * Wraps the contact-info server API. Each public method builds a key-value list, posts it with
 * authorization to one endpoint under AppGlobal.Server_Api, and tags the call with one of the
 * request-type constants. The reply arrives later in didConnectionFinished or didConnectionFailed,
 * which read that tag back as connectionType and pick the matching Delegate callback. Request and
 * reply share only the connection object: extra pairs such as apiKeyIndexPosition,
 * apiKeyContactType and Answer are added when posting and looked up again by the same names in the
 * callbacks. A reply whose result is not "1", or that cannot be parsed, goes to
 * didContactInfoRequest_Error.
 */
package com.cysaro.android.request;

import android.content.Context;
import android.util.Log;

import com.cysaro.android.R;
import com.cysaro.android.content.ViewModule.SearchMember;
import com.cysaro.android.content.activity.Quota.PurchaseQuotaPopupData;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.content.module.PhoneCountryCode;

import et.android.library.connection.ConnectionBase;
import et.android.library.connection.ETConnection;
import et.android.library.connection.ETKeyValuePair;
import et.android.library.connection.ETKeyValuePairList;
import et.android.library.connection.ETUrlConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactInfoRequest extends ConnectionBase implements ETConnection.ETConnectionListener  {

    /**
     * Every callback has an empty default body, so an implementer overrides only the outcomes it
     * handles and the rest are silently ignored.
     */
    public interface Delegate{
        default void didContactInfoRequest_UpdateFinished(String message){};
        default void didContactInfoRequest_GetFinished(Member member){};
        default void didContactInfoRequest_GetListFinished(ContactInfoRequest request, final ArrayList<Member> memberList, String message, String firstShowTime, boolean isLastPage, String tips, boolean showSearchButton){};
        default void didContactInfoRequest_ReplyFinished(String message, String contactType, int modifyIndexPosition, int redirectActionType, int showPopUpType,
                                                         ArrayList<PhoneCountryCode> listPhoneCountryCode,
                                                         String userCountry, String userDisplayPhone,
                                                         String smsProvider, PurchaseQuotaPopupData purchaseQuotaPopupData, String icon){};
        default void didContactInfoRequest_AskForContactFinishe(String message, String contactType, int modifyIndexPosition, int redirectActionType, int showPopUpType,
                                                                ArrayList<PhoneCountryCode> listPhoneCountryCode,
                                                                String userCountry, String userDisplayPhone,
                                                                String smsProvider, PurchaseQuotaPopupData purchaseQuotaPopupData, String icon) {};
        default void didContactInfoRequest_Error(ContactInfoRequest request, int requestType, String message, ETConnection.ConnectionErrorType connectionErrorType, int errorCode,
                                                 int redirectActionType, int showPopUpType, String contactType,
                                                 int modifyIndexPosition, int optionClicked,
                                                 String countryCode, boolean canEditCountryCode,
                                                 ArrayList<PhoneCountryCode> listCountryCode, String userCountry,
                                                 String userDisplayPhone, String smsProvider, Map<String, Object> extraData, String icon) {};

    }

    /**
     * Must be set before a successful reply arrives: the success branches call it without a null
     * check, while both error paths check it.
     */
    public Delegate mDelegate;
    /**
     * Used to load the fallback failure message and, in getList, to read the stored search
     * criteria.
     */
    private Context mContext;

    /**
     * These tags are passed to postRequestWithAuth, come back as connectionType to choose the
     * callback, and are reported to the error callback as requestType.
     */
    public static final int ContactInfoRequestType_Update = 1;
    public static final int ContactInfoRequestType_Get = 2;
    public static final int ContactInfoRequestType_List = 3;
    public static final int ContactInfoRequestType_AskForContact = 4;
    public static final int ContactInfoRequestType_Reply = 5;

    public ContactInfoRequest(Context context) {
        mContext = context;
    }

    /**
     * All seven fields are posted on every call, under the server's key names, which differ from
     * some parameter names (wechat goes as weChat, ins as instagram); success yields
     * didContactInfoRequest_UpdateFinished with the server message.
     */
    public void UpdateContactInfo(String facebook, String whatsApp, String wechat, String line, String ins, String countryCode, String  phone) {

        ETKeyValuePairList keyValuePairList = new ETKeyValuePairList();

        keyValuePairList.add("facebook", facebook);
        keyValuePairList.add("whatsApp", whatsApp);
        keyValuePairList.add("weChat", wechat);
        keyValuePairList.add("line", line);
        keyValuePairList.add("instagram", ins);

        keyValuePairList.add("countryCode", countryCode);
        keyValuePairList.add("phone", phone);

        this.postRequestWithAuth(AppGlobal.Server_Api + "/api/ContactInfo/Edit", keyValuePairList, ContactInfoRequestType_Update);

    }

    /**
     * Posts an empty list; on success the contactData object of the reply is wrapped in a single
     * Member.
     */
    public void GetContactInfo() {

        ETKeyValuePairList keyValuePairList = new ETKeyValuePairList();

        this.postRequestWithAuth(AppGlobal.Server_Api + "/api/ContactInfo/Get", keyValuePairList, ContactInfoRequestType_Get);
    }

    /**
     * The paging values are passed through as given. When search is true the stored search
     * criteria are appended after them and the whole list is logged under the tag Search.
     */
    public void getList(String firstShowTime, String pageIndex, boolean search) {

        ETKeyValuePairList keyValuePairList = new ETKeyValuePairList();
        keyValuePairList.add("firstShowTime", firstShowTime);
        keyValuePairList.add("page", pageIndex);
        if(search){
            keyValuePairList.addAll(SearchMember.getSharedSearchCriteria(mContext));
            Log.d("Search", "Contact List Search :" + keyValuePairList.toJSONString());
        }

        this.postRequestWithAuth(AppGlobal.Server_Api + "/api/ContactInfo/Listing", keyValuePairList, ContactInfoRequestType_List);
    }

    /**
     * contactType is posted twice: as type for the server and as apiKeyContactType, which together
     * with apiKeyIndexPosition is read back in the callbacks and handed to the delegate so it can
     * locate the affected row.
     */
    public void requestContact(String contactType, String userPkey, int modifyIndexPosition) {

        ETKeyValuePairList keyValuePairList = new ETKeyValuePairList();
        keyValuePairList.add("randomKey", userPkey);
        keyValuePairList.add("type", contactType);
        keyValuePairList.add("apiKeyIndexPosition", modifyIndexPosition);
        keyValuePairList.add("apiKeyContactType", contactType);

        this.postRequestWithAuth(AppGlobal.Server_Api + "/api/ContactInfo/RequestContact", keyValuePairList, ContactInfoRequestType_AskForContact);

    }

    /**
     * answer is posted as Answer and, if the call ends in an error, is reported back to the
     * delegate as optionClicked.
     */
    public void replyContact(int answer, String replyUserPkey, String contactInfo, String countryCode,String contactType, int modifyIndexPosition) {

        ETKeyValuePairList keyValuePairList = new ETKeyValuePairList();
        keyValuePairList.add("Answer", answer);
        // String.replace removes every "_option" occurrence, e.g. "abc_option" is sent as "abc"; a
        // null replyUserPkey throws NullPointerException here before anything is posted.
        keyValuePairList.add("ReplyPkey", replyUserPkey.replace("_option", ""));
        keyValuePairList.add("contactInfo", contactInfo);
        keyValuePairList.add("CountryCode", countryCode);

        keyValuePairList.add("apiKeyIndexPosition", modifyIndexPosition);
        keyValuePairList.add("apiKeyContactType", contactType);

        this.postRequestWithAuth(AppGlobal.Server_Api + "/api/ContactInfo/ReplyContact", keyValuePairList, ContactInfoRequestType_Reply);
    }

    ////// Implement ETConnection
    @Override
    public void didConnectionFinished(ETConnection httpConnection, JSONObject jsonObject) {

        // The cast assumes every connection this listener receives is an ETUrlConnection; the tag
        // set when posting chooses the branch below.
        int connectionType = ((ETUrlConnection)httpConnection).connectionType;
        // Kept as the message when the body has no resultDict; once resultDict is present the
        // server message replaces it, even when empty.
        String message = mContext.getResources().getString(R.string.Connection_Fail_Message);

        // These defaults reach the error callback unchanged when the reply lacks the matching
        // fields or parsing stops early.
        ArrayList<PhoneCountryCode> listPhoneCountryCode = new ArrayList<>();
        String userCountry = "";
        boolean canEditCountryCode = false;
        String userDisplayPhone = "";
        String smsProvider = "";

        PurchaseQuotaPopupData purchaseQuotaPopupData = null;
        String icon = "";
        String countryCode = "";
        int showPopUpType = 0;
        int redirectActionType = 0;
        Map<String, Object> extraData = new HashMap<>();

        // Recovers request-side values from the posted pairs; -1 and 0 mark pairs that were not
        // posted. The casts assume the values were added as String and int, as requestContact and
        // replyContact do.
        ETKeyValuePair keyPair = ((ETUrlConnection) httpConnection).keyPairValues.get("apiKeyContactType");
        String modifyContactType = "";
        if(keyPair != null){
            modifyContactType = (String)keyPair.value;
        }
        keyPair = ((ETUrlConnection) httpConnection).keyPairValues.get("apiKeyIndexPosition");
        int modifyIndexPosition = -1;
        if(keyPair != null){
            modifyIndexPosition = (int)keyPair.value;
        }
        keyPair = ((ETUrlConnection) httpConnection).keyPairValues.get("Answer");
        int optionClicked = 0;
        if(keyPair != null){
            optionClicked =(int)keyPair.value;
        }

        try {
            if (jsonObject.has("resultDict")) {
                JSONObject resultJson = jsonObject.getJSONObject("resultDict");

                String result = resultJson.optString("result", "");
                message = resultJson.optString("message", "");
                purchaseQuotaPopupData = null;

                showPopUpType = resultJson.optInt("showPopUpType", 0);
                redirectActionType = resultJson.optInt("redirectActionType", 0);

                countryCode = resultJson.optString("countryCode", "");
                canEditCountryCode = resultJson.optBoolean("canEditCountryCode", false);


                // A malformed entry throws JSONException, which jumps to the error callback
                // carrying the entries parsed so far.
                JSONArray listCountryCodeJsonArray = resultJson.optJSONArray("countryCodeList");
                if (listCountryCodeJsonArray != null) {
                    for (int i = 0; i < listCountryCodeJsonArray.length(); i++) {
                        JSONObject countryCodeJson = listCountryCodeJsonArray.getJSONObject(i);
                        listPhoneCountryCode.add(new PhoneCountryCode(countryCodeJson));
                    }
                }

                userCountry = resultJson.optString("userCountry", "");
                // The reply's content field is passed on as userDisplayPhone.
                userDisplayPhone = resultJson.optString("content", "");
                smsProvider = resultJson.optString("smsProvider", "");
                icon = resultJson.optString("icon", "");

                // When a dialog is present its popup data is handed to the success callbacks
                // directly and also stored in extraData under EXTRA_PurchaseQuotaPopupData, which
                // is how it reaches the error callback.
                if(resultJson.has("dialog")){
                    purchaseQuotaPopupData = new PurchaseQuotaPopupData(resultJson.optJSONObject("dialog"));
                    extraData.put("EXTRA_PurchaseQuotaPopupData", purchaseQuotaPopupData);
                }

                // Only the exact string "1" counts as success; a missing result defaults to ""
                // and, like any other value, falls through to the error callback.
                if (result.equals("1")) {

                    if (connectionType == ContactInfoRequestType_Update) {

                        this.mDelegate.didContactInfoRequest_UpdateFinished(message);

                    } else if (connectionType == ContactInfoRequestType_Get) {
                        // If contactData is absent, optJSONObject returns null and the Member is
                        // built from null.
                        JSONObject item = resultJson.optJSONObject("contactData");
                        Member member = new Member(item);

                        this.mDelegate.didContactInfoRequest_GetFinished(member);

                    } else if (connectionType == ContactInfoRequestType_List) {
                        // getJSONArray throws when memberDatas is missing, sending the call to the
                        // error path instead of delivering an empty list.
                        JSONArray array = resultJson.getJSONArray("memberDatas");
                        String firstShowTime = resultJson.optString("firstShowTime", "");
                        boolean isLastPage = resultJson.optBoolean("lastPage", false);
                        String tips = resultJson.optString("tips", "");
                        boolean showSearchButton = resultJson.optBoolean("showSearchButton", false);

                        ArrayList<Member> memberList = new ArrayList<>();

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject item = array.getJSONObject(i);
                            Member member = new Member(item);

                            // Entries without a name are dropped, so the delivered list can be
                            // shorter than the array, e.g. three entries with one nameless yields
                            // two members.
                            if (member.mName != null) {
                                memberList.add(member);
                            }
                        }

                        this.mDelegate.didContactInfoRequest_GetListFinished(this, memberList, message, firstShowTime, isLastPage, tips, showSearchButton);

                    } else if (connectionType == ContactInfoRequestType_AskForContact) {
                        {
                            // Same lookup as modifyContactType and modifyIndexPosition above, with
                            // the same "" and -1 defaults for absent pairs.
                            String requestContactType = "";
                            int requestContactIndexPosition = -1;
                            requestContactType = ((ETUrlConnection) httpConnection).keyPairValues.get("apiKeyContactType") != null
                                    ? (String)((ETUrlConnection) httpConnection).keyPairValues.get("apiKeyContactType").value : "";
                            requestContactIndexPosition = ((ETUrlConnection) httpConnection).keyPairValues.get("apiKeyIndexPosition") != null
                                    ? (int)((ETUrlConnection) httpConnection).keyPairValues.get("apiKeyIndexPosition").value : -1;

                            this.mDelegate.didContactInfoRequest_AskForContactFinishe(message, requestContactType, requestContactIndexPosition, redirectActionType, showPopUpType,
                                    listPhoneCountryCode,
                                    userCountry, userDisplayPhone,
                                    smsProvider, purchaseQuotaPopupData, icon);
                        }
                    } else if (connectionType == ContactInfoRequestType_Reply) {
                        String replyContactType = "";
                        int replyContactIndexPosition = -1;
                        replyContactType = ((ETUrlConnection) httpConnection).keyPairValues.get("apiKeyContactType") != null
                                ? (String)((ETUrlConnection) httpConnection).keyPairValues.get("apiKeyContactType").value : "";
                        replyContactIndexPosition = ((ETUrlConnection) httpConnection).keyPairValues.get("apiKeyIndexPosition") != null
                                ? (int)((ETUrlConnection) httpConnection).keyPairValues.get("apiKeyIndexPosition").value : -1;

                        this.mDelegate.didContactInfoRequest_ReplyFinished(message, replyContactType, replyContactIndexPosition, redirectActionType, showPopUpType,
                                listPhoneCountryCode,
                                userCountry, userDisplayPhone,
                                smsProvider, purchaseQuotaPopupData, icon);
                    }

                    // Skips the error callback. An unknown connectionType also reaches here and
                    // then gets no callback at all.
                    return;
                }
            }

        } catch (JSONException e) {
            // A parse failure is only logged; control falls through to the error callback with the
            // values gathered before the exception.
            e.printStackTrace();
        }

        // Reached when resultDict is missing, result is not "1", or parsing threw; the error type
        // is always DataReturnZero and errorCode is the connection's response code.
        if (mDelegate != null) {
            this.mDelegate.didContactInfoRequest_Error(this, connectionType, message, ETConnection.ConnectionErrorType.DataReturnZero, httpConnection.connectionResponseCode,
                    redirectActionType, showPopUpType, modifyContactType,
                    modifyIndexPosition, optionClicked, countryCode, canEditCountryCode, listPhoneCountryCode, userCountry, userDisplayPhone, smsProvider, extraData, icon);
        }
    }

    @Override
    public void didConnectionFailed(ETConnection httpConnection, ETConnection.ConnectionErrorType connectionFailedType) {
        // A transport failure has no body, so server-side fields are sent as zero, empty or null
        // and only the request-side pairs are recovered.
        int connectionType = ((ETUrlConnection) httpConnection).connectionType;

        String message = mContext.getResources().getString(R.string.Connection_Fail_Message);

        String contactType = ((ETUrlConnection) httpConnection).keyPairValues.get("apiKeyContactType") != null
                ? (String)((ETUrlConnection) httpConnection).keyPairValues.get("apiKeyContactType").value : "";
        int modifyIndexPosition = ((ETUrlConnection) httpConnection).keyPairValues.get("apiKeyIndexPosition") != null
                ? (int)((ETUrlConnection) httpConnection).keyPairValues.get("apiKeyIndexPosition").value : -1;
        int optionClicked = ((ETUrlConnection) httpConnection).keyPairValues.get("Answer") != null
                ? (int)((ETUrlConnection) httpConnection).keyPairValues.get("Answer").value : 0;

        if(mDelegate != null){
            // userDisplayPhone and extraData are passed as null here, unlike the empty values on
            // the finished path, so a delegate serving both paths must accept null for them.
            this.mDelegate.didContactInfoRequest_Error(this, connectionType, message, connectionFailedType, httpConnection.connectionResponseCode,
                    0, 0, contactType,
                    modifyIndexPosition, optionClicked, "", false, new ArrayList<>(), "", null, "", null, "");
        }
    }
}
