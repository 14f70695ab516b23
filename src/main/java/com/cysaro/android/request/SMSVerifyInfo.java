package com.cysaro.android.request;

import com.cysaro.android.content.module.PhoneCountryCode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SMS verification details that a request reply carries for redirect action 3 (open
 * SmsBasicActivity). Reply JSON keys, read from "resultDict": countryCodeList (array of
 * PhoneCountryCode objects), userCountry, content (the description), smsProvider, icon,
 * showHaveCodeBtn.
 */
public class SMSVerifyInfo {
    public ArrayList<PhoneCountryCode> phoneCountryCodeArrayList = new ArrayList<>();
    public String userCountry;
    public String desc;
    public String smsProvider;
    public String iconURL;
    public boolean showHaveCodeBtn;

    /**
     * A missing key leaves that field as "", false or an empty list, never null. An entry in
     * countryCodeList that is not an object throws, and no SMSVerifyInfo is built.
     */
    public SMSVerifyInfo(JSONObject resultDict) throws JSONException {
        JSONArray countryCodeList = resultDict.optJSONArray("countryCodeList");
        if (countryCodeList != null) {
            for (int i = 0; i < countryCodeList.length(); i++) {
                // Entries are kept in reply order.
                phoneCountryCodeArrayList.add(new PhoneCountryCode(countryCodeList.getJSONObject(i)));
            }
        }
        userCountry = resultDict.optString("userCountry", "");
        desc = resultDict.optString("content", "");
        smsProvider = resultDict.optString("smsProvider", "");
        iconURL = resultDict.optString("icon", "");
        showHaveCodeBtn = resultDict.optBoolean("showHaveCodeBtn", false);
    }
}
