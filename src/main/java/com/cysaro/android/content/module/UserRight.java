/*
 * Parses the user's rights for two features, yes/no and audio upload, into one FeatureRight each.
 * A FeatureRight carries the popup or redirect details and the daily click counters sent for that
 * feature. Both fields are always non-null after construction, because a missing or non-object
 * value still produces a FeatureRight holding its default values.
 */
package com.cysaro.android.content.module;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON keys: yesNoRight{...}, uploadAudioRight{...}, each a FeatureRight object with message, redirectActionType, showPopUpType,
 * icon, countryCodeList, userCountry, content, smsProvider, showHaveCodeBtn, numAlreadyClickToday,
 * maxDailyLimitClickForNonVIP, becomeVIPToUseUnlimitedYesNo. A missing object gives a FeatureRight with defaults.
 */
public class UserRight {
    public FeatureRight yesNoRight;
    public FeatureRight uploadAudioRight;

    /**
     * optJSONObject returns null when the key is absent or is not an object, and FeatureRight
     * accepts that null.
     */
    public UserRight(JSONObject jObject) {
        yesNoRight = new FeatureRight(jObject.optJSONObject("yesNoRight"));
        uploadAudioRight = new FeatureRight(jObject.optJSONObject("uploadAudioRight"));
    }

    public static class FeatureRight {
        public String message = "";
        // 1 payment plan, 3 sms verification
        public int redirectActionType = 0;
        public int showPopUpType = 0;
        public String icon = "";
        public ArrayList<PhoneCountryCode> countryCodeList = new ArrayList<>();
        public String userCountry = "";
        public String content = "";
        public String smsProvider = "";
        public boolean showHaveCodeBtn = false;
        public int numAlreadyClickToday = 0;
        public int maxDailyLimitClickForNonVIP = 0;
        public String becomeVIPToUseUnlimitedYesNo = "";

        public FeatureRight(JSONObject jObject) {
            // Returning early keeps every field at its initializer: empty strings, zeros, false,
            // and an empty country code list.
            if (jObject == null) {
                return;
            }

            message = jObject.optString("message", "");
            redirectActionType = jObject.optInt("redirectActionType", 0);
            showPopUpType = jObject.optInt("showPopUpType", 0);
            icon = jObject.optString("icon", "");
            JSONArray codeArray = jObject.optJSONArray("countryCodeList");
            // When countryCodeList is absent, the list stays empty rather than null, so callers
            // can iterate it without a check.
            if (codeArray != null) {
                for (int i = 0; i < codeArray.length(); i++) {
                    countryCodeList.add(new PhoneCountryCode(codeArray.optJSONObject(i)));
                }
            }
            userCountry = jObject.optString("userCountry", "");
            content = jObject.optString("content", "");
            smsProvider = jObject.optString("smsProvider", "");
            showHaveCodeBtn = jObject.optBoolean("showHaveCodeBtn", false);
            // Both counters default to 0 when the keys are missing.
            numAlreadyClickToday = jObject.optInt("numAlreadyClickToday", 0);
            maxDailyLimitClickForNonVIP = jObject.optInt("maxDailyLimitClickForNonVIP", 0);
            becomeVIPToUseUnlimitedYesNo = jObject.optString("becomeVIPToUseUnlimitedYesNo", "");
        }
    }
}
