/*
 * Parses the app info reply into status and URL sections; AppStatus.getStatusType reduces the
 * status fields to one GeneralRequest status constant.
 */
package com.cysaro.android.content.module;

import com.cysaro.android.request.GeneralRequest;

import org.json.JSONObject;

/**
 * JSON keys: message, appStatus{result, message, forceUpdate, forceUpdateURL, maintenance}, appUrls{message, apiurl, webViewURL}.
 * A missing appStatus or appUrls object leaves that field null.
 */
public class AppInfo {
    public String message;
    public AppStatus appStatus;
    public AppUrls appUrls;

    public AppInfo(JSONObject jObject) {
        message = jObject.optString("message", "");
        if (jObject.optJSONObject("appStatus") != null) {
            appStatus = new AppStatus(jObject.optJSONObject("appStatus"));
        }
        if (jObject.optJSONObject("appUrls") != null) {
            appUrls = new AppUrls(jObject.optJSONObject("appUrls"));
        }
    }

    public static class AppStatus {
        public String result;
        public String message;
        public String forceUpdate;
        public String forceUpdateURL;
        public boolean maintenance;

        public AppStatus(JSONObject jObject) {
            result = jObject.optString("result", "");
            message = jObject.optString("message", "");
            forceUpdate = jObject.optString("forceUpdate", "");
            forceUpdateURL = jObject.optString("forceUpdateURL", "");
            // false when the key is absent, so a missing flag never reports maintenance.
            maintenance = jObject.optBoolean("maintenance", false);
        }

        // Same mapping as GeneralRequest's app status request: maintenance wins, then forceUpdate "1" or "2".
        public int getStatusType() {
            // Any result other than "1", including "" when the key is missing, gives an error
            // before maintenance is checked. Example: result "1", maintenance true and forceUpdate
            // "1" gives maintenance; result "1", maintenance false and forceUpdate "0" gives
            // ready.
            if (!result.equals("1")) {
                return GeneralRequest.App_Status_Error;
            } else if (maintenance) {
                return GeneralRequest.App_Status_Maintenance;
            } else if (forceUpdate.equals("1")) {
                return GeneralRequest.App_Status_ForceUpdate;
            } else if (forceUpdate.equals("2")) {
                return GeneralRequest.App_Status_CanUpdate;
            }
            return GeneralRequest.App_Status_Ready;
        }
    }

    public static class AppUrls {
        public String message;
        public String apiurl;
        public String webViewURL;

        public AppUrls(JSONObject jObject) {
            message = jObject.optString("message", "");
            apiurl = jObject.optString("apiurl", "");
            // Both URLs are "" rather than null when absent.
            webViewURL = jObject.optString("webViewURL", "");
        }
    }
}
