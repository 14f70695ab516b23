package com.cysaro.android.content.module;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Read from a reply's resultDict. JSON keys: message, redirectActionType, showPopUpType, icon, approvalStatus;
 * with redirectActionType 3 also countryCodeList, userCountry, content, smsProvider, showHaveCodeBtn (smsData);
 * the FreeVip keys (icon, header, showPopUpType, buttonList) for freeVip.
 * paymentComeFrom, userPkey and userRandomKey are set by the requests, not read here.
 */
public class PopupOrRedirectData {
    public String message = "";
    public int redirectActionType = 0;
    public int showPopupType = 0;
    public int paymentComeFrom = 0;
    public String icon = "";
    public int approvedStatus = 0;
    public PopupSmsData smsData;
    public FreeVip freeVip;
    public String userPkey;
    public String userRandomKey;

    /**
     * All fields keep their defaults; smsData and freeVip stay null until set.
     */
    public PopupOrRedirectData() {
    }

    public static PopupOrRedirectData getHelperData(JSONObject resultDict) {
        PopupOrRedirectData data = new PopupOrRedirectData();
        data.message = resultDict.optString("message", "");
        data.redirectActionType = resultDict.optInt("redirectActionType", 0);
        data.showPopupType = resultDict.optInt("showPopUpType", 0);
        data.icon = resultDict.optString("icon", "");
        data.approvedStatus = resultDict.optInt("approvalStatus", 0);
        // Built from the same dict whatever the redirect type, so freeVip is never null after
        // getHelperData.
        data.freeVip = new FreeVip(resultDict);

        // sms verification data only comes with a redirect to sms verification
        if (data.redirectActionType == 3) {
            PopupSmsData smsData = new PopupSmsData();
            JSONArray countryCodeList = resultDict.optJSONArray("countryCodeList");
            if (countryCodeList != null) {
                for (int i = 0; i < countryCodeList.length(); i++) {
                    // One PhoneCountryCode per list item, in order; a missing list leaves it
                    // empty.
                    smsData.phoneCountryCodeArrayList.add(new PhoneCountryCode(countryCodeList.optJSONObject(i)));
                }
            }
            smsData.userCountry = resultDict.optString("userCountry", "");
            smsData.desc = resultDict.optString("content", "");
            smsData.smsProvider = resultDict.optString("smsProvider", "");
            smsData.showHaveCodeBtn = resultDict.optBoolean("showHaveCodeBtn", false);
            data.smsData = smsData;
        }
        return data;
    }
}
